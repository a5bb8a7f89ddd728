/*
 * Stores the filter tags as one database row: a generated id, the response code, and the whole
 * tag-lists object in a single column. Because that column and the cache both use Java
 * serialization, DataEntity and every list it holds must stay serializable.
 */
package vc.cn.bean;

import com.j256.ormlite.field.DataType;
import com.j256.ormlite.field.DatabaseField;
import com.j256.ormlite.table.DatabaseTable;

import java.io.Serializable;
import java.util.List;

/**
 * 筛选标签（关键词、行业、地区、轮次），整个返回体；以 "program" 存入 ACache，故可序列化。
 * AllTagsDao 以 ORMLite 表 "all_tags" 保存它
 */
@DatabaseTable(tableName = "all_tags")
public class AllTags implements Serializable {

    /**
     * Filled in by ORMLite on insert. It has no getter or setter, so this class never reads or
     * sets it.
     */
    @DatabaseField(generatedId = true)
    private int id;
    @DatabaseField(columnName = "code")
    private int code;
    /**
     * SERIALIZABLE stores the whole DataEntity as one serialized blob. No serialVersionUID is
     * declared, so changing DataEntity's fields changes its default serial id and can make rows
     * saved earlier unreadable.
     */
    @DatabaseField(columnName = "data", dataType = DataType.SERIALIZABLE)
    private DataEntity data;

    public void setCode(int code) {
        this.code = code;
    }

    public void setData(DataEntity data) {
        this.data = data;
    }

    public int getCode() {
        return code;
    }

    public DataEntity getData() {
        return data;
    }

    /**
     * The four tag lists for keywords, industries, locations and rounds. List itself is not
     * Serializable, so the lists stored here at runtime must be serializable implementations for
     * the blob column and the cache to work.
     */
    public static class DataEntity implements Serializable {
        private List<String> keywords;
        private List<String> industries;
        private List<String> locations;
        private List<String> rounds;

        public void setKeywords(List<String> keywords) {
            this.keywords = keywords;
        }

        public void setIndustries(List<String> industries) {
            this.industries = industries;
        }

        public void setLocations(List<String> locations) {
            this.locations = locations;
        }

        public void setRounds(List<String> rounds) {
            this.rounds = rounds;
        }

        public List<String> getKeywords() {
            return keywords;
        }

        public List<String> getIndustries() {
            return industries;
        }

        public List<String> getLocations() {
            return locations;
        }

        public List<String> getRounds() {
            return rounds;
        }
    }
}

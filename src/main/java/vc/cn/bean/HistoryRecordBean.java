/*
 * One saved project search term, as a row in the history_record table, with a generated id and a
 * name column.
 */
package vc.cn.bean;

import com.j256.ormlite.field.DatabaseField;
import com.j256.ormlite.table.DatabaseTable;

/**
 * 搜索项目的历史记录，ORMLite 表 "history_record"
 */
@DatabaseTable(tableName = "history_record")
public class HistoryRecordBean {

    /**
     * Filled by ORMLite on insert. It has no accessors, so records are handled only by name here.
     */
    @DatabaseField(generatedId = true)
    private int id;
    @DatabaseField(columnName = "name")
    private String name;

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }
}

/*
 * One saved investor search term. It has the same shape as the project history, but lives in its
 * own history_record_investor table.
 */
package vc.cn.bean;

import com.j256.ormlite.field.DatabaseField;
import com.j256.ormlite.table.DatabaseTable;

/**
 * 搜索投资人的历史记录，ORMLite 表 "history_record_investor"
 */
@DatabaseTable(tableName = "history_record_investor")
public class HistoryRecordInvestroBean {

    /**
     * Filled by ORMLite on insert, and this class never reads it.
     */
    @DatabaseField(generatedId = true)
    private int id;
    /**
     * The stored search text, which SearchHistoryInvestorAdapter shows in each row.
     */
    @DatabaseField(columnName = "name")
    private String name;

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }
}

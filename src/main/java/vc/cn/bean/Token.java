/*
 * Maps one stored auth token to the ORMLite table token, with an auto id, a position string and
 * the token text.
 */
package vc.cn.bean;

import com.j256.ormlite.field.DatabaseField;
import com.j256.ormlite.table.DatabaseTable;

/**
 * 登录后取得的一个 auth_token，ORMLite 表 "token"；t_id 为它在整批中的位置
 */
@DatabaseTable(tableName = "token")
public class Token {

    /**
     * ORMLite assigns id on insert; there is no getter for it.
     */
    @DatabaseField(generatedId = true)
    private int id;
    /**
     * Stored as text, so ordering rows by t_id puts "10" before "2".
     */
    @DatabaseField(columnName = "t_id")
    private String t_id;
    @DatabaseField(columnName = "one_token")
    private String one_token;

    public String getT_id() {
        return t_id;
    }

    public void setT_id(String t_id) {
        this.t_id = t_id;
    }

    public String getOne_token() {
        return one_token;
    }

    public void setOne_token(String one_token) {
        this.one_token = one_token;
    }
}

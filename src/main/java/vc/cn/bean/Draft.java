/*
 * Maps one row of the ORMLite table draft, holding a string str for the pair of ids hxid_me and
 * hxid_you; values are stored and returned unchanged.
 */
package vc.cn.bean;

import com.j256.ormlite.field.DatabaseField;
import com.j256.ormlite.table.DatabaseTable;

@DatabaseTable(tableName = "draft")
public class Draft {

    /**
     * ORMLite assigns this id when the row is created, so it reads 0 on a new Draft before
     * insertion.
     */
    @DatabaseField(generatedId = true)
    private int id;
    @DatabaseField(columnName = "hxid_me")
    private String hxid_me;
    @DatabaseField(columnName = "hxid_you")
    private String hxid_you;
    @DatabaseField(columnName = "str")
    private String str;

    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
    }

    public String getHxid_me() {
        return hxid_me;
    }

    public void setHxid_me(String hxid_me) {
        this.hxid_me = hxid_me;
    }

    public String getHxid_you() {
        return hxid_you;
    }

    public void setHxid_you(String hxid_you) {
        this.hxid_you = hxid_you;
    }

    public String getStr() {
        return str;
    }

    public void setStr(String str) {
        this.str = str;
    }

    @Override
    public String toString() {
        // For id 3 and str "hi" this yields text ending in " str:hi"; null fields print as null.
        return "id:" + id + " hxid_you:" + hxid_you + " hxid_me:" + hxid_me + " str:" + str;
    }
}

/*
 * Holds one entry of a message list as serializable mutable data: display and identity text, a
 * draft flag and a count kept in wrapper types, each with a plain getter and setter.
 */
package vc.cn.bean;

import java.io.Serializable;

/**
 * 消息列表
 */
public class Message implements Serializable {

    private String ui_type;//功能对应值

    /**
     * A Boolean wrapper, so it can be null. Writing if (getIs_draft()) unboxes it and throws
     * NullPointerException when it was never set.
     */
    private Boolean is_draft;//是否是草稿

    public String getHX_ID() {
        return HX_ID;
    }

    public void setHX_ID(String HX_ID) {
        this.HX_ID = HX_ID;
    }

    private String HX_ID;//聊天id

    public String getContent() {
        return content;
    }

    public void setContent(String content) {
        this.content = content;
    }

    private String content;
    private String title;
    /**
     * Integer rather than int, so null is possible and means unset. Check for null before
     * unboxing.
     */
    private Integer info_num;
    private String avatar;
    /**
     * msg_time is a raw String; nothing here parses or orders it.
     */
    private String msg_time;

    public String getUi_type() {
        return ui_type;
    }

    public void setUi_type(String ui_type) {
        this.ui_type = ui_type;
    }

    public Boolean getIs_draft() {
        return is_draft;
    }

    public void setIs_draft(Boolean is_draft) {
        this.is_draft = is_draft;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public Integer getInfo_num() {
        return info_num;
    }

    public void setInfo_num(Integer info_num) {
        this.info_num = info_num;
    }

    public String getAvatar() {
        return avatar;
    }

    public void setAvatar(String avatar) {
        this.avatar = avatar;
    }

    public String getMsg_time() {
        return msg_time;
    }


    public void setMsg_time(String msg_time) {
        this.msg_time = msg_time;
    }

}

/*
 * One investor entry, with identity, profile texts, an avatar address, three counts and a meet
 * rate.
 */
package vc.cn.bean;

/**
 * 投资人列表（首页、搜索）中的一项
 */
public class Investor {

    /**
     * Numeric id, while identity beside it is a string.
     */
    private int id;
    private String identity;
    private String name;
    private String location;
    private String preferred_title;
    /**
     * Industries and rounds come as single strings, not lists like the tag lists in AllTags, so
     * they can be shown without joining.
     */
    private String industry_list_text;
    private String invest_rounds_text;
    /**
     * The avatar address, kept as a plain string.
     */
    private String avatar;
    /**
     * The three counts are ints that stay 0 when the response does not set them.
     */
    private int invite_comments_count;
    /**
     * visitors_count holds the number of visitors and is read through getVisitors_count.
     */
    private int visitors_count;
    /**
     * s_to_us_count is read through getS_to_us_count.
     */
    private int s_to_us_count;
    /**
     * The meet rate is a string, not a number, so callers that need to compute with it must parse
     * it.
     */
    private String meet_rate;

    public void setId(int id) {
        this.id = id;
    }

    public void setIdentity(String identity) {
        this.identity = identity;
    }

    public void setName(String name) {
        this.name = name;
    }

    public void setLocation(String location) {
        this.location = location;
    }

    public void setPreferred_title(String preferred_title) {
        this.preferred_title = preferred_title;
    }

    public void setIndustry_list_text(String industry_list_text) {
        this.industry_list_text = industry_list_text;
    }

    public void setInvest_rounds_text(String invest_rounds_text) {
        this.invest_rounds_text = invest_rounds_text;
    }

    public void setAvatar(String avatar) {
        this.avatar = avatar;
    }

    public void setInvite_comments_count(int invite_comments_count) {
        this.invite_comments_count = invite_comments_count;
    }

    public void setVisitors_count(int visitors_count) {
        this.visitors_count = visitors_count;
    }

    public void setS_to_us_count(int s_to_us_count) {
        this.s_to_us_count = s_to_us_count;
    }

    public void setMeet_rate(String meet_rate) {
        this.meet_rate = meet_rate;
    }

    public int getId() {
        return id;
    }

    public String getIdentity() {
        return identity;
    }

    public String getName() {
        return name;
    }

    public String getLocation() {
        return location;
    }

    public String getPreferred_title() {
        return preferred_title;
    }

    public String getIndustry_list_text() {
        return industry_list_text;
    }

    public String getInvest_rounds_text() {
        return invest_rounds_text;
    }

    public String getAvatar() {
        return avatar;
    }

    public int getInvite_comments_count() {
        return invite_comments_count;
    }

    public int getVisitors_count() {
        return visitors_count;
    }

    public int getS_to_us_count() {
        return s_to_us_count;
    }

    public String getMeet_rate() {
        return meet_rate;
    }
}

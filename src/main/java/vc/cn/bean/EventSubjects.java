/*
 * One banner, with an image address, a type string, a link, a subject id and a numeric type id.
 * EventSubjectsSearch extends it without adding fields.
 */
package vc.cn.bean;

/**
 * 横幅 banners 中的一项
 */
public class EventSubjects {

    private String image;
    /**
     * type is a string while type_id is an int, so the two are set and compared separately.
     */
    private String type;
    private String url;
    /**
     * The subject id is kept as a String, even though the other id, type_id, is numeric.
     */
    private String event_subject_id;
    private int type_id;

    public void setImage(String image) {
        this.image = image;
    }

    public void setType(String type) {
        this.type = type;
    }

    public void setUrl(String url) {
        this.url = url;
    }

    public void setEvent_subject_id(String event_subject_id) {
        this.event_subject_id = event_subject_id;
    }

    public void setType_id(int type_id) {
        this.type_id = type_id;
    }

    public String getImage() {
        return image;
    }

    public String getType() {
        return type;
    }

    public String getUrl() {
        return url;
    }

    public String getEvent_subject_id() {
        return event_subject_id;
    }

    public int getType_id() {
        return type_id;
    }
}

/*
 * One coupon from the server, together with two flags used only on the client. Amounts and times
 * are kept as strings, and no numeric or date parsing happens here.
 */
package vc.cn.bean;

import java.util.List;

/**
 * 优惠券，coupons 返回的 data 数组中的一项；header、check 只在客户端使用
 */
public class CouponBean {

    /**
     * Numeric id of the coupon, used alongside the title and the lines of body_array.
     */
    private int id;
    private String title;
    /**
     * The description comes as a list of lines rather than one string.
     */
    private List<String> body_array;
    private String use_condition;
    /**
     * Face value kept as text. Callers that compare or add amounts must parse it themselves.
     */
    private String face_price;
    /**
     * A ready-to-show form of the face value, kept next to the raw face_price.
     */
    private String face_price_text;
    private String activity_type;
    /**
     * start_at and end_at hold the raw times, while the _text fields hold display strings, so the
     * two forms are set and read separately.
     */
    private String start_at;
    private String end_at;
    private String start_at_text;
    private String end_at_text;
    /**
     * Status is a string, not an enum, so any comparison must match the server's exact values.
     */
    private String status;
    /**
     * The minimum cost for use is also a string, the same as face_price.
     */
    private String min_cost_price;
    /**
     * Set only on the client. header and check both start as false, so a freshly parsed coupon is
     * neither a header nor checked.
     */
    private boolean header;
    /**
     * The selection mark for the coupon list, set through setCheck and read through isCheck.
     */
    private boolean check;

    public void setId(int id) {
        this.id = id;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public void setBody_array(List<String> body_array) {
        this.body_array = body_array;
    }

    public void setUse_condition(String use_condition) {
        this.use_condition = use_condition;
    }

    public void setFace_price(String face_price) {
        this.face_price = face_price;
    }

    public void setFace_price_text(String face_price_text) {
        this.face_price_text = face_price_text;
    }

    public void setActivity_type(String activity_type) {
        this.activity_type = activity_type;
    }

    public void setStart_at(String start_at) {
        this.start_at = start_at;
    }

    public void setEnd_at(String end_at) {
        this.end_at = end_at;
    }

    public void setStart_at_text(String start_at_text) {
        this.start_at_text = start_at_text;
    }

    public void setEnd_at_text(String end_at_text) {
        this.end_at_text = end_at_text;
    }

    public void setStatus(String status) {
        this.status = status;
    }

    public void setMin_cost_price(String min_cost_price) {
        this.min_cost_price = min_cost_price;
    }

    public void setHeader(boolean header) {
        this.header = header;
    }

    public void setCheck(boolean check) {
        this.check = check;
    }

    public int getId() {
        return id;
    }

    public String getTitle() {
        return title;
    }

    public List<String> getBody_array() {
        return body_array;
    }

    public String getUse_condition() {
        return use_condition;
    }

    public String getFace_price() {
        return face_price;
    }

    public String getFace_price_text() {
        return face_price_text;
    }

    public String getActivity_type() {
        return activity_type;
    }

    public String getStart_at() {
        return start_at;
    }

    public String getEnd_at() {
        return end_at;
    }

    public String getStart_at_text() {
        return start_at_text;
    }

    public String getEnd_at_text() {
        return end_at_text;
    }

    public String getStatus() {
        return status;
    }

    public String getMin_cost_price() {
        return min_cost_price;
    }

    public boolean isHeader() {
        return header;
    }

    public boolean isCheck() {
        return check;
    }
}

/*
 * Holds the whole dimension response, with a code and a flat list of tag strings as data.
 */
package vc.cn.bean;

import java.util.List;

/**
 * 评论维度标签，整个返回体（DimensionBean 字段不同）
 */
public class DimensionUpdateBean {

    private int code;
    private List<String> data;

    public void setCode(int code) {
        this.code = code;
    }

    public void setData(List<String> data) {
        this.data = data;
    }

    public int getCode() {
        return code;
    }

    public List<String> getData() {
        return data;
    }
}

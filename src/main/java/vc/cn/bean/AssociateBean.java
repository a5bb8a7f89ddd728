/*
 * Holds association tags as a list of string lists. SearchAssociateAdapter shows the first string
 * of each inner list.
 */
package vc.cn.bean;

import java.util.List;

/**
 * 搜索联想返回的 data
 */
public class AssociateBean {

    private List<List<String>> tags;

    public void setTags(List<List<String>> tags) {
        this.tags = tags;
    }

    public List<List<String>> getTags() {
        return tags;
    }
}

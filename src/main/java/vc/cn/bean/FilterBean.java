/*
 * One option on the filter page: its name, an index and a selected flag.
 */
package vc.cn.bean;

/**
 * 筛选页的一个选项
 */
public class FilterBean {

    private String name;
    private int index;
    private boolean selected;

    /**
     * Only name and index are set here, so every new option starts unselected.
     */
    public FilterBean(String name, int index) {
        this.name = name;
        this.index = index;
    }

    public String getName() {
        return name;
    }

    /**
     * index can be changed through this setter but has no getter in this class.
     */
    public void setIndex(int index) {
        this.index = index;
    }

    public boolean isSelected() {
        return selected;
    }

    public void setSelected(boolean selected) {
        this.selected = selected;
    }
}

/*
 * Data row for the A–Z list: display name, avatar, an identity string, a numeric id and the sort
 * letters the list is ordered and grouped by.
 */
package vc.cn.view.sort;

/**
 * A followed person in the A-Z list, with the letter it is filed under.
 */
public class SortModel {
    private String name;
    private String avatar;
    private boolean following;
    private String identify;
    private int id;
    /**
     * PinyinComparator orders by this value and puts "#" last; SortAdapter groups rows by its
     * first character.
     */
    private String sortLetters;

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getAvatar() {
        return avatar;
    }

    public void setAvatar(String avatar) {
        this.avatar = avatar;
    }

    public void setFollowing(boolean following) {
        this.following = following;
    }

    public String getIdentify() {
        return identify;
    }

    public void setIdentify(String identify) {
        this.identify = identify;
    }

    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
    }

    public String getSortLetters() {
        return sortLetters;
    }

    public void setSortLetters(String sortLetters) {
        this.sortLetters = sortLetters;
    }
}

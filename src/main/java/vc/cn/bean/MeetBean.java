/*
 * Holds the list of people returned as data for the met-investors view. The outer class carries
 * only the list, and each UsersBean is one person with an int id and seven text fields. Every
 * member is a bare setter or getter with no checks or conversion, so values come back exactly as
 * they were set. Unset fields stay null, or 0 for id.
 */
package vc.cn.bean;

import java.util.List;

/**
 * 约见过的投资人列表，返回的 data
 */
public class MeetBean {

    /**
     * Null until setUsers runs. getUsers hands back the stored list itself, so a caller that adds
     * to or clears it changes this bean's list.
     */
    private List<UsersBean> users;

    public void setUsers(List<UsersBean> users) {
        this.users = users;
    }

    public List<UsersBean> getUsers() {
        return users;
    }

    public static class UsersBean {

        private int id;
        private String identity;
        private String name;
        private String location;
        private String preferred_title;
        /**
         * industry_list_text and invest_rounds_text are single strings, not lists; any splitting
         * or display formatting happens wherever they are read.
         */
        private String industry_list_text;
        private String invest_rounds_text;
        private String avatar;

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
    }
}

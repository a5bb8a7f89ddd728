/*
 * Holds a titled list of investor records as plain mutable data. The outer bean wraps one
 * DataEntity, which carries a title and a list of InvestorsEntity, each with profile, pricing and
 * consulting fields. No method computes or validates anything, and each getter returns exactly
 * what the matching setter last stored. A new instance has null references and zero ints. Callers
 * walk getData(), then getInvestors(), then each entry, and must check for null at each step
 * because nothing here creates the nested objects.
 */
package vc.cn.bean;

import java.util.List;

public class InvestorSubjectBean {

    /**
     * Null until setData is called. There is no constructor or default value, so getData() on a
     * new instance returns null.
     */
    private DataEntity data;

    public void setData(DataEntity data) {
        this.data = data;
    }

    public DataEntity getData() {
        return data;
    }

    /**
     * Static nested class, so it can be built on its own with new InvestorSubjectBean.DataEntity()
     * without an outer instance.
     */
    public static class DataEntity {

        private String title;
        /**
         * Stored as given, not copied. The list returned by getInvestors() is the same object
         * passed to setInvestors, so adding to it changes this bean.
         */
        private List<InvestorsEntity> investors;

        public void setTitle(String title) {
            this.title = title;
        }

        public void setInvestors(List<InvestorsEntity> investors) {
            this.investors = investors;
        }

        public String getTitle() {
            return title;
        }

        public List<InvestorsEntity> getInvestors() {
            return investors;
        }

        /**
         * Each accessor name repeats its field's underscore spelling, for example getPrice_range
         * for price_range. Renaming a field without renaming its accessors, or the reverse, splits
         * the two apart.
         */
        public static class InvestorsEntity {

            private String identity;
            private int id;
            private String name;
            /**
             * Kept as text rather than a number, so any range comparison has to parse it first.
             */
            private String price_range;
            private String avatar;
            private String location;
            private String title;
            private String preferred_title;
            /**
             * A single String, unlike industry_list, which is a List<String>. Nothing here splits
             * it into separate locations.
             */
            private String location_list;
            private String balance;
            /**
             * The plain int fields default to 0, so an unset value cannot be told apart from an
             * explicit zero.
             */
            private int expert;
            private int consulting_fee;
            private String consulting_desc;
            private int consulting_comments_count;
            private String last_status;
            /**
             * Null until set. An empty list and an absent one are different states that callers
             * may need to treat alike.
             */
            private List<String> industry_list;

            public void setIdentity(String identity) {
                this.identity = identity;
            }

            public void setId(int id) {
                this.id = id;
            }

            public void setName(String name) {
                this.name = name;
            }

            public void setPrice_range(String price_range) {
                this.price_range = price_range;
            }

            public void setAvatar(String avatar) {
                this.avatar = avatar;
            }

            public void setLocation(String location) {
                this.location = location;
            }

            public void setTitle(String title) {
                this.title = title;
            }

            public void setPreferred_title(String preferred_title) {
                this.preferred_title = preferred_title;
            }

            public void setLocation_list(String location_list) {
                this.location_list = location_list;
            }

            public void setBalance(String balance) {
                this.balance = balance;
            }

            public void setExpert(int expert) {
                this.expert = expert;
            }

            public void setConsulting_fee(int consulting_fee) {
                this.consulting_fee = consulting_fee;
            }

            public void setConsulting_desc(String consulting_desc) {
                this.consulting_desc = consulting_desc;
            }

            public void setConsulting_comments_count(int consulting_comments_count) {
                this.consulting_comments_count = consulting_comments_count;
            }

            public void setLast_status(String last_status) {
                this.last_status = last_status;
            }

            public void setIndustry_list(List<String> industry_list) {
                this.industry_list = industry_list;
            }

            public String getIdentity() {
                return identity;
            }

            public int getId() {
                return id;
            }

            public String getName() {
                return name;
            }

            public String getPrice_range() {
                return price_range;
            }

            public String getAvatar() {
                return avatar;
            }

            public String getLocation() {
                return location;
            }

            public String getTitle() {
                return title;
            }

            public String getPreferred_title() {
                return preferred_title;
            }

            public String getLocation_list() {
                return location_list;
            }

            public String getBalance() {
                return balance;
            }

            public int getExpert() {
                return expert;
            }

            public int getConsulting_fee() {
                return consulting_fee;
            }

            public String getConsulting_desc() {
                return consulting_desc;
            }

            public int getConsulting_comments_count() {
                return consulting_comments_count;
            }

            public String getLast_status() {
                return last_status;
            }

            public List<String> getIndustry_list() {
                return industry_list;
            }
        }
    }
}

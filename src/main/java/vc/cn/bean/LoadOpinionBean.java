/*
 * Carries a page of opinions as mutable data: a total count next to a list of OpinionsBean. Each
 * OpinionsBean holds the opinion text, its counters, reply links and the InvestorBean who wrote
 * it. Nothing ties total_count to the size of opinions, so a total of 42 can sit beside a list of
 * 10 entries, and paging code has to keep the two apart. All reference fields start null and
 * numeric ones 0, and every accessor just stores or returns its field as is.
 */
package vc.cn.bean;

import java.util.List;

public class LoadOpinionBean {

    /**
     * Independent of opinions.size(); setting one never updates the other.
     */
    private int total_count;

    private List<OpinionsBean> opinions;

    public int getTotal_count() {
        return total_count;
    }

    public void setTotal_count(int total_count) {
        this.total_count = total_count;
    }

    public List<OpinionsBean> getOpinions() {
        return opinions;
    }

    public void setOpinions(List<OpinionsBean> opinions) {
        this.opinions = opinions;
    }

    public static class OpinionsBean {

        private int id;
        private String title;
        private String startup_name;
        private String comment;
        /**
         * The counters comments_count, praised_count, opposed_count and reward_count are Strings.
         * Arithmetic on them, such as adding one after a praise, needs Integer.parseInt, which
         * throws NumberFormatException on null or non-digit text.
         */
        private String comments_count;
        private String tags;
        private String praised_count;
        /**
         * Defaults to 0, so an opinion that was never given a parent reads the same as one whose
         * parent id is 0.
         */
        private int parent_comment_id;
        private String opposed_count;

        private InvestorBean investor;
        /**
         * The JavaBeans boolean accessor pattern gives this field the getter isIs_praised. It is
         * false when never set.
         */
        private boolean is_praised;
        private String reward_count;
        /**
         * Held separately from id. The two are set and read independently, and nothing here checks
         * that they match.
         */
        private int comment_id;

        /**
         * The accessors for reward_users sit before the field's declaration. Java resolves field
         * names across the whole class, so this order has no effect.
         */
        public String getReward_users() {
            return reward_users;
        }

        public void setReward_users(String reward_users) {
            this.reward_users = reward_users;
        }

        private String reward_users;

        public int getParent_comment_id() {
            return parent_comment_id;
        }

        public void setParent_comment_id(int parent_comment_id) {
            this.parent_comment_id = parent_comment_id;
        }

        public String getReward_count() {
            return reward_count;
        }

        public void setReward_count(String reward_count) {
            this.reward_count = reward_count;
        }

        public int getComment_id() {
            return comment_id;
        }

        public void setComment_id(int comment_id) {
            this.comment_id = comment_id;
        }

        public String getPraised_count() {
            return praised_count;
        }

        public void setPraised_count(String praised_count) {
            this.praised_count = praised_count;
        }

        public InvestorBean getInvestor() {
            return investor;
        }

        public void setInvestor(InvestorBean investor) {
            this.investor = investor;
        }

        public String getOpposed_count() {
            return opposed_count;
        }

        public void setOpposed_count(String opposed_count) {
            this.opposed_count = opposed_count;
        }

        public String getTitle() {
            return title;
        }

        public void setTitle(String title) {
            this.title = title;
        }

        public int getId() {
            return id;
        }

        public void setId(int id) {
            this.id = id;
        }

        public String getStartup_name() {
            return startup_name;
        }

        public void setStartup_name(String startup_name) {
            this.startup_name = startup_name;
        }

        public String getComment() {
            return comment;
        }

        public void setComment(String comment) {
            this.comment = comment;
        }

        public String getComments_count() {
            return comments_count;
        }

        public void setComments_count(String comments_count) {
            this.comments_count = comments_count;
        }

        public String getTags() {
            return tags;
        }

        public void setTags(String tags) {
            this.tags = tags;
        }

        public boolean isIs_praised() {
            return is_praised;
        }

        public void setIs_praised(boolean is_praised) {
            this.is_praised = is_praised;
        }

        /**
         * Author details for one opinion. A null investor on the OpinionsBean means none was set,
         * so callers should check getInvestor() before reading these.
         */
        public static class InvestorBean {
            private int id;
            private String avatar;
            private String pitch;
            private String phone;
            private String name;
            private String email;
            private String resume;
            private String joined_title;
            /**
             * Defaults to false, so a missing value reads as not approved.
             */
            private boolean approved;

            public String getResume() {
                return resume;
            }

            public void setResume(String resume) {
                this.resume = resume;
            }

            public int getId() {
                return id;
            }

            public void setId(int id) {
                this.id = id;
            }

            public String getAvatar() {
                return avatar;
            }

            public void setAvatar(String avatar) {
                this.avatar = avatar;
            }

            public String getPitch() {
                return pitch;
            }

            public void setPitch(String pitch) {
                this.pitch = pitch;
            }

            public String getPhone() {
                return phone;
            }

            public void setPhone(String phone) {
                this.phone = phone;
            }

            public String getName() {
                return name;
            }

            public void setName(String name) {
                this.name = name;
            }

            public String getEmail() {
                return email;
            }

            public void setEmail(String email) {
                this.email = email;
            }


            public String getJoined_title() {
                return joined_title;
            }

            public void setJoined_title(String joined_title) {
                this.joined_title = joined_title;
            }

            public boolean isApproved() {
                return approved;
            }

            public void setApproved(boolean approved) {
                this.approved = approved;
            }
        }
    }
}

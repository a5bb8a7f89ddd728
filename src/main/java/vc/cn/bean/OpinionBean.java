/*
 * Holds a mutable record: an outer object with a code, a message and a token wraps a DataEntity of
 * a flag, three totals and a list of OpinionsEntity entries, each of which may point to an
 * InvestorEntity. Every class only stores and returns values through plain getters and setters,
 * with no checks or copies. The nested classes are static with implicit no-argument constructors,
 * so each can be built and filled on its own. Totals in DataEntity are ints while the per-entry
 * counts in OpinionsEntity are Strings, so code moving numbers between them must convert.
 */
package vc.cn.bean;

import java.util.List;

public class OpinionBean {

    /**
     * A primitive int that reads 0 when never set, which looks the same as an explicit 0.
     */
    private int code;
    private String message;
    /**
     * Null until setData is called; readers must check it before reaching the list or totals.
     */
    private DataEntity data;
    private String webview_token;

    public String getWebview_token() {
        return webview_token;
    }

    public void setWebview_token(String webview_token) {
        this.webview_token = webview_token;
    }

    public void setData(DataEntity data) {
        this.data = data;
    }

    public void setCode(int code) {
        this.code = code;
    }

    public void setMessage(String message) {
        this.message = message;
    }

    public DataEntity getData() {
        return data;
    }

    public int getCode() {
        return code;
    }

    public String getMessage() {
        return message;
    }

    public static class DataEntity {

        /**
         * A primitive boolean, so an unset flag reads as false; bean-style naming maps its getter
         * isNeed_notify back to need_notify.
         */
        private boolean need_notify;
        /**
         * These totals are stored as set and are not computed from opinions, so they can differ
         * from a sum taken over that list.
         */
        private int received_replies_count;
        private int received_praised_count;
        private int received_reward_count;
        /**
         * Null until set and held by reference; getOpinions returns the same list, so changes
         * through it alter this object.
         */
        private List<OpinionsEntity> opinions;

        public int getReceived_reward_count() {
            return received_reward_count;
        }

        public void setReceived_reward_count(int received_reward_count) {
            this.received_reward_count = received_reward_count;
        }

        public void setReceived_replies_count(int received_replies_count) {
            this.received_replies_count = received_replies_count;
        }

        public void setReceived_praised_count(int received_praised_count) {
            this.received_praised_count = received_praised_count;
        }

        public void setNeed_notify(boolean need_notify) {
            this.need_notify = need_notify;
        }

        public void setOpinions(List<OpinionsEntity> opinions) {
            this.opinions = opinions;
        }

        public int getReceived_replies_count() {
            return received_replies_count;
        }

        public int getReceived_praised_count() {
            return received_praised_count;
        }

        public boolean isNeed_notify() {
            return need_notify;
        }

        public List<OpinionsEntity> getOpinions() {
            return opinions;
        }

        /**
         * comment_id and parent_comment_id are ints that read 0 when unset, so a 0 here cannot be
         * told apart from a value that was never given.
         */
        public static class OpinionsEntity {

            private int id;
            private String title;
            private int comment_id;
            private int parent_comment_id;
            private String startup_name;
            /**
             * tags is a single String, not a list; splitting it into items is left to the caller.
             */
            private String tags;
            private boolean is_praised;
            /**
             * praised_count, opposed_count, reward_count and comments_count are Strings, so
             * numeric use needs parsing; Integer.parseInt turns the text 12 into the int 12, but
             * throws NumberFormatException on null or non-numeric text.
             */
            private String praised_count;
            private String opposed_count;
            /**
             * Can be null; code reading investor details must check before calling its getters.
             */
            private InvestorEntity investor;
            private String comment;
            private String reward_count;
            /**
             * reward_users is one String rather than a list of users; any splitting is up to the
             * caller.
             */
            private String reward_users;
            private String comments_count;

            public String getComment() {
                return comment;
            }

            public void setComment(String comment) {
                this.comment = comment;
            }

            public String getReward_count() {
                return reward_count;
            }

            public void setReward_count(String reward_count) {
                this.reward_count = reward_count;
            }

            public String getReward_users() {
                return reward_users;
            }

            public void setReward_users(String reward_users) {
                this.reward_users = reward_users;
            }

            public String getComments_count() {
                return comments_count;
            }

            public void setComments_count(String comments_count) {
                this.comments_count = comments_count;
            }

            public void setId(int id) {
                this.id = id;
            }

            public void setTitle(String title) {
                this.title = title;
            }

            public void setComment_id(int comment_id) {
                this.comment_id = comment_id;
            }

            public void setParent_comment_id(int parent_comment_id) {
                this.parent_comment_id = parent_comment_id;
            }

            public void setStartup_name(String startup_name) {
                this.startup_name = startup_name;
            }

            public void setTags(String tags) {
                this.tags = tags;
            }

            public void setIs_praised(boolean is_praised) {
                this.is_praised = is_praised;
            }

            public void setPraised_count(String praised_count) {
                this.praised_count = praised_count;
            }

            public void setOpposed_count(String opposed_count) {
                this.opposed_count = opposed_count;
            }

            public void setInvestor(InvestorEntity investor) {
                this.investor = investor;
            }

            public int getId() {
                return id;
            }

            public String getTitle() {
                return title;
            }

            public int getComment_id() {
                return comment_id;
            }

            public int getParent_comment_id() {
                return parent_comment_id;
            }

            public String getStartup_name() {
                return startup_name;
            }

            public String getTags() {
                return tags;
            }

            public boolean isIs_praised() {
                return is_praised;
            }

            public String getPraised_count() {
                return praised_count;
            }

            public String getOpposed_count() {
                return opposed_count;
            }

            public InvestorEntity getInvestor() {
                return investor;
            }

            /**
             * approved is a primitive boolean that reads false when unset; preferred_title and
             * joined_title are kept apart, and nothing here chooses between them, so a caller must
             * pick one and handle null.
             */
            public static class InvestorEntity {

                private int id;
                private String name;
                private String avatar;
                private boolean approved;
                private String phone;
                private String email;
                /**
                 * pitch is a String here, while the similar field in ReplyBean's UserEntity is
                 * typed Object, so code handling both cannot share one accessor type.
                 */
                private String pitch;
                private String preferred_title;
                private String joined_title;

                public String getPreferred_title() {
                    return preferred_title;
                }

                public void setPreferred_title(String preferred_title) {
                    this.preferred_title = preferred_title;
                }

                public String getJoined_title() {
                    return joined_title;
                }

                public void setJoined_title(String joined_title) {
                    this.joined_title = joined_title;
                }

                public void setId(int id) {
                    this.id = id;
                }

                public void setEmail(String email) {
                    this.email = email;
                }

                public void setName(String name) {
                    this.name = name;
                }

                public void setPhone(String phone) {
                    this.phone = phone;
                }

                public void setPitch(String pitch) {
                    this.pitch = pitch;
                }

                public void setApproved(boolean approved) {
                    this.approved = approved;
                }

                public void setAvatar(String avatar) {
                    this.avatar = avatar;
                }

                public int getId() {
                    return id;
                }

                public String getEmail() {
                    return email;
                }

                public String getName() {
                    return name;
                }

                public String getPhone() {
                    return phone;
                }

                public String getPitch() {
                    return pitch;
                }

                public boolean isApproved() {
                    return approved;
                }

                public String getAvatar() {
                    return avatar;
                }
            }
        }
    }
}

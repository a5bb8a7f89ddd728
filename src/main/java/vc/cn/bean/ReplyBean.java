/*
 * Holds a mutable record: an outer object with a code, a message and a token wraps a DataEntity
 * whose list holds ReceivedRepliesEntity entries, each able to carry a UserEntity. Every class
 * only stores and returns values through plain getters and setters, with no checks or copies.
 * Nested classes are static with implicit no-argument constructors, so each can be created and
 * populated separately, and an entry or user can be null at any level.
 */
package vc.cn.bean;

import java.util.List;

public class ReplyBean {

    private DataEntity data;
    /**
     * A primitive int that reads 0 when never set.
     */
    private int code;
    private String message;
    private String webview_token;

    public void setData(DataEntity data) {
        this.data = data;
    }

    public void setCode(int code) {
        this.code = code;
    }

    public void setMessage(String message) {
        this.message = message;
    }

    public void setWebview_token(String webview_token) {
        this.webview_token = webview_token;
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

    public String getWebview_token() {
        return webview_token;
    }

    public static class DataEntity {

        /**
         * Null until set and returned by reference, so callers must null-check before looping, and
         * changes through the returned list affect this object.
         */
        private List<ReceivedRepliesEntity> received_replies;

        public void setReceived_replies(List<ReceivedRepliesEntity> received_replies) {
            this.received_replies = received_replies;
        }

        public List<ReceivedRepliesEntity> getReceived_replies() {
            return received_replies;
        }

        public static class ReceivedRepliesEntity {
            /**
             * praised_count and comments_count are Strings while rewarded_count is an int, so code
             * comparing them must parse the Strings first; Integer.parseInt throws
             * NumberFormatException on null or non-numeric text.
             */
            private String praised_count;
            private String comments_count;
            private int id;
            /**
             * origin_content and reply_content are stored separately and never linked here; a
             * reply object holds both texts side by side.
             */
            private String origin_content;
            private String reply_content;
            /**
             * created_at is raw text with no parsing, so ordering entries by time needs the caller
             * to parse it.
             */
            private String created_at;
            private int rewarded_count;
            /**
             * Null when no user was set; reading its fields needs a check first.
             */
            private UserEntity user;

            public String getPraised_count() {
                return praised_count;
            }

            public void setPraised_count(String praised_count) {
                this.praised_count = praised_count;
            }

            public String getComments_count() {
                return comments_count;
            }

            public void setComments_count(String comments_count) {
                this.comments_count = comments_count;
            }

            public int getRewarded_count() {
                return rewarded_count;
            }

            public void setRewarded_count(int rewarded_count) {
                this.rewarded_count = rewarded_count;
            }

            public void setId(int id) {
                this.id = id;
            }

            public void setOrigin_content(String origin_content) {
                this.origin_content = origin_content;
            }

            public void setReply_content(String reply_content) {
                this.reply_content = reply_content;
            }

            public void setCreated_at(String created_at) {
                this.created_at = created_at;
            }

            public void setUser(UserEntity user) {
                this.user = user;
            }

            public int getId() {
                return id;
            }

            public String getOrigin_content() {
                return origin_content;
            }

            public String getReply_content() {
                return reply_content;
            }

            public String getCreated_at() {
                return created_at;
            }

            public UserEntity getUser() {
                return user;
            }

            public static class UserEntity {

                private int id;
                private String name;
                private String avatar;
                /**
                 * A primitive boolean, so an unset value reads as false through isApproved.
                 */
                private boolean approved;
                private String email;
                private String phone;
                /**
                 * Typed Object, so the setter accepts any value and readers must test its runtime
                 * type with instanceof before casting; casting a non-String value to String throws
                 * ClassCastException.
                 */
                private Object pitch;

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

                public void setPitch(Object pitch) {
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

                public Object getPitch() {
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

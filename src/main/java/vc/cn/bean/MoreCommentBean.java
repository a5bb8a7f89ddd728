/*
 * Wraps a response carrying a list of comments. The outer object holds a code, a message, a
 * webview_token and a DataEntity, which holds a list of TopCommentsEntity items, each pointing to
 * a UserEntity and a TargetUserEntity. Data is reached by walking outer → data → top_comments →
 * each item → user or target_user, and any step may be null, so each level needs its own check.
 * Every method reads or writes a single field, and none of the classes implements Serializable.
 */
package vc.cn.bean;

import java.util.List;

/**
 * 评论页面  查看更多评论返回类
 */
public class MoreCommentBean {

    /**
     * This is null until set. A chained call such as getData().getTop_comments() then throws
     * NullPointerException, so check the result of getData() first.
     */
    private DataEntity data;
    /**
     * The code is a primitive int that defaults to 0, and this class gives no meaning to any
     * particular value.
     */
    private int code;
    private String message;
    /**
     * The token is stored and returned exactly as given, with no parsing or expiry handling here.
     */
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

    /**
     * Because this class is a static nested class, it can be created as new
     * MoreCommentBean.DataEntity() without an outer instance.
     */
    public static class DataEntity {
        /**
         * A null list and an empty list are distinct states here, and callers have to handle both.
         */
        private List<TopCommentsEntity> top_comments;

        public void setTop_comments(List<TopCommentsEntity> top_comments) {
            this.top_comments = top_comments;
        }

        /**
         * Returns the live list. Sorting or removing items through it changes the data this bean
         * holds.
         */
        public List<TopCommentsEntity> getTop_comments() {
            return top_comments;
        }

        /**
         * This item is also a static nested class, so it can be built and passed around
         * independently of DataEntity.
         */
        public static class TopCommentsEntity {
            private int id;
            private String comment;
            private String startup_name;
            /**
             * The counts are independent ints. Toggling is_praised does not adjust praised_count,
             * so a caller that flips the flag must also update the count itself, for example
             * changing it from 5 to 6.
             */
            private int opposed_count;
            private int price;
            private int praised_count;
            private boolean is_praised;
            private int evaluate_score;
            private String evaluate_desc;
            private String founder_name;
            /**
             * Unlike the other counts, this one is a String. Arithmetic needs Integer.parseInt,
             * which turns "12" into 12 but throws NumberFormatException for null, "" or any
             * non-numeric text.
             */
            private String comments_count;
            private String created_at_text;
            private UserEntity user;
            private TargetUserEntity target_user;
            /**
             * The element type is unknown (List<?>), so elements can be read only as Object and
             * must be checked before casting. Only null can be added through this reference.
             */
            private List<?> tag_list;
            /**
             * These two ids are plain ints that default to 0. They are kept apart from user and
             * target_user, and nothing here checks that they match.
             */
            private int founder_id;
            private int startup_id;

            public int getFounder_id() {
                return founder_id;
            }

            public void setFounder_id(int founder_id) {
                this.founder_id = founder_id;
            }

            public int getStartup_id() {
                return startup_id;
            }

            public void setStartup_id(int startup_id) {
                this.startup_id = startup_id;
            }


            public void setId(int id) {
                this.id = id;
            }

            public void setComment(String comment) {
                this.comment = comment;
            }

            public void setStartup_name(String startup_name) {
                this.startup_name = startup_name;
            }

            public void setOpposed_count(int opposed_count) {
                this.opposed_count = opposed_count;
            }

            public void setPrice(int price) {
                this.price = price;
            }

            public void setPraised_count(int praised_count) {
                this.praised_count = praised_count;
            }

            /**
             * Sets the flag only. The praise counts are left unchanged.
             */
            public void setIs_praised(boolean is_praised) {
                this.is_praised = is_praised;
            }

            public void setEvaluate_score(int evaluate_score) {
                this.evaluate_score = evaluate_score;
            }

            public void setEvaluate_desc(String evaluate_desc) {
                this.evaluate_desc = evaluate_desc;
            }

            public void setFounder_name(String founder_name) {
                this.founder_name = founder_name;
            }

            public void setComments_count(String comments_count) {
                this.comments_count = comments_count;
            }

            public void setCreated_at_text(String created_at_text) {
                this.created_at_text = created_at_text;
            }


            public void setUser(UserEntity user) {
                this.user = user;
            }

            public void setTarget_user(TargetUserEntity target_user) {
                this.target_user = target_user;
            }

            /**
             * Stores the given list by reference, whatever its element type.
             */
            public void setTag_list(List<?> tag_list) {
                this.tag_list = tag_list;
            }

            public int getId() {
                return id;
            }

            public String getComment() {
                return comment;
            }

            public String getStartup_name() {
                return startup_name;
            }

            public int getOpposed_count() {
                return opposed_count;
            }

            public int getPrice() {
                return price;
            }

            public int getPraised_count() {
                return praised_count;
            }

            /**
             * Because of the is prefix on the field, the getter is isIs_praised, and JavaBeans
             * sees a property named is_praised.
             */
            public boolean isIs_praised() {
                return is_praised;
            }

            public int getEvaluate_score() {
                return evaluate_score;
            }

            public String getEvaluate_desc() {
                return evaluate_desc;
            }

            public String getFounder_name() {
                return founder_name;
            }

            public String getComments_count() {
                return comments_count;
            }

            /**
             * Returns the stored text as given. This class does no date parsing or formatting.
             */
            public String getCreated_at_text() {
                return created_at_text;
            }


            public UserEntity getUser() {
                return user;
            }

            public TargetUserEntity getTarget_user() {
                return target_user;
            }

            /**
             * Returns the same list that was set, or null. Elements are typed only as Object.
             */
            public List<?> getTag_list() {
                return tag_list;
            }


            /**
             * This class has the same fields as TargetUserEntity except that its phone is a
             * String. The two are unrelated types, so one cannot stand in for the other.
             */
            public static class UserEntity {
                private int id;
                private String email;
                private String name;
                private String phone;
                private String pitch;
                /**
                 * A primitive boolean, so a user whose approval was never set reads as false
                 * rather than null.
                 */
                private boolean approved;
                private String joined_title;
                private String avatar;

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

                public void setJoined_title(String joined_title) {
                    this.joined_title = joined_title;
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

                public String getJoined_title() {
                    return joined_title;
                }

                public String getAvatar() {
                    return avatar;
                }
            }

            /**
             * This class mirrors UserEntity but stores phone as Object. Code written against
             * UserEntity's String phone cannot be reused here unchanged.
             */
            public static class TargetUserEntity {
                private int id;
                private String email;
                private String name;
                /**
                 * Phone is declared as Object, so any type may be stored here. A cast such as
                 * (String) getPhone() throws ClassCastException if it holds something else, so
                 * check with instanceof first, or use String.valueOf, which yields "null" for a
                 * null value.
                 */
                private Object phone;
                private String pitch;
                private boolean approved;
                private String joined_title;
                private String avatar;

                public void setId(int id) {
                    this.id = id;
                }

                public void setEmail(String email) {
                    this.email = email;
                }

                public void setName(String name) {
                    this.name = name;
                }

                public void setPhone(Object phone) {
                    this.phone = phone;
                }

                public void setPitch(String pitch) {
                    this.pitch = pitch;
                }

                public void setApproved(boolean approved) {
                    this.approved = approved;
                }

                public void setJoined_title(String joined_title) {
                    this.joined_title = joined_title;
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

                /**
                 * Returns whatever object was stored, or null when none was, with no conversion to
                 * text.
                 */
                public Object getPhone() {
                    return phone;
                }

                public String getPitch() {
                    return pitch;
                }

                /**
                 * Returns false by default, the same as UserEntity.isApproved.
                 */
                public boolean isApproved() {
                    return approved;
                }

                public String getJoined_title() {
                    return joined_title;
                }

                public String getAvatar() {
                    return avatar;
                }
            }
        }
    }
}

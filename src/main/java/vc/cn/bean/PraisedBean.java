/*
 * Mirrors the whole received-likes response. The top level has a code and a message, a DataEntity
 * holds the list of likes, and each like has a UserEntity for the person who gave it. All classes
 * are plain holders with no validation, so any level may be null when it was not set. Reaching a
 * liker's name takes getData, getReceived_praised, an element and getUser, and each of these can
 * return null.
 */
package vc.cn.bean;

import java.util.List;

/**
 * 收到的赞 users/received_praised，整个返回体
 */
public class PraisedBean {

    /**
     * Primitive int, so an unset code reads 0; which values mean success is left to callers.
     */
    private int code;
    private String message;
    private DataEntity data;

    public void setCode(int code) {
        this.code = code;
    }

    public void setMessage(String message) {
        this.message = message;
    }

    public void setData(DataEntity data) {
        this.data = data;
    }

    public int getCode() {
        return code;
    }

    public String getMessage() {
        return message;
    }

    public DataEntity getData() {
        return data;
    }

    public static class DataEntity {

        private List<ReceivedPraisedEntity> received_praised;

        public void setReceived_praised(List<ReceivedPraisedEntity> received_praised) {
            this.received_praised = received_praised;
        }

        public List<ReceivedPraisedEntity> getReceived_praised() {
            return received_praised;
        }

        public static class ReceivedPraisedEntity {

            private int id;
            private String origin_content;
            /**
             * created_at is kept as a String, so sorting or date display needs parsing by the
             * reader.
             */
            private String created_at;
            private UserEntity user;

            public void setId(int id) {
                this.id = id;
            }

            public void setOrigin_content(String origin_content) {
                this.origin_content = origin_content;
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

            public String getCreated_at() {
                return created_at;
            }

            public UserEntity getUser() {
                return user;
            }

            /**
             * UserEntity has its own id, separate from the like's id above.
             */
            public static class UserEntity {

                private int id;
                private String name;
                private String avatar;

                public void setId(int id) {
                    this.id = id;
                }

                public void setName(String name) {
                    this.name = name;
                }

                public void setAvatar(String avatar) {
                    this.avatar = avatar;
                }

                public int getId() {
                    return id;
                }

                public String getName() {
                    return name;
                }

                public String getAvatar() {
                    return avatar;
                }
            }
        }
    }
}

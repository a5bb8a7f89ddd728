/*
 * Holds the whole followings response, with a code and data holding a count of new followers and
 * the list of followed users.
 */
package vc.cn.bean;

import java.util.List;

/**
 * 关注的人 users/followings，整个返回体
 */
public class FollowBean {

    private int code;
    private DataEntity data;

    public void setCode(int code) {
        this.code = code;
    }

    public void setData(DataEntity data) {
        this.data = data;
    }

    public int getCode() {
        return code;
    }

    public DataEntity getData() {
        return data;
    }

    public static class DataEntity {

        /**
         * A separate int from the server. It is not tied to users.size() and stays 0 when unset.
         */
        private int new_followers_count;
        private List<UsersEntity> users;

        public void setNew_followers_count(int new_followers_count) {
            this.new_followers_count = new_followers_count;
        }

        public void setUsers(List<UsersEntity> users) {
            this.users = users;
        }

        public int getNew_followers_count() {
            return new_followers_count;
        }

        public List<UsersEntity> getUsers() {
            return users;
        }

        /**
         * A followed user, with only the following flag and no follower flag, unlike the user type
         * in FollowAddBean.
         */
        public static class UsersEntity {

            private int id;
            private String name;
            private String avatar;
            private String identity;
            /**
             * A boolean read through isFollowing that starts as false.
             */
            private boolean following;

            public void setId(int id) {
                this.id = id;
            }

            public void setName(String name) {
                this.name = name;
            }

            public void setAvatar(String avatar) {
                this.avatar = avatar;
            }

            public void setIdentity(String identity) {
                this.identity = identity;
            }

            public void setFollowing(boolean following) {
                this.following = following;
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

            public String getIdentity() {
                return identity;
            }

            public boolean isFollowing() {
                return following;
            }
        }
    }
}

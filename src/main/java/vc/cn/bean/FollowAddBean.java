/*
 * Holds the whole new-followers response, with a code and data wrapping a list of users.
 */
package vc.cn.bean;

import java.util.List;

/**
 * 新的关注者 users/new_followers，整个返回体
 */
public class FollowAddBean {

    private int code;
    /**
     * The data wrapper holds only the users list, with no count.
     */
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

    /**
     * The list of new followers, read through getUsers.
     */
    public static class DataEntity {

        private List<UsersEntity> users;

        public void setUsers(List<UsersEntity> users) {
            this.users = users;
        }

        public List<UsersEntity> getUsers() {
            return users;
        }

        /**
         * One user with both relationship flags. follower and following are independent, so both
         * are true for a mutual follow, and both start as false if unset.
         */
        public static class UsersEntity {

            private int id;
            private String name;
            private String avatar;
            private String identity;
            /**
             * Read through isFollower, which FollowBean's user type does not have.
             */
            private boolean follower;
            /**
             * Read through isFollowing, which has the same meaning as in FollowBean's user.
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

            public void setFollower(boolean follower) {
                this.follower = follower;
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

            public boolean isFollower() {
                return follower;
            }

            public boolean isFollowing() {
                return following;
            }
        }
    }
}

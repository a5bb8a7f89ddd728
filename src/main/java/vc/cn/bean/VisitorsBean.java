/*
 * Describes the visitor list. The outer class has no fields; only its nested DataEntity carries
 * data, as a list of UsersEntity with id, identity, name and avatar.
 */
package vc.cn.bean;

import java.util.List;

/**
 * 访客列表，只解析其 data
 */
public class VisitorsBean {

    public static class DataEntity {

        /**
         * Null until setUsers runs; getUsers returns the stored list itself, not a copy.
         */
        private List<UsersEntity> users;

        public void setUsers(List<UsersEntity> users) {
            this.users = users;
        }

        public List<UsersEntity> getUsers() {
            return users;
        }

        public static class UsersEntity {

            /**
             * id is a primitive int and reads 0 when unset; the three strings stay null.
             */
            private int id;
            private String identity;
            private String name;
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

            public String getAvatar() {
                return avatar;
            }
        }
    }
}

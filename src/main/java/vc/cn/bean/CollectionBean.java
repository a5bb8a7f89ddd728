/*
 * Only the nested DataEntity carries data, with a count and a list of collected users; the outer
 * class has no fields.
 */
package vc.cn.bean;

import java.util.List;

/**
 * 收藏的投资人，只解析其 data
 */
public class CollectionBean {

    /**
     * count is set on its own and is not derived from users, so it can differ from users.size().
     * An int left unset stays 0.
     */
    public static class DataEntity {
        private int count;
        private List<UsersEntity> users;

        public void setCount(int count) {
            this.count = count;
        }

        public void setUsers(List<UsersEntity> users) {
            this.users = users;
        }

        public int getCount() {
            return count;
        }

        public List<UsersEntity> getUsers() {
            return users;
        }

        /**
         * One collected user, with numeric id, identity string, name, preferred title and avatar
         * address. All fields are plain values with getters and setters.
         */
        public static class UsersEntity {
            private int id;
            private String identity;
            private String name;
            private String preferred_title;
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

            public void setPreferred_title(String preferred_title) {
                this.preferred_title = preferred_title;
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

            public String getPreferred_title() {
                return preferred_title;
            }

            public String getAvatar() {
                return avatar;
            }
        }
    }
}

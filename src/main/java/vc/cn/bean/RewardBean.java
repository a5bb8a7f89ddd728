/*
 * Mirrors the whole received-rewards response. A DataEntity holds the list of rewards, and each
 * reward has an id, an amount string, a time string and a UserEntity for the giver. There is no
 * code field, so nothing here reports whether the request succeeded. Every class is a bare holder,
 * and any level may be null.
 */
package vc.cn.bean;

import java.util.List;

/**
 * 收到的打赏 users/comment_rewards，整个返回体
 */
public class RewardBean {

    private DataEntity data;

    public void setData(DataEntity data) {
        this.data = data;
    }

    public DataEntity getData() {
        return data;
    }

    public static class DataEntity {

        private List<CommentRewardsEntity> comment_rewards;

        public void setComment_rewards(List<CommentRewardsEntity> comment_rewards) {
            this.comment_rewards = comment_rewards;
        }

        public List<CommentRewardsEntity> getComment_rewards() {
            return comment_rewards;
        }

        public static class CommentRewardsEntity {

            private int id;
            /**
             * amount is text, so totals need parsing; "12.50" stays exactly as stored.
             */
            private String amount;
            private String created_at;
            /**
             * user is null if the reward came without a giver object; check it before calling
             * getName or getAvatar.
             */
            private UserEntity user;

            public void setId(int id) {
                this.id = id;
            }

            public void setAmount(String amount) {
                this.amount = amount;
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

            public String getAmount() {
                return amount;
            }

            public String getCreated_at() {
                return created_at;
            }

            public UserEntity getUser() {
                return user;
            }

            /**
             * Same shape as PraisedBean's UserEntity but a separate class, so the two are not
             * interchangeable.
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

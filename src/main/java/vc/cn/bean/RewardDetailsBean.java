/*
 * Mirrors the whole reward-detail response. DataEntity pairs a UserEntity, which has a name and
 * avatar, with a TransactionEntity, which has a time, amount, name, an int success and
 * current_amount. The two parts are independent, so either can be null while the other is present.
 * No field is checked or converted.
 */
package vc.cn.bean;

/**
 * 打赏详情 users/comment_rewards/{id}，整个返回体
 */
public class RewardDetailsBean {

    private DataEntity data;

    public void setData(DataEntity data) {
        this.data = data;
    }

    public DataEntity getData() {
        return data;
    }

    public static class DataEntity {

        /**
         * This UserEntity has no id, unlike the one in RewardBean, so a detail view cannot get the
         * giver's id from it.
         */
        private UserEntity user;
        private TransactionEntity transaction;

        public void setUser(UserEntity user) {
            this.user = user;
        }

        public void setTransaction(TransactionEntity transaction) {
            this.transaction = transaction;
        }

        public UserEntity getUser() {
            return user;
        }

        public TransactionEntity getTransaction() {
            return transaction;
        }

        public static class UserEntity {

            private String name;
            private String avatar;

            public void setName(String name) {
                this.name = name;
            }

            public void setAvatar(String avatar) {
                this.avatar = avatar;
            }

            public String getName() {
                return name;
            }

            public String getAvatar() {
                return avatar;
            }
        }

        public static class TransactionEntity {

            private String created_at;
            private String amount;
            private String name;
            /**
             * success is an int, not a boolean. It reads 0 when unset, so an absent value and a
             * real 0 look the same.
             */
            private int success;
            /**
             * current_amount and amount are both strings; any arithmetic between them needs
             * parsing first.
             */
            private String current_amount;

            public void setCreated_at(String created_at) {
                this.created_at = created_at;
            }

            public void setAmount(String amount) {
                this.amount = amount;
            }

            public void setName(String name) {
                this.name = name;
            }

            public void setSuccess(int success) {
                this.success = success;
            }

            public void setCurrent_amount(String current_amount) {
                this.current_amount = current_amount;
            }

            public String getCreated_at() {
                return created_at;
            }

            public String getAmount() {
                return amount;
            }

            public String getName() {
                return name;
            }

            public int getSuccess() {
                return success;
            }

            public String getCurrent_amount() {
                return current_amount;
            }
        }
    }
}

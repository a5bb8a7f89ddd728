/*
 * Holds the response code and the name and avatar pair read from a user lookup, nothing else.
 */
package vc.cn.bean;

/**
 * 用户基本信息 users/{id}，整个返回体；发起聊天前读取对方头像和名字
 */
public class RequestChatBean {

    private int code;
    private DataBean data;

    public void setCode(int code) {
        this.code = code;
    }

    public void setData(DataBean data) {
        this.data = data;
    }

    public int getCode() {
        return code;
    }

    public DataBean getData() {
        return data;
    }

    /**
     * DataBean keeps only name and avatar. Either is null when it was not set, so a caller that
     * displays them sees null.
     */
    public static class DataBean {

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
}

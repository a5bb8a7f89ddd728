/*
 * Holds four fields from a WeChat user-info result: openid, unionid, nickname and head image URL,
 * stored as given.
 */
package vc.cn.bean;

/**
 * 微信授权后取得的用户信息
 */
public class WeChartInfoBean {

    private String openid;
    /**
     * openid and unionid are kept separately, and either may be null when it was not set.
     */
    private String unionid;
    private String nickname;
    private String headimgurl;

    public void setOpenid(String openid) {
        this.openid = openid;
    }

    public void setUnionid(String unionid) {
        this.unionid = unionid;
    }

    public void setNickname(String nickname) {
        this.nickname = nickname;
    }

    public void setHeadimgurl(String headimgurl) {
        this.headimgurl = headimgurl;
    }

    public String getOpenid() {
        return openid;
    }

    public String getUnionid() {
        return unionid;
    }

    public String getNickname() {
        return nickname;
    }

    public String getHeadimgurl() {
        return headimgurl;
    }
}

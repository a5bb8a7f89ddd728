/*
 * Groups eleven string fields with plain getters and setters; nothing is parsed, checked or
 * derived, so every value comes back exactly as stored.
 */
package vc.cn.bean;

public class EventItem {
    /**
     * Stored as a String, like every field here, so any flag or number meaning is up to the
     * caller.
     */
    private String addFriend;
    private String userID;
    private String headUrl;
    private String userName;
    /**
     * The fields from startUpID to startRead share the start prefix and are Strings too, so any
     * numeric use of startMeet, startFollow or startRead needs parsing by the caller.
     */
    private String startUpID;
    private String startName;
    private String startUrl;
    private String startPitch;
    private String startMeet;
    private String startFollow;
    private String startRead;
    /**
     * Leaves all fields null; objects are built empty and filled through setters.
     */
    public EventItem() {
    }
    public String getAddFriend() {
        return addFriend;
    }
    public void setAddFriend(String addFriend) {
        this.addFriend = addFriend;
    }
    public String getUserID() {
        return userID;
    }
    public void setUserID(String userID) {
        this.userID = userID;
    }
    public String getHeadUrl() {
        return headUrl;
    }
    public void setHeadUrl(String headUrl) {
        this.headUrl = headUrl;
    }
    public String getUserName() {
        return userName;
    }
    public void setUserName(String userName) {
        this.userName = userName;
    }
    public String getStartUpID() {
        return startUpID;
    }
    public void setStartUpID(String startUpID) {
        this.startUpID = startUpID;
    }
    public String getStartName() {
        return startName;
    }
    public void setStartName(String startName) {
        this.startName = startName;
    }
    public String getStartUrl() {
        return startUrl;
    }
    public void setStartUrl(String startUrl) {
        this.startUrl = startUrl;
    }
    public String getStartPitch() {
        return startPitch;
    }
    public void setStartPitch(String startPitch) {
        this.startPitch = startPitch;
    }
    public String getStartMeet() {
        return startMeet;
    }
    public void setStartMeet(String startMeet) {
        this.startMeet = startMeet;
    }
    public String getStartFollow() {
        return startFollow;
    }
    public void setStartFollow(String startFollow) {
        this.startFollow = startFollow;
    }
    public String getStartRead() {
        return startRead;
    }
    public void setStartRead(String startRead) {
        this.startRead = startRead;
    }

}

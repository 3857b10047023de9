/*
 * Holds the values for a live-room session: account type, user signature, streamer name and
 * avatar, an SDK API number, room code and mobile, plus two counters. Each getter and setter only
 * reads or writes its own field, with no checks, so unset strings stay null and unset counters
 * stay 0.
 */
package com.talvolor.goodreadingteacher.entity;

public class GroupUserSignEntity {
    /**
     * "AccountType": 0,
     * "UserSign": "string",
     * "LiverName": "string",
     * "LiverAvatar": "string",
     * "SDKApi": 0,
     * "RoomCode": "string",
     * "Mobile": "string"
     */

    private int ViewNum;//直播间人数
    private int LiveLikeNum;//点赞数

    /**
     * The seven fields from here on match the sample keys in the class comment. The two counters
     * above are not among those keys.
     */
    private int AccountType;
    private String UserSign;
    private String LiverName;
    private String LiverAvatar;
    private int SDKApi;
    private String RoomCode;
    private String Mobile;

    public String getLiverName() {
        return LiverName;
    }

    public void setLiverName(String liverName) {
        LiverName = liverName;
    }

    public String getLiverAvatar() {
        return LiverAvatar;
    }

    public void setLiverAvatar(String liverAvatar) {
        LiverAvatar = liverAvatar;
    }

    public String getUserSign() {
        return UserSign;
    }

    public void setUserSign(String userSign) {
        UserSign = userSign;
    }

    public int getSDKApi() {
        return SDKApi;
    }

    /**
     * The parameter has the same name as the field, so the assignment needs this. to reach the
     * field. Without it, the parameter would be assigned to itself.
     */
    public void setSDKApi(int SDKApi) {
        this.SDKApi = SDKApi;
    }

    public int getAccountType() {
        return AccountType;
    }

    public void setAccountType(int accountType) {
        AccountType = accountType;
    }

    public String getRoomCode() {
        return RoomCode;
    }

    public void setRoomCode(String roomCode) {
        RoomCode = roomCode;
    }

    public String getMobile() {
        return Mobile;
    }

    public void setMobile(String mobile) {
        Mobile = mobile;
    }

    public int getViewNum() {
        return ViewNum;
    }

    public void setViewNum(int viewNum) {
        ViewNum = viewNum;
    }

    public int getLiveLikeNum() {
        return LiveLikeNum;
    }

    public void setLiveLikeNum(int liveLikeNum) {
        LiveLikeNum = liveLikeNum;
    }
}

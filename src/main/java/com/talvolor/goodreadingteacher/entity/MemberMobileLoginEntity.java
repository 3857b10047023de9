/*
 * Holds the values returned for a mobile member login: the member's identity, a display message, a
 * token, profile details, class membership and several flags. Each field is reached only through
 * its own getter and setter, with no validation, derived values or links between fields, so fields
 * can be set in any order.
 */
package com.talvolor.goodreadingteacher.entity;

import java.util.List;

public class MemberMobileLoginEntity {

    private String MemberId;
    private String DisplayMessage;
    private String Token;
    private String Avatar;
    private String Name;
    private boolean IsApplicationToJoin;
    private boolean IsAppendInfo;
    /**
     * ClassIds, ClassId and RealClassId are stored separately, and setting one never updates the
     * others. The list getter hands back the stored reference itself, so changes made through it
     * show up in this object. It returns null until a list is set.
     */
    private List<String> ClassIds;
    private String ClassId;
    /**
     * Defaults to 0 when never set, and no range is enforced here.
     */
    private int Phase;
    private String Gender;
    private String RealClassId;
    private boolean IsSimulate;

    public String getMemberId() {
        return MemberId;
    }

    public void setMemberId(String memberId) {
        MemberId = memberId;
    }

    public String getDisplayMessage() {
        return DisplayMessage;
    }

    public void setDisplayMessage(String displayMessage) {
        DisplayMessage = displayMessage;
    }

    public String getToken() {
        return Token;
    }

    public void setToken(String token) {
        Token = token;
    }

    public String getAvatar() {
        return Avatar;
    }

    public void setAvatar(String avatar) {
        Avatar = avatar;
    }

    public String getName() {
        return Name;
    }

    public void setName(String name) {
        Name = name;
    }

    /**
     * The getter repeats the Is prefix because the field name itself begins with Is, so callers
     * must use isIsApplicationToJoin. The same holds for isIsAppendInfo.
     */
    public boolean isIsApplicationToJoin() {
        return IsApplicationToJoin;
    }

    public void setIsApplicationToJoin(boolean isApplicationToJoin) {
        IsApplicationToJoin = isApplicationToJoin;
    }

    public boolean isIsAppendInfo() {
        return IsAppendInfo;
    }

    public void setIsAppendInfo(boolean isAppendInfo) {
        IsAppendInfo = isAppendInfo;
    }

    public List<String> getClassIds() {
        return ClassIds;
    }

    public void setClassIds(List<String> classIds) {
        ClassIds = classIds;
    }

    public String getClassId() {
        return ClassId;
    }

    public void setClassId(String classId) {
        ClassId = classId;
    }

    public int getPhase() {
        return Phase;
    }

    public void setPhase(int phase) {
        Phase = phase;
    }

    public String getGender() {
        return Gender;
    }

    public void setGender(String gender) {
        Gender = gender;
    }

    public String getRealClassId() {
        return RealClassId;
    }

    public void setRealClassId(String realClassId) {
        RealClassId = realClassId;
    }

    /**
     * Unlike the other two flags, this pair is named isSimulate and setSimulate even though the
     * field is IsSimulate, so the prefix is not doubled here.
     */
    public boolean isSimulate() {
        return IsSimulate;
    }

    public void setSimulate(boolean simulate) {
        IsSimulate = simulate;
    }
}

/*
 * Holds one live-session member: an identifier, a nickname, an avatar URL string and a banned
 * flag. Each has plain accessors.
 */
package com.talvolor.goodreadingteacher.entity;

public class LiveMemberEntity {


    /**
     * IsBanned : false
     */

    private String identifier;
    private String NickName;
    private String AvatarUrl;
    private boolean IsBanned;

    public String getIdentifier() {
        return identifier;
    }

    public void setIdentifier(String identifier) {
        this.identifier = identifier;
    }

    public String getNickName() {
        return NickName;
    }

    public void setNickName(String NickName) {
        this.NickName = NickName;
    }

    public String getAvatarUrl() {
        return AvatarUrl;
    }

    public void setAvatarUrl(String AvatarUrl) {
        this.AvatarUrl = AvatarUrl;
    }

    /**
     * Drops the Is prefix, giving isBanned and setBanned. The flag defaults to false.
     */
    public boolean isBanned() {
        return IsBanned;
    }

    public void setBanned(boolean IsBanned) {
        this.IsBanned = IsBanned;
    }
}

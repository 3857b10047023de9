/*
 * Plain data holder for a voice's like flag, moon count and like count, with a getter and setter
 * for each; the flag's getter is named isIsLike.
 */
package com.talvolor.goodreadingteacher.entity;

public class SchoolBookLikeVoiceEntity {

    private boolean IsLike;
    private int MoonNum;
    private int LikeNum;

    public boolean isIsLike() {
        return IsLike;
    }

    public void setIsLike(boolean IsLike) {
        this.IsLike = IsLike;
    }

    public int getMoonNum() {
        return MoonNum;
    }

    public void setMoonNum(int MoonNum) {
        this.MoonNum = MoonNum;
    }

    public int getLikeNum() {
        return LikeNum;
    }

    public void setLikeNum(int LikeNum) {
        this.LikeNum = LikeNum;
    }
}

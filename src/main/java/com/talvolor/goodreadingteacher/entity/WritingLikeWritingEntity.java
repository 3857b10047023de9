/*
 * Holds one like flag and the MoonNum and LikeNum counters. These fields share names and types
 * with the ones on the writing beans, so values can be copied across field by field.
 */
package com.talvolor.goodreadingteacher.entity;

public class WritingLikeWritingEntity {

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

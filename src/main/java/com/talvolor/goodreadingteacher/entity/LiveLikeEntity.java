/*
 * Holds one int like count with a getter and setter. It reads 0 until set.
 */
package com.talvolor.goodreadingteacher.entity;

public class LiveLikeEntity {


    /**
     * LiveLikeNum : 2
     */

    private int LiveLikeNum;

    public int getLiveLikeNum() {
        return LiveLikeNum;
    }

    public void setLiveLikeNum(int LiveLikeNum) {
        this.LiveLikeNum = LiveLikeNum;
    }
}

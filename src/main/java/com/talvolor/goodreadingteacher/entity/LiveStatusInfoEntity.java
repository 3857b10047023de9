/*
 * Holds one int live status code with plain accessors. It reads 0 when never set.
 */
package com.talvolor.goodreadingteacher.entity;

public class LiveStatusInfoEntity {

    /**
     * LiveStatus : 0  为0时  状态为:直播结束,为1：直播中,为2：未开始直播
     */

    private int LiveStatus;

    public int getLiveStatus() {
        return LiveStatus;
    }

    public void setLiveStatus(int LiveStatus) {
        this.LiveStatus = LiveStatus;
    }
}

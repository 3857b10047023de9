package com.talvolor.goodreadingteacher.entity;

/**
 * Event posted when WeChat binding finishes.
 */
public class WxBindEntity {

    private boolean bound;

    public WxBindEntity(boolean bound) {
        this.bound = bound;
    }
}

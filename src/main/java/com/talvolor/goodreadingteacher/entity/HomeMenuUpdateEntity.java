/*
 * Wraps a single update flag. There is no no-argument constructor, so each instance must be
 * created with the flag given.
 */
package com.talvolor.goodreadingteacher.entity;

public class HomeMenuUpdateEntity {
    private boolean isUpdate;
    public HomeMenuUpdateEntity(boolean isUpdate){
        this.isUpdate=isUpdate;
    }

    public boolean isUpdate() {
        return isUpdate;
    }

    public void setUpdate(boolean update) {
        isUpdate = update;
    }
}

/*
 * Carries one diary id string, null until setDiaryId is called.
 */
package com.talvolor.goodreadingteacher.entity;

public class DiaryPublishDiaryEntity {

    private String DiaryId;

    public String getDiaryId() {
        return DiaryId;
    }

    public void setDiaryId(String DiaryId) {
        this.DiaryId = DiaryId;
    }
}

/*
 * Row for a sectioned list. The constructor passes the header flag and text to SectionEntity, and
 * hstudy stays 0 until set.
 */
package com.talvolor.goodreadingteacher.entity;

import com.chad.library.adapter.base.entity.SectionEntity;

public class HomeStudyEntity extends SectionEntity {

    private int hstudy;

    public HomeStudyEntity(boolean isHeader, String header) {
        super(isHeader, header);
    }

    public int getHstudy() {
        return hstudy;
    }

    public void setHstudy(int hstudy) {
        this.hstudy = hstudy;
    }
}

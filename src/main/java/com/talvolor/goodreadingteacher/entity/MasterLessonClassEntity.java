/*
 * Wraps one int type code that the constructor sets. The declared constructor means Java provides
 * no no-argument one, so every instance starts with a value the caller chose, which
 * setMoreChooseType can later replace.
 */
package com.talvolor.goodreadingteacher.entity;

/**
 * 这个实体类用来创建一个多选分类，使用方法是:传入类型的MoreChooseType来确定创建需要的多选类型
 */

public class MasterLessonClassEntity {
    private int moreChooseType;

    public MasterLessonClassEntity(int moreChooseType) {
        this.moreChooseType = moreChooseType;
    }

    public int getMoreChooseType() {
        return moreChooseType;
    }

    public void setMoreChooseType(int moreChooseType) {
        this.moreChooseType = moreChooseType;
    }
}

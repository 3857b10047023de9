/*
 * Wraps a list of other lessons, each described by the same entity type used for video
 * recommendations. The list is null until set.
 */
package com.talvolor.goodreadingteacher.entity;

import java.util.List;

/**
 * 其他课程列表数据实体类
 */

public class OtherLessonListEntity {
    private List<VideoRecommendsEntity> OtherLessons;

    public List<VideoRecommendsEntity> getOtherLessons() {
        return OtherLessons;
    }

    public void setOtherLessons(List<VideoRecommendsEntity> otherLessons) {
        OtherLessons = otherLessons;
    }
}

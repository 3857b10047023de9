/*
 * Wraps one list of live lessons. Each element is a LiveRecommendsEntity, so every entry carries
 * that class's fields.
 */
package com.talvolor.goodreadingteacher.entity;

import java.util.List;

public class LiveLessonListEntity {

    private List<LiveRecommendsEntity> LiveLessons;

    public List<LiveRecommendsEntity> getLiveLessons() {
        return LiveLessons;
    }

    public void setLiveLessons(List<LiveRecommendsEntity> LiveLessons) {
        this.LiveLessons = LiveLessons;
    }
}

/*
 * Models a lesson viewing history grouped by time: an outer list of groups, each with its own
 * Checkintime and lessons. A nested section type wraps single lessons, or header texts, as rows
 * for a sectioned list adapter from BaseRecyclerViewAdapterHelper. Turning the grouped data into
 * rows, for example one header per group followed by its lessons, is left to the caller.
 */
package com.talvolor.goodreadingteacher.entity;

import com.chad.library.adapter.base.entity.SectionEntity;

import java.util.List;

public class FollowReadingLessonViewHistoryEntity {

    private List<LessonViewHistoriesBean> LessonViewHistories;

    public List<LessonViewHistoriesBean> getLessonViewHistories() {
        return LessonViewHistories;
    }

    public void setLessonViewHistories(List<LessonViewHistoriesBean> lessonViewHistories) {
        LessonViewHistories = lessonViewHistories;
    }

    /**
     * In the SectionEntity base class, the one-argument constructor makes a content row that
     * carries a lesson. The two-argument constructor makes a header row that carries only a text.
     * Both kinds can sit in one adapter list.
     */
    public static class LookThroughSectionEntity extends SectionEntity<LessonViewHistoriesBean.LessonViewsBean> {

        public LookThroughSectionEntity(LessonViewHistoriesBean.LessonViewsBean lessonViewsBean) {
            super(lessonViewsBean);
        }

        public LookThroughSectionEntity(boolean isHeader, String header) {
            super(isHeader, header);
        }
    }

    /**
     * One group of viewed lessons. Its Checkintime is kept apart from the per-lesson Checkintime
     * values, and nothing here checks that they agree.
     */
    public static class LessonViewHistoriesBean {

        private String Checkintime;
        private List<LessonViewsBean> LessonViews;

        public String getCheckintime() {
            return Checkintime;
        }

        public void setCheckintime(String checkintime) {
            Checkintime = checkintime;
        }

        public List<LessonViewsBean> getLessonViews() {
            return LessonViews;
        }

        public void setLessonViews(List<LessonViewsBean> lessonViews) {
            LessonViews = lessonViews;
        }

        public static class LessonViewsBean {
            private String CourseId;
            private String LessonId;
            private String LessonName;
            /**
             * Type is a raw int with no constants or checks in this class, and it reads as 0 until
             * it is set.
             */
            private int Type;
            private String Checkintime;

            public String getCourseId() {
                return CourseId;
            }

            public void setCourseId(String courseId) {
                CourseId = courseId;
            }

            public String getLessonId() {
                return LessonId;
            }

            public void setLessonId(String lessonId) {
                LessonId = lessonId;
            }

            public String getLessonName() {
                return LessonName;
            }

            public void setLessonName(String lessonName) {
                LessonName = lessonName;
            }

            public int getType() {
                return Type;
            }

            public void setType(int type) {
                Type = type;
            }

            public String getCheckintime() {
                return Checkintime;
            }

            public void setCheckintime(String checkintime) {
                Checkintime = checkintime;
            }
        }
    }
}

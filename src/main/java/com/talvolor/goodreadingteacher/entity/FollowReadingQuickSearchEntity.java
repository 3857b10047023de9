/*
 * Holds a list of quick-search suggestions, each with a lesson name, a lesson id and a course id
 * stored as strings.
 */
package com.talvolor.goodreadingteacher.entity;

import java.util.List;

public class FollowReadingQuickSearchEntity {

    private List<SearchQuicksBean> SearchQuicks;

    public List<SearchQuicksBean> getSearchQuicks() {
        return SearchQuicks;
    }

    public void setSearchQuicks(List<SearchQuicksBean> searchQuicks) {
        SearchQuicks = searchQuicks;
    }

    public static class SearchQuicksBean {

        private String LessonName;


        public String getLessonName() {

            return LessonName;
        }

        public void setLessonName(String lessonName) {
            LessonName = lessonName;
        }

        public String getLessonId() {
            return LessonId;
        }

        public void setLessonId(String lessonId) {
            LessonId = lessonId;
        }

        public String getCourseId() {
            return CourseId;
        }

        public void setCourseId(String courseId) {
            CourseId = courseId;
        }

        /**
         * The two id fields are declared after the accessors that use them; field order in Java
         * has no effect on access.
         */
        private String LessonId;

        private String CourseId;
    }
}

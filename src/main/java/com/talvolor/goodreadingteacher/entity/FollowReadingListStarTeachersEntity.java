/*
 * Wraps a list of star teachers whose elements are ProviderRecommendsEntity objects, the element
 * type the index and search entities also use for provider lists. A nested bean with a provider's
 * course summary fields sits alongside it. Every member is a plain field with an accessor, and the
 * list is null until its setter is called.
 */
package com.talvolor.goodreadingteacher.entity;

import java.util.List;

public class FollowReadingListStarTeachersEntity {


    /**
     * The getter hands back this same list object, so edits made by a caller show up in the
     * entity.
     */
    private List<ProviderRecommendsEntity> StarTeachers;

    public List<ProviderRecommendsEntity> getStarTeachers() {
        return StarTeachers;
    }

    public void setStarTeachers(List<ProviderRecommendsEntity> starTeachers) {
        StarTeachers = starTeachers;
    }

    /**
     * A flat summary of one provider's course: ids and names as strings, counts and price as ints,
     * and a free flag. IsFree and CoursePrice are stored separately, and nothing here ties a free
     * course to a price of 0.
     */
    public static class StarTeachersBean {

        private String ProviderId;
        private String CourseName;
        private boolean IsFree;
        private int CoursePrice;
        private String SchoolName;
        private String ProviderName;
        private int LessonNum;
        private int ViewNum;
        private String Checkintime;

        public String getLogo() {
            return Logo;
        }

        public void setLogo(String logo) {
            Logo = logo;
        }

        /**
         * Logo is declared after its accessors. Java resolves fields no matter where they are
         * declared, so the order has no effect.
         */
        private String Logo;

        public String getProviderId() {
            return ProviderId;
        }

        public void setProviderId(String providerId) {
            ProviderId = providerId;
        }

        public String getCourseName() {
            return CourseName;
        }

        public void setCourseName(String courseName) {
            CourseName = courseName;
        }

        public boolean isIsFree() {
            return IsFree;
        }

        public void setIsFree(boolean isFree) {
            IsFree = isFree;
        }

        public int getCoursePrice() {
            return CoursePrice;
        }

        public void setCoursePrice(int coursePrice) {
            CoursePrice = coursePrice;
        }

        public String getSchoolName() {
            return SchoolName;
        }

        public void setSchoolName(String schoolName) {
            SchoolName = schoolName;
        }

        public String getProviderName() {
            return ProviderName;
        }

        public void setProviderName(String providerName) {
            ProviderName = providerName;
        }

        public int getLessonNum() {
            return LessonNum;
        }

        public void setLessonNum(int lessonNum) {
            LessonNum = lessonNum;
        }

        public int getViewNum() {
            return ViewNum;
        }

        public void setViewNum(int viewNum) {
            ViewNum = viewNum;
        }

        public String getCheckintime() {
            return Checkintime;
        }

        public void setCheckintime(String checkintime) {
            Checkintime = checkintime;
        }
    }
}

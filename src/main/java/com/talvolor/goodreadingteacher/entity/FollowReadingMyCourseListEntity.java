/*
 * Describes a provider's own course page: an update flag, provider id, images, name, title,
 * profile text and a list of courses. The course list uses
 * FollowReadingTeacherDetailEntity.CoursesBean, a type defined elsewhere, while the nested
 * MyCoursesBean lists its own five course fields. The class holds only state; every accessor reads
 * or writes one field directly.
 */
package com.talvolor.goodreadingteacher.entity;

import java.util.List;

public class FollowReadingMyCourseListEntity {

    /**
     * The boolean is named IsUpdateInfo, but its accessors are isUpdateInfo() and setUpdateInfo(),
     * so code that maps properties by bean name sees "updateInfo".
     */
    private boolean IsUpdateInfo;
    private String ProviderId;//机构Id
    private String BackgroundImage;
    private String Logo;
    private String ProviderName;//名称
    private String Title;
    private String Profile;
    /**
     * The getter returns this exact list, which is null until setMyCourses is called.
     */
    private List<FollowReadingTeacherDetailEntity.CoursesBean> MyCourses;

    public boolean isUpdateInfo() {
        return IsUpdateInfo;
    }

    public void setUpdateInfo(boolean updateInfo) {
        IsUpdateInfo = updateInfo;
    }

    public String getProviderId() {
        return ProviderId;
    }

    public void setProviderId(String providerId) {
        ProviderId = providerId;
    }

    public String getBackgroundImage() {
        return BackgroundImage;
    }

    public void setBackgroundImage(String backgroundImage) {
        BackgroundImage = backgroundImage;
    }

    public String getLogo() {
        return Logo;
    }

    public void setLogo(String logo) {
        Logo = logo;
    }

    public String getProviderName() {
        return ProviderName;
    }

    public void setProviderName(String providerName) {
        ProviderName = providerName;
    }

    public String getTitle() {
        return Title;
    }

    public void setTitle(String title) {
        Title = title;
    }

    public String getProfile() {
        return Profile;
    }

    public void setProfile(String profile) {
        Profile = profile;
    }

    public List<FollowReadingTeacherDetailEntity.CoursesBean> getMyCourses() {
        return MyCourses;
    }

    public void setMyCourses(List<FollowReadingTeacherDetailEntity.CoursesBean> myCourses) {
        MyCourses = myCourses;
    }

    /**
     * Has the same five fields as StatisticsEntity's CourseListBean, without the checked flag: id,
     * name and time as strings, and lesson and view counts as ints.
     */
    public static class MyCoursesBean {

        private String CourseId;
        private String Name;
        private String Checkintime;
        private int LessonNum;
        private int ViewNum;

        public String getCourseId() {
            return CourseId;
        }

        public void setCourseId(String courseId) {
            CourseId = courseId;
        }

        public String getName() {
            return Name;
        }

        public void setName(String name) {
            Name = name;
        }

        public String getCheckintime() {
            return Checkintime;
        }

        public void setCheckintime(String checkintime) {
            Checkintime = checkintime;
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
    }
}

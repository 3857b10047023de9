/*
 * Describes one course recommended by a provider: its ids, names, a free flag, a price, lesson and
 * view counts, a timestamp string and a logo. Every value is stored and returned unchanged, with
 * no check tying the price to the free flag or bounding the counts.
 */
package com.talvolor.goodreadingteacher.entity;

/**
 * 机构推荐信息数据实体类
 */

public class ProviderRecommendsEntity {

    private String CourseId;
    private String ProviderId;
    private String CourseName;
    /**
     * IsFree and CoursePrice are stored separately, so a free course can still carry a nonzero
     * price. Callers decide which one to show.
     */
    private boolean IsFree;
    private int CoursePrice;
    private String SchoolName;
    private String ProviderName;
    /**
     * Both counts are ints that default to 0 when never set.
     */
    private int LessonNum;
    private int ViewNum;
    /**
     * Kept as a string and never parsed here.
     */
    private String Checkintime;
    private String Logo;

    public String getCourseId() {
        return CourseId;
    }

    public void setCourseId(String courseId) {
        CourseId = courseId;
    }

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

    /**
     * The doubled Is prefix comes from the field name IsFree, so callers must use isIsFree.
     */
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

    public String getLogo() {
        return Logo;
    }

    public void setLogo(String logo) {
        Logo = logo;
    }
}

/*
 * Holds one recommended video lesson: ids, image and file URLs, names, a time string, a view
 * count, a check-in time string and three flags, each behind a getter and setter with no logic.
 */
package com.talvolor.goodreadingteacher.entity;

public class VideoRecommendsEntity{

    private String CourseId;
    private String LessonId;
    private String PhotoUrl;
    /**
     * Boolean fields named with Is give getters such as isIsFree, so bean-style introspection sees
     * properties named isFree and isHot.
     */
    private boolean IsFree;
    private String FileUrl;
    private String LessonName;
    private boolean IsHot;
    private String SchoolName;
    private String ProviderName;
    /**
     * Time and Checkintime are two separate strings kept unparsed, and nothing here compares or
     * formats them.
     */
    private String Time;
    private int ViewNum;
    private String Checkintime;
    private boolean IsSelf;

    public String getCourseId() {
        return CourseId;
    }

    public void setCourseId(String CourseId) {
        this.CourseId = CourseId;
    }

    public String getLessonId() {
        return LessonId;
    }

    public void setLessonId(String LessonId) {
        this.LessonId = LessonId;
    }

    public String getPhotoUrl() {
        return PhotoUrl;
    }

    public void setPhotoUrl(String PhotoUrl) {
        this.PhotoUrl = PhotoUrl;
    }

    public boolean isIsFree() {
        return IsFree;
    }

    public void setIsFree(boolean IsFree) {
        this.IsFree = IsFree;
    }

    public String getFileUrl() {
        return FileUrl;
    }

    public void setFileUrl(String FileUrl) {
        this.FileUrl = FileUrl;
    }

    public String getLessonName() {
        return LessonName;
    }

    public void setLessonName(String LessonName) {
        this.LessonName = LessonName;
    }

    public boolean isIsHot() {
        return IsHot;
    }

    public void setIsHot(boolean IsHot) {
        this.IsHot = IsHot;
    }

    public String getSchoolName() {
        return SchoolName;
    }

    public void setSchoolName(String SchoolName) {
        this.SchoolName = SchoolName;
    }

    public String getProviderName() {
        return ProviderName;
    }

    public void setProviderName(String ProviderName) {
        this.ProviderName = ProviderName;
    }

    public String getTime() {
        return Time;
    }

    public void setTime(String Time) {
        this.Time = Time;
    }

    public int getViewNum() {
        return ViewNum;
    }

    public void setViewNum(int ViewNum) {
        this.ViewNum = ViewNum;
    }

    public String getCheckintime() {
        return Checkintime;
    }

    public void setCheckintime(String Checkintime) {
        this.Checkintime = Checkintime;
    }

    /**
     * Named isSelf and setSelf rather than isIsSelf, so bean-style introspection exposes this flag
     * as a property called self while the field stays IsSelf. A mapper that binds by field name
     * still uses IsSelf.
     */
    public boolean isSelf() {
        return IsSelf;
    }

    public void setSelf(boolean Self) {
        this.IsSelf = Self;
    }
}

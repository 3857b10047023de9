/*
 * Holds the details of one live lesson as strings, one int count and one boolean. Every field has
 * a getter and setter with no checks or conversions. Times and URLs are kept as raw strings, and
 * any field not set stays null, 0 or false.
 */
package com.talvolor.goodreadingteacher.entity;

public class LiveDetailEntity {

    /**
     * LessonId : 74eb2cbb-f249-4900-9314-a2002a3b7ecd
     * ReservationNum : 234
     * StartTime : 2018-04-11 07:52:55
     * IsReservation : false
     * LessonName : 伟大的梦想-- 美国例子看我们该如何是好
     * Introduction :
     Live Streaming provides the following features:
     •Stream in RTMP or RTSP
     •Provides interface in Native/Web/Wechat/Weibo

     */

    private String LessonId;
    /**
     * Checkintime, PhotoUrl, TeacherName and ShareUrl are not among the sample keys above, so each
     * stays null unless set.
     */
    private String Checkintime;
    private String PhotoUrl;
    /**
     * An int count with no bounds check. It reads 0 when not set.
     */
    private int ReservationNum;
    /**
     * Kept as text in the format shown in the sample. Callers must parse it to compare times.
     */
    private String StartTime;
    /**
     * Defaults to false, so an unset object reads as not reserved.
     */
    private boolean IsReservation;
    private String LessonName;
    private String TeacherName;
    private String Introduction;
    private String ShareUrl;


    public String getShareUrl() {
        return ShareUrl;
    }

    public void setShareUrl(String shareUrl) {
        ShareUrl = shareUrl;
    }

    public String getCheckintime() {
        return Checkintime;
    }

    public void setCheckintime(String checkintime) {
        Checkintime = checkintime;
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

    public int getReservationNum() {
        return ReservationNum;
    }

    public void setReservationNum(int ReservationNum) {
        this.ReservationNum = ReservationNum;
    }

    public String getStartTime() {
        return StartTime;
    }

    public void setStartTime(String StartTime) {
        this.StartTime = StartTime;
    }

    /**
     * Keeps the field's Is prefix in the getter name, giving isIsReservation.
     */
    public boolean isIsReservation() {
        return IsReservation;
    }

    public void setIsReservation(boolean IsReservation) {
        this.IsReservation = IsReservation;
    }

    public String getLessonName() {
        return LessonName;
    }

    public void setLessonName(String LessonName) {
        this.LessonName = LessonName;
    }

    public String getTeacherName() {
        return TeacherName;
    }

    public void setTeacherName(String TeacherName) {
        this.TeacherName = TeacherName;
    }

    public String getIntroduction() {
        return Introduction;
    }

    public void setIntroduction(String Introduction) {
        this.Introduction = Introduction;
    }
}

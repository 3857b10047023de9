/*
 * Holds one live lesson summary: ids, a photo URL, a name, a start time string, two counts and
 * four flags. Each field has a plain getter and setter. LiveLessonListEntity uses this class as
 * its list element type.
 */
package com.talvolor.goodreadingteacher.entity;

public class LiveRecommendsEntity {

    /**
     * LessonId : 74eb2cbb-f249-4900-9314-a2002a3b7ecd
     * LessonName : 伟大的梦想-- 美国例子看我们该如何是好
     * IsFree : true
     * IsLiving : true
     * JoinNum : 136
     * ReservationNum : 432
     * StartTime : 2018-03-07 19:46:32
     * IsReservation : true
     * IsSelf :true
     * CourseId : abc
     */
    private String CourseId;
    private String LessonId;
    private String PhotoUrl;
    private String LessonName;
    /**
     * IsFree, IsLiving, IsReservation and IsSelf are independent booleans that default to false.
     * Nothing here keeps them consistent with StartTime.
     */
    private boolean IsFree;
    private boolean IsLiving;
    /**
     * JoinNum and ReservationNum are separate int counters with no range check. Both read 0 when
     * unset.
     */
    private int JoinNum;
    private int ReservationNum;
    /**
     * Kept as raw text in the sample's format and never parsed here.
     */
    private String StartTime;
    private boolean IsReservation;
    private boolean IsSelf;

    /**
     * Uses isSelf and setSelf without the Is prefix, unlike isIsFree, isIsLiving and
     * isIsReservation below.
     */
    public boolean isSelf() {
        return IsSelf;
    }

    public void setSelf(boolean self) {
        IsSelf = self;
    }

    public String getCourseId() {
        return CourseId;
    }

    public void setCourseId(String courseId) {
        CourseId = courseId;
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

    public String getLessonName() {
        return LessonName;
    }

    public void setLessonName(String LessonName) {
        this.LessonName = LessonName;
    }

    public boolean isIsFree() {
        return IsFree;
    }

    public void setIsFree(boolean IsFree) {
        this.IsFree = IsFree;
    }

    public boolean isIsLiving() {
        return IsLiving;
    }

    public void setIsLiving(boolean IsLiving) {
        this.IsLiving = IsLiving;
    }

    public int getJoinNum() {
        return JoinNum;
    }

    public void setJoinNum(int JoinNum) {
        this.JoinNum = JoinNum;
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

    public boolean isIsReservation() {
        return IsReservation;
    }

    public void setIsReservation(boolean IsReservation) {
        this.IsReservation = IsReservation;
    }
}

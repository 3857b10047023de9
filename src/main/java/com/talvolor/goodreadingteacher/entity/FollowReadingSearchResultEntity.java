/*
 * Holds a search result with the same five top-level fields as FollowReadingIndexEntity: a
 * class-room flag and lists of live, video, voice and provider items built from package-level
 * entity types. Four nested beans copy those item shapes field by field, covering live lessons,
 * video and voice lessons, and providers. The top-level lists refer to the package-level types,
 * not to these beans. Nothing here computes or validates anything: ints default to 0, booleans to
 * false and references to null until they are set.
 */
package com.talvolor.goodreadingteacher.entity;

import java.util.List;

public class FollowReadingSearchResultEntity {

    /**
     * Defaults to false when the value is never set.
     */
    private boolean HaveClassRoom;
    private List<LiveRecommendsEntity> LiveRecommends;
    private List<VideoRecommendsEntity> VideoRecommends;
    /**
     * Like VideoRecommends, this uses VideoRecommendsEntity, so voice and video items share one
     * element shape.
     */
    private List<VideoRecommendsEntity> VoiceRecommends;
    private List<ProviderRecommendsEntity> ProviderRecommends;

    public boolean isHaveClassRoom() {
        return HaveClassRoom;
    }

    public void setHaveClassRoom(boolean haveClassRoom) {
        HaveClassRoom = haveClassRoom;
    }

    public List<LiveRecommendsEntity> getLiveRecommends() {
        return LiveRecommends;
    }

    public void setLiveRecommends(List<LiveRecommendsEntity> liveRecommends) {
        LiveRecommends = liveRecommends;
    }

    public List<VideoRecommendsEntity> getVideoRecommends() {
        return VideoRecommends;
    }

    public void setVideoRecommends(List<VideoRecommendsEntity> videoRecommends) {
        VideoRecommends = videoRecommends;
    }

    public List<VideoRecommendsEntity> getVoiceRecommends() {
        return VoiceRecommends;
    }

    public void setVoiceRecommends(List<VideoRecommendsEntity> voiceRecommends) {
        VoiceRecommends = voiceRecommends;
    }

    public List<ProviderRecommendsEntity> getProviderRecommends() {
        return ProviderRecommends;
    }

    public void setProviderRecommends(List<ProviderRecommendsEntity> providerRecommends) {
        ProviderRecommends = providerRecommends;
    }

    /**
     * One live lesson entry: ids, cover, name, and flags for self, free, living and reservation,
     * plus join and reservation counts and a start time string. The flags and counts are stored
     * independently of each other.
     */
    public static class LiveRecommendsBean {

        /**
         * Boolean fields with an Is prefix get accessors named isIsX and setIsX, for example
         * isIsSelf and setIsSelf.
         */
        private boolean IsSelf;
        private String CourseId;
        private String LessonId;
        private String PhotoUrl;
        private String LessonName;
        /**
         * IsFree carries no price here. A live entry only says whether it is free.
         */
        private boolean IsFree;
        private boolean IsLiving;
        /**
         * JoinNum and ReservationNum are separate counters, and nothing checks how they relate to
         * IsLiving or IsReservation.
         */
        private int JoinNum;
        private int ReservationNum;
        /**
         * StartTime is kept as a raw string and never parsed, so its format is whatever the setter
         * received.
         */
        private String StartTime;
        private boolean IsReservation;

        public boolean isIsSelf() {
            return IsSelf;
        }

        public void setIsSelf(boolean isSelf) {
            IsSelf = isSelf;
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

        public void setLessonId(String lessonId) {
            LessonId = lessonId;
        }

        public String getPhotoUrl() {
            return PhotoUrl;
        }

        public void setPhotoUrl(String photoUrl) {
            PhotoUrl = photoUrl;
        }

        public String getLessonName() {
            return LessonName;
        }

        public void setLessonName(String lessonName) {
            LessonName = lessonName;
        }

        public boolean isIsFree() {
            return IsFree;
        }

        public void setIsFree(boolean isFree) {
            IsFree = isFree;
        }

        public boolean isIsLiving() {
            return IsLiving;
        }

        public void setIsLiving(boolean isLiving) {
            IsLiving = isLiving;
        }

        public int getJoinNum() {
            return JoinNum;
        }

        public void setJoinNum(int joinNum) {
            JoinNum = joinNum;
        }

        public int getReservationNum() {
            return ReservationNum;
        }

        public void setReservationNum(int reservationNum) {
            ReservationNum = reservationNum;
        }

        public String getStartTime() {
            return StartTime;
        }

        public void setStartTime(String startTime) {
            StartTime = startTime;
        }

        public boolean isIsReservation() {
            return IsReservation;
        }

        public void setIsReservation(boolean isReservation) {
            IsReservation = isReservation;
        }
    }

    /**
     * One recorded lesson entry. It adds a file url, a hot flag, school and provider names, a time
     * string, a view count and a check-in time to the shared id, photo, name and free fields.
     */
    public static class VideoRecommendsBean {

        private boolean IsSelf;
        private String CourseId;
        private String LessonId;
        private String PhotoUrl;
        /**
         * PhotoUrl and FileUrl are separate strings, and neither is checked for being present or
         * well formed.
         */
        private String FileUrl;
        private String LessonName;
        private boolean IsFree;
        private boolean IsHot;
        private String SchoolName;
        private String ProviderName;
        /**
         * Time and Checkintime are both plain strings with no parsing or ordering applied.
         */
        private String Time;
        private int ViewNum;
        private String Checkintime;

        public boolean isIsSelf() {
            return IsSelf;
        }

        public void setIsSelf(boolean isSelf) {
            IsSelf = isSelf;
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

        public void setLessonId(String lessonId) {
            LessonId = lessonId;
        }

        public String getPhotoUrl() {
            return PhotoUrl;
        }

        public void setPhotoUrl(String photoUrl) {
            PhotoUrl = photoUrl;
        }

        public String getFileUrl() {
            return FileUrl;
        }

        public void setFileUrl(String fileUrl) {
            FileUrl = fileUrl;
        }

        public String getLessonName() {
            return LessonName;
        }

        public void setLessonName(String lessonName) {
            LessonName = lessonName;
        }

        public boolean isIsFree() {
            return IsFree;
        }

        public void setIsFree(boolean isFree) {
            IsFree = isFree;
        }

        public boolean isIsHot() {
            return IsHot;
        }

        public void setIsHot(boolean isHot) {
            IsHot = isHot;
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

        public String getTime() {
            return Time;
        }

        public void setTime(String time) {
            Time = time;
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

    /**
     * Has exactly the same thirteen fields and accessors as VideoRecommendsBean, so an item can be
     * copied from one to the other one field at a time.
     */
    public static class VoiceRecommendsBean {

        /**
         * The same Is-prefix accessor naming applies here: isIsSelf, isIsFree and isIsHot.
         */
        private boolean IsSelf;
        private String CourseId;
        private String LessonId;
        private String PhotoUrl;
        private String FileUrl;
        private String LessonName;
        private boolean IsFree;
        private boolean IsHot;
        private String SchoolName;
        private String ProviderName;
        private String Time;
        private int ViewNum;
        private String Checkintime;

        public boolean isIsSelf() {
            return IsSelf;
        }

        public void setIsSelf(boolean isSelf) {
            IsSelf = isSelf;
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

        public void setLessonId(String lessonId) {
            LessonId = lessonId;
        }

        public String getPhotoUrl() {
            return PhotoUrl;
        }

        public void setPhotoUrl(String photoUrl) {
            PhotoUrl = photoUrl;
        }

        public String getFileUrl() {
            return FileUrl;
        }

        public void setFileUrl(String fileUrl) {
            FileUrl = fileUrl;
        }

        public String getLessonName() {
            return LessonName;
        }

        public void setLessonName(String lessonName) {
            LessonName = lessonName;
        }

        public boolean isIsFree() {
            return IsFree;
        }

        public void setIsFree(boolean isFree) {
            IsFree = isFree;
        }

        public boolean isIsHot() {
            return IsHot;
        }

        public void setIsHot(boolean isHot) {
            IsHot = isHot;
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

        public String getTime() {
            return Time;
        }

        public void setTime(String time) {
            Time = time;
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

    /**
     * One provider entry, with the same fields as StarTeachersBean in
     * FollowReadingListStarTeachersEntity: logo, ids and names, price and free flag, lesson and
     * view counts, and a check-in time.
     */
    public static class ProviderRecommendsBean {

        private String ProviderId;
        private String CourseName;
        /**
         * IsFree and CoursePrice are stored independently. For example, IsFree true with
         * CoursePrice 30 is accepted as is, and any rule about which one wins is up to the caller.
         */
        private boolean IsFree;
        private int CoursePrice;
        private String SchoolName;
        private String ProviderName;
        private int LessonNum;
        private int ViewNum;
        private String Checkintime;
        /**
         * Logo is the only field here whose accessors come before the others. This order only
         * affects how the class reads, not how it behaves.
         */
        private String Logo;

        public String getLogo() {
            return Logo;
        }

        public void setLogo(String logo) {
            Logo = logo;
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

        /**
         * Like every other Checkintime in these entities, it is an unparsed string that reads as
         * null until it is set.
         */
        public String getCheckintime() {
            return Checkintime;
        }

        public void setCheckintime(String checkintime) {
            Checkintime = checkintime;
        }
    }
}

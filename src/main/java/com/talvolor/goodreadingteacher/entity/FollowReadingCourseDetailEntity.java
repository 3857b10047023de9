/*
 * Models a follow-reading course detail: scalar course and provider fields, share and ownership
 * flags, view and favourite counts, and four lists holding watch statistics, popular lessons, live
 * lessons and the course's own LessonsBean entries. Three of those lists reuse element types
 * declared in other entity classes (TeacherHomeEntity.DaysBean,
 * FollowReadingMyClassStatisticsEntity.PopularLessonListBean and LiveRecommendsEntity), so this
 * class changes shape along with them. Accessors read or store fields directly, with no copying,
 * defaults or null checks.
 */
package com.talvolor.goodreadingteacher.entity;

import java.util.List;

public class FollowReadingCourseDetailEntity {

    /**
     * The accessors for IsShowShare and IsSelf drop the Is prefix (isShowShare, isSelf), while
     * IsFree and IsFavorite keep it (isIsFree, isIsFavorite); JavaBeans introspection therefore
     * sees properties named showShare and self beside isFree and isFavorite, which matters to
     * anything that binds by property name.
     */
    private boolean IsShowShare;
    private boolean IsSelf;
    private String CourseId;
    private String Name;
    private boolean IsFree;
    private String PhotoUrl;
    private String ProviderId;
    private String ProviderName;
    private String ProviderTitle;
    private String ProviderProfile;
    /**
     * ViewNum, FavoriteNum and LessonNum are ints that default to 0; LessonNum is stored apart
     * from Lessons, and nothing here keeps it equal to Lessons.size().
     */
    private int ViewNum;
    private int FavoriteNum;
    /**
     * Set independently of FavoriteNum, so toggling a favourite locally has to update both fields
     * for them to agree.
     */
    private boolean IsFavorite;
    private int LessonNum;
    private String Summary;
    /**
     * Its getter and setter sit after the list accessors, at the end of the outer class, rather
     * than beside the other scalars.
     */
    private String CourseShareUrl;

    /**
     * Each list is returned as the stored instance and reads null, not empty, until its setter is
     * called.
     */
    private List<TeacherHomeEntity.DaysBean> WatchCoursesStatistics;
    private List<FollowReadingMyClassStatisticsEntity.PopularLessonListBean> PopularLessonList;
    private List<LiveRecommendsEntity> LiveLessons;
    private List<LessonsBean> Lessons;

    public boolean isShowShare() {
        return IsShowShare;
    }

    public void setShowShare(boolean ShowShare) {
        IsShowShare = ShowShare;
    }

    public boolean isSelf() {
        return IsSelf;
    }

    public void setSelf(boolean Self) {
        IsSelf = Self;
    }

    public String getCourseId() {
        return CourseId;
    }

    public void setCourseId(String CourseId) {
        this.CourseId = CourseId;
    }

    public String getName() {
        return Name;
    }

    public void setName(String Name) {
        this.Name = Name;
    }

    public boolean isIsFree() {
        return IsFree;
    }

    public void setIsFree(boolean IsFree) {
        this.IsFree = IsFree;
    }

    public String getPhotoUrl() {
        return PhotoUrl;
    }

    public void setPhotoUrl(String PhotoUrl) {
        this.PhotoUrl = PhotoUrl;
    }

    public String getProviderId() {
        return ProviderId;
    }

    public void setProviderId(String ProviderId) {
        this.ProviderId = ProviderId;
    }

    public String getProviderName() {
        return ProviderName;
    }

    public void setProviderName(String ProviderName) {
        this.ProviderName = ProviderName;
    }

    public String getProviderTitle() {
        return ProviderTitle;
    }

    public void setProviderTitle(String ProviderTitle) {
        this.ProviderTitle = ProviderTitle;
    }

    public String getProviderProfile() {
        return ProviderProfile;
    }

    public void setProviderProfile(String ProviderProfile) {
        this.ProviderProfile = ProviderProfile;
    }

    public int getViewNum() {
        return ViewNum;
    }

    public void setViewNum(int ViewNum) {
        this.ViewNum = ViewNum;
    }

    public int getFavoriteNum() {
        return FavoriteNum;
    }

    public void setFavoriteNum(int FavoriteNum) {
        this.FavoriteNum = FavoriteNum;
    }

    public boolean isIsFavorite() {
        return IsFavorite;
    }

    public void setIsFavorite(boolean IsFavorite) {
        this.IsFavorite = IsFavorite;
    }

    public int getLessonNum() {
        return LessonNum;
    }

    public void setLessonNum(int LessonNum) {
        this.LessonNum = LessonNum;
    }

    public String getSummary() {
        return Summary;
    }

    public void setSummary(String Summary) {
        this.Summary = Summary;
    }

    public List<TeacherHomeEntity.DaysBean> getWatchCoursesStatistics() {
        return WatchCoursesStatistics;
    }

    public void setWatchCoursesStatistics(List<TeacherHomeEntity.DaysBean> WatchCoursesStatistics) {
        this.WatchCoursesStatistics = WatchCoursesStatistics;
    }

    public List<FollowReadingMyClassStatisticsEntity.PopularLessonListBean> getPopularLessonList() {
        return PopularLessonList;
    }

    public void setPopularLessonList(List<FollowReadingMyClassStatisticsEntity.PopularLessonListBean> PopularLessonList) {
        this.PopularLessonList = PopularLessonList;
    }

    public List<LiveRecommendsEntity> getLiveLessons() {
        return LiveLessons;
    }

    public void setLiveLessons(List<LiveRecommendsEntity> LiveLessons) {
        this.LiveLessons = LiveLessons;
    }

    public List<LessonsBean> getLessons() {
        return Lessons;
    }

    public void setLessons(List<LessonsBean> Lessons) {
        this.Lessons = Lessons;
    }

    public String getCourseShareUrl() {
        return CourseShareUrl;
    }

    public void setCourseShareUrl(String courseShareUrl) {
        CourseShareUrl = courseShareUrl;
    }


    /**
     * One lesson of the course, combining server-style capitalised fields with a lowercase
     * isChecked flag that accessors treat as ordinary state.
     */
    public static class LessonsBean {

        private String LessonId;
        private String LessonName;
        private String Checkintime;
        private String Time;
        /**
         * Progress and Type are plain ints with no range check and read 0 when unset.
         */
        private int Progress;
        private int Type;
        /**
         * IsCurrent uses isIsCurrent/setIsCurrent, while isChecked uses isChecked/setChecked. The
         * two flags are stored per lesson, so setting one lesson current or checked changes no
         * other lesson, and a caller that wants a single current or checked lesson has to clear
         * the rest itself.
         */
        private boolean IsCurrent;
        /**
         * The only field here starting with a lowercase letter; it defaults to false until
         * setChecked is called.
         */
        private boolean isChecked;
        private String FileUrl;
        private String PhotoUrl;

        public String getLessonId() {
            return LessonId;
        }

        public void setLessonId(String LessonId) {
            this.LessonId = LessonId;
        }

        public String getLessonName() {
            return LessonName;
        }

        public void setLessonName(String LessonName) {
            this.LessonName = LessonName;
        }

        public String getCheckintime() {
            return Checkintime;
        }

        public void setCheckintime(String Checkintime) {
            this.Checkintime = Checkintime;
        }

        public String getTime() {
            return Time;
        }

        public void setTime(String Time) {
            this.Time = Time;
        }

        public int getProgress() {
            return Progress;
        }

        public void setProgress(int Progress) {
            this.Progress = Progress;
        }

        public int getType() {
            return Type;
        }

        public void setType(int Type) {
            this.Type = Type;
        }

        public boolean isIsCurrent() {
            return IsCurrent;
        }

        public void setIsCurrent(boolean IsCurrent) {
            this.IsCurrent = IsCurrent;
        }

        public boolean isChecked() {
            return isChecked;
        }

        public void setChecked(boolean checked) {
            isChecked = checked;
        }

        public String getFileUrl() {
            return FileUrl;
        }

        public void setFileUrl(String fileUrl) {
            FileUrl = fileUrl;
        }

        public String getPhotoUrl() {
            return PhotoUrl;
        }

        public void setPhotoUrl(String photoUrl) {
            PhotoUrl = photoUrl;
        }
    }
}

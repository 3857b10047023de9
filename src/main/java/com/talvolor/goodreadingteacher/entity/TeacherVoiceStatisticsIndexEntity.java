/*
 * Groups the figures behind a teacher's voice overview. These are four counters covering today,
 * yesterday and the total; one object of three voice-type ratios; a weekly list of per-student
 * voice counts; and a weekly list of playable voice entries. Each playable entry also carries a
 * local isChecked flag that no other field touches. Accessors read and write single fields without
 * checks, so lists and the ratio object stay null, numbers 0 and flags false until set.
 */
package com.talvolor.goodreadingteacher.entity;

import java.util.List;

/**
 * 教师版声音首页统计
 */
public class TeacherVoiceStatisticsIndexEntity {

    /**
     * The counters are ints set as supplied, and none is computed from the week lists.
     * TotalVoicePlayNum therefore need not equal the sum of PlayNum over WeekVoicePlayInfoList.
     */
    private int TodayVoiceNum;
    private int TodayBookVoiceNum;
    private int YesterdayVoicePlayNum;
    private int TotalVoicePlayNum;
    /**
     * Null until set, so read its ratios only after a null check.
     */
    private WeekStudentVoiceTypeInfoBean WeekStudentVoiceTypeInfo;
    private List<WeekStudentVoiceListBean> WeekStudentVoiceList;
    private List<WeekVoicePlayInfoListBean> WeekVoicePlayInfoList;

    public int getTodayVoiceNum() {
        return TodayVoiceNum;
    }

    public void setTodayVoiceNum(int TodayVoiceNum) {
        this.TodayVoiceNum = TodayVoiceNum;
    }

    public int getTodayBookVoiceNum() {
        return TodayBookVoiceNum;
    }

    public void setTodayBookVoiceNum(int TodayBookVoiceNum) {
        this.TodayBookVoiceNum = TodayBookVoiceNum;
    }

    public int getYesterdayVoicePlayNum() {
        return YesterdayVoicePlayNum;
    }

    public void setYesterdayVoicePlayNum(int YesterdayVoicePlayNum) {
        this.YesterdayVoicePlayNum = YesterdayVoicePlayNum;
    }

    public int getTotalVoicePlayNum() {
        return TotalVoicePlayNum;
    }

    public void setTotalVoicePlayNum(int TotalVoicePlayNum) {
        this.TotalVoicePlayNum = TotalVoicePlayNum;
    }

    public WeekStudentVoiceTypeInfoBean getWeekStudentVoiceTypeInfo() {
        return WeekStudentVoiceTypeInfo;
    }

    public void setWeekStudentVoiceTypeInfo(WeekStudentVoiceTypeInfoBean WeekStudentVoiceTypeInfo) {
        this.WeekStudentVoiceTypeInfo = WeekStudentVoiceTypeInfo;
    }

    public List<WeekStudentVoiceListBean> getWeekStudentVoiceList() {
        return WeekStudentVoiceList;
    }

    public void setWeekStudentVoiceList(List<WeekStudentVoiceListBean> WeekStudentVoiceList) {
        this.WeekStudentVoiceList = WeekStudentVoiceList;
    }

    public List<WeekVoicePlayInfoListBean> getWeekVoicePlayInfoList() {
        return WeekVoicePlayInfoList;
    }

    public void setWeekVoicePlayInfoList(List<WeekVoicePlayInfoListBean> WeekVoicePlayInfoList) {
        this.WeekVoicePlayInfoList = WeekVoicePlayInfoList;
    }


    /**
     * The three ratios are held as ints, so fractional shares cannot be stored. Nothing checks
     * that they add up to any total or stay within a range.
     */
    public static class WeekStudentVoiceTypeInfoBean {
        /**
         * BookVoiceRatio : 0
         * StoryVoiceRatio : 0
         * AnnouncerVoiceRatio : 0
         */

        private int BookVoiceRatio;
        private int StoryVoiceRatio;
        private int AnnouncerVoiceRatio;

        public int getBookVoiceRatio() {
            return BookVoiceRatio;
        }

        public void setBookVoiceRatio(int BookVoiceRatio) {
            this.BookVoiceRatio = BookVoiceRatio;
        }

        public int getStoryVoiceRatio() {
            return StoryVoiceRatio;
        }

        public void setStoryVoiceRatio(int StoryVoiceRatio) {
            this.StoryVoiceRatio = StoryVoiceRatio;
        }

        public int getAnnouncerVoiceRatio() {
            return AnnouncerVoiceRatio;
        }

        public void setAnnouncerVoiceRatio(int AnnouncerVoiceRatio) {
            this.AnnouncerVoiceRatio = AnnouncerVoiceRatio;
        }
    }

    /**
     * One student's weekly voice count, with avatar and name. StudentVoiceNum reads 0 when unset.
     */
    public static class WeekStudentVoiceListBean {
        /**
         * StudentVoiceNum : 0
         * Avatar :
         * Name :
         */

        private int StudentVoiceNum;
        private String Avatar;
        private String Name;

        public int getStudentVoiceNum() {
            return StudentVoiceNum;
        }

        public void setStudentVoiceNum(int StudentVoiceNum) {
            this.StudentVoiceNum = StudentVoiceNum;
        }

        public String getName() {
            return Name;
        }

        public void setName(String Name) {
            this.Name = Name;
        }

        public String getAvatar() {
            return Avatar;
        }

        public void setAvatar(String Avatar) {
            this.Avatar = Avatar;
        }
    }

    /**
     * One playable voice entry. AudioShareUrl, Photos and isChecked are declared further down
     * among the accessors, which Java allows without any change in behavior.
     */
    public static class WeekVoicePlayInfoListBean {
        private String Avatar;
        private String Name;
        private String Title;
        /**
         * LikeNum, PlayNum and MoonNum are independent ints with no range check. IsLike is not
         * tied to LikeNum, so a true flag alongside LikeNum 0 is accepted.
         */
        private int LikeNum;
        private int PlayNum;
        private int MoonNum;
        private String StudentVoiceUrl;
        /**
         * Minutes and Checkintime are strings, so any duration arithmetic or time ordering has to
         * parse them first.
         */
        private String Minutes;
        private String Checkintime;
        private String StudentVoiceId;
        private boolean IsLike;

        public String getName() {
            return Name;
        }

        public void setName(String name) {
            Name = name;
        }

        public String getAvatar() {
            return Avatar;
        }

        public void setAvatar(String Avatar) {
            this.Avatar = Avatar;
        }

        public String getTitle() {
            return Title;
        }

        public void setTitle(String Title) {
            this.Title = Title;
        }

        public int getLikeNum() {
            return LikeNum;
        }

        public void setLikeNum(int LikeNum) {
            this.LikeNum = LikeNum;
        }

        public int getMoonNum() {
            return MoonNum;
        }

        public void setMoonNum(int MoonNum) {
            this.MoonNum = MoonNum;
        }

        public int getPlayNum() {
            return PlayNum;
        }

        public void setPlayNum(int PlayNum) {
            this.PlayNum = PlayNum;
        }

        public String getCheckintime() {
            return Checkintime;
        }

        public void setCheckintime(String Checkintime) {
            this.Checkintime = Checkintime;
        }

        public String getMinutes() {
            return Minutes;
        }

        public void setMinutes(String Minutes) {
            this.Minutes = Minutes;
        }

        public String getStudentVoiceUrl() {
            return StudentVoiceUrl;
        }

        public void setStudentVoiceUrl(String StudentVoiceUrl) {
            this.StudentVoiceUrl = StudentVoiceUrl;
        }

        public String getStudentVoiceId() {
            return StudentVoiceId;
        }

        public void setStudentVoiceId(String StudentVoiceId) {
            this.StudentVoiceId = StudentVoiceId;
        }

        public boolean isIsLike() {
            return IsLike;
        }

        public void setIsLike(boolean IsLike) {
            this.IsLike = IsLike;
        }

        private String AudioShareUrl;

        public String getAudioShareUrl() {
            return AudioShareUrl;
        }

        public void setAudioShareUrl(String audioShareUrl) {
            AudioShareUrl = audioShareUrl;
        }

        /**
         * Uses the same StoryIndexEntity PhotosBean element type as VoicesBean in
         * TeacherVoiceByYouLikeEntity, so photo handling code can serve both.
         */
        private List<StoryIndexEntity.StoryListBean.StoriesBean.PhotosBean> Photos;

        public List<StoryIndexEntity.StoryListBean.StoriesBean.PhotosBean> getPhotos() {
            return Photos;
        }

        public void setPhotos(List<StoryIndexEntity.StoryListBean.StoriesBean.PhotosBean> photos) {
            Photos = photos;
        }

        /**
         * Unlike the other fields, this one is lowercase and defaults to false. Each entry holds
         * its own flag, and nothing here clears it on other entries, so the caller must keep only
         * one entry checked.
         */
        private boolean isChecked;//当前页面的播放状态

        public boolean isChecked() {
            return isChecked;
        }

        public void setChecked(boolean checked) {
            isChecked = checked;
        }
    }
}

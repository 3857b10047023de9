/*
 * Carries the detail of one recommended book: display text, three whole-number reading counts, a
 * recommendation flag and a list of per-member reading activity records. Every accessor only reads
 * or writes its own field, with no checks or conversion, so any value set, including null or zero,
 * comes back unchanged. Fields that are never set keep Java defaults: null for the strings and the
 * list, 0 for the ints, and false for the flag.
 */
package com.talvolor.goodreadingteacher.entity;

import java.util.List;

public class RecommendBookDetailEntity {

    private String IconUrl;
    private String Title;
    private String Author;
    private String Publisher;
    /**
     * Held as an int, so a ratio can only be stored as a whole number, and any fraction is not
     * kept here.
     */
    private int ClassReadRatio;
    private int TodayUnreadNum;
    private int TodayReadNum;
    /**
     * Its accessors are isGoodReadingRecommend and setGoodReadingRecommend, which drop the Is
     * prefix that the field name carries.
     */
    private boolean IsGoodReadingRecommend;

    /**
     * Stays null until setReadingActivities is called. The getter returns that same list object,
     * so changes made through it are seen by this entity.
     */
    private List<ReadingActivitiesBean> ReadingActivities;

    public String getIconUrl() {
        return IconUrl;
    }

    public void setIconUrl(String IconUrl) {
        this.IconUrl = IconUrl;
    }

    public String getTitle() {
        return Title;
    }

    public void setTitle(String Title) {
        this.Title = Title;
    }

    public String getAuthor() {
        return Author;
    }

    public void setAuthor(String Author) {
        this.Author = Author;
    }

    public String getPublisher() {
        return Publisher;
    }

    public void setPublisher(String Publisher) {
        this.Publisher = Publisher;
    }

    public int getClassReadRatio() {
        return ClassReadRatio;
    }

    public void setClassReadRatio(int ClassReadRatio) {
        this.ClassReadRatio = ClassReadRatio;
    }

    public List<ReadingActivitiesBean> getReadingActivities() {
        return ReadingActivities;
    }

    public void setReadingActivities(List<ReadingActivitiesBean> ReadingActivities) {
        this.ReadingActivities = ReadingActivities;
    }

    public int getTodayUnreadNum() {
        return TodayUnreadNum;
    }

    public void setTodayUnreadNum(int TodayUnreadNum) {
        this.TodayUnreadNum = TodayUnreadNum;
    }

    public int getTodayReadNum() {
        return TodayReadNum;
    }

    public void setTodayReadNum(int TodayReadNum) {
        this.TodayReadNum = TodayReadNum;
    }

    public boolean isGoodReadingRecommend() {
        return IsGoodReadingRecommend;
    }

    public void setGoodReadingRecommend(boolean GoodReadingRecommend) {
        IsGoodReadingRecommend = GoodReadingRecommend;
    }

    /**
     * One member's reading record within the book detail. Like the outer class, it only stores
     * values: Progress, NotesNum and ReadTimes are ints, and CheckinTime is kept as an unparsed
     * string.
     */
    public static class ReadingActivitiesBean {
        private String Avatar;
        private String MemberId;
        private String Name;
        private int Progress;
        private int NotesNum;
        private String CheckinTime;
        private int ReadTimes;

        public String getAvatar() {
            return Avatar;
        }

        public void setAvatar(String Avatar) {
            this.Avatar = Avatar;
        }

        public String getMemberId() {
            return MemberId;
        }

        public void setMemberId(String MemberId) {
            this.MemberId = MemberId;
        }

        public String getName() {
            return Name;
        }

        public void setName(String Name) {
            this.Name = Name;
        }

        public int getProgress() {
            return Progress;
        }

        public void setProgress(int Progress) {
            this.Progress = Progress;
        }

        public int getNotesNum() {
            return NotesNum;
        }

        public void setNotesNum(int NotesNum) {
            this.NotesNum = NotesNum;
        }

        public String getCheckinTime() {
            return CheckinTime;
        }

        public void setCheckinTime(String CheckinTime) {
            this.CheckinTime = CheckinTime;
        }

        public int getReadTimes() {
            return ReadTimes;
        }

        public void setReadTimes(int ReadTimes) {
            this.ReadTimes = ReadTimes;
        }
    }
}

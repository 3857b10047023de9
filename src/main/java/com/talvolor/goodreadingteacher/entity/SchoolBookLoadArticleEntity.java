/*
 * Gathers what one school-book article needs into a single object: its id, cover, title, book
 * name, default duration and default audio URL, plus three lists of recordings and students. Two
 * of those lists reuse bean types declared in other entity classes, so changes to those types
 * reach this object too. Every accessor is a direct field read or write with no checks, and unset
 * fields stay null.
 */
package com.talvolor.goodreadingteacher.entity;

import java.util.List;

public class SchoolBookLoadArticleEntity {

    private String ArticleId;
    private String IconUrl;
    private String Title;
    private String BookName;
    /**
     * The duration is kept as a string, not a number, so any arithmetic needs parsing by the
     * caller.
     */
    private String DefaultMinutes;
    private String DefaultVoiceUrl;
    /**
     * Student recordings share the VoicesBean type of SchoolbookListRecentVoiceEntity, so one item
     * type serves both classes.
     */
    private List<SchoolbookListRecentVoiceEntity.VoicesBean> StudentVoices;
    /**
     * Entries held under UnReadStudents reuse the TodayStudentsBean type from
     * TeacherTodayStatisticsEntity.
     */
    private List<TeacherTodayStatisticsEntity.TodayStudentsBean> UnReadStudents;
    /**
     * Uses the nested TeacherVoicesBean declared below, and stays null until setTeacherVoices is
     * called.
     */
    private List<TeacherVoicesBean> TeacherVoices;

    public String getArticleId() {
        return ArticleId;
    }

    public void setArticleId(String ArticleId) {
        this.ArticleId = ArticleId;
    }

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

    public String getBookName() {
        return BookName;
    }

    public void setBookName(String BookName) {
        this.BookName = BookName;
    }

    public String getDefaultMinutes() {
        return DefaultMinutes;
    }

    public void setDefaultMinutes(String DefaultMinutes) {
        this.DefaultMinutes = DefaultMinutes;
    }

    public String getDefaultVoiceUrl() {
        return DefaultVoiceUrl;
    }

    public void setDefaultVoiceUrl(String DefaultVoiceUrl) {
        this.DefaultVoiceUrl = DefaultVoiceUrl;
    }

    public List<SchoolbookListRecentVoiceEntity.VoicesBean> getStudentVoices() {
        return StudentVoices;
    }

    public void setStudentVoices(List<SchoolbookListRecentVoiceEntity.VoicesBean> StudentVoices) {
        this.StudentVoices = StudentVoices;
    }

    public List<TeacherTodayStatisticsEntity.TodayStudentsBean> getUnReadStudents() {
        return UnReadStudents;
    }

    public void setUnReadStudents(List<TeacherTodayStatisticsEntity.TodayStudentsBean> UnReadStudents) {
        this.UnReadStudents = UnReadStudents;
    }

    public List<TeacherVoicesBean> getTeacherVoices() {
        return TeacherVoices;
    }

    public void setTeacherVoices(List<TeacherVoicesBean> TeacherVoices) {
        this.TeacherVoices = TeacherVoices;
    }

    /**
     * One teacher recording with ids, display data, audio and video URLs, a share URL and two
     * flags. Every field is a string apart from the two booleans, which default to false.
     */
    public static class TeacherVoicesBean {
        private String TeacherVoiceId;
        private String TeacherVoiceUrl;
        private String TeacherId;
        private String Name;
        private String Avatar;
        /**
         * Kept as a string with no date parsing. The accessors follow its exact spelling:
         * getCheckintime and setCheckintime.
         */
        private String Checkintime;
        /**
         * Minutes is a string here too, just as DefaultMinutes is on the outer class.
         */
        private String Minutes;
        private String TeacherVideoUrl;
        private boolean IsSelf;
        private String AudioShareUrl;
        private boolean IsTeacherVoice;

        public String getTeacherId() {
            return TeacherId;
        }

        public void setTeacherId(String TeacherId) {
            this.TeacherId = TeacherId;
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

        public String getTeacherVoiceId() {
            return TeacherVoiceId;
        }

        public void setTeacherVoiceId(String TeacherVoiceId) {
            this.TeacherVoiceId = TeacherVoiceId;
        }

        public String getTeacherVideoUrl() {
            return TeacherVideoUrl;
        }

        public void setTeacherVideoUrl(String TeacherVideoUrl) {
            this.TeacherVideoUrl = TeacherVideoUrl;
        }

        public String getTeacherVoiceUrl() {
            return TeacherVoiceUrl;
        }

        public void setTeacherVoiceUrl(String TeacherVoiceUrl) {
            this.TeacherVoiceUrl = TeacherVoiceUrl;
        }

        /**
         * The boolean accessors for IsSelf keep the Is prefix, giving isIsSelf and setIsSelf.
         */
        public boolean isIsSelf() {
            return IsSelf;
        }

        public void setIsSelf(boolean IsSelf) {
            this.IsSelf = IsSelf;
        }

        public String getAudioShareUrl() {
            return AudioShareUrl;
        }

        public void setAudioShareUrl(String AudioShareUrl) {
            this.AudioShareUrl = AudioShareUrl;
        }

        /**
         * Unlike IsSelf, these accessors drop the prefix: isTeacherVoice and setTeacherVoice both
         * work on IsTeacherVoice.
         */
        public boolean isTeacherVoice() {
            return IsTeacherVoice;
        }

        public void setTeacherVoice(boolean teacherVoice) {
            IsTeacherVoice = teacherVoice;
        }
    }
}

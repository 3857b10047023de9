/*
 * Holds a list of student voice recordings. Each VoicesBean carries ids, display text, like and
 * moon counts, a duration, audio and share URLs, a teacher-recommend flag and two lists of teacher
 * comment records. VoicesBean is also the student recording type in SchoolBookLoadArticleEntity,
 * so edits to it affect both classes. Accessors only read or write fields: unset references are
 * null, counts are 0 and flags are false.
 */
package com.talvolor.goodreadingteacher.entity;

import java.util.List;

public class SchoolbookListRecentVoiceEntity {

    /**
     * Null until setVoices is called. getVoices returns the stored list itself, so edits made
     * through it change this entity's contents.
     */
    private List<VoicesBean> Voices;

    public List<VoicesBean> getVoices() {
        return Voices;
    }

    public void setVoices(List<VoicesBean> Voices) {
        this.Voices = Voices;
    }

    /**
     * One student recording. It only stores values and holds no link back to the list that
     * contains it.
     */
    public static class VoicesBean {
        private String StudentVoiceId;
        private String Avatar;
        private String Name;
        private String Title;
        /**
         * LikeNum and MoonNum are plain ints with no bound checks, so any value set, even a
         * negative one, is kept.
         */
        private int LikeNum;
        private boolean IsLike;
        private boolean IsSelf;
        private int MoonNum;
        /**
         * Minutes, Checkintime and the URL fields are strings with no parsing or format check.
         */
        private String Minutes;
        private String Checkintime;
        private String StudentVoiceUrl;
        private String ArticleId;
        private String StudentId;
        private String BookCoverUrl;
        private String AudioShareUrl;
        private boolean IsTeacherRecommend;
        /**
         * TeacherComments and TeacherRecommends share the TeacherCommentsBean type nested in
         * DashboardNotesEntity.BooksBean.NotesBean, so both lists hold the same kind of item.
         */
        private List<DashboardNotesEntity.BooksBean.NotesBean.TeacherCommentsBean> TeacherComments;
        private List<DashboardNotesEntity.BooksBean.NotesBean.TeacherCommentsBean> TeacherRecommends;
        /**
         * Whether this voice is the one playing in the list; local state, false when built.
         */
        private boolean isCheck;

        /**
         * Getter for the play flag. It is named isCheck after the field, while the other flags in
         * this bean use isIs names such as isIsLike.
         */
        public boolean isCheck() {
            return isCheck;
        }

        public String getStudentVoiceId() {
            return StudentVoiceId;
        }

        public void setStudentVoiceId(String StudentVoiceId) {
            this.StudentVoiceId = StudentVoiceId;
        }

        public String getAvatar() {
            return Avatar;
        }

        public void setAvatar(String Avatar) {
            this.Avatar = Avatar;
        }

        public String getName() {
            return Name;
        }

        public void setName(String Name) {
            this.Name = Name;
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

        /**
         * These accessors keep the field's Is prefix, giving isIsLike and setIsLike. The same
         * holds for IsSelf and IsTeacherRecommend.
         */
        public boolean isIsLike() {
            return IsLike;
        }

        public void setIsLike(boolean IsLike) {
            this.IsLike = IsLike;
        }

        public boolean isIsSelf() {
            return IsSelf;
        }

        public void setIsSelf(boolean IsSelf) {
            this.IsSelf = IsSelf;
        }

        public int getMoonNum() {
            return MoonNum;
        }

        public void setMoonNum(int MoonNum) {
            this.MoonNum = MoonNum;
        }

        public String getMinutes() {
            return Minutes;
        }

        public void setMinutes(String Minutes) {
            this.Minutes = Minutes;
        }

        /**
         * Spelled Checkintime with a lower-case t, matching both the field and the teacher voice
         * bean in SchoolBookLoadArticleEntity.
         */
        public String getCheckintime() {
            return Checkintime;
        }

        public void setCheckintime(String Checkintime) {
            this.Checkintime = Checkintime;
        }

        public String getStudentVoiceUrl() {
            return StudentVoiceUrl;
        }

        public void setStudentVoiceUrl(String StudentVoiceUrl) {
            this.StudentVoiceUrl = StudentVoiceUrl;
        }

        public String getArticleId() {
            return ArticleId;
        }

        public void setArticleId(String ArticleId) {
            this.ArticleId = ArticleId;
        }

        public String getStudentId() {
            return StudentId;
        }

        public void setStudentId(String StudentId) {
            this.StudentId = StudentId;
        }

        public String getBookCoverUrl() {
            return BookCoverUrl;
        }

        public void setBookCoverUrl(String BookCoverUrl) {
            this.BookCoverUrl = BookCoverUrl;
        }

        public String getAudioShareUrl() {
            return AudioShareUrl;
        }

        public void setAudioShareUrl(String AudioShareUrl) {
            this.AudioShareUrl = AudioShareUrl;
        }

        public boolean isIsTeacherRecommend() {
            return IsTeacherRecommend;
        }

        public void setIsTeacherRecommend(boolean IsTeacherRecommend) {
            this.IsTeacherRecommend = IsTeacherRecommend;
        }

        /**
         * Returns the stored list itself, or null if setTeacherComments was never called.
         * getTeacherRecommends behaves the same way.
         */
        public List<DashboardNotesEntity.BooksBean.NotesBean.TeacherCommentsBean> getTeacherComments() {
            return TeacherComments;
        }

        public void setTeacherComments(List<DashboardNotesEntity.BooksBean.NotesBean.TeacherCommentsBean> TeacherComments) {
            this.TeacherComments = TeacherComments;
        }

        public List<DashboardNotesEntity.BooksBean.NotesBean.TeacherCommentsBean> getTeacherRecommends() {
            return TeacherRecommends;
        }

        public void setTeacherRecommends(List<DashboardNotesEntity.BooksBean.NotesBean.TeacherCommentsBean> TeacherRecommends) {
            this.TeacherRecommends = TeacherRecommends;
        }
    }
}

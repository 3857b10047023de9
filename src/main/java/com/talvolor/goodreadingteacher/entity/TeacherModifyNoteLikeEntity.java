/*
 * Carries a note's like flag, moon count and like count, plus a Comment typed as
 * DashboardNotesEntity's nested comment bean. The nested CommentBean is a separate type with its
 * own like flag, moon count, teacher name, content, recommend flag and check-in time. Nothing here
 * copies values between the two.
 */
package com.talvolor.goodreadingteacher.entity;

public class TeacherModifyNoteLikeEntity {

    private boolean IsLike;
    private int MoonNum;
    private int LikeNum;
    /**
     * Typed as DashboardNotesEntity's nested comment type rather than CommentBean, so that class's
     * fields are what getComment exposes.
     */
    private DashboardNotesEntity.BooksBean.NotesBean.TeacherCommentsBean Comment;

    /**
     * The isIsLike/setIsLike pair maps to the bean property isLike, and CommentBean follows the
     * same pattern.
     */
    public boolean isIsLike() {
        return IsLike;
    }

    public void setIsLike(boolean IsLike) {
        this.IsLike = IsLike;
    }

    public int getMoonNum() {
        return MoonNum;
    }

    public void setMoonNum(int MoonNum) {
        this.MoonNum = MoonNum;
    }

    public int getLikeNum() {
        return LikeNum;
    }

    public void setLikeNum(int LikeNum) {
        this.LikeNum = LikeNum;
    }

    public DashboardNotesEntity.BooksBean.NotesBean.TeacherCommentsBean getComment() {
        return Comment;
    }

    public void setComment(DashboardNotesEntity.BooksBean.NotesBean.TeacherCommentsBean Comment) {
        this.Comment = Comment;
    }

    public static class CommentBean {

        private String TeacherName;
        private boolean IsLike;
        private int MoonNum;
        private String Content;
        private boolean IsTeacherRecommend;
        /**
         * Held as text with no parsing, like the other time fields in these entities.
         */
        private String CheckinTime;

        public boolean isIsLike() {
            return IsLike;
        }

        public void setIsLike(boolean isLike) {
            IsLike = isLike;
        }

        public int getMoonNum() {
            return MoonNum;
        }

        public void setMoonNum(int moonNum) {
            MoonNum = moonNum;
        }

        public String getTeacherName() {
            return TeacherName;
        }

        public void setTeacherName(String teacherName) {
            TeacherName = teacherName;
        }

        public String getContent() {
            return Content;
        }

        public void setContent(String content) {
            Content = content;
        }

        public String getCheckinTime() {
            return CheckinTime;
        }

        public void setCheckinTime(String checkinTime) {
            CheckinTime = checkinTime;
        }

        public boolean isIsTeacherRecommend() {
            return IsTeacherRecommend;
        }

        public void setIsTeacherRecommend(boolean isTeacherRecommend) {
            IsTeacherRecommend = isTeacherRecommend;
        }
    }
}

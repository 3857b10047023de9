/*
 * Groups a liked flag, two int counters and one comment object whose type is declared in
 * DashboardNotesEntity. Each setter stores its argument unchanged, and nothing ties LikeNum or
 * MoonNum to IsLike.
 */
package com.talvolor.goodreadingteacher.entity;

public class TeacherNoteLikeEntity {
    private boolean IsLike;
    private int MoonNum;
    private int LikeNum;
    private DashboardNotesEntity.BooksBean.NotesBean.TeacherCommentsBean Comment;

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

    public int getLikeNum() {
        return LikeNum;
    }

    public void setLikeNum(int likeNum) {
        LikeNum = likeNum;
    }

    public DashboardNotesEntity.BooksBean.NotesBean.TeacherCommentsBean getComment() {
        return Comment;
    }

    public void setComment(DashboardNotesEntity.BooksBean.NotesBean.TeacherCommentsBean comment) {
        Comment = comment;
    }
}

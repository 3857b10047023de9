/*
 * Holds a flag for whether a teacher recommended something, plus a comment object whose type is
 * nested three levels inside DashboardNotesEntity.
 */
package com.talvolor.goodreadingteacher.entity;

public class BookReadingRecommendNoteEntity {
    private boolean IsTeacherRecommend;
    private DashboardNotesEntity.BooksBean.NotesBean.TeacherCommentsBean Comment;

    /**
     * Under bean naming rules, isIsTeacherRecommend and setIsTeacherRecommend expose the property
     * as isTeacherRecommend, not teacherRecommend.
     */
    public boolean isIsTeacherRecommend() {
        return IsTeacherRecommend;
    }

    public void setIsTeacherRecommend(boolean isTeacherRecommend) {
        IsTeacherRecommend = isTeacherRecommend;
    }

    public DashboardNotesEntity.BooksBean.NotesBean.TeacherCommentsBean getComment() {
        return Comment;
    }

    public void setComment(DashboardNotesEntity.BooksBean.NotesBean.TeacherCommentsBean comment) {
        Comment = comment;
    }
}

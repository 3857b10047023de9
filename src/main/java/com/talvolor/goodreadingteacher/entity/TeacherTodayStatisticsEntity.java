/*
 * Carries a teacher's statistics for today: five counters, a count of unread students, and lists
 * of today's students, unread students, parents and books. One TodayStudentsBean type backs both
 * student lists and is also reused by TeacherVoiceStatisticsEntity, so changing its fields affects
 * both payloads. The books list uses LibraryBooksEntity.BooksBean rather than the TodayBooksBean
 * declared below. Accessors only read and write fields, and no counter is derived from a list.
 */
package com.talvolor.goodreadingteacher.entity;

import java.util.List;

public class TeacherTodayStatisticsEntity {

    /**
     * Each counter is independent of the list on the same subject. For example, TodayStudentNum
     * may be 12 while TodayStudents holds 5 entries, because nothing here compares them. An unset
     * int reads as 0, indistinguishable from a real zero.
     */
    private int TodayStudentNum;
    private int TodayParentNum;
    private int TodayBookNum;
    private int TodayUnreadNum;
    private int TodayReadNum;

    /**
     * Held as set, not computed from the size of TodayUnReadStudents, so it can be nonzero while
     * that list is null.
     */
    private int TodayUnReadStudentNum;
    private List<TodayStudentsBean> TodayUnReadStudents;
    private List<TodayStudentsBean> TodayStudents;
    private List<TodayParentsBean> TodayParents;
    /**
     * The element type is LibraryBooksEntity.BooksBean, so book entries share that entity's shape
     * rather than the shape of TodayBooksBean.
     */
    private List<LibraryBooksEntity.BooksBean> TodayBooks;

    public int getTodayStudentNum() {
        return TodayStudentNum;
    }

    public void setTodayStudentNum(int TodayStudentNum) {
        this.TodayStudentNum = TodayStudentNum;
    }

    public int getTodayParentNum() {
        return TodayParentNum;
    }

    public void setTodayParentNum(int TodayParentNum) {
        this.TodayParentNum = TodayParentNum;
    }

    public int getTodayBookNum() {
        return TodayBookNum;
    }

    public void setTodayBookNum(int TodayBookNum) {
        this.TodayBookNum = TodayBookNum;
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

    public List<TodayStudentsBean> getTodayStudents() {
        return TodayStudents;
    }

    public void setTodayStudents(List<TodayStudentsBean> TodayStudents) {
        this.TodayStudents = TodayStudents;
    }

    public List<TodayParentsBean> getTodayParents() {
        return TodayParents;
    }

    public void setTodayParents(List<TodayParentsBean> TodayParents) {
        this.TodayParents = TodayParents;
    }

    public List<LibraryBooksEntity.BooksBean> getTodayBooks() {
        return TodayBooks;
    }

    public void setTodayBooks(List<LibraryBooksEntity.BooksBean> TodayBooks) {
        this.TodayBooks = TodayBooks;
    }

    public int getTodayUnReadStudentNum() {
        return TodayUnReadStudentNum;
    }

    public void setTodayUnReadStudentNum(int todayUnReadStudentNum) {
        TodayUnReadStudentNum = todayUnReadStudentNum;
    }

    public List<TodayStudentsBean> getTodayUnReadStudents() {
        return TodayUnReadStudents;
    }

    public void setTodayUnReadStudents(List<TodayStudentsBean> todayUnReadStudents) {
        TodayUnReadStudents = todayUnReadStudents;
    }




    /**
     * One parent entry, linked to a student only by the StudentName string and labelled by
     * Appellation; all four fields are strings and stay null until set.
     */
    public static class TodayParentsBean {

        private String ParentId;
        private String Avatar;
        private String StudentName;
        private String Appellation;

        public String getParentId() {
            return ParentId;
        }

        public void setParentId(String ParentId) {
            this.ParentId = ParentId;
        }

        public String getAvatar() {
            return Avatar;
        }

        public void setAvatar(String Avatar) {
            this.Avatar = Avatar;
        }

        public String getStudentName() {
            return StudentName;
        }

        public void setStudentName(String StudentName) {
            this.StudentName = StudentName;
        }

        public String getAppellation() {
            return Appellation;
        }

        public void setAppellation(String Appellation) {
            this.Appellation = Appellation;
        }
    }

    /**
     * A book summary with an id, icon address, title and IsClassic flag; IsClassic reads false
     * unless it is set.
     */
    public static class TodayBooksBean {

        private String BookId;
        private String IconUrl;
        private String Title;
        private boolean IsClassic;

        public String getBookId() {
            return BookId;
        }

        public void setBookId(String BookId) {
            this.BookId = BookId;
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

        public boolean isIsClassic() {
            return IsClassic;
        }

        public void setIsClassic(boolean isClassic) {
            IsClassic = isClassic;
        }
    }

    /**
     * A minimal student reference, used by both student lists here and by the voice statistics
     * entity.
     */
    public static class TodayStudentsBean {

        private String StudentId;
        private String Avatar;
        private String StudentName;

        /**
         * The field and its accessors keep the spelling Confrim, so isConfrim and setConfrim are
         * the names callers must use. The value defaults to false.
         */
        private boolean IsConfrim;

        public String getStudentId() {
            return StudentId;
        }

        public void setStudentId(String StudentId) {
            this.StudentId = StudentId;
        }

        public String getAvatar() {
            return Avatar;
        }

        public void setAvatar(String Avatar) {
            this.Avatar = Avatar;
        }

        public String getStudentName() {
            return StudentName;
        }

        public void setStudentName(String StudentName) {
            this.StudentName = StudentName;
        }

        public boolean isConfrim() {
            return IsConfrim;
        }

        public void setConfrim(boolean confrim) {
            IsConfrim = confrim;
        }
    }
}

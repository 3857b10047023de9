/*
 * Carries class-wide reading totals, namely three ints for students, books read and recommended
 * books, plus a list of StudentsBean rows with per-student counts. Each accessor reads or writes
 * one field directly; nothing here derives a total from the rows or checks that the numbers agree.
 */
package com.talvolor.goodreadingteacher.entity;

import java.util.List;

public class DashboardClassStudentsEntity {
    /**
     * StudentsNum is stored apart from the Students list, so it can differ from
     * getStudents().size() unless the code that fills both keeps them in step.
     */
    private int StudentsNum;
    private int BooksReadNum;
    private int RecommendBooksNum;
    private List<StudentsBean> Students;

    public int getStudentsNum() {
        return StudentsNum;
    }

    public void setStudentsNum(int studentsNum) {
        StudentsNum = studentsNum;
    }

    public int getBooksReadNum() {
        return BooksReadNum;
    }

    public void setBooksReadNum(int booksReadNum) {
        BooksReadNum = booksReadNum;
    }

    public int getRecommendBooksNum() {
        return RecommendBooksNum;
    }

    public void setRecommendBooksNum(int recommendBooksNum) {
        RecommendBooksNum = recommendBooksNum;
    }

    public List<StudentsBean> getStudents() {
        return Students;
    }

    public void setStudents(List<StudentsBean> students) {
        Students = students;
    }

    /**
     * One student's row, with avatar, member id and name as strings and four int counts; it is a
     * different type from the StudentsBean in DashboardClassStudentsWeekReadingEntity, so
     * references must qualify it with the outer class.
     */
    public static class StudentsBean {
        private String Avatar;
        private String MemberId;
        private String Name;
        /**
         * No relation among TotalNum, ReadNum, ReadingNum and NotesNum is enforced; each is set on
         * its own and reads 0 until set.
         */
        private int TotalNum;
        private int ReadNum;
        private int ReadingNum;
        private int NotesNum;

        public String getAvatar() {
            return Avatar;
        }

        public void setAvatar(String avatar) {
            Avatar = avatar;
        }

        public String getMemberId() {
            return MemberId;
        }

        public void setMemberId(String memberId) {
            MemberId = memberId;
        }

        public String getName() {
            return Name;
        }

        public void setName(String name) {
            Name = name;
        }

        public int getTotalNum() {
            return TotalNum;
        }

        public void setTotalNum(int totalNum) {
            TotalNum = totalNum;
        }

        public int getReadNum() {
            return ReadNum;
        }

        public void setReadNum(int readNum) {
            ReadNum = readNum;
        }

        public int getReadingNum() {
            return ReadingNum;
        }

        public void setReadingNum(int readingNum) {
            ReadingNum = readingNum;
        }

        public int getNotesNum() {
            return NotesNum;
        }

        public void setNotesNum(int notesNum) {
            NotesNum = notesNum;
        }
    }
}

/*
 * Holds a list of students. Each student has an id, a name, an avatar string and an int book
 * count, plus a selection flag used only on the client side. Everything is plain accessors, and an
 * unset list stays null.
 */
package com.talvolor.goodreadingteacher.entity;

import java.util.List;

/**
 * 学生列表实体类
 */

public class LibraryStudentListEntity {

    /**
     * BooksNum : 20
     */

    private List<StudentsBean> Students;

    public List<StudentsBean> getStudents() {
        return Students;
    }

    public void setStudents(List<StudentsBean> Students) {
        this.Students = Students;
    }

    /**
     * One student entry. The BooksNum sample in the outer comment describes this class's field.
     */
    public static class StudentsBean {
        /**
         * 这是为了处理选中状态而创建的bean
         */

        private boolean isCheck;

        /**
         * The flag starts false for every new entry, so no student is selected until
         * setCheck(true) is called. Its lowercase field name differs from the capitalized data
         * fields below.
         */
        public boolean isCheck() {
            return isCheck;
        }

        public void setCheck(boolean check) {
            isCheck = check;
        }

        private String MemberId;
        private String Name;
        private String Avatar;
        /**
         * Defaults to 0 when not set.
         */
        private int BooksNum;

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

        public String getAvatar() {
            return Avatar;
        }

        public void setAvatar(String Avatar) {
            this.Avatar = Avatar;
        }

        public int getBooksNum() {
            return BooksNum;
        }

        public void setBooksNum(int BooksNum) {
            this.BooksNum = BooksNum;
        }
    }
}

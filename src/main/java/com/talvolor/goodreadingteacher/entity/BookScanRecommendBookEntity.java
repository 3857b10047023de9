/*
 * Bundles a book's details with two option lists, book types and grades; each entry holds an int
 * code, a label and a selected flag. Accessors read or write one field at a time without checks;
 * nothing here limits how many entries are selected or requires codes to be unique, and the lists
 * are stored by reference.
 */
package com.talvolor.goodreadingteacher.entity;

import java.util.List;

public class BookScanRecommendBookEntity {


    private BookInformationBean BookInformation;
    private List<BookTypeListBean> BookTypeList;
    private List<GradesBean> Grades;

    public BookInformationBean getBookInformation() {
        return BookInformation;
    }

    public void setBookInformation(BookInformationBean bookInformation) {
        BookInformation = bookInformation;
    }

    public List<BookTypeListBean> getBookTypeList() {
        return BookTypeList;
    }

    public void setBookTypeList(List<BookTypeListBean> bookTypeList) {
        BookTypeList = bookTypeList;
    }

    public List<GradesBean> getGrades() {
        return Grades;
    }

    public void setGrades(List<GradesBean> grades) {
        Grades = grades;
    }

    /**
     * Has the same fields as BookScanBookEntity.BookInformationBean but is a separate type, so one
     * cannot be passed where the other is expected; data moves between them only field by field.
     */
    public static class BookInformationBean {

        private String BookId;
        private String IconUrl;
        private String Title;
        private String Author;
        private String Publisher;
        private int HaveStudentNum;

        public String getBookId() {
            return BookId;
        }

        public void setBookId(String bookId) {
            BookId = bookId;
        }

        public String getIconUrl() {
            return IconUrl;
        }

        public void setIconUrl(String iconUrl) {
            IconUrl = iconUrl;
        }

        public String getTitle() {
            return Title;
        }

        public void setTitle(String title) {
            Title = title;
        }

        public String getAuthor() {
            return Author;
        }

        public void setAuthor(String author) {
            Author = author;
        }

        public String getPublisher() {
            return Publisher;
        }

        public void setPublisher(String publisher) {
            Publisher = publisher;
        }

        public int getHaveStudentNum() {
            return HaveStudentNum;
        }

        public void setHaveStudentNum(int haveStudentNum) {
            HaveStudentNum = haveStudentNum;
        }
    }

    public static class BookTypeListBean {

        /**
         * TypeNo is an int code, and the class does not check it against any set of known values.
         */
        private int TypeNo;
        private String Name;
        private boolean IsSelected;

        public int getTypeNo() {
            return TypeNo;
        }

        public void setTypeNo(int typeNo) {
            TypeNo = typeNo;
        }

        public String getName() {
            return Name;
        }

        public void setName(String name) {
            Name = name;
        }

        /**
         * isSelected and setSelected make bean introspection see the property as selected, unlike
         * TagsBean in BookScanBookEntity, whose isIsSelected yields isSelected.
         */
        public boolean isSelected() {
            return IsSelected;
        }

        public void setSelected(boolean selected) {
            IsSelected = selected;
        }
    }

    public static class GradesBean {

        /**
         * Grade is an int code paired with a display Name; an unset grade reads as 0.
         */
        private int Grade;
        private String Name;
        /**
         * IsSelected starts false in each new entry until setSelected runs.
         */
        private boolean IsSelected;

        public int getGrade() {
            return Grade;
        }

        public void setGrade(int grade) {
            Grade = grade;
        }

        public String getName() {
            return Name;
        }

        public void setName(String name) {
            Name = name;
        }

        public boolean isSelected() {
            return IsSelected;
        }

        public void setSelected(boolean selected) {
            IsSelected = selected;
        }
    }
}

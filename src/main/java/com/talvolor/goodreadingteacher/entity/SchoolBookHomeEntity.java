/*
 * Holds a list of school books, each with an id, cover URL, title and current-grade flag. The
 * accessors store and return values unchanged.
 */
package com.talvolor.goodreadingteacher.entity;

import java.util.List;

public class SchoolBookHomeEntity {

    /**
     * Null until setBooks is called. The getter hands back the stored list itself.
     */
    private List<BooksBean> Books;

    public List<BooksBean> getBooks() {
        return Books;
    }

    public void setBooks(List<BooksBean> Books) {
        this.Books = Books;
    }

    public static class BooksBean {
        private String SchoolBookId;
        private String IconUrl;
        private String Title;
        private boolean IsCurrentGrade;

        public String getSchoolBookId() {
            return SchoolBookId;
        }

        public void setSchoolBookId(String SchoolBookId) {
            this.SchoolBookId = SchoolBookId;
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

        /**
         * This accessor pair keeps the field's Is prefix, giving isIsCurrentGrade and
         * setIsCurrentGrade. The flag is false when never set.
         */
        public boolean isIsCurrentGrade() {
            return IsCurrentGrade;
        }

        public void setIsCurrentGrade(boolean IsCurrentGrade) {
            this.IsCurrentGrade = IsCurrentGrade;
        }
    }
}

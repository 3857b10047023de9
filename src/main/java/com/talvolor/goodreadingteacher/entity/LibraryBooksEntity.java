/*
 * Holds the library book list: one list of nested book entries, each carrying an id, a title, an
 * icon path string, two flags and an int read status. There is no logic beyond getters and
 * setters, and an unset list stays null.
 */
package com.talvolor.goodreadingteacher.entity;

import java.util.List;

/**
 * 书库列表实体类
 */

public class LibraryBooksEntity {


    /**
     * BookId : 3de3c877-3e97-23e1-75bc-08cf0fb23631
     * Title : 华氏451度
     * IconUrl : Resources/Book/36404dda-ff68-0b0b-3833-a795beee0e56-1521024698661
     * IsClassic : true
     * IsRecommend : false
     * ReadStatus : 1
     */

    private List<BooksBean> Books;

    public List<BooksBean> getBooks() {
        return Books;
    }

    /**
     * Stores the caller's list reference directly, so the list is shared with the caller rather
     * than copied.
     */
    public void setBooks(List<BooksBean> Books) {
        this.Books = Books;
    }

    /**
     * One entry in the book list. Its fields match the keys shown in the sample above.
     */
    public static class BooksBean {
        private String BookId;
        private String Title;
        private String IconUrl;
        private boolean IsClassic;
        private boolean IsRecommend;
        private int ReadStatus;//1.未读2.阅读中3.已完成

        public String getBookId() {
            return BookId;
        }

        public void setBookId(String BookId) {
            this.BookId = BookId;
        }

        public String getTitle() {
            return Title;
        }

        public void setTitle(String Title) {
            this.Title = Title;
        }

        public String getIconUrl() {
            return IconUrl;
        }

        public void setIconUrl(String IconUrl) {
            this.IconUrl = IconUrl;
        }

        /**
         * Both boolean getters keep the field's Is prefix, giving isIsClassic and isIsRecommend.
         */
        public boolean isIsClassic() {
            return IsClassic;
        }

        public void setIsClassic(boolean IsClassic) {
            this.IsClassic = IsClassic;
        }

        public boolean isIsRecommend() {
            return IsRecommend;
        }

        public void setIsRecommend(boolean IsRecommend) {
            this.IsRecommend = IsRecommend;
        }

        /**
         * Returns the raw int with no range check. A book whose status was never set reads as 0,
         * which is outside the listed codes.
         */
        public int getReadStatus() {
            return ReadStatus;
        }

        public void setReadStatus(int ReadStatus) {
            this.ReadStatus = ReadStatus;
        }
    }
}

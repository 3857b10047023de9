/*
 * Holds a ranked page of books: a total count plus a list of entries. Each entry has an id, a
 * title, an author, an icon string, a rank and two read-related ints. There are only getters and
 * setters, and no value is computed from another.
 */
package com.talvolor.goodreadingteacher.entity;

import java.util.List;

public class LibraryRankEntity {

    /**
     * TotalCount : 72
     * Books : [{"BookId":"506dd4bc-f416-b00c-e802-023b6a983b4a","Title":"老人与海","Author":"欧内斯特·海明威","Rank":100,"ReadStudentsNum":19,"ReadRatio":26},{"BookId":"306eb614-ac89-44b5-230e-047168f415e4","Title":"最后一课","Author":"都德","Rank":95,"ReadStudentsNum":18,"ReadRatio":25}]
     */

    private int TotalCount;
    private List<BooksBean> Books;

    public int getTotalCount() {
        return TotalCount;
    }

    public void setTotalCount(int TotalCount) {
        this.TotalCount = TotalCount;
    }

    public List<BooksBean> getBooks() {
        return Books;
    }

    public void setBooks(List<BooksBean> Books) {
        this.Books = Books;
    }

    /**
     * One ranked book entry. The shape matches each element of the Books array in the sample.
     */
    public static class BooksBean {
        /**
         * BookId : 506dd4bc-f416-b00c-e802-023b6a983b4a
         * Title : 老人与海
         * Author : 欧内斯特·海明威
         * Rank : 100
         * ReadStudentsNum : 19
         * ReadRatio : 26
         */

        private String BookId;
        private String Title;
        private String Author;
        /**
         * Not among the sample keys above, so it stays null unless set.
         */
        private String IconUrl;
        /**
         * Rank, ReadStudentsNum and ReadRatio are plain ints stored as given. Nothing in this
         * class computes ReadRatio from ReadStudentsNum.
         */
        private int Rank;
        private int ReadStudentsNum;
        private int ReadRatio;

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

        public String getAuthor() {
            return Author;
        }

        public void setAuthor(String Author) {
            this.Author = Author;
        }

        public String getIconUrl() {
            return IconUrl;
        }

        public void setIconUrl(String IconUrl) {
            this.IconUrl = IconUrl;
        }

        public int getRank() {
            return Rank;
        }

        public void setRank(int Rank) {
            this.Rank = Rank;
        }

        public int getReadStudentsNum() {
            return ReadStudentsNum;
        }

        public void setReadStudentsNum(int ReadStudentsNum) {
            this.ReadStudentsNum = ReadStudentsNum;
        }

        public int getReadRatio() {
            return ReadRatio;
        }

        public void setReadRatio(int ReadRatio) {
            this.ReadRatio = ReadRatio;
        }
    }
}

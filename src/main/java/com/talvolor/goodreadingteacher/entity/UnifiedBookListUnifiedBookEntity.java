/*
 * Groups a grade label with the list of unified books under it, each book carrying the
 * identifiers, display strings and reading counters of one title. Both levels are plain holders:
 * getters return exactly what the setters stored, with null for unset strings and lists and 0 for
 * unset ints.
 */
package com.talvolor.goodreadingteacher.entity;

import java.util.List;

public class UnifiedBookListUnifiedBookEntity {

    private String UnifiedGrade;
    /**
     * The getter hands out this same list object, so callers that change it change the entity too.
     */
    private List<UnifiedBooksBean> UnifiedBooks;

    public String getUnifiedGrade() {
        return UnifiedGrade;
    }

    public void setUnifiedGrade(String unifiedGrade) {
        UnifiedGrade = unifiedGrade;
    }

    public List<UnifiedBooksBean> getUnifiedBooks() {
        return UnifiedBooks;
    }

    public void setUnifiedBooks(List<UnifiedBooksBean> unifiedBooks) {
        UnifiedBooks = unifiedBooks;
    }

    /**
     * Summary row for one book; it has the same identity and counter fields as
     * UnifiedBookDetailEntity except UnReadNum and the student list, and nothing here converts
     * between the two types.
     */
    public static class UnifiedBooksBean {

        private String UnifiedBookId;
        private String BookId;
        private String Title;
        private String IconUrl;
        private String Publisher;
        private String Author;
        private int ReadNum;
        private int ReadingNum;
        /**
         * Kept as a raw int; nothing here derives it from ReadNum or ReadingNum, so the three
         * counters hold whatever the source supplies, even if they disagree.
         */
        private int CompletionRate;

        public String getUnifiedBookId() {
            return UnifiedBookId;
        }

        public void setUnifiedBookId(String unifiedBookId) {
            UnifiedBookId = unifiedBookId;
        }

        public String getBookId() {
            return BookId;
        }

        public void setBookId(String bookId) {
            BookId = bookId;
        }

        public String getTitle() {
            return Title;
        }

        public void setTitle(String title) {
            Title = title;
        }

        public String getIconUrl() {
            return IconUrl;
        }

        public void setIconUrl(String iconUrl) {
            IconUrl = iconUrl;
        }

        public String getPublisher() {
            return Publisher;
        }

        public void setPublisher(String publisher) {
            Publisher = publisher;
        }

        public String getAuthor() {
            return Author;
        }

        public void setAuthor(String author) {
            Author = author;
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

        public int getCompletionRate() {
            return CompletionRate;
        }

        public void setCompletionRate(int completionRate) {
            CompletionRate = completionRate;
        }
    }
}

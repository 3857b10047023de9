/*
 * Holds a list of books a student has read, each with a record count, total minutes, two book ids,
 * a title and an icon URL; the beans only store values set on them.
 */
package com.talvolor.goodreadingteacher.entity;

import java.util.List;

public class StudentReadListBookEntity {
    /**
     * Null until setReadBooks runs; the getter hands back that same list.
     */
    private List<ReadBooksBean> ReadBooks;

    public List<ReadBooksBean> getReadBooks() {
        return ReadBooks;
    }

    public void setReadBooks(List<ReadBooksBean> ReadBooks) {
        this.ReadBooks = ReadBooks;
    }

    public static class ReadBooksBean {
        /**
         * Both counts are ints defaulting to 0; nothing derives TotalMinutes from RecordCount or
         * checks one against the other.
         */
        private int RecordCount;
        private int TotalMinutes;
        /**
         * UnifiedBookId and BookId are separate strings, and no link between them is enforced
         * here.
         */
        private String UnifiedBookId;
        private String Title;
        private String BookId;
        private String IconUrl;

        public String getUnifiedBookId() {
            return UnifiedBookId;
        }

        public void setUnifiedBookId(String unifiedBookId) {
            UnifiedBookId = unifiedBookId;
        }

        public int getRecordCount() {
            return RecordCount;
        }

        public void setRecordCount(int RecordCount) {
            this.RecordCount = RecordCount;
        }

        public int getTotalMinutes() {
            return TotalMinutes;
        }

        public void setTotalMinutes(int TotalMinutes) {
            this.TotalMinutes = TotalMinutes;
        }

        public String getTitle() {
            return Title;
        }

        public void setTitle(String Title) {
            this.Title = Title;
        }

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
    }
}

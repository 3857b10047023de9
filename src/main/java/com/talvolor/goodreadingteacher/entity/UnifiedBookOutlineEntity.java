/*
 * Wraps one book-info object holding a book's identity, title, icon, publisher, author, rank, ISBN
 * and preview, plus Time, Method, Task and Result strings. The outer class only stores and returns
 * that object, which is null until set.
 */
package com.talvolor.goodreadingteacher.entity;

public class UnifiedBookOutlineEntity {

    private UnifiedBookInfoBean UnifiedBookInfo;

    public UnifiedBookInfoBean getUnifiedBookInfo() {
        return UnifiedBookInfo;
    }

    /**
     * The parameter shares the field's name, so this. is what makes the assignment reach the
     * field; without it the parameter would be assigned to itself.
     */
    public void setUnifiedBookInfo(UnifiedBookInfoBean UnifiedBookInfo) {
        this.UnifiedBookInfo = UnifiedBookInfo;
    }

    public static class UnifiedBookInfoBean {

        private String BookId;
        private String Title;
        private String IconUrl;
        private String Publisher;
        private String Author;
        /**
         * Rank is an int that defaults to 0 when never set, so a stored 0 cannot be told apart
         * from a missing value.
         */
        private int Rank;
        /**
         * Isbn is kept as a string, not a number, so leading zeros or a trailing X check character
         * survive as given.
         */
        private String Isbn;
        private String Preview;
        private String Time;
        private String Method;
        private String Task;
        private String Result;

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

        public String getPublisher() {
            return Publisher;
        }

        public void setPublisher(String Publisher) {
            this.Publisher = Publisher;
        }

        public String getAuthor() {
            return Author;
        }

        public void setAuthor(String Author) {
            this.Author = Author;
        }

        public int getRank() {
            return Rank;
        }

        public void setRank(int Rank) {
            this.Rank = Rank;
        }

        public String getPreview() {
            return Preview;
        }

        public void setPreview(String Preview) {
            this.Preview = Preview;
        }

        public String getTime() {
            return Time;
        }

        public void setTime(String Time) {
            this.Time = Time;
        }

        public String getMethod() {
            return Method;
        }

        public void setMethod(String Method) {
            this.Method = Method;
        }

        public String getTask() {
            return Task;
        }

        public void setTask(String Task) {
            this.Task = Task;
        }

        public String getResult() {
            return Result;
        }

        public void setResult(String Result) {
            this.Result = Result;
        }

        public String getIsbn() {
            return Isbn;
        }

        /**
         * Unlike the other setters here, the parameter name differs from the field, so no this. is
         * needed.
         */
        public void setIsbn(String isbn) {
            Isbn = isbn;
        }
    }
}

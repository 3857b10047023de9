/*
 * Holds a list of question-bank books. Each book pairs its catalogue details with question
 * statistics: answer accuracy, total, waiting-for-review and not-passed counts, and how many times
 * it was answered. Each value is a plain stored field, and no statistic is computed from another.
 */
package com.talvolor.goodreadingteacher.entity;

import java.util.List;

/**
 * 题库书籍信息实体类
 */

public class QuestionBookWithQuestionsEntity {
    /**
     * Null until set. The stored reference is returned without copying.
     */
    private List<BooksBean> Books;

    public List<BooksBean> getBooks() {
        return Books;
    }

    public void setBooks(List<BooksBean> books) {
        Books = books;
    }

    /**
     * One book with its question statistics. It has the same catalogue fields as
     * QuestionBookEntity plus the answer and review counts.
     */
    public static class BooksBean {

        private String BookId;
        private String IconUrl;
        private String Title;
        private String Author;
        private String Publisher;
        /**
         * Stored as an int exactly as given, with no range enforced in this class.
         */
        private int AnswerRightRatio;
        /**
         * The three counts are independent ints that default to 0. Nothing here keeps the waiting
         * or not-passed counts below the total.
         */
        private int TotalQuestionsNum;
        private int WaitAuditQuestionsNum;
        private int UnPassQuestionNum;
        /**
         * Defaults to 0 when never set.
         */
        private int AnswerTimes;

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

        public String getAuthor() {
            return Author;
        }

        public void setAuthor(String Author) {
            this.Author = Author;
        }

        public String getPublisher() {
            return Publisher;
        }

        public void setPublisher(String Publisher) {
            this.Publisher = Publisher;
        }

        public int getAnswerRightRatio() {
            return AnswerRightRatio;
        }

        public void setAnswerRightRatio(int AnswerRightRatio) {
            this.AnswerRightRatio = AnswerRightRatio;
        }

        public int getTotalQuestionsNum() {
            return TotalQuestionsNum;
        }

        public void setTotalQuestionsNum(int TotalQuestionsNum) {
            this.TotalQuestionsNum = TotalQuestionsNum;
        }

        public int getWaitAuditQuestionsNum() {
            return WaitAuditQuestionsNum;
        }

        public void setWaitAuditQuestionsNum(int WaitAuditQuestionsNum) {
            this.WaitAuditQuestionsNum = WaitAuditQuestionsNum;
        }

        public int getUnPassQuestionNum() {
            return UnPassQuestionNum;
        }

        public void setUnPassQuestionNum(int unPassQuestionNum) {
            UnPassQuestionNum = unPassQuestionNum;
        }

        public int getAnswerTimes() {
            return AnswerTimes;
        }

        public void setAnswerTimes(int answerTimes) {
            AnswerTimes = answerTimes;
        }
    }
}

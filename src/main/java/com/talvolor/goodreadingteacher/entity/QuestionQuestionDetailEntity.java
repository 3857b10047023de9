package com.talvolor.goodreadingteacher.entity;

import java.util.List;

/**
 * Holds one question-bank book together with its list of questions. Each question has a review
 * status, options marking which ones are answers, and capability entries marking which ones are
 * chosen. Nested types mirror that structure: the book bean, the question bean, and under each
 * question its option and capability beans. All of them are plain holders, and the status
 * constants are the only fixed values defined here.
 */
public class QuestionQuestionDetailEntity {

    /**
     * Catalogue details and question counts for the book the questions belong to. It is null until
     * set.
     */
    private QuestionBookBean QuestionBook;
    /**
     * Null until set, and the stored reference is returned as is. Callers should check for null or
     * empty lists before iterating.
     */
    private List<QuestionsBean> Questions;

    public QuestionBookBean getQuestionBook() {
        return QuestionBook;
    }

    public void setQuestionBook(QuestionBookBean QuestionBook) {
        this.QuestionBook = QuestionBook;
    }

    public List<QuestionsBean> getQuestions() {
        return Questions;
    }

    public void setQuestions(List<QuestionsBean> Questions) {
        this.Questions = Questions;
    }

    /**
     * The same fields as QuestionBookEntity, held in a separate nested type. A value of one cannot
     * be passed where the other is expected.
     */
    public static class QuestionBookBean {

        private String BookId;
        private String Title;
        private String IconUrl;
        private String Author;
        private String Publisher;
        private int TotalQuestionsNum;
        private int WaitAuditQuestionsNum;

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
    }

    /**
     * One question with its review status, options and capability tags. Status is compared against
     * the constants declared here.
     */
    public static class QuestionsBean {
        /**
         * Status values run from 0 to 4 as listed below. Nothing in this class checks that Status
         * holds one of them.
         */
        public static final int REMOVE = 0;
        /**
         * 待审批状态
         */
        public static final int WAIT_CHECK = 1;
        /**
         * 审核通过状态
         */
        public static final int CHECK_PASS = 2;
        /**
         * 已修改，未审批状态
         */
        public static final int UPDATE_WAIT_CHECK = 3;
        /**
         * The highest of the declared status values.
         */
        public static final int CHECK_NOT_PASS = 4;

        private String QuestionId;
        private String Title;
        /**
         * Stores any int. Because the default is 0, a question whose status was never set reads as
         * REMOVE.
         */
        private int Status;
        /**
         * Defaults to 0 when never set.
         */
        private int Num;
        /**
         * Stored exactly as given, with no range enforced here.
         */
        private int CorrectRatio;
        /**
         * Free text that is null until set. Nothing here ties it to a particular status.
         */
        private String Reason;
        /**
         * Each option carries its own IsAnswer flag. Nothing here limits how many options are
         * flagged, so zero, one or several may be marked.
         */
        private List<QuestionOptionsBean> QuestionOptions;
        /**
         * Each entry carries its own IsChoose flag marking whether that capability is selected for
         * the question.
         */
        private List<CapabilitiesBean> Capabilities;

        public String getQuestionId() {
            return QuestionId;
        }

        public void setQuestionId(String QuestionId) {
            this.QuestionId = QuestionId;
        }

        public String getTitle() {
            return Title;
        }

        public void setTitle(String Title) {
            this.Title = Title;
        }

        public int getStatus() {
            return Status;
        }

        public void setStatus(int Status) {
            this.Status = Status;
        }

        public int getNum() {
            return Num;
        }

        public void setNum(int Num) {
            this.Num = Num;
        }

        public int getCorrectRatio() {
            return CorrectRatio;
        }

        public void setCorrectRatio(int CorrectRatio) {
            this.CorrectRatio = CorrectRatio;
        }

        public String getReason() {
            return Reason;
        }

        public void setReason(String Reason) {
            this.Reason = Reason;
        }

        public List<QuestionOptionsBean> getQuestionOptions() {
            return QuestionOptions;
        }

        public void setQuestionOptions(List<QuestionOptionsBean> QuestionOptions) {
            this.QuestionOptions = QuestionOptions;
        }

        public List<CapabilitiesBean> getCapabilities() {
            return Capabilities;
        }

        public void setCapabilities(List<CapabilitiesBean> Capabilities) {
            this.Capabilities = Capabilities;
        }

        /**
         * One answer option: an id, its text and a flag for whether it is an answer.
         */
        public static class QuestionOptionsBean {

            private String QuestionOptionId;
            private String Content;
            private boolean IsAnswer;

            public String getQuestionOptionId() {
                return QuestionOptionId;
            }

            public void setQuestionOptionId(String QuestionOptionId) {
                this.QuestionOptionId = QuestionOptionId;
            }

            public String getContent() {
                return Content;
            }

            public void setContent(String Content) {
                this.Content = Content;
            }

            /**
             * The doubled Is prefix follows the field name IsAnswer. isIsChoose below is named the
             * same way.
             */
            public boolean isIsAnswer() {
                return IsAnswer;
            }

            public void setIsAnswer(boolean IsAnswer) {
                this.IsAnswer = IsAnswer;
            }
        }

        /**
         * One capability index entry: an id, a title and a chosen flag.
         */
        public static class CapabilitiesBean {

            private String CapabilityIndexId;
            private String Title;
            /**
             * False by default, so a capability counts as not chosen until setIsChoose(true) is
             * called.
             */
            private boolean IsChoose;

            public String getCapabilityIndexId() {
                return CapabilityIndexId;
            }

            public void setCapabilityIndexId(String CapabilityIndexId) {
                this.CapabilityIndexId = CapabilityIndexId;
            }

            public String getTitle() {
                return Title;
            }

            public void setTitle(String Title) {
                this.Title = Title;
            }

            public boolean isIsChoose() {
                return IsChoose;
            }

            public void setIsChoose(boolean IsChoose) {
                this.IsChoose = IsChoose;
            }
        }
    }
}

/*
 * Pairs a QuestionBookEntity with one QuestionBean whose options and capabilities are lists of
 * types declared in other entity classes, so changing InputQuestionOptionEntity or
 * ListCapabilityIndicesEntity.CapabilityIndicesBean reshapes this entity as well. Accessors store
 * and return references directly, without copying or null checks.
 */
package com.talvolor.goodreadingteacher.entity;

import java.util.List;

public class EditQuestionDetailEntity {

    private QuestionBookEntity QuestionBook;
    private QuestionBean Question;

    public QuestionBookEntity getQuestionBook() {
        return QuestionBook;
    }

    public void setQuestionBook(QuestionBookEntity QuestionBook) {
        this.QuestionBook = QuestionBook;
    }

    public QuestionBean getQuestion() {
        return Question;
    }

    public void setQuestion(QuestionBean Question) {
        this.Question = Question;
    }

    public static class QuestionBean {

        private String QuestionId;
        private String Title;
        /**
         * The getter hands back this very list, so edits made through it change the question; null
         * until set.
         */
        private List<InputQuestionOptionEntity> QuestionOptions;
        /**
         * Shares its element type with ListCapabilityIndicesEntity, so the same capability objects
         * can be moved between the two without conversion.
         */
        private List<ListCapabilityIndicesEntity.CapabilityIndicesBean> Capabilities;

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

        public List<InputQuestionOptionEntity> getQuestionOptions() {
            return QuestionOptions;
        }

        public void setQuestionOptions(List<InputQuestionOptionEntity> QuestionOptions) {
            this.QuestionOptions = QuestionOptions;
        }

        public List<ListCapabilityIndicesEntity.CapabilityIndicesBean> getCapabilities() {
            return Capabilities;
        }

        public void setCapabilities(List<ListCapabilityIndicesEntity.CapabilityIndicesBean> Capabilities) {
            this.Capabilities = Capabilities;
        }
    }
}

/*
 * Describes one book in a question bank: its id, title, icon, author and publisher, together with
 * two question counts. The class stores and returns each value unchanged. It does not check how
 * the waiting-for-review count relates to the total.
 */
package com.talvolor.goodreadingteacher.entity;

public class QuestionBookEntity {

    private String BookId;
    private String Title;
    private String IconUrl;
    private String Author;
    private String Publisher;
    /**
     * 题目总数量
     */
    private int TotalQuestionsNum;
    /**
     * 待审核题目数量
     */
    private int WaitAuditQuestionsNum;

    public String getBookId() {
        return BookId;
    }

    /**
     * The parameter has the same name as the field, so the this qualifier is needed. Without it
     * the assignment would only write to the parameter, and the field would never change.
     */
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

    /**
     * Both counts default to 0, and neither setter rejects negatives or a waiting count larger
     * than the total.
     */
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

/*
 * Holds one option of a choice question: two separate identifiers, the option text, and two
 * independent booleans. Each has a getter and setter that stores or returns the value with no
 * checks.
 */
package com.talvolor.goodreadingteacher.entity;

/**
 * 选择题选项实体类
 */

public class InputQuestionOptionEntity {

    /**
     * QuestionOptionId : d4d4d35d-081c-4b26-8258-07814d0eeaf5
     * Content : 传记
     * IsAnswer : true
     * OptionId: "10a19dc4-abf1-4d39-8dac-5a48b2ba8350"
     * IsRight :true
     */

    private String QuestionOptionId;
    private String Content;
    /**
     * IsAnswer and IsRight are separate fields. setAnswer changes only IsAnswer and setRight
     * changes only IsRight, so nothing in this class keeps the two in agreement.
     */
    private boolean IsAnswer;
    private String OptionId;
    private boolean IsRight;

    public String getQuestionOptionId() {
        return QuestionOptionId;
    }

    public void setQuestionOptionId(String questionOptionId) {
        QuestionOptionId = questionOptionId;
    }

    public String getContent() {
        return Content;
    }

    public void setContent(String content) {
        Content = content;
    }

    /**
     * The getter and setter names drop the Is prefix of the field, as isRight and setRight do
     * below.
     */
    public boolean isAnswer() {
        return IsAnswer;
    }

    public void setAnswer(boolean answer) {
        IsAnswer = answer;
    }

    public String getOptionId() {
        return OptionId;
    }

    public void setOptionId(String optionId) {
        OptionId = optionId;
    }

    public boolean isRight() {
        return IsRight;
    }

    public void setRight(boolean right) {
        IsRight = right;
    }
}

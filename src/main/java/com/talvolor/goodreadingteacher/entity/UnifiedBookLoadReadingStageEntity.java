/*
 * Bundles three lists for a reading stage: first-pass reading phases, quiz questions and
 * deep-reading phases. It reuses the phase class from UnifiedBookLoadReadingEntity and the
 * question class from UnifiedBookLoadExamQuestionListEntity. It implements Serializable, and both
 * element types do too, so the whole object can go through Java serialization provided the list
 * implementations can.
 */
package com.talvolor.goodreadingteacher.entity;

import java.io.Serializable;
import java.util.List;

public class UnifiedBookLoadReadingStageEntity implements Serializable {
    private List<UnifiedBookLoadReadingEntity.ReadingPhaseBean> FristBookReadingPhaseList;
    /**
     * Uses QuizListBean, so each question here reports its Type as the adapter item type, just as
     * it does in the quiz entity.
     */
    private List<UnifiedBookLoadExamQuestionListEntity.QuizPhaseBean.QuizListBean> QuestionList;
    private List<UnifiedBookLoadReadingEntity.ReadingPhaseBean> DeepBookReadingPhaseList;

    public List<UnifiedBookLoadReadingEntity.ReadingPhaseBean> getFristBookReadingPhaseList() {
        return FristBookReadingPhaseList;
    }

    public void setFristBookReadingPhaseList(List<UnifiedBookLoadReadingEntity.ReadingPhaseBean> fristBookReadingPhaseList) {
        FristBookReadingPhaseList = fristBookReadingPhaseList;
    }

    public List<UnifiedBookLoadExamQuestionListEntity.QuizPhaseBean.QuizListBean> getQuestionList() {
        return QuestionList;
    }

    public void setQuestionList(List<UnifiedBookLoadExamQuestionListEntity.QuizPhaseBean.QuizListBean> questionList) {
        QuestionList = questionList;
    }

    public List<UnifiedBookLoadReadingEntity.ReadingPhaseBean> getDeepBookReadingPhaseList() {
        return DeepBookReadingPhaseList;
    }

    public void setDeepBookReadingPhaseList(List<UnifiedBookLoadReadingEntity.ReadingPhaseBean> deepBookReadingPhaseList) {
        DeepBookReadingPhaseList = deepBookReadingPhaseList;
    }
}

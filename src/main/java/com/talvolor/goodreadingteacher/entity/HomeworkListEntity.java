/*
 * Holds a list of homework summaries, each with title, publisher, finish ratio, homework id and
 * message count. Only accessors exist. The outer list is null until set, and its getter returns
 * the stored reference.
 */
package com.talvolor.goodreadingteacher.entity;

import java.util.List;

public class HomeworkListEntity {

    private List<HomeworksBean> Homeworks;

    public List<HomeworksBean> getHomeworks() {
        return Homeworks;
    }

    public void setHomeworks(List<HomeworksBean> homeworks) {
        Homeworks = homeworks;
    }

    /**
     * One summary row. Its strings are null and its numbers are 0 until the setters run.
     */
    public static class HomeworksBean {
        /**
         * Title : string
         * Publisher : string
         * FinishRatio : 0
         * HomeworkId : string
         * MessageNum : 0
         */

        private String Title;
        private String Publisher;
        /**
         * Kept as an int with no range check, and any value given is returned unchanged by the
         * getter.
         */
        private int FinishRatio;
        private String HomeworkId;
        private int MessageNum;

        public String getTitle() {
            return Title;
        }

        public void setTitle(String title) {
            Title = title;
        }

        public String getPublisher() {
            return Publisher;
        }

        public void setPublisher(String publisher) {
            Publisher = publisher;
        }

        public int getFinishRatio() {
            return FinishRatio;
        }

        public void setFinishRatio(int finishRatio) {
            FinishRatio = finishRatio;
        }

        public String getHomeworkId() {
            return HomeworkId;
        }

        public void setHomeworkId(String homeworkId) {
            HomeworkId = homeworkId;
        }

        public int getMessageNum() {
            return MessageNum;
        }

        public void setMessageNum(int messageNum) {
            MessageNum = messageNum;
        }
    }
}

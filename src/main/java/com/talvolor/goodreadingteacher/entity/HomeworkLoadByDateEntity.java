/*
 * Holds the homework for one date: title, display message, homework id, start and end date
 * strings, a completion rate, a date text, a message count, a flag about the previous day, and the
 * subjects with their numbered items. SectionTodayHomeWorkBean, nested in HomeworksBean, wraps
 * this file's own ItemsBean as rows of a sectioned list. Rows built from this data are therefore a
 * different type from the same-named rows in HomeWorkTodayEntity. Every number and flag is stored
 * as given, and none is derived from the item lists.
 */
package com.talvolor.goodreadingteacher.entity;

import com.chad.library.adapter.base.entity.SectionEntity;

import java.util.List;

public class HomeworkLoadByDateEntity {

    private String Title;
    private String DisplayMessage;
    private String HomeworkId;
    private String SpecDate;
    private String EndDate;
    /**
     * Stored as an int with no check against the items' FinishRatio values. It is whatever the
     * setter received.
     */
    private int CompletionRate;
    private String Checkintime;
    private int MessageNum;
    /**
     * Primitive boolean, so it reads false when the value was never set.
     */
    private boolean IsHaveYesterdayHomework;

    /**
     * Null until set, and the getter returns this list itself rather than a copy.
     */
    private List<HomeworksBean> Homeworks;

    public String getTitle() {
        return Title;
    }

    public void setTitle(String title) {
        Title = title;
    }

    public String getDisplayMessage() {
        return DisplayMessage;
    }

    public void setDisplayMessage(String displayMessage) {
        DisplayMessage = displayMessage;
    }

    public String getHomeworkId() {
        return HomeworkId;
    }

    public void setHomeworkId(String homeworkId) {
        HomeworkId = homeworkId;
    }

    public String getSpecDate() {
        return SpecDate;
    }

    public void setSpecDate(String specDate) {
        SpecDate = specDate;
    }

    public String getEndDate() {
        return EndDate;
    }

    public void setEndDate(String endDate) {
        EndDate = endDate;
    }

    public int getCompletionRate() {
        return CompletionRate;
    }

    public void setCompletionRate(int completionRate) {
        CompletionRate = completionRate;
    }

    public String getCheckintime() {
        return Checkintime;
    }

    public void setCheckintime(String checkintime) {
        Checkintime = checkintime;
    }

    public int getMessageNum() {
        return MessageNum;
    }

    public void setMessageNum(int messageNum) {
        MessageNum = messageNum;
    }

    public boolean isHaveYesterdayHomework() {
        return IsHaveYesterdayHomework;
    }

    public void setHaveYesterdayHomework(boolean haveYesterdayHomework) {
        IsHaveYesterdayHomework = haveYesterdayHomework;
    }

    public List<HomeworksBean> getHomeworks() {
        return Homeworks;
    }

    public void setHomeworks(List<HomeworksBean> homeworks) {
        Homeworks = homeworks;
    }

    /**
     * One subject with its SubjectId and its numbered items. Unlike the edit variant, it has no
     * count, publisher or flag fields.
     */
    public static class HomeworksBean {
        /**
         * Subject : string
         * SubjectId : string
         * Items : [{"HomeworkItemId":"string","FinishNum":0,"UnFinishNum":0,"FinishRatio":0,"ParentContent":"string","IsFinished":true,"OrderNo":0,"Content":"string"}]
         */

        private String Subject;
        private String SubjectId;
        private List<ItemsBean> Items;

        public String getSubject() {
            return Subject;
        }

        public void setSubject(String subject) {
            Subject = subject;
        }

        public String getSubjectId() {
            return SubjectId;
        }

        public void setSubjectId(String subjectId) {
            SubjectId = subjectId;
        }

        public List<ItemsBean> getItems() {
            return Items;
        }

        public void setItems(List<ItemsBean> items) {
            Items = items;
        }

        /**
         * Declared inside HomeworksBean and parameterised on HomeworksBean.ItemsBean, so its rows
         * wrap this file's item type. It is static, so no outer instance is needed to create one.
         */
        public static class SectionTodayHomeWorkBean extends SectionEntity<HomeworksBean.ItemsBean> {
            //false:不是最后一项，true ：是最后一项
            private boolean isBottom;

            /**
             * Item row: SectionEntity keeps the item as the row data, and isBottom is stored
             * unchanged.
             */
            public SectionTodayHomeWorkBean(HomeworksBean.ItemsBean itemsBean, boolean isBottom) {
                super(itemsBean);
                this.isBottom = isBottom;
            }

            /**
             * Header row: only the text reaches SectionEntity. isBottom stays false unless
             * setBottom is called.
             */
            public SectionTodayHomeWorkBean(boolean isHeader, String header) {
                super(isHeader, header);
            }

            public boolean isBottom() {
                return isBottom;
            }

            public void setBottom(boolean bottom) {
                isBottom = bottom;
            }
        }

        /**
         * One item of a subject. Unlike the item in HomeWorkTodayEntity, it has IsFinished and
         * does not implement Serializable.
         */
        public static class ItemsBean {
            /**
             * HomeworkItemId : string
             * FinishNum : 0
             * UnFinishNum : 0
             * FinishRatio : 0
             * ParentContent : string
             * IsFinished : true
             * OrderNo : 0
             * Content : string
             */

            private String HomeworkItemId;
            private int FinishNum;
            private int UnFinishNum;
            private int FinishRatio;
            private String ParentContent;
            /**
             * Primitive boolean, read through isIsFinished. It is false when never set.
             */
            private boolean IsFinished;
            /**
             * Holds the item's position as supplied. Nothing here sorts the Items list by it.
             */
            private int OrderNo;
            private String Content;

            public String getHomeworkItemId() {
                return HomeworkItemId;
            }

            public void setHomeworkItemId(String homeworkItemId) {
                HomeworkItemId = homeworkItemId;
            }

            public int getFinishNum() {
                return FinishNum;
            }

            public void setFinishNum(int finishNum) {
                FinishNum = finishNum;
            }

            public int getUnFinishNum() {
                return UnFinishNum;
            }

            public void setUnFinishNum(int unFinishNum) {
                UnFinishNum = unFinishNum;
            }

            public int getFinishRatio() {
                return FinishRatio;
            }

            public void setFinishRatio(int finishRatio) {
                FinishRatio = finishRatio;
            }

            public String getParentContent() {
                return ParentContent;
            }

            public void setParentContent(String parentContent) {
                ParentContent = parentContent;
            }

            public boolean isIsFinished() {
                return IsFinished;
            }

            public void setIsFinished(boolean isFinished) {
                IsFinished = isFinished;
            }

            public int getOrderNo() {
                return OrderNo;
            }

            public void setOrderNo(int orderNo) {
                OrderNo = orderNo;
            }

            public String getContent() {
                return Content;
            }

            public void setContent(String content) {
                Content = content;
            }
        }
    }
}

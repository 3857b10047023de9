/*
 * Holds one day's homework: its id, a completion rate, a date text, demo and last content, a
 * message count and a list of subjects, each with its own list of numbered items.
 * SectionTodayHomeWorkBean turns that nested data into rows for a sectioned list. A header row
 * carries text, and an item row wraps one ItemsBean together with the isBottom flag. HomeworksBean
 * and ItemsBean are Serializable, so the nested data can be written out as Java objects.
 */
package com.talvolor.goodreadingteacher.entity;

import com.chad.library.adapter.base.entity.SectionEntity;

import java.io.Serializable;
import java.util.List;

public class HomeWorkTodayEntity {

    /**
     * HomeworkId : string
     * CompletionRate : 0
     * Checkintime : string
     * DemoContent : string
     * LastContent : string
     * MessageNum : 0
     * Homeworks : [{"Subject":"string","Items":[{"OrderNo":0,"Content":"string","ParentContent":"string","FinishRatio":0,"UnFinishNum":0,"FinishNum":0,"HomeworkItemId":"string"}]}]
     */

    private String HomeworkId;
    /**
     * Kept as an int exactly as set. It is not recomputed from the FinishRatio values of the
     * items.
     */
    private int CompletionRate;
    private String Checkintime;
    private String DemoContent;
    private String LastContent;
    private int MessageNum;
    /**
     * Null until set, and the getter returns this list itself rather than a copy.
     */
    private List<HomeworksBean> Homeworks;

    public String getHomeworkId() {
        return HomeworkId;
    }

    public void setHomeworkId(String homeworkId) {
        HomeworkId = homeworkId;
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

    public String getDemoContent() {
        return DemoContent;
    }

    public void setDemoContent(String demoContent) {
        DemoContent = demoContent;
    }

    public String getLastContent() {
        return LastContent;
    }

    public void setLastContent(String lastContent) {
        LastContent = lastContent;
    }

    public int getMessageNum() {
        return MessageNum;
    }

    public void setMessageNum(int messageNum) {
        MessageNum = messageNum;
    }

    public List<HomeworksBean> getHomeworks() {
        return Homeworks;
    }

    public void setHomeworks(List<HomeworksBean> homeworks) {
        Homeworks = homeworks;
    }


    /**
     * Rows are not built here. The code that lists the homework must create one instance per
     * header or item and choose isBottom for each item row.
     */
    public static class SectionTodayHomeWorkBean extends SectionEntity<HomeworksBean.ItemsBean> {
        //false:不是最后一项，true ：是最后一项
        private boolean isBottom;

        /**
         * Item row: the ItemsBean becomes the row's data in SectionEntity, and isBottom is stored
         * as given.
         */
        public SectionTodayHomeWorkBean(HomeworksBean.ItemsBean itemsBean, boolean isBottom) {
            super(itemsBean);
            this.isBottom = isBottom;
        }

        /**
         * Header row: the text goes to SectionEntity and isBottom keeps its default of false. A
         * header is therefore never marked as the last row unless setBottom is called.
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
     * Because this class is Serializable, serializing one also serializes its Items list. That
     * works only when the list's runtime class is itself Serializable, as ArrayList is.
     */
    public static class HomeworksBean implements Serializable {
        private String Subject;

        public String getSubject() {
            return Subject;
        }

        public void setSubject(String subject) {
            Subject = subject;
        }

        public List<ItemsBean> getItems() {
            return Items;
        }

        public void setItems(List<ItemsBean> items) {
            Items = items;
        }

        /**
         * Declared after its accessors, which does not change behaviour. Null until set.
         */
        private List<ItemsBean> Items;

        /**
         * One numbered homework item. Its fields are only Strings and ints, so Java serialization
         * handles it without extra code.
         */
        public static class ItemsBean implements Serializable {
            /**
             * OrderNo : 0
             * Content : string
             * ParentContent : string
             * FinishRatio : 0
             * UnFinishNum : 0
             * FinishNum : 0
             * HomeworkItemId : string
             */

            private int OrderNo;
            private String Content;
            private String ParentContent;
            /**
             * FinishRatio, UnFinishNum and FinishNum are stored independently. Nothing here keeps
             * the ratio in step with the two counts.
             */
            private int FinishRatio;
            private int UnFinishNum;
            private int FinishNum;
            private String HomeworkItemId;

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

            public String getContent() {
                return Content;
            }

            public void setContent(String content) {
                Content = content;
            }

            public int getOrderNo() {
                return OrderNo;
            }

            public void setOrderNo(int orderNo) {
                OrderNo = orderNo;
            }
        }
    }
}

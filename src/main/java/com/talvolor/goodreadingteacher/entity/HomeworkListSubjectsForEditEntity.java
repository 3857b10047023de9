/*
 * Holds a homework being edited: a title, two date strings and a list of subjects. Each subject
 * has its id, a count, a publisher, a flag and a list of numbered items. An item can arrive with
 * all fields set, or be created with just content and order number through the two-argument
 * constructor. Nothing here validates the dates or keeps Num in step with the size of Items.
 */
package com.talvolor.goodreadingteacher.entity;

import java.util.List;

public class HomeworkListSubjectsForEditEntity {

    private String Title;
    /**
     * SpecDate and EndDate are plain strings. No parsing or ordering check happens here.
     */
    private String SpecDate;
    private String EndDate;
    private List<HomeworksBean> Homeworks;

    public String getTitle() {
        return Title;
    }

    public void setTitle(String title) {
        Title = title;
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

    public List<HomeworksBean> getHomeworks() {
        return Homeworks;
    }

    public void setHomeworks(List<HomeworksBean> homeworks) {
        Homeworks = homeworks;
    }

    /**
     * One subject block. Items may be null or empty, and the sample in the comment shows an empty
     * array.
     */
    public static class HomeworksBean {
        /**
         * Subject : string
         * SubjectId : string
         * Num : 0
         * Publisher : string
         * IsPower : true
         * Items : []
         */

        private String Subject;
        private String SubjectId;
        private int Num;
        private String Publisher;
        private boolean IsPower;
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

        public int getNum() {
            return Num;
        }

        public void setNum(int num) {
            Num = num;
        }

        public String getPublisher() {
            return Publisher;
        }

        public void setPublisher(String publisher) {
            Publisher = publisher;
        }

        /**
         * Returns false when the value was never set, since IsPower is a primitive boolean.
         */
        public boolean isIsPower() {
            return IsPower;
        }

        public void setIsPower(boolean isPower) {
            IsPower = isPower;
        }

        public List<ItemsBean> getItems() {
            return Items;
        }

        public void setItems(List<ItemsBean> items) {
            Items = items;
        }

        /**
         * One numbered item of a subject. It carries ItemId and HomeworkItemId as two separate
         * strings.
         */
        public static class ItemsBean {


            /**
             * ItemId : string
             * HomeworkItemId : string
             * OrderNo : 1
             * Content : string
             * ParentContent : string
             * FinishRatio : 0
             * UnFinishNum : 0
             * FinishNum : 0
             * IsFinished : true
             */
            private String ItemId;
            private String HomeworkItemId;
            private int OrderNo;
            private String Content;
            private String ParentContent;
            private int FinishRatio;
            private int UnFinishNum;
            private int FinishNum;
            /**
             * Primitive boolean, so an item built with either constructor reads as not finished
             * until setIsFinished(true) is called.
             */
            private boolean IsFinished;

            public String getItemId() {
                return ItemId;
            }

            public void setItemId(String itemId) {
                ItemId = itemId;
            }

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

            /**
             * Builds an item from its text and position. For example, new ItemsBean("Read page 5",
             * 2) gives Content "Read page 5" and OrderNo 2. Both ids stay null, the three counts
             * stay 0, and IsFinished stays false.
             */
            public ItemsBean(String content, int orderno) {
                this.Content = content;
                this.OrderNo = orderno;
            }

            /**
             * Declaring the two-argument constructor removes Java's implicit default one. This
             * empty constructor keeps new ItemsBean() available for code that creates an item
             * first and sets its fields afterwards.
             */
            public ItemsBean() {

            }
        }

    }
}

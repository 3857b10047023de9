/*
 * Models a student's homework page as nested plain objects: TodayHomework holds one current
 * assignment and HistoryHomework a list of earlier ones. Each assignment bean carries a type code,
 * check-in time, id, completion rate, message text, a reply flag, per-subject homework groups and
 * teacher replies, and each group holds items with finish counts. The beans only store and return
 * values; nothing validates, copies or derives a field, so a reader gets exactly what was last
 * set. Unset ints read 0, booleans false, and strings and lists null until a setter runs.
 */
package com.talvolor.goodreadingteacher.entity;

import java.util.List;

public class StudentHomeWorkPageEntity {
    /**
     * Null until setTodayHomework runs, so a page with no current assignment must be checked
     * before its fields are read.
     */
    private TodayHomeworkBean TodayHomework;
    /**
     * The getter returns this same list reference, so adding or removing elements through it
     * changes this page object directly.
     */
    private List<HistoryHomeworkBean> HistoryHomework;

    public TodayHomeworkBean getTodayHomework() {
        return TodayHomework;
    }

    public void setTodayHomework(TodayHomeworkBean TodayHomework) {
        this.TodayHomework = TodayHomework;
    }

    public List<HistoryHomeworkBean> getHistoryHomework() {
        return HistoryHomework;
    }

    public void setHistoryHomework(List<HistoryHomeworkBean> HistoryHomework) {
        this.HistoryHomework = HistoryHomework;
    }

    /**
     * Today's assignment has the same eight fields as HistoryHomeworkBean, but its lists hold
     * HomeworksBean and TeacherReplysBean, so the two assignment classes cannot share lists.
     */
    public static class TodayHomeworkBean {
        /**
         * Kept as a raw int code; no constants or checks limit its range here, and an unset value
         * reads 0.
         */
        private int Type;
        /**
         * Check-in time is kept as text; no parsing or format check happens in this bean, so
         * callers needing a date must parse it themselves.
         */
        private String Checkintime;
        /**
         * Stored as given and never recomputed from the items' FinishNum or FinishRatio, so the
         * two can disagree if only one side is updated.
         */
        private int CompletionRate;
        private String HomeworkId;
        private String MessageContent;
        /**
         * Defaults to false; its getter is isIsReplay because the field name already starts with
         * Is.
         */
        private boolean IsReplay;
        /**
         * Null until set; each element groups the items of one subject.
         */
        private List<HomeworksBean> Homeworks;
        /**
         * Null until set, which a reader must tell apart from an empty list of replies.
         */
        private List<TeacherReplysBean> TeacherReplys;

        public int getType() {
            return Type;
        }

        public void setType(int Type) {
            this.Type = Type;
        }

        public String getCheckintime() {
            return Checkintime;
        }

        public void setCheckintime(String Checkintime) {
            this.Checkintime = Checkintime;
        }

        public String getHomeworkId() {
            return HomeworkId;
        }

        public void setHomeworkId(String HomeworkId) {
            this.HomeworkId = HomeworkId;
        }

        public int getCompletionRate() {
            return CompletionRate;
        }

        public void setCompletionRate(int CompletionRate) {
            this.CompletionRate = CompletionRate;
        }

        public String getMessageContent() {
            return MessageContent;
        }

        public void setMessageContent(String MessageContent) {
            this.MessageContent = MessageContent;
        }

        public boolean isIsReplay() {
            return IsReplay;
        }

        public void setIsReplay(boolean IsReplay) {
            this.IsReplay = IsReplay;
        }

        public List<TeacherReplysBean> getTeacherReplys() {
            return TeacherReplys;
        }

        public void setTeacherReplys(List<TeacherReplysBean> TeacherReplys) {
            this.TeacherReplys = TeacherReplys;
        }

        public List<HomeworksBean> getHomeworks() {
            return Homeworks;
        }

        public void setHomeworks(List<HomeworksBean> Homeworks) {
            this.Homeworks = Homeworks;
        }

        /**
         * One teacher reply as four strings: avatar, name, time and reply text, each null until
         * set. It has the same fields as TeacherReplysBeanX but is a different class, so moving a
         * reply between today's and history lists means copying field by field.
         */
        public static class TeacherReplysBean {
            private String Avatar;
            private String Name;
            private String Time;
            private String ReplayContent;

            public String getAvatar() {
                return Avatar;
            }

            public void setAvatar(String Avatar) {
                this.Avatar = Avatar;
            }

            public String getName() {
                return Name;
            }

            public void setName(String Name) {
                this.Name = Name;
            }

            public String getTime() {
                return Time;
            }

            public void setTime(String Time) {
                this.Time = Time;
            }

            public String getReplayContent() {
                return ReplayContent;
            }

            public void setReplayContent(String ReplayContent) {
                this.ReplayContent = ReplayContent;
            }
        }

        /**
         * Groups items under one subject string; nothing orders or deduplicates the items it is
         * given.
         */
        public static class HomeworksBean {
            private String Subject;
            /**
             * Elements are HistoryHomeworkBean.HomeworksBeanX.ItemsBeanX, so items of today's
             * assignment and of earlier ones share one class and can be handled by the same code.
             */
            private List<HistoryHomeworkBean.HomeworksBeanX.ItemsBeanX> Items;

            public String getSubject() {
                return Subject;
            }

            public void setSubject(String Subject) {
                this.Subject = Subject;
            }

            public List<HistoryHomeworkBean.HomeworksBeanX.ItemsBeanX> getItems() {
                return Items;
            }

            public void setItems(List<HistoryHomeworkBean.HomeworksBeanX.ItemsBeanX> Items) {
                this.Items = Items;
            }

            /**
             * An item with id, text, finished flag, parent text, order number and finish
             * statistics; each int defaults to 0 and each string to null.
             */
            public static class ItemsBean {
                private String HomeworkItemId;
                private String Content;
                /**
                 * Defaults to false; nothing ties it to FinishNum or UnFinishNum.
                 */
                private boolean IsFinished;
                private String ParentContent;
                /**
                 * FinishNum, UnFinishNum and FinishRatio are stored separately. For example,
                 * setting FinishNum to 3 and UnFinishNum to 1 leaves FinishRatio at its last value
                 * rather than 75, so a caller that changes a count must set the ratio too.
                 */
                private int FinishNum;
                /**
                 * Only stored; the bean never sorts by it, so a list keeps whatever order its
                 * setter received.
                 */
                private int OrderNo;
                private int UnFinishNum;
                private int FinishRatio;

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

                public void setIsFinished(boolean IsFinished) {
                    this.IsFinished = IsFinished;
                }

                public String getContent() {
                    return Content;
                }

                public void setContent(String Content) {
                    this.Content = Content;
                }

                public int getOrderNo() {
                    return OrderNo;
                }

                public void setOrderNo(int OrderNo) {
                    this.OrderNo = OrderNo;
                }
            }
        }
    }

    /**
     * Earlier assignment with the same fields as TodayHomeworkBean; its nested HomeworksBeanX and
     * TeacherReplysBeanX are the element types of the two lists below.
     */
    public static class HistoryHomeworkBean {
        private int Type;
        private String Checkintime;
        private String HomeworkId;
        /**
         * Stored as given, not derived from the items, so it may differ from the item counts.
         */
        private int CompletionRate;
        private String MessageContent;
        private boolean IsReplay;
        /**
         * Null until set; getHomeworks returns this same list, not a copy.
         */
        private List<HomeworksBeanX> Homeworks;
        /**
         * Null until set; an assignment without replies may hold null or an empty list, and
         * readers should handle both.
         */
        private List<TeacherReplysBeanX> TeacherReplys;

        public int getType() {
            return Type;
        }

        public void setType(int Type) {
            this.Type = Type;
        }

        public String getCheckintime() {
            return Checkintime;
        }

        public void setCheckintime(String Checkintime) {
            this.Checkintime = Checkintime;
        }

        public String getHomeworkId() {
            return HomeworkId;
        }

        public void setHomeworkId(String HomeworkId) {
            this.HomeworkId = HomeworkId;
        }

        public int getCompletionRate() {
            return CompletionRate;
        }

        public void setCompletionRate(int CompletionRate) {
            this.CompletionRate = CompletionRate;
        }

        public String getMessageContent() {
            return MessageContent;
        }

        public void setMessageContent(String MessageContent) {
            this.MessageContent = MessageContent;
        }

        public boolean isIsReplay() {
            return IsReplay;
        }

        public void setIsReplay(boolean IsReplay) {
            this.IsReplay = IsReplay;
        }

        public List<HomeworksBeanX> getHomeworks() {
            return Homeworks;
        }

        public void setHomeworks(List<HomeworksBeanX> Homeworks) {
            this.Homeworks = Homeworks;
        }

        public List<TeacherReplysBeanX> getTeacherReplys() {
            return TeacherReplys;
        }

        public void setTeacherReplys(List<TeacherReplysBeanX> TeacherReplys) {
            this.TeacherReplys = TeacherReplys;
        }

        /**
         * Subject group whose Items list holds ItemsBeanX, the item class that HomeworksBean also
         * uses for today's assignment.
         */
        public static class HomeworksBeanX {
            private String Subject;
            private List<ItemsBeanX> Items;

            public String getSubject() {
                return Subject;
            }

            public void setSubject(String Subject) {
                this.Subject = Subject;
            }

            public List<ItemsBeanX> getItems() {
                return Items;
            }

            public void setItems(List<ItemsBeanX> Items) {
                this.Items = Items;
            }

            /**
             * An item shared by today's and history groups, carrying id, text, finished flag,
             * parent text, order number and finish statistics.
             */
            public static class ItemsBeanX {
                private String HomeworkItemId;
                private String Content;
                private boolean IsFinished;
                private String ParentContent;
                private int OrderNo;
                /**
                 * FinishNum, UnFinishNum and FinishRatio are independent ints defaulting to 0; no
                 * setter keeps them consistent with each other.
                 */
                private int FinishNum;
                private int UnFinishNum;
                private int FinishRatio;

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

                public void setIsFinished(boolean IsFinished) {
                    this.IsFinished = IsFinished;
                }

                public String getContent() {
                    return Content;
                }

                public void setContent(String Content) {
                    this.Content = Content;
                }

                public int getOrderNo() {
                    return OrderNo;
                }

                public void setOrderNo(int OrderNo) {
                    this.OrderNo = OrderNo;
                }
            }
        }

        /**
         * Reply with the same four string fields as TeacherReplysBean, but a distinct type, so its
         * instances fit only the history assignment's TeacherReplys list.
         */
        public static class TeacherReplysBeanX {
            private String Avatar;
            private String Name;
            private String Time;
            private String ReplayContent;

            public String getAvatar() {
                return Avatar;
            }

            public void setAvatar(String Avatar) {
                this.Avatar = Avatar;
            }

            public String getName() {
                return Name;
            }

            public void setName(String Name) {
                this.Name = Name;
            }

            public String getTime() {
                return Time;
            }

            public void setTime(String Time) {
                this.Time = Time;
            }

            public String getReplayContent() {
                return ReplayContent;
            }

            public void setReplayContent(String ReplayContent) {
                this.ReplayContent = ReplayContent;
            }
        }
    }
}

/*
 * Holds a list of homework messages. Each message has a student id, a homework id, avatar, name,
 * time and text, an IsReplay flag, the homework subjects and items it refers to, and a list of
 * teacher replies. The nested HomeworksBean and ItemsBean are separate from the classes with the
 * same names in the other files. They keep only a subject, an item id, content and parent content.
 * Nothing links IsReplay to the contents of TeacherReplys, and each is stored as set.
 */
package com.talvolor.goodreadingteacher.entity;

import java.util.List;

public class HomeworkMessageListEntity {

    /**
     * Null until set. The getter returns this list itself, so a caller that changes it changes
     * this object.
     */
    private List<MessagesBean> Messages;

    public List<MessagesBean> getMessages() {
        return Messages;
    }

    public void setMessages(List<MessagesBean> messages) {
        Messages = messages;
    }

    public static class MessagesBean {
        /**
         * Avatar : string
         * Name : string
         * Time : string
         * MessageContent : string
         * StudentId : string
         * IsReplay : true
         * Homeworks : [{"Subject":"string","Items":[{"HomeworkItemId":"string","Content":"string","ParentContent":"string"}]}]
         * TeacherReplys : [{"Avatar":"string","Name":"string","Time":"string","ReplayContent":"string"}]
         */
        private String StudentId;
        /**
         * HomeworkId is not among the sample keys in the comment above, but it has its own
         * accessors like the other fields.
         */
        private String HomeworkId;
        private String Avatar;
        private String Name;
        private String Time;
        private String MessageContent;
        /**
         * Primitive boolean read through isIsReplay. It is false when never set and is not
         * compared with TeacherReplys anywhere in this class.
         */
        private boolean IsReplay;
        /**
         * Homework items referred to by the message, grouped by subject as in the sample.
         */
        private List<HomeworksBean> Homeworks;
        /**
         * Null when never set, so a message without replies may hold either a null or an empty
         * list here.
         */
        private List<TeacherReplysBean> TeacherReplys;

        public String getStudentId() {
            return StudentId;
        }

        public void setStudentId(String studentId) {
            StudentId = studentId;
        }

        public String getHomeworkId() {
            return HomeworkId;
        }

        public void setHomeworkId(String homeworkId) {
            HomeworkId = homeworkId;
        }

        public String getAvatar() {
            return Avatar;
        }

        public void setAvatar(String avatar) {
            Avatar = avatar;
        }

        public String getName() {
            return Name;
        }

        public void setName(String name) {
            Name = name;
        }

        public String getTime() {
            return Time;
        }

        public void setTime(String time) {
            Time = time;
        }

        public String getMessageContent() {
            return MessageContent;
        }

        public void setMessageContent(String messageContent) {
            MessageContent = messageContent;
        }

        public boolean isIsReplay() {
            return IsReplay;
        }

        public void setIsReplay(boolean isReplay) {
            IsReplay = isReplay;
        }

        public List<HomeworksBean> getHomeworks() {
            return Homeworks;
        }

        public void setHomeworks(List<HomeworksBean> homeworks) {
            Homeworks = homeworks;
        }

        public List<TeacherReplysBean> getTeacherReplys() {
            return TeacherReplys;
        }

        public void setTeacherReplys(List<TeacherReplysBean> teacherReplys) {
            TeacherReplys = teacherReplys;
        }

        /**
         * One reply with avatar, name, time and text. All four are plain strings stored as given.
         */
        public static class TeacherReplysBean {
            /**
             * Avatar : string
             * Name : string
             * Time : string
             * ReplayContent : string
             */

            private String Avatar;
            private String Name;
            private String Time;
            private String ReplayContent;

            public String getAvatar() {
                return Avatar;
            }

            public void setAvatar(String avatar) {
                Avatar = avatar;
            }

            public String getName() {
                return Name;
            }

            public void setName(String name) {
                Name = name;
            }

            public String getTime() {
                return Time;
            }

            public void setTime(String time) {
                Time = time;
            }

            public String getReplayContent() {
                return ReplayContent;
            }

            public void setReplayContent(String replayContent) {
                ReplayContent = replayContent;
            }
        }

        /**
         * Subject name with its items. Unlike the other HomeworksBean classes, it has no
         * SubjectId.
         */
        public static class HomeworksBean {
            /**
             * Subject : string
             * Items : [{"HomeworkItemId":"string","Content":"string","ParentContent":"string"}]
             */

            private String Subject;
            private List<ItemsBean> Items;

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
             * Only three strings per item: no counts, no order number and no finished flag.
             */
            public static class ItemsBean {
                /**
                 * HomeworkItemId : string
                 * Content : string
                 * ParentContent : string
                 */

                private String HomeworkItemId;
                private String Content;
                private String ParentContent;

                public String getHomeworkItemId() {
                    return HomeworkItemId;
                }

                public void setHomeworkItemId(String homeworkItemId) {
                    HomeworkItemId = homeworkItemId;
                }

                public String getContent() {
                    return Content;
                }

                public void setContent(String content) {
                    Content = content;
                }

                public String getParentContent() {
                    return ParentContent;
                }

                public void setParentContent(String parentContent) {
                    ParentContent = parentContent;
                }
            }
        }
    }
}

/*
 * Wraps a list of message-center messages. Each message carries a numeric type, text, links, a
 * timestamp string and an optional book. Messages implement the adapter library's MultiItemEntity,
 * so a multi-type list adapter asks each one for getItemType to pick its item layout. Any type
 * outside the recognised set is reported as DEFAULT, so unknown server types still get a layout.
 */
package com.talvolor.goodreadingteacher.entity;

import com.chad.library.adapter.base.entity.MultiItemEntity;

import java.util.List;

public class MessageCenterEntity {

    /**
     * Null until set, and the list reference is stored and returned without copying.
     */
    private List<MessagesBean> Messages;

    public List<MessagesBean> getMessages() {
        return Messages;
    }

    public void setMessages(List<MessagesBean> Messages) {
        this.Messages = Messages;
    }

    /**
     * A single message. Its getItemType reports the layout type that a multi-item adapter uses to
     * choose a view for it.
     */
    public static class MessagesBean implements MultiItemEntity {

        /**
         * Only the seven values declared here can come back from getItemType. Any other stored
         * Type is reported as 0.
         */
        public static final int DEFAULT = 0;// 类型不确定，统一采用此处理
        public static final int WELCOME = 1;// 欢迎
        public static final int HOMEWORK = 5;// 作业
        public static final int STUDENT_JOIN = 30;// 学生加入
        public static final int PARENT_JOIN = 31;// 家长加入
        public static final int UNIFIED_READ_THROUGH_OVER = 49;// 一遍通读结束信息展现
        public static final int READ_OVER_TYPE = 50;// 二遍、三遍深入读结束信息展现

        private String NotifyId;

        public String getNotifyId() {
            return NotifyId;
        }

        public void setNotifyId(String notifyId) {
            NotifyId = notifyId;
        }

        /**
         * Stores whatever type is given, including values outside the constants. Only getItemType
         * narrows it.
         */
        private int Type;
        private String CustomInfo;
        private String Title;
        private String Content;
        private String PhotoUrl;
        private String Url;
        private String Checkintime;

        /**
         * Lets a message be built with its type already set. The no-argument constructor leaves
         * Type at 0, which is DEFAULT.
         */
        public MessagesBean(int type) {
            Type = type;
        }

        public MessagesBean() {
        }

        /**
         * Book details attached to the message, or null when none were set.
         */
        private BookBean Book;

        public int getType() {
            return Type;
        }

        public void setType(int type) {
            Type = type;
        }

        public String getCustomInfo() {
            return CustomInfo;
        }

        public void setCustomInfo(String customInfo) {
            CustomInfo = customInfo;
        }

        public String getTitle() {
            return Title;
        }

        public void setTitle(String title) {
            Title = title;
        }

        public String getContent() {
            return Content;
        }

        public void setContent(String content) {
            Content = content;
        }

        public String getPhotoUrl() {
            return PhotoUrl;
        }

        public void setPhotoUrl(String photoUrl) {
            PhotoUrl = photoUrl;
        }

        public String getUrl() {
            return Url;
        }

        public void setUrl(String url) {
            Url = url;
        }

        public String getCheckintime() {
            return Checkintime;
        }

        public void setCheckintime(String checkintime) {
            Checkintime = checkintime;
        }


        public BookBean getBook() {
            return Book;
        }

        public void setBook(BookBean book) {
            Book = book;
        }

        @Override
        public int getItemType() {
            // Passes the stored type through only when it is one of the six named kinds;
            // everything else becomes DEFAULT. Worked cases: Type 5 returns 5, Type 31 returns 31,
            // and Type 7 returns 0. Adding a new message layout means adding its constant to this
            // check as well, otherwise it keeps falling back to DEFAULT.
            return (Type == WELCOME || Type == HOMEWORK || Type == UNIFIED_READ_THROUGH_OVER || Type == READ_OVER_TYPE || Type == STUDENT_JOIN || Type == PARENT_JOIN) ? Type : DEFAULT;
        }

        /**
         * Book details carried inside a message. It holds two separate identifiers, BookId and
         * UnifiedBookId.
         */
        public static class BookBean {

            private String BookId;
            private String UnifiedBookId;
            private String Publisher;
            private String Title;
            private String Author;
            private String IconUrl;
            /**
             * Defaults to 0 when never set.
             */
            private int Rank;

            public String getBookId() {
                return BookId;
            }

            public void setBookId(String bookId) {
                BookId = bookId;
            }

            public String getUnifiedBookId() {
                return UnifiedBookId;
            }

            public void setUnifiedBookId(String unifiedBookId) {
                UnifiedBookId = unifiedBookId;
            }

            public String getPublisher() {
                return Publisher;
            }

            public void setPublisher(String Publisher) {
                this.Publisher = Publisher;
            }

            public String getTitle() {
                return Title;
            }

            public void setTitle(String Title) {
                this.Title = Title;
            }

            public String getAuthor() {
                return Author;
            }

            public void setAuthor(String Author) {
                this.Author = Author;
            }

            public String getIconUrl() {
                return IconUrl;
            }

            public void setIconUrl(String IconUrl) {
                this.IconUrl = IconUrl;
            }

            public int getRank() {
                return Rank;
            }

            public void setRank(int Rank) {
                this.Rank = Rank;
            }
        }
    }
}

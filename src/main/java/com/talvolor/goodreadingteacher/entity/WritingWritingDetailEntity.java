/*
 * Models one writing record with its comments. The top level holds a WritingBean, an int Comment
 * and a list of CommentsBean, and WritingBean in turn holds its photos as a list of
 * WritingPhotosBean. Every member is a mutable field reached through a getter and setter pair.
 * Setters store list references as given and getters return the same list, so changes made through
 * a returned list show up in the entity. Nothing links the Comment count to the size of Comments,
 * so the two can differ.
 */
package com.talvolor.goodreadingteacher.entity;

import java.util.List;

public class WritingWritingDetailEntity {

    private WritingBean Writing;
    /**
     * Kept separately from Comments and never derived from the list; it stays 0 until set.
     */
    private int Comment;
    /**
     * Null until set, because no empty list is created here; callers that iterate it should check
     * for null first.
     */
    private List<CommentsBean> Comments;

    public WritingBean getWriting() {
        return Writing;
    }

    public void setWriting(WritingBean Writing) {
        this.Writing = Writing;
    }

    public int getComment() {
        return Comment;
    }

    public void setComment(int Comment) {
        this.Comment = Comment;
    }

    public List<CommentsBean> getComments() {
        return Comments;
    }

    public void setComments(List<CommentsBean> Comments) {
        this.Comments = Comments;
    }

    /**
     * WordNum, Comment, LikeNum, MoonNum and OrderNo are ints that default to 0 and accept any
     * value, including negatives; IsLike defaults to false.
     */
    public static class WritingBean {

        private String StudentWritingId;
        private String Avatar;
        private String Name;
        /**
         * Spelled Checkintime here, while CommentsBean uses CheckinTime. The names differ in case,
         * so code matching by exact name treats them as different. The value is held as text and
         * is not parsed as a date.
         */
        private String Checkintime;
        private String Title;
        private String Content;
        private int WordNum;
        private int Comment;
        private int LikeNum;
        private int MoonNum;
        private boolean IsLike;
        /**
         * This bean has OrderNo, but WritingsBean in WritingWritingTaskDetailEntity does not, so
         * copying from this bean to that one drops it.
         */
        private int OrderNo;
        private List<WritingPhotosBean> WritingPhotos;

        public String getStudentWritingId() {
            return StudentWritingId;
        }

        public void setStudentWritingId(String StudentWritingId) {
            this.StudentWritingId = StudentWritingId;
        }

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

        public String getCheckintime() {
            return Checkintime;
        }

        public void setCheckintime(String Checkintime) {
            this.Checkintime = Checkintime;
        }

        public String getTitle() {
            return Title;
        }

        public void setTitle(String Title) {
            this.Title = Title;
        }

        public String getContent() {
            return Content;
        }

        public void setContent(String Content) {
            this.Content = Content;
        }

        public int getWordNum() {
            return WordNum;
        }

        public void setWordNum(int WordNum) {
            this.WordNum = WordNum;
        }

        public int getComment() {
            return Comment;
        }

        public void setComment(int Comment) {
            this.Comment = Comment;
        }

        public int getLikeNum() {
            return LikeNum;
        }

        public void setLikeNum(int LikeNum) {
            this.LikeNum = LikeNum;
        }

        public int getMoonNum() {
            return MoonNum;
        }

        public void setMoonNum(int MoonNum) {
            this.MoonNum = MoonNum;
        }

        public boolean isIsLike() {
            return IsLike;
        }

        public void setIsLike(boolean IsLike) {
            this.IsLike = IsLike;
        }

        public int getOrderNo() {
            return OrderNo;
        }

        public void setOrderNo(int OrderNo) {
            this.OrderNo = OrderNo;
        }

        public List<WritingPhotosBean> getWritingPhotos() {
            return WritingPhotos;
        }

        public void setWritingPhotos(List<WritingPhotosBean> WritingPhotos) {
            this.WritingPhotos = WritingPhotos;
        }

        /**
         * Height and Width are plain ints with no unit or range enforced. Both start at 0, so an
         * aspect ratio computed from a fresh instance divides by zero until Width is set.
         */
        public static class WritingPhotosBean {

            private String PhotoId;
            private String Url;
            private int Height;
            private int Width;

            public String getPhotoId() {
                return PhotoId;
            }

            public void setPhotoId(String PhotoId) {
                this.PhotoId = PhotoId;
            }

            public String getUrl() {
                return Url;
            }

            public void setUrl(String Url) {
                this.Url = Url;
            }

            public int getHeight() {
                return Height;
            }

            public void setHeight(int Height) {
                this.Height = Height;
            }

            public int getWidth() {
                return Width;
            }

            public void setWidth(int Width) {
                this.Width = Width;
            }
        }
    }

    /**
     * Four strings, all null until set. CheckinTime is kept as text and never parsed here.
     */
    public static class CommentsBean {

        private String Avatar;
        private String Name;
        private String Content;
        private String CheckinTime;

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

        public String getContent() {
            return Content;
        }

        public void setContent(String Content) {
            this.Content = Content;
        }

        public String getCheckinTime() {
            return CheckinTime;
        }

        public void setCheckinTime(String CheckinTime) {
            this.CheckinTime = CheckinTime;
        }
    }
}

/*
 * Models one writing task record and a list of writing records. WritingTaskInfoBean carries the
 * task fields and its photos, and Writings is a list of WritingsBean, each with its own photo
 * list. The task info uses WritingWritingTasksEntity.WritingTasksBean.TaskPhotosBean as its photo
 * type, so photo objects taken from that entity fit into it directly. Every member is mutable and
 * reached through a getter and setter pair. Setters store list references as given, and getters
 * return the same list.
 */
package com.talvolor.goodreadingteacher.entity;

import java.util.List;

public class WritingWritingTaskDetailEntity {

    /**
     * Null until set; no default object is created.
     */
    private WritingTaskInfoBean WritingTaskInfo;
    /**
     * Elements keep whatever order the setter received; nothing here sorts or filters them.
     */
    private List<WritingsBean> Writings;

    public WritingTaskInfoBean getWritingTaskInfo() {
        return WritingTaskInfo;
    }

    public void setWritingTaskInfo(WritingTaskInfoBean WritingTaskInfo) {
        this.WritingTaskInfo = WritingTaskInfo;
    }

    public List<WritingsBean> getWritings() {
        return Writings;
    }

    public void setWritings(List<WritingsBean> Writings) {
        this.Writings = Writings;
    }

    /**
     * Has the same fields and types as WritingWritingTasksEntity.WritingTasksBean but is a
     * separate class, so neither can be assigned to the other, and values move between them only
     * by copying field by field.
     */
    public static class WritingTaskInfoBean {

        private String WritingTaskId;
        private String Requirement;
        private String Checkintime;
        private int ArticleNum;
        private int Comment;
        private int LikeNum;
        private int OrderNo;
        /**
         * Defaults to false. The accessors isIsSelf and setIsSelf both give the JavaBeans property
         * name isSelf.
         */
        private boolean IsSelf;
        /**
         * The element type comes from WritingWritingTasksEntity, not from the TaskPhotosBean
         * nested below, so only instances of that other class fit in this list.
         */
        private List<WritingWritingTasksEntity.WritingTasksBean.TaskPhotosBean> TaskPhotos;

        public boolean isIsSelf() {
            return IsSelf;
        }

        public void setIsSelf(boolean isSelf) {
            IsSelf = isSelf;
        }

        public String getWritingTaskId() {
            return WritingTaskId;
        }

        public void setWritingTaskId(String WritingTaskId) {
            this.WritingTaskId = WritingTaskId;
        }

        public String getRequirement() {
            return Requirement;
        }

        public void setRequirement(String Requirement) {
            this.Requirement = Requirement;
        }

        public String getCheckintime() {
            return Checkintime;
        }

        public void setCheckintime(String Checkintime) {
            this.Checkintime = Checkintime;
        }

        public int getArticleNum() {
            return ArticleNum;
        }

        public void setArticleNum(int ArticleNum) {
            this.ArticleNum = ArticleNum;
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

        public List<WritingWritingTasksEntity.WritingTasksBean.TaskPhotosBean> getTaskPhotos() {
            return TaskPhotos;
        }

        public void setTaskPhotos(List<WritingWritingTasksEntity.WritingTasksBean.TaskPhotosBean> TaskPhotos) {
            this.TaskPhotos = TaskPhotos;
        }

        public int getOrderNo() {
            return OrderNo;
        }

        public void setOrderNo(int OrderNo) {
            this.OrderNo = OrderNo;
        }

        /**
         * Has the same four fields as the photo class used by TaskPhotos above. As a separate
         * type, it can go into that list only after its values are copied into an instance of that
         * class.
         */
        public static class TaskPhotosBean {

            private String PhotoId;
            private String Url;
            private int Height;
            private int Width;

            public String getPhotoId() {
                return PhotoId;
            }

            public void setPhotoId(String photoId) {
                PhotoId = photoId;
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

            public void setHeight(int height) {
                Height = height;
            }

            public int getWidth() {
                return Width;
            }

            public void setWidth(int width) {
                Width = width;
            }
        }
    }

    /**
     * Carries the same fields as WritingWritingDetailEntity.WritingBean except OrderNo. Its int
     * counters default to 0 and IsLike to false.
     */
    public static class WritingsBean {

        private String StudentWritingId;
        private String Avatar;
        private String Name;
        private String Checkintime;
        private String Title;
        private String Content;
        private int WordNum;
        private int Comment;
        private int LikeNum;
        private int MoonNum;
        private boolean IsLike;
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

        public List<WritingPhotosBean> getWritingPhotos() {
            return WritingPhotos;
        }

        public void setWritingPhotos(List<WritingPhotosBean> WritingPhotos) {
            this.WritingPhotos = WritingPhotos;
        }

        /**
         * Separate from WritingWritingDetailEntity.WritingBean.WritingPhotosBean even though the
         * fields match, so photos move between the two only by copying PhotoId, Url, Height and
         * Width.
         */
        public static class WritingPhotosBean {

            private String PhotoId;
            private String Url;
            /**
             * Height and Width start at 0 and accept any int. A caller scaling an image as Height
             * * shownWidth / Width must guard against Width being 0.
             */
            private int Height;
            private int Width;

            public String getPhotoId() {
                return PhotoId;
            }

            public void setPhotoId(String photoId) {
                PhotoId = photoId;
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

            public void setHeight(int height) {
                Height = height;
            }

            public int getWidth() {
                return Width;
            }

            public void setWidth(int width) {
                Width = width;
            }
        }
    }
}

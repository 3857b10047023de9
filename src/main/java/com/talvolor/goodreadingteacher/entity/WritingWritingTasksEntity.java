/*
 * Holds a list of writing task records. Each is a WritingTasksBean with text fields, int counters,
 * an IsSelf flag and a list of TaskPhotosBean. WritingTasksBean.TaskPhotosBean is also the photo
 * type of the task info in WritingWritingTaskDetailEntity, so changing it changes that class too.
 * All fields are mutable, start at null, 0 or false, and are read and written through getter and
 * setter pairs.
 */
package com.talvolor.goodreadingteacher.entity;

import java.util.List;

public class WritingWritingTasksEntity {

    /**
     * The list reference is stored and returned as is, and it stays null until set.
     */
    private List<WritingTasksBean> WritingTasks;

    public List<WritingTasksBean> getWritingTasks() {
        return WritingTasks;
    }

    public void setWritingTasks(List<WritingTasksBean> WritingTasks) {
        this.WritingTasks = WritingTasks;
    }

    public static class WritingTasksBean {

        private String WritingTaskId;
        private String Requirement;
        private String Checkintime;
        private int ArticleNum;
        private int Comment;
        private int LikeNum;
        /**
         * A plain int with no uniqueness or order enforced; the list is not sorted by it here.
         */
        private int OrderNo;
        /**
         * Defaults to false. Under JavaBeans naming, isIsSelf and setIsSelf both map to the
         * property isSelf.
         */
        private boolean IsSelf;
        private List<TaskPhotosBean> TaskPhotos;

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

        public List<TaskPhotosBean> getTaskPhotos() {
            return TaskPhotos;
        }

        public void setTaskPhotos(List<TaskPhotosBean> TaskPhotos) {
            this.TaskPhotos = TaskPhotos;
        }

        public int getOrderNo() {
            return OrderNo;
        }

        public void setOrderNo(int OrderNo) {
            this.OrderNo = OrderNo;
        }

        /**
         * Height and Width default to 0, so a width-to-height ratio computed from a fresh instance
         * divides by zero.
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
}

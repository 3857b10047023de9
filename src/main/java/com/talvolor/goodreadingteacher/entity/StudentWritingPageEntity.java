/*
 * Holds a student's list of writings. Each WritingsBean has id, check-in time, requirement, title,
 * body text, word count, comment count, like count and photos. Nothing computes WordNum from
 * Content or checks any value, so every field reads back exactly what was set, with 0, null or
 * false when unset.
 */
package com.talvolor.goodreadingteacher.entity;

import java.util.List;

public class StudentWritingPageEntity {
    /**
     * Null until setWritings runs; the getter returns that same list, not a copy.
     */
    private List<WritingsBean> Writings;

    public List<WritingsBean> getWritings() {
        return Writings;
    }

    public void setWritings(List<WritingsBean> Writings) {
        this.Writings = Writings;
    }

    public static class WritingsBean {
        private String StudentWritingId;
        private String Checkintime;
        private String Requirement;
        private String Title;
        private String Content;
        /**
         * Stored rather than counted, so changing Content leaves WordNum unchanged.
         */
        private int WordNum;
        /**
         * An int count defaulting to 0, not comment text.
         */
        private int Comment;
        private int LikeNum;
        /**
         * Null until set; each element carries a photo id, URL and int size.
         */
        private List<WritingPhotosBean> WritingPhotos;

        public String getStudentWritingId() {
            return StudentWritingId;
        }

        public void setStudentWritingId(String StudentWritingId) {
            this.StudentWritingId = StudentWritingId;
        }

        public String getCheckintime() {
            return Checkintime;
        }

        public void setCheckintime(String Checkintime) {
            this.Checkintime = Checkintime;
        }

        public String getRequirement() {
            return Requirement;
        }

        public void setRequirement(String Requirement) {
            this.Requirement = Requirement;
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

        public List<WritingPhotosBean> getWritingPhotos() {
            return WritingPhotos;
        }

        public void setWritingPhotos(List<WritingPhotosBean> WritingPhotos) {
            this.WritingPhotos = WritingPhotos;
        }

        /**
         * Height and Width default to 0 when unset, so layout code scaling by Width / Height must
         * check for 0 first to avoid an ArithmeticException.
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
}

/*
 * Groups reading notes for batch liking: a list of BatchLikesBean, each a time label with its
 * notes and a group-wide chosen flag, and each note with id, book title, avatar, name, check-in
 * time, content, photos and its own check flag. The two flags are separate booleans. Setting the
 * group flag does not change any note's isCheck, so code that selects a whole group must loop over
 * Notes and set each one.
 */
package com.talvolor.goodreadingteacher.entity;

import java.util.List;

public class TeacherBatchLikeListEntity {

    private List<BatchLikesBean> BatchLikes;

    public List<BatchLikesBean> getBatchLikes() {
        return BatchLikes;
    }

    public void setBatchLikes(List<BatchLikesBean> BatchLikes) {
        this.BatchLikes = BatchLikes;
    }

    public static class BatchLikesBean {
        private String Time;
        private List<NotesBean> Notes;

        /**
         * Defaults to false. For example, with three notes in a group, setClickAllChosed(true)
         * leaves all three notes' isCheck false until each is set.
         */
        private boolean isClickAllChosed;

        public boolean isClickAllChosed() {
            return isClickAllChosed;
        }

        public void setClickAllChosed(boolean clickAllChosed) {
            isClickAllChosed = clickAllChosed;
        }

        public String getTime() {
            return Time;
        }

        public void setTime(String Time) {
            this.Time = Time;
        }

        public List<NotesBean> getNotes() {
            return Notes;
        }

        public void setNotes(List<NotesBean> Notes) {
            this.Notes = Notes;
        }

        public static class NotesBean {
            private String ReadingNoteId;
            private String BookTitle;
            private String Avatar;
            private String Name;
            private String Checkintime;
            private String Content;
            /**
             * Elements are WritingWritingTasksEntity.WritingTasksBean.TaskPhotosBean, not the
             * PhotosBean nested below, so photos stored here must be of that type.
             */
            private List<WritingWritingTasksEntity.WritingTasksBean.TaskPhotosBean> Photos;

            /**
             * Per-note selection flag, false until setCheck(true) runs.
             */
            private boolean isCheck;

            public boolean isCheck() {
                return isCheck;
            }

            public void setCheck(boolean check) {
                isCheck = check;
            }

            public String getReadingNoteId() {
                return ReadingNoteId;
            }

            public void setReadingNoteId(String ReadingNoteId) {
                this.ReadingNoteId = ReadingNoteId;
            }

            public String getBookTitle() {
                return BookTitle;
            }

            public void setBookTitle(String BookTitle) {
                this.BookTitle = BookTitle;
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

            public String getContent() {
                return Content;
            }

            public void setContent(String Content) {
                this.Content = Content;
            }

            public List<WritingWritingTasksEntity.WritingTasksBean.TaskPhotosBean> getPhotos() {
                return Photos;
            }

            public void setPhotos(List<WritingWritingTasksEntity.WritingTasksBean.TaskPhotosBean> Photos) {
                this.Photos = Photos;
            }

            /**
             * Photo with id, URL and int size; because the Photos list above uses a different
             * class, PhotosBean values cannot be stored there directly.
             */
            public static class PhotosBean {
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
}

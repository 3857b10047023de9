/*
 * Holds a list of student voice recordings. Each VoicesBean carries the student, school, title,
 * duration and check-in strings, an audio address, photos and two comment lists. The photo and
 * comment lists use types from StoryIndexEntity and DashboardNotesEntity. The three classes nested
 * inside VoicesBean have similar names but are distinct from the types those fields use. Every
 * member is a plain field accessor with no validation, so unset lists read as null and unset flags
 * as false.
 */
package com.talvolor.goodreadingteacher.entity;

import java.util.List;

public class TeacherVoiceByYouLikeEntity {

    /**
     * Null until setVoices is called; callers must check for null before iterating.
     */
    private List<VoicesBean> Voices;

    public List<VoicesBean> getVoices() {
        return Voices;
    }

    public void setVoices(List<VoicesBean> Voices) {
        this.Voices = Voices;
    }

    public static class VoicesBean {
        private String StudentVoiceId;
        private String Avatar;
        private String Name;
        private String SchoolName;
        private String Title;
        /**
         * Minutes and Checkintime are stored as strings. Summing durations or sorting by time
         * requires parsing them, and nothing here checks their format.
         */
        private String Minutes;
        private String Checkintime;
        private String StudentVoiceUrl;
        private String StudentId;
        /**
         * The element type is StoryIndexEntity's PhotosBean, not the PhotosBean nested further
         * down in this class, so code reading these photos works with the StoryIndexEntity type.
         */
        private List<StoryIndexEntity.StoryListBean.StoriesBean.PhotosBean> Photos;

        /**
         * Both lists hold DashboardNotesEntity's TeacherCommentsBean, so comments and
         * recommendations share one element type. The nested TeacherCommentsBean and
         * TeacherRecommendsBean below are different classes and cannot be added to these lists.
         */
        private List<DashboardNotesEntity.BooksBean.NotesBean.TeacherCommentsBean> TeacherComments;
        private List<DashboardNotesEntity.BooksBean.NotesBean.TeacherCommentsBean> TeacherRecommends;


        public String getStudentVoiceId() {
            return StudentVoiceId;
        }

        public void setStudentVoiceId(String StudentVoiceId) {
            this.StudentVoiceId = StudentVoiceId;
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

        public String getSchoolName() {
            return SchoolName;
        }

        public void setSchoolName(String SchoolName) {
            this.SchoolName = SchoolName;
        }

        public String getTitle() {
            return Title;
        }

        public void setTitle(String Title) {
            this.Title = Title;
        }

        public String getMinutes() {
            return Minutes;
        }

        public void setMinutes(String Minutes) {
            this.Minutes = Minutes;
        }

        public String getCheckintime() {
            return Checkintime;
        }

        public void setCheckintime(String Checkintime) {
            this.Checkintime = Checkintime;
        }

        public String getStudentVoiceUrl() {
            return StudentVoiceUrl;
        }

        public void setStudentVoiceUrl(String StudentVoiceUrl) {
            this.StudentVoiceUrl = StudentVoiceUrl;
        }

        public String getStudentId() {
            return StudentId;
        }

        public void setStudentId(String StudentId) {
            this.StudentId = StudentId;
        }

        public List<DashboardNotesEntity.BooksBean.NotesBean.TeacherCommentsBean> getTeacherComments() {
            return TeacherComments;
        }

        public void setTeacherComments(List<DashboardNotesEntity.BooksBean.NotesBean.TeacherCommentsBean> TeacherComments) {
            this.TeacherComments = TeacherComments;
        }

        public List<DashboardNotesEntity.BooksBean.NotesBean.TeacherCommentsBean> getTeacherRecommends() {
            return TeacherRecommends;
        }

        public void setTeacherRecommends(List<DashboardNotesEntity.BooksBean.NotesBean.TeacherCommentsBean> TeacherRecommends) {
            this.TeacherRecommends = TeacherRecommends;
        }

        public List<StoryIndexEntity.StoryListBean.StoriesBean.PhotosBean> getPhotos() {
            return Photos;
        }

        public void setPhotos(List<StoryIndexEntity.StoryListBean.StoriesBean.PhotosBean> photos) {
            Photos = photos;
        }

        /**
         * Has the same fields and accessors as TeacherCommentsBean below, but the two are
         * independent classes, so editing one does not change the other. Some field declarations
         * sit between accessor methods; Java permits this and the placement does not affect
         * behavior.
         */
        public static class TeacherRecommendsBean {
            private boolean IsLike;

            public boolean isIsLike() {
                return IsLike;
            }

            public void setIsLike(boolean isLike) {
                IsLike = isLike;
            }

            public int getMoonNum() {
                return MoonNum;
            }

            public void setMoonNum(int moonNum) {
                MoonNum = moonNum;
            }

            /**
             * MoonNum is an int with no range check, so any value set, including a negative one,
             * is returned as is; it reads 0 when never set.
             */
            private int MoonNum;
            private String TeacherName;

            public String getTeacherName() {
                return TeacherName;
            }

            public void setTeacherName(String teacherName) {
                TeacherName = teacherName;
            }

            private String Content;
            private String CheckinTime;
            /**
             * IsTeacherRecommend is kept separately from IsLike, and no rule here links them, so
             * both can be true at once.
             */
            private boolean IsTeacherRecommend;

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

            public boolean isIsTeacherRecommend() {
                return IsTeacherRecommend;
            }

            public void setIsTeacherRecommend(boolean IsTeacherRecommend) {
                this.IsTeacherRecommend = IsTeacherRecommend;
            }
        }

        /**
         * Mirrors TeacherRecommendsBean field for field. Its boolean accessors follow the same
         * isIs and setIs naming, so callers use isIsLike and isIsTeacherRecommend.
         */
        public static class TeacherCommentsBean {
            private boolean IsLike;

            public boolean isIsLike() {
                return IsLike;
            }

            public void setIsLike(boolean isLike) {
                IsLike = isLike;
            }

            public int getMoonNum() {
                return MoonNum;
            }

            public void setMoonNum(int moonNum) {
                MoonNum = moonNum;
            }

            private int MoonNum;
            private String TeacherName;

            public String getTeacherName() {
                return TeacherName;
            }

            public void setTeacherName(String teacherName) {
                TeacherName = teacherName;
            }

            private String Content;
            private String CheckinTime;
            private boolean IsTeacherRecommend;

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

            public boolean isIsTeacherRecommend() {
                return IsTeacherRecommend;
            }

            public void setIsTeacherRecommend(boolean IsTeacherRecommend) {
                this.IsTeacherRecommend = IsTeacherRecommend;
            }
        }

        /**
         * Height and Width read 0 until set. Code that computes an aspect ratio such as Width /
         * Height must guard the divisor, because int division by 0 throws ArithmeticException.
         */
        public static class PhotosBean {
            /**
             * PhotoId : string
             * Url : string
             * Height : 0
             * Width : 0
             */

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

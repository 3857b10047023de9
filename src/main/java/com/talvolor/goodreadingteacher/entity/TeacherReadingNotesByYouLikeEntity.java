/*
 * Holds a list of note entries. Each entry pairs record, member and note ids with title, avatar,
 * name, school, check-in text and content, plus lists of comment, recommendation and photo
 * objects. The lists use the comment type from DashboardNotesEntity and the photo type from
 * StoryIndexEntity, the same element types as TeacherReadingForDetailEntity.NotesBean, so those
 * lists can be passed between the two without conversion. Every accessor stores or returns
 * references directly with no checks.
 */
package com.talvolor.goodreadingteacher.entity;

import java.util.List;

public class TeacherReadingNotesByYouLikeEntity {
    /**
     * Null until set. The getter returns this same list, so the caller and this object share it.
     */
    private List<ReadingNotesBean> ReadingNotes;

    public List<ReadingNotesBean> getReadingNotes() {
        return ReadingNotes;
    }

    public void setReadingNotes(List<ReadingNotesBean> ReadingNotes) {
        this.ReadingNotes = ReadingNotes;
    }

    /**
     * Unlike the note entry in TeacherReadingForDetailEntity, it has no like or moon counters or
     * flags. It does carry ReadingRecordId, Title and SchoolName directly on each entry.
     */
    public static class ReadingNotesBean {

        /**
         * The three id fields are Strings kept as received. Nothing checks that they are non-null
         * or unique within ReadingNotes, so duplicates pass through.
         */
        private String ReadingRecordId;
        private String MemberId;
        private String NoteId;
        private String Title;
        private String Avatar;
        private String Name;
        private String SchoolName;
        /**
         * CheckinTime is kept as text and is never parsed or used for ordering here. The list
         * keeps the order in which it was set.
         */
        private String CheckinTime;
        private String Content;
        /**
         * Both comment lists share one element type. Each stays null, not empty, until its setter
         * runs.
         */
        private List<DashboardNotesEntity.BooksBean.NotesBean.TeacherCommentsBean> TeacherComments;
        private List<DashboardNotesEntity.BooksBean.NotesBean.TeacherCommentsBean> TeacherRecommends;
        private List<StoryIndexEntity.StoryListBean.StoriesBean.PhotosBean> Photos;

        public String getReadingRecordId() {
            return ReadingRecordId;
        }

        public void setReadingRecordId(String ReadingRecordId) {
            this.ReadingRecordId = ReadingRecordId;
        }

        public String getMemberId() {
            return MemberId;
        }

        public void setMemberId(String MemberId) {
            this.MemberId = MemberId;
        }

        public String getNoteId() {
            return NoteId;
        }

        public void setNoteId(String NoteId) {
            this.NoteId = NoteId;
        }

        public String getTitle() {
            return Title;
        }

        public void setTitle(String Title) {
            this.Title = Title;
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

        public String getCheckinTime() {
            return CheckinTime;
        }

        public void setCheckinTime(String CheckinTime) {
            this.CheckinTime = CheckinTime;
        }

        public String getContent() {
            return Content;
        }

        public void setContent(String Content) {
            this.Content = Content;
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

        public void setPhotos(List<StoryIndexEntity.StoryListBean.StoriesBean.PhotosBean> Photos) {
            this.Photos = Photos;
        }

        /**
         * Has the same fields as the class of the same name in
         * TeacherReadingForDetailEntity.NotesBean. The two are distinct types, so changing one
         * leaves the other as it is.
         */
        public static class TeacherCommentsBean {

            private String Content;
            private String TeacherName;
            private boolean IsTeacherRecommend;
            private boolean IsLike;
            private int MoonNum;
            private String CheckinTime;

            public String getContent() {
                return Content;
            }

            public void setContent(String Content) {
                this.Content = Content;
            }

            public String getTeacherName() {
                return TeacherName;
            }

            public void setTeacherName(String TeacherName) {
                this.TeacherName = TeacherName;
            }

            public boolean isIsTeacherRecommend() {
                return IsTeacherRecommend;
            }

            public void setIsTeacherRecommend(boolean IsTeacherRecommend) {
                this.IsTeacherRecommend = IsTeacherRecommend;
            }

            public boolean isIsLike() {
                return IsLike;
            }

            public void setIsLike(boolean IsLike) {
                this.IsLike = IsLike;
            }

            public int getMoonNum() {
                return MoonNum;
            }

            public void setMoonNum(int MoonNum) {
                this.MoonNum = MoonNum;
            }

            public String getCheckinTime() {
                return CheckinTime;
            }

            public void setCheckinTime(String CheckinTime) {
                this.CheckinTime = CheckinTime;
            }
        }

        /**
         * Same six fields as TeacherCommentsBean just above, yet a value of one cannot be passed
         * where the other is expected.
         */
        public static class TeacherRecommendsBean {

            private String Content;
            private String TeacherName;
            private boolean IsTeacherRecommend;
            private boolean IsLike;
            private int MoonNum;
            private String CheckinTime;

            public String getContent() {
                return Content;
            }

            public void setContent(String Content) {
                this.Content = Content;
            }

            public String getTeacherName() {
                return TeacherName;
            }

            public void setTeacherName(String TeacherName) {
                this.TeacherName = TeacherName;
            }

            public boolean isIsTeacherRecommend() {
                return IsTeacherRecommend;
            }

            public void setIsTeacherRecommend(boolean IsTeacherRecommend) {
                this.IsTeacherRecommend = IsTeacherRecommend;
            }

            public boolean isIsLike() {
                return IsLike;
            }

            public void setIsLike(boolean IsLike) {
                this.IsLike = IsLike;
            }

            public int getMoonNum() {
                return MoonNum;
            }

            public void setMoonNum(int MoonNum) {
                this.MoonNum = MoonNum;
            }

            public String getCheckinTime() {
                return CheckinTime;
            }

            public void setCheckinTime(String CheckinTime) {
                this.CheckinTime = CheckinTime;
            }
        }

        /**
         * Height and Width default to 0 and accept any int. PhotoId and Url start out null.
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

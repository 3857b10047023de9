/*
 * Describes one reading record together with the notes attached to it. ReadingRecordInfoBean holds
 * the record's book ids, page and time numbers and the reader's display fields. Notes holds note
 * entries, each with its own counters and flags and with lists of comment, recommendation and
 * photo objects whose types are declared in DashboardNotesEntity and StoryIndexEntity. All access
 * is plain get and set with no validation, and references stay null until set.
 */
package com.talvolor.goodreadingteacher.entity;

import java.util.List;

public class TeacherReadingForDetailEntity {

    /**
     * Null until setReadingRecordInfo is called, so callers reading its fields must check for that
     * first.
     */
    private ReadingRecordInfoBean ReadingRecordInfo;
    /**
     * This count is kept apart from the Notes list. Nothing here keeps it equal to Notes.size().
     */
    private int NoteNum;
    private List<NotesBean> Notes;

    public ReadingRecordInfoBean getReadingRecordInfo() {
        return ReadingRecordInfo;
    }

    public void setReadingRecordInfo(ReadingRecordInfoBean ReadingRecordInfo) {
        this.ReadingRecordInfo = ReadingRecordInfo;
    }

    public int getNoteNum() {
        return NoteNum;
    }

    public void setNoteNum(int NoteNum) {
        this.NoteNum = NoteNum;
    }

    public List<NotesBean> getNotes() {
        return Notes;
    }

    public void setNotes(List<NotesBean> Notes) {
        this.Notes = Notes;
    }

    /**
     * Static nested record of one reading entry. Its ids and display strings are stored exactly as
     * received.
     */
    public static class ReadingRecordInfoBean {

        private String ReadingRecordId;
        private String BookId;
        private String MyBookId;
        private String IconUrl;
        private String Title;
        /**
         * TotalPages, ReadPages, Pages, Progress and Minutes are stored as given. No code derives
         * Progress from ReadPages and TotalPages or caps ReadPages at TotalPages. For example,
         * ReadPages 40 with TotalPages 0 is accepted, so a consumer computing a ratio has to guard
         * against the zero itself.
         */
        private int TotalPages;
        private int ReadPages;
        private int Pages;
        private int Progress;
        private int Minutes;
        /**
         * This flag is separate and is not computed from NoteNum or Notes on the outer object.
         */
        private boolean IsHaveReadingNote;
        private int OtherReadNum;
        private String Avatar;
        private String NickName;

        public String getReadingRecordId() {
            return ReadingRecordId;
        }

        public void setReadingRecordId(String ReadingRecordId) {
            this.ReadingRecordId = ReadingRecordId;
        }

        public String getBookId() {
            return BookId;
        }

        public void setBookId(String BookId) {
            this.BookId = BookId;
        }

        public String getMyBookId() {
            return MyBookId;
        }

        public void setMyBookId(String MyBookId) {
            this.MyBookId = MyBookId;
        }

        public String getIconUrl() {
            return IconUrl;
        }

        public void setIconUrl(String IconUrl) {
            this.IconUrl = IconUrl;
        }

        public String getTitle() {
            return Title;
        }

        public void setTitle(String Title) {
            this.Title = Title;
        }

        public int getTotalPages() {
            return TotalPages;
        }

        public void setTotalPages(int TotalPages) {
            this.TotalPages = TotalPages;
        }

        public int getReadPages() {
            return ReadPages;
        }

        public void setReadPages(int ReadPages) {
            this.ReadPages = ReadPages;
        }

        public int getPages() {
            return Pages;
        }

        public void setPages(int Pages) {
            this.Pages = Pages;
        }

        public int getProgress() {
            return Progress;
        }

        public void setProgress(int Progress) {
            this.Progress = Progress;
        }

        public int getMinutes() {
            return Minutes;
        }

        public void setMinutes(int Minutes) {
            this.Minutes = Minutes;
        }

        public boolean isIsHaveReadingNote() {
            return IsHaveReadingNote;
        }

        public void setIsHaveReadingNote(boolean IsHaveReadingNote) {
            this.IsHaveReadingNote = IsHaveReadingNote;
        }

        public int getOtherReadNum() {
            return OtherReadNum;
        }

        public void setOtherReadNum(int OtherReadNum) {
            this.OtherReadNum = OtherReadNum;
        }

        public String getAvatar() {
            return Avatar;
        }

        public void setAvatar(String Avatar) {
            this.Avatar = Avatar;
        }

        /**
         * Avatar and NickName are display strings kept as received, possibly null.
         */
        public String getNickName() {
            return NickName;
        }

        public void setNickName(String NickName) {
            this.NickName = NickName;
        }
    }

    /**
     * One note entry. Its flags and counters are independent fields set one by one, and none is
     * recomputed when another changes. Calling setIsLike(true), for instance, leaves LikeNum as it
     * was.
     */
    public static class NotesBean {

        private String MemberId;
        private String NoteId;
        private String Avatar;
        private String Name;
        private int LikeNum;
        private int MoonNum;
        private String Content;
        private boolean IsSelf;
        private boolean IsLike;
        private boolean IsTeacherRecommend;
        /**
         * CheckinTime is a String and is never parsed, so its format is whatever the setter
         * received.
         */
        private String CheckinTime;
        private String ShareUrl;
        /**
         * TeacherComments and TeacherRecommends both hold elements of the comment type from
         * DashboardNotesEntity. That is the same type as TeacherNoteLikeEntity's Comment field, so
         * an entry can move between them without conversion.
         */
        private List<DashboardNotesEntity.BooksBean.NotesBean.TeacherCommentsBean> TeacherComments;
        private List<DashboardNotesEntity.BooksBean.NotesBean.TeacherCommentsBean> TeacherRecommends;
        /**
         * Photos uses the photo type from StoryIndexEntity. It stays null, not empty, until
         * setPhotos runs.
         */
        private List<StoryIndexEntity.StoryListBean.StoriesBean.PhotosBean> Photos;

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

        public String getContent() {
            return Content;
        }

        public void setContent(String Content) {
            this.Content = Content;
        }

        public boolean isIsSelf() {
            return IsSelf;
        }

        public void setIsSelf(boolean IsSelf) {
            this.IsSelf = IsSelf;
        }

        public boolean isIsLike() {
            return IsLike;
        }

        public void setIsLike(boolean IsLike) {
            this.IsLike = IsLike;
        }

        public boolean isIsTeacherRecommend() {
            return IsTeacherRecommend;
        }

        public void setIsTeacherRecommend(boolean IsTeacherRecommend) {
            this.IsTeacherRecommend = IsTeacherRecommend;
        }

        public String getCheckinTime() {
            return CheckinTime;
        }

        public void setCheckinTime(String CheckinTime) {
            this.CheckinTime = CheckinTime;
        }

        public String getShareUrl() {
            return ShareUrl;
        }

        public void setShareUrl(String ShareUrl) {
            this.ShareUrl = ShareUrl;
        }

        /**
         * Returns the live list, so edits made through it change this note.
         */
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
         * Each instance is independent of its enclosing note. Its IsLike and MoonNum are separate
         * from the note's own IsLike and MoonNum.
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
         * Has the same six fields and accessors as TeacherCommentsBean above but is a distinct
         * type. Values cannot be assigned between the two without copying field by field.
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
         * Height and Width are ints that default to 0, and no code checks that they are positive.
         * A consumer deriving an aspect ratio such as Width divided by Height must handle 0.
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

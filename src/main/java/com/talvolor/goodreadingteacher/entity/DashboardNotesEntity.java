/*
 * Models a response that groups notes under books and adapts those notes for a sectioned list. The
 * top object holds a list of books. Each book carries an id, a title, a last-active time string
 * and its own list of notes. Each note carries author details, text, counters, flags and two lists
 * of teacher entries. SectionNotesBean builds on the adapter library's SectionEntity and wraps
 * either one note as a row or a header string with a more flag. Accessors read and write fields
 * directly, with no checks or copying.
 */
package com.talvolor.goodreadingteacher.entity;

import com.chad.library.adapter.base.entity.SectionEntity;

import java.util.List;

public class DashboardNotesEntity {

    /**
     * Null until setBooks runs, so readers must null-check it before walking the books and then
     * each book's Notes list.
     */
    private List<BooksBean> Books;

    public List<BooksBean> getBooks() {
        return Books;
    }

    public void setBooks(List<BooksBean> Books) {
        this.Books = Books;
    }

    public static class BooksBean {

        private String BookId;
        private String Title;
        /**
         * Kept as raw text; nothing in this class parses or validates the time format.
         */
        private String LastActiveTime;
        /**
         * Null until set, like every list in this file; the list is stored by reference, not
         * copied.
         */
        private List<NotesBean> Notes;

        public String getBookId() {
            return BookId;
        }

        public void setBookId(String BookId) {
            this.BookId = BookId;
        }

        public String getTitle() {
            return Title;
        }

        public void setTitle(String Title) {
            this.Title = Title;
        }

        public String getLastActiveTime() {
            return LastActiveTime;
        }

        public void setLastActiveTime(String LastActiveTime) {
            this.LastActiveTime = LastActiveTime;
        }

        public List<NotesBean> getNotes() {
            return Notes;
        }

        public void setNotes(List<NotesBean> Notes) {
            this.Notes = Notes;
        }



        /**
         * One note with its author, text and engagement fields; LikeNum and MoonNum are ints that
         * default to 0, and the booleans default to false until set.
         */
        public static class NotesBean {

            private String MemberId;
            private String NoteId;
            private String Avatar;
            private String Name;
            private String CheckinTime;
            private String Content;
            private int LikeNum;
            private int MoonNum;
            /**
             * The getter forms differ: isIsLike for this field but isTeacherRecommend and isEnd
             * for the others. Bean-style introspection therefore derives the property names
             * isLike, teacherRecommend and end.
             */
            private boolean IsLike;
            private boolean IsTeacherRecommend;
            /**
             * TeacherComments and TeacherRecommends share TeacherCommentsBean as their element
             * type, so each entry in either list carries the same six fields.
             */
            private List<TeacherCommentsBean> TeacherComments;
            private List<TeacherCommentsBean> TeacherRecommends;
            /**
             * Elements use StoryIndexEntity's nested photo class rather than the PhotosBean
             * declared inside this class, so that outer class defines what each photo here
             * carries.
             */
            private List<StoryIndexEntity.StoryListBean.StoriesBean.PhotosBean> Photos;
            private String ShareUrl;
            /**
             * Unlike the capitalised fields around it, this one is named in lowercase with an is
             * prefix. It defaults to false and changes only through setEnd.
             */
            private boolean isEnd;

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

            public boolean isTeacherRecommend() {
                return IsTeacherRecommend;
            }

            public void setTeacherRecommend(boolean teacherRecommend) {
                IsTeacherRecommend = teacherRecommend;
            }

            public List<TeacherCommentsBean> getTeacherComments() {
                return TeacherComments;
            }

            public void setTeacherComments(List<TeacherCommentsBean> TeacherComments) {
                this.TeacherComments = TeacherComments;
            }

            public List<TeacherCommentsBean> getTeacherRecommends() {
                return TeacherRecommends;
            }

            public void setTeacherRecommends(List<TeacherCommentsBean> TeacherRecommends) {
                this.TeacherRecommends = TeacherRecommends;
            }

            public List<StoryIndexEntity.StoryListBean.StoriesBean.PhotosBean> getPhotos() {
                return Photos;
            }

            public void setPhotos(List<StoryIndexEntity.StoryListBean.StoriesBean.PhotosBean> Photos) {
                this.Photos = Photos;
            }

            public String getShareUrl() {
                return ShareUrl;
            }

            public void setShareUrl(String ShareUrl) {
                this.ShareUrl = ShareUrl;
            }

            public boolean isEnd() {
                return isEnd;
            }

            public void setEnd(boolean end) {
                isEnd = end;
            }

            /**
             * Describes one image by PhotoId, Url text and int Height and Width, which read 0
             * until set.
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

            /**
             * One teacher entry with a name, text, a time string, a like flag, a MoonNum count and
             * a recommend flag. Its getters are isLike and isTeacherRecommend, so bean-style
             * property names come out as like and teacherRecommend. NotesBean's like flag comes
             * out as isLike instead.
             */
            public static class TeacherCommentsBean {

                private String TeacherName;
                private String Content;
                private String CheckinTime;
                private boolean IsLike;
                private int MoonNum;
                private boolean IsTeacherRecommend;

                public String getTeacherName() {
                    return TeacherName;
                }

                public void setTeacherName(String TeacherName) {
                    this.TeacherName = TeacherName;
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

                public boolean isLike() {
                    return IsLike;
                }

                public void setLike(boolean like) {
                    IsLike = like;
                }

                public int getMoonNum() {
                    return MoonNum;
                }

                public void setMoonNum(int MoonNum) {
                    this.MoonNum = MoonNum;
                }

                public boolean isTeacherRecommend() {
                    return IsTeacherRecommend;
                }

                public void setTeacherRecommend(boolean teacherRecommend) {
                    IsTeacherRecommend = teacherRecommend;
                }
            }
        }

        /**
         * Each instance is either a row or a header. The one-argument constructor wraps a note as
         * a row; the three-argument one builds a header with the given text and more flag. Rows
         * keep isMore at false because only the header constructor and setMore assign it.
         */
        public static class SectionNotesBean extends SectionEntity<NotesBean>{

            private boolean isMore;
            /**
             * Hands the note to SectionEntity, which keeps it as the row's payload and leaves the
             * header flag unset.
             */
            public SectionNotesBean(NotesBean notesBean) {
                super(notesBean);
            }

            /**
             * SectionEntity records isHeader and header, while isMore lives only in this subclass.
             * Code that holds a plain SectionEntity must cast to SectionNotesBean to read it.
             */
            public SectionNotesBean(boolean isHeader, String header, boolean isMore) {
                super(isHeader, header);
                this.isMore = isMore;
            }

            public boolean isMore() {
                return isMore;
            }

            public void setMore(boolean more) {
                isMore = more;
            }
        }
    }
}

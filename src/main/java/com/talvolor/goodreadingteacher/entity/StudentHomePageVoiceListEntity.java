/*
 * Holds three lists of recorded-voice entries for a student's home page, together with the nested
 * types that describe one entry and its photos. All three list fields share BookVoiceListBean as
 * their element type, so an entry from any list exposes the same accessors and the same Photos
 * type. Every member is a plain field with a getter that returns it and a setter that replaces it.
 * There is no validation, copying or computed value, and the lists read null until they are set.
 */
package com.talvolor.goodreadingteacher.entity;

import java.util.List;

public class StudentHomePageVoiceListEntity {


    /**
     * Entries keep whatever order the assigned list has; nothing here sorts them or removes
     * duplicates.
     */
    private List<BookVoiceListBean> BookVoiceList;
    /**
     * Has the same element type as BookVoiceList, so code that renders one list can take entries
     * from this one unchanged.
     */
    private List<BookVoiceListBean> StoryVoiceList;
    /**
     * Also holds BookVoiceListBean elements, which gives all three lists one shared element type.
     */
    private List<BookVoiceListBean> AnnouncerVoiceList;

    public List<BookVoiceListBean> getBookVoiceList() {
        return BookVoiceList;
    }

    /**
     * Keeps the passed reference. If the same list object is set on more than one field, an edit
     * made through it shows in each of them.
     */
    public void setBookVoiceList(List<BookVoiceListBean> BookVoiceList) {
        this.BookVoiceList = BookVoiceList;
    }

    public List<BookVoiceListBean> getStoryVoiceList() {
        return StoryVoiceList;
    }

    public void setStoryVoiceList(List<BookVoiceListBean> StoryVoiceList) {
        this.StoryVoiceList = StoryVoiceList;
    }

    public List<BookVoiceListBean> getAnnouncerVoiceList() {
        return AnnouncerVoiceList;
    }

    public void setAnnouncerVoiceList(List<BookVoiceListBean> AnnouncerVoiceList) {
        this.AnnouncerVoiceList = AnnouncerVoiceList;
    }



    /**
     * Describes one voice entry: two ids, a title, three counters, two URL strings, a check-in
     * time, a like flag and a photo list.
     */
    public static class BookVoiceListBean {

        private String StudentVoiceId;
        private String Title;
        private int MoonNum;
        private int LikeNum;
        private int StarNum;
        private String AudioShareUrl;
        /**
         * Minutes is a String here, unlike the int Minutes in
         * StudentHomePageEntity.ReadingRecordsBean. Arithmetic on it needs parsing first, and
         * parsing can fail on text that is not numeric.
         */
        private String Minutes;
        private String StudentVoiceUrl;
        /**
         * The check-in time is stored as raw text; no date format is parsed or checked here.
         */
        private String Checkintime;
        /**
         * The boolean property IsLike gets the accessor isIsLike under the is-prefix rule for
         * booleans.
         */
        private boolean IsLike;
        /**
         * Photo elements are StoryIndexEntity.StoryListBean.StoriesBean.PhotosBean, a type from
         * another entity, not the PhotosBean nested in this class.
         */
        private List<StoryIndexEntity.StoryListBean.StoriesBean.PhotosBean> Photos;

        public String getTitle() {
            return Title;
        }

        public void setTitle(String Title) {
            this.Title = Title;
        }

        public int getMoonNum() {
            return MoonNum;
        }

        public void setMoonNum(int MoonNum) {
            this.MoonNum = MoonNum;
        }

        public int getLikeNum() {
            return LikeNum;
        }

        public void setLikeNum(int LikeNum) {
            this.LikeNum = LikeNum;
        }

        public int getStarNum() {
            return StarNum;
        }

        public void setStarNum(int StarNum) {
            this.StarNum = StarNum;
        }

        public String getMinutes() {
            return Minutes;
        }

        public void setMinutes(String Minutes) {
            this.Minutes = Minutes;
        }

        public String getStudentVoiceUrl() {
            return StudentVoiceUrl;
        }

        public void setStudentVoiceUrl(String StudentVoiceUrl) {
            this.StudentVoiceUrl = StudentVoiceUrl;
        }

        public String getCheckintime() {
            return Checkintime;
        }

        public void setCheckintime(String Checkintime) {
            this.Checkintime = Checkintime;
        }

        public boolean isIsLike() {
            return IsLike;
        }

        public void setIsLike(boolean IsLike) {
            this.IsLike = IsLike;
        }

        public String getStudentVoiceId() {
            return StudentVoiceId;
        }

        public void setStudentVoiceId(String StudentVoiceId) {
            this.StudentVoiceId = StudentVoiceId;
        }

        public String getAudioShareUrl() {
            return AudioShareUrl;
        }

        public void setAudioShareUrl(String AudioShareUrl) {
            this.AudioShareUrl = AudioShareUrl;
        }

        public List<StoryIndexEntity.StoryListBean.StoriesBean.PhotosBean> getPhotos() {
            return Photos;
        }

        /**
         * The parameter is the lower-case photos, so the bare assignment reaches the field Photos
         * without needing this.
         */
        public void setPhotos(List<StoryIndexEntity.StoryListBean.StoriesBean.PhotosBean> photos) {
            Photos = photos;
        }
        /**
         * A photo's URL with integer height and width. Nothing checks that the sizes are positive,
         * so a caller that computes Width / Height with Height 0 would hit int division by zero
         * and throw.
         */
        public static class PhotosBean {

            private String Url;
            private int Height;
            private int Width;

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
     * Has the same field names and accessors as BookVoiceListBean, in a different declaration
     * order. Its photos use the nested PhotosBeanX instead of the StoryIndexEntity photo type.
     */
    public static class StoryVoiceListBean {

        private int MoonNum;
        private int LikeNum;
        private int StarNum;
        private String AudioShareUrl;
        private String StudentVoiceId;
        private String Title;
        /**
         * Minutes is again a String, so it must be parsed before use in arithmetic.
         */
        private String Minutes;
        private String StudentVoiceUrl;
        private String Checkintime;
        private boolean IsLike;
        /**
         * Holds PhotosBeanX elements, so a list from BookVoiceListBean.getPhotos cannot be passed
         * to setPhotos here without converting each element.
         */
        private List<PhotosBeanX> Photos;

        public String getTitle() {
            return Title;
        }

        public void setTitle(String Title) {
            this.Title = Title;
        }

        public int getMoonNum() {
            return MoonNum;
        }

        public void setMoonNum(int MoonNum) {
            this.MoonNum = MoonNum;
        }

        public int getLikeNum() {
            return LikeNum;
        }

        public void setLikeNum(int LikeNum) {
            this.LikeNum = LikeNum;
        }

        public int getStarNum() {
            return StarNum;
        }

        public void setStarNum(int StarNum) {
            this.StarNum = StarNum;
        }

        public String getMinutes() {
            return Minutes;
        }

        public void setMinutes(String Minutes) {
            this.Minutes = Minutes;
        }

        public String getStudentVoiceUrl() {
            return StudentVoiceUrl;
        }

        public void setStudentVoiceUrl(String StudentVoiceUrl) {
            this.StudentVoiceUrl = StudentVoiceUrl;
        }

        public String getCheckintime() {
            return Checkintime;
        }

        public void setCheckintime(String Checkintime) {
            this.Checkintime = Checkintime;
        }

        public boolean isIsLike() {
            return IsLike;
        }

        public void setIsLike(boolean IsLike) {
            this.IsLike = IsLike;
        }

        public String getStudentVoiceId() {
            return StudentVoiceId;
        }

        public void setStudentVoiceId(String StudentVoiceId) {
            this.StudentVoiceId = StudentVoiceId;
        }

        public String getAudioShareUrl() {
            return AudioShareUrl;
        }

        public void setAudioShareUrl(String AudioShareUrl) {
            this.AudioShareUrl = AudioShareUrl;
        }

        public List<PhotosBeanX> getPhotos() {
            return Photos;
        }

        public void setPhotos(List<PhotosBeanX> Photos) {
            this.Photos = Photos;
        }

        /**
         * Same Url, Height and Width shape as PhotosBean and PhotosBeanXX, but a separate type, so
         * instances do not convert between them.
         */
        public static class PhotosBeanX {

            private String Url;
            private int Height;
            private int Width;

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
     * Another entry type with the same field names and accessors as BookVoiceListBean. Its photos
     * are typed as the nested PhotosBeanXX.
     */
    public static class AnnouncerVoiceListBean {

        private int MoonNum;
        private int LikeNum;
        private int StarNum;
        private String AudioShareUrl;
        private String StudentVoiceId;
        private String Title;
        private String Minutes;
        private String StudentVoiceUrl;
        private String Checkintime;
        private boolean IsLike;
        /**
         * Element type PhotosBeanXX means photo lists from the other entry types need
         * element-by-element conversion to be stored here.
         */
        private List<PhotosBeanXX> Photos;

        public String getTitle() {
            return Title;
        }

        public void setTitle(String Title) {
            this.Title = Title;
        }

        public int getMoonNum() {
            return MoonNum;
        }

        public void setMoonNum(int MoonNum) {
            this.MoonNum = MoonNum;
        }

        public int getLikeNum() {
            return LikeNum;
        }

        public void setLikeNum(int LikeNum) {
            this.LikeNum = LikeNum;
        }

        public int getStarNum() {
            return StarNum;
        }

        public void setStarNum(int StarNum) {
            this.StarNum = StarNum;
        }

        public String getMinutes() {
            return Minutes;
        }

        public void setMinutes(String Minutes) {
            this.Minutes = Minutes;
        }

        public String getStudentVoiceUrl() {
            return StudentVoiceUrl;
        }

        public void setStudentVoiceUrl(String StudentVoiceUrl) {
            this.StudentVoiceUrl = StudentVoiceUrl;
        }

        public String getCheckintime() {
            return Checkintime;
        }

        public void setCheckintime(String Checkintime) {
            this.Checkintime = Checkintime;
        }

        public boolean isIsLike() {
            return IsLike;
        }

        public void setIsLike(boolean IsLike) {
            this.IsLike = IsLike;
        }

        public String getStudentVoiceId() {
            return StudentVoiceId;
        }

        public void setStudentVoiceId(String StudentVoiceId) {
            this.StudentVoiceId = StudentVoiceId;
        }

        public String getAudioShareUrl() {
            return AudioShareUrl;
        }

        public void setAudioShareUrl(String AudioShareUrl) {
            this.AudioShareUrl = AudioShareUrl;
        }

        /**
         * Returns the stored list itself, so changes made by the caller affect this entry.
         */
        public List<PhotosBeanXX> getPhotos() {
            return Photos;
        }

        public void setPhotos(List<PhotosBeanXX> Photos) {
            this.Photos = Photos;
        }

        /**
         * Photo data with the same three fields as the other photo classes. Height and Width are
         * unchecked ints that default to 0 when unset.
         */
        public static class PhotosBeanXX {

            private String Url;
            private int Height;
            private int Width;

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

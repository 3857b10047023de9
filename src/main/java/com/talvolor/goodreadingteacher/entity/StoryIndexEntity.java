/*
 * Models a story feed grouped by date: the top object has a contains-self flag and a list of date
 * groups, and each group holds a date string and its stories. SectionStoriesBean wraps either a
 * header or one story in the SectionEntity type from the BaseRecyclerViewAdapterHelper library, so
 * the nested groups can be flattened into a single list of header and item rows. Stories also
 * carry two local flags, isEnd and isChecked, and a list of photos with a height and width. All
 * accessors plainly read or write their fields.
 */
package com.talvolor.goodreadingteacher.entity;

import com.chad.library.adapter.base.entity.SectionEntity;

import java.util.List;

public class StoryIndexEntity {

    /**
     * False until setIsContainSelf is called. The accessors keep the Is prefix, as isIsContainSelf
     * and setIsContainSelf.
     */
    private boolean IsContainSelf;
    private List<StoryListBean> StoryList;

    public boolean isIsContainSelf() {
        return IsContainSelf;
    }

    public void setIsContainSelf(boolean IsContainSelf) {
        this.IsContainSelf = IsContainSelf;
    }

    public List<StoryListBean> getStoryList() {
        return StoryList;
    }

    public void setStoryList(List<StoryListBean> StoryList) {
        this.StoryList = StoryList;
    }

    public static class StoryListBean {

        /**
         * Date is held as a string, and nothing here parses it or orders the groups by it.
         */
        private String Date;
        /**
         * Null until setStories is called, and the getter returns that same list.
         */
        private List<StoriesBean> Stories;

        public String getDate() {
            return Date;
        }

        public void setDate(String Date) {
            this.Date = Date;
        }

        public List<StoriesBean> getStories() {
            return Stories;
        }

        public void setStories(List<StoriesBean> Stories) {
            this.Stories = Stories;
        }

        /**
         * Row type for a sectioned list. Each instance is built either as a header or as one
         * story, depending on which constructor is called.
         */
        public static class SectionStoriesBean extends SectionEntity<StoriesBean> {

            /**
             * Header constructor: forwards the isHeader flag and the header text unchanged to
             * SectionEntity.
             */
            public SectionStoriesBean(boolean isHeader, String header) {
                super(isHeader, header);

            }

            /**
             * Item constructor: wraps a single StoriesBean through SectionEntity's single-argument
             * constructor, which marks the row as not a header.
             */
            public SectionStoriesBean(StoriesBean bean) {
                super(bean);
            }
        }


        public static class StoriesBean {

            private String StudentVoiceId;
            private String Avatar;
            private String Name;
            private String Checkintime;
            private String Title;
            private int LikeNum;
            private int MoonNum;
            private String Minutes;
            private boolean IsLike;
            private boolean IsSelf;
            private String StudentVoiceUrl;
            private List<PhotosBean> Photos;
            /**
             * StoriesBean declares no constructor, so isEnd and isChecked start false and change
             * only through setEnd and setChecked.
             */
            private boolean isEnd;
            private boolean isChecked;

            /**
             * These accessors drop the field's is prefix: isChecked/setChecked and isEnd/setEnd.
             * This differs from isIsSelf and isIsLike below.
             */
            public boolean isChecked() {
                return isChecked;
            }

            public void setChecked(boolean checked) {
                isChecked = checked;
            }

            public boolean isEnd() {
                return isEnd;
            }

            public void setEnd(boolean end) {
                isEnd = end;
            }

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

            public String getCheckintime() {
                return Checkintime;
            }

            /**
             * The parameter name differs from the field only in case, so plain assignment reaches
             * the field without this.
             */
            public void setCheckintime(String checkintime) {
                Checkintime = checkintime;
            }

            public String getTitle() {
                return Title;
            }

            public void setTitle(String Title) {
                this.Title = Title;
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

            public String getMinutes() {
                return Minutes;
            }

            public void setMinutes(String Minutes) {
                this.Minutes = Minutes;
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

            public String getStudentVoiceUrl() {
                return StudentVoiceUrl;
            }

            public void setStudentVoiceUrl(String StudentVoiceUrl) {
                this.StudentVoiceUrl = StudentVoiceUrl;
            }

            public List<PhotosBean> getPhotos() {
                return Photos;
            }

            public void setPhotos(List<PhotosBean> Photos) {
                this.Photos = Photos;
            }

            /**
             * One photo of a story. Height and Width are ints that stay 0 when never set, so any
             * caller dividing by either must check for zero first.
             */
            public static class PhotosBean {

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

                public void setUrl(String url) {
                    Url = url;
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
}

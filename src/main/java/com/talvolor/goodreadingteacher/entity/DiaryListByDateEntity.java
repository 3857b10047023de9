/*
 * Models a flat diary list for a date: an int Num beside a list of DiariesBean entries, with no
 * grouping level. Each entry carries the fields of DiaryIndexNewEntity's entry except Checkintime,
 * and its Tags and Photos lists take DiaryIndexNewEntity's TagsBean and PhotosBean, so tag and
 * photo objects can be shared between the two lists while the entries themselves cannot. Accessors
 * store and return fields directly, without copying or null checks.
 */
package com.talvolor.goodreadingteacher.entity;

import java.util.List;

public class DiaryListByDateEntity {

    /**
     * Stored apart from Diaries; nothing here keeps it equal to Diaries.size(), and it reads 0
     * when never set.
     */
    private int Num;
    private List<DiariesBean> Diaries;

    public int getNum() {
        return Num;
    }

    public void setNum(int Num) {
        this.Num = Num;
    }

    public List<DiariesBean> getDiaries() {
        return Diaries;
    }

    public void setDiaries(List<DiariesBean> Diaries) {
        this.Diaries = Diaries;
    }

    /**
     * A separate class from DiaryIndexNewEntity.TimeDatasBean.DiariesBean, with no shared
     * supertype, so moving an entry between the two lists means copying it field by field.
     */
    public static class DiariesBean {

        private String DiaryId;
        private String Avatar;
        private String Name;
        private String SpecDate;
        private String Content;
        /**
         * Hits through Type are ints that default to 0, and their setters take any value without a
         * range check.
         */
        private int Hits;
        private int LikeNum;
        private int CommentNum;
        private int Rights;
        private int Type;
        /**
         * Typed to DiaryIndexNewEntity's Serializable TagsBean, so code filling this list builds
         * those objects, and the same tag instances can sit in both diary lists.
         */
        private List<DiaryIndexNewEntity.TimeDatasBean.DiariesBean.TagsBean> Tags;
        /**
         * Likewise typed to DiaryIndexNewEntity's PhotosBean, whose Width and Height read 0 when
         * unset.
         */
        private List<DiaryIndexNewEntity.TimeDatasBean.DiariesBean.PhotosBean> Photos;

        public String getDiaryId() {
            return DiaryId;
        }

        public void setDiaryId(String DiaryId) {
            this.DiaryId = DiaryId;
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

        public String getSpecDate() {
            return SpecDate;
        }

        public void setSpecDate(String SpecDate) {
            this.SpecDate = SpecDate;
        }

        public String getContent() {
            return Content;
        }

        public void setContent(String Content) {
            this.Content = Content;
        }

        public int getHits() {
            return Hits;
        }

        public void setHits(int Hits) {
            this.Hits = Hits;
        }

        public int getLikeNum() {
            return LikeNum;
        }

        public void setLikeNum(int LikeNum) {
            this.LikeNum = LikeNum;
        }

        public int getCommentNum() {
            return CommentNum;
        }

        public void setCommentNum(int CommentNum) {
            this.CommentNum = CommentNum;
        }

        public int getRights() {
            return Rights;
        }

        public void setRights(int Rights) {
            this.Rights = Rights;
        }

        public int getType() {
            return Type;
        }

        public void setType(int Type) {
            this.Type = Type;
        }

        public List<DiaryIndexNewEntity.TimeDatasBean.DiariesBean.TagsBean> getTags() {
            return Tags;
        }

        public void setTags(List<DiaryIndexNewEntity.TimeDatasBean.DiariesBean.TagsBean> Tags) {
            this.Tags = Tags;
        }

        public List<DiaryIndexNewEntity.TimeDatasBean.DiariesBean.PhotosBean> getPhotos() {
            return Photos;
        }

        public void setPhotos(List<DiaryIndexNewEntity.TimeDatasBean.DiariesBean.PhotosBean> Photos) {
            this.Photos = Photos;
        }

        public static class TagsBean {

            private String DiaryTagId;
            private String Title;

            public String getDiaryTagId() {
                return DiaryTagId;
            }

            public void setDiaryTagId(String DiaryTagId) {
                this.DiaryTagId = DiaryTagId;
            }

            public String getTitle() {
                return Title;
            }

            public void setTitle(String Title) {
                this.Title = Title;
            }
        }

        public static class PhotosBean {

            private String Url;
            private int Width;
            private int Height;

            public String getUrl() {
                return Url;
            }

            public void setUrl(String Url) {
                this.Url = Url;
            }

            public int getWidth() {
                return Width;
            }

            public void setWidth(int Width) {
                this.Width = Width;
            }

            public int getHeight() {
                return Height;
            }

            public void setHeight(int Height) {
                this.Height = Height;
            }
        }
    }
}

/*
 * Models a diary index as a nested tree: the top object holds one id string and a list of
 * TimeDatasBean groups, each group holds a time string, a count and its DiariesBean entries, and
 * each entry holds its own TagsBean and PhotosBean lists. Every accessor reads or stores a field
 * directly, with no copying, defaults or null checks, so a list handed to a setter stays shared
 * with the caller. GrowthSection wraps the same DiariesBean in the SectionEntity type of the
 * BaseRecyclerViewAdapterHelper library, so a list adapter can show header rows and diary rows
 * taken from this tree.
 */
package com.talvolor.goodreadingteacher.entity;

import com.chad.library.adapter.base.entity.SectionEntity;

import java.io.Serializable;
import java.util.List;

public class DiaryIndexNewEntity {

    /**
     * Null until set, since no constructor here fills any field.
     */
    private String TodayDiaryId;
    /**
     * The getter returns the stored list itself, so adding or removing groups through it changes
     * this object; it is null, not empty, until setTimeDatas is called.
     */
    private List<TimeDatasBean> TimeDatas;

    public String getTodayDiaryId() {
        return TodayDiaryId;
    }

    public void setTodayDiaryId(String TodayDiaryId) {
        this.TodayDiaryId = TodayDiaryId;
    }

    public List<TimeDatasBean> getTimeDatas() {
        return TimeDatas;
    }

    public void setTimeDatas(List<TimeDatasBean> TimeDatas) {
        this.TimeDatas = TimeDatas;
    }

    /**
     * One group of diaries. Num is stored apart from Diaries and nothing here ties it to
     * Diaries.size(), so a group can report, say, Num 12 while carrying only 5 entries.
     */
    public static class TimeDatasBean {

        private String Time;
        private int Num;
        private List<DiariesBean> Diaries;

        public String getTime() {
            return Time;
        }

        public void setTime(String Time) {
            this.Time = Time;
        }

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
         * One diary entry; unlike its nested TagsBean and PhotosBean it does not implement
         * Serializable.
         */
        public static class DiariesBean {

            private String DiaryId;
            private String Avatar;
            private String Name;
            private String SpecDate;
            private String Content;
            /**
             * Hits, LikeNum, CommentNum, Rights and Type are plain ints that read 0 when never
             * set, and their setters accept any value, negatives included.
             */
            private int Hits;
            private int LikeNum;
            private int CommentNum;
            private int Rights;
            private int Type;
            /**
             * Present on this entry but absent from DiaryListByDateEntity's DiariesBean, so
             * copying an entry from that list leaves it null.
             */
            private String Checkintime;
            private List<TagsBean> Tags;
            private List<PhotosBean> Photos;

            public int getType() {
                return Type;
            }

            /**
             * The parameter differs from the field only in case, which Java treats as a different
             * name, so the assignment still writes the field.
             */
            public void setType(int type) {
                Type = type;
            }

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

            public String getCheckintime() {
                return Checkintime;
            }

            public void setCheckintime(String Checkintime) {
                this.Checkintime = Checkintime;
            }

            public List<TagsBean> getTags() {
                return Tags;
            }

            public void setTags(List<TagsBean> Tags) {
                this.Tags = Tags;
            }

            public List<PhotosBean> getPhotos() {
                return Photos;
            }

            public void setPhotos(List<PhotosBean> Photos) {
                this.Photos = Photos;
            }

            /**
             * Implements Serializable with no declared serialVersionUID, so the runtime derives
             * one from the class shape and adding or renaming a field changes it.
             */
            public static class TagsBean implements Serializable {

                private String Title;
                private String DiaryTagId;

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

            /**
             * Also Serializable; Width and Height read 0 when unset, so a caller dividing by
             * either must handle zero.
             */
            public static class PhotosBean implements Serializable {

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


    /**
     * Adapter row type. The (boolean, String, int) constructor passes its flag and header string
     * to SectionEntity and keeps num, while the DiariesBean constructor builds a data row whose
     * num stays 0 unless setNum is called later.
     */
    public static class GrowthSection extends SectionEntity<DiaryIndexNewEntity.TimeDatasBean.DiariesBean> {

        /**
         * Kept outside SectionEntity's own fields; only the header constructor and setNum write
         * it.
         */
        private int num;
        public GrowthSection(DiaryIndexNewEntity.TimeDatasBean.DiariesBean data) {
            super(data);
        }

        public GrowthSection(boolean isHeader, String header,int num) {
            // The boolean is passed through as given, so calling this with false yields a row that
            // is not a header and has no DiariesBean attached.
            super(isHeader,header);
            this.num = num;
        }

        public int getNum() {
            return num;
        }

        public void setNum(int num) {
            this.num = num;
        }
    }
}

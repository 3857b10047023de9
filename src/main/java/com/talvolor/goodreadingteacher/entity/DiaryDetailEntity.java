/*
 * Holds one diary's detail: author, date and content strings, counters, flags, photos, tags,
 * comments, the ids stored in PreviousDiaryId and NextDiaryId, and share info. It and its nested
 * comment classes implement Serializable, so an instance can be written with Java serialization.
 * Comments nest two levels deep: each CommentsBean may hold a list of ChildrenCommentsBean, which
 * holds no further list. Accessors read and write fields directly without checks.
 */
package com.talvolor.goodreadingteacher.entity;

import java.io.Serializable;
import java.util.List;

public class DiaryDetailEntity implements Serializable {

    private String DiaryId;
    private String Avatar;
    private String Name;
    private String SpecDate;
    private String Content;
    /**
     * Hits, LikeNum, CommentNum and Rights are ints that read 0 until set. Nothing here ties
     * CommentNum to the size of Comments: CommentNum 5 with an empty Comments list is accepted as
     * is.
     */
    private int Hits;
    private int LikeNum;
    private int CommentNum;
    private int Rights;
    private String Weather;
    /**
     * The getters are isIsLike and isIsSelf, so bean-style property names come out as isLike and
     * isSelf.
     */
    private boolean IsLike;
    private boolean IsSelf;
    /**
     * Photos and Tags reuse DiaryIndexNewEntity's nested types, and ShareInfo reuses
     * TeacherInformationEntity's. Java serialization of this object reaches any of them that are
     * non-null. Each such type must also implement Serializable, or writing fails with
     * NotSerializableException.
     */
    private List<DiaryIndexNewEntity.TimeDatasBean.DiariesBean.PhotosBean> Photos;
    private List<DiaryIndexNewEntity.TimeDatasBean.DiariesBean.TagsBean> Tags;
    private List<CommentsBean> Comments;
    /**
     * Both are plain id strings that are null until set, so a caller must check them before using
     * either one.
     */
    private String PreviousDiaryId;
    private String NextDiaryId;
    /**
     * Spelled Checkintime here and in CommentsBean, unlike CheckinTime in DashboardNotesEntity, so
     * the two are distinct names rather than a shared field.
     */
    private String Checkintime;
    private String NavigationTitle;
    private TeacherInformationEntity.ShareInfoBean ShareInfo;





    public String getPreviousDiaryId() {
        return PreviousDiaryId;
    }

    public void setPreviousDiaryId(String previousDiaryId) {
        PreviousDiaryId = previousDiaryId;
    }

    public String getNextDiaryId() {
        return NextDiaryId;
    }

    public void setNextDiaryId(String nextDiaryId) {
        NextDiaryId = nextDiaryId;
    }

    public String getCheckintime() {
        return Checkintime;
    }

    public void setCheckintime(String checkintime) {
        Checkintime = checkintime;
    }

    public String getNavigationTitle() {
        return NavigationTitle;
    }

    public void setNavigationTitle(String navigationTitle) {
        NavigationTitle = navigationTitle;
    }

    public TeacherInformationEntity.ShareInfoBean getShareInfo() {
        return ShareInfo;
    }

    public void setShareInfo(TeacherInformationEntity.ShareInfoBean shareInfo) {
        ShareInfo = shareInfo;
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

    public List<DiaryIndexNewEntity.TimeDatasBean.DiariesBean.PhotosBean> getPhotos() {
        return Photos;
    }

    public void setPhotos(List<DiaryIndexNewEntity.TimeDatasBean.DiariesBean.PhotosBean> Photos) {
        this.Photos = Photos;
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

    public String getWeather() {
        return Weather;
    }

    public void setWeather(String Weather) {
        this.Weather = Weather;
    }

    public boolean isIsLike() {
        return IsLike;
    }

    public void setIsLike(boolean IsLike) {
        this.IsLike = IsLike;
    }

    public boolean isIsSelf() {
        return IsSelf;
    }

    public void setIsSelf(boolean IsSelf) {
        this.IsSelf = IsSelf;
    }

    public List<DiaryIndexNewEntity.TimeDatasBean.DiariesBean.TagsBean> getTags() {
        return Tags;
    }

    public void setTags(List<DiaryIndexNewEntity.TimeDatasBean.DiariesBean.TagsBean> Tags) {
        this.Tags = Tags;
    }

    public List<CommentsBean> getComments() {
        return Comments;
    }

    public void setComments(List<CommentsBean> Comments) {
        this.Comments = Comments;
    }





    /**
     * One top-level comment: avatar and name, time and text strings, IsSelf and IsTeacher flags, a
     * DiaryComemntId, and a reply list that is null until set.
     */
    public static class CommentsBean implements Serializable {

        private String Avatar;
        private String Name;
        private String Checkintime;
        private String Content;
        /**
         * The getters isIsSelf and isTeacher give the bean-style property names isSelf and
         * teacher.
         */
        private boolean IsSelf;
        private boolean IsTeacher;
        /**
         * Replies go only one level deep, because ChildrenCommentsBean carries no list of its own.
         */
        private List<ChildrenCommentsBean> ChildrenComments;
        private String DiaryComemntId;

        public String getDiaryComemntId() {
            return DiaryComemntId;
        }

        public void setDiaryComemntId(String diaryComemntId) {
            DiaryComemntId = diaryComemntId;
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

        public boolean isIsSelf() {
            return IsSelf;
        }

        public void setIsSelf(boolean IsSelf) {
            this.IsSelf = IsSelf;
        }

        public boolean isTeacher() {
            return IsTeacher;
        }

        public void setTeacher(boolean IsTeacher) {
            this.IsTeacher = IsTeacher;
        }

        public List<ChildrenCommentsBean> getChildrenComments() {
            return ChildrenComments;
        }

        public void setChildrenComments(List<ChildrenCommentsBean> ChildrenComments) {
            this.ChildrenComments = ChildrenComments;
        }



        /**
         * One reply holding only a name, text and its own DiaryComemntId. It implements
         * Serializable because the parent's ChildrenComments list is written along with the
         * parent.
         */
        public static class ChildrenCommentsBean implements Serializable {

            private String Name;
            private String Content;
            private String DiaryComemntId;

            public String getDiaryComemntId() {
                return DiaryComemntId;
            }

            public void setDiaryComemntId(String diaryComemntId) {
                DiaryComemntId = diaryComemntId;
            }

            public String getName() {
                return Name;
            }

            public void setName(String Name) {
                this.Name = Name;
            }

            public String getContent() {
                return Content;
            }

            public void setContent(String Content) {
                this.Content = Content;
            }
        }
    }
}

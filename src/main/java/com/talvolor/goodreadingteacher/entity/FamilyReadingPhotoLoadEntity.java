/*
 * Models one family-reading photo in detail: the fields of a list photo plus IsSelf and IsChild
 * flags, and a list of CommentMembersBean entries next to the LikeMembersBean list. Accessors
 * store and return fields directly, so list references stay shared with whoever set or reads them.
 * Its nested member types are declared here and do not match those in
 * FamilyReadingPhotoListEntity, so a list photo cannot stand in for this object without copying.
 */
package com.talvolor.goodreadingteacher.entity;

import java.util.List;

public class FamilyReadingPhotoLoadEntity {

    private String FamilyReadingPhotoId;
    /**
     * Width and Height read 0 when unset; a caller dividing one by the other must handle zero.
     */
    private int Width;
    private int Height;
    private String CheckinTime;
    private String StudentName;
    private String StudentAvatar;
    private String Content;
    /**
     * LikeNum and CommentNum are independent of the sizes of LikeMembers and CommentMembers, so a
     * change to likes has to set IsLike, LikeNum and LikeMembers separately for them to agree.
     */
    private int LikeNum;
    private int CommentNum;
    private String PhotoUrl;
    /**
     * IsLike, IsSelf and IsChild default to false, and each has an isIs/setIs accessor pair, so
     * JavaBeans introspection names the properties isLike, isSelf and isChild.
     */
    private boolean IsLike;
    private boolean IsSelf;
    private boolean IsChild;
    /**
     * Returned as the stored instance and null until set; callers should check before iterating.
     */
    private List<LikeMembersBean> LikeMembers;
    private List<CommentMembersBean> CommentMembers;

    public String getFamilyReadingPhotoId() {
        return FamilyReadingPhotoId;
    }

    public void setFamilyReadingPhotoId(String FamilyReadingPhotoId) {
        this.FamilyReadingPhotoId = FamilyReadingPhotoId;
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

    public String getCheckinTime() {
        return CheckinTime;
    }

    public void setCheckinTime(String CheckinTime) {
        this.CheckinTime = CheckinTime;
    }

    public String getStudentName() {
        return StudentName;
    }

    public void setStudentName(String StudentName) {
        this.StudentName = StudentName;
    }

    public String getStudentAvatar() {
        return StudentAvatar;
    }

    public void setStudentAvatar(String StudentAvatar) {
        this.StudentAvatar = StudentAvatar;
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

    public int getCommentNum() {
        return CommentNum;
    }

    public void setCommentNum(int CommentNum) {
        this.CommentNum = CommentNum;
    }

    public String getPhotoUrl() {
        return PhotoUrl;
    }

    public void setPhotoUrl(String PhotoUrl) {
        this.PhotoUrl = PhotoUrl;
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

    public boolean isIsChild() {
        return IsChild;
    }

    public void setIsChild(boolean IsChild) {
        this.IsChild = IsChild;
    }

    public List<LikeMembersBean> getLikeMembers() {
        return LikeMembers;
    }

    public void setLikeMembers(List<LikeMembersBean> LikeMembers) {
        this.LikeMembers = LikeMembers;
    }

    public List<CommentMembersBean> getCommentMembers() {
        return CommentMembers;
    }

    public void setCommentMembers(List<CommentMembersBean> CommentMembers) {
        this.CommentMembers = CommentMembers;
    }


    public static class LikeMembersBean {

        private String Name;
        private String Avatar;

        public String getName() {
            return Name;
        }

        public void setName(String Name) {
            this.Name = Name;
        }

        public String getAvatar() {
            return Avatar;
        }

        public void setAvatar(String Avatar) {
            this.Avatar = Avatar;
        }
    }

    /**
     * Each comment carries a name, avatar, text and a check-in time kept as a string, so any date
     * parsing or sorting is left to the caller.
     */
    public static class CommentMembersBean {

        private String Name;
        private String Avatar;
        private String Content;
        private String CheckinTime;

        public String getName() {
            return Name;
        }

        public void setName(String Name) {
            this.Name = Name;
        }

        public String getAvatar() {
            return Avatar;
        }

        public void setAvatar(String Avatar) {
            this.Avatar = Avatar;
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
    }
}

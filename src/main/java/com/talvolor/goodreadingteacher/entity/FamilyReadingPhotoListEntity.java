/*
 * Models a list of family-reading photos: the top object holds only a list of PhotosBean, and each
 * photo carries its id, pixel size, check-in time string, student name and avatar, text, like and
 * comment counts, image URL, a like flag and the members who liked it. Accessors read or store
 * fields directly, with no copying or null checks. The per-photo shape overlaps
 * FamilyReadingPhotoLoadEntity, but the types are separate, so data moves between them only by
 * copying fields.
 */
package com.talvolor.goodreadingteacher.entity;

import java.util.List;

public class FamilyReadingPhotoListEntity {

    private List<PhotosBean> Photos;

    public List<PhotosBean> getPhotos() {
        return Photos;
    }

    public void setPhotos(List<PhotosBean> Photos) {
        this.Photos = Photos;
    }

    public static class PhotosBean {
        private String FamilyReadingPhotoId;
        /**
         * Width and Height read 0 when unset, so a caller scaling by their ratio must handle a
         * zero height.
         */
        private int Width;
        private int Height;
        private String CheckinTime;
        private String StudentName;
        private String StudentAvatar;
        private String Content;
        /**
         * LikeNum and CommentNum are stored apart from LikeMembers, and nothing here keeps LikeNum
         * equal to the size of that list.
         */
        private int LikeNum;
        private int CommentNum;
        private String PhotoUrl;
        /**
         * Its accessor pair is isIsLike/setIsLike, so JavaBeans introspection names this property
         * isLike rather than like.
         */
        private boolean IsLike;
        private List<LikeMembersBean> LikeMembers;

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

        public List<LikeMembersBean> getLikeMembers() {
            return LikeMembers;
        }

        public void setLikeMembers(List<LikeMembersBean> LikeMembers) {
            this.LikeMembers = LikeMembers;
        }


        /**
         * Holds only a name and an avatar string; it is a distinct type from
         * FamilyReadingPhotoLoadEntity.LikeMembersBean despite having the same fields.
         */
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

    }
}

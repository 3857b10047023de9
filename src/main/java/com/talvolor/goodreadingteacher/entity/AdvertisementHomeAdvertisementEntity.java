/*
 * Holds one advertisement record as plain mutable state: an id, a title, an image address with its
 * width and height, a link address, a jump-protocol string and a share object. Every getter
 * returns the stored field and every setter overwrites it without checks, so values leave exactly
 * as they were set.
 */
package com.talvolor.goodreadingteacher.entity;

public class AdvertisementHomeAdvertisementEntity {
    private String AdvertisementId;
    private String Title;
    private String PhotoUrl;
    /**
     * Width and Height are ints, so an unset size reads as 0 rather than null.
     */
    private int Width;
    private int Height;
    private String LinkUrl;
    private String JumpProtocol;
    /**
     * The share object's type is a nested class of TeacherInformationEntity, so changes to that
     * type reach this class as well.
     */
    private TeacherInformationEntity.ShareInfoBean ShareInfo;

    public String getAdvertisementId() {
        return AdvertisementId;
    }

    public void setAdvertisementId(String advertisementId) {
        AdvertisementId = advertisementId;
    }

    public String getTitle() {
        return Title;
    }

    public void setTitle(String title) {
        Title = title;
    }

    public String getPhotoUrl() {
        return PhotoUrl;
    }

    public void setPhotoUrl(String photoUrl) {
        PhotoUrl = photoUrl;
    }

    public int getWidth() {
        return Width;
    }

    public void setWidth(int width) {
        Width = width;
    }

    public int getHeight() {
        return Height;
    }

    public void setHeight(int height) {
        Height = height;
    }

    public String getLinkUrl() {
        return LinkUrl;
    }

    public void setLinkUrl(String linkUrl) {
        LinkUrl = linkUrl;
    }

    public String getJumpProtocol() {
        return JumpProtocol;
    }

    public void setJumpProtocol(String jumpProtocol) {
        JumpProtocol = jumpProtocol;
    }

    public TeacherInformationEntity.ShareInfoBean getShareInfo() {
        return ShareInfo;
    }

    public void setShareInfo(TeacherInformationEntity.ShareInfoBean shareInfo) {
        ShareInfo = shareInfo;
    }
}

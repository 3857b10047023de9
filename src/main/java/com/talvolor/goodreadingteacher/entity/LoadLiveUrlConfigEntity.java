/*
 * Holds live-stream configuration: an int use type, a push URL, three play addresses and three
 * share strings. Each field has a getter and setter with no checks or conversions, and unset
 * strings stay null.
 */
package com.talvolor.goodreadingteacher.entity;

public class LoadLiveUrlConfigEntity {

    /**
     * UseType : 2
     */

    private int UseType;
    private String LivePushUrl;
    /**
     * RTMPLivePlayUrl, FLVLivePlayUrl and HLSLivePlay are independent strings. None of them is
     * derived from the push URL or from each other.
     */
    private String RTMPLivePlayUrl;
    private String FLVLivePlayUrl;
    /**
     * Its name lacks the Url suffix of the two fields above, and its accessors keep that exact
     * name.
     */
    private String HLSLivePlay;
    /**
     * LiveShareUrl, LiveSharePhotoUrl and LiveShareTitle are declared here but have their
     * accessors at the top of the class.
     */
    private String LiveShareUrl;
    private String LiveSharePhotoUrl;
    private String LiveShareTitle;


    public String getLiveShareUrl() {
        return LiveShareUrl;
    }

    public void setLiveShareUrl(String liveShareUrl) {
        LiveShareUrl = liveShareUrl;
    }

    public String getLiveSharePhotoUrl() {
        return LiveSharePhotoUrl;
    }

    public void setLiveSharePhotoUrl(String liveSharePhotoUrl) {
        LiveSharePhotoUrl = liveSharePhotoUrl;
    }

    public String getLiveShareTitle() {
        return LiveShareTitle;
    }

    public void setLiveShareTitle(String liveShareTitle) {
        LiveShareTitle = liveShareTitle;
    }

    public int getUseType() {
        return UseType;
    }

    public void setUseType(int UseType) {
        this.UseType = UseType;
    }

    public String getLivePushUrl() {
        return LivePushUrl;
    }

    public void setLivePushUrl(String LivePushUrl) {
        this.LivePushUrl = LivePushUrl;
    }

    public String getRTMPLivePlayUrl() {
        return RTMPLivePlayUrl;
    }

    public void setRTMPLivePlayUrl(String RTMPLivePlayUrl) {
        this.RTMPLivePlayUrl = RTMPLivePlayUrl;
    }

    public String getFLVLivePlayUrl() {
        return FLVLivePlayUrl;
    }

    public void setFLVLivePlayUrl(String FLVLivePlayUrl) {
        this.FLVLivePlayUrl = FLVLivePlayUrl;
    }

    public String getHLSLivePlay() {
        return HLSLivePlay;
    }

    public void setHLSLivePlay(String HLSLivePlay) {
        this.HLSLivePlay = HLSLivePlay;
    }
}

/*
 * Holds the data for one follow-reading index screen: a class-room flag plus four recommendation
 * lists, each a list of entity objects from the same package. The class does no work of its own;
 * fields are filled through setters and read back through getters. Each getter returns the stored
 * list itself rather than a copy, so a caller that edits it changes the entity. Lists stay null
 * until their setter runs, and the flag defaults to false.
 */
package com.talvolor.goodreadingteacher.entity;

import java.util.List;

public class FollowReadingIndexEntity {

    private boolean HaveClassRoom;
    private List<LiveRecommendsEntity> LiveRecommends;
    private List<VideoRecommendsEntity> VideoRecommends;
    /**
     * Voice items reuse the video element type, so code that reads VideoRecommends can read this
     * list the same way.
     */
    private List<VideoRecommendsEntity> VoiceRecommends;
    private List<ProviderRecommendsEntity> ProviderRecommends;

    public boolean isHaveClassRoom() {
        return HaveClassRoom;
    }

    public void setHaveClassRoom(boolean haveClassRoom) {
        HaveClassRoom = haveClassRoom;
    }

    public List<LiveRecommendsEntity> getLiveRecommends() {
        return LiveRecommends;
    }

    public void setLiveRecommends(List<LiveRecommendsEntity> liveRecommends) {
        LiveRecommends = liveRecommends;
    }

    public List<VideoRecommendsEntity> getVideoRecommends() {
        return VideoRecommends;
    }

    public void setVideoRecommends(List<VideoRecommendsEntity> videoRecommends) {
        VideoRecommends = videoRecommends;
    }

    public List<VideoRecommendsEntity> getVoiceRecommends() {
        return VoiceRecommends;
    }

    public void setVoiceRecommends(List<VideoRecommendsEntity> voiceRecommends) {
        VoiceRecommends = voiceRecommends;
    }

    public List<ProviderRecommendsEntity> getProviderRecommends() {
        return ProviderRecommends;
    }

    public void setProviderRecommends(List<ProviderRecommendsEntity> providerRecommends) {
        ProviderRecommends = providerRecommends;
    }

}

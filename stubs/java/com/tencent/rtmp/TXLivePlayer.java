// Plain stand-in for Tencent live SDK's com.tencent.rtmp.TXLivePlayer (not served; the service can't be had here):
// logs what was asked; startPlay answers -1, nothing is played.
package com.tencent.rtmp;

import android.content.Context;
import android.util.Log;

import com.tencent.rtmp.ui.TXCloudVideoView;

public class TXLivePlayer {
    private static final String TAG = "TXLivePlayerStandIn";
    private TXCloudVideoView playerView;
    private TXLivePlayConfig config;
    private ITXLivePlayListener playListener;

    public TXLivePlayer(Context context) {
    }

    public void setPlayerView(TXCloudVideoView view) {
        this.playerView = view;
    }

    public void setRenderMode(int mode) {
        Log.i(TAG, "setRenderMode " + mode);
    }

    public void setRenderRotation(int rotation) {
        Log.i(TAG, "setRenderRotation " + rotation);
    }

    public void setConfig(TXLivePlayConfig config) {
        this.config = config;
    }

    public void setPlayListener(ITXLivePlayListener listener) {
        this.playListener = listener;
    }

    /**
     * Always returns -1 here and no play event reaches the listener, unlike the real player, which
     * returns 0 when playback starts.
     */
    public int startPlay(String playUrl, int playType) {
        Log.i(TAG, "startPlay " + playUrl + " type " + playType + ": Tencent live video is not available on this machine");
        return -1;
    }

    public int stopPlay(boolean clearLastFrame) {
        Log.i(TAG, "stopPlay");
        return 0;
    }
}

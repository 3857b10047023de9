// Plain stand-in for Tencent live SDK's com.tencent.rtmp.TXLivePusher (not served; the service can't be had here):
// logs what was asked; startPusher answers -1, nothing is captured or pushed.
package com.tencent.rtmp;

import android.content.Context;
import android.util.Log;

import com.tencent.rtmp.ui.TXCloudVideoView;

public class TXLivePusher {
    private static final String TAG = "TXLivePusherStandIn";
    private TXLivePushConfig config;
    private ITXLivePushListener pushListener;

    public TXLivePusher(Context context) {
    }

    public void setConfig(TXLivePushConfig config) {
        this.config = config;
    }

    /**
     * Draws nothing into the view in this stub, unlike the real pusher, which shows the camera
     * image.
     */
    public void startCameraPreview(TXCloudVideoView view) {
        Log.i(TAG, "startCameraPreview: no camera preview on this machine");
    }

    public void stopCameraPreview(boolean isNeedClearLastImg) {
        Log.i(TAG, "stopCameraPreview");
    }

    public void setVideoQuality(int quality, boolean adjustBitrate, boolean adjustResolution) {
        Log.i(TAG, "setVideoQuality " + quality);
    }

    public void switchCamera() {
        Log.i(TAG, "switchCamera");
    }

    public void setMirror(boolean enable) {
        Log.i(TAG, "setMirror " + enable);
    }

    public void setMute(boolean mute) {
        Log.i(TAG, "setMute " + mute);
    }

    public boolean setBeautyFilter(int style, int beautyLevel, int whiteningLevel, int ruddyLevel) {
        Log.i(TAG, "setBeautyFilter " + style + " " + beautyLevel + " " + whiteningLevel + " " + ruddyLevel);
        return false;
    }

    public void setPushListener(ITXLivePushListener listener) {
        this.pushListener = listener;
    }

    /**
     * Always returns -1 here and never calls the push listener, unlike the real pusher, which
     * returns 0 once pushing starts.
     */
    public int startPusher(String url) {
        Log.i(TAG, "startPusher " + url + ": Tencent live video is not available on this machine");
        return -1;
    }

    public void pausePusher() {
        Log.i(TAG, "pausePusher");
    }

    public void resumePusher() {
        Log.i(TAG, "resumePusher");
    }

    public void stopPusher() {
        Log.i(TAG, "stopPusher");
    }
}

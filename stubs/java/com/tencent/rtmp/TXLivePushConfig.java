// Plain stand-in for Tencent live SDK's com.tencent.rtmp.TXLivePushConfig (not served; the service can't be had here)
package com.tencent.rtmp;

import android.graphics.Bitmap;

/**
 * Values set here are only stored; no pusher reads them in this stub.
 */
public class TXLivePushConfig {
    private int hardwareAcceleration;
    private int pauseTime;
    private int pauseFps;
    private Bitmap pauseImg;
    private int pauseFlag;
    private boolean touchFocus;

    public void setHardwareAcceleration(int mode) {
        this.hardwareAcceleration = mode;
    }

    public void setPauseImg(int time, int fps) {
        this.pauseTime = time;
        this.pauseFps = fps;
    }

    public void setPauseImg(Bitmap bitmap) {
        this.pauseImg = bitmap;
    }

    public void setPauseFlag(int flag) {
        this.pauseFlag = flag;
    }

    public void setTouchFocus(boolean touchFocus) {
        this.touchFocus = touchFocus;
    }
}

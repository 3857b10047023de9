// Plain stand-in for Tencent live SDK's com.tencent.rtmp.TXLivePlayConfig (not served; the service can't be had here)
package com.tencent.rtmp;

public class TXLivePlayConfig {
    private boolean enableMessage;
    private int connectRetryCount;
    private int connectRetryInterval;

    public void setEnableMessage(boolean enable) {
        this.enableMessage = enable;
    }

    public void setConnectRetryCount(int count) {
        this.connectRetryCount = count;
    }

    public void setConnectRetryInterval(int interval) {
        this.connectRetryInterval = interval;
    }
}

// Plain stand-in for Tencent IM SDK's com.tencent.imsdk.TIMConnListener (not served; the service can't be had here)
package com.tencent.imsdk;

public interface TIMConnListener {
    void onConnected();

    void onDisconnected(int code, String desc);

    void onWifiNeedAuth(String name);
}

// Plain stand-in for Tencent IM SDK's com.tencent.imsdk.TIMUserStatusListener (not served; the service can't be had here)
package com.tencent.imsdk;

public interface TIMUserStatusListener {
    void onForceOffline();

    void onUserSigExpired();
}

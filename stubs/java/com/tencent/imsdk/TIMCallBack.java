// Plain stand-in for Tencent IM SDK's com.tencent.imsdk.TIMCallBack (not served; the service can't be had here)
package com.tencent.imsdk;

public interface TIMCallBack {
    void onError(int code, String desc);

    void onSuccess();
}

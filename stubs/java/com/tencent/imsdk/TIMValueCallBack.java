// Plain stand-in for Tencent IM SDK's com.tencent.imsdk.TIMValueCallBack (not served; the service can't be had here)
package com.tencent.imsdk;

public interface TIMValueCallBack<T> {
    void onError(int code, String desc);

    void onSuccess(T t);
}

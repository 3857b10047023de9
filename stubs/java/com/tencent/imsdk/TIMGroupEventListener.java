// Plain stand-in for Tencent IM SDK's com.tencent.imsdk.TIMGroupEventListener (not served; the service can't be had here)
package com.tencent.imsdk;

public interface TIMGroupEventListener {
    void onGroupTipsEvent(TIMGroupTipsElem elem);
}

// Plain stand-in for Tencent IM SDK's com.tencent.imsdk.TIMElem (not served; the service can't be had here)
package com.tencent.imsdk;

public class TIMElem {
    protected TIMElemType type;

    public TIMElemType getType() {
        return type;
    }
}

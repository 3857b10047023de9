// Plain stand-in for Tencent IM SDK's com.tencent.imsdk.TIMGroupTipsElem (not served; the service can't be had here); no group event arrives here
package com.tencent.imsdk;

public class TIMGroupTipsElem {
    private TIMGroupTipsType tipsType;
    private TIMUserProfile opUserInfo;

    public TIMGroupTipsType getTipsType() {
        return tipsType;
    }

    public TIMUserProfile getOpUserInfo() {
        return opUserInfo;
    }
}

// Plain stand-in for Tencent IM SDK's com.tencent.imsdk.TIMGroupManager (not served; the service can't be had here); no group is joined
package com.tencent.imsdk;

public class TIMGroupManager {
    private static final TIMGroupManager INSTANCE = new TIMGroupManager();

    public static TIMGroupManager getInstance() {
        return INSTANCE;
    }

    public void applyJoinGroup(String groupId, String reason, TIMCallBack callBack) {
        Unavailable.fail("applyJoinGroup " + groupId + " (" + reason + ")", callBack);
    }

    public void quitGroup(String groupId, TIMCallBack callBack) {
        Unavailable.fail("quitGroup " + groupId, callBack);
    }
}

// Plain stand-in for Tencent IM SDK's com.tencent.imsdk.TIMFriendshipManager (not served; the service can't be had here)
package com.tencent.imsdk;

import java.util.List;

public class TIMFriendshipManager {
    private static final TIMFriendshipManager INSTANCE = new TIMFriendshipManager();

    public static TIMFriendshipManager getInstance() {
        return INSTANCE;
    }

    /**
     * Both methods here only report an error; the real SDK contacts its server.
     */
    public void modifyProfile(ModifyUserProfileParam param, TIMCallBack callBack) {
        Unavailable.fail("modifyProfile nickname=" + param.nickname, callBack);
    }

    public void getUsersProfile(List<String> users, TIMValueCallBack<List<TIMUserProfile>> callBack) {
        Unavailable.fail("getUsersProfile " + users, callBack);
    }

    public static class ModifyUserProfileParam {
        private String nickname;

        public void setNickname(String nickname) {
            this.nickname = nickname;
        }
    }
}

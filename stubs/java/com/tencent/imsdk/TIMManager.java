// Plain stand-in for Tencent IM SDK's com.tencent.imsdk.TIMManager (not served; the service can't be had here); no login succeeds
package com.tencent.imsdk;

import android.util.Log;

import java.util.ArrayList;
import java.util.List;

/**
 * Here login always fails and added listeners never fire, unlike the real SDK.
 */
public class TIMManager {
    private static final TIMManager INSTANCE = new TIMManager();
    private final List<TIMMessageListener> messageListeners = new ArrayList<>();
    private TIMUserConfig userConfig;

    public static TIMManager getInstance() {
        return INSTANCE;
    }

    public void setUserConfig(TIMUserConfig config) {
        this.userConfig = config;
    }

    public void addMessageListener(TIMMessageListener listener) {
        Log.i("TIMStandIn", "addMessageListener: no message will arrive, " + Unavailable.DESC);
        messageListeners.add(listener);
    }

    public void removeMessageListener(TIMMessageListener listener) {
        messageListeners.remove(listener);
    }

    public TIMConversation getConversation(TIMConversationType type, String peer) {
        return new TIMConversation(type, peer);
    }

    public void login(String identifier, String userSig, TIMCallBack callBack) {
        Unavailable.fail("login " + identifier, callBack);
    }
}

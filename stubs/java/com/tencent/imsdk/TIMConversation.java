// Plain stand-in for Tencent IM SDK's com.tencent.imsdk.TIMConversation (not served; the service can't be had here); nothing is sent
package com.tencent.imsdk;

public class TIMConversation {
    private final TIMConversationType type;
    private final String peer;

    TIMConversation(TIMConversationType type, String peer) {
        this.type = type;
        this.peer = peer;
    }

    public void sendMessage(TIMMessage msg, TIMValueCallBack<TIMMessage> callBack) {
        Unavailable.fail("sendMessage to " + type + " " + peer, callBack);
    }
}

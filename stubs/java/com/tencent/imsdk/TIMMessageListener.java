// Plain stand-in for Tencent IM SDK's com.tencent.imsdk.TIMMessageListener (not served; the service can't be had here)
package com.tencent.imsdk;

import java.util.List;

public interface TIMMessageListener {
    boolean onNewMessages(List<TIMMessage> msgs);
}

// Plain stand-in for Tencent IM SDK's com.tencent.imsdk.TIMMessage (not served; the service can't be had here)
package com.tencent.imsdk;

import java.util.ArrayList;
import java.util.List;

public class TIMMessage {
    private final List<TIMElem> elements = new ArrayList<>();
    private TIMUserProfile senderProfile;

    public int addElement(TIMElem elem) {
        elements.add(elem);
        return 0;
    }

    public long getElementCount() {
        return elements.size();
    }

    public TIMElem getElement(int i) {
        return elements.get(i);
    }

    public TIMUserProfile getSenderProfile() {
        return senderProfile;
    }
}

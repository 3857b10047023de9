// Plain stand-in for Tencent IM SDK's com.tencent.imsdk.TIMTextElem (not served; the service can't be had here)
package com.tencent.imsdk;

public class TIMTextElem extends TIMElem {
    private String text;

    public TIMTextElem() {
        type = TIMElemType.Text;
    }

    public void setText(String text) {
        this.text = text;
    }

    public String getText() {
        return text;
    }
}

// Plain stand-in for Tencent live SDK's com.tencent.rtmp.TXBitrateItem (not served; the service can't be had here)
package com.tencent.rtmp;

public class TXBitrateItem {
    public int index;
}

// Plain stand-in for Tencent IM SDK's com.tencent.imsdk.TIMGroupTipsType (not served; the service can't be had here)
package com.tencent.imsdk;

public enum TIMGroupTipsType {
    Join, Quit
}

// Plain stand-in for Tencent IM SDK's com.tencent.imsdk.TIMGroupMemberInfo (not served; the service can't be had here); no member list arrives here
package com.tencent.imsdk;

public class TIMGroupMemberInfo {
    private String user;
    private long silenceSeconds;

    public String getUser() {
        return user;
    }

    public long getSilenceSeconds() {
        return silenceSeconds;
    }
}

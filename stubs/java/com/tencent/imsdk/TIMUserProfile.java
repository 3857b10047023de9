// Plain stand-in for Tencent IM SDK's com.tencent.imsdk.TIMUserProfile (not served; the service can't be had here); no profile arrives here
package com.tencent.imsdk;

public class TIMUserProfile {
    private String identifier;
    private String nickName;
    private String faceUrl;

    public String getIdentifier() {
        return identifier;
    }

    public String getNickName() {
        return nickName;
    }

    public String getFaceUrl() {
        return faceUrl;
    }
}

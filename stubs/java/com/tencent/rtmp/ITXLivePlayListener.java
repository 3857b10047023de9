// Plain stand-in for Tencent live SDK's com.tencent.rtmp.ITXLivePlayListener (not served; the service can't be had here)
package com.tencent.rtmp;

import android.os.Bundle;

public interface ITXLivePlayListener {
    void onPlayEvent(int event, Bundle param);

    void onNetStatus(Bundle status);
}

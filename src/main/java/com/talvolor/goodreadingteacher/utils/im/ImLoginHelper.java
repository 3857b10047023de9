package com.talvolor.goodreadingteacher.utils.im;

import com.tencent.imsdk.TIMCallBack;
import com.tencent.imsdk.TIMManager;

public final class ImLoginHelper {

    /**
     * Logs in to IM with the identifier and the user sig the server issued for it.
     */
    public static void login(String identifier, String userSig, TIMCallBack callBack) {
        TIMManager.getInstance().login(identifier, userSig, callBack);
    }
}

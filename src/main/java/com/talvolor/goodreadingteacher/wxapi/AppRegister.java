/*
 * On any broadcast delivered to this receiver, registers the app ID with the WeChat SDK through a
 * newly created API object.
 */
package com.talvolor.goodreadingteacher.wxapi;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

import com.tencent.mm.opensdk.openapi.WXAPIFactory;

public class AppRegister extends BroadcastReceiver {
    @Override
    public void onReceive(Context context, Intent intent) {
        // 将该 APP 注册到微信
        WXAPIFactory.createWXAPI(context , null).registerApp("YOUR_WECHAT_APP_ID");
    }
}

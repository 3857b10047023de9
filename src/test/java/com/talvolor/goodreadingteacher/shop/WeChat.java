package com.talvolor.goodreadingteacher.shop;

import android.app.Application;
import android.content.Intent;
import android.os.Bundle;

import com.tencent.mm.opensdk.constants.Build;
import com.tencent.mm.opensdk.modelbase.BaseReq;
import com.tencent.mm.opensdk.modelbase.BaseResp;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;

import org.robolectric.RuntimeEnvironment;

import java.lang.reflect.Field;
import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Proxy;
import java.util.ArrayList;
import java.util.List;

/**
 * Stands for the WeChat app, which this machine doesn't have. It watches what the app hands to the WeChat SDK (the
 * real one, which still gets every call and, finding no WeChat, sends nothing on), and it answers the app's WeChat
 * entry screens with the Intent WeChat starts them with. Nothing here makes a share, a login or a payment succeed
 * by itself: a test says which answer WeChat gives.
 */
final class WeChat {
    static final String APP_ID = "YOUR_WECHAT_APP_ID";

    /** The requests the app handed to the SDK, in order. */
    final List<BaseReq> sent = new ArrayList<>();
    /** Whether the SDK is to say WeChat is installed (it never is here, so false unless a test sets it). */
    boolean installed;

    /** Watches the IWXAPI kept in the field (a static one when owner is a Class); an empty field gets one. */
    static WeChat watch(Object owner, String field) throws Exception {
        Class<?> type = owner instanceof Class ? (Class<?>) owner : owner.getClass();
        Field f = type.getDeclaredField(field);
        f.setAccessible(true);
        Object target = owner instanceof Class ? null : owner;
        final IWXAPI real = f.get(target) != null ? (IWXAPI) f.get(target)
                : WXAPIFactory.createWXAPI(RuntimeEnvironment.getApplication(), APP_ID, true);
        final WeChat weChat = new WeChat();
        f.set(target, Proxy.newProxyInstance(IWXAPI.class.getClassLoader(), new Class<?>[] {IWXAPI.class},
                (proxy, method, args) -> {
                    if (method.getName().equals("sendReq")) {
                        weChat.sent.add((BaseReq) args[0]);
                    }
                    if (method.getName().equals("isWXAppInstalled") && weChat.installed) {
                        return true;
                    }
                    try {
                        return method.invoke(real, args);
                    } catch (InvocationTargetException e) {
                        throw e.getCause();
                    }
                }));
        return weChat;
    }

    /** The last request handed to the SDK. */
    @SuppressWarnings("unchecked")
    <T extends BaseReq> T last() {
        if (sent.isEmpty()) {
            throw new AssertionError("nothing was handed to WeChat");
        }
        return (T) sent.get(sent.size() - 1);
    }

    /** The Intent WeChat starts an entry screen of the app with, carrying its answer. */
    static Intent answer(Class<?> entry, BaseResp resp) {
        Application app = RuntimeEnvironment.getApplication();
        Bundle bundle = new Bundle();
        resp.toBundle(bundle);
        String content = "weixin://sendresp?appid=" + APP_ID;
        Intent intent = new Intent(app, entry).putExtras(bundle);
        intent.putExtra("wx_token_key", "com.tencent.mm.openapi.token");
        intent.putExtra("_mmessage_content", content);
        intent.putExtra("_mmessage_sdkVersion", Build.SDK_INT);
        intent.putExtra("_mmessage_appPackage", "com.tencent.mm");
        intent.putExtra("_mmessage_checksum", com.tencent.mm.opensdk.channel.a.a.a(content, Build.SDK_INT, "com.tencent.mm"));
        intent.putExtra("_wxapi_command_type", resp.getType());
        return intent;
    }
}

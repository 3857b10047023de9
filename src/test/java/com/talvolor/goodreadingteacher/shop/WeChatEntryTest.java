/*
 * Feeds WXEntryActivity the Intents that WeChat.answer builds to match what WeChat sends, and
 * checks what the app does with each answer. The first test watches the settings screen's wxApi
 * and reports WeChat as installed. It checks the SendAuth request, answers with a success, and
 * checks the bind request, the toast and the label. The second test covers WeChat not being
 * installed, refused authorisations, a binding the server refuses, and the toast for each share
 * result.
 */
package com.talvolor.goodreadingteacher.shop;

import android.widget.TextView;

import com.google.gson.JsonParser;
import com.talvolor.goodreadingteacher.Backend;
import com.talvolor.goodreadingteacher.R;
import com.talvolor.goodreadingteacher.Screens;
import com.talvolor.goodreadingteacher.activity.home.SettingActivity;
import com.talvolor.goodreadingteacher.wxapi.WXEntryActivity;
import com.tencent.mm.opensdk.modelbase.BaseResp;
import com.tencent.mm.opensdk.modelmsg.SendAuth;
import com.tencent.mm.opensdk.modelmsg.SendMessageToWX;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

/** K5: WeChat's answers to WXEntryActivity: the authorisation that binds WeChat to the account, and share results. */
@RunWith(RobolectricTestRunner.class)
public class WeChatEntryTest {
    @Rule
    public final Backend backend = new Backend();

    /**
     * Every answer built here carries the state bind_wechat that the bind request uses; errCode
     * picks success or refusal, and code is the value the bind request passes on.
     */
    private static SendAuth.Resp authorisation(int errCode, String code) {
        SendAuth.Resp resp = new SendAuth.Resp();
        resp.errCode = errCode;
        resp.code = code;
        resp.state = "bind_wechat";
        return resp;
    }

    @Test
    public void weChatsAuthorisationBindsTheAccount() throws Exception {
        SettingActivity settings = Screens.fromDrawer(Screens.home(), R.id.slExit);
        TextView binding = settings.findViewById(R.id.tvBindWeChat);
        assertEquals("未绑定", binding.getText().toString());
        // The proxy goes onto the settings screen that already exists, so taps from here go
        // through it; setting installed makes isWXAppInstalled answer true.
        WeChat weChat = WeChat.watch(settings, "wxApi");
        weChat.installed = true;
        Screens.tap(settings.findViewById(R.id.llBindWeChat));
        // last() casts to SendAuth.Req, so the tap must have sent an auth request or the cast
        // fails.
        SendAuth.Req req = weChat.last();
        assertEquals("snsapi_userinfo", req.scope);
        assertEquals("bind_wechat", req.state);

        WXEntryActivity entry = Screens.start(WXEntryActivity.class,
                WeChat.answer(WXEntryActivity.class, authorisation(BaseResp.ErrCode.ERR_OK, "wx-auth-code-1")));
        // Finishing is the signal the test waits on before reading the bind request.
        Backend.waitFor(entry::isFinishing);
        // The bind body is compared as parsed JSON, so key order in the sent text does not matter.
        assertEquals(Screens.json("Token", "sample-token", "ClassId", "class-1", "Code", "wx-auth-code-1"),
                new JsonParser().parse(Backend.last("Teacher/WinxinBind")));
        assertEquals("微信绑定成功！", ShadowToast.getTextOfLatestToast());
        assertEquals("已绑定", binding.getText().toString());
    }

    @Test
    public void refusalsAndShareResultsAreToldToTheUser() throws Exception {
        SettingActivity settings = Screens.fromDrawer(Screens.home(), R.id.slExit);
        // installed stays false, so the SDK's own isWXAppInstalled answers and the tap ends at a
        // toast with nothing sent.
        WeChat weChat = WeChat.watch(settings, "wxApi");
        Screens.tap(settings.findViewById(R.id.llBindWeChat));
        assertEquals("您还没有安装微信！", ShadowToast.getTextOfLatestToast());
        assertTrue(weChat.sent.isEmpty());

        // Both refusal codes close the entry screen at once with the same toast and never reach
        // the bind endpoint.
        for (int refused : new int[] {BaseResp.ErrCode.ERR_USER_CANCEL, BaseResp.ErrCode.ERR_AUTH_DENIED}) {
            WXEntryActivity entry = Screens.start(WXEntryActivity.class,
                    WeChat.answer(WXEntryActivity.class, authorisation(refused, null)));
            assertTrue(entry.isFinishing());
            assertEquals("微信授权登录失败！", ShadowToast.getTextOfLatestToast());
        }
        assertFalse(Backend.requests().toString().contains("Teacher/WinxinBind"));

        // The server refuses the binding: its message is shown; only a success closes the entry screen.
        Backend.answer("Teacher/WinxinBind", "{\"Code\":2001,\"Message\":\"该微信已绑定其他账号\",\"Data\":null}");
        WXEntryActivity refusedBinding = Screens.start(WXEntryActivity.class,
                WeChat.answer(WXEntryActivity.class, authorisation(BaseResp.ErrCode.ERR_OK, "wx-auth-code-2")));
        Backend.waitFor(() -> "该微信已绑定其他账号".equals(ShadowToast.getTextOfLatestToast()));
        assertFalse(refusedBinding.isFinishing());
        assertEquals("未绑定", ((TextView) settings.findViewById(R.id.tvBindWeChat)).getText().toString());

        // Read in pairs by index, results[i] must give toasts[i]; the last pair expects the cancel
        // toast from the step before to still be the latest.
        int[] results = {BaseResp.ErrCode.ERR_OK, BaseResp.ErrCode.ERR_AUTH_DENIED, BaseResp.ErrCode.ERR_USER_CANCEL,
                BaseResp.ErrCode.ERR_SENT_FAILED};
        String[] toasts = {"分享成功！", "分享被拒绝！", "分享已取消！", "分享已取消！"}; // a failed send adds no toast
        for (int i = 0; i < results.length; i++) {
            SendMessageToWX.Resp shared = new SendMessageToWX.Resp();
            shared.errCode = results[i];
            WXEntryActivity entry = Screens.start(WXEntryActivity.class, WeChat.answer(WXEntryActivity.class, shared));
            // every share result closes the entry screen
            assertTrue(entry.isFinishing());
            assertEquals(toasts[i], ShadowToast.getTextOfLatestToast());
        }
    }
}

package com.talvolor.goodreadingteacher.home;

import android.content.DialogInterface;
import android.support.v7.app.AlertDialog;
import android.view.ViewGroup;
import android.widget.Switch;
import android.widget.TextView;

import com.talvolor.goodreadingteacher.Backend;
import com.talvolor.goodreadingteacher.R;
import com.talvolor.goodreadingteacher.Screens;
import com.talvolor.goodreadingteacher.TeacherApplication;
import com.talvolor.goodreadingteacher.activity.HomePageActivity;
import com.talvolor.goodreadingteacher.activity.home.SettingActivity;
import com.talvolor.goodreadingteacher.activity.login.LoginActivity;
import com.talvolor.goodreadingteacher.utils.SharedPrefsUtils;
import com.talvolor.goodreadingteacher.wxapi.WXEntryActivity;
import com.tencent.mm.opensdk.modelmsg.SendAuth;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.util.ArrayList;
import java.util.List;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** K3: the settings page from the home drawer. */
@RunWith(RobolectricTestRunner.class)
public class SettingsTest {
    @Rule
    public final Backend backend = new Backend();

    private HomePageActivity home;

    private static List<String> sent(String prefix) {
        List<String> out = new ArrayList<>();
        for (String request : Backend.requests()) {
            if (request.startsWith(prefix)) {
                out.add(request);
            }
        }
        return out;
    }

    private SettingActivity openSettings() throws Exception {
        Backend.logIn();
        SharedPrefsUtils.getInstance("config").putBoolean2("isShowCode", true);
        home = Screens.start(HomePageActivity.class, null);
        Screens.tap(((ViewGroup) home.findViewById(R.id.dlDrawer)).getChildAt(1).findViewById(R.id.slExit));
        Backend.start();
        return Screens.next(home);
    }

    private static void confirm(int button) {
        Screens.tap(((AlertDialog) ShadowDialog.getLatestDialog()).getButton(button));
    }

    @Test
    public void switchesAreSentAndAFailedOneGoesBack() throws Exception {
        SettingActivity settings = openSettings();
        Switch homework = settings.findViewById(R.id.swAllowPublishHomework);
        Switch night = settings.findViewById(R.id.swMessageAtNight);
        assertTrue(homework.isChecked());
        assertFalse(night.isChecked());

        Screens.tap(homework);
        assertFalse(homework.isChecked());
        assertEquals("设置成功！", ShadowToast.getTextOfLatestToast());
        assertTrue(sent("Teacher/SetAllowPublishHomework ").get(0).contains("\"AllowPublishHomework\":false"));
        Screens.tap(night);
        assertTrue(sent("Teacher/SetIsMessageAtNight ").get(0).contains("\"IsMessageAtNight\":true"));

        // the server refuses: the switch shows the state the server keeps
        Backend.answer("Teacher/SetIsMessageAtNight", "{\"Code\":500,\"Message\":\"设置失败\",\"Data\":null}");
        Screens.tap(night);
        assertTrue(sent("Teacher/SetIsMessageAtNight ").get(1).contains("\"IsMessageAtNight\":false"));
        assertTrue(night.isChecked());
    }

    @Test
    public void weChatIsBoundThroughTheAuthAnswerAndUnbound() throws Exception {
        SettingActivity settings = openSettings();
        TextView bound = settings.findViewById(R.id.tvBindWeChat);
        assertEquals("未绑定", bound.getText().toString());
        // this machine has no WeChat app
        Screens.tap(settings.findViewById(R.id.llBindWeChat));
        assertEquals("您还没有安装微信！", ShadowToast.getTextOfLatestToast());

        // WeChat answers the auth request with a code
        WXEntryActivity entry = Screens.start(WXEntryActivity.class, null);
        SendAuth.Resp answer = new SendAuth.Resp();
        answer.errCode = 0;
        answer.code = "wx-code-1";
        entry.onResp(answer);
        Screens.settle();
        assertTrue(sent("Teacher/WinxinBind ").get(0).contains("wx-code-1"));
        assertEquals("微信绑定成功！", ShadowToast.getTextOfLatestToast());
        assertEquals("已绑定", bound.getText().toString());

        // unbinding asks first
        Screens.tap(settings.findViewById(R.id.llBindWeChat));
        confirm(DialogInterface.BUTTON_NEGATIVE);
        assertTrue(sent("Teacher/WinxinUnBind").isEmpty());
        Screens.tap(settings.findViewById(R.id.llBindWeChat));
        confirm(DialogInterface.BUTTON_POSITIVE);
        assertEquals(1, sent("Teacher/WinxinUnBind ").size());
        assertEquals("微信解绑成功！", ShadowToast.getTextOfLatestToast());
        assertEquals("未绑定", bound.getText().toString());
    }

    @Test
    public void logoutForgetsTheTeacherAndReturnsToLogin() throws Exception {
        SettingActivity settings = openSettings();
        Screens.tap(settings.findViewById(R.id.tvLogout));
        confirm(DialogInterface.BUTTON_NEGATIVE);
        assertFalse(settings.isFinishing());
        Screens.tap(settings.findViewById(R.id.tvLogout));
        confirm(DialogInterface.BUTTON_POSITIVE);

        assertNull(TeacherApplication.getInstance().getLoginEntity().getToken());
        assertEquals("", SharedPrefsUtils.getInstance("config").getString("user"));
        assertTrue(settings.isFinishing() && home.isFinishing());
        assertEquals(LoginActivity.class.getName(),
                shadowOf(settings).getNextStartedActivity().getComponent().getClassName());
    }
}

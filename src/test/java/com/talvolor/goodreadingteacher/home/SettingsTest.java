/*
 * Tests the settings page opened from the home drawer against canned Backend answers. One test
 * toggles the two switches and checks each request body, then shows that when the server refuses a
 * change the switch returns to its earlier state. Another unbinds WeChat only after the confirm
 * dialog's positive button is pressed. The third logs out and checks that the token and the stored
 * user are cleared, that both the settings and home screens finish, and that the login screen is
 * started next.
 */
package com.talvolor.goodreadingteacher.home;

import android.content.DialogInterface;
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

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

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

    /**
     * Kept in a field so the logout test can check that the home screen finishes too.
     */
    private HomePageActivity home;

    /**
     * Every test enters the settings page through this helper: preference flag, home screen, then
     * the drawer item slExit.
     */
    private SettingActivity openSettings() throws Exception {
        SharedPrefsUtils.getInstance("config").putBoolean2("isShowCode", true);
        home = Screens.home();
        return Screens.fromDrawer(home, R.id.slExit);
    }

    @Test
    public void switchesAreSentAndAFailedOneGoesBack() throws Exception {
        SettingActivity settings = openSettings();
        Switch homework = settings.findViewById(R.id.swAllowPublishHomework);
        Switch night = settings.findViewById(R.id.swMessageAtNight);
        assertTrue(homework.isChecked());
        assertFalse(night.isChecked());

        // As first shown, homework is on and night is off; tapping homework sends its new state,
        // false.
        Screens.tap(homework);
        assertFalse(homework.isChecked());
        assertEquals("设置成功！", ShadowToast.getTextOfLatestToast());
        assertTrue(Backend.sent("Teacher/SetAllowPublishHomework").get(0).contains("\"AllowPublishHomework\":false"));
        Screens.tap(night);
        // sent returns the request bodies for an endpoint in order, so index 0 is the first call
        // and index 1 the second.
        assertTrue(Backend.sent("Teacher/SetIsMessageAtNight").get(0).contains("\"IsMessageAtNight\":true"));

        // the server refuses: the switch shows the state the server keeps
        Backend.answer("Teacher/SetIsMessageAtNight", "{\"Code\":500,\"Message\":\"设置失败\",\"Data\":null}");
        // This tap would turn night off, so the request carries false; the server answers Code 500
        // and the switch must return to checked.
        Screens.tap(night);
        assertTrue(Backend.sent("Teacher/SetIsMessageAtNight").get(1).contains("\"IsMessageAtNight\":false"));
        assertTrue(night.isChecked());
    }

    @Test
    public void weChatIsUnboundAfterAsking() throws Exception {
        // The default Information answer is altered so the teacher starts with WeChat bound.
        Backend.answer("Teacher/Information", Backend.data("Teacher/Information")
                .replace("\"IsBindWeChat\":false", "\"IsBindWeChat\":true"));
        SettingActivity settings = openSettings();
        TextView bound = settings.findViewById(R.id.tvBindWeChat);
        assertEquals("已绑定", bound.getText().toString());
        Screens.tap(settings.findViewById(R.id.llBindWeChat));
        // The negative button only cancels, so no unbind request may be sent.
        Screens.tap(Screens.dialogButton(DialogInterface.BUTTON_NEGATIVE));
        assertTrue(Backend.sent("Teacher/WinxinUnBind").isEmpty());
        Screens.tap(settings.findViewById(R.id.llBindWeChat));
        Screens.tap(Screens.dialogButton(DialogInterface.BUTTON_POSITIVE));
        assertEquals(1, Backend.sent("Teacher/WinxinUnBind").size());
        assertEquals("微信解绑成功！", ShadowToast.getTextOfLatestToast());
        assertEquals("未绑定", bound.getText().toString());
    }

    @Test
    public void logoutForgetsTheTeacherAndReturnsToLogin() throws Exception {
        SettingActivity settings = openSettings();
        Screens.tap(settings.findViewById(R.id.tvLogout));
        // Cancelling the logout dialog must leave the settings screen running.
        Screens.tap(Screens.dialogButton(DialogInterface.BUTTON_NEGATIVE));
        assertFalse(settings.isFinishing());
        Screens.tap(settings.findViewById(R.id.tvLogout));
        Screens.tap(Screens.dialogButton(DialogInterface.BUTTON_POSITIVE));

        // Logging out sets the token to null and stores an empty string as the user.
        assertNull(TeacherApplication.getInstance().getLoginEntity().getToken());
        assertEquals("", SharedPrefsUtils.getInstance("config").getString("user"));
        assertTrue(settings.isFinishing() && home.isFinishing());
        assertEquals(LoginActivity.class.getName(),
                shadowOf(settings).getNextStartedActivity().getComponent().getClassName());
    }
}

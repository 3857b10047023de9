/*
 * Starts LoginActivity in Robolectric and checks its send-code buttons and form checks against the
 * Backend rule's recorded requests and the answers it is given. The type helper writes both form
 * fields at once. The tests then tap buttons and read the request list, the toasts, the send
 * button's text and enabled state, and any activity started. The countdown is driven by advancing
 * the main looper's clock, so its timing is exact and no real time passes.
 */
package com.talvolor.goodreadingteacher.login;

import android.widget.EditText;
import android.widget.TextView;

import com.talvolor.goodreadingteacher.Backend;
import com.talvolor.goodreadingteacher.R;
import com.talvolor.goodreadingteacher.Screens;
import com.talvolor.goodreadingteacher.activity.login.LoginActivity;
import com.talvolor.goodreadingteacher.activity.login.TeacherHelloActivity;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowToast;

import java.util.List;
import java.util.concurrent.TimeUnit;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** A2: the code buttons of the login screen and the checks of its form. */
@RunWith(RobolectricTestRunner.class)
public class LoginTest {
    /**
     * JUnit wraps each test with this rule, whose static requests, answer and last calls the tests
     * below use.
     */
    @Rule
    public final Backend backend = new Backend();

    /**
     * Both fields are set on every call, so an empty code string clears whatever an earlier step
     * typed.
     */
    private static void type(LoginActivity login, String mobile, String code) {
        ((EditText) login.findViewById(R.id.etMobile)).setText(mobile);
        ((EditText) login.findViewById(R.id.etCode)).setText(code);
    }

    @Test
    public void codeIsSentBySmsOrVoiceThenCountsDownSixtySeconds() {
        LoginActivity login = Screens.start(LoginActivity.class, null);
        TextView send = login.findViewById(R.id.tvSend);
        // Spaces around the number check that the mobile is trimmed, because the request below
        // carries it without them.
        type(login, " 13800138000 ", "");
        Screens.tap(send);
        // Each entry starts with the request path and a space, followed by the JSON body, which is
        // what the startsWith and contains checks rely on.
        List<String> sent = Backend.requests();
        assertEquals(1, sent.size());
        // Here Mode 0 is SMS and Type 1 is login; the voice button below sends Mode 1, and the
        // activation screen in the registration tests sends Type 2.
        assertTrue(sent.get(0), sent.get(0).startsWith("Member/SendSmsCode ") && sent.get(0).contains("\"Mobile\":\"13800138000\"")
                && sent.get(0).contains("\"Mode\":0") && sent.get(0).contains("\"Type\":1"));
        assertFalse(send.isEnabled());
        // Either 60 or 59 is accepted because the first tick may already have run when the text is
        // read.
        assertTrue(send.getText().toString(), send.getText().toString().matches("(60|59)秒后重发"));
        assertTrue(login.findViewById(R.id.etCode).hasFocus());
        // Advancing the looper by 30 seconds runs the countdown's posted ticks, which leaves about
        // 30 seconds on the button.
        ShadowLooper.idleMainLooper(30, TimeUnit.SECONDS);
        assertTrue(send.getText().toString(), send.getText().toString().matches("(30|29)秒后重发"));
        assertFalse(send.isEnabled());
        // Another 31 seconds passes the 60-second mark with a second to spare, so the button is
        // enabled again and offers a resend.
        ShadowLooper.idleMainLooper(31, TimeUnit.SECONDS);
        assertTrue(send.isEnabled());
        assertEquals("重新发送", send.getText().toString());

        // The voice request becomes the second recorded request, which is why index 1 is read.
        Screens.tap(login.findViewById(R.id.tvSendVoiceCode));
        String voice = Backend.requests().get(1);
        assertTrue(voice, voice.startsWith("Member/SendSmsCode ") && voice.contains("\"Mode\":1"));
    }

    @Test
    public void formIsCheckedBeforeAnythingIsSent() {
        LoginActivity login = Screens.start(LoginActivity.class, null);
        // An empty value, 10 digits, 12 digits, a number not starting with 1, and one containing a
        // letter must each fail the mobile check.
        String[] wrong = {"", "1380013800", "138001380001", "23800138000", "1380013800a"};
        for (String mobile : wrong) {
            type(login, mobile, "123456");
            // All three buttons run the same mobile check, including login, which also has a code
            // filled in.
            for (int button : new int[] {R.id.tvSend, R.id.tvSendVoiceCode, R.id.ivLogin}) {
                // The toast is reset so the latest one comes from this tap; identical texts from
                // an earlier tap would otherwise hide a missing toast.
                ShadowToast.reset();
                Screens.tap(login.findViewById(button));
                assertEquals(mobile, "手机格式不正确！", ShadowToast.getTextOfLatestToast());
            }
        }
        // A code made only of whitespace counts as empty.
        type(login, "13800138000", "  ");
        Screens.tap(login.findViewById(R.id.ivLogin));
        assertEquals("请输入验证码！", ShadowToast.getTextOfLatestToast());
        // None of the rejected taps reached the backend or opened a screen.
        assertTrue(Backend.requests().isEmpty());
        assertNull(shadowOf(login).getNextStartedActivity());
    }

    @Test
    public void unregisteredMobileOpensRegistration() throws Exception {
        // answer sets the reply for this path; code 2000 makes the login screen show the message
        // and open the teacher step.
        Backend.answer("Member/SendSmsCode", "{\"Code\":2000,\"Message\":\"该手机号尚未注册\",\"Data\":null}");
        LoginActivity login = Screens.start(LoginActivity.class, null);
        type(login, "13900139000", "");
        Screens.tap(login.findViewById(R.id.tvSend));
        assertEquals("该手机号尚未注册", ShadowToast.getTextOfLatestToast());
        assertTrue(Screens.next(login) instanceof TeacherHelloActivity);
        // After the redirect the send button stays enabled, because no countdown starts for a
        // failed send.
        assertTrue(((TextView) login.findViewById(R.id.tvSend)).isEnabled());

        // Code 1003 on login only shows the server's message; no screen opens and the login screen
        // stays.
        Backend.answer("Member/MobileLogin", "{\"Code\":1003,\"Message\":\"验证码错误\",\"Data\":null}");
        type(login, "13900139000", "000000");
        Screens.tap(login.findViewById(R.id.ivLogin));
        assertEquals("验证码错误", ShadowToast.getTextOfLatestToast());
        assertNull(shadowOf(login).getNextStartedActivity());
        assertFalse(login.isFinishing());
    }
}

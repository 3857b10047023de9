/*
 * Drives the start screen, LoadingActivity, against the Backend rule. A failing network gives a
 * dialog that offers retry or cancel. A reachable server gets a device report first, and a saved
 * token is checked with Device/VerifyToken. Answer code 1001 clears the token and sends the user
 * to LoginActivity, while 1002 leaves both alone. Backend.forgetProcess followed by
 * TeacherApplication onCreate acts as a process restart, so the last two tests check what the
 * login state keeps in storage.
 */
package com.talvolor.goodreadingteacher.login;

import android.app.Dialog;
import android.content.DialogInterface;
import android.support.v7.app.AlertDialog;
import android.widget.EditText;
import android.widget.TextView;

import com.talvolor.goodreadingteacher.Backend;
import com.talvolor.goodreadingteacher.R;
import com.talvolor.goodreadingteacher.Screens;
import com.talvolor.goodreadingteacher.TeacherApplication;
import com.talvolor.goodreadingteacher.activity.HomePageActivity;
import com.talvolor.goodreadingteacher.activity.login.LoadingActivity;
import com.talvolor.goodreadingteacher.activity.login.LoginActivity;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

import java.util.List;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotSame;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** A1 (start, device report, session check) and N1 (the saved user survives a restart). */
@RunWith(RobolectricTestRunner.class)
public class StartTest {
    @Rule
    public final Backend backend = new Backend();

    /**
     * Fails the test unless the newest dialog is a showing AlertDialog with the network-error
     * message, then returns it so the caller can press its buttons.
     */
    private static AlertDialog shownDialog() {
        Dialog dialog = ShadowDialog.getLatestDialog();
        assertTrue(dialog instanceof AlertDialog && dialog.isShowing());
        assertEquals("网络有点小问题，请稍后尝试！",
                ((TextView) dialog.findViewById(android.R.id.message)).getText().toString());
        return (AlertDialog) dialog;
    }

    @Test
    public void networkFailureOffersToReconnectOrCancel() throws Exception {
        // The base address is read again for each attempt, so changing this property between taps
        // decides whether the next try fails or reaches the server; port 1 on localhost is where
        // the test expects nothing to answer.
        String server = System.getProperty("api.base.url");
        System.setProperty("api.base.url", "http://localhost:1/");
        try {
            LoadingActivity loading = Screens.start(LoadingActivity.class, null);
            AlertDialog first = shownDialog();
            Screens.tap(first.getButton(DialogInterface.BUTTON_POSITIVE));
            AlertDialog second = shownDialog();
            // A retry that fails again builds a fresh dialog rather than showing the first one
            // again.
            assertNotSame(first, second);
            System.setProperty("api.base.url", server);
            // With the real address back the retry succeeds, and with no saved login the screen
            // goes on to LoginActivity.
            Screens.tap(second.getButton(DialogInterface.BUTTON_POSITIVE));
            assertEquals(LoginActivity.class.getName(),
                    shadowOf(loading).getNextStartedActivity().getComponent().getClassName());
            // The device report is the first request the start sends, and its body names the OS, a
            // version string starting with Android, and a device id.
            String report = Backend.requests().get(0);
            assertTrue(report, report.startsWith("Device/Report ") && report.contains("\"Os\":2")
                    && report.contains("\"OsVersion\":\"Android") && report.contains("\"DeviceId\":\""));

            System.setProperty("api.base.url", "http://localhost:1/");
            LoadingActivity again = Screens.start(LoadingActivity.class, null);
            // Cancel only closes the dialog: nothing is started and the start screen stays open.
            Screens.tap(shownDialog().getButton(DialogInterface.BUTTON_NEGATIVE));
            assertFalse(ShadowDialog.getLatestDialog().isShowing());
            assertNull(shadowOf(again).getNextStartedActivity());
            assertFalse(again.isFinishing());
        } finally {
            // Restored even when an assertion fails, so later tests reach the Backend.
            System.setProperty("api.base.url", server);
        }
    }

    @Test
    public void expiredTokenIsClearedAndOtherErrorsStay() throws Exception {
        Backend.logIn();
        // Code 1002 is a server error, not an expired login: the screen stays put and the saved
        // token is kept.
        Backend.answer("Device/VerifyToken", "{\"Code\":1002,\"Message\":\"服务繁忙\",\"Data\":null}");
        LoadingActivity busy = Screens.start(LoadingActivity.class, null);
        assertNull(shadowOf(busy).getNextStartedActivity());
        assertEquals("sample-token", TeacherApplication.getInstance().getLoginEntity().getToken());

        Backend.answer("Device/VerifyToken", "{\"Code\":1001,\"Message\":\"登录已过期\",\"Data\":null}");
        LoadingActivity expired = Screens.start(LoadingActivity.class, null);
        List<String> sent = Backend.requests();
        // The check is the latest request, and the token it sends is the saved one.
        assertTrue(sent.toString(), sent.get(sent.size() - 1).startsWith("Device/VerifyToken ")
                && sent.get(sent.size() - 1).contains("\"Token\":\"sample-token\""));
        // Only code 1001 sends the user to log in, finishes the start screen and drops the token.
        assertTrue(Screens.next(expired) instanceof LoginActivity);
        assertTrue(expired.isFinishing());
        assertNull(TeacherApplication.getInstance().getLoginEntity().getToken());

        Backend.forgetProcess();
        TeacherApplication.getInstance().onCreate();
        // After the restart the token is still gone but the saved name is back, so expiry clears
        // the token alone and that change reaches storage.
        assertNull(TeacherApplication.getInstance().getLoginEntity().getToken());
        assertEquals("李老师", TeacherApplication.getInstance().getLoginEntity().getName());
    }

    @Test
    public void loggedInTeacherSurvivesARestart() throws Exception {
        // Logs in through the screen's own fields and button; the Backend answers the login, and
        // the app goes on to HomePageActivity.
        LoginActivity login = Screens.start(LoginActivity.class, null);
        ((EditText) login.findViewById(R.id.etMobile)).setText("13800138000");
        ((EditText) login.findViewById(R.id.etCode)).setText("123456");
        Screens.tap(login.findViewById(R.id.ivLogin));
        assertTrue(shadowOf(login).getNextStartedActivity().getComponent().getClassName().endsWith("HomePageActivity"));

        Backend.forgetProcess();
        // The app reloads the saved user here; the start screen then verifies it with the token
        // and class id it saved, and goes straight to HomePageActivity.
        TeacherApplication.getInstance().onCreate();
        LoadingActivity loading = Screens.start(LoadingActivity.class, null);
        List<String> sent = Backend.requests();
        String verify = sent.get(sent.size() - 1);
        assertTrue(verify, verify.startsWith("Device/VerifyToken ") && verify.contains("\"Token\":\"sample-token\"")
                && verify.contains("\"ClassId\":\"class-1\""));
        assertEquals(HomePageActivity.class.getName(),
                shadowOf(loading).getNextStartedActivity().getComponent().getClassName());
    }
}

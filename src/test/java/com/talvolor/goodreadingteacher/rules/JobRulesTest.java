package com.talvolor.goodreadingteacher.rules;

import android.content.Context;
import android.os.Bundle;
import android.widget.TextView;

import com.talvolor.goodreadingteacher.ActivityStack;
import com.talvolor.goodreadingteacher.Backend;
import com.talvolor.goodreadingteacher.base.BaseActivity;
import com.talvolor.goodreadingteacher.utils.DateUtils;
import com.talvolor.goodreadingteacher.utils.PhoneUtils;
import com.talvolor.goodreadingteacher.utils.ResendCountdownTimer;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowLooper;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Calendar;
import java.util.Date;
import java.util.List;
import java.util.Locale;
import java.util.concurrent.TimeUnit;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

/** Issue 5: the rules the jobs rest on: the mobile check, the date formats, the resend countdown, BaseActivity's hooks. */
@RunWith(RobolectricTestRunner.class)
public class JobRulesTest {
    @Rule
    public final Backend backend = new Backend();

    private static final int DAY = 24 * 3600 * 1000;

    /** The mobile check behind "手机格式不正确！", the address check that images and banners use, whole-input matching. */
    @Test
    public void phoneChecksTakeElevenDigitMobilesHttpAddressesAndWholeInput() {
        assertTrue(PhoneUtils.isValidMobile("13800138000"));
        assertTrue(PhoneUtils.isValidMobile("19912345678"));
        for (String wrong : new String[] {null, "", "1380013800", "138001380001", "23800138000", "1380013800a", " 13800138000"}) {
            assertFalse(wrong, PhoneUtils.isValidMobile(wrong));
        }
        assertTrue(PhoneUtils.isUrl("http://a.b/c.png"));
        assertTrue(PhoneUtils.isUrl("HTTPS://a.b"));
        for (String wrong : new String[] {null, "", "www.a.b", "ftp://a.b", "/upload/c.png", "http://"}) {
            assertFalse(wrong, PhoneUtils.isUrl(wrong));
        }
        assertTrue(PhoneUtils.matches("^[1-9]\\d*|0$", "0"));
        assertTrue(PhoneUtils.matches("^[1-9]\\d*|0$", "120"));
        for (String wrong : new String[] {null, "", "012", "12a", "-1"}) {
            assertFalse(wrong, PhoneUtils.matches("^[1-9]\\d*|0$", wrong));
        }
    }

    /** Formats and parses in the patterns the screens give; counts whole days between dates and from now. */
    @Test
    public void datesFormatParseAndCountWholeDays() {
        SimpleDateFormat day = new SimpleDateFormat("yyyy-MM-dd", Locale.getDefault());
        SimpleDateFormat minute = new SimpleDateFormat("yyyy-MM-dd HH:mm", Locale.getDefault());
        SimpleDateFormat chinese = new SimpleDateFormat("yyyy年MM月dd日", Locale.getDefault());

        assertEquals("2026年12月05日", DateUtils.format(DateUtils.parse("2026-12-05", day), chinese));
        assertEquals("2026-12-05", DateUtils.formatDate(DateUtils.parse("2026年12月05日", chinese)));
        assertEquals(DateUtils.formatDate(new Date()), DateUtils.format(day));
        assertNull(DateUtils.parse("2026/12/05", day));

        assertEquals(0, DateUtils.dayDifference("2026-12-05 00:00", "2026-12-05 23:59", minute, DAY));
        assertEquals(1, DateUtils.dayDifference("2026-12-05 00:00", "2026-12-06 23:59", minute, DAY));
        assertEquals(30, DateUtils.dayDifference("2026-12-01 00:00", "2026-12-31 23:59", minute, DAY));

        Calendar date = Calendar.getInstance();
        for (int daysAgo = 0; daysAgo <= 3; daysAgo++) {
            assertEquals(daysAgo, DateUtils.daysBetween(DateUtils.formatDate(date.getTime()), day, DAY));
            date.add(Calendar.DAY_OF_MONTH, -1);
        }

        SimpleDateFormat second = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.getDefault());
        long hour = DateUtils.getMillisUntil(second.format(new Date(System.currentTimeMillis() + 3600000)), second, 1);
        assertTrue(String.valueOf(hour), hour > 3598000 && hour <= 3600000);
        assertTrue(DateUtils.getMillisUntil(second.format(new Date(System.currentTimeMillis() - 60000)), second, 1) <= 0);
    }

    /** The send button counts the seconds down, disabled, and offers to send again at the end. */
    @Test
    public void resendCountdownShowsTheSecondsLeftThenOffersToSendAgain() {
        TextView send = new TextView(RuntimeEnvironment.getApplication());
        new ResendCountdownTimer(send, 60 * 1000, 1000).start();
        ShadowLooper.idleMainLooper();
        assertEquals("60秒后重发", send.getText().toString());
        assertFalse(send.isEnabled());
        ShadowLooper.idleMainLooper(1, TimeUnit.SECONDS);
        assertEquals("59秒后重发", send.getText().toString());
        ShadowLooper.idleMainLooper(58, TimeUnit.SECONDS);
        assertEquals("1秒后重发", send.getText().toString());
        assertFalse(send.isEnabled());
        ShadowLooper.idleMainLooper(1, TimeUnit.SECONDS);
        assertEquals("重新发送", send.getText().toString());
        assertTrue(send.isEnabled());
    }

    /** A screen that records BaseActivity's calls. */
    public static class Hooks extends BaseActivity {
        final List<String> calls = new ArrayList<>();
        Context contextSeen;
        Bundle stateSeen;

        @Override
        protected void initData() {
            contextSeen = context;
            calls.add("initData");
        }

        @Override
        protected void initView(Bundle savedInstanceState) {
            stateSeen = savedInstanceState;
            calls.add("initView");
        }

        @Override
        protected void loadData() {
            calls.add("loadData");
        }
    }

    /** onCreate sets context, then runs initData, initView(state), loadData once each; the stack holds the screen until it is destroyed. */
    @Test
    public void baseActivityRunsItsHooksInOrderAndKeepsItselfOnTheStackWhileAlive() {
        Bundle state = new Bundle();
        state.putString("k", "v");
        ActivityController<Hooks> controller = Robolectric.buildActivity(Hooks.class).create(state);
        Hooks screen = controller.get();
        assertEquals(Arrays.asList("initData", "initView", "loadData"), screen.calls);
        assertSame(screen, screen.contextSeen);
        assertEquals("v", screen.stateSeen.getString("k"));

        ActivityController<Hooks> gone = Robolectric.buildActivity(Hooks.class).create().start().resume();
        gone.pause().stop().destroy();
        ActivityStack.getInstance().finishAll();
        assertTrue(screen.isFinishing());
        assertFalse(gone.get().isFinishing());
    }
}

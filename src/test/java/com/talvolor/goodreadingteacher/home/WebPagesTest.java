package com.talvolor.goodreadingteacher.home;

import android.content.DialogInterface;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.net.Uri;
import android.support.v7.app.AlertDialog;
import android.view.ViewGroup;
import android.webkit.WebResourceRequest;
import android.webkit.WebView;
import android.widget.TextView;

import com.talvolor.goodreadingteacher.Backend;
import com.talvolor.goodreadingteacher.R;
import com.talvolor.goodreadingteacher.Screens;
import com.talvolor.goodreadingteacher.activity.HomePageActivity;
import com.talvolor.goodreadingteacher.activity.home.AdWebActivity;
import com.talvolor.goodreadingteacher.activity.home.DolphinActivity;
import com.talvolor.goodreadingteacher.activity.home.SchoolStatisticsActivity;
import com.talvolor.goodreadingteacher.fragment.HomeReadFragment;
import com.talvolor.goodreadingteacher.utils.SharedPrefsUtils;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

import java.util.Collections;
import java.util.Map;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** K4 school statistics, shared reading praise and the report centre; B9 the mental-health hotline page. */
@RunWith(RobolectricTestRunner.class)
public class WebPagesTest {
    @Rule
    public final Backend backend = new Backend();

    private HomePageActivity home;

    private void openHome() throws Exception {
        Backend.logIn();
        SharedPrefsUtils.getInstance("config").putBoolean2("isShowCode", true);
        home = Screens.start(HomePageActivity.class, null);
    }

    private <T extends android.app.Activity> T fromDrawer(int entry) {
        Screens.tap(((ViewGroup) home.findViewById(R.id.dlDrawer)).getChildAt(1).findViewById(entry));
        return Screens.next(home);
    }

    private static String title(android.app.Activity screen) {
        return ((TextView) screen.findViewById(R.id.tvTitle)).getText().toString();
    }

    @Test
    public void schoolStatisticsAndSharedPraiseOpenTheirPagesFromTheDrawer() throws Exception {
        openHome();
        SchoolStatisticsActivity school = fromDrawer(R.id.slSchoolStatistics);
        assertEquals("学校统计", title(school));
        assertEquals("https://school-app.example/tm/SchoolStatistics/Index?schoolId=school-1",
                shadowOf((WebView) school.findViewById(R.id.wvSchoolStatistics)).getLastLoadedUrl());

        AdWebActivity praise = fromDrawer(R.id.slMyYz);
        assertEquals("共享阅赞", title(praise));
        assertEquals("https://school-app.example/tm/ShareYz/Index?classId=class-1",
                shadowOf((WebView) praise.findViewById(R.id.wvAdWeb)).getLastLoadedUrl());
        assertEquals(ActivityInfo.SCREEN_ORIENTATION_UNSPECIFIED, praise.getRequestedOrientation());
        Screens.tap(praise.findViewById(R.id.tvRight));
        android.app.Dialog share = ShadowDialog.getLatestDialog();
        assertTrue(share.isShowing());
        Screens.tap(share.findViewById(R.id.tvFriendsCircle));
        assertFalse(share.isShowing());
    }

    @Test
    public void reportCentreOpensInLandscapeFromTheDataTab() throws Exception {
        openHome();
        Screens.tap(home.findViewById(R.id.rbRead));
        Screens.tap(home.getSupportFragmentManager().findFragmentByTag(HomeReadFragment.tag).getView()
                .findViewById(R.id.ivReportForms));
        AdWebActivity report = Screens.next(home);
        assertEquals("报表中心", title(report));
        assertEquals(ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE, report.getRequestedOrientation());
        assertEquals("https://school-app.example/tm/ReportCenter/Index?token=sample-token&classId=class-1",
                shadowOf((WebView) report.findViewById(R.id.wvAdWeb)).getLastLoadedUrl());
    }

    @Test
    public void hotlinePageOffersToCallTheNumberItLinksTo() throws Exception {
        openHome();
        // its entry on the home page is hidden; it is started as the home page starts it
        home.startActivity(new Intent(home, DolphinActivity.class));
        DolphinActivity hotline = Screens.next(home);
        WebView page = hotline.findViewById(R.id.wvDolphin);
        assertEquals("海豚热线", title(hotline));
        assertEquals("https://school-app.example/tm/third/dolphin", shadowOf(page).getLastLoadedUrl());

        final Uri number = Uri.parse("tel:4001234567");
        WebResourceRequest link = new WebResourceRequest() {
            public Uri getUrl() { return number; }
            public boolean isForMainFrame() { return true; }
            public boolean isRedirect() { return false; }
            public boolean hasGesture() { return true; }
            public String getMethod() { return "GET"; }
            public Map<String, String> getRequestHeaders() { return Collections.emptyMap(); }
        };
        assertTrue(shadowOf(page).getWebViewClient().shouldOverrideUrlLoading(page, link));
        Screens.settle();
        AlertDialog ask = (AlertDialog) ShadowDialog.getLatestDialog();
        Screens.tap(ask.getButton(DialogInterface.BUTTON_NEGATIVE));
        assertEquals(null, shadowOf(hotline).getNextStartedActivity());
        shadowOf(page).getWebViewClient().shouldOverrideUrlLoading(page, link);
        Screens.settle();
        Screens.tap(((AlertDialog) ShadowDialog.getLatestDialog()).getButton(DialogInterface.BUTTON_POSITIVE));
        Intent dial = shadowOf(hotline).getNextStartedActivity();
        assertEquals(Intent.ACTION_DIAL, dial.getAction());
        assertEquals(number, dial.getData());

        Screens.tap(hotline.findViewById(R.id.tvRight));
        android.app.Dialog share = ShadowDialog.getLatestDialog();
        Screens.tap(share.findViewById(R.id.tvWXFriends));
        assertFalse(share.isShowing());
    }
}

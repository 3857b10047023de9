/*
 * Drives the home screen in Robolectric to check three web pages, opened from the drawer, from the
 * read tab, or by a direct intent. For each page it reads the title text, the URL last loaded into
 * the page's WebView and, where it matters, the requested screen orientation. Each test calls
 * openHome first, which sets a config preference and then builds the home activity that every
 * later step starts from. The hotline test also passes a tel: link to the page's WebViewClient and
 * answers the dialog that appears, checking that only the positive button starts a dial intent.
 */
package com.talvolor.goodreadingteacher.home;

import android.content.DialogInterface;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.net.Uri;
import android.webkit.WebResourceRequest;
import android.webkit.WebView;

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

import java.util.Collections;
import java.util.Map;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** K4 school statistics, shared reading praise and the report centre; B9 the mental-health hotline page. */
@RunWith(RobolectricTestRunner.class)
public class WebPagesTest {
    @Rule
    public final Backend backend = new Backend();

    /**
     * Set by openHome, which each test calls before it touches this field.
     */
    private HomePageActivity home;

    private void openHome() throws Exception {
        // The flag is stored before the home screen is built, so anything the screen reads from
        // this store while it is created already sees it; swapping the two lines would build the
        // home screen first.
        SharedPrefsUtils.getInstance("config").putBoolean2("isShowCode", true);
        home = Screens.home();
    }

    @Test
    public void schoolStatisticsAndSharedPraiseOpenTheirPagesFromTheDrawer() throws Exception {
        openHome();
        // fromDrawer taps the drawer item with this id and returns the activity that tap started,
        // typed by the assignment.
        SchoolStatisticsActivity school = Screens.fromDrawer(home, R.id.slSchoolStatistics);
        assertEquals("学校统计", Screens.textOf(school, R.id.tvTitle));
        // getLastLoadedUrl gives the URL passed to the last load call, so this checks the query
        // string the activity built from the school id.
        assertEquals("https://school-app.example/tm/SchoolStatistics/Index?schoolId=school-1",
                shadowOf((WebView) school.findViewById(R.id.wvSchoolStatistics)).getLastLoadedUrl());

        // Shared praise opens in the general AdWebActivity, so its page is found under wvAdWeb.
        AdWebActivity praise = Screens.fromDrawer(home, R.id.slMyYz);
        assertEquals("共享阅赞", Screens.textOf(praise, R.id.tvTitle));
        assertEquals("https://school-app.example/tm/ShareYz/Index?classId=class-1",
                shadowOf((WebView) praise.findViewById(R.id.wvAdWeb)).getLastLoadedUrl());
        // Unspecified orientation here contrasts with the report centre below, which uses the same
        // activity but asks for landscape.
        assertEquals(ActivityInfo.SCREEN_ORIENTATION_UNSPECIFIED, praise.getRequestedOrientation());
    }

    @Test
    public void reportCentreOpensInLandscapeFromTheDataTab() throws Exception {
        openHome();
        // The report entry sits in the read tab's fragment, so the tab is tapped first to make
        // HomeReadFragment exist under its tag; without it findFragmentByTag returns null.
        Screens.tap(home.findViewById(R.id.rbRead));
        Screens.tap(home.getSupportFragmentManager().findFragmentByTag(HomeReadFragment.tag).getView()
                .findViewById(R.id.ivReportForms));
        // next returns the activity that the home screen started most recently.
        AdWebActivity report = Screens.next(home);
        assertEquals("报表中心", Screens.textOf(report, R.id.tvTitle));
        assertEquals(ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE, report.getRequestedOrientation());
        // Unlike the praise page, this URL carries the login token as well as the class id.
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
        assertEquals("海豚热线", Screens.textOf(hotline, R.id.tvTitle));
        assertEquals("https://school-app.example/tm/third/dolphin", shadowOf(page).getLastLoadedUrl());

        // The same Uri object is compared with the dial intent's data at the end.
        final Uri number = Uri.parse("tel:4001234567");
        // A hand-built request, because no page is really loaded; it describes a main-frame GET
        // with a user gesture and no redirect, as a tapped link would.
        WebResourceRequest link = new WebResourceRequest() {
            public Uri getUrl() { return number; }
            public boolean isForMainFrame() { return true; }
            public boolean isRedirect() { return false; }
            public boolean hasGesture() { return true; }
            public String getMethod() { return "GET"; }
            public Map<String, String> getRequestHeaders() { return Collections.emptyMap(); }
        };
        // true means the client handles the tel: link itself instead of letting the WebView load
        // it.
        assertTrue(shadowOf(page).getWebViewClient().shouldOverrideUrlLoading(page, link));
        // Runs queued main-thread work so the confirm dialog is showing before its button is
        // looked up.
        Screens.settle();
        Screens.tap(Screens.dialogButton(DialogInterface.BUTTON_NEGATIVE));
        // The negative button only dismisses, so no intent is queued.
        assertEquals(null, shadowOf(hotline).getNextStartedActivity());
        // The link is offered again because the first dialog is gone; its return value was already
        // checked above.
        shadowOf(page).getWebViewClient().shouldOverrideUrlLoading(page, link);
        Screens.settle();
        Screens.tap(Screens.dialogButton(DialogInterface.BUTTON_POSITIVE));
        // The positive button starts ACTION_DIAL, which opens the dialer with the number filled in
        // but does not place the call.
        Intent dial = shadowOf(hotline).getNextStartedActivity();
        assertEquals(Intent.ACTION_DIAL, dial.getAction());
        assertEquals(number, dial.getData());
    }
}

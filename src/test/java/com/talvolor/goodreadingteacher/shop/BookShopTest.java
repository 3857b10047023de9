/*
 * Exercises BookShopActivity, the web page screen opened from the home drawer's online service
 * item, by posting calls to it the way the page's JavaScript would. Screens.postToPage names the
 * call, an optional callback and a JSON argument. The app answers by loading a
 * javascript:callback(...) URL, which Screens.pageReply reads back as JSON with Success, Message
 * and Data. Each call is checked for the request it sends through the Backend rule and for its
 * effect on the app: the shop token, the title bar, the music service, the scanner, deep links,
 * visit mode and shares.
 */
package com.talvolor.goodreadingteacher.shop;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.content.pm.ResolveInfo;
import android.view.View;
import android.webkit.WebView;

import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.talvolor.goodreadingteacher.Backend;
import com.talvolor.goodreadingteacher.R;
import com.talvolor.goodreadingteacher.Screens;
import com.talvolor.goodreadingteacher.TeacherApplication;
import com.talvolor.goodreadingteacher.activity.HomePageActivity;
import com.talvolor.goodreadingteacher.activity.home.BookShopActivity;
import com.talvolor.goodreadingteacher.activity.home.CaptureActivity;
import com.talvolor.goodreadingteacher.entity.MemberMobileLoginEntity;
import com.talvolor.goodreadingteacher.service.MusicPlayService;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** L1: the in-app H5 pages (BookShopActivity), the calls their JavaScript makes, and the deep link to them. */
@RunWith(RobolectricTestRunner.class)
public class BookShopTest {
    @Rule
    public final Backend backend = new Backend();

    @Test
    public void theShopPageOpensAndTheAppAnswersItsCalls() throws Exception {
        // The drawer item opens the customer service page of the shop site.
        BookShopActivity page = Screens.fromDrawer(Screens.home(), R.id.slOnlineService);
        assertEquals("https://school-app.example/tm/CustomerService/Index", Screens.pageUrl(page));

        // Auth asks the server for a shop token with the saved token and class id and hands the
        // answer to authDone; the reply arrives only after that request, hence the wait on the
        // page URL.
        Screens.postToPage(page, "Auth", "authDone", null);
        Backend.waitFor(() -> Screens.pageUrl(page).startsWith("javascript:authDone("));
        assertEquals(Screens.json("Token", "sample-token", "ClassId", "class-1"), new JsonParser().parse(Backend.last("BookShop/LoadBrAccessToken")));
        JsonObject auth = Screens.pageReply(page, "authDone");
        assertTrue(auth.get("Success").getAsBoolean());
        assertEquals("br-token-teacher-1", auth.getAsJsonObject("Data").get("BrAccessToken").getAsString());

        JsonObject navigation = new JsonObject();
        navigation.addProperty("IsShowNavigation", false);
        navigation.addProperty("IsCanPullDownRefresh", false);
        // IsShowNavigation sets two things at once, the title bar's visibility and whether
        // pull-to-refresh is enabled, and the second call shows that both switch back.
        Screens.postToPage(page, "IsShowNavigation", navigation);
        assertEquals(View.GONE, page.findViewById(R.id.rl_comm).getVisibility());
        assertFalse(page.findViewById(R.id.srl_refresh).isEnabled());
        navigation.addProperty("IsShowNavigation", true);
        navigation.addProperty("IsCanPullDownRefresh", true);
        Screens.postToPage(page, "IsShowNavigation", navigation);
        assertEquals(View.VISIBLE, page.findViewById(R.id.rl_comm).getVisibility());
        assertTrue(page.findViewById(R.id.srl_refresh).isEnabled());

        JsonObject voice = Screens.json("Id", "voice-1", "Url", "voices/voice-1.mp3", "Title", "春晓",
                "CoverUrl", "images/cover-1.png", "AudioTime", "02:15", "Publisher", "王小明");
        // PlayVoice starts MusicPlayService and copies the voice's fields into extras under other
        // names: Id to voiceId, Url to voiceUrl, AudioTime to minutes, Publisher to name.
        Screens.postToPage(page, "PlayVoice", null, voice);
        Intent service = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedService();
        assertEquals(MusicPlayService.class.getName(), service.getComponent().getClassName());
        assertEquals("voice-1", service.getStringExtra("voiceId"));
        assertEquals("voices/voice-1.mp3", service.getStringExtra("voiceUrl"));
        assertEquals("春晓", service.getStringExtra("title"));
        assertEquals("02:15", service.getStringExtra("minutes"));
        assertEquals("王小明", service.getStringExtra("name"));

        // GoodReadingBack closes the page.
        Screens.postToPage(page, "GoodReadingBack", new JsonObject());
        assertTrue(page.isFinishing());
    }

    @Test
    public void aScannedBookGoesBackToThePage() throws Exception {
        BookShopActivity page = Screens.fromDrawer(Screens.home(), R.id.slOnlineService);
        // Scan opens CaptureActivity for a result, with type 3.
        Screens.postToPage(page, "Scan", "scanned", null);
        Intent scan = shadowOf(page).getNextStartedActivityForResult().intent;
        assertEquals(CaptureActivity.class.getName(), scan.getComponent().getClassName());
        assertEquals(3, scan.getIntExtra("type", 0));

        CaptureActivity capture = Screens.start(CaptureActivity.class, scan);
        capture.onDecoded("9787020002207");
        assertTrue(capture.isFinishing());
        assertEquals(Activity.RESULT_OK, shadowOf(capture).getResultCode());
        // The two activities run apart here, so the scanner's result is handed to the page by
        // hand, as Android would do on return.
        shadowOf(page).receiveResult(scan, Activity.RESULT_OK, shadowOf(capture).getResultIntent());

        JsonObject reply = Screens.pageReply(page, "scanned");
        assertTrue(reply.get("Success").getAsBoolean());
        // Code 1 comes back with the decoded text under ScanContent.
        assertEquals(1, reply.getAsJsonObject("Data").get("Code").getAsInt());
        assertEquals("9787020002207", reply.getAsJsonObject("Data").get("ScanContent").getAsString());
    }

    @Test
    public void aDeepLinkOpensItsPageInTheShop() throws Exception {
        BookShopActivity page = Screens.fromDrawer(Screens.home(), R.id.slOnlineService);
        // JumpProtocol takes an app-scheme link whose linkurl parameter is a percent-encoded page
        // address; the app sends it out as a VIEW intent instead of loading it in place.
        Screens.postToPage(page, "JumpProtocol", null,
                Screens.json("JumpProtocol", "goodreadingteacher://bookshop?linkurl=https%3A%2F%2Fshop.example%2Ftm%2Fbookshop%2Fbook%3Fid%3Dbook-2"));
        Intent view = shadowOf(page).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, view.getAction());

        // The package manager resolves the link to BookShopActivity itself, and when started with
        // it the page loads linkurl decoded.
        ResolveInfo target = RuntimeEnvironment.getApplication().getPackageManager().resolveActivity(view, 0);
        assertEquals(BookShopActivity.class.getName(), target.activityInfo.name);
        view.setClassName(RuntimeEnvironment.getApplication(), target.activityInfo.name);
        assertEquals("https://shop.example/tm/bookshop/book?id=book-2",
                Screens.pageUrl(Screens.start(BookShopActivity.class, view)));
    }

    @Test
    public void visitModeIsSetOnceFromThePage() throws Exception {
        HomePageActivity home = Screens.home();
        BookShopActivity page = Screens.fromDrawer(home, R.id.slOnlineService);
        // ChangeClassInfoToSee asks the server to switch to visit mode, then finishes the page
        // with a toast; the user now sees class-demo, while RealClassId keeps class-1.
        Screens.postToPage(page, "ChangeClassInfoToSee", new JsonObject());
        Backend.waitFor(() -> page.isFinishing());
        assertEquals("当前已设置为参观模式！", ShadowToast.getTextOfLatestToast());
        MemberMobileLoginEntity user = TeacherApplication.getInstance().getLoginEntity();
        assertTrue(user.isSimulate());
        assertEquals("class-demo", user.getClassId());
        assertEquals("class-1", user.getRealClassId());

        // Already visiting: the page's second call is refused without asking the server.
        BookShopActivity again = Screens.fromDrawer(home, R.id.slOnlineService);
        Screens.postToPage(again, "ChangeClassInfoToSee", new JsonObject());
        assertEquals("当前已为参观模式！", ShadowToast.getTextOfLatestToast());
        assertFalse(again.isFinishing());
        assertEquals(1, Backend.sent("Teacher/SetTeacherInfoToSee").size());
    }

    @Test
    public void failuresAndEmptySharesAreHandledQuietly() throws Exception {
        // The shop token request fails with 1001; the page still gets a reply, with Success false,
        // the server's message and an empty BrAccessToken rather than no field.
        Backend.answer("BookShop/LoadBrAccessToken", "{\"Code\":1001,\"Message\":\"登录已过期\",\"Data\":null}");
        BookShopActivity page = Screens.fromDrawer(Screens.home(), R.id.slOnlineService);
        Screens.postToPage(page, "Auth", "authDone", null);
        Backend.waitFor(() -> Screens.pageUrl(page).startsWith("javascript:authDone("));
        JsonObject auth = Screens.pageReply(page, "authDone");
        assertFalse(auth.get("Success").getAsBoolean());
        assertEquals("登录已过期", auth.get("Message").getAsString());
        assertEquals("", auth.getAsJsonObject("Data").get("BrAccessToken").getAsString());

        // A share without an address shows nothing and hides the title bar's share button.
        Dialog shown = ShadowDialog.getLatestDialog();
        // The latest dialog is noted first, so assertSame below proves that none of the four calls
        // opened a new one.
        for (String key : new String[] {"Share", "SetShareInfo", "ShareToWeChatFriend", "ShareToWeChat"}) {
            Screens.postToPage(page, key, null, Screens.json("Title", "好书推荐", "Url", ""));
        }
        assertSame(shown, ShadowDialog.getLatestDialog());
        assertEquals(View.GONE, page.findViewById(R.id.tv_right).getVisibility());

        // A link that is not a web address is handed to the system.
        WebView web = page.findViewById(R.id.mWebView);
        // Returning true means the web view does not load the link itself; the app instead starts
        // an activity with the tel address as its data.
        assertTrue(shadowOf(web).getWebViewClient().shouldOverrideUrlLoading(web, "tel:4001234567"));
        assertEquals("tel:4001234567", shadowOf(page).getNextStartedActivity().getDataString());
    }
}

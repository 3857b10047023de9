package com.talvolor.goodreadingteacher.shop;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.content.pm.ResolveInfo;
import android.view.View;

import com.google.gson.JsonObject;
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
        Page page = Page.openFromHome();
        assertEquals("https://school-app.example/tm/CustomerService/Index", page.loaded());

        page.post("Auth", "authDone", null);
        Backend.waitFor(() -> page.loaded().startsWith("javascript:authDone("));
        assertEquals(Page.json("Token", "sample-token", "ClassId", "class-1"), Page.sent("BookShop/LoadBrAccessToken"));
        JsonObject auth = page.reply("authDone");
        assertTrue(auth.get("Success").getAsBoolean());
        assertEquals("br-token-teacher-1", auth.getAsJsonObject("Data").get("BrAccessToken").getAsString());

        JsonObject navigation = new JsonObject();
        navigation.addProperty("IsShowNavigation", false);
        navigation.addProperty("IsCanPullDownRefresh", false);
        page.post("IsShowNavigation", navigation);
        assertEquals(View.GONE, page.shop.findViewById(R.id.rl_comm).getVisibility());
        assertFalse(page.shop.findViewById(R.id.srl_refresh).isEnabled());
        navigation.addProperty("IsShowNavigation", true);
        navigation.addProperty("IsCanPullDownRefresh", true);
        page.post("IsShowNavigation", navigation);
        assertEquals(View.VISIBLE, page.shop.findViewById(R.id.rl_comm).getVisibility());
        assertTrue(page.shop.findViewById(R.id.srl_refresh).isEnabled());

        JsonObject voice = Page.json("Id", "voice-1", "Url", "voices/voice-1.mp3", "Title", "春晓",
                "CoverUrl", "images/cover-1.png", "AudioTime", "02:15", "Publisher", "王小明");
        page.post("PlayVoice", null, voice);
        Intent service = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedService();
        assertEquals(MusicPlayService.class.getName(), service.getComponent().getClassName());
        assertEquals("voice-1", service.getStringExtra("voiceId"));
        assertEquals("voices/voice-1.mp3", service.getStringExtra("voiceUrl"));
        assertEquals("春晓", service.getStringExtra("title"));
        assertEquals("02:15", service.getStringExtra("minutes"));
        assertEquals("王小明", service.getStringExtra("name"));

        page.post("GoodReadingBack", new JsonObject());
        assertTrue(page.shop.isFinishing());
    }

    @Test
    public void aScannedBookGoesBackToThePage() throws Exception {
        Page page = Page.openFromHome();
        page.post("Scan", "scanned", null);
        Intent scan = shadowOf(page.shop).getNextStartedActivityForResult().intent;
        assertEquals(CaptureActivity.class.getName(), scan.getComponent().getClassName());
        assertEquals(3, scan.getIntExtra("type", 0));

        CaptureActivity capture = Screens.start(CaptureActivity.class, scan);
        capture.onDecoded("9787020002207");
        assertTrue(capture.isFinishing());
        assertEquals(Activity.RESULT_OK, shadowOf(capture).getResultCode());
        shadowOf(page.shop).receiveResult(scan, Activity.RESULT_OK, shadowOf(capture).getResultIntent());

        JsonObject reply = page.reply("scanned");
        assertTrue(reply.get("Success").getAsBoolean());
        assertEquals(1, reply.getAsJsonObject("Data").get("Code").getAsInt());
        assertEquals("9787020002207", reply.getAsJsonObject("Data").get("ScanContent").getAsString());
    }

    @Test
    public void aDeepLinkOpensItsPageInTheShop() throws Exception {
        Page page = Page.openFromHome();
        page.post("JumpProtocol", null,
                Page.json("JumpProtocol", "goodreadingteacher://bookshop?linkurl=https%3A%2F%2Fshop.example%2Ftm%2Fbookshop%2Fbook%3Fid%3Dbook-2"));
        Intent view = shadowOf(page.shop).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, view.getAction());

        ResolveInfo target = RuntimeEnvironment.getApplication().getPackageManager().resolveActivity(view, 0);
        assertEquals(BookShopActivity.class.getName(), target.activityInfo.name);
        view.setClassName(RuntimeEnvironment.getApplication(), target.activityInfo.name);
        Page linked = new Page(Screens.start(BookShopActivity.class, view));
        assertEquals("https://shop.example/tm/bookshop/book?id=book-2", linked.loaded());
    }

    @Test
    public void visitModeIsSetOnceFromThePage() throws Exception {
        Backend.logIn();
        HomePageActivity home = Screens.start(HomePageActivity.class, null);
        Page page = Page.open(home);
        page.post("ChangeClassInfoToSee", new JsonObject());
        Backend.waitFor(() -> page.shop.isFinishing());
        assertEquals("当前已设置为参观模式！", ShadowToast.getTextOfLatestToast());
        MemberMobileLoginEntity user = TeacherApplication.getInstance().getLoginEntity();
        assertTrue(user.isSimulate());
        assertEquals("class-demo", user.getClassId());
        assertEquals("class-1", user.getRealClassId());

        // Already visiting: the page's second call is refused without asking the server.
        Page again = Page.open(home);
        int sent = Backend.requests().size();
        again.post("ChangeClassInfoToSee", new JsonObject());
        assertEquals("当前已为参观模式！", ShadowToast.getTextOfLatestToast());
        assertFalse(again.shop.isFinishing());
        assertFalse(Backend.requests().subList(sent, Backend.requests().size()).toString()
                .contains("SetTeacherInfoToSee"));
    }

    @Test
    public void failuresAndEmptySharesAreHandledQuietly() throws Exception {
        Backend.answer("BookShop/LoadBrAccessToken", "{\"Code\":1001,\"Message\":\"登录已过期\",\"Data\":null}");
        Page page = Page.openFromHome();
        page.post("Auth", "authDone", null);
        Backend.waitFor(() -> page.loaded().startsWith("javascript:authDone("));
        JsonObject auth = page.reply("authDone");
        assertFalse(auth.get("Success").getAsBoolean());
        assertEquals("登录已过期", auth.get("Message").getAsString());
        assertEquals("", auth.getAsJsonObject("Data").get("BrAccessToken").getAsString());

        // A share without an address shows nothing and hides the title bar's share button.
        Dialog shown = ShadowDialog.getLatestDialog();
        for (String key : new String[] {"Share", "SetShareInfo", "ShareToWeChatFriend", "ShareToWeChat"}) {
            page.post(key, null, Page.json("Title", "好书推荐", "Url", ""));
        }
        assertSame(shown, ShadowDialog.getLatestDialog());
        assertEquals(View.GONE, page.shop.findViewById(R.id.tv_right).getVisibility());

        // A link that is not a web address is handed to the system.
        boolean handled = shadowOf(page.web).getWebViewClient().shouldOverrideUrlLoading(page.web, "tel:4001234567");
        assertTrue(handled);
        assertEquals("tel:4001234567", shadowOf(page.shop).getNextStartedActivity().getDataString());
    }
}

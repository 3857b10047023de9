/*
 * Checks, under Robolectric, that each screen offering a share hands the WeChat SDK a webpage
 * request with the expected scene, title, description and link. Before each test the login step
 * runs and WeChat.watch wraps the api field of the WeChatShare instance, so each sendReq is
 * recorded in weChat.sent in order. A test opens a screen and taps its share control, then choose
 * taps an entry on the sheet, or handed taps a direct button. Either one waits until the sent list
 * grows and returns the last request, which assertShared compares field by field. One test also
 * covers thumbs, a cancelled sheet and a lesson that failed to load.
 */
package com.talvolor.goodreadingteacher.shop;

import android.app.Dialog;
import android.content.ComponentName;
import android.content.Intent;
import android.support.v4.app.Fragment;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import com.talvolor.goodreadingteacher.Backend;
import com.talvolor.goodreadingteacher.R;
import com.talvolor.goodreadingteacher.Screens;
import com.talvolor.goodreadingteacher.activity.diary.DiaryDetailActivity;
import com.talvolor.goodreadingteacher.activity.home.AdWebActivity;
import com.talvolor.goodreadingteacher.activity.home.BookShopActivity;
import com.talvolor.goodreadingteacher.activity.home.DolphinActivity;
import com.talvolor.goodreadingteacher.activity.home.RecommendListActivity;
import com.talvolor.goodreadingteacher.activity.home.RecommendYzActivity;
import com.talvolor.goodreadingteacher.activity.mastertakeread.MasterClassDetailActivity;
import com.talvolor.goodreadingteacher.activity.mastertakeread.MasterLiveActivity;
import com.talvolor.goodreadingteacher.activity.mastertakeread.MasterLiveAppointmentActivity;
import com.talvolor.goodreadingteacher.activity.studyhome.CompositionTaskDetailActivity;
import com.talvolor.goodreadingteacher.activity.studyhome.MusicPlayActivity;
import com.talvolor.goodreadingteacher.activity.studyhome.ReadDynamicDetailActivity;
import com.talvolor.goodreadingteacher.activity.studyhome.UnifiedBookDetailActivity;
import com.talvolor.goodreadingteacher.activity.studyhome.UnifiedReadNotesActivity;
import com.talvolor.goodreadingteacher.fragment.UnifiedNotesManagerFragment;
import com.talvolor.goodreadingteacher.service.MusicPlayService;
import com.talvolor.goodreadingteacher.utils.WeChatShare;
import com.tencent.mm.opensdk.modelmsg.SendMessageToWX;
import com.tencent.mm.opensdk.modelmsg.WXWebpageObject;

import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.robolectric.Shadows.shadowOf;

/**
 * M: sharing a page to a WeChat chat (scene 0) or to Moments (scene 1) from each screen that offers it, through the
 * share sheet (ShareDialog) or the screen's own buttons, and utils/WeChatShare, which hands the page to the SDK.
 */
@RunWith(RobolectricTestRunner.class)
public class ShareTest {
    @Rule
    public final Backend backend = new Backend();

    /**
     * Recorder over the IWXAPI that WeChatShare holds; a new one is made before every test, so its
     * sent list starts empty and holds only that test's requests.
     */
    private WeChat weChat;

    @Before
    public void watchWeChat() throws Exception {
        Backend.logIn();
        // Swaps the api field of the WeChatShare instance for a recording proxy that still passes
        // every call to the SDK object; if the field was null, a new API object is created first.
        weChat = WeChat.watch(WeChatShare.getInstance(), "api");
    }

    /**
     * Builds an Intent for the screen with string extras given as key, value pairs, so
     * intent(X.class, "a", "1", "b", "2") puts a=1 and b=2; extras must have an even length, since
     * an odd one makes the last key read one index past the end and throw.
     */
    private static Intent intent(Class<?> screen, String... extras) {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), screen);
        for (int i = 0; i < extras.length; i += 2) {
            intent.putExtra(extras[i], extras[i + 1]);
        }
        return intent;
    }

    /** Taps a choice on the share sheet shown last (0 a chat, 1 Moments) and waits until WeChat is handed the page. */
    private SendMessageToWX.Req choose(int scene) throws Exception {
        // The most recently shown dialog is taken to be the share sheet; checking that it has the
        // chat entry confirms this before anything is tapped.
        Dialog sheet = ShadowDialog.getLatestDialog();
        assertNotNull(sheet.findViewById(R.id.tvWXFriends));
        // Scene 0 taps the chat entry, and any other value taps the Moments entry.
        return handed(sheet.findViewById(scene == 0 ? R.id.tvWXFriends : R.id.tvFriendsCircle));
    }

    /** Taps the view and waits until WeChat is handed a page. */
    private SendMessageToWX.Req handed(View view) throws Exception {
        // Counting before the tap lets the wait notice a new request even when earlier ones are
        // already listed: with 2 sent, it waits for a third.
        int before = weChat.sent.size();
        Screens.tap(view);
        Backend.waitFor(() -> weChat.sent.size() > before); // a thumb from an address is fetched first
        // The newest request is the one this tap produced, because the wait only ends once the
        // count passes the old size.
        return weChat.last();
    }

    /**
     * The cast assumes the message carries a WXWebpageObject; any other media object throws
     * ClassCastException instead of failing an assertion.
     */
    private static void assertShared(SendMessageToWX.Req req, int scene, String title, String description, String url) {
        assertEquals(scene, req.scene);
        assertEquals(title, req.message.title);
        assertEquals(description, req.message.description);
        assertEquals(url, ((WXWebpageObject) req.message.mediaObject).webpageUrl);
    }

    /** The view with the id in the first row of the list that has one. */
    private static View inRow(RecyclerView list, int id) {
        // Rows are scanned in adapter order, and the first row whose view exists and is visible
        // wins; rows where the id is hidden or absent are passed over.
        for (int i = 0; i < list.getAdapter().getItemCount(); i++) {
            View view = Screens.row(list, i).findViewById(id);
            if (view != null && view.getVisibility() == View.VISIBLE) {
                return view;
            }
        }
        // An empty list, or one where no row shows the view, fails the test here.
        throw new AssertionError("no row shows the view");
    }

    @Test
    public void fromTheShopPage() throws Exception {
        // The shop page is opened from the home drawer, and the messages below are posted to it by
        // name, as its web content would post them.
        BookShopActivity page = Screens.fromDrawer(Screens.home(), R.id.slOnlineService);
        // A Share message opens the sheet at once; choosing the chat entry sends scene 0 with the
        // posted title, summary and link.
        Screens.postToPage(page, "Share", null, Screens.json("Title", "好书推荐", "Summary", "《夏洛的网》限时优惠",
                "Url", "https://shop.example/tm/bookshop/book?id=book-1", "IconUrl", "images/book-1.png"));
        assertShared(choose(0), 0, "好书推荐", "《夏洛的网》限时优惠", "https://shop.example/tm/bookshop/book?id=book-1");

        // SetShareInfo, with an empty IconUrl, makes the title-bar share button visible; tapping
        // it opens the sheet with that info, which is shared here to Moments.
        Screens.postToPage(page, "SetShareInfo", null, Screens.json("Title", "书店首页", "Summary", "好书都在这里",
                "Url", "https://shop.example/tm/bookshop/index", "IconUrl", ""));
        assertEquals(View.VISIBLE, page.findViewById(R.id.tv_right).getVisibility());
        Screens.tap(page.findViewById(R.id.tv_right));
        assertShared(choose(1), 1, "书店首页", "好书都在这里", "https://shop.example/tm/bookshop/index");

        // The two direct messages skip the sheet and each sends at once, ShareToWeChatFriend to a
        // chat and ShareToWeChat to Moments, so the waits check against before and then before +
        // 1.
        int before = weChat.sent.size();
        Screens.postToPage(page, "ShareToWeChatFriend", null, Screens.json("Title", "给好友", "Summary", "s", "Url", "https://shop.example/a"));
        Backend.waitFor(() -> weChat.sent.size() > before);
        assertShared(weChat.last(), 0, "给好友", "s", "https://shop.example/a");
        Screens.postToPage(page, "ShareToWeChat", null, Screens.json("Title", "朋友圈", "Summary", "s", "Url", "https://shop.example/b"));
        Backend.waitFor(() -> weChat.sent.size() > before + 1);
        assertShared(weChat.last(), 1, "朋友圈", "s", "https://shop.example/b");
    }

    @Test
    public void theThumbIsFetchedFirstAndTheSheetCanBeLeftOrRefused() throws Exception {
        BookShopActivity page = Screens.fromDrawer(Screens.home(), R.id.slOnlineService);
        // An icon that can be fetched ends up as thumbData; a missing icon still lets the share go
        // out.
        Screens.postToPage(page, "Share", null, Screens.json("Title", "t", "Summary", "s", "Url", "https://shop.example/c",
                "IconUrl", "images/bookshop-share.png"));
        assertNotNull(choose(0).message.thumbData);
        Screens.postToPage(page, "Share", null, Screens.json("Title", "t", "Summary", "s", "Url", "https://shop.example/d",
                "IconUrl", "images/no-such-icon.png"));
        assertNull(choose(1).message.thumbData); // shared without a thumb when it can't be had

        // Cancelling the sheet on the hotline page must leave the count of sent requests
        // unchanged.
        int sent = weChat.sent.size();
        DolphinActivity hotline = Screens.start(DolphinActivity.class, null);
        Screens.tap(hotline.findViewById(R.id.tvRight));
        Screens.tap(ShadowDialog.getLatestDialog().findViewById(R.id.tvCancel));
        assertEquals(sent, weChat.sent.size());

        // With the live detail answered by Code 500, the lesson screen's share button only shows a
        // toast; the latest dialog staying the same object proves no sheet opened.
        Backend.answer("FollowReading/LiveDetail", "{\"Code\":500,\"Message\":\"直播不存在\",\"Data\":null}");
        MasterLiveAppointmentActivity lesson = Screens.start(MasterLiveAppointmentActivity.class,
                intent(MasterLiveAppointmentActivity.class, "lessonId", "live-lesson-9"));
        Dialog before = ShadowDialog.getLatestDialog();
        Screens.tap(lesson.findViewById(R.id.tvRight));
        assertEquals("直播数据加载有误，请重新加载！", ShadowToast.getTextOfLatestToast());
        assertSame(before, ShadowDialog.getLatestDialog());
    }

    @Test
    public void fromTheSharedReadingPraisePage() throws Exception {
        // The reading praise page from the drawer shares a fixed title and text, with class-1 in
        // the link.
        AdWebActivity page = Screens.fromDrawer(Screens.home(), R.id.slMyYz);
        Screens.tap(page.findViewById(R.id.tvRight));
        assertShared(choose(1), 1, "共享阅赞", "和同学们一起分享阅读的快乐",
                "https://school-app.example/tm/ShareYz/Index?classId=class-1");
    }

    @Test
    public void fromACourse() throws Exception {
        // The course id passed in the extras is carried into the shared link.
        MasterClassDetailActivity course = Screens.start(MasterClassDetailActivity.class,
                intent(MasterClassDetailActivity.class, "courseId", "course-1"));
        Screens.tap(course.findViewById(R.id.tvRight));
        assertShared(choose(0), 0, "分享给你一个好课程", "名师带你读《西游记》",
                "https://school-app.example/tm/FollowReading/Course?courseId=course-1");
    }

    @Test
    public void fromALiveLessonsAppointment() throws Exception {
        // The title and text shared here differ from the broadcast screen's fixed text; only the
        // link, with the lesson id, is the same.
        MasterLiveAppointmentActivity lesson = Screens.start(MasterLiveAppointmentActivity.class,
                intent(MasterLiveAppointmentActivity.class, "lessonId", "live-lesson-1"));
        Screens.tap(lesson.findViewById(R.id.tvRight));
        assertShared(choose(1), 1, "古诗里的秋天", "一起读一读描写秋天的古诗。",
                "https://school-app.example/tm/FollowReading/Live?lessonId=live-lesson-1");
    }

    @Test
    public void fromADiary() throws Exception {
        // The diary's share icon sends its title and class log name; the link ends with the diary
        // id from the extras.
        DiaryDetailActivity diary = Screens.start(DiaryDetailActivity.class,
                intent(DiaryDetailActivity.class, "diaryId", "diary-1"));
        Screens.tap(diary.findViewById(R.id.ivShare));
        assertShared(choose(0), 0, "三年级一班的读书分享会", "李老师的班级日志", "https://share.example/diary/diary-1");
    }

    @Test
    public void fromAReadingRecordsNote() throws Exception {
        ReadDynamicDetailActivity record = Screens.start(ReadDynamicDetailActivity.class,
                intent(ReadDynamicDetailActivity.class, "ReadingRecordId", "record-1"));
        // Notes sit in a list, so inRow finds the first row showing a share icon.
        Screens.tap(inRow(record.findViewById(R.id.rvReadNotes), R.id.ivShare));
        // Note-1 is also shared from the recommended notes, but there with a different host, path
        // and text, so each screen builds its own link.
        assertShared(choose(1), 1, "王小明的阅读笔记", "夏洛用蛛网上的字救了威尔伯，真正的朋友会一直帮助你。",
                "https://school-app.example/tm/Share/Note?noteId=note-1");
    }

    @Test
    public void fromTheRecommendedNotes() throws Exception {
        // The notes tab is chosen by the int extra type 2, which the string-pair helper cannot
        // carry, so it is added separately.
        Intent notesTab = intent(RecommendListActivity.class);
        notesTab.putExtra("type", 2);
        RecommendListActivity list = Screens.start(RecommendListActivity.class, notesTab);
        Screens.tap(inRow(list.findViewById(R.id.rvReadNotes), R.id.ivShare));
        assertShared(choose(0), 0, "王小明的阅读笔记", "夏洛用蛛网上的字救了威尔伯，真正的朋友会为你想办法。",
                "https://share.example/note/note-1");
    }

    @Test
    public void fromAStudentsUnifiedBookNotes() throws Exception {
        // The book and student ids both go in as string extras.
        UnifiedReadNotesActivity notes = Screens.start(UnifiedReadNotesActivity.class,
                intent(UnifiedReadNotesActivity.class, "unifiedBookId", "unified-book-1", "studentId", "student-1"));
        Screens.tap(inRow(notes.findViewById(R.id.rvReadNotes), R.id.ivShare));
        assertShared(choose(1), 1, "张小红的阅读笔记", "稻草人看见了很多苦难，却什么也做不了。", "https://share.example/note/note-6");
    }

    @Test
    public void fromAUnifiedBooksNotesManager() throws Exception {
        UnifiedBookDetailActivity book = Screens.start(UnifiedBookDetailActivity.class,
                intent(UnifiedBookDetailActivity.class, "unifiedBookId", "unified-book-1"));
        // The notes manager is a fragment inside the book screen; the loop keeps the last matching
        // fragment, and finding none fails the assertion.
        Fragment notes = null;
        for (Fragment f : book.getSupportFragmentManager().getFragments()) {
            if (f instanceof UnifiedNotesManagerFragment) {
                notes = f;
            }
        }
        assertNotNull(notes);
        Screens.tap(inRow(notes.getView().findViewById(R.id.rvReadNotes), R.id.ivShare));
        // The same note-6 share as on the student's notes screen, sent to a chat instead of
        // Moments.
        assertShared(choose(0), 0, "张小红的阅读笔记", "稻草人看见了很多苦难，却什么也做不了。", "https://share.example/note/note-6");
    }

    @Test
    public void fromACompositionTask() throws Exception {
        CompositionTaskDetailActivity task = Screens.start(CompositionTaskDetailActivity.class,
                intent(CompositionTaskDetailActivity.class, "writingTaskId", "writing-task-1"));
        Screens.tap(task.findViewById(R.id.tvShare));
        // The task share has an empty description and an http link carrying both the class id and
        // the task id.
        assertShared(choose(1), 1, "欢迎参加我们的作文评选，你的支持很重要！", "",
                "http://share.example/tm/WritingCompetition/WritingList?classId=class-1&writingTakId=writing-task-1");
    }

    @Test
    public void fromThePlayer() throws Exception {
        Intent play = intent(MusicPlayActivity.class, "voiceId", "voice-1", "voiceUrl", "voices/voice-1.mp3",
                "title", "春晓", "icon", "images/cover-1.png", "minutes", "02:15", "name", "王小明");
        // The player binds to MusicPlayService, so Robolectric is told to hand back this service's
        // binder, made from the same Intent, for that component; without it the bind would have no
        // service behind it.
        MusicPlayService service = Robolectric.setupService(MusicPlayService.class);
        shadowOf(RuntimeEnvironment.getApplication()).setComponentNameAndServiceForBindService(
                new ComponentName(RuntimeEnvironment.getApplication(), MusicPlayService.class), service.onBind(play));
        MusicPlayActivity player = Screens.start(MusicPlayActivity.class, play);
        Screens.tap(player.findViewById(R.id.ivShare));
        // The title puts the track title from the extras into a fixed sentence, and the link
        // carries voice-1.
        assertShared(choose(0), 0, "我发现《春晓》挺不错的，你也来听听！", "",
                "https://audio-share.example/sm/Share/Audio?id=voice-1");
    }

    @Test
    public void fromTheHotlinePage() throws Exception {
        DolphinActivity hotline = Screens.start(DolphinActivity.class, null);
        Screens.tap(hotline.findViewById(R.id.tvRight));
        // The hotline page needs no extras; its title, text and link are all fixed.
        assertShared(choose(1), 1, "海豚心理热线", "每天早上9点~晚上8点，近90名心理咨询师倾听您的倾诉。(每周三休息)",
                "https://school-app.example/tm/third/dolphin");
    }

    @Test
    public void fromARecommendedClass() throws Exception {
        RecommendYzActivity classes = Screens.start(RecommendYzActivity.class, null);
        // Tapping the parent of the class name opens the class code card as a dialog; the card's
        // own share button then opens the sheet.
        Screens.tap((View) inRow(classes.findViewById(R.id.rvClass), R.id.tvClassName).getParent());
        Screens.tap(ShadowDialog.getLatestDialog().findViewById(R.id.ivCopy)); // the class code card's share button
        assertShared(choose(0), 0, "我在阅赞为你建好了班级，快来认领哦！",
                "阅赞是一款聚焦学生阅读行为，智能管理阅读的平台，让学生阅读数据化、透明化、可视化。",
                "https://app.example/tm/Share/TeacherRecommandIndex/pclass-1");
    }

    @Test
    public void fromALiveBroadcast() throws Exception {
        // With isPush set and a lesson name given, the screen shows the direct share buttons used
        // first below.
        Intent live = intent(MasterLiveActivity.class, "lessonId", "live-lesson-1", "lessonName", "古诗里的秋天");
        live.putExtra("isPush", true);
        MasterLiveActivity broadcast = Screens.start(MasterLiveActivity.class, live);
        String url = "https://school-app.example/tm/FollowReading/Live?lessonId=live-lesson-1";
        // ivWeixin and ivFriends send at once without a sheet, so handed is used instead of
        // choose.
        assertShared(handed(broadcast.findViewById(R.id.ivWeixin)), 0, "快来看直播", "快来看直播", url);
        assertShared(handed(broadcast.findViewById(R.id.ivFriends)), 1, "快来看直播", "快来看直播", url);

        // After the live is started, tvShare opens the sheet.
        Screens.tap(broadcast.findViewById(R.id.ivStartLive));
        Screens.tap(broadcast.findViewById(R.id.tvShare));
        assertShared(choose(0), 0, "古诗里的秋天", "快来看直播", url); // the lesson's name over the configured title
    }
}

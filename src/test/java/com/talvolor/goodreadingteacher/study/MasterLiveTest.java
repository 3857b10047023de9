/*
 * Covers the live lesson screens with canned answers. On the appointment page it checks reserving
 * and cancelling, opening the live once check-in time has passed, and not opening it after the
 * page is left early. It also checks the broadcaster flow from the prepare fragment to the control
 * fragment, a failed start asked for again once the main looper advances, and the viewer's
 * controls and likes. Video and room joins fail to start under these tests, so their messages are
 * read back from the control fragment's barrage list.
 */
package com.talvolor.goodreadingteacher.study;

import android.Manifest;
import android.content.Intent;
import android.graphics.Rect;
import android.os.Looper;
import android.support.v7.app.AlertDialog;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.WindowManager;
import android.widget.PopupWindow;
import android.widget.TextView;

import com.talvolor.goodreadingteacher.Backend;
import com.talvolor.goodreadingteacher.R;
import com.talvolor.goodreadingteacher.Screens;
import com.talvolor.goodreadingteacher.activity.mastertakeread.MasterLiveActivity;
import com.talvolor.goodreadingteacher.activity.mastertakeread.MasterLiveAppointmentActivity;
import com.talvolor.goodreadingteacher.fragment.MasterLiveControlFragment;
import com.talvolor.goodreadingteacher.fragment.MasterLiveMemberFragment;
import com.talvolor.goodreadingteacher.fragment.MasterLivePrePareFragment;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.text.SimpleDateFormat;
import java.time.Duration;
import java.util.Arrays;
import java.util.Collections;
import java.util.Date;
import java.util.List;
import java.util.Locale;

import static com.talvolor.goodreadingteacher.Backend.last;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/**
 * I11 a live lesson's appointment, I12 broadcasting a live lesson, I13 watching one. Live video and IM are plain
 * stand-ins here: they report that they can't start, and the screens say so.
 */
@RunWith(RobolectricTestRunner.class)
public class MasterLiveTest {
    @Rule
    public final Backend backend = new Backend();

    /**
     * Rows of the barrage list, where the screen posts its status messages as well as comments.
     */
    private static List<String> barrage(View control) {
        return Screens.rowTexts((RecyclerView) control.findViewById(R.id.rvBarrage));
    }

    @Test
    public void appointmentIsReservedCancelledAndOpensTheLiveAtTheStart() throws Exception {
        Backend.logIn();
        MasterLiveAppointmentActivity screen = Screens.start(MasterLiveAppointmentActivity.class,
                new Intent().putExtra("lessonId", "live-lesson-1"));
        assertTrue(last("FollowReading/LiveDetail").contains("\"LessonId\":\"live-lesson-1\""));
        List<String> texts = Screens.texts(screen);
        assertTrue(texts.toString(), texts.containsAll(Arrays.asList("36人 预约", "2030-09-01 19:30 开始", "古诗里的秋天",
                "直播嘉宾：王老师", "直播时间：2030-09-01 19:30开始", "一起读一读描写秋天的古诗。")));

        // The same button offers reserving first, then cancelling; each confirm sends
        // IsReservation matching the choice.
        Screens.tap(screen.findViewById(R.id.ivReservationAndCancel));
        assertEquals("立即预约", Screens.dialogButton(AlertDialog.BUTTON_POSITIVE).getText().toString());
        Screens.tap(Screens.dialogButton(AlertDialog.BUTTON_POSITIVE));
        assertTrue(last("FollowReading/ReservationAndCancel").contains("\"IsReservation\":true"));
        Screens.tap(screen.findViewById(R.id.ivReservationAndCancel));
        assertEquals("取消预约", Screens.dialogButton(AlertDialog.BUTTON_POSITIVE).getText().toString());
        Screens.tap(Screens.dialogButton(AlertDialog.BUTTON_POSITIVE));
        assertTrue(last("FollowReading/ReservationAndCancel").contains("\"IsReservation\":false"));

        // A check-in time already past makes the page open MasterLiveActivity as a viewer at once
        // and finish itself.
        Backend.answer("FollowReading/LiveDetail", "{\"Code\":0,\"Message\":\"\",\"Data\":{\"LessonId\":\"live-lesson-1\","
                + "\"Checkintime\":\"2024-03-12 19:30:00\",\"StartTime\":\"2024-03-12 19:30\",\"LessonName\":\"古诗里的秋天\"}}");
        MasterLiveAppointmentActivity started = Screens.start(MasterLiveAppointmentActivity.class,
                new Intent().putExtra("lessonId", "live-lesson-1"));
        Intent live = shadowOf(started).getNextStartedActivity();
        assertEquals(MasterLiveActivity.class.getName(), live.getComponent().getClassName());
        assertTrue(!live.getBooleanExtra("isPush", true));
        assertTrue(started.isFinishing());

        // left before the check-in time, twenty seconds off: the countdown no longer opens the live
        String soon = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.getDefault())
                .format(new Date(System.currentTimeMillis() + 20000));
        // Only the first Checkintime value is replaced, allowing any spaces after the colon.
        Backend.answer("FollowReading/LiveDetail", Backend.data("FollowReading/LiveDetail")
                .replaceFirst("\"Checkintime\": *\"[^\"]*\"", "\"Checkintime\":\"" + soon + "\""));
        // Built with a controller so the test can drive pause, stop and destroy itself.
        ActivityController<MasterLiveAppointmentActivity> waiting = Robolectric.buildActivity(
                MasterLiveAppointmentActivity.class, new Intent().putExtra("lessonId", "live-lesson-1")).setup();
        Backend.waitFor(() -> Screens.texts(waiting.get()).contains("古诗里的秋天"));
        // Nothing has opened yet, since 20 seconds remain before check-in.
        assertEquals(null, shadowOf(waiting.get()).getNextStartedActivity());
        Screens.tap(waiting.get().findViewById(R.id.ivBack));
        waiting.pause().stop().destroy(); // as the system does with a finished screen
        // 30 seconds on the main looper carries past the check-in time; the destroyed page still
        // opens nothing.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(30));
        assertEquals(null, shadowOf(waiting.get()).getNextStartedActivity());

        // With no detail loaded, the reserve button only shows a toast.
        Backend.answer("FollowReading/LiveDetail", "{\"Code\":500,\"Message\":\"直播不存在\",\"Data\":null}");
        MasterLiveAppointmentActivity missing = Screens.start(MasterLiveAppointmentActivity.class,
                new Intent().putExtra("lessonId", "live-lesson-9"));
        Screens.tap(missing.findViewById(R.id.ivReservationAndCancel));
        assertEquals("直播数据加载有误，请重新加载！", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void broadcastPreparesThenReportsThatLiveVideoCannotStartHere() throws Exception {
        Backend.logIn();
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.CAMERA,
                Manifest.permission.RECORD_AUDIO);
        MasterLiveActivity screen = Screens.start(MasterLiveActivity.class, new Intent().putExtra("lessonId", "live-lesson-2")
                .putExtra("lessonName", "朗读技巧分享").putExtra("isPush", true));
        // The live screen keeps the display on while it is shown.
        assertTrue((screen.getWindow().getAttributes().flags & WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON) != 0);
        assertTrue(last("FollowReading/LoadLiveUrlConfig").contains("\"LessonId\":\"live-lesson-2\""));
        assertNotNull(screen.getLivePusher());
        // The prepare fragment, found by tag, comes first; starting from it sends LiveStart and
        // puts the control fragment in place.
        View prepare = screen.getSupportFragmentManager().findFragmentByTag(MasterLivePrePareFragment.TAG).getView();
        Screens.tap(prepare.findViewById(R.id.ivFair));
        assertNotNull(ShadowDialog.getLatestDialog().findViewById(R.id.beautyLevel_seekBar));

        Screens.tap(prepare.findViewById(R.id.ivStartLive));
        assertTrue(last("FollowReading/LiveStart").contains("\"LessonId\":\"live-lesson-2\""));
        MasterLiveControlFragment control = (MasterLiveControlFragment)
                screen.getSupportFragmentManager().findFragmentByTag(MasterLiveControlFragment.TAG);
        View view = control.getView();
        assertTrue(last("FollowReading/GroupUserSign").contains("\"LessonId\":\"live-lesson-2\""));
        assertEquals("朗读技巧分享", ((TextView) view.findViewById(R.id.tvLessonName)).getText().toString());
        // Lesson name and like count come from the canned answers.
        assertEquals("25人点赞", ((TextView) view.findViewById(R.id.tvLikePeopleNum)).getText().toString());
        List<String> said = barrage(view);
        // Both the start and the room join report failure into the barrage.
        assertTrue(said.toString(), said.containsAll(Arrays.asList("启动直播失败...", "加入房间失败,尝试重新进入")));

        Screens.tap(view.findViewById(R.id.cbMute));
        assertTrue(barrage(view).contains("已关闭声音"));
        Screens.tap(view.findViewById(R.id.tvMember));
        MasterLiveMemberFragment members = (MasterLiveMemberFragment)
                screen.getSupportFragmentManager().findFragmentByTag(MasterLiveMemberFragment.TAG);
        // The member list's groupId is taken from the answer, not built from the lessonId extra.
        assertEquals("room-live-lesson-1", members.getArguments().getString("groupId"));
        assertEquals(View.VISIBLE, view.findViewById(R.id.ivRetract).getVisibility());

        Screens.tap(view.findViewById(R.id.tvComment));
        PopupWindow input = shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow();
        // Sending an empty comment only shows a toast.
        Screens.tap(input.getContentView().findViewById(R.id.btn_fill_blank));
        assertEquals("评论内容不能为空", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void aFailedStartIsAskedForAgainAfterAPause() throws Exception {
        Backend.logIn();
        // Every LiveStart request fails from here on.
        Backend.answer("FollowReading/LiveStart", "{\"Code\":500,\"Message\":\"服务器忙，请稍后再试\",\"Data\":null}");
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.CAMERA,
                Manifest.permission.RECORD_AUDIO);
        MasterLiveActivity screen = Screens.start(MasterLiveActivity.class, new Intent().putExtra("lessonId", "live-lesson-2")
                .putExtra("lessonName", "朗读技巧分享").putExtra("isPush", true));
        Screens.tap(screen.getSupportFragmentManager().findFragmentByTag(MasterLivePrePareFragment.TAG).getView()
                .findViewById(R.id.ivStartLive));
        View control = screen.getSupportFragmentManager().findFragmentByTag(MasterLiveControlFragment.TAG).getView();
        Backend.waitFor(() -> barrage(control).contains("开启推流失败,正在尝试重新开启..."));
        // Exactly one request so far: the retry waits on the main looper.
        assertEquals(1, Backend.sent("FollowReading/LiveStart").size());

        // Three seconds on the looper is enough for the second LiveStart to be sent.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(3));
        Backend.waitFor(() -> Backend.sent("FollowReading/LiveStart").size() == 2);
    }

    @Test
    public void watchingReportsThatThePlayerAndTheRoomCannotStartHere() throws Exception {
        Backend.logIn();
        MasterLiveActivity screen = Screens.start(MasterLiveActivity.class, new Intent().putExtra("lessonId", "live-lesson-1")
                .putExtra("lessonName", "古诗里的秋天").putExtra("isPush", false));
        View view = screen.getSupportFragmentManager().findFragmentByTag(MasterLiveControlFragment.TAG).getView();
        // A viewer sees neither the member list nor the beauty control.
        assertEquals(View.GONE, view.findViewById(R.id.tvMember).getVisibility());
        assertEquals(View.GONE, view.findViewById(R.id.tvFair).getVisibility());
        assertEquals(1, Collections.frequency(Screens.texts(view), "分享"));
        // the controls lie over the video, all on screen
        for (int control : new int[] {R.id.tvShare, R.id.tvComment, R.id.ivLike}) {
            // getGlobalVisibleRect returns true only if some part of the view is on screen.
            assertTrue(view.findViewById(control).getGlobalVisibleRect(new Rect()));
        }
        assertTrue(last("FollowReading/LoadLiveUrlConfig").contains("\"LessonId\":\"live-lesson-1\""));
        List<String> said = barrage(view);
        assertTrue(said.toString(), said.containsAll(Arrays.asList("启动直播失败...", "加入房间失败,尝试重新进入")));

        // the first like goes to the server, which counts 26 and the screen one more; later likes count here
        Screens.tap(view.findViewById(R.id.ivLike));
        // The first like waits for the server's answer before the number shows.
        Backend.waitFor(() -> "27".equals(((TextView) view.findViewById(R.id.tvLikeNum)).getText().toString()));
        assertTrue(last("FollowReading/LiveLike").contains("\"LessonId\":\"live-lesson-1\""));
        Screens.tap(view.findViewById(R.id.ivLike));
        // The second like is counted on screen at once, with no wait.
        assertEquals("28", ((TextView) view.findViewById(R.id.tvLikeNum)).getText().toString());

        Screens.tap(view.findViewById(R.id.ivClose));
        // Closing finishes the screen.
        assertTrue(screen.isFinishing());
    }
}

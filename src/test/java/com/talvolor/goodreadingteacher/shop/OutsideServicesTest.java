package com.talvolor.goodreadingteacher.shop;

import android.content.BroadcastReceiver;
import android.content.Intent;
import android.support.v4.app.Fragment;
import android.support.v7.app.AlertDialog;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import com.talvolor.goodreadingteacher.Backend;
import com.talvolor.goodreadingteacher.R;
import com.talvolor.goodreadingteacher.Screens;
import com.talvolor.goodreadingteacher.activity.HomePageActivity;
import com.talvolor.goodreadingteacher.activity.studyhome.BackgroundMusicActivity;
import com.talvolor.goodreadingteacher.activity.studyhome.ReadTextActivity;
import com.talvolor.goodreadingteacher.utils.SharedPrefsUtils;
import com.talvolor.goodreadingteacher.utils.audio.AudioPathConfig;
import com.talvolor.goodreadingteacher.wxapi.AppRegister;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLog;

import java.io.File;
import java.lang.reflect.Field;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import io.rong.imkit.RongIM;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/**
 * The services outside the screens: the WeChat registration receiver (N4), push (J2), IM (N7), and file transfer
 * (N8: the OSS upload and the download manager). Push, IM and OSS run through their stand-ins, whose log says what
 * the app asked of them.
 */
@RunWith(RobolectricTestRunner.class)
public class OutsideServicesTest {
    @Rule
    public final Backend backend = new Backend();

    private static List<String> asked(String tag) {
        List<String> out = new ArrayList<>();
        for (ShadowLog.LogItem item : ShadowLog.getLogsForTag(tag)) {
            out.add(item.msg);
        }
        return out;
    }

    @Test
    public void weChatsRefreshBroadcastRegistersTheApp() {
        Intent refresh = new Intent("com.tencent.mm.plugin.openapi.Intent.ACTION_REFRESH_WXAPP");
        List<BroadcastReceiver> receivers =
                shadowOf(RuntimeEnvironment.getApplication()).getReceiversForIntent(refresh);
        assertEquals(1, receivers.size());
        assertTrue(receivers.get(0) instanceof AppRegister);

        ShadowLog.clear();
        RuntimeEnvironment.getApplication().sendBroadcast(refresh); // as WeChat does
        Screens.settle();
        // The SDK is asked to register; with no WeChat installed it refuses.
        assertTrue(asked("MicroMsg.SDK.WXApiImplV10").contains("register app failed for wechat app signature check failed"));
    }

    @Test
    public void theHomePageRegistersForPushAndConnectsTheChat() throws Exception {
        Backend.logIn();
        HomePageActivity home = Screens.start(HomePageActivity.class, null);
        Backend.waitFor(() -> SharedPrefsUtils.getInstance("config").getString("chatData") != null);

        // J2: the (stand-in's empty) registration id goes to the server and is set as the alias.
        assertEquals(Page.json("DeviceToken", "", "Token", "sample-token", "ClassId", "class-1"),
                Page.sent("Device/UpdateDeviceToken"));
        assertTrue(asked("JPushStandIn").toString(), asked("JPushStandIn").contains("setAliasAndTags  null: JPush is not available on this machine"));

        // N7: the chat token is kept and the IM connects with it.
        assertTrue(SharedPrefsUtils.getInstance("config").getString("chatData").contains("chat-token-teacher-1"));
        assertTrue(asked("RongIMStandIn").contains("connect: RongCloud IM is not available on this machine"));

        // The user-info provider the IM asks about a chat member fetches the member and fills the IM's caches.
        Field provider = RongIM.class.getDeclaredField("userInfoProvider");
        provider.setAccessible(true);
        assertNull(((RongIM.UserInfoProvider) provider.get(null)).getUserInfo("parent-1"));
        Backend.waitFor(() -> asked("RongIMStandIn").contains("refreshDiscussionCache parent-1"));
        assertEquals(Page.json("Token", "sample-token", "TargetMemberId", "parent-1", "ClassId", "class-1"),
                Page.sent("Chat/MemberInfo"));
        assertTrue(asked("RongIMStandIn").containsAll(Arrays.asList(
                "refreshUserInfoCache parent-1", "refreshGroupInfoCache parent-1")));

        // Group chats open from the class tab's menu: the class group and the students' group.
        Screens.tap(home.findViewById(R.id.rbClass));
        RecyclerView menu = home.findViewById(R.id.rvHomeClass);
        Backend.waitFor(() -> menu.getAdapter().getItemCount() > 1);
        menu.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY));
        menu.layout(0, 0, 1080, 1920);
        Screens.tap(menu.findViewHolderForAdapterPosition(0).itemView);
        Screens.tap(menu.findViewHolderForAdapterPosition(1).itemView);
        assertTrue(asked("RongIMStandIn").toString(), asked("RongIMStandIn").containsAll(Arrays.asList(
                "startGroupChat group-class-1 (三年级一班): RongCloud IM is not available on this machine",
                "startGroupChat group-class-1-students (三年级一班): RongCloud IM is not available on this machine")));
    }

    @Test
    public void aRecordingIsPutIntoTheStoreUnderTheKeyTheServerIsTold() throws Exception {
        Backend.logIn();
        File recording = new File(AudioPathConfig.RECORD_DIR, "article-2.wav");
        recording.getParentFile().mkdirs();
        byte[] sound = new byte[150 * 1024];
        for (int i = 0; i < sound.length; i++) {
            sound[i] = (byte) (i * 7);
        }
        Files.write(recording.toPath(), sound);
        ReadTextActivity text = Screens.start(ReadTextActivity.class, new Intent().putExtra("articleId", "article-2"));
        Screens.tap(text.findViewById(R.id.tvRight));
        Screens.tap(((AlertDialog) ShadowDialog.getLatestDialog()).getButton(AlertDialog.BUTTON_NEGATIVE)); // 再次提交
        Backend.waitFor(() -> Backend.requests().toString().contains("SchoolBook/AddVoiceNew"));

        String key = Page.sent("SchoolBook/AddVoiceNew").get("ObjectKey").getAsString();
        assertEquals("goodreading", Page.sent("SchoolBook/AddVoiceNew").get("BucketName").getAsString());
        File stored = new File(new File(text.getFilesDir(), "oss/goodreading"), key);
        assertArrayEquals(sound, Files.readAllBytes(stored.toPath()));
        Backend.waitFor(() -> !recording.exists());
    }

    @Test
    public void aDownloadTheServerHasNotIsShownAsFailed() throws Exception {
        Backend.logIn();
        Backend.answer("StudentVoice/ListBackgroundMusic", "{\"Code\":0,\"Message\":\"\",\"Data\":{\"BackgroundMusics\":["
                + "{\"BackgroundMusicId\":\"bgm-gone\",\"Name\":\"已下架的曲子\",\"Author\":\"佚名\",\"FileSize\":2048,"
                + "\"FileUrl\":\"" + System.getProperty("api.base.url") + "music/bgm-gone.mp3\",\"Time\":\"01:00\"}]}}");
        BackgroundMusicActivity screen = Screens.start(BackgroundMusicActivity.class, new Intent());
        Fragment page = screen.getSupportFragmentManager().getFragments().get(0);
        RecyclerView list = page.getView().findViewById(R.id.rvBackgroundMusic);
        list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY));
        list.layout(0, 0, 1080, 1920);
        TextView download = list.findViewHolderForAdapterPosition(0).itemView.findViewById(R.id.tvDownload);
        Screens.tap(download);
        Backend.waitFor(() -> "下载错误".equals(download.getText().toString()));
        assertFalse(new File(screen.getFilesDir(), "bgm-gone.mp3").exists());
    }
}

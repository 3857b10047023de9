/*
 * Checks two parts of the app that work outside its screens. The first is the receiver that
 * registers the app with WeChat when WeChat broadcasts a refresh. The second is file transfer,
 * where a saved recording is uploaded to the object store and a background music download fails.
 * The registration is checked through Robolectric's log, the upload by reading the stored file
 * back and comparing bytes, and the download by the label its list row shows.
 */
package com.talvolor.goodreadingteacher.shop;

import android.content.BroadcastReceiver;
import android.content.Intent;
import android.support.v4.app.Fragment;
import android.support.v7.app.AlertDialog;
import android.support.v7.widget.RecyclerView;
import android.widget.TextView;

import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.talvolor.goodreadingteacher.Backend;
import com.talvolor.goodreadingteacher.R;
import com.talvolor.goodreadingteacher.Screens;
import com.talvolor.goodreadingteacher.activity.studyhome.BackgroundMusicActivity;
import com.talvolor.goodreadingteacher.activity.studyhome.ReadTextActivity;
import com.talvolor.goodreadingteacher.utils.audio.AudioPathConfig;
import com.talvolor.goodreadingteacher.wxapi.AppRegister;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLog;

import java.io.File;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.List;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/**
 * The services outside the screens: the WeChat registration receiver (N4), and file transfer (N8: the OSS upload and
 * the download manager).
 */
@RunWith(RobolectricTestRunner.class)
public class OutsideServicesTest {
    @Rule
    public final Backend backend = new Backend();

    /**
     * Messages logged under one tag, in order; clearing the log first limits them to what the test
     * caused.
     */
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
        // Exactly one receiver, declared by the app, listens for WeChat's refresh action.
        assertEquals(1, receivers.size());
        assertTrue(receivers.get(0) instanceof AppRegister);

        ShadowLog.clear();
        RuntimeEnvironment.getApplication().sendBroadcast(refresh); // as WeChat does
        // Runs the queued work so the receiver's call into the SDK has logged before the check.
        Screens.settle();
        // The SDK is asked to register; with no WeChat installed it refuses.
        assertTrue(asked("MicroMsg.SDK.WXApiImplV10").contains("register app failed for wechat app signature check failed"));
    }

    @Test
    public void aRecordingIsPutIntoTheStoreUnderTheKeyTheServerIsTold() throws Exception {
        Backend.logIn();
        // The file is named after the article id given to the screen below, in the directory the
        // app records into.
        File recording = new File(AudioPathConfig.RECORD_DIR, "article-2.wav");
        recording.getParentFile().mkdirs();
        // 150 KiB of a repeating pattern, i times 7 cut to a byte, so a copy with bytes lost or
        // shifted would not compare equal.
        byte[] sound = new byte[150 * 1024];
        for (int i = 0; i < sound.length; i++) {
            sound[i] = (byte) (i * 7);
        }
        Files.write(recording.toPath(), sound);
        ReadTextActivity text = Screens.start(ReadTextActivity.class, new Intent().putExtra("articleId", "article-2"));
        Screens.tap(text.findViewById(R.id.tvRight));
        Screens.tap(Screens.dialogButton(AlertDialog.BUTTON_NEGATIVE)); // 再次提交
        // The server is told about the voice only after the upload, so waiting for that request
        // also waits for the upload.
        Backend.waitFor(() -> !Backend.sent("SchoolBook/AddVoiceNew").isEmpty());

        JsonObject sent = new JsonParser().parse(Backend.last("SchoolBook/AddVoiceNew")).getAsJsonObject();
        String key = sent.get("ObjectKey").getAsString();
        assertEquals("goodreading", sent.get("BucketName").getAsString());
        // The store keeps objects as files under the app's files directory, by bucket and then
        // key, so the object the server is told of can be read back whole.
        File stored = new File(new File(text.getFilesDir(), "oss/goodreading"), key);
        assertArrayEquals(sound, Files.readAllBytes(stored.toPath()));
        // The local recording is deleted once submitted, after the request, hence a second wait.
        Backend.waitFor(() -> !recording.exists());
    }

    @Test
    public void aDownloadTheServerHasNotIsShownAsFailed() throws Exception {
        Backend.logIn();
        // One piece of music whose file address is on the Backend; as the test's name says, the
        // server has no such file.
        Backend.answer("StudentVoice/ListBackgroundMusic", "{\"Code\":0,\"Message\":\"\",\"Data\":{\"BackgroundMusics\":["
                + "{\"BackgroundMusicId\":\"bgm-gone\",\"Name\":\"已下架的曲子\",\"Author\":\"佚名\",\"FileSize\":2048,"
                + "\"FileUrl\":\"" + System.getProperty("api.base.url") + "music/bgm-gone.mp3\",\"Time\":\"01:00\"}]}}");
        BackgroundMusicActivity screen = Screens.start(BackgroundMusicActivity.class, new Intent());
        Fragment page = screen.getSupportFragmentManager().getFragments().get(0);
        RecyclerView list = page.getView().findViewById(R.id.rvBackgroundMusic);
        TextView download = Screens.row(list, 0).findViewById(R.id.tvDownload);
        Screens.tap(download);
        // A failed download turns the row's button text into 下载错误 and leaves no file behind under
        // that name.
        Backend.waitFor(() -> "下载错误".equals(download.getText().toString()));
        assertFalse(new File(screen.getFilesDir(), "bgm-gone.mp3").exists());
    }
}

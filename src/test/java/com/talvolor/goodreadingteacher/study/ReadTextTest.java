/*
 * Tests for the textbook article list and for reading a text. The reading part covers the header
 * counts, the reminder to students who have not read, playing and deleting lead readings, and
 * recording and uploading a new one. recordAndUpload is shared by two tests. It feeds fake
 * microphone data through ShadowAudioRecord, then records, stops, confirms, and waits until the
 * upload request has been seen. The two upload tests differ only in how the server answers
 * AddVoiceNew: on success the local wav file is removed, and on failure it is kept.
 */
package com.talvolor.goodreadingteacher.study;

import android.Manifest;
import android.app.Dialog;
import android.content.Intent;
import android.support.v4.view.ViewPager;
import android.support.v7.app.AlertDialog;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import com.talvolor.goodreadingteacher.Backend;
import com.talvolor.goodreadingteacher.R;
import com.talvolor.goodreadingteacher.Screens;
import com.talvolor.goodreadingteacher.activity.studyhome.BackgroundMusicActivity;
import com.talvolor.goodreadingteacher.activity.studyhome.ReadTextActivity;
import com.talvolor.goodreadingteacher.activity.studyhome.TextListActivity;
import com.talvolor.goodreadingteacher.utils.audio.AudioPathConfig;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowAudioRecord;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.util.Arrays;
import java.util.List;

import static com.talvolor.goodreadingteacher.Backend.last;
import static com.talvolor.goodreadingteacher.Backend.posts;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** H3 the textbook article list, H4 reading a text: lead readings, reminders, recording and uploading. */
@RunWith(RobolectricTestRunner.class)
public class ReadTextTest {
    @Rule
    public final Backend backend = new Backend();

    @Test
    public void articleListOpensOnTheCurrentGradesBook() throws Exception {
        Backend.logIn();
        TextListActivity screen = Screens.start(TextListActivity.class, null);
        ViewPager books = screen.findViewById(R.id.vpBookList);
        // The pager opens on page 2, the book whose articles are then requested as schoolbook-3.
        assertEquals(2, books.getCurrentItem());
        assertTrue(last("SchoolBook/ListArticles").contains("\"SchoolBookId\":\"schoolbook-3\""));
        RecyclerView list = screen.findViewById(R.id.rvTextList);
        List<String> texts = Screens.rowTexts(list);
        // Each row shows an ordinal number, a title and a read count.
        assertTrue(texts.toString(), texts.containsAll(Arrays.asList("01", "秋天的雨", "已读：2", "03", "去年的树")));

        // Turning to page 0 reloads the list for schoolbook-1, and its first row then opens
        // article-1.
        books.setCurrentItem(0);
        Screens.settle();
        assertTrue(last("SchoolBook/ListArticles").contains("\"SchoolBookId\":\"schoolbook-1\""));

        Screens.tapRow(list, 0);
        ReadTextActivity text = Screens.next(screen);
        assertTrue(last("SchoolBook/LoadArticle").contains("\"ArticleId\":\"article-1\""));
        assertTrue(Screens.texts(text).contains("语文三年级上册"));
    }

    @Test
    public void readsATextRemindsAndManagesTheLeadReadings() throws Exception {
        Backend.logIn();
        ReadTextActivity screen = Screens.start(ReadTextActivity.class,
                new Intent().putExtra("articleId", "article-1"));
        RecyclerView list = screen.findViewById(R.id.rvVoice);
        // Row 0 is the header, holding the counts and the nested list of lead readings.
        View header = Screens.row(list, 0);
        List<String> texts = Screens.texts(header);
        assertTrue(texts.toString(), texts.containsAll(Arrays.asList("老师领读 (2)", "未读学生 (2)", "已读学生 (2)")));
        assertTrue(Screens.rowTexts(list).contains("张小红"));

        Screens.tap(screen.findViewById(R.id.ivSendMessage));
        assertTrue(last("SchoolBook/SendMessageToUnVoiceStudent").contains("\"SchoolArticleId\":\"article-1\""));
        assertEquals("已给未读此课文的学生发送消息提醒！", ShadowToast.getTextOfLatestToast());

        RecyclerView leads = header.findViewById(R.id.rvTeacherVoices);
        Screens.tap(Screens.row(leads, 0), R.id.ivPlay);
        Intent played = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedService();
        assertEquals(System.getProperty("api.base.url") + "voices/teacher-voice-1.mp3", played.getStringExtra("voiceUrl"));
        // The extra is read with a default of true, so the false result shows that the screen set
        // it explicitly.
        assertFalse(played.getBooleanExtra("isDefault", true));

        // Row 1 belongs to another teacher, so the request count taken here shows that the refused
        // delete sends nothing.
        int sent = posts().size();
        Screens.tap(Screens.row(leads, 1), R.id.btnDelete);
        assertEquals("只能删除自己的录音!", ShadowToast.getTextOfLatestToast());
        assertEquals(sent, posts().size());
        // Deleting one's own recording sends RemoveVoice, and the lead count in the header drops
        // from 2 to 1.
        Screens.tap(Screens.row(leads, 0), R.id.btnDelete);
        assertTrue(last("SchoolBook/RemoveVoice").contains("\"TeacherVoiceId\":\"teacher-voice-1\""));
        assertEquals("删除成功！", ShadowToast.getTextOfLatestToast());
        assertTrue(Screens.texts(header).contains("老师领读 (1)"));
    }

    @Test
    public void recordsALeadReadingAndUploadsIt() throws Exception {
        recordAndUpload();
        String upload = last("SchoolBook/AddVoiceNew");
        assertTrue(upload, upload.contains("\"SchoolBookArticleId\":\"article-1\"")
                && upload.contains("\"BucketName\":\"goodreading\"") && upload.contains("\"TeacherVoiceId\":\"teacher-voice-1\""));
        // After a successful upload the local recording is deleted, so the test waits for
        // article-1.wav to disappear.
        Backend.waitFor(() -> !new File(AudioPathConfig.RECORD_DIR, "article-1.wav").exists());
    }

    @Test
    public void aFailedNoticeOfTheUploadClosesTheProgress() throws Exception {
        // The stubbed answer for AddVoiceNew returns Code 500 with a message, which the screen is
        // expected to show as a toast while it closes its progress dialog.
        Backend.answer("SchoolBook/AddVoiceNew", "{\"Code\":500,\"Message\":\"服务器忙，请稍后再试\",\"Data\":null}");
        recordAndUpload();
        // Right after the upload request has been seen, the latest dialog is the upload progress
        // dialog.
        Dialog progress = ShadowDialog.getLatestDialog();
        Backend.waitFor(() -> "服务器忙，请稍后再试".equals(ShadowToast.getTextOfLatestToast()));
        assertFalse(progress.isShowing());
        // the recording stays for another try
        assertTrue(new File(AudioPathConfig.RECORD_DIR, "article-1.wav").delete());
    }

    /** Records a short lead reading on the first article and confirms its upload. */
    private static void recordAndUpload() throws Exception {
        Backend.logIn();
        // Granting these permissions lets recording start without a permission prompt.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.RECORD_AUDIO,
                Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE);
        // Each read reports the full requested size after a 5 ms pause and leaves audioData
        // untouched, so the recording thread gets data at a limited rate.
        ShadowAudioRecord.setSource(new ShadowAudioRecord.AudioRecordSource() {
            @Override
            public int readInByteArray(byte[] audioData, int offsetInBytes, int sizeInBytes, boolean isBlocking) {
                pause();
                return sizeInBytes;
            }
        });
        ReadTextActivity screen = Screens.start(ReadTextActivity.class,
                new Intent().putExtra("articleId", "article-1"));
        Screens.tap(screen.findViewById(R.id.tvRight));
        Dialog recorder = ShadowDialog.getLatestDialog();

        // The picker is opened only to check its target; no result is returned, so the recording
        // is made without background music.
        Screens.tap(recorder.findViewById(R.id.tvBackgroundMusic));
        Intent picker = shadowOf(screen).getNextStartedActivityForResult().intent;
        assertEquals(BackgroundMusicActivity.class.getName(), picker.getComponent().getClassName());

        Screens.tap(recorder.findViewById(R.id.tvStartOrPause));
        assertEquals("暂停录音", ((android.widget.TextView) recorder.findViewById(R.id.tvStartOrPause)).getText().toString());
        // The 100 ms wait lets the recording thread read several buffers before recording is
        // paused.
        Thread.sleep(100);
        Screens.tap(recorder.findViewById(R.id.tvStartOrPause));
        // Stopping asks for confirmation, and its positive button starts the upload.
        Screens.tap(recorder.findViewById(R.id.tvStop));
        Screens.tap(Screens.dialogButton(AlertDialog.BUTTON_POSITIVE));
        Backend.waitFor(() -> Backend.requests().toString().contains("SchoolBook/AddVoiceNew"));
    }

    /**
     * Sleeps 5 ms and, if interrupted, restores the thread's interrupt flag so the recording
     * thread can still see it.
     */
    private static void pause() {
        try {
            Thread.sleep(5);
        } catch (InterruptedException e) {
            Thread.currentThread().interrupt();
        }
    }
}

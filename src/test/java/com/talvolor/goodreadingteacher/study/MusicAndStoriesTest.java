/*
 * Covers three areas: the background-music picker reached from a text's record dialog, the story
 * and news list with play and award, and the audio player together with MusicPlayService. Before
 * each test, reflection empties the download store so that no song starts out marked as
 * downloaded. Media info is registered with ShadowMediaPlayer for each URL or path before it is
 * played, so the shadow player can prepare that source. The player test builds the service itself
 * and relays the start intents the activity sends, because Robolectric only records those intents.
 */
package com.talvolor.goodreadingteacher.study;

import android.app.Activity;
import android.app.Dialog;
import android.content.ComponentName;
import android.content.Intent;
import android.os.Looper;
import android.support.design.widget.TabLayout;
import android.support.v4.app.Fragment;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import com.talvolor.goodreadingteacher.Backend;
import com.talvolor.goodreadingteacher.R;
import com.talvolor.goodreadingteacher.Screens;
import com.talvolor.goodreadingteacher.activity.studyhome.BackgroundMusicActivity;
import com.talvolor.goodreadingteacher.activity.studyhome.MusicPlayActivity;
import com.talvolor.goodreadingteacher.activity.studyhome.ReadTextActivity;
import com.talvolor.goodreadingteacher.activity.studyhome.StoryAndNewsActivity;
import com.talvolor.goodreadingteacher.service.MusicPlayService;

import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ServiceController;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowMediaPlayer;
import org.robolectric.shadows.ShadowToast;
import org.robolectric.shadows.util.DataSource;

import java.io.File;
import java.lang.reflect.Field;
import java.time.Duration;
import java.util.Arrays;
import java.util.List;
import java.util.Map;

import static com.talvolor.goodreadingteacher.Backend.last;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** H5 background music (preview, download, use), H6 stories and news, H7 the audio player and its service. */
@RunWith(RobolectricTestRunner.class)
public class MusicAndStoriesTest {
    @Rule
    public final Backend backend = new Backend();

    @Before
    public void forgetDownloads() throws Exception {
        // the download store keeps its records for the life of the process
        Field records = com.wzgiceman.rxretrofitlibrary.retrofit_rx.utils.DbDownUtil.class.getDeclaredField("records");
        // getDeclaredField reaches the field whatever its access, and setAccessible is needed
        // before it can be read from the singleton.
        records.setAccessible(true);
        ((Map<?, ?>) records.get(com.wzgiceman.rxretrofitlibrary.retrofit_rx.utils.DbDownUtil.getInstance())).clear();
    }

    @Test
    public void picksBackgroundMusicOnceDownloaded() throws Exception {
        Backend.logIn();
        // The URLs built here must match the ones the screen requests exactly, or addMediaInfo
        // registers a source that is never used.
        String base = System.getProperty("api.base.url");
        for (int i = 1; i <= 3; i++) {
            // MediaInfo(192000, 0) gives each song a duration of 192000 ms, which is 3:12, and a
            // preparation delay of 0.
            ShadowMediaPlayer.addMediaInfo(DataSource.toDataSource(base + "music/bgm-" + i + ".mp3"),
                    new ShadowMediaPlayer.MediaInfo(192000, 0));
        }
        ReadTextActivity text = Screens.start(ReadTextActivity.class, new Intent().putExtra("articleId", "article-1"));
        // The picker is reached the way a user reaches it: through the record button, the dialog,
        // and its background-music button.
        Screens.tap(text.findViewById(R.id.tvRight));
        Dialog recorder = ShadowDialog.getLatestDialog();
        Screens.tap(recorder.findViewById(R.id.tvBackgroundMusic));
        Intent pick = shadowOf(text).getNextStartedActivityForResult().intent;
        // The picker intent that was started for a result is launched here by hand, and `pick` is
        // kept so the result can be delivered to the reading screen later.
        BackgroundMusicActivity screen = Screens.start(BackgroundMusicActivity.class, pick);

        TabLayout tabs = screen.findViewById(R.id.tabBgmCatalog);
        assertEquals(3, tabs.getTabCount());
        assertEquals("抒情", tabs.getTabAt(0).getText().toString());
        Fragment page = screen.getSupportFragmentManager().getFragments().get(0);
        RecyclerView list = page.getView().findViewById(R.id.rvBackgroundMusic);
        // The request for the first tab's songs carries CatalogId 1.
        assertTrue(Backend.requests().toString(), Backend.requests().toString().contains("\"CatalogId\":1"));
        assertTrue(Screens.rowTexts(list).containsAll(Arrays.asList("秋日私语", "春江花月夜", "小星星")));

        // Tapping the row starts a preview, and after that the use icon is expected to be visible.
        Screens.tapRow(list, 0);
        View use = Screens.row(list, 0).findViewById(R.id.ivUse);
        assertEquals(View.VISIBLE, use.getVisibility());
        // Using a song before it has been downloaded only shows a toast and leaves the picker
        // open.
        Screens.tap(use);
        assertEquals("背景音乐还未下载完成，为保持音乐播放流畅请先下载再录音!", ShadowToast.getTextOfLatestToast());
        assertTrue(!screen.isFinishing());

        // The download writes bgm-1.mp3 into the app's files directory, and waitFor polls until
        // the row's label reads 已下载.
        Screens.tap(Screens.row(list, 0), R.id.tvDownload);
        File saved = new File(screen.getFilesDir(), "bgm-1.mp3");
        Backend.waitFor(() -> "已下载".equals(((TextView) Screens.row(list, 0).findViewById(R.id.tvDownload)).getText().toString()));
        // Matching the length of the stub server's file shows the download was copied in full.
        assertEquals(new File("stubs/server/data/music/bgm-1.mp3").length(), saved.length());
        // Once downloaded, the local path is a new source, so it is registered with the shadow
        // player as well.
        ShadowMediaPlayer.addMediaInfo(DataSource.toDataSource(saved.getAbsolutePath()), new ShadowMediaPlayer.MediaInfo(192000, 0));
        // With the file present, use closes the picker with RESULT_OK.
        Screens.tap(Screens.row(list, 0), R.id.ivUse);
        assertTrue(screen.isFinishing());
        assertEquals(Activity.RESULT_OK, shadowOf(screen).getResultCode());

        // The picker's result intent is handed back to the reading screen through the same request
        // intent, and the record dialog is then expected to show the song name and the volume
        // controls.
        shadowOf(text).receiveResult(pick, Activity.RESULT_OK, shadowOf(screen).getResultIntent());
        Screens.settle();
        assertEquals("秋日私语-钢琴曲", ((TextView) recorder.findViewById(R.id.tvMusicName)).getText().toString());
        assertEquals(View.VISIBLE, recorder.findViewById(R.id.llVolumeControl).getVisibility());
    }

    @Test
    public void storiesAndNewsArePlayedAndAwarded() throws Exception {
        Backend.logIn();
        // Type 1 opens the stories and type 2 opens the news on this same activity.
        StoryAndNewsActivity stories = Screens.start(StoryAndNewsActivity.class, new Intent().putExtra("type", 1));
        RecyclerView list = stories.findViewById(R.id.rvStory);
        assertTrue(Screens.texts(stories).contains("故事"));
        // rows: header banner, 2024-03-12, 小马过河, 龟兔赛跑, 2024-03-11, 狐狸和乌鸦
        List<String> texts = Screens.rowTexts(list, 1, 6);
        assertTrue(texts.toString(), texts.containsAll(Arrays.asList("2024-03-12", "小马过河", "龟兔赛跑", "2024-03-11", "狐狸和乌鸦")));
        // Row 3 is 龟兔赛跑, the second story of the first day, and its play icon starts the service
        // with that story's voiceUrl.
        Screens.tap(Screens.row(list, 3), R.id.ivPlay);
        Intent played = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedService();
        assertEquals(System.getProperty("api.base.url") + "voices/story-voice-2.mp3", played.getStringExtra("voiceUrl"));
        // For stories the award dialog hides the comment field, and confirming sends 5 moons
        // without the test choosing a count.
        Screens.tap(Screens.row(list, 3), R.id.tvLikeNum);
        Dialog award = ShadowDialog.getLatestDialog();
        assertEquals(View.GONE, award.findViewById(R.id.etContent).getVisibility());
        Screens.tap(award.findViewById(R.id.ivAffirm));
        String like = last("SchoolBook/LikeVoice");
        assertTrue(like, like.contains("\"StudentVoiceId\":\"story-voice-2\"") && like.contains("\"MoonNum\":5"));
        // The like count shown in the row becomes 2 after the award.
        assertEquals("2", ((TextView) Screens.row(list, 3).findViewById(R.id.tvLikeNum)).getText().toString());

        StoryAndNewsActivity news = Screens.start(StoryAndNewsActivity.class, new Intent().putExtra("type", 2));
        assertTrue(Screens.texts(news).contains("新闻资讯"));
        // The news list is asked for page 1 as soon as it starts.
        assertTrue(last("News/Index").contains("\"PageIndex\":1"));
        assertTrue(Screens.rowTexts((RecyclerView) news.findViewById(R.id.rvStory), 1, 3).contains("校园运动会开幕"));
    }

    @Test
    public void playerPlaysPausesAndResumesThroughTheService() throws Exception {
        Backend.logIn();
        // The 92000 ms duration set here matches the minutes extra of 01:32 and the duration text
        // expected later.
        String url = System.getProperty("api.base.url") + "voices/voice-1.mp3";
        ShadowMediaPlayer.addMediaInfo(DataSource.toDataSource(url), new ShadowMediaPlayer.MediaInfo(92000, 0));
        ServiceController<MusicPlayService> service = Robolectric.buildService(MusicPlayService.class).create();
        // bindService is made to return the binder of the service built above, so the activity and
        // the test share one service instance.
        shadowOf(RuntimeEnvironment.getApplication()).setComponentNameAndServiceForBindService(
                new ComponentName(RuntimeEnvironment.getApplication(), MusicPlayService.class),
                service.get().onBind(null));
        Intent intent = new Intent().putExtra("voiceId", "voice-1").putExtra("voiceUrl", url).putExtra("title", "秋天的雨")
                .putExtra("icon", "").putExtra("isDefault", false).putExtra("minutes", "01:32").putExtra("name", "王小明");
        MusicPlayActivity player = Screens.start(MusicPlayActivity.class, intent);
        // The activity starts the service itself, and the test relays that intent with
        // startCommand(flags 0, startId 1), because Robolectric only records started services.
        Intent started = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedService();
        assertEquals(url, started.getStringExtra("voiceUrl"));
        service.withIntent(started).startCommand(0, 1);
        Screens.settle();
        assertTrue(Screens.texts(player).contains("秋天的雨"));
        assertEquals(View.VISIBLE, player.findViewById(R.id.ivShare).getVisibility());
        // onBind is called again only to get the binder and read its status.
        MusicPlayService.PlayBinder binder = (MusicPlayService.PlayBinder) service.get().onBind(null);
        assertEquals(MusicPlayService.PlayStatus.STATUS_PLAYING, binder.getStatus());
        // Advancing the main looper by 600 ms runs the scheduled UI updates, after which the
        // duration text shows 01:32.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(600));
        assertEquals("01:32", ((TextView) player.findViewById(R.id.tvDuration)).getText().toString());

        // Each tap on the same button toggles between pause and play.
        Screens.tap(player.findViewById(R.id.ivStartOrPause));
        assertEquals(MusicPlayService.PlayStatus.STATUS_PAUSE, binder.getStatus());
        Screens.tap(player.findViewById(R.id.ivStartOrPause));
        assertEquals(MusicPlayService.PlayStatus.STATUS_PLAYING, binder.getStatus());
        // once the voice has ended, playing it again plays it from the start
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(92));
        assertEquals(MusicPlayService.PlayStatus.STATUS_COMPLETE, binder.getStatus());
        // The same start intent is sent again with startId 2.
        service.withIntent(started).startCommand(0, 2);
        Screens.settle();
        assertEquals(MusicPlayService.PlayStatus.STATUS_PLAYING, binder.getStatus());

        // With isDefault true the share button is hidden.
        MusicPlayActivity lesson = Screens.start(MusicPlayActivity.class, new Intent(intent).putExtra("isDefault", true));
        assertEquals(View.GONE, lesson.findViewById(R.id.ivShare).getVisibility());
    }
}

/*
 * Checks the home page's data tab under Robolectric. The tab shows reading figures, with rankings
 * switched by a tab layout, and a reading-aloud panel. Both tests reach the tab through dataTab,
 * find the shown fragment through Screens.fragment, and read its texts and rows. Backend.last
 * gives the latest recorded body for a request path, so each check is made right after the action
 * that sent it.
 */
package com.talvolor.goodreadingteacher.diary;

import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import com.talvolor.goodreadingteacher.Backend;
import com.talvolor.goodreadingteacher.R;
import com.talvolor.goodreadingteacher.Screens;
import com.talvolor.goodreadingteacher.activity.HomePageActivity;
import com.talvolor.goodreadingteacher.activity.home.TodayStatisticsActivity;
import com.talvolor.goodreadingteacher.fragment.HomeReadDataFragment;
import com.talvolor.goodreadingteacher.fragment.HomeReadFragment;
import com.talvolor.goodreadingteacher.fragment.HomeVoiceDataFragment;
import com.talvolor.goodreadingteacher.service.MusicPlayService;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.List;
import java.util.Locale;

import static com.talvolor.goodreadingteacher.Backend.last;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** The data tab of the home page: reading statistics and rankings, and reading aloud. */
@RunWith(RobolectricTestRunner.class)
public class DataTabTest {
    /**
     * JUnit builds a new rule for each test method.
     */
    @Rule
    public final Backend backend = new Backend();

    /**
     * Opens the home screen and taps the rbRead button; both tests start here.
     */
    private static HomePageActivity dataTab() throws Exception {
        HomePageActivity home = Screens.home();
        Screens.tap(home.findViewById(R.id.rbRead));
        return home;
    }

    /**
     * Checks the reading summary, the week ranking for two metrics, and the daily statistics link.
     */
    @Test
    public void readingShowsTheSummaryAndTheRankingsByMetric() throws Exception {
        HomePageActivity home = dataTab();
        View data = Screens.fragment(home, HomeReadDataFragment.class).getView();
        // The first load asks for Type 1; the summary shows participants and average minutes, and
        // the week block is visible with its rows.
        assertTrue(last("BookReading/Index").contains("\"Type\":1"));
        assertEquals("3", Screens.textOf(data, R.id.tvParticipateReading));
        assertEquals("32", Screens.textOf(data, R.id.tvTodayAverageReadTime));
        assertEquals(View.VISIBLE, data.findViewById(R.id.llWeekReadData).getVisibility());
        List<String> week = Screens.rowTexts((RecyclerView) data.findViewById(R.id.rvWeekReadData));
        assertTrue(week.toString(), week.contains("张小红") && week.contains("陈思"));
        // the axis runs from the top minutes rounded up to the next multiple of 5
        assertTrue(Screens.rowTexts((RecyclerView) data.findViewById(R.id.rvWeekReadUnit)).contains("155"));

        // Switching to tab 1 sends LoadIndexByType with Type 2, retitles the ranking, and rebuilds
        // the axis, which then includes 15.
        Screens.tab(data.findViewById(R.id.tabLayout), 1);
        assertTrue(last("BookReading/LoadIndexByType").contains("\"Type\":2"));
        assertEquals("本周阅读排行(太阳)", Screens.textOf(data, R.id.tvWeekReadData));
        assertTrue(Screens.rowTexts((RecyclerView) data.findViewById(R.id.rvWeekReadUnit)).contains("15"));

        View tab = Screens.fragment(home, HomeReadFragment.class).getView();
        // tvRight on the reading fragment starts TodayStatisticsActivity, passing today's date
        // formatted as yyyy-MM-dd in the default locale.
        Screens.tap(tab.findViewById(R.id.tvRight));
        Intent daily = shadowOf(home).getNextStartedActivity();
        assertEquals(TodayStatisticsActivity.class.getName(), daily.getComponent().getClassName());
        assertEquals(new SimpleDateFormat("yyyy-MM-dd", Locale.getDefault()).format(new Date()),
                daily.getStringExtra("chooseTime"));
    }

    /**
     * Checks the reading-aloud panel, then playing and liking its first voice.
     */
    @Test
    public void readingAloudShowsTheWeekAndPlaysAndLikesAVoice() throws Exception {
        HomePageActivity home = dataTab();
        // llVoice swaps in the voice fragment, which loads its figures with the class id.
        Screens.tap(Screens.fragment(home, HomeReadFragment.class).getView().findViewById(R.id.llVoice));
        View voice = Screens.fragment(home, HomeVoiceDataFragment.class).getView();
        assertTrue(last("Teacher/VoiceStatisticsIndex").contains("\"ClassId\":\"class-1\""));
        assertEquals("5", Screens.textOf(voice, R.id.tvTodayVoiceNum));
        assertEquals("326", Screens.textOf(voice, R.id.tvTotalVoicePlayNum));
        assertEquals(View.VISIBLE, voice.findViewById(R.id.llWeekVoice).getVisibility());
        RecyclerView voices = voice.findViewById(R.id.rvVoice);
        assertTrue(Screens.rowTexts(voices).toString(), Screens.rowTexts(voices).contains("花的学校"));

        // The play button on row 0 starts MusicPlayService with the voice id and a URL made of the
        // api.base.url system property followed by voices/voice-2.mp3.
        Screens.tap(Screens.row(voices, 0), R.id.ivPlay);
        Intent play = shadowOf(home).getNextStartedService();
        assertEquals(MusicPlayService.class.getName(), play.getComponent().getClassName());
        assertEquals("voice-2", play.getStringExtra("voiceId"));
        assertEquals(System.getProperty("api.base.url") + "voices/voice-2.mp3", play.getStringExtra("voiceUrl"));

        // Liking from this panel goes through the same confirm dialog as on a student's page and
        // sends 5 moons for voice-2.
        Screens.tap(Screens.row(voices, 0), R.id.tvLikeNum);
        Screens.tap(Screens.dialog().findViewById(R.id.ivAffirm));
        String sent = last("SchoolBook/LikeVoice");
        assertTrue(sent, sent.contains("\"StudentVoiceId\":\"voice-2\"") && sent.contains("\"MoonNum\":5"));
    }
}

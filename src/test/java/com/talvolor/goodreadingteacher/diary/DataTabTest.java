package com.talvolor.goodreadingteacher.diary;

import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import com.talvolor.goodreadingteacher.Backend;
import com.talvolor.goodreadingteacher.R;
import com.talvolor.goodreadingteacher.Screens;
import com.talvolor.goodreadingteacher.activity.HomePageActivity;
import com.talvolor.goodreadingteacher.activity.home.AdWebActivity;
import com.talvolor.goodreadingteacher.activity.home.TodayStatisticsActivity;
import com.talvolor.goodreadingteacher.entity.TeacherInformationEntity;
import com.talvolor.goodreadingteacher.fragment.HomeReadDataFragment;
import com.talvolor.goodreadingteacher.fragment.HomeReadFragment;
import com.talvolor.goodreadingteacher.fragment.HomeVoiceDataFragment;
import com.talvolor.goodreadingteacher.service.MusicPlayService;

import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.List;
import java.util.Locale;

import static com.talvolor.goodreadingteacher.diary.Start.last;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** The data tab of the home page: reading statistics and rankings, and reading aloud. */
@RunWith(RobolectricTestRunner.class)
public class DataTabTest {
    @Rule
    public final Backend backend = new Backend();

    @Before
    public void logIn() throws Exception {
        Backend.logIn();
    }

    private static String text(View root, int id) {
        return ((TextView) root.findViewById(id)).getText().toString();
    }

    private static HomePageActivity dataTab() {
        HomePageActivity home = Start.home();
        Screens.tap(home.findViewById(R.id.rbRead));
        return home;
    }

    @Test
    public void readingShowsTheSummaryAndTheRankingsByMetric() throws Exception {
        HomePageActivity home = dataTab();
        View data = Start.fragment(home, HomeReadDataFragment.class).getView();
        assertTrue(last("BookReading/Index").contains("\"Type\":1"));
        assertEquals("3", text(data, R.id.tvParticipateReading));
        assertEquals("32", text(data, R.id.tvTodayAverageReadTime));
        assertEquals(View.VISIBLE, data.findViewById(R.id.llWeekReadData).getVisibility());
        List<String> week = Start.rowTexts((RecyclerView) data.findViewById(R.id.rvWeekReadData));
        assertTrue(week.toString(), week.contains("张小红") && week.contains("陈思"));
        // the axis runs from the top minutes rounded up to the next multiple of 5
        assertTrue(Start.rowTexts((RecyclerView) data.findViewById(R.id.rvWeekReadUnit)).contains("155"));

        Start.tab(data.findViewById(R.id.tabLayout), 1);
        assertTrue(last("BookReading/LoadIndexByType").contains("\"Type\":2"));
        assertEquals("本周阅读排行(太阳)", text(data, R.id.tvWeekReadData));
        assertTrue(Start.rowTexts((RecyclerView) data.findViewById(R.id.rvWeekReadUnit)).contains("15"));

        View tab = Start.fragment(home, HomeReadFragment.class).getView();
        Screens.tap(tab.findViewById(R.id.tvRight));
        Intent daily = shadowOf(home).getNextStartedActivity();
        assertEquals(TodayStatisticsActivity.class.getName(), daily.getComponent().getClassName());
        assertEquals(new SimpleDateFormat("yyyy-MM-dd", Locale.getDefault()).format(new Date()),
                daily.getStringExtra("chooseTime"));
        Screens.tap(data.findViewById(R.id.ivReportForms));
        Intent report = shadowOf(home).getNextStartedActivity();
        assertEquals(AdWebActivity.class.getName(), report.getComponent().getClassName());
        TeacherInformationEntity.ShareInfoBean info = (TeacherInformationEntity.ShareInfoBean) report.getSerializableExtra("shareInfo");
        assertTrue(info.getShareUrl(), info.getShareUrl().endsWith("?token=sample-token&classId=class-1"));
    }

    @Test
    public void readingAloudShowsTheWeekAndPlaysAndLikesAVoice() throws Exception {
        HomePageActivity home = dataTab();
        Screens.tap(Start.fragment(home, HomeReadFragment.class).getView().findViewById(R.id.llVoice));
        View voice = Start.fragment(home, HomeVoiceDataFragment.class).getView();
        assertTrue(last("Teacher/VoiceStatisticsIndex").contains("\"ClassId\":\"class-1\""));
        assertEquals("5", text(voice, R.id.tvTodayVoiceNum));
        assertEquals("326", text(voice, R.id.tvTotalVoicePlayNum));
        assertEquals(View.VISIBLE, voice.findViewById(R.id.llWeekVoice).getVisibility());
        RecyclerView voices = voice.findViewById(R.id.rvVoice);
        assertTrue(Start.rowTexts(voices).toString(), Start.rowTexts(voices).contains("花的学校"));

        Screens.tap(Start.row(voices, 0).findViewById(R.id.ivPlay));
        Intent play = shadowOf(home).getNextStartedService();
        assertEquals(MusicPlayService.class.getName(), play.getComponent().getClassName());
        assertEquals("voice-2", play.getStringExtra("voiceId"));
        assertEquals("voices/voice-2.mp3", play.getStringExtra("voiceUrl"));

        Screens.tap(Start.row(voices, 0).findViewById(R.id.tvLikeNum));
        Screens.tap(Start.dialog().findViewById(R.id.ivAffirm));
        String sent = last("SchoolBook/LikeVoice");
        assertTrue(sent, sent.contains("\"StudentVoiceId\":\"voice-2\"") && sent.contains("\"MoonNum\":5"));
    }
}

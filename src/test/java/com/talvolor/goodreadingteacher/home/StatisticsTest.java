/*
 * Tests the guess-you-like screen and the daily reading and voice statistics screen, including its
 * calendar. The guess-you-like test loads the notes tab once, switches to voices, and checks the
 * service intent that plays a voice. It then returns to notes without a second request. The
 * statistics tests open the screen from the home page, from a deep link for yesterday, and from a
 * chooseTime extra. They check each request's ChooseTime against dates built by day(), which books
 * open a detail screen, when the unread-students notice is sent, and that picking a calendar day
 * reloads both tabs.
 */
package com.talvolor.goodreadingteacher.home;

import android.app.Dialog;
import android.content.Intent;
import android.net.Uri;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.talvolor.goodreadingteacher.Backend;
import com.talvolor.goodreadingteacher.R;
import com.talvolor.goodreadingteacher.Screens;
import com.talvolor.goodreadingteacher.activity.HomePageActivity;
import com.talvolor.goodreadingteacher.activity.classhome.GuessYouLikeActivity;
import com.talvolor.goodreadingteacher.activity.home.BookDetailActivity;
import com.talvolor.goodreadingteacher.activity.home.TodayStatisticsActivity;
import com.talvolor.goodreadingteacher.fragment.GuessLikeReadVoiceFragment;
import com.talvolor.goodreadingteacher.fragment.HomePageFragment;
import com.talvolor.goodreadingteacher.service.MusicPlayService;
import com.talvolor.goodreadingteacher.utils.SharedPrefsUtils;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;
import java.util.List;
import java.util.Locale;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** B7 guess you like, and B8 the daily reading and voice statistics with the calendar. */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w400dp-h4000dp")
public class StatisticsTest {
    @Rule
    public final Backend backend = new Backend();

    /**
     * Returns the date back days before now as yyyy-MM-dd by subtracting back × 86,400,000 ms. The
     * long literal keeps the product from overflowing int. Across a daylight-saving change a fixed
     * 24-hour step can differ from one calendar day.
     */
    private static String day(int back) {
        return new SimpleDateFormat("yyyy-MM-dd", Locale.getDefault())
                .format(new Date(System.currentTimeMillis() - back * 86400000L));
    }

    private static HomePageActivity home() throws Exception {
        SharedPrefsUtils.getInstance("config").putBoolean2("isShowCode", true);
        return Screens.home();
    }

    /**
     * Finds a view inside the home fragment; the fragment must be attached under
     * HomePageFragment.TAG.
     */
    private static View homeView(HomePageActivity home, int id) {
        return home.getSupportFragmentManager().findFragmentByTag(HomePageFragment.TAG).getView().findViewById(id);
    }

    @Test
    public void guessYouLikeShowsNotesAndVoicesAndPlaysAVoice() throws Exception {
        HomePageActivity home = home();
        Backend.start();
        Screens.tap(homeView(home, R.id.tvGuessLikeMore));
        GuessYouLikeActivity like = Screens.next(home);

        assertEquals(1, Backend.sent("Teacher/ReadingNotesByYouLike").size());
        // The first notes page is requested with PageIndex 1, not 0.
        assertTrue(Backend.sent("Teacher/ReadingNotesByYouLike").get(0).contains("\"PageIndex\":1"));
        List<String> texts = Screens.texts(like);
        assertTrue(texts.toString(), texts.contains("巴学园的校长先生总是耐心地听小豆豆说话。") && texts.contains("陈思"));

        Screens.tap(like.findViewById(R.id.llVoice));
        assertEquals(1, Backend.sent("Teacher/VoiceByYouLike").size());
        texts = Screens.texts(like);
        // Switching to voices sends one VoiceByYouLike request and hides the note text.
        assertTrue(texts.toString(), texts.contains("大青树下的小学") && !texts.contains("巴学园的校长先生总是耐心地听小豆豆说话。"));
        RecyclerView voices = like.getSupportFragmentManager().findFragmentByTag(GuessLikeReadVoiceFragment.TAG)
                .getView().findViewById(R.id.rvReadVoice);
        // Tapping row 2's duration starts MusicPlayService for voice-3. The expected URL is the
        // api.base.url system property joined directly to the relative path, with no separator
        // added.
        Screens.tap(Screens.row(voices, 2), R.id.tvDuration);
        Intent play = shadowOf(like).getNextStartedService();
        assertEquals(MusicPlayService.class.getName(), play.getComponent().getClassName());
        assertEquals("voice-3", play.getStringExtra("voiceId"));
        assertEquals(System.getProperty("api.base.url") + "voices/voice-3.mp3", play.getStringExtra("voiceUrl"));
        assertEquals("刘洋", play.getStringExtra("name"));

        // back to the notes: the tab kept its list, nothing is loaded again
        Screens.tap(like.findViewById(R.id.llReadNotes));
        // The count staying at 1 shows that the notes tab kept its loaded list.
        assertEquals(1, Backend.sent("Teacher/ReadingNotesByYouLike").size());
        assertTrue(Screens.texts(like).contains("巴学园的校长先生总是耐心地听小豆豆说话。"));
    }

    @Test
    public void todayStatisticsFromTheHomePageShowsReadersBooksAndVoices() throws Exception {
        HomePageActivity home = home();
        Backend.start();
        android.support.v4.view.ViewPager readInfo = (android.support.v4.view.ViewPager) homeView(home, R.id.vpReadInfo);
        // The first child of the read-info pager holds the llDayOne view that opens today's
        // statistics.
        Screens.tap(readInfo.getChildAt(0).findViewById(R.id.llDayOne));
        TodayStatisticsActivity statistics = Screens.next(home);

        assertEquals("今日阅读数据", ((TextView) statistics.findViewById(R.id.tvTitle)).getText().toString());
        // Both the reading and the voice requests carry today's date as ChooseTime.
        assertTrue(Backend.sent("Teacher/TodayStatistics").get(0).contains("\"ChooseTime\":\"" + day(0) + "\""));
        assertTrue(Backend.sent("Teacher/VoiceStatistics").get(0).contains("\"ChooseTime\":\"" + day(0) + "\""));
        // Fragment 0 is taken as the read tab and fragment 1 as the voice tab, following the
        // fragment manager's list order.
        View read = statistics.getSupportFragmentManager().getFragments().get(0).getView();
        List<String> texts = Screens.texts(statistics);
        for (String shown : new String[] {"今日学生参与阅读(3)", "今日学生未参与阅读(1)", "今日家长参与阅读(2)",
                "今日阅读图书(3)", "小王子", "今日已读：3", "今日未读：1"}) {
            assertTrue(shown + " in " + texts, texts.contains(shown));
        }
        // a book opens its detail; the padding cell opens nothing
        RecyclerView books = read.findViewById(R.id.rvStatistics);
        // getNextStartedActivity removes the intent it returns, so the null after tapping row 4
        // shows that the padding cell started nothing new.
        Screens.tapRow(books, 1);
        Intent book = shadowOf(statistics).getNextStartedActivity();
        assertEquals(BookDetailActivity.class.getName(), book.getComponent().getClassName());
        assertEquals("book-1", book.getStringExtra("bookId"));
        Screens.tapRow(books, 4);
        assertEquals(null, shadowOf(statistics).getNextStartedActivity());

        // notify the unread students of today
        assertEquals(View.VISIBLE, read.findViewById(R.id.llNotify).getVisibility());
        Screens.tap(read.findViewById(R.id.ivSendMessage));
        assertEquals("已通知今日没有读书的学生！", ShadowToast.getTextOfLatestToast());
        assertEquals(1, Backend.sent("Teacher/SendMessageToTodayUnreadStudent").size());

        // the voice tab
        ((android.support.v4.view.ViewPager) statistics.findViewById(R.id.vpStatistics)).setCurrentItem(1);
        Screens.settle();
        View voice = statistics.getSupportFragmentManager().getFragments().get(1).getView();
        List<String> voiceTexts = Screens.texts(statistics);
        assertTrue(voiceTexts.toString(), voiceTexts.contains("《秋天的雨》") && voiceTexts.contains("未参与朗读(2)"));
        assertEquals(View.VISIBLE, voice.findViewById(R.id.llTodayUnReadStudents).getVisibility());
    }

    @Test
    public void calendarMarksDaysWithDataAndPickingADateReloadsBothTabs() throws Exception {
        Backend.logIn();
        // a server link (jumpProtocol) to the screen, on yesterday
        Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse("goodreadingteacher://todaystatistics?choosetime=" + day(1)));
        assertEquals(TodayStatisticsActivity.class.getName(), org.robolectric.RuntimeEnvironment.getApplication()
                .getPackageManager().resolveActivity(intent, 0).activityInfo.name);
        TodayStatisticsActivity statistics = Screens.start(TodayStatisticsActivity.class,
                intent.setClass(org.robolectric.RuntimeEnvironment.getApplication(), TodayStatisticsActivity.class));
        assertEquals("昨日阅读数据", ((TextView) statistics.findViewById(R.id.tvTitle)).getText().toString());
        View read = statistics.getSupportFragmentManager().getFragments().get(0).getView();
        // For a day other than today the notice row is hidden.
        assertEquals(View.GONE, read.findViewById(R.id.llNotify).getVisibility());

        Backend.start();
        Screens.tap(statistics.findViewById(R.id.tvRight));
        Calendar now = Calendar.getInstance();
        String month = Backend.sent("Teacher/ReadingStatistics").get(0);
        // Calendar.MONTH is zero-based, so 1 is added to match the month in the request.
        assertTrue(month, month.contains("\"Year\":\"" + now.get(Calendar.YEAR) + "\"")
                && month.contains("\"Month\":\"" + (now.get(Calendar.MONTH) + 1) + "\""));
        Dialog calendar = ShadowDialog.getLatestDialog();
        assertTrue(calendar.isShowing());
        // the 5th has data: its cell is marked; pick it
        ViewGroup days = calendar.findViewById(R.id.llDays);
        View fifth = null;
        for (int row = 0; row < days.getChildCount() && fifth == null; row++) {
            ViewGroup cells = (ViewGroup) days.getChildAt(row);
            for (int c = 0; c < cells.getChildCount(); c++) {
                View cell = cells.getChildAt(c);
                if (cell instanceof ViewGroup && "5".equals(((TextView) ((ViewGroup) cell).getChildAt(0)).getText().toString())) {
                    fifth = cell;
                }
            }
        }
        // A non-null background on the day's text view is the mark for a day with data.
        assertTrue(((ViewGroup) fifth).getChildAt(0).getBackground() != null);
        Screens.tap(fifth);
        // The picked date is zero-padded, so a Calendar month index of 2 is written as 03.
        String picked = String.format(Locale.getDefault(), "%04d-%02d-05", now.get(Calendar.YEAR), now.get(Calendar.MONTH) + 1);
        assertFalse(calendar.isShowing());
        assertTrue(Backend.sent("Teacher/TodayStatistics").toString(),
                Backend.sent("Teacher/TodayStatistics").get(0).contains("\"ChooseTime\":\"" + picked + "\""));
        assertTrue(Backend.sent("Teacher/VoiceStatistics").get(0).contains("\"ChooseTime\":\"" + picked + "\""));

        // nobody left unread: the notice is not sent
        Backend.answer("Teacher/TodayStatistics", "{\"Code\":0,\"Message\":\"\",\"Data\":{\"TodayReadNum\":4,\"TodayUnreadNum\":0}}");
        statistics = Screens.start(TodayStatisticsActivity.class, new Intent().putExtra("chooseTime", day(0))
                .setClass(org.robolectric.RuntimeEnvironment.getApplication(), TodayStatisticsActivity.class));
        read = statistics.getSupportFragmentManager().getFragments().get(0).getView();
        Backend.start();
        Screens.tap(read.findViewById(R.id.ivSendMessage));
        assertEquals("今日所有的同学都已读书！", ShadowToast.getTextOfLatestToast());
        assertTrue(Backend.sent("Teacher/SendMessageToTodayUnreadStudent").isEmpty());
    }
}

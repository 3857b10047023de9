/*
 * Robolectric tests open the home shell and check the dashboard fragment it shows first. The
 * screen is configured very tall, so every section lays out and its views can be found and tapped.
 * openHome() sets the fields the helpers use, so each test calls it first. Taps are checked
 * through the next started activity or service, extras, toasts and visibility. The second test
 * replaces the home and news answers before openHome to empty those sections.
 */
package com.talvolor.goodreadingteacher.home;

import android.content.Intent;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.RadioGroup;

import com.jude.rollviewpager.RollPagerView;
import com.talvolor.goodreadingteacher.Backend;
import com.talvolor.goodreadingteacher.R;
import com.talvolor.goodreadingteacher.Screens;
import com.talvolor.goodreadingteacher.activity.HomePageActivity;
import com.talvolor.goodreadingteacher.activity.classhome.GuessYouLikeActivity;
import com.talvolor.goodreadingteacher.activity.home.BookDetailActivity;
import com.talvolor.goodreadingteacher.activity.home.BookShopActivity;
import com.talvolor.goodreadingteacher.activity.home.MessageCenterActivity;
import com.talvolor.goodreadingteacher.activity.home.PersonalInformationActivity;
import com.talvolor.goodreadingteacher.activity.home.ReadDynamicActivity;
import com.talvolor.goodreadingteacher.activity.home.RecommendListActivity;
import com.talvolor.goodreadingteacher.activity.home.TodayStatisticsActivity;
import com.talvolor.goodreadingteacher.activity.studyhome.ReadDynamicDetailActivity;
import com.talvolor.goodreadingteacher.activity.studyhome.ReadPlayActivity;
import com.talvolor.goodreadingteacher.activity.studyhome.UnifiedBookDetailActivity;
import com.talvolor.goodreadingteacher.activity.studyhome.UnifiedBookRecommendActivity;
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
import java.util.Date;
import java.util.List;
import java.util.Locale;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** B2: the home dashboard (HomePageFragment) as the first tab of the home shell shows it. */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w400dp-h4000dp")
public class DashboardTest {
    @Rule
    public final Backend backend = new Backend();

    /**
     * Both fields are set only by openHome(). Until that runs, item() and tap() have nothing to
     * work on.
     */
    private HomePageActivity home;
    private View page;

    /**
     * The flag and the advertisement answer must be in place before Screens.home(), so the
     * dashboard loads with them. The test later finds the class code ("班级码：YZ3A01") among the
     * shown texts.
     */
    private void openHome() throws Exception {
        SharedPrefsUtils.getInstance("config").putBoolean2("isShowCode", true);
        Backend.answer("Advertisement/HomeAdvertisement", "{\"Code\":0,\"Message\":\"\",\"Data\":null}");
        home = Screens.home();
        // The dashboard is found by its fragment tag in the home activity.
        page = home.getSupportFragmentManager().findFragmentByTag(HomePageFragment.TAG).getView();
    }

    private View item(int list, int position) {
        return Screens.row((RecyclerView) page.findViewById(list), position);
    }

    /**
     * This returns null when the tap starts no activity, which the padding-cell and news checks
     * rely on.
     */
    private Intent tap(View view) {
        Screens.tap(view);
        return shadowOf(home).getNextStartedActivity();
    }

    private static void assertOpens(Class<?> screen, Intent intent) {
        assertEquals(screen.getName(), intent.getComponent().getClassName());
    }

    @Test
    public void dashboardShowsTheServerDataAndEachSectionOpensItsScreen() throws Exception {
        openHome();
        List<String> texts = Screens.texts(home);
        // Each expected text is checked alone, so a failure names the missing text and lists what
        // was shown.
        for (String shown : new String[] {"课文朗读", "统编书目", "更多", "李老师", "班级码：YZ3A01", "实验小学",
                "三年级一班  班主任", "学生 4", "家长 6", "三年级·统编教材推荐书目管理", "稻草人", "夏洛的网",
                "王小明", "读了《夏洛的网》第3章", "狐狸说，重要的东西用眼睛是看不见的。", "吴老师",
                "每天阅读半小时，孩子的变化有多大"}) {
            assertTrue(shown + " in " + texts, texts.contains(shown));
        }
        // The sample data leaves these sections hidden, and the question-more link is not shown.
        assertEquals(View.GONE, page.findViewById(R.id.llStudentQuestion).getVisibility());
        assertEquals(View.GONE, page.findViewById(R.id.llDolphin).getVisibility());
        assertEquals(View.GONE, page.findViewById(R.id.llSimulate).getVisibility());
        assertFalse(page.findViewById(R.id.tvQuestionMore).isShown());

        // banner: a web link opens in the web screen
        RollPagerView banner = page.findViewById(R.id.rpvBanner);
        ViewPager pages = banner.getViewPager();
        // Banner page 0 carries a web link, so it opens BookShopActivity with that link as
        // "linkUrl".
        Intent intent = tap(pages.getChildAt(0));
        assertOpens(BookShopActivity.class, intent);
        assertTrue(intent.getStringExtra("linkUrl").startsWith("https://school-app.example/tm/Activity/"));
        // menu grid: a feature, then 更多
        assertOpens(ReadPlayActivity.class, tap(item(R.id.rvMenu, 0)));
        // teacher card
        assertOpens(PersonalInformationActivity.class, tap(page.findViewById(R.id.ivAvatar)));
        // The class code opens a dialog. It is dismissed before the next tap so it does not stay
        // showing.
        Screens.tap(page.findViewById(R.id.tvClassCode));
        assertTrue(ShadowDialog.getLatestDialog().isShowing());
        ShadowDialog.getLatestDialog().dismiss();
        intent = tap(page.findViewById(R.id.ivInvite));
        assertOpens(BookShopActivity.class, intent);
        assertEquals("https://school-app.example/tm/Invite/Index?classId=class-1", intent.getStringExtra("linkUrl"));
        // read-info pager: today's page, yesterday's page, the notes count
        ViewPager readInfo = page.findViewById(R.id.vpReadInfo);
        // The first read-info page's today cell passes today's date as yyyy-MM-dd.
        intent = tap(readInfo.getChildAt(0).findViewById(R.id.llDayOne));
        assertOpens(TodayStatisticsActivity.class, intent);
        assertEquals(new SimpleDateFormat("yyyy-MM-dd", Locale.getDefault()).format(new Date()),
                intent.getStringExtra("chooseTime"));
        // ivRight moves the pager to page 1, where the yesterday cell passes today's date minus
        // 86400000 ms, one day.
        Screens.tap(readInfo.getChildAt(0).findViewById(R.id.ivRight));
        assertEquals(1, readInfo.getCurrentItem());
        intent = tap(readInfo.getChildAt(1).findViewById(R.id.llDayTwo));
        assertEquals(new SimpleDateFormat("yyyy-MM-dd", Locale.getDefault())
                .format(new Date(System.currentTimeMillis() - 86400000L)), intent.getStringExtra("chooseTime"));
        // The notes-count cell on page 0 opens the list screen with type 2.
        intent = tap(readInfo.getChildAt(0).findViewById(R.id.llDayFour));
        assertOpens(RecommendListActivity.class, intent);
        assertEquals(2, intent.getIntExtra("type", 0));
        // compiled books: a unified book, a plain book, a padding cell (nothing), more
        intent = tap(item(R.id.rvCompiledBook, 0));
        assertOpens(UnifiedBookDetailActivity.class, intent);
        assertEquals("unified-1", intent.getStringExtra("unifiedBookId"));
        intent = tap(item(R.id.rvCompiledBook, 3));
        assertOpens(BookDetailActivity.class, intent);
        assertEquals("book-1", intent.getStringExtra("bookId"));
        assertNull(tap(item(R.id.rvCompiledBook, 5)));
        assertOpens(UnifiedBookRecommendActivity.class, tap(page.findViewById(R.id.tvCompiledBookMore)));
        // reading activities: an item (after the header), more
        intent = tap(item(R.id.rvReadingDynamic, 1));
        assertOpens(ReadDynamicDetailActivity.class, intent);
        assertEquals("record-1", intent.getStringExtra("ReadingRecordId"));
        assertOpens(ReadDynamicActivity.class, tap(page.findViewById(R.id.tvMore)));
        // guess you like: the voices tab plays a voice; more
        RadioGroup tabs = page.findViewById(R.id.rgGuessLike);
        // Checking the second radio button switches to the voices tab. After the screen settles,
        // tapping a voice's duration starts MusicPlayService with the voice id and title instead
        // of an activity.
        tabs.check(tabs.getChildAt(1).getId());
        Screens.settle();
        Screens.tap(item(R.id.rvGuessLike, 0).findViewById(R.id.tvDuration));
        Intent play = shadowOf(home).getNextStartedService();
        assertEquals(MusicPlayService.class.getName(), play.getComponent().getClassName());
        assertEquals("voice-1", play.getStringExtra("voiceId"));
        assertEquals("秋天的雨", play.getStringExtra("title"));
        assertOpens(GuessYouLikeActivity.class, tap(page.findViewById(R.id.tvGuessLikeMore)));
        // news: an item, one without a link, more
        intent = tap(item(R.id.rvHomeNews, 0));
        assertOpens(BookShopActivity.class, intent);
        assertEquals("https://school-app.example/tm/News/Detail?newsId=news-1", intent.getStringExtra("linkUrl"));
        assertNull(tap(item(R.id.rvHomeNews, 2)));
        assertEquals("新闻数据有误！", ShadowToast.getTextOfLatestToast());
        intent = tap(page.findViewById(R.id.tvNewsMore));
        assertEquals("https://school-app.example/tm/News/List", intent.getStringExtra("linkUrl"));
        // messages
        assertOpens(MessageCenterActivity.class, tap(page.findViewById(R.id.ivMessage)));
    }

    @Test
    public void sectionsWithoutDataStayHidden() throws Exception {
        // The home answer has no banners and the news answer has an empty more link. These answers
        // are set before openHome so the dashboard loads them.
        Backend.answer("Teacher/HomeNew", "{\"Code\":0,\"Message\":\"\",\"Data\":{\"UnreadMessagesNum\":0,\"Banners\":[]}}");
        Backend.answer("News/ReadingMoreHealth", "{\"Code\":0,\"Message\":\"\",\"Data\":{\"MoreLinkUrl\":\"\"}}");
        openHome();

        // Every section listed here must be gone. The failure message names the section by its
        // resource entry name.
        for (int section : new int[] {R.id.llInviteOrVisit, R.id.llRecentReadData, R.id.llCompiledBooks,
                R.id.llReadingActivities, R.id.llGuessLike, R.id.llRankStudent, R.id.llRankTeacher, R.id.llNews}) {
            assertEquals(home.getResources().getResourceEntryName(section), View.GONE,
                    page.findViewById(section).getVisibility());
        }
        RecyclerView menu = page.findViewById(R.id.rvMenu);
        // With no menu data, the grid keeps a single cell, the "更多" entry.
        assertEquals(1, menu.getAdapter().getItemCount());
        assertTrue(Screens.texts(home).contains("更多"));
        assertFalse(page.findViewById(R.id.tvMore).isShown());
        assertFalse(page.findViewById(R.id.rvHomeNews).isShown());
        // No grade in the data must not produce a "null" prefix in the unified-books heading.
        assertFalse(Screens.texts(home).contains("null·统编教材推荐书目管理"));
    }
}

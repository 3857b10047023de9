/*
 * Robolectric tests that drive the master-class search screen, its results screen and the
 * watch-history screen against the Backend rule. Each test logs in, starts a screen with
 * Screens.start, taps views, and then checks two things: the requests read back through last and
 * posts, and the intents the screen starts, taken from its shadow. The search test moves one
 * screen through its states in a fixed order. It starts with empty input, then types a keyword
 * that shows quick matches, then searches, and ends with a cleared field and the history removed.
 */
package com.talvolor.goodreadingteacher.study;

import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;

import com.talvolor.goodreadingteacher.Backend;
import com.talvolor.goodreadingteacher.R;
import com.talvolor.goodreadingteacher.Screens;
import com.talvolor.goodreadingteacher.activity.mastertakeread.MasterClassDetailActivity;
import com.talvolor.goodreadingteacher.activity.mastertakeread.MasterLiveAppointmentActivity;
import com.talvolor.goodreadingteacher.activity.mastertakeread.MasterLiveSearchActivity;
import com.talvolor.goodreadingteacher.activity.mastertakeread.MasterLookHistoryActivity;
import com.talvolor.goodreadingteacher.activity.mastertakeread.MasterSearchResultActivity;
import com.zhy.view.flowlayout.TagFlowLayout;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import java.util.Arrays;
import java.util.List;

import static com.talvolor.goodreadingteacher.Backend.last;
import static com.talvolor.goodreadingteacher.Backend.posts;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** I6 search, I7 search results, I8 watch history. */
@RunWith(RobolectricTestRunner.class)
public class MasterSearchTest {
    @Rule
    public final Backend backend = new Backend();

    @Test
    public void searchOffersHistoryQuickMatchesAndSearches() throws Exception {
        Backend.logIn();
        MasterLiveSearchActivity screen = Screens.start(MasterLiveSearchActivity.class, null);
        List<String> texts = Screens.texts(screen);
        assertTrue(texts.toString(), texts.containsAll(Arrays.asList("西游记", "古诗", "绘本", "朗读", "作文")));

        // The first tag is expected to carry 绘本, so this check depends on the order of the served
        // tag list, not on the texts checked just above.
        Screens.tap(((TagFlowLayout) screen.findViewById(R.id.tflOtherSearch)).getChildAt(0));
        Intent tag = shadowOf(screen).getNextStartedActivity();
        assertEquals(MasterSearchResultActivity.class.getName(), tag.getComponent().getClassName());
        assertEquals("绘本", tag.getStringExtra("keywords"));

        EditText input = screen.findViewById(R.id.etMasterLiveSearch);
        // Counting posts before the two empty attempts lets the later equality prove that neither
        // attempt sent a request.
        int sent = posts().size();
        // The search button and the keyboard search action are separate empty-input paths, and
        // their toast texts differ by a trailing '!'.
        Screens.tap(screen.findViewById(R.id.tvSearch));
        assertEquals("请输入关键字搜索", ShadowToast.getTextOfLatestToast());
        input.onEditorAction(EditorInfo.IME_ACTION_SEARCH);
        // Pending work is run so that the toast from the editor action exists before it is read.
        Screens.settle();
        assertEquals("请输入关键字搜索!", ShadowToast.getTextOfLatestToast());
        assertEquals(sent, posts().size());
        // A null here shows that neither empty attempt opened the results screen.
        assertEquals(null, shadowOf(screen).getNextStartedActivity());

        // Only text is set, with no tap; the quick-search request is expected once pending work
        // settles.
        input.setText("美猴王");
        Screens.settle();
        assertTrue(last("FollowReading/QuickSearch").contains("\"Keywords\":\"美猴王\""));
        RecyclerView quick = screen.findViewById(R.id.rvQuickSearchWord);
        assertEquals(View.VISIBLE, quick.getVisibility());
        assertTrue(Screens.rowTexts(quick).contains("第一回 美猴王出世"));
        // Tapping a quick match records the keyword in the search history and then opens the
        // lesson detail, using the lessonId from that row.
        Screens.tapRow(quick, 0);
        assertTrue(last("FollowReading/CreateSearchHistory").contains("\"Keywords\":\"美猴王\""));
        Intent lesson = shadowOf(screen).getNextStartedActivity();
        assertEquals(MasterClassDetailActivity.class.getName(), lesson.getComponent().getClassName());
        assertEquals("lesson-1", lesson.getStringExtra("lessonId"));

        // The keyword is still in the field, so this time the search action opens the results
        // screen with it.
        input.onEditorAction(EditorInfo.IME_ACTION_SEARCH);
        Screens.settle();
        assertEquals("美猴王", shadowOf(screen).getNextStartedActivity().getStringExtra("keywords"));

        // The field is emptied before the remove tap, which returns the screen to an empty
        // keyword, as at the start.
        input.setText("");
        Screens.tap(screen.findViewById(R.id.ivRemoveHistory));
        // The token checked is the one that Backend.logIn set up for this test.
        assertTrue(last("FollowReading/RemoveSearchHistory").contains("\"Token\":\"sample-token\""));
        assertEquals(View.GONE, screen.findViewById(R.id.llHistorySearch).getVisibility());
    }

    @Test
    public void resultsShowEachKindAndOpenThem() throws Exception {
        Backend.logIn();
        // The results screen receives its keywords only through the intent extra and sends its
        // search request while it starts.
        MasterSearchResultActivity screen = Screens.start(MasterSearchResultActivity.class,
                new Intent().putExtra("keywords", "西游记"));
        assertTrue(last("FollowReading/SearchResult").contains("\"Keywords\":\"西游记\""));
        // Each of the four result lists is checked for one title from the served results.
        assertTrue(Screens.rowTexts((RecyclerView) screen.findViewById(R.id.rvLive)).contains("古诗里的秋天"));
        assertTrue(Screens.rowTexts((RecyclerView) screen.findViewById(R.id.rvVideo)).contains("第二回 大闹天宫"));
        assertTrue(Screens.rowTexts((RecyclerView) screen.findViewById(R.id.rvVoice)).contains("西游记人物故事（音频）"));
        assertTrue(Screens.rowTexts((RecyclerView) screen.findViewById(R.id.rvStarTeacher)).contains("名师带你读《西游记》"));

        // The kind of row decides where a tap leads: a voice row opens the class detail with
        // lesson-3, a live row opens the appointment screen, and a star-teacher row passes a
        // courseId.
        Screens.tapRow((RecyclerView) screen.findViewById(R.id.rvVoice), 0);
        Intent voice = shadowOf(screen).getNextStartedActivity();
        assertEquals(MasterClassDetailActivity.class.getName(), voice.getComponent().getClassName());
        assertEquals("lesson-3", voice.getStringExtra("lessonId"));
        Screens.tapRow((RecyclerView) screen.findViewById(R.id.rvLive), 0);
        assertEquals(MasterLiveAppointmentActivity.class.getName(),
                shadowOf(screen).getNextStartedActivity().getComponent().getClassName());
        Screens.tapRow((RecyclerView) screen.findViewById(R.id.rvStarTeacher), 0);
        assertEquals("course-1", shadowOf(screen).getNextStartedActivity().getStringExtra("courseId"));
    }

    @Test
    public void historyListsTheLessonsWatchedByDay() throws Exception {
        Backend.logIn();
        MasterLookHistoryActivity screen = Screens.start(MasterLookHistoryActivity.class, null);
        // The first page is requested as soon as the screen starts.
        assertTrue(last("FollowReading/LessonViewHistory").contains("\"PageIndex\":1"));
        RecyclerView list = screen.findViewById(R.id.rvLookHistory);
        // Dates and lessons are separate rows, with each day header followed by that day's
        // lessons.
        List<String> texts = Screens.rowTexts(list, 0, 5);
        assertTrue(texts.toString(), texts.containsAll(Arrays.asList("2024-03-12", "第一回 美猴王出世", "西游记人物故事（音频）",
                "2024-03-10", "第二回 大闹天宫")));
        // Row 2 is the second lesson under the first date, counting that date header as row 0.
        Screens.tapRow(list, 2);
        Intent lesson = shadowOf(screen).getNextStartedActivity();
        assertEquals(MasterClassDetailActivity.class.getName(), lesson.getComponent().getClassName());
        assertEquals("lesson-3", lesson.getStringExtra("lessonId"));
    }
}

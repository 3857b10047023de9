/*
 * Tests the reading activity feed and a reading record's detail under Robolectric. The Backend
 * rule supplies canned server answers and records requests, and the Screens helpers tap views and
 * collect the visible texts. The first test opens the feed from the home page and checks that the
 * first ListReading request starts from today, that a refresh keeps seven rows, and that a row
 * opens its record's detail. The second pages the feed by scrolling to the end against queued
 * answers, first one naming a next day and then an empty one. The third drives the like, change,
 * revoke and recommend actions on the detail's notes and checks both the requests sent and the
 * rows shown.
 */
package com.talvolor.goodreadingteacher.home;

import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.widget.EditText;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.talvolor.goodreadingteacher.Backend;
import com.talvolor.goodreadingteacher.R;
import com.talvolor.goodreadingteacher.Screens;
import com.talvolor.goodreadingteacher.activity.HomePageActivity;
import com.talvolor.goodreadingteacher.activity.home.ReadDynamicActivity;
import com.talvolor.goodreadingteacher.activity.studyhome.ReadDynamicDetailActivity;
import com.talvolor.goodreadingteacher.entity.TeacherReadingForDetailEntity;
import com.talvolor.goodreadingteacher.fragment.HomePageFragment;
import com.talvolor.goodreadingteacher.utils.SharedPrefsUtils;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowDialog;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.List;
import java.util.Locale;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

/** B5 and B6: the reading activity feed and a reading record's detail with its note reviews. */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w400dp-h3000dp")
public class ReadingFeedTest {
    /**
     * JUnit builds a new test class instance for each test method, so every test gets its own rule
     * instance.
     */
    @Rule
    public final Backend backend = new Backend();

    /**
     * This method-level qualifier replaces the tall class-level screen size for this test only.
     */
    @Test
    @Config(qualifiers = "w320dp-h470dp")
    public void feedListsTheDaysFromTheHomePageAndOpensARecord() throws Exception {
        // The isShowCode flag is set in the config preferences before the home screen opens, as in
        // the other home tests.
        SharedPrefsUtils.getInstance("config").putBoolean2("isShowCode", true);
        HomePageActivity home = Screens.home();
        // The home fragment must already be attached under HomePageFragment.TAG, or getView would
        // return null and the lookup would throw.
        Screens.tap(home.getSupportFragmentManager().findFragmentByTag(HomePageFragment.TAG).getView()
                .findViewById(R.id.tvMore));
        ReadDynamicActivity feed = Screens.next(home);
        // The feed layout has no srl_refresh view, so the refresh below is started by calling
        // onRefresh directly rather than by a swipe.
        assertNull(feed.findViewById(R.id.srl_refresh));

        // Today's date in yyyy-MM-dd form for the default locale, the same form the request body
        // must carry as FromDay.
        String today = new SimpleDateFormat("yyyy-MM-dd", Locale.getDefault()).format(new Date());
        // The request body is passed as the failure message, so a failing run shows exactly what
        // was sent.
        assertTrue(Backend.last("Teacher/ListReading"), Backend.last("Teacher/ListReading").contains("\"FromDay\":\"" + today + "\""));
        List<String> texts = Screens.texts(feed);
        assertTrue(texts.toString(), texts.contains("今天") && texts.contains("王小明")
                && texts.contains("读了《夏洛的网》第3章"));
        RecyclerView list = feed.findViewById(R.id.rvReadingDynamic);
        // getData is the adapter's data list; the default ListReading answer yields seven rows in
        // it.
        List<?> rows = ((BaseQuickAdapter) list.getAdapter()).getData();
        assertEquals(7, rows.size());

        // pulling down shows the same days once, not twice
        feed.onRefresh();
        Screens.settle();
        // The count staying at 7 after onRefresh shows that a refresh replaces the loaded days
        // rather than appending them a second time.
        assertEquals(7, ((BaseQuickAdapter) list.getAdapter()).getData().size());

        // Row 1 is the one bound to record-1, as the ReadingForDetail request check below
        // confirms.
        Screens.tapRow(list, 1);
        ReadDynamicDetailActivity detail = Screens.next(feed);
        assertTrue(Backend.last("Teacher/ReadingForDetail").contains("\"ReadingRecordId\":\"record-1\""));
        texts = Screens.texts(detail);
        // The title, the pages line and the numbers 30 and 33 all come from the default
        // ReadingForDetail answer.
        assertTrue(texts.toString(), texts.contains("夏洛的网") && texts.contains("今日阅读18页  共186页  已读62页")
                && texts.contains("30") && texts.contains("33"));
    }

    /** Scrolls to the end of the list, as a user does to see more. */
    private static void scrollToEnd(RecyclerView list) {
        // The last adapter position is count minus one, which includes any header or footer rows;
        // settling afterwards lets the load-more request and its answer be handled before the
        // checks.
        list.scrollToPosition(list.getAdapter().getItemCount() - 1);
        Screens.settle();
    }

    @Test
    @Config(qualifiers = "w320dp-h300dp")
    public void feedPagesByDayUntilADayComesBackEmpty() throws Exception {
        Backend.logIn();
        // Opened straight from a null intent after logging in, without going through the home
        // page.
        ReadDynamicActivity feed = Screens.start(ReadDynamicActivity.class, null);
        RecyclerView list = feed.findViewById(R.id.rvReadingDynamic);
        BaseQuickAdapter adapter = (BaseQuickAdapter) list.getAdapter();
        assertEquals(7, adapter.getData().size());

        // scrolled to the end: the next page starts at the day the server named
        Backend.answer("Teacher/ListReading", "{\"Code\":0,\"Message\":\"\",\"Data\":{\"NextDay\":\"2024-03-07\","
                + "\"Readings\":[{\"SpecDate\":\"2024-03-09\",\"DayName\":\"3月9日\",\"Activities\":[{\"Name\":\"刘洋\","
                + "\"ReadingRecordId\":\"record-6\"}]}]}}");
        scrollToEnd(list);
        // This request's FromDay comes from the default first answer; the queued answer's NextDay
        // is used only by the request after it, checked below. The two new rows take the count
        // from 7 to 9.
        assertTrue(Backend.last("Teacher/ListReading").contains("\"FromDay\":\"2024-03-10\""));
        assertEquals(9, adapter.getData().size());

        // an empty day ends the list: no further request
        Backend.answer("Teacher/ListReading", "{\"Code\":0,\"Message\":\"\",\"Data\":{\"NextDay\":\"\",\"Readings\":[]}}");
        scrollToEnd(list);
        assertTrue(Backend.last("Teacher/ListReading").contains("\"FromDay\":\"2024-03-07\""));
        assertEquals(9, adapter.getData().size());
        Backend.start();
        scrollToEnd(list);
        // Every recorded request string begins with its endpoint path, which is what the
        // startsWith check relies on.
        for (String request : Backend.requests()) {
            assertTrue(request, !request.startsWith("Teacher/ListReading"));
        }
    }

    @Test
    public void notesAreLikedChangedRevokedAndRecommended() throws Exception {
        Backend.logIn();
        // The detail screen is opened directly with an intent carrying the record id; setClass on
        // the same intent keeps that extra.
        Intent intent = new Intent().putExtra("ReadingRecordId", "record-1");
        ReadDynamicDetailActivity detail = Screens.start(ReadDynamicDetailActivity.class,
                intent.setClass(org.robolectric.RuntimeEnvironment.getApplication(), ReadDynamicDetailActivity.class));
        RecyclerView notes = detail.findViewById(R.id.rvReadNotes);

        // like note-1 with four moons and a comment
        Screens.tap(Screens.row(notes, 1), R.id.tvLikeNum);
        // getLatestDialog returns the most recently shown dialog, so it has to be read right after
        // the tap that opened it.
        android.app.Dialog award = ShadowDialog.getLatestDialog();
        ((EditText) award.findViewById(R.id.etContent)).setText("写得真好，继续加油");
        Screens.tap(award.findViewById(R.id.ivAffirm));
        String like = Backend.last("Teacher/NoteLike");
        assertTrue(like, like.contains("\"ReadingNoteId\":\"note-1\"") && like.contains("写得真好，继续加油"));
        assertTrue(Screens.texts(detail).toString(), Screens.texts(detail).contains("李老师点评：写得真好，继续加油"));

        // note-3 was liked: change the award, then revoke it
        Screens.tap(Screens.row(notes, 2), R.id.tvLikeNum);
        award = ShadowDialog.getLatestDialog();
        // Because note-3 is already liked, its dialog opens prefilled with the existing comment
        // and offers save and revoke buttons instead of the confirm button.
        assertEquals("观察得很仔细", ((EditText) award.findViewById(R.id.etContent)).getText().toString());
        ((EditText) award.findViewById(R.id.etContent)).setText("再多写写自己的想法");
        Screens.tap(award.findViewById(R.id.ivSaveUpdate));
        assertTrue(Backend.last("Teacher/ModifyNoteLike").contains("note-3"));
        Screens.tap(Screens.row(notes, 2), R.id.tvLikeNum);
        Screens.tap(ShadowDialog.getLatestDialog().findViewById(R.id.ivRevocationAward));
        assertTrue(Backend.last("Teacher/RemoveNoteLike").contains("note-3"));
        // getItem counts data positions while Screens.row counts adapter rows, so data item 1 is
        // row 2; the revoke must clear both the shown comment block and the bean's like flag.
        assertFalse(Screens.row(notes, 2).findViewById(R.id.llTeacherComments).isShown());
        TeacherReadingForDetailEntity.NotesBean revoked = (TeacherReadingForDetailEntity.NotesBean)
                ((com.chad.library.adapter.base.BaseQuickAdapter) notes.getAdapter()).getItem(1);
        assertEquals(false, revoked.isIsLike());

        // recommend note-1 with a comment; cancel note-4's recommendation
        Screens.tap(Screens.row(notes, 1), R.id.ivIsTeacherRecommend);
        android.app.Dialog comment = ShadowDialog.getLatestDialog();
        ((EditText) comment.findViewById(R.id.etContent)).setText("值得大家学习");
        Screens.tap(comment.findViewById(R.id.tvSubmit));
        assertTrue(Backend.last("BookReading/RecommendNote").contains("note-1"));
        Screens.tap(Screens.row(notes, 3), R.id.ivIsTeacherRecommend);
        assertTrue(Backend.last("BookReading/CancelRecommendNote").contains("note-4"));
        assertFalse(Screens.row(notes, 3).findViewById(R.id.llTeacherRecommends).isShown());
    }
}

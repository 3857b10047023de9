/*
 * Robolectric tests drive the recommended-reading screens reached from menu 4006 against a Backend
 * rule that serves a sample answer per endpoint. Each test logs in, opens a screen through the
 * Screens helpers, taps views, then checks the shown texts, the next started activity, toasts, and
 * the body last sent to an endpoint (read with last). Some tests swap an endpoint's answer with
 * Backend.answer, which must happen before the menu call or tap that triggers that endpoint's
 * load.
 */
package com.talvolor.goodreadingteacher.diary;

import android.content.DialogInterface;
import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;

import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.talvolor.goodreadingteacher.Backend;
import com.talvolor.goodreadingteacher.R;
import com.talvolor.goodreadingteacher.Screens;
import com.talvolor.goodreadingteacher.activity.home.CaptureActivity;
import com.talvolor.goodreadingteacher.activity.home.RecommendBookDetailActivity;
import com.talvolor.goodreadingteacher.activity.home.RecommendBookUpShelveActivity;
import com.talvolor.goodreadingteacher.activity.home.RecommendListActivity;
import com.talvolor.goodreadingteacher.activity.home.TeacherBatchLikeActivity;
import com.talvolor.goodreadingteacher.fragment.RecommendListFragment;
import com.talvolor.goodreadingteacher.fragment.RecommendNotesFragment;
import com.talvolor.goodreadingteacher.fragment.RecommendReadFragment;

import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import java.util.List;

import static com.talvolor.goodreadingteacher.Backend.last;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** Recommended reading (menus 4006, 4007, 4008): book lists, students' reading, reading notes, a book, batch likes, shelving. */
@RunWith(RobolectricTestRunner.class)
public class ReadingTest {
    /**
     * As a JUnit rule this Backend wraps every test in the class.
     */
    @Rule
    public final Backend backend = new Backend();

    /**
     * Runs before each test, so every screen below opens after logging in.
     */
    @Before
    public void logIn() throws Exception {
        Backend.logIn();
    }

    @Test
    public void bookListShowsCountsLeadersAndBooksAndScans() throws Exception {
        // The list screen opens on its first tab, which holds the book list.
        RecommendListActivity screen = Screens.menu(4006);
        List<String> texts = Screens.texts(screen);
        // The three tab headers each carry a count: 5 books, 4 students and 4 notes in the sample
        // data.
        assertTrue(texts.toString(), texts.contains("书单(5本)") && texts.contains("学生阅读(4人)")
                && texts.contains("阅读笔记(4篇)"));
        // The RecyclerView sits inside RecommendListFragment, so it is found in the fragment's
        // view rather than the activity's.
        RecyclerView books = Screens.fragment(screen, RecommendListFragment.class).getView().findViewById(R.id.rvRecommend);
        List<String> rows = Screens.rowTexts(books);
        assertTrue(rows.toString(), rows.contains("王小明 12本") && rows.contains("夏洛的网") && rows.contains("城南旧事"));

        // On the book-list tab the right-hand title view starts the scanner. The getIntExtra
        // default of 0 makes the check fail if the "type" extra is missing.
        Screens.tap(screen.findViewById(R.id.tvRight));
        Intent scan = shadowOf(screen).getNextStartedActivity();
        assertEquals(CaptureActivity.class.getName(), scan.getComponent().getClassName());
        assertEquals(1, scan.getIntExtra("type", 0));

        // Tapping row 1 opens book-1's detail. Opening the detail requests Dashboard/Book with
        // that BookId, and the detail shows "75%".
        Screens.tapRow(books, 1);
        RecommendBookDetailActivity detail = Screens.next(screen);
        assertTrue(last("Dashboard/Book"), last("Dashboard/Book").contains("\"BookId\":\"book-1\""));
        assertTrue(Screens.texts(detail).toString(), Screens.texts(detail).contains("75%"));
    }

    /**
     * On tab 1 the totals start in the books view: 9 books across 4 students, with the daily list
     * shown. Tapping ivType changes the total to 95 and swaps the daily list for the weekly one.
     */
    @Test
    public void studentsReadingSwitchesBetweenBooksAndMinutes() throws Exception {
        RecommendListActivity screen = Screens.menu(4006);
        Screens.tab(screen.findViewById(R.id.tabLayout), 1);
        RecommendReadFragment tab = Screens.fragment(screen, RecommendReadFragment.class);
        View root = tab.getView();
        assertEquals("9", Screens.textOf(root, R.id.tvTypeNum));
        assertEquals("4", Screens.textOf(root, R.id.tvStudentsNum));
        assertTrue(Screens.rowTexts((RecyclerView) root.findViewById(R.id.rvReadData)).contains("陈思"));
        Screens.tap(root.findViewById(R.id.ivType));
        assertEquals("95", Screens.textOf(root, R.id.tvTypeNum));
        assertEquals(View.VISIBLE, root.findViewById(R.id.rvReadWeekData).getVisibility());
        assertEquals(View.GONE, root.findViewById(R.id.rvReadData).getVisibility());
    }

    @Test
    public void notesAreFilteredSortedSearchedLikedAndRecommended() throws Exception {
        // note-2, liked, has another teacher's comment after the liked one
        JsonObject served = new JsonParser().parse(Backend.data("Dashboard/Notes")).getAsJsonObject();
        // Appends a comment by another teacher to note-2 (the second note of the first book) in
        // the sample answer. This lets the test check later that clearing the award comment
        // removes only that one comment.
        served.getAsJsonObject("Data").getAsJsonArray("Books").get(0).getAsJsonObject().getAsJsonArray("Notes").get(1)
                .getAsJsonObject().getAsJsonArray("TeacherComments").add(Screens.json("TeacherName", "王老师", "Content", "字写得很工整"));
        // This is set before the menu opens, so the notes tab loads the modified answer.
        Backend.answer("Dashboard/Notes", served.toString());
        RecommendListActivity screen = Screens.menu(4006);
        Screens.tab(screen.findViewById(R.id.tabLayout), 2);
        View root = Screens.fragment(screen, RecommendNotesFragment.class).getView();
        RecyclerView notes = root.findViewById(R.id.rvReadNotes);
        List<String> rows = Screens.rowTexts(notes);
        assertTrue(rows.toString(), rows.contains("《夏洛的网》") && rows.contains("桑桑的童年有笑也有泪。"));

        // The recommend filter and the sort-by-book choice go out together in the next Notes
        // request as Type 3 and SortField 1. The filter label also changes to "推荐".
        Screens.tap(root.findViewById(R.id.llAll));
        Screens.tap(Screens.dialog().findViewById(R.id.tvRecommend));
        Screens.tap(root.findViewById(R.id.llBooks));
        Screens.tap(Screens.dialog().findViewById(R.id.tvSortByBook));
        String sent = last("Dashboard/Notes");
        assertTrue(sent, sent.contains("\"Type\":3") && sent.contains("\"SortField\":1"));
        assertEquals("推荐", Screens.textOf(root, R.id.tvAll));

        EditText search = root.findViewById(R.id.etSearchNote);
        // Searching with an empty box is refused with a toast.
        search.onEditorAction(EditorInfo.IME_ACTION_SEARCH);
        assertEquals("请输入关键字搜索!", ShadowToast.getTextOfLatestToast());
        search.setText("夏洛");
        search.onEditorAction(EditorInfo.IME_ACTION_SEARCH);
        // Screens.settle() runs before the request is read, so the keyword search has been sent.
        Screens.settle();
        assertTrue(last("Dashboard/Notes").contains("\"Keywords\":\"夏洛\""));

        // a moon award with a comment on a note not yet liked
        Screens.tap(Screens.row(notes, 1), R.id.tvLikeNum);
        View award = Screens.dialog();
        ((EditText) award.findViewById(R.id.etContent)).setText("写得真好，继续加油");
        Screens.tap(award.findViewById(R.id.ivAffirm));
        sent = last("Teacher/NoteLike");
        assertTrue(sent, sent.contains("\"ReadingNoteId\":\"note-1\"") && sent.contains("写得真好"));
        assertTrue(Screens.rowTexts(notes).toString(), Screens.rowTexts(notes).toString().contains("写得真好，继续加油"));

        // a liked note: the award's comment is cleared, which takes only that comment away; then the award is revoked
        Screens.tap(Screens.row(notes, 2), R.id.tvLikeNum);
        // For a note that already has an award, the dialog opens filled with the award's existing
        // comment.
        View change = Screens.dialog();
        assertEquals("观察得很仔细", ((EditText) change.findViewById(R.id.etContent)).getText().toString());
        ((EditText) change.findViewById(R.id.etContent)).setText("");
        // The answer to the modify request drops that comment text, so the list redraws note-2
        // without it.
        Backend.answer("Teacher/ModifyNoteLike", Backend.data("Teacher/ModifyNoteLike").replace("再多写写自己的想法", ""));
        // The toast count is taken before saving, so the next check proves saving shows no toast.
        // If the check fails, its message is the latest toast.
        int toasts = ShadowToast.shownToastCount();
        Screens.tap(change.findViewById(R.id.ivSaveUpdate));
        assertTrue(last("Teacher/ModifyNoteLike").contains("\"ReadingNoteId\":\"note-2\""));
        assertEquals(ShadowToast.getTextOfLatestToast(), toasts, ShadowToast.shownToastCount());
        // After the edit, note-2 keeps the other teacher's comment and loses only the cleared one.
        List<String> comments = Screens.texts(Screens.row(notes, 2).findViewById(R.id.llTeacherComments));
        assertTrue(comments.toString(), comments.toString().contains("字写得很工整") && !comments.toString().contains("观察得很仔细"));
        // Reopening the dialog on the awarded note offers revocation, which posts
        // Teacher/RemoveNoteLike for note-2.
        Screens.tap(Screens.row(notes, 2), R.id.tvLikeNum);
        Screens.tap(Screens.dialog().findViewById(R.id.ivRevocationAward));
        assertTrue(last("Teacher/RemoveNoteLike").contains("\"ReadingNoteId\":\"note-2\""));

        // recommend with a comment, and take a recommendation back
        Screens.tap(Screens.row(notes, 4), R.id.ivIsTeacherRecommend);
        View comment = Screens.dialog();
        ((EditText) comment.findViewById(R.id.etContent)).setText("值得大家学习");
        Screens.tap(comment.findViewById(R.id.tvSubmit));
        sent = last("BookReading/RecommendNote");
        assertTrue(sent, sent.contains("\"ReadingNoteId\":\"note-3\"") && sent.contains("\"IsTeacherCommend\":true")
                && sent.contains("值得大家学习"));
        // Note-2 is already recommended, so tapping its icon sends the cancel request at once with
        // IsTeacherCommend false. No dialog is read here.
        Screens.tap(Screens.row(notes, 2), R.id.ivIsTeacherRecommend);
        sent = last("BookReading/CancelRecommendNote");
        assertTrue(sent, sent.contains("\"ReadingNoteId\":\"note-2\"") && sent.contains("\"IsTeacherCommend\":false"));

        // On the notes tab the same right-hand title view opens batch liking instead of the
        // scanner.
        Screens.tap(screen.findViewById(R.id.tvRight));
        assertEquals(TeacherBatchLikeActivity.class.getName(),
                shadowOf(screen).getNextStartedActivity().getComponent().getClassName());
    }

    /**
     * Each row of the batch screen is a group holding its own nested note list.
     */
    @Test
    public void batchLikeSendsTheCheckedNotesOfAGroup() throws Exception {
        RecommendListActivity screen = Screens.menu(4006);
        Screens.tab(screen.findViewById(R.id.tabLayout), 2);
        Screens.tap(screen.findViewById(R.id.tvRight));
        TeacherBatchLikeActivity batch = Screens.next(screen);
        RecyclerView groups = batch.findViewById(R.id.rvReadNotes);
        assertTrue(Screens.rowTexts(groups).toString(), Screens.rowTexts(groups).contains("狐狸说，重要的东西用眼睛是看不见的。"));

        // Choose-all then like in group 0 sends both of its notes in one request, in order:
        // note-1, then note-5.
        Screens.tap(Screens.row(groups, 0), R.id.tvChooseAll);
        Screens.tap(Screens.row(groups, 0), R.id.tvClickLike);
        String sent = last("Teacher/LikeBatchList");
        assertTrue(sent, sent.contains("\"ReadingNoteIds\":[\"note-1\",\"note-5\"]"));
        assertEquals("点赞成功！", ShadowToast.getTextOfLatestToast());

        // In group 1 only the first nested note is tapped, so the request carries note-3 alone.
        RecyclerView notes = Screens.row(groups, 1).findViewById(R.id.rvReadNoteContent);
        Screens.tapRow(notes, 0);
        Screens.tap(Screens.row(groups, 1), R.id.tvClickLike);
        assertTrue(last("Teacher/LikeBatchList").contains("\"ReadingNoteIds\":[\"note-3\"]"));
    }

    /**
     * The book detail reached from row 1 counts 3 students who read book-1 and 1 who did not.
     */
    @Test
    public void bookDetailNotifiesUnreadStudentsAndTakesTheBookOff() throws Exception {
        RecommendListActivity screen = Screens.menu(4006);
        Screens.tapRow((RecyclerView) Screens.fragment(screen, RecommendListFragment.class).getView()
                .findViewById(R.id.rvRecommend), 1);
        RecommendBookDetailActivity detail = Screens.next(screen);
        List<String> texts = Screens.texts(detail);
        assertTrue(texts.toString(), texts.contains("夏洛的网") && texts.contains("已读：3") && texts.contains("未读：1"));

        // The send-message icon notifies the unread students of book-1 and confirms with a toast.
        Screens.tap(detail.findViewById(R.id.ivSendMessage));
        assertTrue(last("Dashboard/SendMessageToBookUnreadStudent").contains("\"BookId\":\"book-1\""));
        assertEquals("已通知没有读此书的学生！", ShadowToast.getTextOfLatestToast());

        // Taking the book off the shelf needs the confirm dialog's positive button. After the
        // GoOffBook request and its toast, the detail finishes.
        Screens.tap(detail.findViewById(R.id.tvRight));
        Screens.tap(Screens.dialogButton(DialogInterface.BUTTON_POSITIVE));
        assertTrue(last("BookList/GoOffBook").contains("\"BookId\":\"book-1\""));
        assertEquals("图书下架成功！", ShadowToast.getTextOfLatestToast());
        assertTrue(detail.isFinishing());
    }

    @Test
    public void everyoneReadMeansNoReminder() throws Exception {
        // TodayUnreadNum is 0 in this answer, so everyone has read the book.
        Backend.answer("Dashboard/Book", "{\"Code\":0,\"Message\":\"\",\"Data\":{\"Title\":\"草房子\",\"TodayUnreadNum\":0,"
                + "\"TodayReadNum\":4,\"IsGoodReadingRecommend\":true,\"ReadingActivities\":[]}}");
        // The detail is started directly with the "bookId" extra instead of through the list.
        RecommendBookDetailActivity detail = Screens.start(RecommendBookDetailActivity.class,
                new Intent().putExtra("bookId", "book-3"));
        assertEquals("所有的同学都已读此书！", ShadowToast.getTextOfLatestToast());
        // With no unread students, the toast appears on load and the right-hand action is hidden.
        assertEquals(View.GONE, detail.findViewById(R.id.tvRight).getVisibility());
        // The request count is taken before the tap. An equal count afterwards shows the send icon
        // sent nothing.
        int sent = Backend.requests().size();
        Screens.tap(detail.findViewById(R.id.ivSendMessage));
        assertEquals(sent, Backend.requests().size());
    }

    @Test
    public void aScannedBookIsShelvedAsRecommendedOnceEveryChoiceIsMade() throws Exception {
        RecommendListActivity screen = Screens.menu(4006);
        Screens.tap(screen.findViewById(R.id.tvRight));
        CaptureActivity scanner = Screens.next(screen);
        // Feeding the decoded ISBN to the scanner requests Book/ScanRecommendBook and opens the
        // shelving screen for the scanned book.
        scanner.onDecoded("9787500000099");
        RecommendBookUpShelveActivity shelve = Screens.next(scanner);
        assertTrue(last("Book/ScanRecommendBook").contains("\"Isbn\":\"9787500000099\""));
        assertTrue(Screens.texts(shelve).toString(), Screens.texts(shelve).contains("窗边的小豆豆")
                && Screens.texts(shelve).contains("2 人"));

        // Submitting checks the choices in a fixed order: grade, then category, then type. Each
        // missing choice blocks with its own toast, so each toast is checked before the next
        // choice is made.
        Screens.tap(shelve.findViewById(R.id.tvRight));
        assertEquals("请选择推荐年级！", ShadowToast.getTextOfLatestToast());
        Screens.tapText(shelve.findViewById(R.id.tflGrade), "三年级");
        Screens.tapText(shelve.findViewById(R.id.tflGrade), "四年级");
        Screens.tap(shelve.findViewById(R.id.tvRight));
        assertEquals("请选择图书分类！", ShadowToast.getTextOfLatestToast());
        Screens.tapText(shelve.findViewById(R.id.tflClass), "成长");
        Screens.tap(shelve.findViewById(R.id.tvRight));
        assertEquals("请选择图书类型！", ShadowToast.getTextOfLatestToast());
        Screens.tapText(shelve.findViewById(R.id.tflType), "必读");
        // Once every choice is made, ivPutAway sends the chosen values. Grades 三年级 and 四年级 go as
        // [3,4], 成长 as CatalogType 2, and 必读 as IsMust true.
        Screens.tap(shelve.findViewById(R.id.ivPutAway));
        String sent = last("Book/UpShelveRecommendBook");
        assertTrue(sent, sent.contains("\"BookId\":\"book-9\"") && sent.contains("\"ChooseTGrades\":[3,4]")
                && sent.contains("\"CatalogType\":2") && sent.contains("\"IsMust\":true"));
        assertEquals("推荐图书上架成功！", ShadowToast.getTextOfLatestToast());
        // A successful shelving finishes both the shelving screen and the scanner, but leaves the
        // list screen open.
        assertTrue(shelve.isFinishing());
        assertTrue(scanner.isFinishing());
        assertFalse(screen.isFinishing());
    }
}

/*
 * Robolectric tests cover the unified-textbook screens of menu 4017: the term's book list, the
 * management screen for one book, and one student's reading phases and notes. managedBook() gives
 * two tests the same path into the management screen. That screen hosts course, phase and notes
 * manager fragments, which are found through Screens.fragment and checked against the
 * UnifiedBookId or StudentId each request carries. One test injects extra quiz questions into the
 * sample answer before opening the evaluation phase, so that answer must be set before the tap
 * that loads it.
 */
package com.talvolor.goodreadingteacher.diary;

import android.graphics.Rect;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.talvolor.goodreadingteacher.Backend;
import com.talvolor.goodreadingteacher.R;
import com.talvolor.goodreadingteacher.Screens;
import com.talvolor.goodreadingteacher.activity.home.RecommendBookDetailActivity;
import com.talvolor.goodreadingteacher.activity.studyhome.UnifiedBookDetailActivity;
import com.talvolor.goodreadingteacher.activity.studyhome.UnifiedBookPhaseActivity;
import com.talvolor.goodreadingteacher.activity.studyhome.UnifiedBookRecommendActivity;
import com.talvolor.goodreadingteacher.activity.studyhome.UnifiedReadNotesActivity;
import com.talvolor.goodreadingteacher.fragment.UnifiedCourseManagerFragment;
import com.talvolor.goodreadingteacher.fragment.UnifiedEvaluationFragment;
import com.talvolor.goodreadingteacher.fragment.UnifiedEvaluationManagerFragment;
import com.talvolor.goodreadingteacher.fragment.UnifiedNotesManagerFragment;
import com.talvolor.goodreadingteacher.fragment.UnifiedPhaseManagerFragment;
import com.talvolor.goodreadingteacher.fragment.UnifiedReadThroughFragment;
import com.talvolor.goodreadingteacher.fragment.UnifiedReadThroughManagerFragment;

import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowToast;

import java.util.Arrays;
import java.util.List;

import static com.talvolor.goodreadingteacher.Backend.last;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** Unified-textbook books (menu 4017): the recommended list, a book's management, a student's phases and notes. */
@RunWith(RobolectricTestRunner.class)
public class UnifiedBookTest {
    /**
     * As a JUnit rule this Backend wraps every test in the class.
     */
    @Rule
    public final Backend backend = new Backend();

    /**
     * Runs before each test, so the menu opens after logging in.
     */
    @Before
    public void logIn() throws Exception {
        Backend.logIn();
    }

    /**
     * Row 0 of the list is unified-1, so this always lands on the management screen of that book.
     */
    private static UnifiedBookDetailActivity managedBook() throws Exception {
        UnifiedBookRecommendActivity list = Screens.menu(4017);
        Screens.tapRow((RecyclerView) list.findViewById(R.id.rvBook), 0);
        return Screens.next(list);
    }

    @Test
    public void recommendedBooksByTermOpenTheirDetail() throws Exception {
        UnifiedBookRecommendActivity list = Screens.menu(4017);
        // The title carries the current grade before the book-list heading.
        assertEquals("三年级·统编教材推荐书目", ((TextView) list.findViewById(R.id.tvTitle)).getText().toString());
        RecyclerView books = list.findViewById(R.id.rvBook);
        List<String> rows = Screens.rowTexts(books);
        assertTrue(rows.toString(), rows.contains("稻草人") && rows.contains("安徒生童话") && rows.contains("夏洛的网"));

        // The right-hand title view opens a picker. Choosing item 2 reloads the list with
        // GradeName "8A".
        Screens.tap(list.findViewById(R.id.tvRight));
        Screens.pick(list, 2);
        assertTrue(last("UnifiedBook/ListUnifiedBook"), last("UnifiedBook/ListUnifiedBook").contains("\"GradeName\":\"8A\""));

        // Row 3 (夏洛的网) opens RecommendBookDetailActivity, while row 0 opens
        // UnifiedBookDetailActivity, so the row's data decides which detail screen starts.
        Screens.tapRow(books, 3);
        RecommendBookDetailActivity book = Screens.next(list);
        assertEquals("《夏洛的网》自主管理", ((TextView) book.findViewById(R.id.tvTitle)).getText().toString());
        Screens.tapRow(books, 0);
        UnifiedBookDetailActivity managed = Screens.next(list);
        assertTrue(last("UnifiedBook/Detail").contains("\"UnifiedBookId\":\"unified-1\""));
        // The summary counts 1 read, 2 reading and 1 unread. The rate is 1 of 4, which is 25%.
        assertTrue(Screens.texts(managed).toString(), Screens.texts(managed).contains("《稻草人》自主管理")
                && Screens.texts(managed).contains("已读 1  在读 2  未读 1  完成率 25%"));
    }

    @Test
    @GraphicsMode(GraphicsMode.Mode.NATIVE) // text takes its real height, so the page fits as on a device
    public void managementShowsOutlineStagesAndNotes() throws Exception {
        // Loading the course fragment requests the outline of unified-1, and its preview text is
        // shown.
        UnifiedBookDetailActivity book = managedBook();
        View course = Screens.fragment(book, UnifiedCourseManagerFragment.class).getView();
        assertEquals("稻草人在夜里看见了田野上的种种不幸。", ((TextView) course.findViewById(R.id.tvPreview)).getText().toString());
        assertTrue(last("UnifiedBook/Outline").contains("\"UnifiedBookId\":\"unified-1\""));

        // The phase manager starts with its evaluation label set and loads the stages for
        // unified-1. The test waits for that load before reading the stage list.
        View phases = Screens.fragment(book, UnifiedPhaseManagerFragment.class).getView();
        assertEquals("测评", ((TextView) phases.findViewById(R.id.tvEvaluation)).getText().toString());
        assertTrue(last("UnifiedBook/LoadReadingStage").contains("\"UnifiedBookId\":\"unified-1\""));
        Screens.settle();
        assertTrue(Screens.rowTexts((RecyclerView) phases.findViewById(R.id.rvReadThrough)).contains("第一周：初读童话"));
        // Opening the evaluation phase must give its container a real height, which needs the
        // native graphics mode above.
        Screens.tap(phases.findViewById(R.id.flEvaluation));
        assertTrue(phases.findViewById(R.id.frameContainer).getHeight() > 0);
        RecyclerView questions = Screens.fragment(book, UnifiedEvaluationManagerFragment.class).getView()
                .findViewById(R.id.rvEvaluation);
        assertTrue(Screens.rowTexts(questions).toString(), Screens.rowTexts(questions).contains("1、稻草人为什么伤心？"));
        // The research phase sits in the phase manager's child fragment manager under tag TAG + 2.
        Screens.tap(phases.findViewById(R.id.flReadResearch));
        View research = Screens.fragment(book, UnifiedPhaseManagerFragment.class).getChildFragmentManager()
                .findFragmentByTag(UnifiedReadThroughManagerFragment.TAG + 2).getView();
        assertTrue(Screens.rowTexts((RecyclerView) research.findViewById(R.id.rvReadThrough)).contains("研读：童话里的世界"));

        RecyclerView notes = Screens.fragment(book, UnifiedNotesManagerFragment.class).getView().findViewById(R.id.rvReadNotes);
        assertTrue(last("UnifiedBook/LoadUnifiedBookNotes").contains("\"UnifiedBookId\":\"unified-1\""));
        // Row 1 (note-7) is already awarded, so tapping its like button only toasts. Row 0
        // (note-6) opens the award dialog, and confirming it without a comment still sends
        // NoteLike.
        Screens.tap(Screens.row(notes, 1), R.id.tvLikeNum);
        assertEquals("您已经奖励过啦！", ShadowToast.getTextOfLatestToast());
        Screens.tap(Screens.row(notes, 0), R.id.tvLikeNum);
        Screens.tap(Screens.dialog().findViewById(R.id.ivAffirm));
        assertTrue(last("Teacher/NoteLike").contains("\"ReadingNoteId\":\"note-6\""));
        // Note-7 is recommended, so its icon cancels at once with no dialog.
        Screens.tap(Screens.row(notes, 1), R.id.ivIsTeacherRecommend);
        assertTrue(last("BookReading/CancelRecommendNote").contains("\"ReadingNoteId\":\"note-7\""));

        // This answer has a null Data. A second tap then opens the comment dialog, and submitting
        // recommends note-7 again.
        Backend.answer("BookReading/RecommendNote", "{\"Code\":0,\"Message\":\"\",\"Data\":null}");
        Screens.tap(Screens.row(notes, 1), R.id.ivIsTeacherRecommend);
        Screens.tap(Screens.dialog().findViewById(R.id.tvSubmit));
        assertTrue(last("BookReading/RecommendNote").contains("\"ReadingNoteId\":\"note-7\""));
        ImageView recommended = Screens.row(notes, 1).findViewById(R.id.ivIsTeacherRecommend);
        // Even with the null Data, the icon must switch to the active drawable. If it does not,
        // the failure message shows the latest toast.
        assertEquals(ShadowToast.getTextOfLatestToast(), R.drawable.award_recommend_active,
                shadowOf(recommended.getDrawable()).getCreatedFromResId());
    }

    @Test
    public void aStudentsPhasesOpenAsTheirStatusAllowsAndLeadToTheNotes() throws Exception {
        UnifiedBookDetailActivity book = managedBook();
        // Row 1 of the students list is student-2. Opening that student's phases loads reading
        // stage 1 of unified-1.
        Screens.tapRow((RecyclerView) book.findViewById(R.id.rvStudent), 1);
        UnifiedBookPhaseActivity phases = Screens.next(book);
        String sent = last("UnifiedBook/LoadReading");
        assertTrue(sent, sent.contains("\"StudentId\":\"student-2\"") && sent.contains("\"UnifiedBookId\":\"unified-1\"")
                && sent.contains("\"StageType\":1"));
        List<String> texts = Screens.texts(phases);
        assertTrue(texts.toString(), texts.contains("张小红") && texts.contains("第 1 次阅读")
                && texts.contains("已记录 9 次，累计 240 分钟"));
        assertTrue(texts.toString(), texts.containsAll(Arrays.asList("通读", "测评", "研读")));
        assertTrue(Screens.rowTexts((RecyclerView) Screens.fragment(phases, UnifiedReadThroughFragment.class).getView()
                .findViewById(R.id.rvReadThrough)).contains("第三周：分享交流"));
        // For this student the evaluation tab is visible on screen and clickable, while research
        // is not clickable.
        assertTrue(phases.findViewById(R.id.flEvaluation).getGlobalVisibleRect(new Rect()));
        assertTrue(phases.findViewById(R.id.flEvaluation).isClickable());
        assertFalse(phases.findViewById(R.id.flReadResearch).isClickable());

        // besides the sample's questions: an open question with no reference answer, a blank answered "$5"
        JsonObject exam = new JsonParser().parse(Backend.data("UnifiedBook/LoadExamQuestionList")).getAsJsonObject();
        JsonArray questions = exam.getAsJsonObject("Data").getAsJsonObject("QuizPhase").getAsJsonArray("QuizList");
        // Each added question copies a sample question, so the fields not set here stay as the
        // sample has them. The open question gets its own answer and an empty option list.
        JsonObject open = questions.get(2).getAsJsonObject().deepCopy();
        open.addProperty("OrderNo", 4);
        open.addProperty("Title", "稻草人让你想到了谁？");
        open.addProperty("Answer", "[\"我的爷爷\"]");
        open.add("QuestionOptions", new JsonArray());
        questions.add(open);
        // The fill-in question's "#" is shown replaced by its answer "$5". This checks that the
        // "$" comes through literally in row "5、这本书的英文版卖$5。".
        JsonObject blank = questions.get(1).getAsJsonObject().deepCopy();
        blank.addProperty("OrderNo", 5);
        blank.addProperty("Title", "这本书的英文版卖#。");
        blank.addProperty("Answer", "[\"$5\"]");
        blank.getAsJsonArray("QuestionOptions").get(0).getAsJsonObject().addProperty("Content", "[\"$5\"]");
        questions.add(blank);
        Backend.answer("UnifiedBook/LoadExamQuestionList", exam.toString());
        Screens.tap(phases.findViewById(R.id.flEvaluation));
        View quiz = Screens.fragment(phases, UnifiedEvaluationFragment.class).getView();
        assertTrue(last("UnifiedBook/LoadExamQuestionList").contains("\"StudentId\":\"student-2\""));
        // The total still reads 3 after two questions are added to QuizList. Since the sample list
        // already held at least 3, the total is not counted from that list.
        assertEquals("共 3 题", ((TextView) quiz.findViewById(R.id.tvTotalNum)).getText().toString());
        List<String> rows = Screens.rowTexts((RecyclerView) quiz.findViewById(R.id.rvEvaluation));
        assertTrue(rows.toString(), rows.contains("2、《稻草人》的作者是叶圣陶。") && rows.contains("参考答案：言之有理即可"));
        assertTrue(rows.toString(), rows.containsAll(Arrays.asList("4、稻草人让你想到了谁？", "我的爷爷", "5、这本书的英文版卖$5。")));
        // Returning to read-through reuses the existing fragment instead of adding a second one.
        Screens.tap(phases.findViewById(R.id.flReadThrough));
        assertEquals(1, phases.getSupportFragmentManager().getFragments().stream()
                .filter(f -> f instanceof UnifiedReadThroughFragment).count());

        // The right-hand title view opens this student's notes for unified-1.
        Screens.tap(phases.findViewById(R.id.tvRight));
        UnifiedReadNotesActivity notes = Screens.next(phases);
        sent = last("UnifiedBook/LoadUnifiedBookNotes");
        assertTrue(sent, sent.contains("\"StudentId\":\"student-2\"") && sent.contains("\"UnifiedBookId\":\"unified-1\""));
        RecyclerView list = notes.findViewById(R.id.rvReadNotes);
        Screens.tap(Screens.row(list, 1), R.id.tvLikeNum);
        assertEquals("您已经奖励过啦！", ShadowToast.getTextOfLatestToast());
        Screens.tap(Screens.row(list, 0), R.id.tvLikeNum);
        View award = Screens.dialog();
        ((EditText) award.findViewById(R.id.etContent)).setText("写出了自己的感受");
        Screens.tap(award.findViewById(R.id.ivAffirm));
        sent = last("Teacher/NoteLike");
        assertTrue(sent, sent.contains("\"ReadingNoteId\":\"note-6\"") && sent.contains("写出了自己的感受"));
        // Once awarded, the same row answers a second tap with the already-awarded toast.
        Screens.tap(Screens.row(list, 0), R.id.tvLikeNum);
        assertEquals("您已经奖励过啦！", ShadowToast.getTextOfLatestToast());
        Screens.tap(Screens.row(list, 0), R.id.ivIsTeacherRecommend);
        View comment = Screens.dialog();
        ((EditText) comment.findViewById(R.id.etContent)).setText("推荐大家读一读");
        Screens.tap(comment.findViewById(R.id.tvSubmit));
        sent = last("BookReading/RecommendNote");
        assertTrue(sent, sent.contains("\"ReadingNoteId\":\"note-6\"") && sent.contains("\"IsTeacherCommend\":true"));
        // The share icon opens a dialog, and the test ends by finding its "取消" item.
        Screens.tap(Screens.row(list, 0), R.id.ivShare);
        Screens.find(Screens.dialog(), "取消");
    }
}

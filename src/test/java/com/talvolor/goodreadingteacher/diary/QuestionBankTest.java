/*
 * Exercises the question bank screens reached from the home drawer under Robolectric: the user's
 * own bank, with four status tabs and a keyword search; the student bank, with three tabs and
 * neither search nor the right-hand button; a book's question list; the add and edit form with its
 * checks before publishing; and the audit pager. Helpers find the visible tab's book list, the
 * form's footer row and the activity a dialog belongs to, and questionsOfTheFirstBook chains
 * drawer, tab 1 and row 0 into the detail screen several tests begin from. Requests are checked as
 * JSON substrings, and replies set through Backend.answer before a screen opens decide what it
 * loads, including the paged audit lists built by questionPage.
 */
package com.talvolor.goodreadingteacher.diary;

import android.content.DialogInterface;
import android.content.Intent;
import android.os.Looper;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;
import android.widget.TextView;

import com.talvolor.goodreadingteacher.Backend;
import com.talvolor.goodreadingteacher.R;
import com.talvolor.goodreadingteacher.Screens;
import com.talvolor.goodreadingteacher.activity.home.CaptureActivity;
import com.talvolor.goodreadingteacher.activity.home.MyQuestionAddActivity;
import com.talvolor.goodreadingteacher.activity.home.MyQuestionAuditActivity;
import com.talvolor.goodreadingteacher.activity.home.MyQuestionBankActivity;
import com.talvolor.goodreadingteacher.activity.home.MyQuestionDetailActivity;
import com.talvolor.goodreadingteacher.activity.home.StudentQuestionDetailActivity;
import com.talvolor.goodreadingteacher.fragment.MyQuestionBankFragment;

import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.util.List;

import static com.talvolor.goodreadingteacher.Backend.last;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** The question bank (drawer 我的题库 / 学生题库): books, a book's questions, writing and editing a question, auditing. */
@RunWith(RobolectricTestRunner.class)
public class QuestionBankTest {
    @Rule
    public final Backend backend = new Backend();

    @Before
    public void logIn() throws Exception {
        Backend.logIn();
    }

    /** The book list of the question bank's tab at this position (the tab is shown first). */
    private static RecyclerView books(MyQuestionBankActivity bank, int tab) {
        // The tab is selected first so its page becomes the user-visible one; the pager keeps
        // neighbouring pages attached, so several MyQuestionBankFragment instances can exist and
        // the loop picks the one whose visible hint is set.
        Screens.tab(bank.findViewById(R.id.tabLayout), tab);
        ViewPager pager = bank.findViewById(R.id.vpQuestion);
        for (android.support.v4.app.Fragment f : bank.getSupportFragmentManager().getFragments()) {
            if (f instanceof MyQuestionBankFragment && f.getUserVisibleHint()) {
                return f.getView().findViewById(R.id.rvMyQuestion);
            }
        }
        // The pager is read only to name the current page in the failure message.
        throw new AssertionError("no page " + pager.getCurrentItem());
    }

    /** The screen a dialog was built on. */
    private static android.content.Context screenOf(android.app.Dialog dialog) {
        // A dialog's context may be a wrapper around the activity, so wrappers are unwrapped until
        // an Activity appears; if none does, the last context reached is returned, and it will not
        // equal any activity in a comparison.
        android.content.Context context = dialog.getContext();
        while (!(context instanceof android.app.Activity) && context instanceof android.content.ContextWrapper) {
            context = ((android.content.ContextWrapper) context).getBaseContext();
        }
        return context;
    }

    /** The form's footer (abilities and the publish button), laid out. */
    private static View foot(RecyclerView form) {
        // The footer is the adapter's last item, so a form with six items has its footer at row 5.
        return Screens.row(form, form.getAdapter().getItemCount() - 1);
    }

    private static MyQuestionDetailActivity questionsOfTheFirstBook() throws Exception {
        MyQuestionBankActivity bank = Screens.fromDrawer(Screens.home(), R.id.slMyQuestionBank);
        // Tab 1 lists books by their passed questions, so the detail opened here is of type 2.
        Screens.tapRow(books(bank, 1), 0);
        return Screens.next(bank);
    }

    @Test
    public void myBankListsBooksByStatusSearchesAndOpensABook() throws Exception {
        MyQuestionBankActivity bank = Screens.fromDrawer(Screens.home(), R.id.slMyQuestionBank);
        // A TabLayout's first child is the strip holding one view per tab, so its child count is
        // the number of tabs: 4 here, 3 in the student bank.
        assertEquals(4, ((ViewGroup) ((ViewGroup) bank.findViewById(R.id.tabLayout)).getChildAt(0)).getChildCount());
        RecyclerView pending = books(bank, 0);
        assertTrue(Screens.rowTexts(pending).toString(), Screens.rowTexts(pending).contains("夏洛的网")
                && Screens.rowTexts(pending).contains("待审 2 题"));
        assertTrue(Backend.sent("Question/BookWithQuestions").stream().anyMatch(b -> b.contains("\"Type\":1")));

        EditText search = bank.findViewById(R.id.etSearch);
        // Searching with an empty field only shows a toast; the keyword request goes out once text
        // is entered.
        search.onEditorAction(EditorInfo.IME_ACTION_SEARCH);
        assertEquals("请输入关键字搜索", ShadowToast.getTextOfLatestToast());
        search.setText("夏洛");
        search.onEditorAction(EditorInfo.IME_ACTION_SEARCH);
        // waitFor polls until a BookWithQuestions request carrying the keyword appears among those
        // sent.
        Backend.waitFor(() -> Backend.sent("Question/BookWithQuestions").stream().anyMatch(b -> b.contains("\"Keywords\":\"夏洛\"")));

        RecyclerView passed = books(bank, 1);
        Screens.tapRow(passed, 0);
        Intent detail = shadowOf(bank).getNextStartedActivity();
        assertEquals(MyQuestionDetailActivity.class.getName(), detail.getComponent().getClassName());
        assertEquals("book-1", detail.getStringExtra("bookId"));
        // Type 2 in the intent matches the Type 2 that the detail screen then sends with its
        // QuestionDetail request.
        assertEquals(2, detail.getIntExtra("type", 0));
    }

    @Test
    public void studentBankHasNoSearchOrAuditAndOpensTheStudentQuestions() throws Exception {
        MyQuestionBankActivity bank = Screens.fromDrawer(Screens.home(), R.id.slStudentQuestionBank);
        assertEquals(View.GONE, bank.findViewById(R.id.flSearch).getVisibility());
        assertEquals(View.GONE, bank.findViewById(R.id.tvRight).getVisibility());
        assertEquals(3, ((ViewGroup) ((ViewGroup) bank.findViewById(R.id.tabLayout)).getChildAt(0)).getChildCount());
        Screens.tapRow(books(bank, 0), 0);
        StudentQuestionDetailActivity questions = Screens.next(bank);
        assertEquals(4, ((RecyclerView) questions.findViewById(R.id.rvQuestion)).getAdapter().getItemCount());
    }

    @Test
    public void aBooksQuestionsAreListedAndOneIsEdited() throws Exception {
        MyQuestionDetailActivity detail = questionsOfTheFirstBook();
        String sent = last("Question/QuestionDetail");
        assertTrue(sent, sent.contains("\"BookId\":\"book-1\"") && sent.contains("\"Type\":2"));
        assertEquals("共有 6 道题", ((TextView) detail.findViewById(R.id.tvTotalNum)).getText().toString());
        RecyclerView questions = detail.findViewById(R.id.rvQuestion);
        assertTrue(Screens.rowTexts(questions).toString(), Screens.rowTexts(questions).toString().contains("夏洛是一只什么动物？"));

        // ivEdit on the first question row opens the form, which loads that question by its id.
        Screens.tap(Screens.row(questions, 0), R.id.ivEdit);
        MyQuestionAddActivity edit = Screens.next(detail);
        assertTrue(last("Question/EditQuestionDetail").contains("\"QuestionId\":\"question-1\""));
        RecyclerView form = edit.findViewById(R.id.rvQuestion);
        EditText title = form.findViewById(R.id.etAnswerContent);
        assertEquals("夏洛是一只什么动物？", title.getText().toString());
        assertTrue(Screens.rowTexts(form).toString(), Screens.rowTexts(form).contains("小猪"));

        title.setText("《夏洛的网》中的夏洛是什么动物？");
        // a further wrong answer, then the fourth option (鹅) goes
        Screens.tap(Screens.row(form, 4), R.id.ivAdd);
        Screens.tap(Screens.row(form, 4), R.id.btnDelete);
        Screens.tap(foot(form).findViewById(R.id.ivPublish));
        sent = last("Question/Submit");
        // The kept option still carries option-1, so existing options go out with their ids while
        // the deleted 鹅 is absent and the new wrong answer is present.
        assertTrue(sent, sent.contains("\"QuestionId\":\"question-1\"") && sent.contains("\"BookId\":\"book-1\"")
                && sent.contains("《夏洛的网》中的夏洛是什么动物？") && sent.contains("\"CapabilityIndices\":[\"capability-1\"]")
                && sent.contains("错误答案") && !sent.contains("鹅") && sent.contains("\"QuestionOptionId\":\"option-1\""));
        assertTrue(edit.isFinishing());
        Screens.settle();
        // Once the form finishes, the detail screen asks again, so two QuestionDetail requests are
        // recorded.
        assertEquals(2, Backend.sent("Question/QuestionDetail").size());
    }

    @Test
    public void aQuestionIsRefusedUntilItIsComplete() throws Exception {
        MyQuestionDetailActivity detail = questionsOfTheFirstBook();
        Screens.tap(Screens.row((RecyclerView) detail.findViewById(R.id.rvQuestion), 0), R.id.ivEdit);
        MyQuestionAddActivity edit = Screens.next(detail);
        RecyclerView form = edit.findViewById(R.id.rvQuestion);
        // The number of requests so far is kept so the end of the test can prove that no refused
        // publish sent anything.
        int sent = Backend.requests().size();

        RecyclerView abilities = foot(form).findViewById(R.id.rvCapabilityIndices);
        // Tapping ability row 0 leaves no ability chosen, as the toast shows; choosing row 2
        // afterwards gets past this check so the next one can be reached.
        Screens.tapRow(abilities, 0);
        Screens.tap(foot(form).findViewById(R.id.ivPublish));
        assertEquals("请选择至少一个学生检测能力", ShadowToast.getTextOfLatestToast());
        Screens.tapRow(abilities, 2);

        ((EditText) Screens.row(form, 0).findViewById(R.id.etAnswerContent)).setText("");
        Screens.tap(foot(form).findViewById(R.id.ivPublish));
        assertEquals("问题描述不能为空", ShadowToast.getTextOfLatestToast());
        ((EditText) Screens.row(form, 0).findViewById(R.id.etAnswerContent)).setText("坦普尔顿是什么动物？");

        // The checks run in order: ability, title, a correct answer, then at least two options, so
        // each step clears one check to reach the next.
        Screens.tap(Screens.row(form, 1), R.id.ivAnswerType);
        Screens.tap(foot(form).findViewById(R.id.ivPublish));
        assertEquals("请至少设置一个正确答案", ShadowToast.getTextOfLatestToast());
        // Rows 1 to 4 are the four options: the correct one in row 1 is unmarked, row 4 is marked,
        // and deleting row 1 three times leaves only that one option.
        Screens.tap(Screens.row(form, 4), R.id.ivAnswerType);
        for (int i = 0; i < 3; i++) {
            Screens.tap(Screens.row(form, 1), R.id.btnDelete);
        }
        Screens.tap(foot(form).findViewById(R.id.ivPublish));
        assertEquals("请至少设置两个答案", ShadowToast.getTextOfLatestToast());
        assertEquals(sent, Backend.requests().size());
    }

    @Test
    public void aScannedBookGetsANewQuestionAndTheBankThanks() throws Exception {
        MyQuestionBankActivity bank = Screens.fromDrawer(Screens.home(), R.id.slMyQuestionBank);
        Screens.tap(bank.findViewById(R.id.tvRight));
        CaptureActivity scanner = Screens.next(bank);
        // From the bank's scanner a decoded ISBN opens the add form directly, which looks the book
        // up and loads the ability list.
        scanner.onDecoded("9787500000011");
        MyQuestionAddActivity add = Screens.next(scanner);
        assertTrue(last("Question/Book").contains("\"Isbn\":\"9787500000011\""));
        assertTrue(last("Question/ListCapabilityIndices").contains("\"Token\":\"sample-token\""));
        RecyclerView form = add.findViewById(R.id.rvQuestion);
        List<String> texts = Screens.rowTexts(form);
        // The form's header shows the book and two counts, one of the user's questions and one of
        // all questions.
        assertTrue(texts.toString(), texts.contains("夏洛的网") && texts.contains("您有2道题") && texts.contains("共有6道题"));

        ((EditText) form.findViewById(R.id.etAnswerContent)).setText("威尔伯是什么动物？");
        Screens.tapRow((RecyclerView) foot(form).findViewById(R.id.rvCapabilityIndices), 0);
        Screens.tap(foot(form).findViewById(R.id.ivPublish));
        // A new form starts with too few options, so publishing is refused before any answers are
        // added.
        assertEquals("请至少设置两个答案", ShadowToast.getTextOfLatestToast());
        // only the last option offers 添加
        Screens.tap(Screens.row(form, 4), R.id.ivAdd);
        Screens.tap(Screens.row(form, 5), R.id.ivAdd);
        // two wrong answers, and the right one left blank
        Screens.tap(foot(form).findViewById(R.id.ivPublish));
        assertTrue(Backend.sent("Question/Submit").toString(), Backend.sent("Question/Submit").isEmpty());
        assertEquals("请至少设置一个正确答案", ShadowToast.getTextOfLatestToast());
        // Marking the option in row 5 as correct satisfies the last check, so this publish sends
        // the Submit request.
        Screens.tap(Screens.row(form, 5), R.id.ivAnswerType);
        Screens.tap(foot(form).findViewById(R.id.ivPublish));
        String sent = last("Question/Submit");
        assertTrue(sent, sent.contains("\"BookId\":\"book-1\"") && sent.contains("威尔伯是什么动物？")
                && sent.contains("\"CapabilityIndices\":[\"capability-1\"]"));
        assertTrue(add.isFinishing());

        Screens.settle();
        // every page of the bank that is attached (the shown tab and its neighbour) thanks, as in the first commit
        long pages = bank.getSupportFragmentManager().getFragments().stream().filter(f -> f instanceof MyQuestionBankFragment).count();
        assertTrue(pages > 1);
        // distinct counts a dialog once if the shown list holds it more than once, and screenOf
        // keeps only dialogs built on the bank.
        assertEquals(pages, ShadowDialog.getShownDialogs().stream().distinct()
                .filter(d -> d.isShowing() && screenOf(d) == bank && Screens.texts(d.getWindow().getDecorView()).contains("感谢您的出题，请等待审核。")).count());
        // Confirming the thanks opens the scanner again with type 2.
        Screens.tap(Screens.dialogButton(DialogInterface.BUTTON_POSITIVE));
        Intent again = shadowOf(bank).getNextStartedActivity();
        assertEquals(CaptureActivity.class.getName(), again.getComponent().getClassName());
        assertEquals(2, again.getIntExtra("type", 0));
    }

    @Test
    public void auditPassesAndRejectsWithAReason() throws Exception {
        MyQuestionBankActivity bank = Screens.fromDrawer(Screens.home(), R.id.slMyQuestionBank);
        // Tab 3 is the audit tab; its first book opens the audit screen with two pending questions
        // as pages.
        Screens.tapRow(books(bank, 3), 0);
        MyQuestionAuditActivity audit = Screens.next(bank);
        assertTrue(last("Question/QuestionList").contains("\"BookId\":\"book-1\""));
        assertEquals("待审 2 道题", ((TextView) audit.findViewById(R.id.tvCheckNum)).getText().toString());
        ViewPager pages = audit.findViewById(R.id.vpQuestions);
        assertEquals(2, pages.getAdapter().getCount());

        // The pass button sits in the page holding that title, reached through the title view's
        // root.
        Screens.tap(Screens.find(pages, "威尔伯是在哪里出生的？").getRootView().findViewById(R.id.slPass));
        Screens.tap(Screens.dialogButton(DialogInterface.BUTTON_POSITIVE));
        String sent = last("Question/AuditQuestion");
        assertTrue(sent, sent.contains("\"QuestionId\":\"question-4\"") && sent.contains("\"IsPass\":true"));
        assertEquals("审核题目操作成功！", ShadowToast.getTextOfLatestToast());
        // A passed question is removed from the pager, dropping the count from 2 to 1.
        assertEquals(1, pages.getAdapter().getCount());

        Screens.tap(pages.getChildAt(0).findViewById(R.id.slUnPass));
        // Rejecting opens a dialog with a reason field; an empty reason is refused with a toast
        // and no request.
        View reason = Screens.dialog();
        Screens.tap(reason.findViewById(R.id.ivComplete));
        assertEquals("驳回原因不能为空", ShadowToast.getTextOfLatestToast());
        ((EditText) reason.findViewById(R.id.etContent)).setText("选项不够清楚");
        Screens.tap(reason.findViewById(R.id.ivComplete));
        sent = last("Question/AuditQuestion");
        assertTrue(sent, sent.contains("\"QuestionId\":\"question-5\"") && sent.contains("\"IsPass\":false")
                && sent.contains("选项不够清楚"));
        assertEquals(0, pages.getAdapter().getCount());
    }

    @Test
    public void twoQuestionsPassedBeforeTheServerAnswersAreBothRemoved() throws Exception {
        MyQuestionBankActivity bank = Screens.fromDrawer(Screens.home(), R.id.slMyQuestionBank);
        Screens.tapRow(books(bank, 3), 0);
        MyQuestionAuditActivity audit = Screens.next(bank);
        ViewPager pages = audit.findViewById(R.id.vpQuestions);

        // the first page, then the second, each confirmed before any answer is back
        for (int page = 0; page < 2; page++) {
            // performClick is used instead of Screens.tap so nothing settles between clicks; the
            // main looper then runs one task at a time only until the confirm dialog closes, so
            // the second pass is issued before the first reply is handled.
            pages.getChildAt(page).findViewById(R.id.slPass).performClick();
            android.app.Dialog confirm = ShadowDialog.getLatestDialog();
            Screens.dialogButton(DialogInterface.BUTTON_POSITIVE).performClick();
            while (confirm.isShowing()) {
                shadowOf(Looper.getMainLooper()).runOneTask();
            }
        }
        // Both requests go out in page order, and the pager must end empty, so the second reply
        // does not undo the first removal.
        Backend.waitFor(() -> Backend.sent("Question/AuditQuestion").size() == 2);
        List<String> sent = Backend.sent("Question/AuditQuestion");
        assertTrue(sent.toString(), sent.get(0).contains("\"QuestionId\":\"question-4\"")
                && sent.get(1).contains("\"QuestionId\":\"question-5\""));
        assertEquals("审核题目操作成功！", ShadowToast.getTextOfLatestToast());
        assertEquals(0, pages.getAdapter().getCount());
    }

    /** Audited questions leave the server's pending list, so the next page is counted from the questions still shown. */
    @Test
    public void afterAnAuditTheNextPageFollowsTheQuestionsStillShown() throws Exception {
        // The first page holds twenty questions, q-1 to q-20, and the next reply is set before
        // paging so it is the one returned.
        Backend.answer("Question/QuestionList", questionPage(1, 20));
        MyQuestionBankActivity bank = Screens.fromDrawer(Screens.home(), R.id.slMyQuestionBank);
        Screens.tapRow(books(bank, 3), 0);
        MyQuestionAuditActivity audit = Screens.next(bank);
        ViewPager pages = audit.findViewById(R.id.vpQuestions);
        Backend.answer("Question/QuestionList", questionPage(21, 40));
        // Moving to item 18 near the end of twenty loads the next page, bringing the count to 40.
        pages.setCurrentItem(18);
        Backend.waitFor(() -> pages.getAdapter().getCount() == 40);

        Screens.tap(pages.getChildAt(0).findViewById(R.id.slPass));
        Screens.tap(Screens.dialogButton(DialogInterface.BUTTON_POSITIVE));
        Backend.waitFor(() -> pages.getAdapter().getCount() == 39);
        // the server's second page now begins one question later
        Backend.answer("Question/QuestionList", questionPage(22, 41));
        // With 39 questions shown and pages of twenty, the next page is index 2; the count rising
        // only from 39 to 40 shows one new question is taken from that reply.
        pages.setCurrentItem(37);
        Screens.settle();
        assertTrue(last("Question/QuestionList").contains("\"PageIndex\":2"));
        assertEquals(40, pages.getAdapter().getCount());
        pages.setCurrentItem(39);
        Screens.settle();
        // The final item must be 题目41, the one question the shifted page adds.
        Screens.find(pages, "题目41");
    }

    /**
     * Builds a successful reply holding questions first to last inclusive, each with id q-i and
     * title 题目i; for example (1, 20) gives twenty entries, with a comma before every entry but the
     * first.
     */
    private static String questionPage(int first, int last) {
        StringBuilder page = new StringBuilder("{\"Code\":0,\"Message\":\"\",\"Data\":{\"QuestionBook\":{\"BookId\":\"book-1\"},\"Questions\":[");
        for (int i = first; i <= last; i++) {
            page.append(i > first ? "," : "").append("{\"QuestionId\":\"q-").append(i).append("\",\"Title\":\"题目").append(i)
                    .append("\",\"QuestionOptions\":[],\"Capabilities\":[]}");
        }
        return page.append("]}}").toString();
    }

    @Test
    public void auditWithoutDataSaysSo() throws Exception {
        // A reply with null Data makes the audit screen show an error toast instead of pages.
        Backend.answer("Question/QuestionList", "{\"Code\":0,\"Message\":\"\",\"Data\":null}");
        MyQuestionBankActivity bank = Screens.fromDrawer(Screens.home(), R.id.slMyQuestionBank);
        Screens.tapRow(books(bank, 3), 0);
        Screens.next(bank);
        assertEquals("返回数据有误!", ShadowToast.getTextOfLatestToast());
    }
}

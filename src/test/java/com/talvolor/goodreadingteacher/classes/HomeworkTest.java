/*
 * Robolectric tests walk through the homework screens: today's homework, editing and publishing
 * it, per-line statistics, history, parents' messages and the free-text entry with its saved
 * draft. Each test reaches TodayHomeWorkActivity from the class tab, or logs in and starts a
 * screen directly. It then checks the shown texts, the toasts and the request bodies the Backend
 * rule recorded. Backend.answer swaps in NO_HOMEWORK where a day without homework is needed.
 * Results of a child screen are handed back with receiveResult and Screens.settle before reloads
 * are counted.
 */
package com.talvolor.goodreadingteacher.classes;

import android.app.Activity;
import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.EditText;

import com.talvolor.goodreadingteacher.Backend;
import com.talvolor.goodreadingteacher.R;
import com.talvolor.goodreadingteacher.Screens;
import com.talvolor.goodreadingteacher.activity.classhome.HomeWorkHistoryActivity;
import com.talvolor.goodreadingteacher.activity.classhome.HomeWorkInputActivity;
import com.talvolor.goodreadingteacher.activity.classhome.HomeWorkInputNewActivity;
import com.talvolor.goodreadingteacher.activity.classhome.HomeworkStatisticsActivity;
import com.talvolor.goodreadingteacher.activity.classhome.LeaveMessageActivity;
import com.talvolor.goodreadingteacher.activity.classhome.TodayHomeWorkActivity;
import com.talvolor.goodreadingteacher.utils.SharedPrefsUtils;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import java.util.Arrays;
import java.util.List;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** D1-D6: viewing, creating and editing homework, its statistics, history and parents' messages. */
@RunWith(RobolectricTestRunner.class)
public class HomeworkTest {
    @Rule
    public final Backend backend = new Backend();

    /**
     * A successful Homework/Load answer with an empty Homeworks list and a display message, used
     * to show the no-homework view.
     */
    private static final String NO_HOMEWORK = "{\"Code\":0,\"Message\":\"\",\"Data\":{\"Title\":\"\",\"DisplayMessage\":"
            + "\"今天还没有布置作业\",\"HomeworkId\":\"00000000-0000-0000-0000-000000000000\",\"MessageNum\":0,\"Homeworks\":[]}}";

    /** D1: 今日作业 on the class tab shows today's homework by subject, with its edit and history entries. */
    @Test
    public void todaysHomework() throws Exception {
        Activity home = Screens.home();
        Screens.classMenu(home, "今日作业");
        Activity today = Screens.next(home);
        assertTrue(today instanceof TodayHomeWorkActivity);
        View screen = today.getWindow().getDecorView();
        assertEquals("2024年03月12日 家庭作业", Screens.textOf(screen, R.id.tvHomeWorkTitle));
        assertEquals("开始时间：2024-03-12 00:00", Screens.textOf(screen, R.id.tvSpecDate));
        assertEquals("50%", Screens.textOf(screen, R.id.tvFinishRadio));
        assertEquals("2", Screens.textOf(screen, R.id.tvMessageNum));
        // Rows are flattened in screen order: a subject header, then for each line its finished
        // count, unfinished count, percent and text; 3 finished of 4 students gives 75%, 2 of 4
        // gives 50%, 1 of 4 gives 25%.
        assertEquals(Arrays.asList("语文", "3", "1", "75%", "朗读《秋天的雨》三遍", "2", "2", "50%", "阅读《夏洛的网》第4章",
                "数学", "1", "3", "25%", "完成练习册第12页"), Screens.rowTexts((RecyclerView) today.findViewById(R.id.rvHomeWork)));
        assertEquals(View.VISIBLE, today.findViewById(R.id.ivEdit).getVisibility());
        assertEquals(View.VISIBLE, today.findViewById(R.id.tvRight).getVisibility());
        // The first Load carries no HomeworkId, so it asks for today's homework.
        assertFalse(Backend.sent("Homework/Load").get(0).contains("HomeworkId"));
    }

    /** D2: the edit pencil opens the homework; a line is added, a finished one deleted after asking, all published. */
    @Test
    public void editsAndPublishesHomework() throws Exception {
        Backend.logIn();
        Activity today = Screens.start(TodayHomeWorkActivity.class, null);
        Screens.tap(today, R.id.ivEdit);
        Activity edit = Screens.next(today);
        assertTrue(edit instanceof HomeWorkInputNewActivity);
        assertTrue(Backend.sent("Homework/ListSubjectsForEdit").get(0).contains("\"HomeworkId\":\"homework-1\""));
        RecyclerView subjects = edit.findViewById(R.id.rvCourse);
        assertEquals("2024年03月12日 家庭作业", Screens.textOf(Screens.row(subjects, 0), R.id.etTitle));

        // Row 3 is the English subject; its add button opens the line dialog, and the saved line
        // shows numbered 1.
        Screens.tap(Screens.row(subjects, 3), R.id.ivIsPower);
        View add = Screens.dialog();
        Screens.find(add, "英语");
        ((EditText) add.findViewById(R.id.etContent)).setText("背诵第三单元单词");
        Screens.tap(add, R.id.ivComplete);
        assertTrue(Screens.texts(Screens.row(subjects, 3)).contains("1、背诵第三单元单词"));

        RecyclerView chinese = Screens.row(subjects, 1).findViewById(R.id.rvContent);
        Screens.tap(Screens.row(chinese, 1), R.id.btnDelete);
        Screens.find(Screens.dialog(), "已经有3名学生完成作业，确定要删除吗？");
        Screens.tap(Screens.find(Screens.dialog(), "确定"));
        List<String> removed = Backend.sent("Homework/RemoveItem");
        // Two RemoveItem bodies are expected for item-2: the first with IsForbid false, the
        // second, sent after confirming, with IsForbid true; the dialog in between names the three
        // students who finished it.
        assertTrue(removed.get(0), removed.get(0).contains("\"HomeworkItemId\":\"item-2\"") && removed.get(0).contains("\"IsForbid\":false"));
        assertTrue(removed.get(1), removed.get(1).contains("\"HomeworkItemId\":\"item-2\"") && removed.get(1).contains("\"IsForbid\":true"));
        assertFalse(Screens.texts(Screens.row(subjects, 1)).contains("2、阅读《夏洛的网》第4章"));

        Screens.tap(edit, R.id.ivPublish);
        String sent = Backend.sent("Homework/AddEx").get(0);
        for (String field : new String[] {"\"HomeworkId\":\"homework-1\"", "\"Title\":\"2024年03月12日 家庭作业\"",
                "\"SpecDate\":\"2024-03-12\"", "\"EndDate\":\"2024-03-12\"", "\"ItemId\":\"item-1\"",
                "\"Content\":\"背诵第三单元单词\""}) {
            assertTrue(sent, sent.contains(field));
        }
        // The deleted item-2 must be absent from the published body.
        assertFalse(sent, sent.contains("item-2"));
        assertEquals("上传成功！", ShadowToast.getTextOfLatestToast());
        assertTrue(edit.isFinishing());
        // Handing the edit result back and settling makes today's screen load again, so Load is
        // counted twice.
        shadowOf(today).receiveResult(edit.getIntent(), shadowOf(edit).getResultCode(), shadowOf(edit).getResultIntent());
        Screens.settle();
        assertEquals("today's homework reloads", 2, Backend.sent("Homework/Load").size());
    }

    /** D2: with no homework yet, the empty view opens a blank entry; unsaved lines go without asking the server. */
    @Test
    public void createsHomeworkWhenThereIsNone() throws Exception {
        Backend.logIn();
        Backend.answer("Homework/Load", NO_HOMEWORK);
        Activity today = Screens.start(TodayHomeWorkActivity.class, null);
        assertEquals("今天还没有布置作业", Screens.textOf(today, R.id.tvDisplayMessage));
        // The empty day must not print a start time made from a missing value.
        assertFalse(Screens.texts(today).toString(), Screens.texts(today).contains("开始时间：null"));
        // A positive height shows the no-homework view was laid out visibly, not only set visible.
        assertTrue(today.findViewById(R.id.llNoHomeWork).getHeight() > 0);
        assertEquals(View.GONE, today.findViewById(R.id.ivEdit).getVisibility());
        Screens.tap(today, R.id.llNoHomeWork);
        Intent started = shadowOf(today).peekNextStartedActivity();
        // A blank entry is started with an empty homeworkId and type 0.
        assertEquals("", started.getStringExtra("homeworkId"));
        assertEquals(0, started.getIntExtra("type", -1));
        Activity input = Screens.next(today);
        assertEquals("布置作业", Screens.textOf(input, R.id.tvTitle));

        RecyclerView subjects = input.findViewById(R.id.rvCourse);
        Screens.tap(Screens.row(subjects, 1), R.id.ivIsPower);
        Screens.tap(Screens.dialog(), R.id.ivComplete);
        // An empty line is refused with a toast.
        assertEquals("单条作业内容不能为空！", ShadowToast.getTextOfLatestToast());
        RecyclerView chinese = Screens.row(subjects, 1).findViewById(R.id.rvContent);
        // Deleting a line never sent to the server asks nothing; the remaining line moves up and
        // is renumbered 1.
        Screens.tap(Screens.row(chinese, 0), R.id.btnDelete);
        assertTrue(Backend.sent("Homework/RemoveItem").isEmpty());
        assertEquals("1、阅读《夏洛的网》第4章", Screens.textOf(Screens.row(chinese, 0), R.id.tvContent));
    }

    /** D3: a homework line opens its statistics. */
    @Test
    public void homeworkItemStatistics() throws Exception {
        Backend.logIn();
        Activity today = Screens.start(TodayHomeWorkActivity.class, null);
        // Row 0 is the subject header, so row 1 is the first line, item-1, whose statistics show 3
        // finished and 1 unfinished.
        Screens.tap(Screens.row((RecyclerView) today.findViewById(R.id.rvHomeWork), 1), R.id.slHomeWork);
        Activity stats = Screens.next(today);
        assertTrue(stats instanceof HomeworkStatisticsActivity);
        assertTrue(Backend.sent("Homework/Statistics").get(0).contains("\"HomeworkItemId\":\"item-1\""));
        View screen = stats.getWindow().getDecorView();
        assertEquals("朗读《秋天的雨》三遍", Screens.textOf(screen, R.id.tvHomeworkContent));
        assertEquals("75%", Screens.textOf(screen, R.id.tvFinishedRadio));
        assertEquals("未完成的学生(1)", Screens.textOf(screen, R.id.tvUnfinishTitle));
        assertEquals("已完成的学生(3)", Screens.textOf(screen, R.id.tvFinishedTitle));
    }

    /** D4: 历史作业 lists past homework; one opens in the homework view without edit or history entries. */
    @Test
    public void homeworkHistory() throws Exception {
        Backend.logIn();
        Activity today = Screens.start(TodayHomeWorkActivity.class, null);
        Screens.tap(today, R.id.tvRight);
        Activity history = Screens.next(today);
        assertTrue(history instanceof HomeWorkHistoryActivity);
        RecyclerView list = history.findViewById(R.id.rvHistory);
        assertTrue(Screens.rowTexts(list).containsAll(Arrays.asList("2024年03月11日 家庭作业", "发布人：李老师", "100%", "2024年03月10日 家庭作业")));
        Screens.tapRow(list, 1);
        Activity past = Screens.next(history);
        // The second Load is the one the history row started, carrying homework-2.
        assertTrue(Backend.sent("Homework/Load").get(1).contains("\"HomeworkId\":\"homework-2\""));
        assertEquals(View.GONE, past.findViewById(R.id.tvRight).getVisibility());
        assertEquals(View.GONE, past.findViewById(R.id.ivEdit).getVisibility());
    }

    /** D5: the message count opens parents' messages; a reply is sent as an edit or a new reply. */
    @Test
    public void repliesToParentsMessages() throws Exception {
        Backend.logIn();
        Activity today = Screens.start(TodayHomeWorkActivity.class, null);
        Screens.tap(today, R.id.llMessageNum);
        Activity messages = Screens.next(today);
        assertTrue(messages instanceof LeaveMessageActivity);
        RecyclerView list = messages.findViewById(R.id.rvLeaveMessage);
        assertTrue(Screens.rowTexts(list).containsAll(Arrays.asList("王小明", "今天读得很认真", "很棒，继续加油！", "修改", "陈思", "回复")));

        // Row 0 already has a reply, so its button edits it; row 1 has none, so its reply goes to
        // ReplayMessage.
        Screens.tap(Screens.row(list, 0), R.id.tvReply);
        View reply = Screens.dialog();
        Screens.find(reply, "修改对【王小明】的回复");
        Screens.tap(reply, R.id.ivComplete);
        assertEquals("留言内容不能为空！", ShadowToast.getTextOfLatestToast());
        ((EditText) reply.findViewById(R.id.etContent)).setText("收到，谢谢");
        Screens.tap(reply, R.id.ivComplete);
        String edited = Backend.sent("Homework/EditMessage").get(0);
        assertTrue(edited, edited.contains("\"StudentId\":\"student-1\"") && edited.contains("\"Content\":\"收到，谢谢\"")
                && edited.contains("\"HomeworkId\":\"homework-1\""));

        Screens.tap(Screens.row(list, 1), R.id.tvReply);
        ((EditText) reply.findViewById(R.id.etContent)).setText("明天记得补上");
        Screens.tap(reply, R.id.ivComplete);
        assertTrue(Backend.sent("Homework/ReplayMessage").get(0).contains("\"StudentId\":\"student-4\""));
        // Three MessageList requests: the first load plus one after each of the two replies.
        assertEquals("the list reloads after each reply", 3, Backend.sent("Homework/MessageList").size());
    }

    /** D6: the free-text entry (no screen starts it) previews the text, then submits it. */
    @Test
    public void freeTextHomeworkPreviewAndSubmit() throws Exception {
        // Home is started first so it stays underneath; only the entry and preview screens finish
        // on submit.
        Activity home = Screens.home();
        Intent intent = new Intent().putExtra("demoContent", "1. 语文：朗读课文三遍").putExtra("lastContent", "1. 数学：练习册第11页");
        Activity input = Screens.start(HomeWorkInputActivity.class, intent);
        Screens.tap(input, R.id.tvLastWork);
        assertEquals("1. 数学：练习册第11页", Screens.textOf(input, R.id.etContent));
        // The demo text replaces the last-work text, so the preview and the submit both send the
        // demo content.
        Screens.tap(input, R.id.tvDemo);
        Screens.tap(input, R.id.ivPreview);
        assertTrue(Backend.sent("Homework/Preview").get(0).contains("\"Content\":\"1. 语文：朗读课文三遍\""));
        Activity preview = Screens.next(input);
        assertTrue(Screens.rowTexts((RecyclerView) preview.findViewById(R.id.rvHomeWork)).containsAll(
                Arrays.asList("语文", "朗读《秋天的雨》三遍", "数学", "完成练习册第12页")));
        Screens.tap(preview, R.id.ivSubmit);
        assertTrue(Backend.sent("Homework/Add").get(0).contains("\"Content\":\"1. 语文：朗读课文三遍\""));
        assertEquals("提交作业成功！", ShadowToast.getTextOfLatestToast());
        assertTrue(input.isFinishing() && preview.isFinishing());
        assertFalse(home.isFinishing());
    }

    /** D6: the text typed is kept as a draft of this teacher and comes back when the entry opens again. */
    @Test
    public void freeTextDraftIsKept() throws Exception {
        Backend.logIn();
        Activity input = Screens.start(HomeWorkInputActivity.class, new Intent());
        ((EditText) input.findViewById(R.id.etContent)).setText("1. 语文：写读后感");
        // The draft is stored as it is typed, under a key made of the teacher id with
        // "homeworkContent" appended.
        assertEquals("1. 语文：写读后感", SharedPrefsUtils.getInstance("config").getString("teacher-1homeworkContent"));
        Activity again = Screens.start(HomeWorkInputActivity.class, new Intent());
        assertEquals("1. 语文：写读后感", Screens.textOf(again, R.id.etContent));
        // Clearing empties both the field and the stored draft.
        Screens.tap(again, R.id.tvClear);
        assertEquals("", SharedPrefsUtils.getInstance("config").getString("teacher-1homeworkContent"));
    }
}

package com.talvolor.goodreadingteacher.screens;

import android.app.Activity;
import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.Switch;
import android.widget.TextView;

import com.talvolor.goodreadingteacher.Backend;
import com.talvolor.goodreadingteacher.R;
import com.talvolor.goodreadingteacher.Screens;
import com.talvolor.goodreadingteacher.activity.HomePageActivity;
import com.talvolor.goodreadingteacher.activity.classhome.ReadingBookActivity;
import com.talvolor.goodreadingteacher.activity.classhome.StudentHomePageActivity;
import com.talvolor.goodreadingteacher.activity.classhome.StudentVoiceListActivity;
import com.talvolor.goodreadingteacher.activity.classhome.UpdateStudentInfoActivity;
import com.talvolor.goodreadingteacher.activity.home.AdWebActivity;
import com.talvolor.goodreadingteacher.activity.home.BookDetailActivity;
import com.talvolor.goodreadingteacher.activity.home.CaptureActivity;
import com.talvolor.goodreadingteacher.activity.home.LibraryActivity;
import com.talvolor.goodreadingteacher.activity.home.SchoolStatisticsActivity;
import com.talvolor.goodreadingteacher.activity.home.SettingActivity;
import com.talvolor.goodreadingteacher.activity.home.StudentQuestionDetailActivity;
import com.talvolor.goodreadingteacher.activity.studyhome.UnifiedBookDetailActivity;
import com.talvolor.goodreadingteacher.entity.TeacherStudentsEntity;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowToast;

import java.util.List;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/**
 * The ten screens of issue 6, each started as its caller starts it (tapping the caller's control where the caller is
 * at hand), showing the backend stand-in's data and sending the request its data comes from. The screen is tall, so
 * that the lists lay out all their sample items.
 */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w360dp-h2000dp")
public class ScreensTest {
    @Rule
    public final Backend backend = new Backend();

    /** The home screen of the logged-in sample teacher. */
    private static HomePageActivity home() throws Exception {
        Backend.logIn();
        return Screens.start(HomePageActivity.class, null);
    }

    /** Taps the list item (a RecyclerView row) that shows the text. */
    private static void tapItem(Activity activity, String text) {
        View view = find(activity.getWindow().getDecorView(), text);
        if (view == null) {
            throw new AssertionError("no \"" + text + "\" on " + activity.getClass().getSimpleName());
        }
        while (!(view.getParent() instanceof RecyclerView)) {
            view = (View) view.getParent();
        }
        Screens.tap(view);
    }

    private static View find(View view, String text) {
        if (view.getVisibility() != View.VISIBLE) {
            return null;
        }
        if (view instanceof TextView && text.equals(((TextView) view).getText().toString())) {
            return view;
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                View found = find(((ViewGroup) view).getChildAt(i), text);
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }

    /** The one request sent to the path, as its body. */
    private static String sent(String path) {
        String found = null;
        for (String request : Backend.requests()) {
            if (request.startsWith(path + " ")) {
                assertTrue("sent twice: " + path, found == null);
                found = request.substring(path.length() + 1);
            }
        }
        assertTrue("not sent: " + path + " in " + Backend.requests(), found != null);
        return found;
    }

    private static void assertShows(Activity activity, String... texts) {
        List<String> shown = Screens.texts(activity);
        for (String text : texts) {
            assertTrue(text + " not in " + shown, shown.contains(text));
        }
    }

    @Test
    public void bookDetailFromTheHomeBookList() throws Exception {
        HomePageActivity home = home();
        tapItem(home, "夏洛的网");
        BookDetailActivity detail = Screens.next(home);
        assertTrue(sent("Library/Book").contains("\"BookId\":\"book-1\""));
        assertShows(detail, "图书详情", "下架", "夏洛的网", "少年儿童出版社", "班级阅读率：75%",
                "正在读的同学(2)", "读过的同学(3)", "拥有此书的同学(2)");
    }

    @Test
    public void unifiedBookDetailFromTheHomeBookList() throws Exception {
        HomePageActivity home = home();
        tapItem(home, "稻草人");
        UnifiedBookDetailActivity detail = Screens.next(home);
        assertTrue(sent("UnifiedBook/Detail").contains("\"UnifiedBookId\":\"unified-1\""));
        assertTrue(sent("UnifiedBook/Outline").contains("\"UnifiedBookId\":\"unified-1\""));
        assertShows(detail, "《稻草人》自主管理", "人民文学出版社", "已读 1  在读 2  未读 1  完成率 25%",
                "王小明", "课程概要", "阶段管理", "读书笔记", "稻草人在夜里看见了田野上的种种不幸。");
        assertEquals(4, ((RecyclerView) detail.findViewById(R.id.rvStudent)).getAdapter().getItemCount());
    }

    @Test
    public void studentRollFromTheClassMenu() throws Exception {
        HomePageActivity home = home();
        Screens.tap(home.findViewById(R.id.rbClass));
        tapItem(home, "学生名册");
        Activity roll = Screens.next(home);
        sent("Teacher/Students");
        assertShows(roll, "学生名册", "今日已读：3人", "今日未读：1人", "王小明", "张小红", "刘洋", "陈思");

        tapItem(roll, "张小红");
        Intent page = shadowOf(roll).getNextStartedActivity();
        assertEquals(StudentHomePageActivity.class.getName(), page.getComponent().getClassName());
        assertEquals("student-2", page.getStringExtra("studentId"));

        Screens.tap(roll.findViewById(R.id.tvRight));
        tapItem(roll, "陈思");
        Intent edit = shadowOf(roll).getNextStartedActivity();
        assertEquals(UpdateStudentInfoActivity.class.getName(), edit.getComponent().getClassName());
        assertEquals("student-4",
                ((TeacherStudentsEntity.StudentsBean) edit.getSerializableExtra("studentBean")).getStudentId());
    }

    @Test
    public void readingBooksFromTheStudentPage() throws Exception {
        Backend.logIn();
        Intent intent = new Intent().putExtra("studentId", "student-1");
        StudentHomePageActivity page = Screens.start(StudentHomePageActivity.class, intent);
        Screens.tap(page.findViewById(R.id.tvReadDynamicMore));
        ReadingBookActivity books = Screens.next(page);
        String body = sent("Student/ListReadingBooks");
        assertTrue(body, body.contains("\"StudentId\":\"student-1\"") && body.contains("\"PageIndex\":1"));
        assertShows(books, "阅读动态", "夏洛的网", "小王子", "草房子", "今日阅读18页  共186页  已读62页");

        tapItem(books, "小王子");
        Intent detail = shadowOf(books).getNextStartedActivity();
        assertEquals(BookDetailActivity.class.getName(), detail.getComponent().getClassName());
        assertEquals("book-2", detail.getStringExtra("bookId"));
    }

    @Test
    public void studentVoicesOfTheTypeAsTheStudentPageOpensThem() throws Exception {
        Backend.logIn();
        Intent intent = new Intent().putExtra("type", 5).putExtra("studentId", "student-1");
        StudentVoiceListActivity voices = Screens.start(StudentVoiceListActivity.class, intent);
        String body = sent("Student/StudentVoiceListDetail");
        assertTrue(body, body.contains("\"StudentId\":\"student-1\"") && body.contains("\"Type\":5"));
        assertShows(voices, "故事", "花的学校", "龟兔赛跑", "狐狸和乌鸦", "02:30");
    }

    @Test
    public void studentQuestionDetailFromTheStudentQuestionBank() throws Exception {
        HomePageActivity home = home();
        Screens.tap(home.findViewById(R.id.slStudentQuestionBank));
        Activity bank = Screens.next(home);
        assertTrue(Backend.requests().toString().contains("Question/BookWithQuestions"));
        assertShows(bank, "学生出题", "夏洛的网", "小王子", "草房子");

        tapItem(bank, "小王子");
        StudentQuestionDetailActivity detail = Screens.next(bank);
        assertShows(detail, "学生出题");
        assertEquals(4, ((RecyclerView) detail.findViewById(R.id.rvQuestion)).getAdapter().getItemCount());
    }

    @Test
    public void settingsFromTheDrawerShowTheTeachersSettingsAndSendAChange() throws Exception {
        HomePageActivity home = home();
        Screens.tap(home.findViewById(R.id.slExit));
        SettingActivity settings = Screens.next(home);
        Switch homework = settings.findViewById(R.id.swAllowPublishHomework);
        Switch night = settings.findViewById(R.id.swMessageAtNight);
        assertTrue(homework.isChecked());
        assertFalse(night.isChecked());
        assertShows(settings, "设置", "未绑定");

        Screens.tap(night);
        assertTrue(sent("Teacher/SetIsMessageAtNight").contains("\"IsMessageAtNight\":true"));
        assertEquals("设置成功！", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void sharedPraisePageFromTheDrawer() throws Exception {
        HomePageActivity home = home();
        Screens.tap(home.findViewById(R.id.slMyYz));
        AdWebActivity page = Screens.next(home);
        assertShows(page, "共享阅赞", "分享");
        WebView web = page.findViewById(R.id.wvAdWeb);
        assertEquals("https://school-app.example/tm/ShareYz/Index?classId=class-1", shadowOf(web).getLastLoadedUrl());
    }

    @Test
    public void schoolStatisticsPageFromTheDrawer() throws Exception {
        HomePageActivity home = home();
        Screens.tap(home.findViewById(R.id.slSchoolStatistics));
        SchoolStatisticsActivity page = Screens.next(home);
        assertShows(page, "学校统计");
        WebView web = page.findViewById(R.id.wvSchoolStatistics);
        assertEquals("https://school-app.example/tm/SchoolStatistics/Index?schoolId=school-1",
                shadowOf(web).getLastLoadedUrl());
    }

    @Test
    public void scanFromTheLibraryPutsTheScannedBookOnTheShelf() throws Exception {
        Backend.logIn();
        LibraryActivity library = Screens.start(LibraryActivity.class, null);
        Screens.tap(library.findViewById(R.id.tvRight));
        CaptureActivity capture = Screens.next(library);

        capture.onDecoded("9787500000097");
        Screens.settle();
        String scan = sent("Book/ScanBook");
        assertTrue(scan, scan.contains("\"Isbn\":\"9787500000097\"") && scan.contains("\"Type\":2"));
        assertShows(capture, "窗边的小豆豆", "南海出版公司", "童话", "成长", "经典");

        Screens.tap(capture.findViewById(R.id.tvUpShelve));
        String up = sent("Book/UpShelve");
        assertTrue(up, up.contains("\"BookId\":\"book-9\"") && up.contains("\"ChooseTags\":[\"tag-2\"]")
                && up.contains("\"Type\":2"));
        assertEquals("图书上架成功！", ShadowToast.getTextOfLatestToast());
        assertTrue(capture.isFinishing());
    }
}

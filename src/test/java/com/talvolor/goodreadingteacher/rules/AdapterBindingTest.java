/*
 * Checks how the class list and diary list adapters turn server items into rows. Each test answers
 * the list request with handmade JSON, starts the screen, waits for the adapter to fill, and then
 * reads the views of each row. Small builders make one item's JSON in which only the fields under
 * test vary, so each row shows one case of a mapping, such as rank mode to label or diary type to
 * string. Backend.logIn runs before each test so the screens have a user for their requests.
 */
package com.talvolor.goodreadingteacher.rules;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.talvolor.goodreadingteacher.Backend;
import com.talvolor.goodreadingteacher.R;
import com.talvolor.goodreadingteacher.Screens;
import com.talvolor.goodreadingteacher.activity.diary.DiaryListActivity;
import com.talvolor.goodreadingteacher.activity.home.MyClassActivity;

import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;

/** Issue 4: the list adapters bind an item's fields to the row's views, with their rules for what shows. */
@RunWith(RobolectricTestRunner.class)
public class AdapterBindingTest {
    @Rule
    public final Backend backend = new Backend();

    @Before
    public void logIn() throws Exception {
        Backend.logIn();
    }

    /**
     * Visibility of one child view of a row; a missing id fails the test with a null pointer
     * rather than with a wrong value.
     */
    private static int shown(View row, int id) {
        return row.findViewById(id).getVisibility();
    }

    /**
     * One class item with fixed texts and four students; the booleans are spliced in as bare JSON
     * true or false, and yearInfo may be empty.
     */
    private static String clazz(String id, int rankMode, boolean canChangeRank, String yearInfo, boolean graduate) {
        return "{\"ClassId\":\"" + id + "\",\"SchoolName\":\"实验小学\",\"ClassName\":\"三年级一班\",\"Position\":\"班主任\","
                + "\"StudentNum\":4,\"ActiveCode\":\"YZ3A01\",\"Phase\":2,\"RankMode\":" + rankMode + ",\"IsUpdateRankMode\":"
                + canChangeRank + ",\"YearInfo\":\"" + yearInfo + "\",\"IsGraduate\":" + graduate + "}";
    }

    /** MyClassAdapter (job C1): texts, the rank basis per mode, the year, the current-class and graduate marks. */
    @Test
    public void myClassRowsShowTheClassAndItsRankYearAndMarks() throws Exception {
        // Five classes cover rank modes 1 to 4 and 0; only the first may change its rank basis,
        // and the second has no year and is graduated.
        Backend.answer("Teacher/MyClass", "{\"Code\":0,\"Message\":\"\",\"Data\":{\"Classes\":["
                + clazz("class-1", 1, true, "2016级", false) + "," + clazz("class-2", 2, false, "", true) + ","
                + clazz("class-3", 3, false, "2018级", false) + "," + clazz("class-4", 4, false, "2019级", false) + ","
                + clazz("class-5", 0, false, "2020级", false) + "]}}");
        MyClassActivity screen = Screens.start(MyClassActivity.class, null);
        RecyclerView list = screen.findViewById(R.id.rvMyClass);
        // Rows bind only after the list request is answered, so the test waits for all five before
        // reading them.
        Backend.waitFor(() -> list.getAdapter().getItemCount() >= 5);

        View first = Screens.row(list, 0);
        // The number is the 1-based position, so row 0 shows 1 and row 1 shows 2.
        assertEquals("1", Screens.textOf(first, R.id.tvClassNumber));
        assertEquals("实验小学", Screens.textOf(first, R.id.tvSchoolName));
        assertEquals("三年级一班  班主任", Screens.textOf(first, R.id.tvPositionMsg));
        assertEquals("阅赞班级码：YZ3A01", Screens.textOf(first, R.id.tvClassCode));
        assertEquals("学生 4人", Screens.textOf(first, R.id.tvStudentNumber));
        assertEquals("排名依据：太阳", Screens.textOf(first, R.id.tvRankResource));
        // Index 2 of the compound drawables is the right-hand one; it is set for class-1, whose
        // IsUpdateRankMode is true, and null for class-2, where it is false.
        assertNotNull(((TextView) first.findViewById(R.id.tvRankResource)).getCompoundDrawables()[2]);
        assertEquals("2016级", Screens.textOf(first, R.id.tvGraduateTime));
        assertEquals(View.VISIBLE, shown(first, R.id.tvGraduateTime));
        // class-1 carries the current-class mark and class-2 does not, while only the graduated
        // class-2 shows the graduate mark.
        assertEquals(View.VISIBLE, shown(first, R.id.ivPresentClass));
        assertEquals(View.GONE, shown(first, R.id.ivGraduate));

        View second = Screens.row(list, 1);
        assertEquals("2", Screens.textOf(second, R.id.tvClassNumber));
        assertEquals("排名依据：月亮", Screens.textOf(second, R.id.tvRankResource));
        assertNull(((TextView) second.findViewById(R.id.tvRankResource)).getCompoundDrawables()[2]);
        // An empty YearInfo hides the year view instead of showing blank text.
        assertEquals(View.GONE, shown(second, R.id.tvGraduateTime));
        assertEquals(View.GONE, shown(second, R.id.ivPresentClass));
        assertEquals(View.VISIBLE, shown(second, R.id.ivGraduate));

        assertEquals("排名依据：星星", Screens.textOf(Screens.row(list, 2), R.id.tvRankResource));
        assertEquals("排名依据：阅读时长", Screens.textOf(Screens.row(list, 3), R.id.tvRankResource));
        assertEquals(View.VISIBLE, shown(Screens.row(list, 3), R.id.tvRankResource));
        // RankMode 0 matches no label, so the whole rank line is hidden.
        assertEquals(View.GONE, shown(Screens.row(list, 4), R.id.tvRankResource));
    }

    /**
     * One diary with a fixed date, text, counts 12, 5 and 2, and one tag; photos is raw JSON, so
     * it can be a list, an empty list or null.
     */
    private static String diary(String name, int type, int rights, String photos) {
        return "{\"DiaryId\":\"d-" + name + "\",\"Avatar\":\"\",\"Name\":\"" + name + "\",\"SpecDate\":\"2026年12月15日\","
                + "\"Content\":\"读书\",\"Hits\":12,\"LikeNum\":5,\"CommentNum\":2,\"Rights\":" + rights + ",\"Type\":" + type
                + ",\"Tags\":[{\"Title\":\"读书会\",\"DiaryTagId\":\"tag-1\"}],\"Photos\":" + photos + "}";
    }

    /**
     * Drawables loaded from the same resource share a ConstantState, so sameness shows the view
     * holds that resource.
     */
    private static void assertImage(ImageView view, int drawable) {
        assertSame(view.getContext().getDrawable(drawable).getConstantState(), view.getDrawable().getConstantState());
    }

    /** DiaryAdapter (job E1): the month header, texts, the type label, the first photo, the privacy icon, the line. */
    @Test
    public void diaryRowsShowTheHeaderTypePhotoPrivacyAndLine() throws Exception {
        // One month of four diaries: type 2 with one photo and rights 0, type 3 with no photos and
        // rights 15, type 4 with photos null and rights 6, and type 1. The photo address points at
        // the Backend so its load gets an answer.
        Backend.answer("Diary/Index", "{\"Code\":0,\"Message\":\"\",\"Data\":{\"TodayDiaryId\":\"\",\"TimeDatas\":[{\"Time\":"
                + "\"2026年12月\",\"Num\":4,\"Diaries\":[" + diary("王小明", 2, 0, "[{\"Url\":\"" + System.getProperty("api.base.url") + "a.png\"}]") + ","
                + diary("张小红", 3, 15, "[]") + "," + diary("李老师", 4, 6, "null") + "," + diary("刘洋", 1, 6, "[]") + "]}]}}");
        DiaryListActivity screen = Screens.start(DiaryListActivity.class, null);
        RecyclerView list = screen.findViewById(R.id.rvDiary);
        // Five rows: the month header, then its four diaries in order.
        Backend.waitFor(() -> list.getAdapter().getItemCount() >= 5);

        // The header is the Time text followed by the Num count in brackets.
        assertEquals("2026年12月(共4篇)", Screens.textOf(Screens.row(list, 0), R.id.tvMonthTitle));

        View student = Screens.row(list, 1);
        assertEquals("王小明", Screens.textOf(student, R.id.tvName));
        assertEquals("2026年12月15日", Screens.textOf(student, R.id.tvTime));
        assertEquals("读书", Screens.textOf(student, R.id.tvContent));
        assertEquals("12", Screens.textOf(student, R.id.tvWatchNum));
        assertEquals("5", Screens.textOf(student, R.id.tvLikeNum));
        assertEquals("2", Screens.textOf(student, R.id.tvCommentNum));
        assertEquals(screen.getString(R.string.student_diary), Screens.textOf(student, R.id.tvDiaryType));
        assertEquals(View.VISIBLE, shown(student, R.id.ivPhoto));
        // Rights 0 shows the full lock, rights 6 the partial lock, and rights 15 hides the icon.
        assertEquals(View.VISIBLE, shown(student, R.id.ivLock));
        assertImage((ImageView) student.findViewById(R.id.ivLock), R.drawable.diary_privacy_lock);
        // The first diary under a header hides its upper line; the diaries after it show theirs.
        assertEquals(View.GONE, shown(student, R.id.vUpLine));

        View family = Screens.row(list, 2);
        assertEquals(screen.getString(R.string.family_diary), Screens.textOf(family, R.id.tvDiaryType));
        assertEquals(View.GONE, shown(family, R.id.ivPhoto));
        assertEquals(View.GONE, shown(family, R.id.ivLock));
        assertEquals(View.VISIBLE, shown(family, R.id.vUpLine));

        View clazz = Screens.row(list, 3);
        assertEquals(screen.getString(R.string.class_diary), Screens.textOf(clazz, R.id.tvDiaryType));
        // Photos null counts as no photo, the same as an empty list.
        assertEquals(View.GONE, shown(clazz, R.id.ivPhoto));
        assertEquals(View.VISIBLE, shown(clazz, R.id.ivLock));
        assertImage((ImageView) clazz.findViewById(R.id.ivLock), R.drawable.diary_privacy_part);

        // Type 1 has no label, so the view is hidden.
        assertEquals(View.GONE, shown(Screens.row(list, 4), R.id.tvDiaryType));
    }
}

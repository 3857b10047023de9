/*
 * Tests the growth diary screens under Robolectric: the list, the calendar and by-date list, the
 * detail, the write screen and the visibility screen. Each test logs in first, then opens the list
 * through menu 4020 or starts the detail for diary-1 directly. It drives taps, editor actions and
 * touch events, and checks the request bodies from Backend.last or Backend.sent, the toasts, and
 * the intents and results passed between screens. Uploads are checked after Backend.waitFor,
 * because publishing ends on a toast or request that appears later than the tap.
 */
package com.talvolor.goodreadingteacher.diary;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.support.v7.widget.RecyclerView;
import android.view.MotionEvent;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.TextView;

import com.talvolor.goodreadingteacher.Backend;
import com.talvolor.goodreadingteacher.R;
import com.talvolor.goodreadingteacher.Screens;
import com.talvolor.goodreadingteacher.activity.diary.DiaryDetailActivity;
import com.talvolor.goodreadingteacher.activity.diary.DiaryListActivity;
import com.talvolor.goodreadingteacher.activity.diary.DiaryListByDateActivity;
import com.talvolor.goodreadingteacher.activity.diary.DiaryPermissionsActivity;
import com.talvolor.goodreadingteacher.activity.diary.DiaryWriteActivity;

import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowToast;

import java.util.Arrays;
import java.util.Calendar;
import java.util.List;

import static com.talvolor.goodreadingteacher.Backend.last;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** The growth diary (menu 4020): list, by date, detail, write, visibility. */
@RunWith(RobolectricTestRunner.class)
public class DiaryTest {
    /**
     * JUnit builds a new rule for each test method.
     */
    @Rule
    public final Backend backend = new Backend();

    /**
     * Every test here needs a logged-in session before its first screen.
     */
    @Before
    public void logIn() throws Exception {
        Backend.logIn();
    }

    /**
     * Starts the detail straight on diary-1, the first diary, without going through the list.
     */
    private static DiaryDetailActivity detail() {
        Intent intent = new Intent().putExtra("diaryId", "diary-1");
        return Screens.start(DiaryDetailActivity.class, intent);
    }

    @Test
    public void listShowsTheDiariesAndSwitchesTypeAndSearches() throws Exception {
        DiaryListActivity list = Screens.menu(4020);
        List<String> texts = Screens.rowTexts((RecyclerView) list.findViewById(R.id.rvDiary));
        // Diaries are grouped under month headers that carry a count, such as three in one month
        // and two in the next.
        assertTrue(texts.toString(), texts.contains("2026年12月(共3篇)") && texts.contains("王小明")
                && texts.contains("2026年11月(共2篇)"));

        Screens.tap(list.findViewById(R.id.tvTitle));
        // The title opens a type chooser with exactly these four options, in this order; choosing
        // 学生日志 reloads with Type 2 and retitles the list.
        assertEquals(Arrays.asList("所有的", "学生日志", "班级日志", "家庭日志"), Screens.texts(Screens.dialog()));
        Screens.tap(Screens.dialog().findViewById(R.id.llStudent));
        assertTrue(last("Diary/Index"), last("Diary/Index").contains("\"Type\":2"));
        assertEquals("学生日志", ((TextView) list.findViewById(R.id.tvTitle)).getText().toString());

        EditText search = list.findViewById(R.id.etSearch);
        // An empty search only shows a toast; after text is entered, the search sends it as
        // Keywords.
        search.onEditorAction(EditorInfo.IME_ACTION_SEARCH);
        assertEquals("请输入关键字搜索", ShadowToast.getTextOfLatestToast());
        search.setText("草房子");
        search.onEditorAction(EditorInfo.IME_ACTION_SEARCH);
        Screens.settle();
        assertTrue(last("Diary/Index"), last("Diary/Index").contains("\"Keywords\":\"草房子\""));

        RecyclerView rows = list.findViewById(R.id.rvDiary);
        // Row 0 is the month header, so rows 1 and 2 hold the first two diaries, diary-1 (as in
        // ownDiaryIsDeletedFromTheDetail) and diary-2.
        Screens.tapRow(rows, 2);
        Intent opened = shadowOf(list).getNextStartedActivity();
        assertEquals(DiaryDetailActivity.class.getName(), opened.getComponent().getClassName());
        assertEquals("diary-2", opened.getStringExtra("diaryId"));
    }

    @Test
    public void calendarMarksTheMonthAndOpensTheDiariesOfADate() throws Exception {
        DiaryListActivity list = Screens.menu(4020);
        Screens.tap(list.findViewById(R.id.ivCalendar));
        Calendar now = Calendar.getInstance();
        // The calendar asks for the current year and month as strings. Calendar.MONTH counts from
        // 0, hence the +1, and the month is sent without zero padding.
        assertTrue(last("Diary/DiaryCalendar"), last("Diary/DiaryCalendar").contains("\"Year\":\"" + now.get(Calendar.YEAR)
                + "\"") && last("Diary/DiaryCalendar").contains("\"Month\":\"" + (now.get(Calendar.MONTH) + 1) + "\""));
        View calendar = Screens.dialog();
        TextView day15 = Screens.find(calendar, "15");
        // Days that have diaries get a background: day 15 is marked and day 14 is not.
        assertTrue(day15.getBackground() != null);
        assertTrue(Screens.find(calendar, "14").getBackground() == null);

        Screens.tapText(calendar, "15");
        DiaryListByDateActivity byDate = Screens.next(list);
        // The by-date request carries a zero-padded date, so March gives 2026-03-15 style text,
        // and the screen heads it with the count of 2.
        String date = String.format("%04d-%02d-15", now.get(Calendar.YEAR), now.get(Calendar.MONTH) + 1);
        assertTrue(last("Diary/ListByDate"), last("Diary/ListByDate").contains("\"SpecDate\":\"" + date + "\""));
        List<String> rows = Screens.rowTexts((RecyclerView) byDate.findViewById(R.id.rvDiary));
        assertTrue(Screens.texts(byDate).toString(), Screens.texts(byDate).contains(date + "(2)")
                && rows.contains("　　分享会上我介绍了《夏洛的网》。"));

        // Row 1 of the by-date list is diary-6, a class diary, as its detail shows.
        Screens.tapRow((RecyclerView) byDate.findViewById(R.id.rvDiary), 1);
        DiaryDetailActivity detail = Screens.next(byDate);
        assertTrue(last("Diary/Detail"), last("Diary/Detail").contains("\"DiaryId\":\"diary-6\""));
        assertTrue(Screens.texts(detail).contains("班级日志"));
    }

    @Test
    public void detailLikesOnceCommentsAndReplies() throws Exception {
        DiaryDetailActivity detail = detail();
        List<String> texts = Screens.texts(detail);
        assertTrue(texts.toString(), texts.contains("李老师") && texts.contains("孩子回家说很开心！")
                && texts.contains("5"));
        // the diary comes before its comments, and 取消 waits for the comment box's focus
        assertTrue(texts.toString(), texts.indexOf(Screens.textOf(detail, R.id.tvContent)) < texts.indexOf("孩子回家说很开心！")
                && !texts.contains("取消"));

        // The first tap on the like count sends LikeDiary and raises 5 to 6. The second tap sends
        // nothing, which is checked by comparing the total number of requests.
        TextView likes = detail.findViewById(R.id.tvLikeNum);
        Screens.tap(likes);
        assertTrue(last("Diary/LikeDiary").contains("\"DiaryId\":\"diary-1\""));
        assertEquals("6", likes.getText().toString());
        int sent = Backend.requests().size();
        Screens.tap(likes);
        assertEquals(sent, Backend.requests().size());

        // The comment box uses the etSearch id and sends on IME_ACTION_DONE; an empty box only
        // shows a toast.
        EditText comment = detail.findViewById(R.id.etSearch);
        comment.onEditorAction(EditorInfo.IME_ACTION_DONE);
        assertEquals("评论内容不能为空", ShadowToast.getTextOfLatestToast());

        // Tapping comment row 0 makes the next comment a reply, so the sent body names comment-1,
        // and the box is cleared after sending.
        Screens.tapRow((RecyclerView) detail.findViewById(R.id.rvDiaryComments), 0);
        comment.setText("欢迎下次分享");
        comment.onEditorAction(EditorInfo.IME_ACTION_DONE);
        Screens.settle();
        String reply = last("Diary/CommentDiary");
        assertTrue(reply, reply.contains("欢迎下次分享") && reply.contains("comment-1"));
        assertEquals("", comment.getText().toString());
    }

    @Test
    public void todaysNewDiaryIsWrittenFromTheListAndSentOnce() throws Exception {
        DiaryListActivity list = Screens.menu(4020);
        Screens.tap(list.findViewById(R.id.ivAddDiary));
        // A diary written from the list's add button is new, so its DiaryId is sent empty.
        DiaryWriteActivity write = Screens.next(list);
        ((EditText) write.findViewById(R.id.etDiary)).setText("　　今天读完了《草房子》。");

        // two quick taps on send
        write.findViewById(R.id.tvRight).performClick();
        // The second click must not start a second upload, so exactly one PublishDiary request is
        // recorded once the success toast appears.
        write.findViewById(R.id.tvRight).performClick();
        Backend.waitFor(() -> "上传成功".equals(ShadowToast.getTextOfLatestToast()));
        assertEquals(1, Backend.sent("Diary/PublishDiary").size());
        // The diary fields travel inside a multipart body; multipartData pulls out their data part
        // for the checks.
        String data = Backend.multipartData(last("Diary/PublishDiary"));
        assertTrue(data, data.contains("\"DiaryId\":\"\"") && data.contains("今天读完了《草房子》"));
    }

    @Test
    public void detailSwipesToTheNextDiaryAndStopsAtTheFirst() throws Exception {
        DiaryDetailActivity detail = detail();
        // The arguments are down time, event time, action, x, y and meta state. Moving from x 100
        // to x 300 swipes right, and on diary-1 that only toasts that no diary is left.
        detail.onTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_DOWN, 100, 300, 0));
        detail.onTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_UP, 300, 300, 0));
        assertEquals("没有日记可看了。", ShadowToast.getTextOfLatestToast());

        // Moving from x 300 to x 100 swipes left, which loads the next diary, diary-2.
        detail.onTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_DOWN, 300, 300, 0));
        detail.onTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_UP, 100, 300, 0));
        Screens.settle();
        assertTrue(last("Diary/Detail").contains("\"DiaryId\":\"diary-2\""));
    }

    @Test
    public void ownDiaryIsDeletedFromTheDetail() throws Exception {
        DiaryListActivity list = Screens.menu(4020);
        // Row 1 is diary-1; from its detail, the more menu's delete sends RemoveDiary, finishes,
        // and returns RESULT_OK to the list.
        Screens.tapRow((RecyclerView) list.findViewById(R.id.rvDiary), 1);
        DiaryDetailActivity detail = Screens.next(list);
        Screens.tap(detail.findViewById(R.id.ivMore));
        Screens.tap(Screens.dialog().findViewById(R.id.btnDelete));
        assertTrue(last("Diary/RemoveDiary").contains("\"DiaryId\":\"diary-1\""));
        assertTrue(detail.isFinishing());
        assertEquals(Activity.RESULT_OK, shadowOf(detail).getResultCode());
    }

    @Test
    public void diaryIsEditedWithWeatherTagsAndVisibility() throws Exception {
        DiaryDetailActivity detail = detail();
        Screens.tap(detail.findViewById(R.id.ivMore));
        Screens.tap(Screens.dialog().findViewById(R.id.btnRevise));
        DiaryWriteActivity write = Screens.next(detail);
        // These snake-case ids are found in neither the detail nor the write screen.
        assertNull(detail.findViewById(R.id.tv_content));
        assertNull(write.findViewById(R.id.tv_weather));
        assertTrue(Screens.texts(write).toString(), Screens.texts(write).containsAll(Arrays.asList("标签", "A+", "A-")));
        EditText text = write.findViewById(R.id.etDiary);
        // Revising opens the write screen filled from the diary: the text, the weather 晴, and the
        // tag area.
        assertEquals("　　今天班里举行了读书分享会，同学们轮流介绍了自己最喜欢的一本书。", text.getText().toString());
        assertEquals("晴", ((TextView) write.findViewById(R.id.tvWeather)).getText().toString());

        // custom weather: empty is refused, then taken
        Screens.tap(write.findViewById(R.id.tvWeather));
        View weathers = Screens.dialog();
        // 自定义 opens a second dialog for typed weather; completing it empty is refused with a
        // toast.
        Screens.tapText(weathers, "自定义");
        View custom = Screens.dialog();
        Screens.tap(custom.findViewById(R.id.ivComplete));
        assertEquals("自定义天气不能为空", ShadowToast.getTextOfLatestToast());
        ((EditText) custom.findViewById(R.id.etContent)).setText("小雨转晴");
        Screens.tap(custom.findViewById(R.id.ivComplete));
        assertEquals("小雨转晴", ((TextView) write.findViewById(R.id.tvWeather)).getText().toString());

        // tags: an empty new tag is refused; a new one is added and checked
        Screens.tap(write.findViewById(R.id.tvDiaryTag));
        View tags = Screens.dialog();
        Screens.tap(tags.findViewById(R.id.tvAddTag));
        assertEquals("请输入标签", ShadowToast.getTextOfLatestToast());
        // 读书会 is already checked; checking 班级活动 as well joins both in the tag string, and they are
        // later sent as diary-tag-1 and diary-tag-3.
        Screens.tapText(tags, "班级活动");
        Screens.tap(tags.findViewById(R.id.tvSure));
        assertEquals("#读书会##班级活动#", ((TextView) write.findViewById(R.id.tvTagStr)).getText().toString());

        // who can see
        Screens.tap(write.findViewById(R.id.tvDiaryType));
        // peek leaves the started intent in place, so it can be passed back to receiveResult after
        // Screens.next has opened the screen.
        Intent asked = shadowOf(write).peekNextStartedActivity();
        DiaryPermissionsActivity rights = Screens.next(write);
        // cbOpen starts checked; checking cbFamily and cbTeacher clears it, and saving returns
        // rights 5.
        assertTrue(((CheckBox) rights.findViewById(R.id.cbOpen)).isChecked());
        Screens.tap(rights.findViewById(R.id.cbFamily));
        Screens.tap(rights.findViewById(R.id.cbTeacher));
        assertFalse(((CheckBox) rights.findViewById(R.id.cbOpen)).isChecked());
        Screens.tap(rights.findViewById(R.id.tvRight));
        assertEquals(5, shadowOf(rights).getResultIntent().getIntExtra("rights", -1));
        // The result is delivered by hand; a partial choice shows 部分人可见.
        shadowOf(write).receiveResult(asked, Activity.RESULT_OK,
                shadowOf(rights).getResultIntent());
        assertEquals("部分人可见", ((TextView) write.findViewById(R.id.tvDiaryType)).getText().toString());

        // Text made only of full-width spaces counts as empty and is refused before any upload.
        text.setText("　　");
        Screens.tap(write.findViewById(R.id.tvRight));
        Backend.waitFor(() -> "请输入日记内容".equals(ShadowToast.getTextOfLatestToast()));

        text.setText("　　今天的读书分享会很成功。");
        Screens.tap(write.findViewById(R.id.tvRight));
        Backend.waitFor(() -> "上传成功".equals(ShadowToast.getTextOfLatestToast()));
        String sent = last("Diary/PublishDiary");
        String data = Backend.multipartData(sent);
        // The upload carries the edited text, the custom weather, rights 5 and both tag ids, and
        // then the write screen finishes.
        assertTrue(data, data.contains("\"DiaryId\":\"diary-1\"") && data.contains("今天的读书分享会很成功")
                && data.contains("\"Weather\":\"小雨转晴\"") && data.contains("\"Rights\":5")
                && data.contains("\"TagIds\":[\"diary-tag-1\",\"diary-tag-3\"]"));
        assertTrue(write.isFinishing());
    }

    @Test
    public void visibilityComesBackAsItWasChosen() throws Exception {
        // Opening the screen with each right from 0 to 15 and saving untouched must return that
        // same value.
        for (int right = 0; right <= 15; right++) {
            DiaryPermissionsActivity screen = Screens.start(DiaryPermissionsActivity.class, new Intent().putExtra("right", right));
            Screens.tap(screen.findViewById(R.id.tvRight));
            assertEquals(right, shadowOf(screen).getResultIntent().getIntExtra("rights", -1));
        }
        // Starting from 6, checking cbSelf clears cbClassmate and checking cbOther clears cbSelf.
        // Back also returns a result, here 8.
        DiaryPermissionsActivity screen = Screens.start(DiaryPermissionsActivity.class, new Intent().putExtra("right", 6));
        Screens.tap(screen.findViewById(R.id.cbSelf));
        assertFalse(((CheckBox) screen.findViewById(R.id.cbClassmate)).isChecked());
        Screens.tap(screen.findViewById(R.id.cbOther));
        assertFalse(((CheckBox) screen.findViewById(R.id.cbSelf)).isChecked());
        Screens.tap(screen.findViewById(R.id.ivBack));
        assertEquals(8, shadowOf(screen).getResultIntent().getIntExtra("rights", -1));
    }

    /** Under the start command's native graphics, a picked and cropped photo is compressed and uploaded; a deleted one is not. */
    @Test
    @GraphicsMode(GraphicsMode.Mode.NATIVE)
    public void aPhotoIsUploadedUnlessItIsDeleted() throws Exception {
        // Storage permissions are granted so the album picker and cropper can read and write the
        // picked file.
        shadowOf(org.robolectric.RuntimeEnvironment.getApplication()).grantPermissions(
                android.Manifest.permission.READ_EXTERNAL_STORAGE, android.Manifest.permission.WRITE_EXTERNAL_STORAGE);
        java.util.ArrayList<String> picked = new java.util.ArrayList<>();
        // A 40 by 30 PNG in a temp file stands as the picked photo; native graphics mode lets it
        // be encoded and decoded for real.
        picked.add(java.io.File.createTempFile("photo", ".png").getAbsolutePath());
        try (java.io.FileOutputStream out = new java.io.FileOutputStream(picked.get(0))) {
            Bitmap.createBitmap(40, 30, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        DiaryDetailActivity detail = detail();
        // The same detail is revised twice: once keeping the photo and once deleting it before
        // sending.
        for (boolean deleted : new boolean[] {false, true}) {
            Screens.tap(detail.findViewById(R.id.ivMore));
            Screens.tap(Screens.dialog().findViewById(R.id.btnRevise));
            DiaryWriteActivity write = Screens.next(detail);

            Screens.tap(write.findViewById(R.id.llAddImg));
            Screens.tap(Screens.dialog().findViewById(R.id.tvAlbum));
            Intent picker = shadowOf(write).getNextStartedActivity();
            // The picker's result hands back the file path under SELECTED_PHOTOS, and the write
            // screen then starts the crop screen.
            shadowOf(write).receiveResult(picker, Activity.RESULT_OK, new Intent().putStringArrayListExtra("SELECTED_PHOTOS", picked));
            // the crop screen crops the picked file and hands its result back
            Intent crop = shadowOf(write).peekNextStartedActivity();
            Activity cropper = Screens.next(write);
            shadowOf(write).receiveResult(crop, shadowOf(cropper).getResultCode(), shadowOf(cropper).getResultIntent());

            if (deleted) {
                Screens.tap(write.findViewById(R.id.tvDelete));
            }
            // The count taken before sending lets waitFor detect this round's new upload, which
            // has a Photo part only when the photo was kept.
            int published = Backend.sent("Diary/PublishDiary").size();
            Screens.tap(write.findViewById(R.id.tvRight));
            Backend.waitFor(() -> Backend.sent("Diary/PublishDiary").size() > published);
            assertEquals(!deleted, last("Diary/PublishDiary").contains("name=\"Photo\""));
        }
    }
}

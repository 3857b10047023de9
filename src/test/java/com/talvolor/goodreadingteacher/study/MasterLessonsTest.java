/*
 * Walks the master lessons area: the home tab, the catalogue by type, course detail, teacher
 * detail and star teachers. Requests are read back with last, and answers are swapped mid-test to
 * reach the live-status branches, failed catalogue and course loads, and an own course whose
 * lessons can be taken off the shelf. Most navigations are checked through opened, which turns the
 * next started intent into the activity's simple name plus its extras sorted by key, so a whole
 * navigation compares as one string.
 */
package com.talvolor.goodreadingteacher.study;

import android.app.Dialog;
import android.content.Intent;
import android.support.design.widget.TabLayout;
import android.support.v4.app.Fragment;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import com.talvolor.goodreadingteacher.Backend;
import com.talvolor.goodreadingteacher.R;
import com.talvolor.goodreadingteacher.Screens;
import com.talvolor.goodreadingteacher.activity.HomePageActivity;
import com.talvolor.goodreadingteacher.activity.mastertakeread.MasterClassDetailActivity;
import com.talvolor.goodreadingteacher.activity.mastertakeread.MasterLessonClassActivity;
import com.talvolor.goodreadingteacher.activity.mastertakeread.MasterLiveActivity;
import com.talvolor.goodreadingteacher.activity.mastertakeread.MasterLiveAppointmentActivity;
import com.talvolor.goodreadingteacher.activity.mastertakeread.MasterLiveSearchActivity;
import com.talvolor.goodreadingteacher.activity.mastertakeread.MasterLookHistoryActivity;
import com.talvolor.goodreadingteacher.activity.mastertakeread.MasterMyClassRomActivity;
import com.talvolor.goodreadingteacher.activity.mastertakeread.MasterStarTeacherActivity;
import com.talvolor.goodreadingteacher.activity.mastertakeread.MasterTeacherDetailActivity;
import com.talvolor.goodreadingteacher.fragment.MasterTakeReadFragment;
import com.talvolor.goodreadingteacher.service.MusicPlayService;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.util.Arrays;
import java.util.List;

import static com.talvolor.goodreadingteacher.Backend.last;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** I1 the master lessons tab, I2 the catalogue by type, I3 a course and its lessons, I4 a teacher, I5 star teachers. */
@RunWith(RobolectricTestRunner.class)
public class MasterLessonsTest {
    @Rule
    public final Backend backend = new Backend();

    private static String opened(android.app.Activity from) {
        // Takes the next started activity, so each call consumes one navigation; it returns null
        // when nothing was started.
        Intent intent = shadowOf(from).getNextStartedActivity();
        // Everything up to the last dot is cut from the short class name, and the extras go into a
        // TreeMap so they print in key order, giving for example "MasterClassDetailActivity
        // {courseId=course-1, lessonId=lesson-1}"; with no extras only the name remains.
        return intent == null ? null : intent.getComponent().getShortClassName().replaceFirst(".*\\.", "")
                + (intent.getExtras() == null ? "" : " " + new java.util.TreeMap<>(toMap(intent)));
    }

    /**
     * Only called once opened has found getExtras() non-null; each key's value is copied into a
     * plain map.
     */
    private static java.util.Map<String, Object> toMap(Intent intent) {
        java.util.Map<String, Object> map = new java.util.HashMap<>();
        for (String key : intent.getExtras().keySet()) {
            map.put(key, intent.getExtras().get(key));
        }
        return map;
    }

    @Test
    public void masterTabShowsTheRecommendationsAndLeadsOn() throws Exception {
        HomePageActivity home = Screens.home();
        // The resources tab is the one that shows MasterTakeReadFragment, found by its tag.
        Screens.tap(home.findViewById(R.id.rbResources));
        View tab = home.getSupportFragmentManager().findFragmentByTag(MasterTakeReadFragment.TAG).getView();
        assertTrue(last("FollowReading/Index").contains("\"Token\":\"sample-token\""));
        // The right-hand link is shown on this tab; tapping it at the end opens the teacher's
        // classroom.
        assertEquals(View.VISIBLE, tab.findViewById(R.id.tvRight).getVisibility());
        assertTrue(Screens.rowTexts((RecyclerView) tab.findViewById(R.id.rvLiveRecommend)).containsAll(Arrays.asList("古诗里的秋天", "朗读技巧分享")));
        assertTrue(Screens.rowTexts((RecyclerView) tab.findViewById(R.id.rvVideoRecommend)).containsAll(Arrays.asList("第一回 美猴王出世热门", "第二回 大闹天宫")));
        assertTrue(Screens.rowTexts((RecyclerView) tab.findViewById(R.id.rvVoiceRecommend)).contains("西游记人物故事（音频）"));
        assertTrue(Screens.rowTexts((RecyclerView) tab.findViewById(R.id.rvStarTeacher)).containsAll(Arrays.asList("名师带你读《西游记》", "绘本故事听读")));

        // A video row carries both course and lesson ids, while a star-teacher row carries only
        // the course id.
        Screens.tapRow((RecyclerView) tab.findViewById(R.id.rvVideoRecommend), 0);
        assertEquals("MasterClassDetailActivity {courseId=course-1, lessonId=lesson-1}", opened(home));
        Screens.tapRow((RecyclerView) tab.findViewById(R.id.rvStarTeacher), 1);
        assertEquals("MasterClassDetailActivity {courseId=course-2}", opened(home));

        // a live lesson: its status decides where it leads; the teacher's own lesson is broadcast
        RecyclerView lives = tab.findViewById(R.id.rvLiveRecommend);
        // With the default canned status, the live row leads to the appointment screen.
        Screens.tapRow(lives, 0);
        assertTrue(last("FollowReading/LiveStatusInfo").contains("\"LessonId\":\"live-lesson-1\""));
        assertEquals("MasterLiveAppointmentActivity {lessonId=live-lesson-1}", opened(home));
        // Status 2 sends a viewer into the live with isPush=false and the lesson name added.
        Backend.answer("FollowReading/LiveStatusInfo", "{\"Code\":0,\"Message\":\"\",\"Data\":{\"LiveStatus\":2}}");
        Screens.tapRow(lives, 0);
        assertEquals("MasterLiveActivity {isPush=false, lessonId=live-lesson-1, lessonName=古诗里的秋天}", opened(home));
        // Row 1 gets the same status answer yet is opened with isPush=true, so the row itself, not
        // only the status, decides broadcasting.
        Screens.tapRow(lives, 1);
        assertEquals("MasterLiveActivity {isPush=true, lessonId=live-lesson-2, lessonName=朗读技巧分享}", opened(home));
        // Status 3 shows a toast and starts nothing, which is why opened returns null.
        Backend.answer("FollowReading/LiveStatusInfo", "{\"Code\":0,\"Message\":\"\",\"Data\":{\"LiveStatus\":3}}");
        Screens.tapRow(lives, 0);
        assertEquals("直播不存在或已结束!", ShadowToast.getTextOfLatestToast());
        assertEquals(null, opened(home));

        // The three more links map in order to type 1, 2 and 3, so the second one,
        // tvVoiceRecommendMore, opens type=2.
        int[] more = {R.id.tvLiveRecommendMore, R.id.tvVoiceRecommendMore, R.id.tvVideoRecommendMore};
        for (int i = 0; i < 3; i++) {
            Screens.tap(tab.findViewById(more[i]));
            assertEquals("MasterLessonClassActivity {type=" + (i + 1) + "}", opened(home));
        }
        // Each remaining link is checked right after its tap, because opened consumes exactly one
        // started activity.
        Screens.tap(tab.findViewById(R.id.tvStarTeacherMore));
        assertEquals(MasterStarTeacherActivity.class.getSimpleName(), opened(home));
        Screens.tap(tab.findViewById(R.id.tvSearch));
        assertEquals(MasterLiveSearchActivity.class.getSimpleName(), opened(home));
        Screens.tap(tab.findViewById(R.id.tvHistory));
        assertEquals(MasterLookHistoryActivity.class.getSimpleName(), opened(home));
        Screens.tap(tab.findViewById(R.id.tvRight));
        assertEquals(MasterMyClassRomActivity.class.getSimpleName(), opened(home));
    }

    @Test
    public void catalogueListsTheLessonsOfEachKindAndFilters() throws Exception {
        Backend.logIn();
        // Type 1 opens the live catalogue: its catalog request carries Type 1, and the first of
        // its three tabs is the one shown.
        MasterLessonClassActivity live = Screens.start(MasterLessonClassActivity.class, new Intent().putExtra("type", 1));
        TabLayout tabs = live.findViewById(R.id.tabCatalog);
        assertEquals(3, tabs.getTabCount());
        assertEquals("阅读方法", tabs.getTabAt(0).getText().toString());
        assertTrue(last("FollowReading/LoadLessonCatalog").contains("\"Type\":1"));
        String lessons = last("FollowReading/LiveLessonList");
        // The lesson list is first requested for one catalog with MoreChooseType 0; the filter
        // dialog's tvPay choice changes this to 2.
        assertTrue(lessons, lessons.contains("\"LessonCatalogId\":\"catalog-") && lessons.contains("\"MoreChooseType\":0"));
        // The first fragment is the first tab's page, which holds the live lesson list.
        Fragment page = live.getSupportFragmentManager().getFragments().get(0);
        RecyclerView list = page.getView().findViewById(R.id.rvLiveClass);
        assertTrue(Screens.rowTexts(list).contains("古诗里的秋天"));
        Screens.tapRow(list, 0);
        assertEquals(MasterLiveAppointmentActivity.class.getName(),
                shadowOf(live).getNextStartedActivity().getComponent().getClassName());

        Screens.tap(live.findViewById(R.id.tvRight));
        Screens.tap(ShadowDialog.getLatestDialog().findViewById(R.id.tvPay));
        assertTrue(last("FollowReading/LiveLessonList").contains("\"MoreChooseType\":2"));

        // Type 3 uses OtherLessonList instead of LiveLessonList, and its page shows a video list.
        MasterLessonClassActivity video = Screens.start(MasterLessonClassActivity.class, new Intent().putExtra("type", 3));
        assertTrue(Screens.texts(video).contains("视频课堂"));
        assertTrue(last("FollowReading/OtherLessonList").contains("\"Type\":3"));
        RecyclerView videos = video.getSupportFragmentManager().getFragments().get(0).getView().findViewById(R.id.rvVideo);
        // Row 1 opens course detail keyed by its lesson id, lesson-2.
        Screens.tapRow(videos, 1);
        Intent detail = shadowOf(video).getNextStartedActivity();
        assertEquals(MasterClassDetailActivity.class.getName(), detail.getComponent().getClassName());
        assertEquals("lesson-2", detail.getStringExtra("lessonId"));

        // Null Data from the catalog request gives a toast and a tab bar with no tabs.
        Backend.answer("FollowReading/LoadLessonCatalog", "{\"Code\":0,\"Message\":\"\",\"Data\":null}");
        MasterLessonClassActivity broken = Screens.start(MasterLessonClassActivity.class, new Intent().putExtra("type", 2));
        assertEquals("数据加载有误请尝试重新打开页面", ShadowToast.getTextOfLatestToast());
        assertEquals(0, ((TabLayout) broken.findViewById(R.id.tabCatalog)).getTabCount());
    }

    @Test
    public void courseDetailPlaysItsLessonsAndIsCollected() throws Exception {
        Backend.logIn();
        MasterClassDetailActivity screen = Screens.start(MasterClassDetailActivity.class,
                new Intent().putExtra("courseId", "course-1").putExtra("lessonId", "lesson-1"));
        // The detail request is keyed by the lesson extra when one is given.
        assertTrue(last("FollowReading/CourseDetail").contains("\"LessonId\":\"lesson-1\""));
        List<String> texts = Screens.texts(screen);
        // The collection count 58 and the lesson count of 3 come from the canned detail.
        assertTrue(texts.toString(), texts.containsAll(Arrays.asList("名师带你读《西游记》", "王老师·特级教师", "58", "2700", "课时列表(3)")));
        // Hidden because this canned course is not the teacher's own; the next test flips that.
        assertEquals(View.GONE, screen.findViewById(R.id.llLookData).getVisibility());
        // the chosen video lesson plays in the page's player
        assertEquals(View.VISIBLE, screen.findViewById(R.id.superVideoPlayer).getVisibility());

        RecyclerView lessons = screen.findViewById(R.id.rvLessonList);
        // Row 2 is an audio lesson: the video player hides and MusicPlayService is started
        // instead.
        Screens.tapRow(lessons, 2);
        assertEquals(View.GONE, screen.findViewById(R.id.superVideoPlayer).getVisibility());
        Intent audio = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedService();
        assertEquals(MusicPlayService.class.getName(), audio.getComponent().getClassName());
        // The voice URL is the api.base.url system property with the lesson's relative path
        // appended.
        assertEquals(System.getProperty("api.base.url") + "lessons/lesson-3.mp3", audio.getStringExtra("voiceUrl"));
        assertTrue(audio.getBooleanExtra("isDefault", false));

        Screens.tap(screen.findViewById(R.id.llCollection));
        assertTrue(last("FollowReading/CourseCollect").contains("\"IsCollection\":true"));
        // After the collect request the count shows one more, 58 to 59.
        assertEquals("59", ((TextView) screen.findViewById(R.id.sztvCollection)).getText().toString());

        Screens.tap(screen.findViewById(R.id.llTeacherMsg));
        MasterTeacherDetailActivity teacher = Screens.next(screen);
        // Teacher detail is requested with the course's provider id, provider-2.
        assertTrue(last("FollowReading/TeacherDetail").contains("\"ProviderId\":\"provider-2\""));
        assertTrue(Screens.texts(teacher).contains("王老师·特级教师"));
        List<String> courses = Screens.rowTexts((RecyclerView) teacher.findViewById(R.id.rvClasses));
        assertTrue(courses.toString(), courses.containsAll(Arrays.asList("名师带你读《西游记》", "古诗词里的四季")));
        Screens.tapRow((RecyclerView) teacher.findViewById(R.id.rvRecommendClass), 1);
        Intent hot = shadowOf(teacher).getNextStartedActivity();
        assertEquals("lesson-3", hot.getStringExtra("lessonId"));

        // A failed course load leaves no teacher to open, so the teacher link shows a toast and
        // starts nothing.
        Backend.answer("FollowReading/CourseDetail", "{\"Code\":500,\"Message\":\"课程不存在\",\"Data\":null}");
        MasterClassDetailActivity missing = Screens.start(MasterClassDetailActivity.class,
                new Intent().putExtra("courseId", "course-9"));
        Screens.tap(missing.findViewById(R.id.llTeacherMsg));
        assertEquals("页面数据有误，请重新加载！", ShadowToast.getTextOfLatestToast());
        assertEquals(null, shadowOf(missing).getNextStartedActivity());
    }

    @Test
    public void ownCourseShowsItsDataAndTakesALessonOffTheShelf() throws Exception {
        Backend.logIn();
        String course = Backend.data("FollowReading/CourseDetail");
        // replace only matches the exact spacing "\"IsSelf\": false"; if the sample's spacing
        // differed, nothing would change and the own-course checks below would fail.
        Backend.answer("FollowReading/CourseDetail", course.replace("\"IsSelf\": false", "\"IsSelf\": true"));
        MasterClassDetailActivity screen = Screens.start(MasterClassDetailActivity.class,
                new Intent().putExtra("courseId", "course-1"));
        assertEquals(View.VISIBLE, screen.findViewById(R.id.llLookData).getVisibility());
        assertEquals(View.VISIBLE, screen.findViewById(R.id.llMostPopular).getVisibility());
        RecyclerView lessons = screen.findViewById(R.id.rvLessonList);
        assertEquals(3, lessons.getAdapter().getItemCount());
        // The dot in row 1 opens the shelf dialog for lesson-2.
        Screens.tap(Screens.row(lessons, 1), R.id.ivDot);
        Dialog shelf = ShadowDialog.getLatestDialog();
        Screens.tap(shelf.findViewById(R.id.tvUndercarriage));
        assertTrue(last("FollowReading/CourseUnShelve").contains("\"LessonId\":\"lesson-2\""));
        assertEquals("下架成功!", ShadowToast.getTextOfLatestToast());
        // The removed lesson is dropped locally once the answer comes back: 3 rows become 2.
        assertEquals(2, lessons.getAdapter().getItemCount());
        assertFalse(Screens.rowTexts(lessons).contains("第二回 大闹天宫"));

        // both lessons left taken off before either answer comes back: each answer removes its own lesson
        View first = Screens.row(lessons, 0).findViewById(R.id.ivDot);
        View second = Screens.row(lessons, 1).findViewById(R.id.ivDot);
        // Toast count baseline, so the wait below needs one new toast per answer.
        int toasts = ShadowToast.shownToastCount();
        // The clicks go back to back, and each confirms in the dialog it just opened.
        first.performClick();
        ShadowDialog.getLatestDialog().findViewById(R.id.tvUndercarriage).performClick();
        second.performClick();
        ShadowDialog.getLatestDialog().findViewById(R.id.tvUndercarriage).performClick();
        Backend.waitFor(() -> ShadowToast.shownToastCount() >= toasts + 2);
        assertEquals("下架成功!", ShadowToast.getTextOfLatestToast());
        // Both answers removed their own lesson: 2 rows become 0.
        assertEquals(0, lessons.getAdapter().getItemCount());
    }

    @Test
    public void starTeachersLeadToTheirCourses() throws Exception {
        Backend.logIn();
        MasterStarTeacherActivity screen = Screens.start(MasterStarTeacherActivity.class, null);
        // The star teacher list starts at page index 1.
        assertTrue(last("FollowReading/ListStarTeachers").contains("\"PageIndex\":1"));
        RecyclerView list = screen.findViewById(R.id.rvStarTeacher);
        assertTrue(Screens.rowTexts(list).containsAll(Arrays.asList("名师带你读《西游记》", "绘本故事听读")));
        // Row 1 opens course detail for course-2, as the same row does on the home tab.
        Screens.tapRow(list, 1);
        Intent course = shadowOf(screen).getNextStartedActivity();
        assertEquals(MasterClassDetailActivity.class.getName(), course.getComponent().getClassName());
        assertEquals("course-2", course.getStringExtra("courseId"));
    }
}

/*
 * Checks the teacher's classroom screen and the profile editor it opens, using canned answers. The
 * classroom shows the profile header, a course list that opens a course by id, and a statistics
 * fragment whose course picker sends a new query for the chosen course; its profile link starts
 * the editor for a result. The editor takes a picked photo through a crop request, then posts the
 * profile and the cover and returns both. The second test answers the picker and the cropper by
 * hand, writing the image files each would produce, so the screen's file handling runs on real
 * files.
 */
package com.talvolor.goodreadingteacher.study;

import android.Manifest;
import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;
import android.provider.MediaStore;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import com.talvolor.goodreadingteacher.Backend;
import com.talvolor.goodreadingteacher.R;
import com.talvolor.goodreadingteacher.Screens;
import com.talvolor.goodreadingteacher.activity.mastertakeread.MasterClassDetailActivity;
import com.talvolor.goodreadingteacher.activity.mastertakeread.MasterMyClassRomActivity;
import com.talvolor.goodreadingteacher.activity.mastertakeread.MasterStarTeacherMsgActivity;
import com.talvolor.goodreadingteacher.fragment.MasterDataCountFragment;
import com.talvolor.goodreadingteacher.fragment.MasterMyClassesFragment;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.io.FileOutputStream;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import static com.talvolor.goodreadingteacher.Backend.last;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** I9 my classroom: courses and data, I10 editing the provider profile. */
@RunWith(RobolectricTestRunner.class)
public class MasterClassroomTest {
    @Rule
    public final Backend backend = new Backend();

    @Test
    public void classroomShowsTheCoursesAndTheirData() throws Exception {
        Backend.logIn();
        MasterMyClassRomActivity screen = Screens.start(MasterMyClassRomActivity.class, null);
        List<String> texts = Screens.texts(screen);
        // texts gathers the screen's shown strings; containsAll ignores order, and the whole list
        // is the failure message.
        assertTrue(texts.toString(), texts.containsAll(Arrays.asList("李老师", "三年级一班语文老师", "我的课程", "数据统计")));
        assertEquals(View.VISIBLE, screen.findViewById(R.id.ivEditInfo).getVisibility());

        RecyclerView courses = Screens.fragment(screen, MasterMyClassesFragment.class).getView().findViewById(R.id.rvMyClass);
        assertTrue(Screens.rowTexts(courses).containsAll(Arrays.asList("李老师的朗读课", "三年级课外阅读指导")));
        // The first course row starts MasterClassDetailActivity with that course's id from the
        // canned list.
        Screens.tapRow(courses, 0);
        Intent course = shadowOf(screen).getNextStartedActivity();
        assertEquals(MasterClassDetailActivity.class.getName(), course.getComponent().getClassName());
        assertEquals("course-3", course.getStringExtra("courseId"));

        View data = Screens.fragment(screen, MasterDataCountFragment.class).getView();
        // Before any course is picked, the statistics request carries an empty CourseId.
        assertTrue(last("FollowReading/MyClassStatistics").contains("\"CourseId\":\"\""));
        List<String> numbers = Screens.texts(data);
        assertTrue(numbers.toString(), numbers.containsAll(Arrays.asList("12", "20", "15", "34", "41", "6", "朗读的停顿")));
        Screens.tap(data.findViewById(R.id.tvScreenData));
        RecyclerView choices = ShadowDialog.getLatestDialog().findViewById(R.id.rvCourse);
        // The picker puts an extra first entry ahead of the courses, so course rows are shifted by
        // one: index 1 is the first course, course-3.
        assertEquals(Arrays.asList("全部", "李老师的朗读课", "三年级课外阅读指导"), Screens.rowTexts(choices));
        Screens.tapRow(choices, 1);
        // Picking a course switches to a different endpoint, LoadStatisticsByCourse, and the label
        // then takes the course name.
        assertTrue(last("FollowReading/LoadStatisticsByCourse").contains("\"CourseId\":\"course-3\""));
        assertEquals("李老师的朗读课", ((TextView) data.findViewById(R.id.tvScreenData)).getText().toString());

        Screens.tap(screen.findViewById(R.id.llMsg));
        // The editor is started for a result with request code 3; its extras carry the provider id
        // and current profile so that it opens already filled in.
        ShadowActivity.IntentForResult edit = shadowOf(screen).getNextStartedActivityForResult();
        assertEquals(3, edit.requestCode);
        assertEquals(MasterStarTeacherMsgActivity.class.getName(), edit.intent.getComponent().getClassName());
        assertEquals("provider-1", edit.intent.getStringExtra("providerId"));
        assertEquals("喜欢带孩子们一起朗读。", edit.intent.getStringExtra("profile"));
    }

    @Test
    public void editsTheProfileAndTheCover() throws Exception {
        Backend.logIn();
        // Granted before the screen starts, since the cover flow reads and writes image files.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.READ_EXTERNAL_STORAGE,
                Manifest.permission.WRITE_EXTERNAL_STORAGE);
        // An empty bgImg extra means the editor starts with no cover set.
        MasterStarTeacherMsgActivity screen = Screens.start(MasterStarTeacherMsgActivity.class, new Intent()
                .putExtra("bgImg", "").putExtra("profile", "喜欢带孩子们一起朗读。").putExtra("providerId", "provider-1"));
        EditText profile = screen.findViewById(R.id.etMyProfile);
        assertEquals("喜欢带孩子们一起朗读。", profile.getText().toString());

        Screens.tap(screen.findViewById(R.id.ivCover));
        Screens.tap(ShadowDialog.getLatestDialog().findViewById(R.id.tvAlbum));
        // Choosing the album starts the photo picker for a result with request code 233.
        ShadowActivity.IntentForResult pick = shadowOf(screen).getNextStartedActivityForResult();
        assertEquals(233, pick.requestCode);
        // A real 80×40 PNG is written under the app's files dir, and its path is returned in
        // SELECTED_PHOTOS, so the screen has a readable file to crop.
        File photo = new File(screen.getFilesDir(), "cover-picked.png");
        try (FileOutputStream out = new FileOutputStream(photo)) {
            Bitmap.createBitmap(80, 40, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        shadowOf(screen).receiveResult(pick.intent, Activity.RESULT_OK,
                new Intent().putStringArrayListExtra("SELECTED_PHOTOS", new ArrayList<>(Arrays.asList(photo.getPath()))));
        // The picked photo leads straight to a crop request with code 1 and an output width of
        // 540.
        ShadowActivity.IntentForResult crop = shadowOf(screen).getNextStartedActivityForResult();
        assertEquals(1, crop.requestCode);
        assertEquals(540, crop.intent.getIntExtra("outputX", 0));
        // The crop target comes from the intent's EXTRA_OUTPUT uri; its folders are made and a
        // 540×262 JPEG is written there before success is reported with no data intent.
        File cover = new File(((Uri) crop.intent.getParcelableExtra(MediaStore.EXTRA_OUTPUT)).getPath());
        cover.getParentFile().mkdirs();
        try (FileOutputStream out = new FileOutputStream(cover)) {
            Bitmap.createBitmap(540, 262, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.JPEG, 90, out);
        }
        shadowOf(screen).receiveResult(crop.intent, Activity.RESULT_OK, null);
        Screens.settle();

        profile.setText("喜欢带孩子们一起朗读和写作。");
        Screens.tap(screen.findViewById(R.id.tvRight));
        // Saving runs off the main thread, so the test waits for the screen to finish before it
        // reads the request.
        Backend.waitFor(screen::isFinishing);
        String saved = last("FollowReading/SaveInfo");
        // The save is a multipart form: the profile goes in the Data field and the cropped image
        // in backgroundImage.
        assertTrue(saved, saved.contains("name=\"Data\"") && saved.contains("name=\"backgroundImage\""));
        assertEquals("修改个人简介成功！", ShadowToast.getTextOfLatestToast());
        Intent result = shadowOf(screen).getResultIntent();
        assertEquals("喜欢带孩子们一起朗读和写作。", result.getStringExtra("profile"));
        // The returned bgImg is the cropped file's absolute path, not the picked photo's.
        assertEquals(cover.getAbsolutePath(), result.getStringExtra("bgImg"));
    }
}

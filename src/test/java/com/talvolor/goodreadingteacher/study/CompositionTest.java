/*
 * Drives the composition screens against the test backend: the task list and its search,
 * publishing a task with a picked photo, and a student's composition with its award and comment.
 * Each test logs in, starts a screen and acts through its views. It then checks the request bodies
 * read back with last and posts, along with the toasts and results the screens leave. Counting
 * posts before an action shows when invalid input sent nothing.
 */
package com.talvolor.goodreadingteacher.study;

import android.Manifest;
import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.graphics.Bitmap;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;

import com.talvolor.goodreadingteacher.Backend;
import com.talvolor.goodreadingteacher.R;
import com.talvolor.goodreadingteacher.Screens;
import com.talvolor.goodreadingteacher.activity.studyhome.CompositionDetailActivity;
import com.talvolor.goodreadingteacher.activity.studyhome.CompositionPublishActivity;
import com.talvolor.goodreadingteacher.activity.studyhome.CompositionTaskDetailActivity;
import com.talvolor.goodreadingteacher.activity.studyhome.CompositionTaskListActivity;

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
import static com.talvolor.goodreadingteacher.Backend.posts;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** H8 composition tasks, H9 publishing one, H10 a task's detail, H11 a student's composition. */
@RunWith(RobolectricTestRunner.class)
public class CompositionTest {
    @Rule
    public final Backend backend = new Backend();

    @Test
    public void searchesTheTasksAndOpensOne() throws Exception {
        Backend.logIn();
        CompositionTaskListActivity screen = Screens.start(CompositionTaskListActivity.class, null);
        RecyclerView list = screen.findViewById(R.id.rvComposition);
        assertTrue(Screens.rowTexts(list).containsAll(Arrays.asList("以《我的好朋友》为题写一篇300字的作文", "写一写秋天的校园")));

        EditText search = screen.findViewById(R.id.etSearch);
        // An empty search only toasts; the post count staying the same shows no request went out.
        int sent = posts().size();
        search.onEditorAction(EditorInfo.IME_ACTION_SEARCH);
        Screens.settle();
        assertEquals("请输入关键字搜索", ShadowToast.getTextOfLatestToast());
        assertEquals(sent, posts().size());
        search.setText("朋友");
        search.onEditorAction(EditorInfo.IME_ACTION_SEARCH);
        Screens.settle();
        assertTrue(last("Writing/WritingTasks").contains("\"Keywords\":\"朋友\""));
        // With focus in the search box, cancelling reloads the tasks with empty Keywords.
        search.requestFocus();
        Screens.tap(screen.findViewById(R.id.tvCancel));
        assertTrue(last("Writing/WritingTasks").contains("\"Keywords\":\"\""));

        Screens.tapRow(list, 0);
        CompositionTaskDetailActivity detail = Screens.next(screen);
        assertTrue(last("Writing/WritingTaskDetail").contains("\"WritingTaskId\":\"writing-task-1\""));
        RecyclerView writings = detail.findViewById(R.id.rvCompositionTaskDetail);
        List<String> header = Screens.texts(Screens.row(writings, 0));
        // Row 0 is the task header, so the compositions start at row 1, and tapping row 1 opens
        // writing-1.
        assertTrue(header.toString(), header.containsAll(Arrays.asList("2", "2024-03-11", "以《我的好朋友》为题写一篇300字的作文", "3", "4")));
        assertTrue(Screens.rowTexts(writings).containsAll(Arrays.asList("王小明", "张小红", "陈思")));
        Screens.tapRow(writings, 1);
        // The composition screen is the next activity the detail screen started, carrying
        // writing-1 as writingId.
        Intent open = shadowOf(detail).getNextStartedActivity();
        assertEquals(CompositionDetailActivity.class.getName(), open.getComponent().getClassName());
        assertEquals("writing-1", open.getStringExtra("writingId"));
    }

    @Test
    public void publishesATaskWithAPhoto() throws Exception {
        Backend.logIn();
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.READ_EXTERNAL_STORAGE,
                Manifest.permission.WRITE_EXTERNAL_STORAGE);
        CompositionTaskListActivity tasks = Screens.start(CompositionTaskListActivity.class, null);
        Screens.tap(tasks.findViewById(R.id.tvRight));
        // Publishing is started for a result with request code 1; the same Intent later returns
        // RESULT_OK to the list to make it reload.
        ShadowActivity.IntentForResult publishIntent = shadowOf(tasks).getNextStartedActivityForResult();
        assertEquals(1, publishIntent.requestCode);
        CompositionPublishActivity screen = Screens.start(CompositionPublishActivity.class, publishIntent.intent);

        int sent = posts().size();
        // Publishing with no requirement text toasts and sends nothing.
        Screens.tap(screen.findViewById(R.id.ivPublish));
        assertEquals("请填写作文要求！", ShadowToast.getTextOfLatestToast());
        assertEquals(sent, posts().size());

        RecyclerView photos = screen.findViewById(R.id.rvPhoto);
        Screens.tapRow(photos, 0);
        // Tapping the grid's only row opens a picker with request code 233 and at most 3 photos.
        ShadowActivity.IntentForResult pick = shadowOf(screen).getNextStartedActivityForResult();
        assertEquals(233, pick.requestCode);
        assertEquals(3, pick.intent.getIntExtra("MAX_COUNT", 0));
        // A real 40x30 PNG is written to the files directory, so the picked path points at an
        // existing image.
        File photo = new File(screen.getFilesDir(), "picked.png");
        try (FileOutputStream out = new FileOutputStream(photo)) {
            Bitmap.createBitmap(40, 30, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        shadowOf(screen).receiveResult(pick.intent, Activity.RESULT_OK,
                new Intent().putStringArrayListExtra("SELECTED_PHOTOS", new ArrayList<>(Arrays.asList(photo.getPath()))));
        // One picked photo takes the grid from 1 item to 2.
        assertEquals(2, photos.getAdapter().getItemCount());

        // the progress dialog stays over the screen through a back press, so publish is tapped only once
        ((EditText) screen.findViewById(R.id.etContent)).setText("写一写你的好朋友");
        View publishButton = screen.findViewById(R.id.ivPublish);
        publishButton.performClick();
        Dialog progress = ShadowDialog.getLatestDialog();
        progress.onBackPressed();
        if (!progress.isShowing()) { // the screen is uncovered again: the user taps publish once more
            publishButton.performClick();
        }
        // The publish body is multipart and must carry both a Data part and an Images part.
        Backend.waitFor(() -> Backend.requests().toString().contains("Writing/PublishWritingTask"));
        String publish = last("Writing/PublishWritingTask");
        assertTrue(publish, publish.contains("name=\"Data\"") && publish.contains("name=\"Images\""));
        Backend.waitFor(screen::isFinishing);
        // Exactly one publish request goes out, whether or not the back press closed the dialog.
        assertEquals(1, Backend.sent("Writing/PublishWritingTask").size());
        assertEquals("发布作文任务成功！", ShadowToast.getTextOfLatestToast());
        assertEquals(Activity.RESULT_OK, shadowOf(screen).getResultCode());

        sent = posts().size();
        // Returning RESULT_OK to the task list with the publish Intent makes it fetch the tasks
        // again, shown by a new WritingTasks post.
        shadowOf(tasks).receiveResult(publishIntent.intent, Activity.RESULT_OK, null);
        Screens.settle();
        assertTrue(posts().subList(sent, posts().size()).toString().contains("Writing/WritingTasks"));
    }

    @Test
    public void awardsAndCommentsOnAComposition() throws Exception {
        Backend.logIn();
        CompositionDetailActivity screen = Screens.start(CompositionDetailActivity.class,
                new Intent().putExtra("writingId", "writing-1"));
        RecyclerView list = screen.findViewById(R.id.rvComment);
        List<String> texts = Screens.rowTexts(list);
        assertTrue(texts.toString(), texts.containsAll(Arrays.asList("《我的好朋友》", "共321字", "评论(2)", "写得真好", "我也想和你做朋友")));

        // Tapping the like count in the header row opens the award dialog.
        Screens.tap(Screens.row(list, 0), R.id.tvLikeNum);
        Dialog award = ShadowDialog.getLatestDialog();
        ((EditText) award.findViewById(R.id.etContent)).setText("选材真实，感情真挚");
        // Counting the detail loads before the award lets the wait see the reload that follows it.
        int details = Backend.sent("Writing/WritingDetail").size();
        Screens.tap(award.findViewById(R.id.ivAffirm));
        String like = last("Writing/LikeWriting");
        // With only the text entered, the award is sent with MoonNum 5, the writing id and that
        // text.
        assertTrue(like, like.contains("\"StudentWritingId\":\"writing-1\"") && like.contains("\"MoonNum\":5")
                && like.contains("选材真实，感情真挚"));
        Backend.waitFor(() -> Backend.sent("Writing/WritingDetail").size() > details);

        EditText comment = screen.findViewById(R.id.etComment);
        int sent = posts().size();
        // Done on an empty comment only toasts and posts nothing; a filled one posts its Content
        // and then clears the box.
        comment.onEditorAction(EditorInfo.IME_ACTION_DONE);
        Screens.settle();
        assertEquals("请输入评论内容", ShadowToast.getTextOfLatestToast());
        assertEquals(sent, posts().size());
        comment.setText("继续加油");
        comment.onEditorAction(EditorInfo.IME_ACTION_DONE);
        Screens.settle();
        assertTrue(last("Writing/CommentWriting").contains("\"Content\":\"继续加油\""));
        assertEquals("", comment.getText().toString());
    }
}

/*
 * Covers the study tab's menu grid on the home page and the screen listing students' readings. On
 * that screen the test plays a reading, awards moons, changes an award, revokes it, recommends a
 * reading, withdraws a recommendation and filters the list. Each action is checked twice: by the
 * request read back through last and by the row texts in the list. The second test runs these
 * actions in order on the same list, so each step depends on the state the step before it left.
 */
package com.talvolor.goodreadingteacher.study;

import android.app.Dialog;
import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.widget.EditText;
import android.widget.TextView;

import com.talvolor.goodreadingteacher.Backend;
import com.talvolor.goodreadingteacher.R;
import com.talvolor.goodreadingteacher.Screens;
import com.talvolor.goodreadingteacher.activity.HomePageActivity;
import com.talvolor.goodreadingteacher.activity.studyhome.ReadPlayActivity;
import com.talvolor.goodreadingteacher.activity.studyhome.TextListActivity;
import com.talvolor.goodreadingteacher.fragment.HomeStudyFragment;
import com.talvolor.goodreadingteacher.service.MusicPlayService;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

import java.util.List;

import static com.talvolor.goodreadingteacher.Backend.last;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** H1 the study tab's menu grid, H2 listening to the students' readings and awarding them. */
@RunWith(RobolectricTestRunner.class)
public class ReadPlayTest {
    @Rule
    public final Backend backend = new Backend();

    @Test
    public void studyTabShowsTheMenusAndOpensReadingTexts() throws Exception {
        HomePageActivity home = Screens.home();
        Screens.tap(home.findViewById(R.id.rbStudy));
        // The study fragment is looked up by its tag after the study radio button has been tapped.
        HomeStudyFragment study = (HomeStudyFragment) home.getSupportFragmentManager().findFragmentByTag(HomeStudyFragment.tag);
        RecyclerView grid = study.getView().findViewById(R.id.rvHomeStudy);
        List<String> texts = Screens.texts(home);
        assertTrue(texts.toString(), texts.containsAll(java.util.Arrays.asList("读课文", "作文分析", "故事", "新闻", "试用")));
        // The substring depends on how each recorded request is rendered: the path, then a space,
        // then the opening of its JSON body.
        assertTrue(String.join("\n", Backend.requests()).contains("Teacher/InClassTasks {"));
        Screens.tapRow(grid, 0);
        // The first grid cell opens the reading-play screen, which Screens.next returns.
        ReadPlayActivity readPlay = Screens.next(home);
        assertTrue(Screens.texts(readPlay).contains("听朗读"));
    }

    @Test
    public void listensToTheReadingsAndAwardsThem() throws Exception {
        Backend.logIn();
        ReadPlayActivity screen = Screens.start(ReadPlayActivity.class, null);
        // Row 0 holds the filter that is used at the end of the test, so the readings start at row
        // 1.
        RecyclerView list = screen.findViewById(R.id.rvVoice);
        List<String> texts = Screens.rowTexts(list);
        assertTrue(texts.toString(), texts.containsAll(java.util.Arrays.asList("王小明", "张小红", "刘洋", "李老师点评：读得很有感情")));

        // play the first reading
        Screens.tap(Screens.row(list, 1), R.id.ivPlay);
        Intent played = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedService();
        assertEquals(MusicPlayService.class.getName(), played.getComponent().getClassName());
        assertEquals(System.getProperty("api.base.url") + "voices/voice-1.mp3", played.getStringExtra("voiceUrl"));

        // award moons to the second reading, with a comment
        Screens.tap(Screens.row(list, 2), R.id.tvLikeNum);
        Dialog award = ShadowDialog.getLatestDialog();
        ((EditText) award.findViewById(R.id.etContent)).setText("声音响亮，继续加油");
        Screens.tap(award.findViewById(R.id.ivAffirm));
        assertTrue(Backend.requests().toString(), last("SchoolBook/LikeVoice").contains("\"StudentVoiceId\":\"voice-2\""));
        assertTrue(last("SchoolBook/LikeVoice").contains("\"MoonNum\":5"));
        // The like count shown in the row becomes 2 after the award.
        assertEquals("2", ((TextView) Screens.row(list, 2).findViewById(R.id.tvLikeNum)).getText().toString());
        assertTrue(Screens.rowTexts(list).contains("李老师点评：声音响亮，继续加油"));

        // change the first reading's award, then revoke it
        Screens.tap(Screens.row(list, 1), R.id.tvLikeNum);
        Dialog change = ShadowDialog.getLatestDialog();
        assertEquals("读得很有感情", ((EditText) change.findViewById(R.id.etContent)).getText().toString());
        ((EditText) change.findViewById(R.id.etContent)).setText("再读得慢一点会更好");
        Screens.tap(change.findViewById(R.id.ivSaveUpdate));
        assertTrue(last("SchoolBook/ModifyLikeVoice").contains("\"Content\":\"再读得慢一点会更好\""));
        assertTrue(Screens.rowTexts(list).contains("李老师点评：再读得慢一点会更好"));
        // Opening the dialog again and choosing revoke removes the award, and with it the comment
        // line disappears from the row.
        Screens.tap(Screens.row(list, 1), R.id.tvLikeNum);
        Screens.tap(ShadowDialog.getLatestDialog().findViewById(R.id.ivRevocationAward));
        assertTrue(last("SchoolBook/RemoveVoiceLike").contains("\"StudentVoiceId\":\"voice-1\""));
        assertTrue(!Screens.rowTexts(list).contains("李老师点评：再读得慢一点会更好"));

        // recommend the second reading with a comment; withdraw the first one's recommendation
        Screens.tap(Screens.row(list, 2), R.id.ivIsTeacherRecommend);
        Dialog recommend = ShadowDialog.getLatestDialog();
        ((EditText) recommend.findViewById(R.id.etContent)).setText("值得大家学习");
        // A recommendation is submitted through its own dialog, and the comment then appears as a
        // recommend line in the row.
        Screens.tap(recommend.findViewById(R.id.tvSubmit));
        assertTrue(last("SchoolBook/RecommendStudentVoice").contains("\"IsTeacherCommend\":true"));
        assertTrue(Screens.rowTexts(list).contains("李老师推荐：值得大家学习"));
        // Withdrawing the first reading's recommendation opens no dialog and sends
        // IsTeacherCommend false straight away.
        Screens.tap(Screens.row(list, 1), R.id.ivIsTeacherRecommend);
        assertTrue(last("SchoolBook/CancelRecommendStudentVoice").contains("\"IsTeacherCommend\":false"));
        assertFalse(Screens.rowTexts(list).toString(), Screens.rowTexts(list).contains("李老师推荐：推荐大家听一听"));

        // the filter reloads the list with the teacher's picks
        Screens.tap(Screens.row(list, 0), R.id.rbRecommend);
        assertTrue(last("SchoolBook/ListRecentVoice").contains("\"Type\":2"));

        // The right-hand title button opens the textbook article list.
        Screens.tap(screen.findViewById(R.id.tvRight));
        assertEquals(TextListActivity.class.getName(),
                shadowOf(screen).getNextStartedActivity().getComponent().getClassName());
    }
}

/*
 * Robolectric tests of the message centre. They cover opening it from the home page's message icon
 * and the messages shown from the Teacher/MessageCenter reply. They also cover the
 * Teacher/SetNotifyRead request that marks loaded messages read, which screen each message type
 * opens, and paging after a full page. Rows are tapped through Screens and the started activity is
 * read back, while the Backend rule supplies the replies and records each request by path.
 */
package com.talvolor.goodreadingteacher.home;

import android.app.Activity;
import android.support.v7.widget.RecyclerView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.talvolor.goodreadingteacher.Backend;
import com.talvolor.goodreadingteacher.R;
import com.talvolor.goodreadingteacher.Screens;
import com.talvolor.goodreadingteacher.activity.HomePageActivity;
import com.talvolor.goodreadingteacher.activity.classhome.ContactsIndexActivity;
import com.talvolor.goodreadingteacher.activity.classhome.StudentHomePageActivity;
import com.talvolor.goodreadingteacher.activity.home.MessageCenterActivity;
import com.talvolor.goodreadingteacher.activity.studyhome.UnifiedBookPhaseActivity;
import com.talvolor.goodreadingteacher.fragment.HomePageFragment;
import com.talvolor.goodreadingteacher.utils.SharedPrefsUtils;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

import java.util.List;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** J1: the message centre from the home page's message icon, and each message type opening its screen. */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w400dp-h3000dp")
public class MessagesTest {
    @Rule
    public final Backend backend = new Backend();

    /**
     * Taps the row at position and returns the activity that tap started, taken from messages.
     */
    private static Activity open(MessageCenterActivity messages, RecyclerView list, int position) {
        Screens.tapRow(list, position);
        return Screens.next(messages);
    }

    @Test
    public void messagesAreShownMarkedReadAndOpenTheirScreens() throws Exception {
        // Marks the class code as seen, so no first-run popup covers the home page before its
        // message icon is tapped.
        SharedPrefsUtils.getInstance("config").putBoolean2("isShowCode", true);
        HomePageActivity home = Screens.home();
        // Restarted once home is up, so that the get(0) lookups below find the message centre's
        // own requests.
        Backend.start();
        Screens.tap(home.getSupportFragmentManager().findFragmentByTag(HomePageFragment.TAG).getView()
                .findViewById(R.id.ivMessage));
        MessageCenterActivity messages = Screens.next(home);

        // The first load asks for page 1.
        assertTrue(Backend.sent("Teacher/MessageCenter").get(0).contains("\"PageIndex\":1"));
        List<String> texts = Screens.texts(messages);
        // Each expected string must be among the screen's visible texts; on failure, the assertion
        // message lists them all.
        for (String shown : new String[] {"王小明读完了一本书", "夏洛的网", "E.B.怀特", "新同学加入", "陈思加入了三年级一班",
                "今日作业已有3名同学完成", "欢迎使用好阅读"}) {
            assertTrue(shown + " in " + texts, texts.contains(shown));
        }
        // A single read request covers all six loaded notification ids, in list order.
        String read = Backend.sent("Teacher/SetNotifyRead").get(0);
        assertTrue(read, read.contains("\"NotifyIds\":[\"notify-1\",\"notify-2\",\"notify-3\",\"notify-4\",\"notify-5\",\"notify-6\"]"));

        RecyclerView list = messages.findViewById(R.id.rvMessageCenter);
        // Row 0 opens the student's home page with that student's id.
        Activity student = open(messages, list, 0);
        assertEquals(StudentHomePageActivity.class, student.getClass());
        assertEquals("student-1", student.getIntent().getStringExtra("studentId"));
        // Row 1 opens the unified-book phase screen with both the book id and the student id.
        Activity phase = open(messages, list, 1);
        assertEquals(UnifiedBookPhaseActivity.class, phase.getClass());
        assertEquals("unified-1", phase.getIntent().getStringExtra("unifiedBookId"));
        assertEquals("student-2", phase.getIntent().getStringExtra("studentId"));
        // Row 2 carries student-4 as its student id, and row 3 opens the contacts index.
        assertEquals("student-4", open(messages, list, 2).getIntent().getStringExtra("studentId"));
        assertEquals(ContactsIndexActivity.class, open(messages, list, 3).getClass());
        // homework and welcome messages open nothing
        Screens.tapRow(list, 4);
        // After rows 4 and 5 are tapped in turn, no started activity is left behind.
        Screens.tapRow(list, 5);
        assertNull(shadowOf(messages).getNextStartedActivity());
    }

    @Test
    @Config(qualifiers = "w320dp-h470dp")
    public void aFullPageLoadsTheNextAndMarksEveryLoadedMessageRead() throws Exception {
        // Builds a full page of 20 type-5 messages with ids n-1 to n-20. The day digit is 1 + i %
        // 9, which stays between 1 and 9: for example, 1 for i = 9 and 3 for i = 20.
        StringBuilder page = new StringBuilder("{\"Code\":0,\"Message\":\"\",\"Data\":{\"Messages\":[");
        for (int i = 1; i <= 20; i++) {
            page.append(i > 1 ? "," : "").append("{\"NotifyId\":\"n-").append(i).append("\",\"Type\":5,\"Title\":\"作业提醒")
                    .append(i).append("\",\"Content\":\"\",\"Checkintime\":\"2024-03-0").append(1 + i % 9).append(" 20:00\"}");
        }
        // This reply serves only the first load, because it is replaced before the list is
        // scrolled.
        Backend.answer("Teacher/MessageCenter", page.append("]}}").toString());
        Backend.logIn();
        // Started directly after logIn, not through the home page.
        MessageCenterActivity messages = Screens.start(MessageCenterActivity.class, null);
        RecyclerView list = messages.findViewById(R.id.rvMessageCenter);
        BaseQuickAdapter adapter = (BaseQuickAdapter) list.getAdapter();
        // All 20 rows of the full page are loaded.
        assertEquals(20, adapter.getData().size());

        // The next page holds one type-30 message whose CustomInfo is a JSON object encoded as a
        // string inside the JSON reply.
        Backend.answer("Teacher/MessageCenter", "{\"Code\":0,\"Message\":\"\",\"Data\":{\"Messages\":["
                + "{\"NotifyId\":\"n-21\",\"Type\":30,\"CustomInfo\":\"{\\\"StudentId\\\":\\\"student-3\\\"}\",\"Title\":\"新同学加入\"}]}}");
        // Scrolling to the last row and settling triggers the next load.
        list.scrollToPosition(adapter.getItemCount() - 1);
        Screens.settle();
        // The second request asks for page 2, and the list grows from 20 to 21.
        assertTrue(Backend.sent("Teacher/MessageCenter").get(1).contains("\"PageIndex\":2"));
        assertEquals(21, adapter.getData().size());
        // The second read request lists earlier ids as well as the new one: both n-1 and n-21
        // appear in it.
        String read = Backend.sent("Teacher/SetNotifyRead").get(1);
        assertTrue(read, read.contains("\"n-1\"") && read.contains("\"n-21\""));

        // the short page was the last: no third request
        list.scrollToPosition(adapter.getItemCount() - 1);
        Screens.settle();
        // The second page's 1 row is fewer than 20, so paging stops there: scrolling again sends
        // no third request, and the count stays at 2.
        assertEquals(2, Backend.sent("Teacher/MessageCenter").size());
    }
}

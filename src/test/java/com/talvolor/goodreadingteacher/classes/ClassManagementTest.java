/*
 * Robolectric tests drive the class screens through the Screens helpers and check three things:
 * what each screen shows, the toasts it raises, and the request bodies the Backend rule records
 * per path. A test either reaches its screen from the home screen's drawer or tab, or calls
 * Backend.logIn and starts the activity directly. Multi-screen flows follow each newly started
 * activity with Screens.next. A chooser activity's result is handed back to its host by hand with
 * receiveResult before the host's dialog goes on. fillClass holds the shared sequence for filling
 * a class dialog.
 */
package com.talvolor.goodreadingteacher.classes;

import android.app.Activity;
import android.app.Dialog;
import android.content.ClipboardManager;
import android.content.Context;
import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.EditText;

import com.talvolor.goodreadingteacher.Backend;
import com.talvolor.goodreadingteacher.R;
import com.talvolor.goodreadingteacher.Screens;
import com.talvolor.goodreadingteacher.TeacherApplication;
import com.talvolor.goodreadingteacher.activity.classhome.ContactsIndexActivity;
import com.talvolor.goodreadingteacher.activity.home.MyClassActivity;
import com.talvolor.goodreadingteacher.activity.login.ChoosePhaseActivity;
import com.talvolor.goodreadingteacher.utils.SharedPrefsUtils;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLog;
import org.robolectric.shadows.ShadowToast;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** C1-C4, C6, C11: my classes, creating, binding and recommending classes, the class tab and its group chats. */
@RunWith(RobolectricTestRunner.class)
public class ClassManagementTest {
    /**
     * One Backend rule per test instance wraps each test; the static Backend.sent calls below read
     * back the bodies posted during that test, oldest first.
     */
    @Rule
    public final Backend backend = new Backend();

    /** C1: the drawer's 我的班级 lists the classes; tapping one switches to it. */
    @Test
    public void switchesToAnotherClassFromMyClasses() throws Exception {
        // Three classes are listed; row 1 is the second class, class-2, so tapping it must switch
        // away from the current class-1.
        Activity my = Screens.fromDrawer(Screens.home(), R.id.slMyClass);
        RecyclerView list = my.findViewById(R.id.rvMyClass);
        assertEquals(3, list.getAdapter().getItemCount());
        assertTrue(Screens.texts(Screens.row(list, 1)).containsAll(Arrays.asList("四年级二班  语文老师", "阅赞班级码：YZ4B02")));

        // A switch has to reach four places, checked in turn: the toast, the in-memory login
        // entity, the "user" JSON saved in the config prefs, and the ShiftClass request.
        Screens.tapRow(list, 1);

        assertEquals("切换班级成功！", ShadowToast.getTextOfLatestToast());
        assertEquals("class-2", TeacherApplication.getInstance().getLoginEntity().getClassId());
        assertTrue(SharedPrefsUtils.getInstance("config").getString("user").contains("\"ClassId\":\"class-2\""));
        assertTrue(Backend.sent("Teacher/ShiftClass").get(0).contains("\"ClassId\":\"class-2\""));
        // Only the last Chat/Token body is checked, because earlier ones may come from start-up;
        // the token must be asked again for class-2 after the switch.
        List<String> chat = Backend.sent("Chat/Token");
        assertTrue(chat.get(chat.size() - 1).contains("\"ClassId\":\"class-2\""));
        assertTrue(my.isFinishing());
    }

    /** C1 rows: the class code is copied, the current class cannot be unbound, rank mode goes to the tapped class. */
    @Test
    public void myClassRowsShowCodeUnbindAndSetRankMode() throws Exception {
        // Logging in here replaces the home-screen start, so MyClassActivity can be opened
        // directly with a login already in place.
        Backend.logIn();
        Activity my = Screens.start(MyClassActivity.class, null);
        RecyclerView list = my.findViewById(R.id.rvMyClass);

        Screens.tap(Screens.row(list, 0), R.id.tvClassCode);
        Screens.find(Screens.dialog(), "YZ3A01");
        Screens.tap(Screens.dialog(), R.id.ivCopy);
        assertEquals("阅赞码已复制到剪切板！", ShadowToast.getTextOfLatestToast());
        ClipboardManager clipboard = (ClipboardManager) my.getSystemService(Context.CLIPBOARD_SERVICE);
        assertEquals("YZ3A01", clipboard.getText().toString());

        // The latest dialog is kept so the next tap on row 1's rank can be shown to open nothing:
        // assertSame fails if any new dialog appears.
        Dialog shown = ShadowDialog.getLatestDialog();
        Screens.tap(Screens.row(list, 1), R.id.tvRankResource);
        assertSame("class-2 may not change its rank mode", shown, ShadowDialog.getLatestDialog());
        // Row 2 is class-3; picking that option must send RankMode 3 with class-3, and the row's
        // text updates in place.
        Screens.tap(Screens.row(list, 2), R.id.tvRankResource);
        Screens.tap(Screens.find(Screens.dialog(), "星星"));
        String rank = Backend.sent("Teacher/SetClassRank").get(0);
        assertTrue(rank, rank.contains("\"RankMode\":3") && rank.contains("\"ClassId\":\"class-3\""));
        assertTrue(Screens.texts(Screens.row(list, 2)).contains("排名依据：星星"));

        // Row 0 is the current class, so unbinding is refused with a toast and no UnbindClass
        // request goes out.
        Screens.tap(Screens.row(list, 0), R.id.tvUnbind);
        assertEquals("请切换班级后再解绑此班级！", ShadowToast.getTextOfLatestToast());
        assertTrue(Backend.sent("Teacher/UnbindClass").isEmpty());
        // Unbinding row 1 asks first; after confirming, the request carries class-2 and the row
        // leaves the list, so 3 rows become 2.
        Screens.tap(Screens.row(list, 1), R.id.tvUnbind);
        Screens.find(Screens.dialog(), "确定要解绑班级吗?");
        Screens.tap(Screens.find(Screens.dialog(), "确定"));
        assertTrue(Backend.sent("Teacher/UnbindClass").get(0).contains("\"ClassId\":\"class-2\""));
        assertEquals("解绑成功！", ShadowToast.getTextOfLatestToast());
        assertEquals(2, list.getAdapter().getItemCount());
        assertFalse(Screens.rowTexts(list).contains("四年级二班  语文老师"));
    }

    /** C2: 创建 on my classes, a phase, then the new-class dialog; the created class joins the list. */
    @Test
    public void createsAClass() throws Exception {
        Backend.logIn();
        Activity my = Screens.start(MyClassActivity.class, null);
        // ivCreate starts the phase chooser; the primary phase then opens the new-class dialog.
        Screens.tap(my, R.id.ivCreate);
        Activity phase = Screens.next(my);
        Screens.tap(phase, R.id.rbPrimary);
        Screens.tap(phase, R.id.ivNext);
        View dialog = Screens.dialog();
        // School index 1 picks school-2; position row 0 then gives the subject-1 position with
        // IsCharge true.
        fillClass(phase, dialog, 1);
        Screens.tapRow((RecyclerView) dialog.findViewById(R.id.rvPosition), 0);
        Screens.tap(dialog, R.id.ivApply);

        String sent = Backend.sent("Teacher/CreateNewClassV2").get(0);
        // The body is checked field by field with contains, so the order of its JSON fields does
        // not matter; the primary phase is sent as Phase 2.
        for (String field : new String[] {"\"CountyId\":110101", "\"Phase\":2", "\"SchoolId\":\"school-2\"",
                "\"SchoolName\":\"育才小学\"", "\"Grade\":1", "\"ClassNo\":1", "\"Position\":\"语文\"",
                "\"SubjectId\":\"subject-1\"", "\"IsCharge\":true", "\"Token\":\"sample-token\""}) {
            assertTrue(sent, sent.contains(field));
        }
        assertEquals("创建班级成功！", ShadowToast.getTextOfLatestToast());
        // The phase chooser finishes itself, and my classes gains a fourth row with the code from
        // the create answer.
        assertTrue(phase.isFinishing());
        RecyclerView list = my.findViewById(R.id.rvMyClass);
        assertEquals(4, list.getAdapter().getItemCount());
        assertTrue(Screens.texts(Screens.row(list, 3)).contains("阅赞班级码：YZ2E04"));
    }

    /** C3: 绑定 on my classes, a phase, then a position and the class code; the bound class joins the list. */
    @Test
    public void bindsAClassByItsCode() throws Exception {
        Backend.logIn();
        Activity my = Screens.start(MyClassActivity.class, null);
        Screens.tap(my, R.id.ivBind);
        Activity phase = Screens.next(my);
        Screens.tap(phase, R.id.rbPrimary);
        Screens.tap(phase, R.id.ivNext);
        View dialog = Screens.dialog();
        // Position row 1 gives subject-2 and the maths position; with the code typed, ivSure sends
        // BindClassV2.
        Screens.tapRow((RecyclerView) dialog.findViewById(R.id.rvPosition), 1);
        Screens.tap(dialog, R.id.rbChineseTeacher);
        ((EditText) dialog.findViewById(R.id.etActiveCode)).setText("YZ5A05");
        Screens.tap(dialog, R.id.ivSure);

        String sent = Backend.sent("Teacher/BindClassV2").get(0);
        for (String field : new String[] {"\"Phase\":2", "\"IsCharge\":false", "\"SubjectId\":\"subject-2\"",
                "\"Position\":\"数学\"", "\"ActiveCode\":\"YZ5A05\""}) {
            assertTrue(sent, sent.contains(field));
        }
        assertEquals("绑定班级成功！", ShadowToast.getTextOfLatestToast());
        assertTrue(phase.isFinishing());
        RecyclerView list = my.findViewById(R.id.rvMyClass);
        assertTrue(Screens.texts(Screens.row(list, 3)).contains("五年级一班  数学老师"));
    }

    /** The checks of choosing a phase, the new-class dialog (in order) and the bind dialog. */
    @Test
    public void classDialogsCheckTheirFieldsInOrder() throws Exception {
        Backend.logIn();
        // Type 1 opens the new-class path; the bind path below uses type 2.
        android.content.Intent create = new Intent().putExtra("type", 1);
        Activity phase = Screens.start(ChoosePhaseActivity.class, create);
        Screens.tap(phase, R.id.ivNext);
        // Going on without a phase only toasts; no subject list is requested.
        assertEquals("请选择自己所在的阶段!", ShadowToast.getTextOfLatestToast());
        assertTrue(Backend.sent("Homework/ListSubjects").isEmpty());

        Screens.tap(phase, R.id.rbPrimary);
        Screens.tap(phase, R.id.ivNext);
        View dialog = Screens.dialog();
        List<String> toasts = new ArrayList<>();
        // Tapping a field before the one it depends on only toasts, so school before county and
        // class before grade each add a hint toast.
        Screens.tap(dialog, R.id.etSchoolName);
        toasts.add(ShadowToast.getTextOfLatestToast());
        Screens.tap(dialog, R.id.etClass);
        toasts.add(ShadowToast.getTextOfLatestToast());
        // Each apply toasts the first missing field, and each later apply follows one more filled
        // field: county, school, grade, class, then position, which is never picked, so nothing is
        // sent.
        Screens.tap(dialog, R.id.ivApply);
        toasts.add(ShadowToast.getTextOfLatestToast());
        Screens.tap(dialog, R.id.tvCounty);
        Screens.tap(Screens.find(dialog, "确定"));
        Screens.tap(dialog, R.id.ivApply);
        toasts.add(ShadowToast.getTextOfLatestToast());
        Screens.tap(dialog, R.id.etSchoolName);
        Activity school = Screens.next(phase);
        Screens.tapRow((RecyclerView) school.findViewById(R.id.rvSchool), 0);
        // The school chooser's result is passed back by hand; without it the dialog would still
        // lack a school.
        shadowOf(phase).receiveResult(school.getIntent(), shadowOf(school).getResultCode(), shadowOf(school).getResultIntent());
        Screens.tap(dialog, R.id.ivApply);
        toasts.add(ShadowToast.getTextOfLatestToast());
        Screens.tap(dialog, R.id.etGrade);
        Screens.tap(Screens.find(dialog, "确定"));
        Screens.tap(dialog, R.id.ivApply);
        toasts.add(ShadowToast.getTextOfLatestToast());
        Screens.tap(dialog, R.id.etClass);
        Screens.tap(Screens.find(dialog, "确定"));
        Screens.tap(dialog, R.id.ivApply);
        toasts.add(ShadowToast.getTextOfLatestToast());
        assertEquals(Arrays.asList("请选择您所在的城市！", "请选择您的年级！", "请选择城市！",
                "请输入您所属的学校名称！", "请选择您的年级！", "请选择您的班级！", "请选择您的职位！"), toasts);
        assertTrue(Backend.sent("Teacher/CreateNewClassV2").isEmpty());

        Activity bind = Screens.start(ChoosePhaseActivity.class, new Intent().putExtra("type", 2));
        Screens.tap(bind, R.id.rbPrimary);
        Screens.tap(bind, R.id.ivNext);
        dialog = Screens.dialog();
        ((EditText) dialog.findViewById(R.id.etActiveCode)).setText("YZ5A05");
        Screens.tap(dialog, R.id.ivSure);
        assertEquals("请选择您的职位！", ShadowToast.getTextOfLatestToast());
        ((EditText) dialog.findViewById(R.id.etActiveCode)).setText(" ");
        Screens.tapRow((RecyclerView) dialog.findViewById(R.id.rvPosition), 0);
        Screens.tap(dialog, R.id.ivSure);
        assertEquals("请输入班级码哦!", ShadowToast.getTextOfLatestToast());
        assertTrue(Backend.sent("Teacher/BindClassV2").isEmpty());
    }

    /** C4: 好阅荐赞 shows the totals and the classes; a class's code is shared, its remark saved. */
    @Test
    public void recommendedClassesAreSharedAndRemarked() throws Exception {
        // The three totals and three rows come from the recommend answer.
        Activity yz = Screens.fromDrawer(Screens.home(), R.id.slRecommendYz);
        assertEquals("好阅荐赞", Screens.textOf(yz, R.id.tvTitle));
        assertEquals("3", Screens.textOf(yz, R.id.tvRecommandClassNum));
        assertEquals("57", Screens.textOf(yz, R.id.tvInviteStudentNum));
        assertEquals("120", Screens.textOf(yz, R.id.tvRecommandPoint));
        RecyclerView list = yz.findViewById(R.id.rvClass);
        assertEquals(3, list.getAdapter().getItemCount());

        // Tapping a row shows its code; copying opens a share dialog whose friends entry is then
        // tapped.
        Screens.tapRow(list, 0);
        Screens.find(Screens.dialog(), "YZP301");
        Screens.tap(Screens.dialog(), R.id.ivCopy);
        View share = Screens.dialog();
        Screens.tap(share, R.id.tvWXFriends);

        Screens.tap(Screens.row(list, 1), R.id.ivEdit);
        View remark = Screens.dialog();
        ((EditText) remark.findViewById(R.id.etRemark)).setText("请王老师认领");
        // Toggling the switch makes the body carry IsNeedRecommendMessage true next to the remark,
        // and the row then shows the new remark.
        Screens.tap(remark, R.id.switchIsPush);
        Screens.tap(remark, R.id.ivSave);
        String sent = Backend.sent("TeacherPromotionClass/UpdateInfo").get(0);
        assertTrue(sent, sent.contains("\"ClassId\":\"pclass-2\"") && sent.contains("\"Comment\":\"请王老师认领\"")
                && sent.contains("\"IsNeedRecommendMessage\":true"));
        assertTrue(Screens.texts(Screens.row(list, 1)).contains("备注：请王老师认领"));
    }

    /** C4: 创建 on 好阅荐赞 chooses a grade phase and fills the recommend dialog; the class joins the list. */
    @Test
    public void recommendsANewClass() throws Exception {
        Activity yz = Screens.fromDrawer(Screens.home(), R.id.slRecommendYz);
        Screens.tap(yz, R.id.ivCreateClass);
        Activity phase = Screens.next(yz);
        // This phase chooser shows a grade-phase title that differs from the one reached from my
        // classes.
        Screens.find(phase.getWindow().getDecorView(), "选择年级阶段");
        Screens.tap(phase, R.id.rbPrimary);
        Screens.tap(phase, R.id.ivNext);
        View dialog = Screens.dialog();
        // School index 0 picks school-1, as the body check below expects.
        fillClass(phase, dialog, 0);
        ((EditText) dialog.findViewById(R.id.etRemark)).setText("老朋友的班");
        Screens.tap(dialog, R.id.ivApply);

        String sent = Backend.sent("TeacherPromotionClass/CreateNewClass").get(0);
        assertTrue(sent, sent.contains("\"SchoolId\":\"school-1\"") && sent.contains("\"Comment\":\"老朋友的班\"")
                && sent.contains("\"CountyId\":110101") && sent.contains("\"Phase\":2"));
        assertEquals("创建班级成功！", ShadowToast.getTextOfLatestToast());
        assertTrue(phase.isFinishing());
        assertEquals(4, ((RecyclerView) yz.findViewById(R.id.rvClass)).getAdapter().getItemCount());
        // After creating, a dialog shows the new class's code.
        Screens.find(Screens.dialog(), "YZP104");
    }

    /** C11: the class tab shows the server's tiles and opens the screen of the one tapped. */
    @Test
    public void classTabOpensItsMenus() throws Exception {
        Activity home = Screens.home();
        // classMenu taps the tile with this text; the contacts screen must be the next activity
        // started.
        Screens.classMenu(home, "通讯录");
        RecyclerView grid = home.findViewById(R.id.rvHomeClass);
        assertTrue(Screens.rowTexts(grid).containsAll(Arrays.asList("班级群聊", "学生群聊", "学生名册", "通讯录",
                "亲子共读", "今日作业", "作业历史", "我的班级")));
        assertEquals(ContactsIndexActivity.class.getName(),
                shadowOf(home).getNextStartedActivity().getComponent().getClassName());
        assertTrue(Backend.sent("Teacher/ClassBaseCamp").get(0).contains("\"ClassId\":\"class-1\""));
    }

    /** C6: the two chat tiles open the class's group chats with the chat data saved at start. */
    @Test
    public void chatTilesOpenTheClassGroupChats() throws Exception {
        Activity home = Screens.home();
        Screens.classMenu(home, "班级群聊");
        Screens.classMenu(home, "学生群聊");
        List<String> asked = new ArrayList<>();
        // Each start-group-chat log line begins with the id and class name, then a colon; cutting
        // at the first colon keeps just that part for an exact, ordered comparison.
        for (ShadowLog.LogItem item : ShadowLog.getLogsForTag("RongIMStandIn")) {
            if (item.msg.startsWith("startGroupChat")) {
                asked.add(item.msg.substring(0, item.msg.indexOf(':')));
            }
        }
        assertEquals(Arrays.asList("startGroupChat group-class-1 (三年级一班)",
                "startGroupChat group-class-1-students (三年级一班)"), asked);
    }

    /** Fills the county, the school (listed at this index), the grade and the class of a class dialog. */
    private static void fillClass(Activity host, View dialog, int school) {
        // The county picker's 确定 keeps its preset choice; the grade and class pickers below are
        // confirmed the same way.
        Screens.tap(dialog, R.id.tvCounty);
        Screens.tap(Screens.find(dialog, "确定"));
        Screens.tap(dialog, R.id.etSchoolName);
        // The school chooser is its own activity; its result is handed to the host and settled
        // before the grade is picked, so the dialog has the school in place first.
        Activity chooser = Screens.next(host);
        Screens.tapRow((RecyclerView) chooser.findViewById(R.id.rvSchool), school);
        shadowOf(host).receiveResult(chooser.getIntent(), shadowOf(chooser).getResultCode(),
                shadowOf(chooser).getResultIntent());
        Screens.settle();
        Screens.tap(dialog, R.id.etGrade);
        Screens.tap(Screens.find(dialog, "确定"));
        Screens.tap(dialog, R.id.etClass);
        Screens.tap(Screens.find(dialog, "确定"));
    }
}

/*
 * Drives the teacher app's class screens under Robolectric and checks what they show, send and
 * start. Each test either walks from the home screen through a class menu entry or logs in and
 * starts a screen directly. It then reads texts from views and recycler rows, taps, and checks
 * three things: the JSON bodies that Backend recorded for each request path, the latest toast, and
 * the intents or services the screen started. Screens.next returns the activity that the given one
 * just started, so the tap that launches a screen must come before that call.
 */
package com.talvolor.goodreadingteacher.classes;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.os.Parcel;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;
import android.widget.PopupWindow;

import com.talvolor.goodreadingteacher.Backend;
import com.talvolor.goodreadingteacher.R;
import com.talvolor.goodreadingteacher.Screens;
import com.talvolor.goodreadingteacher.activity.classhome.ReadedBookActivity;
import com.talvolor.goodreadingteacher.activity.classhome.ReadingBookActivity;
import com.talvolor.goodreadingteacher.activity.classhome.StudentHomePageActivity;
import com.talvolor.goodreadingteacher.activity.classhome.UpdateStudentInfoActivity;
import com.talvolor.goodreadingteacher.entity.TeacherStudentsEntity;
import com.talvolor.goodreadingteacher.service.MusicPlayService;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import java.util.Arrays;
import java.util.List;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** C5, C7-C10: contacts, a student's home page and books, the roster's student editing, family reading photos. */
@RunWith(RobolectricTestRunner.class)
public class StudentsTest {
    /**
     * JUnit builds a new test instance, and so a new Backend rule, for each test method, so every
     * test runs inside its own Backend setup.
     */
    @Rule
    public final Backend backend = new Backend();

    /** C5: 通讯录 lists teachers and parents, dials a number and searches by keyword. */
    @Test
    public void contactsListDialAndSearch() throws Exception {
        // classMenu taps the named entry of the class menu on the home screen, and next picks up
        // the activity that tap launched.
        Activity home = Screens.home();
        Screens.classMenu(home, "通讯录");
        Activity contacts = Screens.next(home);
        RecyclerView list = contacts.findViewById(R.id.rvContacts);
        List<String> shown = Screens.rowTexts(list);
        assertTrue(shown.toString(), shown.containsAll(Arrays.asList("李老师", "13900000001", "周老师",
                "王小明妈妈", "13800000001", "陈思妈妈")));
        // Section headers sit before their groups: the teachers' header is the first text, and the
        // parents' header comes right before the first parent's name.
        assertEquals(shown.toString(), 0, shown.indexOf("老师"));
        assertEquals(shown.indexOf("王小明妈妈") - 1, shown.indexOf("家长"));

        // Row 2 is expected to hold a contact with a number, so tapping it starts a dial intent
        // with a tel: URI rather than placing a call.
        Screens.tapRow(list, 2);
        Intent dial = shadowOf(contacts).getNextStartedActivity();
        assertEquals(Intent.ACTION_DIAL, dial.getAction());
        assertEquals("tel:13800000002", dial.getDataString());
        Screens.tapRow(list, 4);
        // getNextStartedActivity consumes started intents, so null here means tapping the contact
        // without a number started nothing.
        assertNull("陈思妈妈 has no number", shadowOf(contacts).getNextStartedActivity());

        EditText search = contacts.findViewById(R.id.etSearch);
        // A search with an empty box only shows a toast, so the recorded count stays at 1, the
        // list's first load.
        search.onEditorAction(EditorInfo.IME_ACTION_SEARCH);
        assertEquals("请输入关键字搜索", ShadowToast.getTextOfLatestToast());
        assertEquals(1, Backend.sent("Contacts/Index").size());
        search.setText("王");
        search.onEditorAction(EditorInfo.IME_ACTION_SEARCH);
        // settle lets the keyword request run before its body is read; index 1 is that search,
        // because index 0 is the first load.
        Screens.settle();
        assertTrue(Backend.sent("Contacts/Index").get(1).contains("\"Keywords\":\"王\""));
    }

    /** C7: the roster opens a student's home page; its tabs show reading, homework, voices and compositions. */
    @Test
    public void studentHomePageAndItsTabs() throws Exception {
        Activity home = Screens.home();
        Screens.classMenu(home, "学生名册");
        Activity roll = Screens.next(home);
        // The roster shows today's read and unread counts above the list; row 0 is the student
        // whose home page opens next.
        assertTrue(Screens.texts(roll).containsAll(Arrays.asList("今日已读：3人", "今日未读：1人")));
        Screens.tapRow((RecyclerView) roll.findViewById(R.id.rvStudentRoll), 0);
        Activity page = Screens.next(roll);
        assertEquals("王小明的主页", Screens.textOf(page, R.id.tvTitle));
        RecyclerView list = page.findViewById(R.id.rvHomePage);
        List<String> read = Screens.rowTexts(list);
        assertTrue(read.toString(), read.containsAll(Arrays.asList("阅读", "作业", "读云", "作文", "班级排名1 (月亮)",
                "王小明妈妈一直参与", "阅读动态(3)", "夏洛的网", "在读的书(3)", "已读的书(3)", "西游记")));
        // The home page asks for the tapped student's data by id, so the request must carry
        // student-1.
        assertTrue(Backend.sent("Student/HomePage").get(0).contains("\"StudentId\":\"student-1\""));

        // The tab bar lives inside row 0 of the same recycler, so each tab tap swaps the rows
        // below it and rowTexts is read again.
        Screens.tap(Screens.row(list, 0), R.id.llHomeWorkType);
        List<String> homework = Screens.rowTexts(list);
        assertTrue(homework.toString(), homework.containsAll(Arrays.asList("朗读《秋天的雨》三遍", "语文：背诵古诗《山行》", "2024-03-10")));

        Screens.tap(Screens.row(list, 0), R.id.llDiaryType);
        assertTrue(Screens.rowTexts(list).containsAll(Arrays.asList("花的学校", "龟兔赛跑", "我的周末日记")));
        // The voice tab's row 0 holds a nested recycler of voices; its first row is voice-2.
        RecyclerView texts = Screens.row(list, 0).findViewById(R.id.rvText);
        Screens.tap(Screens.row(texts, 0), R.id.tvLikeNum);
        // Tapping the like count opens a confirm dialog; confirming sends LikeVoice with 5 moons
        // and writes 5 into the row's moon count.
        Screens.tap(Screens.dialog(), R.id.ivAffirm);
        String like = Backend.sent("SchoolBook/LikeVoice").get(0);
        assertTrue(like, like.contains("\"StudentVoiceId\":\"voice-2\"") && like.contains("\"MoonNum\":5"));
        assertEquals("5", Screens.textOf(Screens.row(texts, 0), R.id.tvMoonNum));
        // Playing starts MusicPlayService rather than an activity, passing the voice id and the
        // student's name as extras.
        Screens.tap(Screens.row(texts, 0), R.id.llPlay);
        Intent play = shadowOf(page).getNextStartedService();
        assertEquals(MusicPlayService.class.getName(), play.getComponent().getClassName());
        assertEquals("voice-2", play.getStringExtra("voiceId"));
        assertEquals("王小明", play.getStringExtra("name"));

        Screens.tap(Screens.row(list, 0), R.id.llCompositionType);
        assertTrue(Screens.rowTexts(list).containsAll(Arrays.asList("我最喜欢的书", "读书分享会")));
    }

    /** C8: the home page's 更多 links open the books read and the books being read. */
    @Test
    public void studentsReadAndReadingBooks() throws Exception {
        // Logs in and starts the home page directly with a studentId extra, skipping the roster.
        Backend.logIn();
        Activity page = Screens.start(StudentHomePageActivity.class, new Intent().putExtra("studentId", "student-1"));
        RecyclerView list = page.findViewById(R.id.rvHomePage);
        // The result is not used; the call is made so the list's rows exist before the 更多 links
        // are looked up inside it.
        Screens.rowTexts(list);
        Screens.tap(list.findViewById(R.id.tvReadedMore));
        Activity readed = Screens.next(page);
        assertTrue(readed instanceof ReadedBookActivity);
        // Each book takes three texts, namely title, record count and minutes, so the first nine
        // texts cover the first three books.
        assertEquals(Arrays.asList("西游记", "记录12次", "360分钟", "城南旧事", "记录5次", "150分钟", "稻草人", "记录6次", "180分钟"),
                Screens.rowTexts((RecyclerView) readed.findViewById(R.id.rvReadedBook)).subList(0, 9));
        assertTrue(Backend.sent("Student/ListReadBooks").get(0).contains("\"StudentId\":\"student-1\""));

        // The reading-dynamics 更多 link opens the books being read, and tapping the second of those
        // opens book-2.
        Screens.tap(list.findViewById(R.id.tvReadDynamicMore));
        Activity reading = Screens.next(page);
        assertTrue(reading instanceof ReadingBookActivity);
        RecyclerView books = reading.findViewById(R.id.rvReadingBook);
        assertTrue(Screens.rowTexts(books).containsAll(Arrays.asList("夏洛的网", "小王子", "草房子")));
        Screens.tapRow(books, 1);
        assertEquals("book-2", shadowOf(reading).getNextStartedActivity().getStringExtra("bookId"));
    }

    /** C9: the roster's 管理 opens a student for editing; saving sends the form, 移出班级 removes the student. */
    @Test
    public void editsAndRemovesAStudent() throws Exception {
        Activity home = Screens.home();
        Screens.classMenu(home, "学生名册");
        Activity roll = Screens.next(home);
        // tvRight on the roster switches to 管理, so tapping a row then opens the student's edit
        // screen instead of the home page.
        Screens.tap(roll, R.id.tvRight);
        Screens.tapRow((RecyclerView) roll.findViewById(R.id.rvStudentRoll), 1);
        Activity edit = Screens.next(roll);
        assertTrue(edit instanceof UpdateStudentInfoActivity);
        // the student crosses processes in the Intent, as when the system starts or restores the screen
        Parcel parcel = Parcel.obtain();
        // The extras are written to a Parcel, rewound and read back with the test's class loader,
        // so the Serializable student bean has to survive marshalling as it would between
        // processes.
        parcel.writeBundle(edit.getIntent().getExtras());
        parcel.setDataPosition(0);
        Bundle extras = parcel.readBundle(getClass().getClassLoader());
        parcel.recycle();
        assertEquals("张小红", ((TeacherStudentsEntity.StudentsBean) extras.getSerializable("studentBean")).getName());
        View screen = edit.getWindow().getDecorView();
        // The form opens filled from the bean: name, the student number as text, and the sex
        // label.
        assertEquals("张小红", Screens.textOf(screen, R.id.etName));
        assertEquals("2", Screens.textOf(screen, R.id.etStudentNumber));
        assertEquals("女", Screens.textOf(screen, R.id.tvSex));
        ((EditText) edit.findViewById(R.id.etNickName)).setText("红红");
        ((EditText) edit.findViewById(R.id.etStudentNumber)).setText("21");
        Screens.tap(edit, R.id.ivSave);
        // The body keeps the unchanged name, takes the edited nickname, and sends the number as
        // the number 21, not as a string.
        String sent = Backend.sent("Student/UpdateStudentInfo").get(0);
        for (String field : new String[] {"\"StudentId\":\"student-2\"", "\"Name\":\"张小红\"", "\"NickName\":\"红红\"", "\"StudentNo\":21"}) {
            assertTrue(sent, sent.contains(field));
        }
        assertEquals("信息修改成功!", ShadowToast.getTextOfLatestToast());
        // A successful save shows its toast and finishes the edit screen.
        assertTrue(edit.isFinishing());

        // The first edit screen has finished, so a new one is started from the same intent to try
        // removal.
        Activity again = Screens.start(UpdateStudentInfoActivity.class, edit.getIntent());
        Screens.tap(again, R.id.tvRight);
        // The confirm dialog must carry the removal question before its 确定 button is tapped.
        Screens.find(Screens.dialog(), "确定从该班级移出此学生吗?");
        Screens.tap(Screens.find(Screens.dialog(), "确定"));
        assertTrue(Backend.sent("Student/RemoveStudent").get(0).contains("\"StudentId\":\"student-2\""));
        assertEquals("移除学生成功!", ShadowToast.getTextOfLatestToast());
        // Removal sends the student's id, shows its toast and finishes the screen.
        assertTrue(again.isFinishing());
    }

    /** The student form wants a name and a number that is a whole number other than 0. */
    @Test
    public void studentFormChecksNameAndNumber() throws Exception {
        Backend.logIn();
        // The bean is built by hand, so the form starts from a known name and number 3.
        TeacherStudentsEntity.StudentsBean student = new TeacherStudentsEntity.StudentsBean();
        student.setStudentId("student-3");
        student.setName("刘洋");
        student.setStudentNo(3);
        Activity edit = Screens.start(UpdateStudentInfoActivity.class, new Intent().putExtra("studentBean", student));
        EditText name = edit.findViewById(R.id.etName);
        EditText number = edit.findViewById(R.id.etStudentNumber);
        // Each case gives a name, a number and the expected toast. A name of one space counts as
        // missing, an empty number counts as missing, and 0 or a non-digit number is refused as
        // badly formed.
        String[][] cases = {{" ", "3", "请完善学生信息!"}, {"刘洋", "", "请完善学生信息!"},
                {"刘洋", "0", "学生学号格式不正确!"}, {"刘洋", "三", "学生学号格式不正确!"}};
        for (String[] c : cases) {
            name.setText(c[0]);
            number.setText(c[1]);
            Screens.tap(edit, R.id.ivSave);
            assertEquals(c[0] + "/" + c[1], c[2], ShadowToast.getTextOfLatestToast());
        }
        // No case reached the backend, and the screen stays open after every refusal.
        assertTrue(Backend.sent("Student/UpdateStudentInfo").isEmpty());
        assertFalse(edit.isFinishing());
    }

    /** C10: 亲子共读 lists the photos; the detail likes and comments, and the list gets the like back. */
    @Test
    public void familyReadingPhotosLikeAndComment() throws Exception {
        Activity home = Screens.home();
        Screens.classMenu(home, "亲子共读");
        Activity list = Screens.next(home);
        RecyclerView photos = list.findViewById(R.id.rvReadPhoto);
        // Row 0 is the first student's photo; tapping it opens the detail with its caption and
        // text, and the like button reads 赞 before any like.
        assertTrue(Screens.rowTexts(photos).containsAll(Arrays.asList("王小明", "张小红", "刘洋", "陈思")));
        Screens.tapRow(photos, 0);
        Activity detail = Screens.next(list);
        View screen = detail.getWindow().getDecorView();
        assertTrue(Screens.texts(screen).containsAll(Arrays.asList("王小明", "和妈妈一起读《夏洛的网》", "每天坚持读半小时")));
        assertEquals("赞", Screens.textOf(screen, R.id.tvLike));

        // Builds the next Load answer from the canned one by string replacement. IsLike becomes
        // true and LikeNum goes from 2 to 3, and renaming the CommentMembers key leaves the reply
        // with no comment list, so the detail re-renders from this answer after the like.
        Backend.answer("FamilyReadingPhoto/Load", Backend.data("FamilyReadingPhoto/Load")
                .replace("\"IsLike\": false", "\"IsLike\": true").replace("\"LikeNum\": 2", "\"LikeNum\": 3")
                .replace("\"CommentMembers\"", "\"NoCommentMembers\""));
        // ivLikeComment opens the like and comment choices; tvLike then sends the like for photo-1
        // and the button turns to 取消.
        Screens.tap(detail, R.id.ivLikeComment);
        Screens.tap(detail, R.id.tvLike);
        String like = Backend.sent("FamilyReadingPhoto/Like").get(0);
        assertTrue(like, like.contains("\"PhotoId\":\"photo-1\"") && like.contains("\"IsLike\":true"));
        assertEquals("取消", Screens.textOf(screen, R.id.tvLike));

        // Even with the comment list gone from the answer, the comment entry must stay visible.
        assertTrue("with no comments it still offers to comment", detail.findViewById(R.id.tvComment).isShown());
        Screens.tap(detail, R.id.tvComment);
        // The comment box is a PopupWindow, found through the application's shadow rather than the
        // activity.
        PopupWindow popup = shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow();
        // Sending from an empty box only shows a toast; after text is entered, the comment goes
        // out with the photo id.
        Screens.tap(popup.getContentView(), R.id.tvSendComment);
        assertEquals("评论内容不能为空", ShadowToast.getTextOfLatestToast());
        ((EditText) popup.getContentView().findViewById(R.id.etComment)).setText("好温馨");
        Screens.tap(popup.getContentView(), R.id.tvSendComment);
        String comment = Backend.sent("FamilyReadingPhoto/CommentFamilyReadingPhoto").get(0);
        assertTrue(comment, comment.contains("\"FamilyReadingPhotoId\":\"photo-1\"") && comment.contains("\"Content\":\"好温馨\""));

        // Back sets the detail's result. Robolectric does not route it on its own, so it is handed
        // to the list by hand, and after settle row 0 shows the new count of 3.
        Screens.tap(detail, R.id.ivBack);
        shadowOf(list).receiveResult(detail.getIntent(), shadowOf(detail).getResultCode(), shadowOf(detail).getResultIntent());
        Screens.settle();
        assertEquals("3", Screens.textOf(Screens.row(photos, 0), R.id.tvLike));
    }
}

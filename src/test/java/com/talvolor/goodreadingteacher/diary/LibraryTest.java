/*
 * Drives the class library screen opened from menu 4004 under Robolectric, checking what it shows
 * and the JSON bodies it sends through the Backend rule. Each test logs in first, then walks one
 * flow: the my-books tab with its counts, tag tabs, book detail and unshelving; the classmate tab,
 * whose tags and books follow the tapped student; the class shelf, where the right-hand button
 * opens the scanner and a scanned ISBN is shelved with chosen tags; the ranking; and how the
 * scanner answers different callers. Requests are checked by substrings such as "Type":4, so the
 * assertions depend on compact JSON with no spaces.
 */
package com.talvolor.goodreadingteacher.diary;

import android.content.DialogInterface;
import android.content.Intent;
import android.support.design.widget.TabLayout;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import com.talvolor.goodreadingteacher.Backend;
import com.talvolor.goodreadingteacher.R;
import com.talvolor.goodreadingteacher.Screens;
import com.talvolor.goodreadingteacher.activity.home.BookDetailActivity;
import com.talvolor.goodreadingteacher.activity.home.CaptureActivity;
import com.talvolor.goodreadingteacher.activity.home.LibraryActivity;
import com.talvolor.goodreadingteacher.fragment.LibraryClassFragment;
import com.talvolor.goodreadingteacher.fragment.LibraryFragment;
import com.talvolor.goodreadingteacher.fragment.LibraryRankFragment;
import com.talvolor.goodreadingteacher.fragment.LibraryStudentFragment;

import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import java.util.Arrays;
import java.util.List;

import static com.talvolor.goodreadingteacher.Backend.last;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** The class library (menu 4004): my books, classmates' books, the class shelf, the ranking; a book; shelving by scan. */
@RunWith(RobolectricTestRunner.class)
public class LibraryTest {
    /**
     * JUnit builds a new test instance for each test method, so each test gets its own Backend
     * rule.
     */
    @Rule
    public final Backend backend = new Backend();

    @Before
    public void logIn() throws Exception {
        // Runs before every test, so each screen below is opened by a logged-in user.
        Backend.logIn();
    }

    @Test
    public void myBooksShowCountsTagsAndBooksAndOpenABook() throws Exception {
        // Menu 4004 lands on the my-books tab, whose tag and book requests carry Type 4, as
        // asserted below.
        LibraryActivity library = Screens.menu(4004);
        assertEquals("3", Screens.textOf(library, R.id.tvMyBookNum));
        assertEquals("6", Screens.textOf(library, R.id.tvClassBookNum));
        assertEquals("8", Screens.textOf(library, R.id.tvClassmateBookNum));
        // These four labels are the library's tab headings.
        assertTrue(Screens.texts(library).containsAll(Arrays.asList("我的书", "同学的书", "班级书架", "排行榜")));
        assertTrue(last("Library/Tags").contains("\"Type\":4"));
        // A tag tab joins its name with a count in brackets, so 童话 with count 3 reads 童话(3).
        assertTrue(Screens.texts(library).toString(), Screens.texts(library).contains("童话(3)"));
        // sent is searched rather than last because several Books requests may be recorded, and
        // only one of them needs to be for Type 4 and tag-1.
        assertTrue(Backend.sent("Library/Books").stream().anyMatch(b -> b.contains("\"Type\":4") && b.contains("\"TagId\":\"tag-1\"")));

        RecyclerView grid = Screens.fragment(library, LibraryFragment.class).getView().findViewById(R.id.rvLibrary);
        assertTrue(Screens.rowTexts(grid).contains("格林童话"));
        // Row 3 starts no screen; getNextStartedActivity consumes what it returns, so the null
        // check also leaves nothing queued before row 0 is tapped.
        Screens.tapRow(grid, 3);
        assertEquals(null, shadowOf(library).getNextStartedActivity());
        Screens.tapRow(grid, 0);
        // Tapping the book in row 0 opens its detail, which loads book-1 and lists student groups
        // with the class reading rate.
        BookDetailActivity detail = Screens.next(library);
        assertTrue(last("Library/Book").contains("\"BookId\":\"book-1\""));
        List<String> rows = Screens.rowTexts((RecyclerView) detail.findViewById(R.id.rvStudentGroup));
        assertTrue(rows.toString(), rows.contains("夏洛的网") && rows.contains("班级阅读率：75%")
                && rows.contains("正在读的同学(2)"));

        // The right-hand button asks for confirmation; only the positive button sends the UnShelve
        // request, after which a toast appears and the detail closes.
        Screens.tap(detail.findViewById(R.id.tvRight));
        Screens.tap(Screens.dialogButton(DialogInterface.BUTTON_POSITIVE));
        assertTrue(last("Book/UnShelve").contains("\"BookId\":\"book-1\""));
        assertEquals("图书下架成功！", ShadowToast.getTextOfLatestToast());
        assertTrue(detail.isFinishing());
    }

    @Test
    public void classmatesBooksFollowTheChosenStudent() throws Exception {
        LibraryActivity library = Screens.menu(4004);
        Screens.tap(library.findViewById(R.id.llClassmateBook));
        // The right-hand button is hidden on the classmate tab, while the class-shelf tab uses it
        // to scan.
        assertEquals(View.GONE, library.findViewById(R.id.tvRight).getVisibility());
        RecyclerView students = Screens.fragment(library, LibraryStudentFragment.class).getView()
                .findViewById(R.id.rvStudentChoose);
        assertTrue(Screens.rowTexts(students).toString(), Screens.rowTexts(students).toString().contains("王小明"));
        assertTrue(last("Library/Tags").contains("\"Type\":2"));
        // Choosing the student in row 1 switches the tag request from Type 2 to Type 3 with that
        // student's MemberId.
        Screens.tapRow(students, 1);
        String tags = last("Library/Tags");
        assertTrue(tags, tags.contains("\"Type\":3") && tags.contains("\"MemberId\":\"student-1\""));
        // settle runs pending work so that the student's Books request has been recorded before
        // last reads it.
        Screens.settle();
        String books = last("Library/Books");
        assertTrue(books, books.contains("\"Type\":3") && books.contains("\"MemberId\":\"student-1\""));
        TabLayout tabs = Screens.fragment(library, LibraryStudentFragment.class).getView().findViewById(R.id.tabStudentTags);
        assertTrue(tabs.isShown() && tabs.getTabCount() > 0);
    }

    @Test
    public void aScannedBookGoesOnTheClassShelfWithItsTags() throws Exception {
        LibraryActivity library = Screens.menu(4004);
        Screens.tap(library.findViewById(R.id.llClassBook));
        Screens.fragment(library, LibraryClassFragment.class);
        assertTrue(last("Library/Tags").contains("\"Type\":1"));
        // On the class shelf the right-hand button starts the scanner with upShelveType 1;
        // peekNextStartedActivity leaves the intent queued, so Screens.next can still open it.
        Screens.tap(library.findViewById(R.id.tvRight));
        Intent asked = shadowOf(library).peekNextStartedActivity();
        assertEquals(1, asked.getIntExtra("upShelveType", 0));
        CaptureActivity scanner = Screens.next(library);
        // onDecoded feeds the ISBN as if the camera had read it, which sends a ScanBook request
        // with the shelf's Type 1.
        scanner.onDecoded("9787500000099");
        Screens.settle();
        String scan = last("Book/ScanBook");
        assertTrue(scan, scan.contains("\"Isbn\":\"9787500000099\"") && scan.contains("\"Type\":1"));
        assertTrue(Screens.texts(scanner).toString(), Screens.texts(scanner).contains("窗边的小豆豆"));
        Screens.tapText(scanner.findViewById(R.id.tflTags), "童话");
        // After 童话 is tapped, the shelving request carries tag-1 and tag-2 in that order together
        // with the scanned book-9.
        Screens.tap(scanner.findViewById(R.id.tvUpShelve));
        String shelve = last("Book/UpShelve");
        assertTrue(shelve, shelve.contains("\"BookId\":\"book-9\"") && shelve.contains("\"ChooseTags\":[\"tag-1\",\"tag-2\"]")
                && shelve.contains("\"Type\":1"));
        assertEquals("图书上架成功！", ShadowToast.getTextOfLatestToast());
        assertTrue(scanner.isFinishing());
    }

    @Test
    public void rankingListsTheHotBooks() throws Exception {
        LibraryActivity library = Screens.menu(4004);
        Screens.tap(library.findViewById(R.id.llTop));
        RecyclerView rank = Screens.fragment(library, LibraryRankFragment.class).getView().findViewById(R.id.rvRanListBook);
        List<String> rows = Screens.rowTexts(rank);
        assertTrue(rows.toString(), rows.contains("夏洛的网") && rows.contains("西游记"));
        // The ranking loads from page 1, and the right-hand button is hidden on this tab as well.
        assertTrue(last("Library/Rank").contains("\"PageIndex\":1"));
        assertEquals(View.GONE, library.findViewById(R.id.tvRight).getVisibility());
    }

    @Test
    public void theScannerAnswersEachCallerAsItAsked() throws Exception {
        // A scanner started with type 3 sends no lookup: it returns the ISBN in its result intent
        // with RESULT_OK and finishes.
        CaptureActivity shop = Screens.start(CaptureActivity.class, new Intent().putExtra("type", 3));
        shop.onDecoded("9787500000011");
        assertEquals(android.app.Activity.RESULT_OK, shadowOf(shop).getResultCode());
        assertEquals("9787500000011", shadowOf(shop).getResultIntent().getStringExtra("isbn"));
        assertTrue(shop.isFinishing());

        LibraryActivity library = Screens.menu(4004);
        Screens.tap(library.findViewById(R.id.tvRight));
        CaptureActivity mine = Screens.next(library);
        // A reply with null Data makes the lookup a miss, so the scanner toasts and keeps the book
        // panel hidden; from the my-books tab the scan is sent with Type 2, not the class shelf's
        // Type 1.
        Backend.answer("Book/ScanBook", "{\"Code\":0,\"Message\":\"\",\"Data\":null}");
        mine.onDecoded("9787500000000");
        Screens.settle();
        assertTrue(last("Book/ScanBook").contains("\"Type\":2"));
        assertEquals("没有找到此书，请重新扫描！", ShadowToast.getTextOfLatestToast());
        assertEquals(View.GONE, mine.findViewById(R.id.llBookInfo).getVisibility());
    }
}

/*
 * Robolectric tests for the home-menu editor, which is reached from the last cell of the home
 * page's menu grid. openEditor must run first in each test, because it sets the editor field that
 * adapter and toggle read. The tests work on two lists: rvMyMenu holds the functions in use and
 * rvAddMenu holds those still available. They drive both lists through the row icons and the
 * adapter's drag callback. They then check item counts, button labels, toasts and the requests
 * recorded by the Backend rule.
 */
package com.talvolor.goodreadingteacher.home;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.talvolor.goodreadingteacher.Backend;
import com.talvolor.goodreadingteacher.R;
import com.talvolor.goodreadingteacher.Screens;
import com.talvolor.goodreadingteacher.activity.HomePageActivity;
import com.talvolor.goodreadingteacher.activity.home.HomeMenuEditActivity;
import com.talvolor.goodreadingteacher.activity.studyhome.ReadPlayActivity;
import com.talvolor.goodreadingteacher.adapter.HomeMenuEditAdapter;
import com.talvolor.goodreadingteacher.entity.MenuEntity;
import com.talvolor.goodreadingteacher.fragment.HomePageFragment;
import com.talvolor.goodreadingteacher.utils.SharedPrefsUtils;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowToast;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** B4: editing the home menu from the home page's 更多 cell. */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w400dp-h2000dp")
public class HomeMenuEditTest {
    /**
     * The rule is only declared here. The tests reach it through Backend's static methods, such as
     * start, requests and sent.
     */
    @Rule
    public final Backend backend = new Backend();

    /**
     * Set by openEditor; adapter and toggle dereference it, so calling them before openEditor
     * throws a NullPointerException.
     */
    private HomeMenuEditActivity editor;

    private HomeMenuEditActivity openEditor() throws Exception {
        // Marks the class code as already seen, so the home page skips the first-run class-code
        // popup (see HomeShellTest) before the menu is tapped.
        SharedPrefsUtils.getInstance("config").putBoolean2("isShowCode", true);
        HomePageActivity home = Screens.home();
        RecyclerView menu = home.getSupportFragmentManager().findFragmentByTag(HomePageFragment.TAG).getView()
                .findViewById(R.id.rvMenu);
        // The last cell of rvMenu is the 更多 cell; tapping it starts the editor, which Screens.next
        // takes from home.
        Screens.tapRow(menu, menu.getAdapter().getItemCount() - 1);
        editor = Screens.next(home);
        return editor;
    }

    /**
     * list is a view id, R.id.rvMyMenu or R.id.rvAddMenu, and the adapter is looked up afresh on
     * each call, so it reflects the latest edits.
     */
    private HomeMenuEditAdapter adapter(int list) {
        return (HomeMenuEditAdapter) ((RecyclerView) editor.findViewById(list)).getAdapter();
    }

    /**
     * Taps the ivAddOrDel icon in the row at position. As the counts below show, in rvMyMenu this
     * removes the function and in rvAddMenu it adds it.
     */
    private void toggle(int list, int position) {
        Screens.tap(Screens.row((RecyclerView) editor.findViewById(list), position), R.id.ivAddOrDel);
    }

    @Test
    public void editReordersRemovesAndAddsThenSavesAndRefreshesHome() throws Exception {
        openEditor();
        // the one-time gesture overlay
        ViewGroup content = editor.findViewById(android.R.id.content);
        // The overlay is taken to be the last child of the content frame, so this lookup must run
        // before anything else is added on top.
        View overlay = content.getChildAt(content.getChildCount() - 1);
        Screens.tap(overlay);
        // A tapped overlay is detached from the content frame, and the shown flag is saved under a
        // key that begins with teacher-1.
        assertFalse(overlay.getParent() != null);
        assertTrue(SharedPrefsUtils.getInstance("config").getBoolean("teacher-1isShowEditGesture"));

        // Before any edit, 9 functions are in use and 7 are available.
        assertEquals(9, adapter(R.id.rvMyMenu).getItemCount());
        assertEquals(7, adapter(R.id.rvAddMenu).getItemCount());
        // outside edit mode a cell opens its feature
        Screens.tapRow((RecyclerView) editor.findViewById(R.id.rvMyMenu), 0);
        // Cell 0, which is 课文朗读 according to the drag comment below, starts ReadPlayActivity.
        assertEquals(ReadPlayActivity.class.getName(),
                shadowOf(editor).getNextStartedActivity().getComponent().getClassName());

        TextView edit = editor.findViewById(R.id.tvRight);
        Screens.tap(edit);
        // tvRight toggles edit mode: its label reads 完成 while editing and 编辑 again after saving.
        assertEquals("完成", edit.getText().toString());
        // drag 通讯录 before 课文朗读, remove 亲子共读, add 阅读笔记
        RecyclerView mine = editor.findViewById(R.id.rvMyMenu);
        // The drag is driven by calling the adapter's onItemDragMoving with the holders at
        // positions 1 and 0, not by a touch gesture. settle then lets the move finish before the
        // next tap.
        adapter(R.id.rvMyMenu).onItemDragMoving(mine.findViewHolderForAdapterPosition(1),
                mine.findViewHolderForAdapterPosition(0));
        Screens.settle();
        // Position 2 of rvMyMenu is removed after the swap. Position 0 of the add list is added
        // and goes to the end of rvMyMenu.
        toggle(R.id.rvMyMenu, 2);
        toggle(R.id.rvAddMenu, 0);
        // Worked counts: 9 in use minus 1 removed plus 1 added stays 9, with the new function 4007
        // at index 8. The add list goes 7 minus 1 plus 1, still 7, and its last entry, index 6,
        // holds 4003.
        assertEquals(9, adapter(R.id.rvMyMenu).getItemCount());
        assertEquals(4007, ((MenuEntity) adapter(R.id.rvMyMenu).getItem(8)).getFunctionNo());
        assertEquals(4003, ((MenuEntity) adapter(R.id.rvAddMenu).getItem(6)).getFunctionNo());
        // While editing, no visible text reads 试用.
        assertFalse(Screens.texts(editor).contains("试用"));

        // Backend.start() is called right before saving, so that requests().get(0) below is the
        // save request.
        Backend.start();
        Screens.tap(edit);
        assertEquals("编辑", edit.getText().toString());
        assertEquals("设置菜单成功！", ShadowToast.getTextOfLatestToast());
        String saved = Backend.requests().get(0);
        // The saved order puts 4002 before 4001, matching the drag, and ends with the added 4007;
        // 4003 is no longer listed.
        assertTrue(saved, saved.startsWith("Teacher/SetHomeMenuNew ")
                && saved.contains("\"Menus\":[4002,4001,4004,4006,4011,4018,4020,4017,4007]"));
        // the home page reloads its menu
        assertTrue(Backend.requests().contains("Teacher/HomeNew {\"Token\":\"sample-token\",\"ClassId\":\"class-1\"}"));
    }

    @Test
    public void menuKeepsAtLeastOneAndAtMostFourteenFunctions() throws Exception {
        openEditor();
        // Enters edit mode before toggling, as in the first test.
        Screens.tap(editor.findViewById(R.id.tvRight));
        // add until 14 are in use, then one more
        for (int i = 0; i < 5; i++) {
            // Starting from 9 in use, five adds reach 14. Each add takes position 0 of the add
            // list, which then holds the next function.
            toggle(R.id.rvAddMenu, 0);
        }
        assertEquals(14, adapter(R.id.rvMyMenu).getItemCount());
        // The fifteenth add is refused with a toast, and the count stays at 14.
        toggle(R.id.rvAddMenu, 0);
        assertEquals("最多添加14个", ShadowToast.getTextOfLatestToast());
        assertEquals(14, adapter(R.id.rvMyMenu).getItemCount());
        // remove down to one, then try the last
        while (adapter(R.id.rvMyMenu).getItemCount() > 1) {
            // Always removes position 0; from 14, that is 13 removals until one is left.
            toggle(R.id.rvMyMenu, 0);
        }
        // Removing the last function is refused with a toast, and the list keeps its 1 item.
        toggle(R.id.rvMyMenu, 0);
        assertEquals("至少有一个功能", ShadowToast.getTextOfLatestToast());
        assertEquals(1, adapter(R.id.rvMyMenu).getItemCount());
    }
}

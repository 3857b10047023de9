/*
 * Opens the resource detail screen directly from an intent and checks its three tabs and its note
 * popup. Tabs are selected from last to first, and for each one the pager's current item must
 * match the tab. The fragment the pager adapter returns for that position must be the expected
 * class, resumed, and attached to the pager. The test then counts the detail list's rows and
 * drives the write button's popup, which must show a note field, ask for the soft keyboard to be
 * visible, and close on send.
 */
package com.talvolor.goodreadingteacher.home;

import android.content.Intent;
import android.support.design.widget.TabLayout;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentPagerAdapter;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.RecyclerView;
import android.view.WindowManager;
import android.widget.PopupWindow;

import com.talvolor.goodreadingteacher.Backend;
import com.talvolor.goodreadingteacher.R;
import com.talvolor.goodreadingteacher.Screens;
import com.talvolor.goodreadingteacher.activity.home.ResourcesDetailActivity;
import com.talvolor.goodreadingteacher.fragment.ResourcesDetailAppraiseFragment;
import com.talvolor.goodreadingteacher.fragment.ResourcesDetailsFragment;
import com.talvolor.goodreadingteacher.fragment.ResourcesDetailsProfileFragment;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.Arrays;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** The resource detail screen (nothing in the app starts it): its three tabs and its note popup. */
@RunWith(RobolectricTestRunner.class)
public class ResourcesDetailTest {
    @Rule
    public final Backend backend = new Backend();

    @Test
    public void tabsShowTheirPagesAndWriteOpensTheNotePopup() {
        ResourcesDetailActivity screen = Screens.start(ResourcesDetailActivity.class,
                new Intent(RuntimeEnvironment.getApplication(), ResourcesDetailActivity.class));
        assertTrue(Screens.texts(screen).containsAll(Arrays.asList("视频详情", "详情", "简介", "评价")));

        TabLayout tabs = screen.findViewById(R.id.tabLayout);
        ViewPager pages = screen.findViewById(R.id.vpResourcesDetail);
        Class<?>[] shown = {ResourcesDetailsFragment.class, ResourcesDetailsProfileFragment.class,
                ResourcesDetailAppraiseFragment.class};
        // Walking backwards starts on a tab other than the initial one, so each selection actually
        // changes the page, and finishing on tab 0 leaves the detail page current for the list
        // lookup below.
        for (int i = shown.length - 1; i >= 0; i--) {
            Screens.tab(tabs, i);
            assertEquals(i, pages.getCurrentItem());
            Fragment page = ((FragmentPagerAdapter) pages.getAdapter()).getItem(i);
            assertEquals(shown[i], page.getClass());
            assertTrue(page.isResumed() && page.getView().getParent() == pages);
        }
        // the detail tab: a header over nine rows
        RecyclerView details = pages.findViewById(R.id.rvResourceDetail);
        // getItemCount includes header rows as well as data rows.
        assertEquals(10, details.getAdapter().getItemCount());

        Screens.tap(screen.findViewById(R.id.ivWrite));
        PopupWindow note = shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow();
        assertTrue(note.isShowing());
        assertNotNull(note.getContentView().findViewById(R.id.etNote));
        // Masking with SOFT_INPUT_MASK_STATE keeps only the keyboard-state bits of the soft input
        // mode and drops the adjust flags, so only the state is compared.
        assertEquals(WindowManager.LayoutParams.SOFT_INPUT_STATE_ALWAYS_VISIBLE,
                note.getSoftInputMode() & WindowManager.LayoutParams.SOFT_INPUT_MASK_STATE);
        Screens.tap(note.getContentView().findViewById(R.id.tvSend));
        assertFalse(note.isShowing());
    }
}

/*
 * Robolectric tests that walk the app as a user would, against the stub backend. One test starts
 * the loading screen and follows the screen it opens to reach the login screen. The other logs in,
 * opens the home screen and taps each of its five tabs in turn, checking that the tab becomes
 * checked and that its fragment is visible.
 */
package com.talvolor.goodreadingteacher;

import android.support.v4.app.Fragment;
import android.widget.RadioButton;

import com.talvolor.goodreadingteacher.activity.HomePageActivity;
import com.talvolor.goodreadingteacher.activity.login.LoadingActivity;
import com.talvolor.goodreadingteacher.activity.login.LoginActivity;
import com.talvolor.goodreadingteacher.fragment.HomeClassFragment;
import com.talvolor.goodreadingteacher.fragment.HomePageFragment;
import com.talvolor.goodreadingteacher.fragment.HomeReadFragment;
import com.talvolor.goodreadingteacher.fragment.HomeStudyFragment;
import com.talvolor.goodreadingteacher.fragment.MasterTakeReadFragment;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.ArrayList;
import java.util.List;

import static org.junit.Assert.assertTrue;

/**
 * Robolectric runs the activities on the JVM, so the Screens helpers can build, tap and read them.
 */
@RunWith(RobolectricTestRunner.class)
public class AppStartTest {
    /**
     * Before each test the rule points the app at the stub server and marks where that test's
     * requests begin; afterwards it restores the data folder and clears process-wide state.
     */
    @Rule
    public final Backend backend = new Backend();

    @Test
    public void startReachesTheLoginScreen() {
        // The loading screen starts with no Intent, and next() opens the screen it asked for last,
        // which must be the login activity.
        LoginActivity login = Screens.next(Screens.start(LoadingActivity.class, null));
        // The request list only holds this test's calls, so index 0 is the first request the app
        // made at startup.
        assertTrue(Backend.requests().get(0).startsWith("Device/Report "));
        // texts() gathers only visible, non-empty TextViews, so the label has to be shown, not
        // just present in the layout.
        assertTrue(Screens.texts(login).contains("发送验证码"));
    }

    @Test
    public void eachOfTheFiveTabsOpens() throws Exception {
        HomePageActivity home = Screens.home();
        // The two arrays pair by index: tapping tabs[i] must show fragments[i].
        int[] tabs = {R.id.rbStudy, R.id.rbRead, R.id.rbClass, R.id.rbResources, R.id.rbPage};
        Class<?>[] fragments = {HomeStudyFragment.class, HomeReadFragment.class, HomeClassFragment.class,
                MasterTakeReadFragment.class, HomePageFragment.class};
        for (int i = 0; i < tabs.length; i++) {
            Screens.tap(home.findViewById(tabs[i]));
            assertTrue(((RadioButton) home.findViewById(tabs[i])).isChecked());
            List<Class<?>> shown = new ArrayList<>();
            for (Fragment fragment : home.getSupportFragmentManager().getFragments()) {
                // The fragment manager may still hold fragments from earlier tabs, so only visible
                // ones count as shown.
                if (fragment.isVisible()) {
                    shown.add(fragment.getClass());
                }
            }
            // The failure message lists the visible fragment classes, to show which one appeared
            // instead.
            assertTrue(shown.toString(), shown.contains(fragments[i]));
        }
    }
}

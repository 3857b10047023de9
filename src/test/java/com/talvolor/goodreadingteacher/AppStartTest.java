package com.talvolor.goodreadingteacher;

import android.support.v4.app.Fragment;
import android.support.v7.view.ContextThemeWrapper;
import android.view.LayoutInflater;
import android.widget.EditText;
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
import org.robolectric.RuntimeEnvironment;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

@RunWith(RobolectricTestRunner.class)
public class AppStartTest {
    @Rule
    public final Backend backend = new Backend();

    @Test
    public void startReachesTheLoginScreen() {
        LoginActivity login = Screens.next(Screens.start(LoadingActivity.class, null));
        assertTrue(Backend.requests().get(0).startsWith("Device/Report "));
        assertTrue(Screens.texts(login).contains("发送验证码"));
    }

    @Test
    public void loggingInReachesTheHomePage() {
        LoginActivity login = Screens.start(LoginActivity.class, null);
        ((EditText) login.findViewById(R.id.etMobile)).setText("13800138000");
        ((EditText) login.findViewById(R.id.etCode)).setText("123456");
        Screens.tap(login.findViewById(R.id.ivLogin));
        HomePageActivity home = Screens.next(login);
        assertEquals("sample-token", TeacherApplication.getInstance().getLoginEntity().getToken());
        assertTrue(home.getSupportFragmentManager().findFragmentByTag(HomePageFragment.TAG).isVisible());
    }

    @Test
    public void eachOfTheFiveTabsOpens() throws Exception {
        Backend.logIn();
        HomePageActivity home = Screens.start(HomePageActivity.class, null);
        int[] tabs = {R.id.rbStudy, R.id.rbRead, R.id.rbClass, R.id.rbResources, R.id.rbPage};
        Class<?>[] fragments = {HomeStudyFragment.class, HomeReadFragment.class, HomeClassFragment.class,
                MasterTakeReadFragment.class, HomePageFragment.class};
        for (int i = 0; i < tabs.length; i++) {
            Screens.tap(home.findViewById(tabs[i]));
            assertTrue(((RadioButton) home.findViewById(tabs[i])).isChecked());
            List<Class<?>> shown = new ArrayList<>();
            for (Fragment fragment : home.getSupportFragmentManager().getFragments()) {
                if (fragment.isVisible()) {
                    shown.add(fragment.getClass());
                }
            }
            assertTrue(shown.toString(), shown.contains(fragments[i]));
        }
    }

    @Test
    public void everyLayoutInflates() throws Exception {
        LayoutInflater inflater = LayoutInflater.from(new ContextThemeWrapper(RuntimeEnvironment.getApplication(),
                android.support.v7.appcompat.R.style.Theme_AppCompat_Light_NoActionBar));
        List<String> failed = new ArrayList<>();
        String[] layouts = new File("src/main/res/layout").list();
        for (String file : layouts) {
            String name = file.replace(".xml", "");
            try {
                inflater.inflate(R.layout.class.getField(name).getInt(null), null);
            } catch (RuntimeException e) {
                failed.add(name + ": " + e);
            }
        }
        assertTrue(layouts.length > 280);
        assertTrue(String.join("\n", failed), failed.isEmpty());
    }
}

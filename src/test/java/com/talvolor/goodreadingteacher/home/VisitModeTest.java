/*
 * Tests visit mode on the home page. Tapping visit sends SetTeacherInfoToSee with the teacher's
 * own class and reloads the home page for the demo class. The shared login entity and the stored
 * user record both switch to the demo class while the real class is kept. A second tap only shows
 * a toast. In the exit dialog, the positive button keeps visiting, and the negative one restores
 * the own class, hides the visit banner and reloads home without sending SetTeacherInfoToSee.
 */
package com.talvolor.goodreadingteacher.home;

import android.content.DialogInterface;
import android.view.View;

import com.talvolor.goodreadingteacher.Backend;
import com.talvolor.goodreadingteacher.R;
import com.talvolor.goodreadingteacher.Screens;
import com.talvolor.goodreadingteacher.TeacherApplication;
import com.talvolor.goodreadingteacher.activity.HomePageActivity;
import com.talvolor.goodreadingteacher.entity.MemberMobileLoginEntity;
import com.talvolor.goodreadingteacher.fragment.HomePageFragment;
import com.talvolor.goodreadingteacher.utils.SharedPrefsUtils;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import java.util.List;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

/** B3: visiting a demo class from the home page, and leaving it. */
@RunWith(RobolectricTestRunner.class)
public class VisitModeTest {
    @Rule
    public final Backend backend = new Backend();

    @Test
    public void visitSwitchesToTheDemoClassAndLeavingRestoresTheOwnClass() throws Exception {
        SharedPrefsUtils.getInstance("config").putBoolean2("isShowCode", true);
        HomePageActivity home = Screens.home();
        View page = home.getSupportFragmentManager().findFragmentByTag(HomePageFragment.TAG).getView();

        Backend.start();
        Screens.tap(page.findViewById(R.id.ivVisit));
        assertEquals("当前已设置为参观模式！", ShadowToast.getTextOfLatestToast());
        List<String> sent = Backend.requests();
        // Each request is recorded as its path, a space and its JSON body, so the exact strings
        // include token and class id.
        assertTrue(sent.toString(), sent.contains("Teacher/SetTeacherInfoToSee {\"Token\":\"sample-token\",\"ClassId\":\"class-1\"}"));
        assertTrue(sent.toString(), sent.contains("Teacher/HomeNew {\"Token\":\"sample-token\",\"ClassId\":\"class-demo\"}"));
        // The login entity keeps the own class as the real class id while ClassId points at the
        // demo class.
        MemberMobileLoginEntity user = TeacherApplication.getInstance().getLoginEntity();
        assertTrue(user.isSimulate());
        assertEquals("class-demo", user.getClassId());
        assertEquals("class-1", user.getRealClassId());
        assertTrue(SharedPrefsUtils.getInstance("config").getString("user").contains("\"ClassId\":\"class-demo\""));
        assertEquals(View.VISIBLE, page.findViewById(R.id.llSimulate).getVisibility());

        // already visiting: nothing is sent
        Backend.start();
        // When already visiting, the tap shows a different toast and sends no Teacher request.
        Screens.tap(page.findViewById(R.id.ivVisit));
        assertEquals("当前已为参观模式！", ShadowToast.getTextOfLatestToast());
        for (String request : Backend.requests()) {
            assertFalse(request, request.startsWith("Teacher/"));
        }

        // 继续参观 keeps the visit; 退出 leaves it
        Screens.tap(page.findViewById(R.id.ivSimulate));
        Screens.tap(Screens.dialogButton(DialogInterface.BUTTON_POSITIVE));
        assertTrue(TeacherApplication.getInstance().getLoginEntity().isSimulate());
        Screens.tap(page.findViewById(R.id.ivSimulate));
        Screens.tap(Screens.dialogButton(DialogInterface.BUTTON_NEGATIVE));
        // user is the entity fetched before leaving, so these checks pass only if that same object
        // was changed in place.
        assertFalse(user.isSimulate());
        assertEquals("class-1", user.getClassId());
        assertTrue(SharedPrefsUtils.getInstance("config").getString("user").contains("\"ClassId\":\"class-1\""));
        assertEquals(View.GONE, page.findViewById(R.id.llSimulate).getVisibility());
        // Leaving reloads home for the own class without asking the server to change the class
        // again.
        assertTrue(Backend.requests().contains("Teacher/HomeNew {\"Token\":\"sample-token\",\"ClassId\":\"class-1\"}"));
        for (String request : Backend.requests()) {
            assertFalse(request, request.startsWith("Teacher/SetTeacherInfoToSee"));
        }
    }
}

/*
 * Robolectric tests of the home page shell. They cover the requests it sends at start, the
 * class-code popup on the first run, and the drawer's texts and the screens its entries start.
 * They also cover which entries a server reply hides, the advertisement dialog once the class code
 * has been seen, and fragment state across recreation. Each test sets the Backend rule's replies
 * and login, starts HomePageActivity, and then reads the requests Backend recorded and the intents
 * captured by Robolectric's activity shadow. The isShowCode flag in the config preferences decides
 * whether a start shows the class-code popup or the advertisement.
 */
package com.talvolor.goodreadingteacher.home;

import android.app.Dialog;
import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import com.talvolor.goodreadingteacher.Backend;
import com.talvolor.goodreadingteacher.R;
import com.talvolor.goodreadingteacher.Screens;
import com.talvolor.goodreadingteacher.activity.HomePageActivity;
import com.talvolor.goodreadingteacher.activity.home.AdWebActivity;
import com.talvolor.goodreadingteacher.activity.home.BookShopActivity;
import com.talvolor.goodreadingteacher.activity.home.MyClassActivity;
import com.talvolor.goodreadingteacher.activity.home.MyQuestionBankActivity;
import com.talvolor.goodreadingteacher.activity.home.PersonalInformationActivity;
import com.talvolor.goodreadingteacher.activity.home.RecommendYzActivity;
import com.talvolor.goodreadingteacher.activity.home.SchoolStatisticsActivity;
import com.talvolor.goodreadingteacher.activity.home.SettingActivity;
import com.talvolor.goodreadingteacher.activity.home.SystemDiagnoseActivity;
import com.talvolor.goodreadingteacher.entity.TeacherInformationEntity;
import com.talvolor.goodreadingteacher.fragment.HomePageFragment;
import com.talvolor.goodreadingteacher.fragment.HomeReadFragment;
import com.talvolor.goodreadingteacher.utils.SharedPrefsUtils;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;

import java.util.List;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** B1: the home shell (HomePageActivity): the drawer and its entries, the class-code popup, the advertisement. */
@RunWith(RobolectricTestRunner.class)
public class HomeShellTest {
    @Rule
    public final Backend backend = new Backend();

    /**
     * Taps entry in the drawer and returns the intent that tap started. getNextStartedActivity
     * removes that intent from the shadow's queue, so each tap needs exactly one call to read its
     * intent.
     */
    private static Intent open(HomePageActivity home, int entry) {
        Screens.tap(Screens.drawer(home), entry);
        return shadowOf(home).getNextStartedActivity();
    }

    @Test
    public void firstRunShowsTheClassCodeThenTheDrawerOpensEachEntry() throws Exception {
        // No isShowCode flag is set before this start, unlike in the other tests, so the shell
        // takes its first-run path.
        HomePageActivity home = Screens.home();

        // Starting the shell registers the device token and fetches a chat token, which it saves
        // in the config preferences under chatData.
        assertFalse(Backend.sent("Device/UpdateDeviceToken").isEmpty());
        assertFalse(Backend.sent("Chat/Token").isEmpty());
        assertTrue(SharedPrefsUtils.getInstance("config").getString("chatData").contains("chat-token-teacher-1"));
        // the class code, not the advertisement, on the first run
        Dialog code = ShadowDialog.getLatestDialog();
        assertTrue(code.isShowing());
        assertEquals("YZ3A01", ((TextView) code.findViewById(R.id.tvCode)).getText().toString());
        assertEquals("实验小学\n三年级一班阅赞班级码", ((TextView) code.findViewById(R.id.tvTitle)).getText().toString());
        // On the first run, the advertisement is not even requested.
        assertTrue(Backend.sent("Advertisement/HomeAdvertisement").isEmpty());
        Screens.tap(code.findViewById(R.id.ivClose));
        assertFalse(code.isShowing());
        // Closing the popup records isShowCode, which makes later starts show the advertisement
        // instead.
        assertTrue(SharedPrefsUtils.getInstance("config").getBoolean("isShowCode"));

        View drawer = Screens.drawer(home);
        assertEquals("李老师", Screens.textOf(drawer, R.id.tvName));
        assertEquals("实验小学\n三年级一班 班主任", Screens.textOf(drawer, R.id.tvContent));
        assertEquals("学生 4人", Screens.textOf(drawer, R.id.tvStudentNum));
        assertEquals("我的班级 3", Screens.textOf(drawer, R.id.tvClass));
        assertEquals("120", Screens.textOf(drawer, R.id.tvRecommendYz));
        // With the default replies, the book-shop row stays hidden.
        assertEquals(View.GONE, drawer.findViewById(R.id.slBookShop).getVisibility());

        // The avatar opens the profile and passes the loaded teacher object as the serializable
        // extra userEntity.
        Intent intent = open(home, R.id.ivAvatar);
        assertEquals(PersonalInformationActivity.class.getName(), intent.getComponent().getClassName());
        assertEquals("李老师", ((TeacherInformationEntity) intent.getSerializableExtra("userEntity")).getName());
        assertEquals(MyClassActivity.class.getName(), open(home, R.id.slMyClass).getComponent().getClassName());
        intent = open(home, R.id.slSchoolStatistics);
        assertEquals(SchoolStatisticsActivity.class.getName(), intent.getComponent().getClassName());
        // The statistics URL carries the school id as its schoolId query parameter.
        assertEquals("https://school-app.example/tm/SchoolStatistics/Index?schoolId=school-1",
                intent.getStringExtra("schoolStatusUrl"));
        intent = open(home, R.id.slMyQuestionBank);
        assertEquals(MyQuestionBankActivity.class.getName(), intent.getComponent().getClassName());
        // My question bank gets type 6 with auditing on, and the student bank gets type 8 with
        // auditing off. Each default passed to the get…Extra call differs from the expected value,
        // so a missing extra fails the assertion.
        assertEquals(6, intent.getIntExtra("studentOrTeacherType", 0));
        assertTrue(intent.getBooleanExtra("isAuditQuestion", false));
        intent = open(home, R.id.slStudentQuestionBank);
        assertEquals(8, intent.getIntExtra("studentOrTeacherType", 0));
        assertFalse(intent.getBooleanExtra("isAuditQuestion", true));
        intent = open(home, R.id.slMyYz);
        assertEquals(AdWebActivity.class.getName(), intent.getComponent().getClassName());
        // slMyYz starts AdWebActivity with the teacher's ShareInfoBean as shareInfo.
        assertEquals("共享阅赞", ((TeacherInformationEntity.ShareInfoBean) intent.getSerializableExtra("shareInfo")).getSubject());
        assertEquals(RecommendYzActivity.class.getName(), open(home, R.id.slRecommendYz).getComponent().getClassName());
        intent = open(home, R.id.slOnlineService);
        assertEquals(BookShopActivity.class.getName(), intent.getComponent().getClassName());
        // Online service reuses BookShopActivity, passing the customer-service link as linkUrl.
        assertEquals("https://school-app.example/tm/CustomerService/Index", intent.getStringExtra("linkUrl"));
        assertEquals(SystemDiagnoseActivity.class.getName(), open(home, R.id.slSystemDiagnose).getComponent().getClassName());
        // slExit starts SettingActivity with three boolean extras. As with the question banks,
        // each default is the opposite of the expected value.
        intent = open(home, R.id.slExit);
        assertEquals(SettingActivity.class.getName(), intent.getComponent().getClassName());
        assertTrue(intent.getBooleanExtra("allowPublishHomework", false));
        assertFalse(intent.getBooleanExtra("isMessageAtNight", true));
        assertFalse(intent.getBooleanExtra("isBindWeChat", true));
    }

    @Test
    public void entriesTheServerDoesNotAllowStayHidden() throws Exception {
        // This Teacher/Information reply has IsSchoolMaster false and an empty ShareUrl and
        // CustomerServiceLinkUrl. After it, the school-statistics, 共享阅赞 and online-service rows
        // are hidden, while system diagnosis stays visible.
        Backend.answer("Teacher/Information", "{\"Code\":0,\"Message\":\"\",\"Data\":{\"Name\":\"李老师\","
                + "\"IsSchoolMaster\":false,\"ShareInfo\":{\"Subject\":\"共享阅赞\",\"ShareUrl\":\"\"},"
                + "\"CustomerServiceLinkUrl\":\"\"}}");
        HomePageActivity home = Screens.home();

        View drawer = Screens.drawer(home);
        assertEquals(View.GONE, drawer.findViewById(R.id.slSchoolStatistics).getVisibility());
        assertEquals(View.GONE, drawer.findViewById(R.id.slMyYz).getVisibility());
        assertEquals(View.GONE, drawer.findViewById(R.id.slOnlineService).getVisibility());
        assertEquals(View.VISIBLE, drawer.findViewById(R.id.slSystemDiagnose).getVisibility());
    }

    @Test
    public void advertisementShowsOnceTheClassCodeWasSeenAndRecordsEachAction() throws Exception {
        Backend.logIn();
        // With the class code already seen, the start shows the advertisement dialog instead of
        // the code popup.
        SharedPrefsUtils.getInstance("config").putBoolean2("isShowCode", true);
        // The controller is kept so the activity can be paused, resumed and checked again below.
        ActivityController<HomePageActivity> shell = Robolectric.buildActivity(HomePageActivity.class).setup();
        HomePageActivity home = shell.get();
        Screens.settle();

        Dialog ad = ShadowDialog.getLatestDialog();
        assertTrue(ad.isShowing());
        // Tapping the picture closes the dialog, records a Type 1 action for ad-1, and opens the
        // advertisement's link in BookShopActivity.
        Screens.tap(ad.findViewById(R.id.ivAdvertisement));
        assertFalse(ad.isShowing());
        List<String> requests = Backend.requests();
        // The action record is the most recent request, so it is read from the end of the list.
        String read = requests.get(requests.size() - 1);
        assertTrue(read, read.startsWith("Advertisement/ReadOrCloseAdvertisement ")
                && read.contains("\"AdvertisementId\":\"ad-1\"") && read.contains("\"Type\":1"));
        Intent link = shadowOf(home).getNextStartedActivity();
        assertEquals(BookShopActivity.class.getName(), link.getComponent().getClassName());
        assertEquals("https://school-app.example/tm/Activity/SpringReading", link.getStringExtra("linkUrl"));

        // back on the page: teacher info again, the advertisement not again
        Backend.start();
        // Pausing and resuming fetch the teacher information again but do not request the
        // advertisement.
        shell.pause().resume();
        Screens.settle();
        assertFalse(Backend.sent("Teacher/Information").isEmpty());
        assertTrue(Backend.sent("Advertisement/HomeAdvertisement").isEmpty());

        // another start: closing it is the second action
        Backend.start();
        // A fresh start requests and shows the advertisement again. Closing it with tvClose sends
        // a Type 2 action and starts no screen.
        HomePageActivity again = Screens.start(HomePageActivity.class, null);
        Dialog second = ShadowDialog.getLatestDialog();
        Screens.tap(second.findViewById(R.id.tvClose));
        assertTrue(Backend.last("Advertisement/ReadOrCloseAdvertisement").contains("\"Type\":2"));
        assertEquals(null, shadowOf(again).getNextStartedActivity());

        // the empty id means there is no advertisement
        Backend.answer("Advertisement/HomeAdvertisement",
                "{\"Code\":0,\"Message\":\"\",\"Data\":{\"AdvertisementId\":\"00000000-0000-0000-0000-000000000000\"}}");
        Screens.start(HomePageActivity.class, null);
        // With this reply, a new start shows no dialog: the latest dialog is still the one closed
        // above.
        assertEquals(second, ShadowDialog.getLatestDialog());
    }

    @Test
    public void aRecreatedShellKeepsOnePageOfEachTab() throws Exception {
        Backend.logIn();
        ActivityController<HomePageActivity> shell = Robolectric.buildActivity(HomePageActivity.class).setup();
        Screens.settle();
        Screens.tap(shell.get(), R.id.rbRead);
        Screens.tap(Screens.fragment(shell.get(), HomeReadFragment.class).getView().findViewById(R.id.llVoice));

        // recreate() rebuilds the activity from its saved state as a configuration change would,
        // and the fragment manager restores the earlier fragments. The counts below therefore
        // catch a shell that adds its pages a second time.
        shell.recreate();
        Screens.settle();
        HomePageActivity home = shell.get();
        // Exactly one fragment carries HomePageFragment.TAG after the restore.
        assertEquals(1, home.getSupportFragmentManager().getFragments().stream()
                .filter(f -> HomePageFragment.TAG.equals(f.getTag())).count());
        // of the data tab's read and voice pages, one shows
        assertEquals(1, Screens.fragment(home, HomeReadFragment.class).getChildFragmentManager().getFragments().stream()
                .filter(f -> !f.isHidden()).count());
    }
}

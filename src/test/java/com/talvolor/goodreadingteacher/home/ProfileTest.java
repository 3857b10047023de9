/*
 * Robolectric tests of the personal-information and system-diagnosis screens, both opened from the
 * home drawer through fromDrawer. The profile test edits the name and gender and checks the body
 * of Teacher/UpdateInfo. The avatar test answers the picker and crop intents the screen starts for
 * result and checks the multipart upload. The diagnosis tests grant permissions through the
 * application shadow between taps, and read the count of items that can be improved after each
 * tap.
 */
package com.talvolor.goodreadingteacher.home;

import android.Manifest;
import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.net.Uri;
import android.os.Environment;
import android.provider.MediaStore;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import com.talvolor.goodreadingteacher.Backend;
import com.talvolor.goodreadingteacher.R;
import com.talvolor.goodreadingteacher.Screens;
import com.talvolor.goodreadingteacher.activity.home.PersonalInformationActivity;
import com.talvolor.goodreadingteacher.activity.home.SystemDiagnoseActivity;
import com.talvolor.goodreadingteacher.utils.SharedPrefsUtils;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.io.FileOutputStream;
import java.util.ArrayList;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** K1 personal information and its edits, K2 system diagnosis, both from the home drawer. */
@RunWith(RobolectricTestRunner.class)
public class ProfileTest {
    @Rule
    public final Backend backend = new Backend();

    /**
     * Marks the class code as seen, opens home, taps entry in its drawer and returns the screen it
     * started. The caller's variable type fixes T.
     */
    private static <T extends Activity> T fromDrawer(int entry) throws Exception {
        SharedPrefsUtils.getInstance("config").putBoolean2("isShowCode", true);
        return Screens.fromDrawer(Screens.home(), entry);
    }

    @Test
    public void personalInformationShowsTheTeacherAndSavesNameAndGender() throws Exception {
        PersonalInformationActivity profile = fromDrawer(R.id.ivAvatar);
        // The profile shows the teacher passed from home: name, gender, class code, school and
        // position.
        assertEquals("李老师", Screens.textOf(profile, R.id.etName));
        assertEquals("女", Screens.textOf(profile, R.id.tvSex));
        assertEquals("YZ3A01", Screens.textOf(profile, R.id.tvClassCode));
        assertEquals("实验小学", Screens.textOf(profile, R.id.tvSchoolName));
        assertEquals("班主任", Screens.textOf(profile, R.id.tvPosition));

        ((EditText) profile.findViewById(R.id.etName)).setText("李芳");
        // Gender is picked through a dialog whose 男 button updates tvSex at once.
        Screens.tap(profile.findViewById(R.id.tvSex));
        Screens.tap(ShadowDialog.getLatestDialog().findViewById(R.id.btnMan));
        assertEquals("男", Screens.textOf(profile, R.id.tvSex));
        Screens.tap(profile.findViewById(R.id.ivSave));
        assertEquals("修改个人基础信息成功！", ShadowToast.getTextOfLatestToast());
        // Saving sends the edited name with Gender 1 for 男.
        String saved = Backend.sent("Teacher/UpdateInfo").get(0);
        assertTrue(saved, saved.contains("\"Name\":\"李芳\"") && saved.contains("\"Gender\":1"));

        // back to 女 and an empty name, which the screen sends as it is
        Screens.tap(profile.findViewById(R.id.tvSex));
        // Gender 0 goes with 女. The empty name is not rejected but is sent as an empty string.
        Screens.tap(ShadowDialog.getLatestDialog().findViewById(R.id.btnWomen));
        ((EditText) profile.findViewById(R.id.etName)).setText("");
        Screens.tap(profile.findViewById(R.id.ivSave));
        saved = Backend.sent("Teacher/UpdateInfo").get(1);
        assertTrue(saved, saved.contains("\"Name\":\"\"") && saved.contains("\"Gender\":0"));
    }

    @Test
    public void avatarPickedFromTheAlbumIsCroppedAndUploaded() throws Exception {
        // Both storage permissions are granted before the screen is opened.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.READ_EXTERNAL_STORAGE,
                Manifest.permission.WRITE_EXTERNAL_STORAGE);
        PersonalInformationActivity profile = fromDrawer(R.id.ivAvatar);
        // A three-byte file is written under DCIM on external storage, so the picked path exists.
        File photo = new File(Environment.getExternalStorageDirectory(), "DCIM/class-photo.jpg");
        photo.getParentFile().mkdirs();
        try (FileOutputStream out = new FileOutputStream(photo)) {
            out.write(new byte[] {1, 2, 3});
        }

        Screens.tap(profile.findViewById(R.id.llAvatar));
        Dialog pick = ShadowDialog.getLatestDialog();
        Screens.tap(pick.findViewById(R.id.tvAlbum));
        ShadowActivity screen = shadowOf(profile);
        ShadowActivity.IntentForResult album = screen.getNextStartedActivityForResult();
        // The album picker is started for result with request code 233. Its result is fed back as
        // a list of paths under SELECTED_PHOTOS.
        assertEquals(233, album.requestCode);
        ArrayList<String> chosen = new ArrayList<>();
        chosen.add(photo.getPath());
        screen.receiveResult(album.intent, Activity.RESULT_OK, new Intent().putStringArrayListExtra("SELECTED_PHOTOS", chosen));

        // The picked photo leads to a crop intent asking for an output 180 pixels wide.
        ShadowActivity.IntentForResult crop = screen.getNextStartedActivityForResult();
        assertEquals("com.android.camera.action.CROP", crop.intent.getAction());
        assertEquals(180, crop.intent.getIntExtra("outputX", 0));
        // the crop app writes the square picture where it was asked to
        Uri output = crop.intent.getParcelableExtra(MediaStore.EXTRA_OUTPUT);
        // The screen reads the crop from wherever EXTRA_OUTPUT points. The test therefore writes
        // the file there and reports success with no data intent.
        File cropped = new File(output.getPath());
        cropped.getParentFile().mkdirs();
        try (FileOutputStream out = new FileOutputStream(cropped)) {
            out.write(new byte[] {4, 5, 6});
        }
        screen.receiveResult(crop.intent, Activity.RESULT_OK, null);
        // One settle does not get the upload recorded. The test waits until Backend has seen it,
        // then settles again before reading the toast.
        Screens.settle();
        Backend.waitFor(() -> !Backend.sent("Teacher/UpdateAvatar").isEmpty());
        Screens.settle();
        assertEquals("修改头像成功！", ShadowToast.getTextOfLatestToast());
        String upload = Backend.sent("Teacher/UpdateAvatar").get(0);
        // The multipart body names the part Avatar, with the cropped file's name as its filename.
        // The first 300 characters of the body serve as the failure message.
        assertTrue(upload.substring(0, 300), upload.contains("name=\"Avatar\"; filename=\"" + cropped.getName() + "\""));

        // a crop that was cancelled uploads nothing
        Backend.start();
        Screens.tap(profile.findViewById(R.id.llAvatar));
        Screens.tap(ShadowDialog.getLatestDialog().findViewById(R.id.tvAlbum));
        album = screen.getNextStartedActivityForResult();
        // This time the album pick itself returns RESULT_CANCELED, and no avatar upload is
        // recorded.
        screen.receiveResult(album.intent, Activity.RESULT_CANCELED, null);
        Screens.settle();
        assertTrue(Backend.sent("Teacher/UpdateAvatar").isEmpty());
    }

    @Test
    public void systemDiagnosisCountsWhatCanBeImprovedAndInvitesStudents() throws Exception {
        // Only the camera permission is granted at first.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.CAMERA);
        SystemDiagnoseActivity diagnose = fromDrawer(R.id.slSystemDiagnose);

        // Granted permissions read 已开启 and missing ones read 立即开启; the invitation row reads 去分享.
        assertEquals("已开启", Screens.textOf(diagnose, R.id.tvCamera));
        assertEquals("立即开启", Screens.textOf(diagnose, R.id.tvPhoto));
        assertEquals("立即开启", Screens.textOf(diagnose, R.id.tvMic));
        assertEquals("去分享", Screens.textOf(diagnose, R.id.tvInvite));
        // photos, microphone and the invitation (notifications are on)
        assertEquals("发现 3 可优化项目", Screens.textOf(diagnose, R.id.tvNum));

        // turning the microphone on: one fewer
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.RECORD_AUDIO);
        // The microphone is granted first and tvMic tapped after; the row then reads 已开启 and the
        // count drops from 3 to 2.
        Screens.tap(diagnose.findViewById(R.id.tvMic));
        assertEquals("已开启", Screens.textOf(diagnose, R.id.tvMic));
        assertEquals("发现 2 可优化项目", Screens.textOf(diagnose, R.id.tvNum));
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.READ_EXTERNAL_STORAGE,
                Manifest.permission.WRITE_EXTERNAL_STORAGE);
        // Granting both storage permissions and tapping tvPhoto lowers the count to 1, which
        // leaves only the invitation.
        Screens.tap(diagnose.findViewById(R.id.tvPhoto));
        assertEquals("发现 1 可优化项目", Screens.textOf(diagnose, R.id.tvNum));

        // notifications open the system settings
        Screens.tap(diagnose.findViewById(R.id.tvNotification));
        assertEquals(android.provider.Settings.ACTION_SETTINGS, shadowOf(diagnose).getNextStartedActivity().getAction());
        // inviting shows the class code
        Screens.tap(diagnose.findViewById(R.id.tvInvite));
        // Inviting shows the same class-code dialog as the home page's first run, with code
        // YZ3A01.
        Dialog code = ShadowDialog.getLatestDialog();
        assertTrue(code.isShowing());
        assertEquals("YZ3A01", ((TextView) code.findViewById(R.id.tvCode)).getText().toString());
    }

    @Test
    public void systemDiagnosisWithoutClassInformation() throws Exception {
        // The system requirements reply sets IsInviteStudent false, and the screen is started
        // directly after logIn rather than through home.
        Backend.answer("Teacher/SystemRequirements", "{\"Code\":0,\"Message\":\"\",\"Data\":{\"IsInviteStudent\":false}}");
        Backend.logIn();
        SystemDiagnoseActivity diagnose = Screens.start(SystemDiagnoseActivity.class, null);
        assertEquals("去分享", Screens.textOf(diagnose, R.id.tvInvite));
        // The invitation row still shows. Tapping it toasts 班级信息有误！ instead of opening the
        // class-code dialog.
        assertEquals(View.VISIBLE, diagnose.findViewById(R.id.llInvite).getVisibility());
        Screens.tap(diagnose.findViewById(R.id.tvInvite));
        assertEquals("班级信息有误！", ShadowToast.getTextOfLatestToast());
    }
}

/*
 * Walks through teacher registration screen by screen in Robolectric: the teacher step, mobile
 * activation, phase choice, profile form and application to join, ending on the home page. Helpers
 * act as the user, including the camera or album and the system crop; each is answered by hand
 * through receiveResult, after the crop's output file has been written. A screen is reached either
 * by tapping through from the previous one and taking Screens.next, or by starting it directly
 * with the extras its predecessor would pass on. The Backend rule records the requests, and tests
 * check both the JSON sent and the toasts raised before anything is sent.
 */
package com.talvolor.goodreadingteacher.login;

import android.Manifest;
import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.net.Uri;
import android.provider.MediaStore;
import android.support.v4.content.FileProvider;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.RadioButton;
import android.widget.TextView;

import com.talvolor.goodreadingteacher.Backend;
import com.talvolor.goodreadingteacher.R;
import com.talvolor.goodreadingteacher.Screens;
import com.talvolor.goodreadingteacher.TeacherApplication;
import com.talvolor.goodreadingteacher.activity.HomePageActivity;
import com.talvolor.goodreadingteacher.activity.login.ApplyToJoinActivity;
import com.talvolor.goodreadingteacher.activity.login.ChoosePhaseActivity;
import com.talvolor.goodreadingteacher.activity.login.ChooseSchoolActivity;
import com.talvolor.goodreadingteacher.activity.login.LoginActivity;
import com.talvolor.goodreadingteacher.activity.login.MobileBindingActivity;
import com.talvolor.goodreadingteacher.activity.login.RegisterActivity;
import com.talvolor.goodreadingteacher.activity.login.TeacherHelloActivity;
import com.talvolor.goodreadingteacher.entity.TeacherLoadSchoolByCountyIdEntity;
import com.talvolor.goodreadingteacher.utils.Constants;

import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowEnvironment;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.io.FileOutputStream;
import java.lang.reflect.Field;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Map;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** A3-A8: registration, from "I am a teacher" to the home page, and the checks on the way. */
@RunWith(RobolectricTestRunner.class)
public class RegistrationTest {
    /**
     * Applied around every test, so requests recorded in one test do not show up in another,
     * judging by the empty-request checks below.
     */
    @Rule
    public final Backend backend = new Backend();

    /**
     * Grants what the avatar pickers ask for, and keeps external storage where the app's folder (Constants.APP_DIR,
     * fixed once per process) lies, forgetting the FileProvider's roots of an earlier test, as on a device.
     */
    @Before
    public void grantPermissions() throws Exception {
        // The permissions are granted on the application, so the checks made before the camera and
        // album open pass without a prompt.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.CAMERA,
                Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE);
        // External storage is set to the parent of APP_DIR, so files the app writes under APP_DIR
        // lie inside it.
        ShadowEnvironment.setExternalStorageDirectory(new File(Constants.APP_DIR).getParentFile().toPath());
        // sCache is FileProvider's private static map from authority to path strategy, so
        // reflection is needed to empty it; otherwise a strategy built against an earlier test's
        // storage folder would be reused.
        Field roots = FileProvider.class.getDeclaredField("sCache");
        roots.setAccessible(true);
        ((Map<?, ?>) roots.get(null)).clear();
    }

    // ---- helpers: what a user does on these screens

    private static void type(Activity screen, int field, String text) {
        ((EditText) screen.findViewById(field)).setText(text);
    }

    /** Takes the avatar with the camera, as the register screen leads: camera, then crop into its file. */
    private static void takeAvatar(RegisterActivity register) throws Exception {
        // Tapping the avatar shows a chooser dialog whose camera entry starts the capture.
        Screens.tap(register.findViewById(R.id.ivAvatar));
        Screens.tap(ShadowDialog.getLatestDialog().findViewById(R.id.tvCamera));
        ShadowActivity.IntentForResult camera = shadowOf(register).getNextStartedActivityForResult();
        assertEquals(MediaStore.ACTION_IMAGE_CAPTURE, camera.intent.getAction());
        // Request code 2 is the camera, the crop uses 1 and the album 233, and the screen tells
        // each result apart by its code.
        assertEquals(2, camera.requestCode);
        // The result comes with no data intent, so the screen must go on from the output URI it
        // chose itself.
        shadowOf(register).receiveResult(camera.intent, Activity.RESULT_OK, null);
        // Lets the result handling run and start the crop before it is read off the shadow.
        Screens.settle();
        ShadowActivity.IntentForResult crop = shadowOf(register).getNextStartedActivityForResult();
        // The crop must read the same URI the camera was told to write to.
        cropInto(register, crop, camera.intent.<Uri>getParcelableExtra(MediaStore.EXTRA_OUTPUT));
    }

    /** The system crop: checks what it was asked, writes its output and answers. */
    private static void cropInto(Activity screen, ShadowActivity.IntentForResult crop, Uri input) throws Exception {
        assertEquals("com.android.camera.action.CROP", crop.intent.getAction());
        assertEquals(1, crop.requestCode);
        assertEquals(input, crop.intent.getData());
        // The screen asks the crop for an output width of 180.
        assertEquals(180, crop.intent.getIntExtra("outputX", 0));
        // Writing to getPath works only because the screen passes a file URI for the crop output.
        File out = new File(crop.intent.<Uri>getParcelableExtra(MediaStore.EXTRA_OUTPUT).getPath());
        // The folders may not exist yet in the storage folder set up for this test.
        out.getParentFile().mkdirs();
        try (FileOutputStream stream = new FileOutputStream(out)) {
            // A few bytes are enough, because the tests only check that the avatar file exists and
            // is attached to the submit.
            stream.write(new byte[] {(byte) 0x89, 'P', 'N', 'G'});
        }
        // Answering with RESULT_OK makes the screen take the cropped file as the avatar.
        shadowOf(screen).receiveResult(crop.intent, Activity.RESULT_OK, null);
        Screens.settle();
    }

    private static Intent phaseIntent(String mobile) {
        // Carries the same mobile extra the activation screen passes on, as checked in the a4
        // test.
        return new Intent(RuntimeEnvironment.getApplication(), ChoosePhaseActivity.class).putExtra("mobile", mobile);
    }

    /** What the profile form hands to the application screen. */
    private static Intent applyIntent(int phase) {
        // The phase comes from the caller; the other extras are the values the profile form hands
        // on after its own checks.
        return new Intent(RuntimeEnvironment.getApplication(), ApplyToJoinActivity.class)
                .putExtra("mobile", "13900139000").putExtra("phase", phase).putExtra("name", "周老师")
                .putExtra("fileAvatar", new File(RuntimeEnvironment.getApplication().getFilesDir(), "a.png").getPath())
                .putExtra("position", "班主任");
    }

    /** From the phase screen (type 0) to the profile form, with the phase button given. */
    private static RegisterActivity registerFromPhase(int phaseButton) {
        ChoosePhaseActivity phase = Screens.start(ChoosePhaseActivity.class, phaseIntent("13900139000"));
        Screens.tap(phase.findViewById(phaseButton));
        Screens.tap(phase.findViewById(R.id.ivNext));
        // The returned form's intent holds the phase the chosen button maps to.
        return Screens.next(phase);
    }

    /** Fills the profile form (phase 2) and confirms: man, not head teacher, 数学. */
    private static ApplyToJoinActivity applyFromRegister() throws Exception {
        // rbPrimary maps to phase 2, which the a6a7 test reads back from the handed intent.
        RegisterActivity register = registerFromPhase(R.id.rbPrimary);
        takeAvatar(register);
        type(register, R.id.etName, "周老师");
        // The form starts on woman and head teacher, so both defaults are checked before the
        // opposite choices are tapped.
        assertTrue(((RadioButton) register.findViewById(R.id.rbWoman)).isChecked());
        assertTrue(((RadioButton) register.findViewById(R.id.rbHeadTeacher)).isChecked());
        Screens.tap(register.findViewById(R.id.rbMan));
        // Not being head teacher leaves a position to choose, and row 1 of the list is sent as
        // Position with its SubjectId.
        Screens.tap(register.findViewById(R.id.rbChineseTeacher));
        Screens.tapRow((RecyclerView) register.findViewById(R.id.rvPosition), 1);
        Screens.tap(register.findViewById(R.id.ivSure));
        // ivSure is tapped only after avatar, name and position are set, so the form passes its
        // checks and moves on.
        return Screens.next(register);
    }

    // ---- jobs

    @Test
    public void a3TeacherStepLeadsToActivationOnlyWhenTicked() {
        LoginActivity login = Screens.start(LoginActivity.class, null);
        Screens.tap(login.findViewById(R.id.tvRegister));
        TeacherHelloActivity hello = Screens.next(login);
        Screens.tap(hello.findViewById(R.id.ivNext));
        // Next does nothing while the box is unticked.
        assertNull(shadowOf(hello).getNextStartedActivity());
        Screens.tap(hello.findViewById(R.id.cbIsTeacher));
        assertTrue(((CheckBox) hello.findViewById(R.id.cbIsTeacher)).isChecked());
        Screens.tap(hello.findViewById(R.id.ivNext));
        MobileBindingActivity binding = Screens.next(hello);
        // type 0 is the activation use of the binding screen, which its title confirms.
        assertEquals(0, binding.getIntent().getIntExtra("type", -1));
        assertEquals("注册激活", ((TextView) binding.findViewById(R.id.tvTitle)).getText().toString());
    }

    @Test
    public void a4ActivationSendsCodeAndMovesOnToThePhase() {
        TeacherHelloActivity hello = Screens.start(TeacherHelloActivity.class, null);
        Screens.tap(hello.findViewById(R.id.cbIsTeacher));
        Screens.tap(hello.findViewById(R.id.ivNext));
        MobileBindingActivity binding = Screens.next(hello);
        type(binding, R.id.etMobile, "13900139000");
        Screens.tap(binding.findViewById(R.id.tvSendVoiceCode));
        // last returns the latest recorded request for the given path.
        String code = Backend.last("Member/SendSmsCode");
        // Activation sends Type 2, unlike the Type 1 sent by login, and the voice button sends
        // Mode 1.
        assertTrue(code, code.contains("\"Type\":2") && code.contains("\"Mode\":1") && code.contains("\"Mobile\":\"13900139000\""));
        // The voice button also starts the countdown on the SMS button.
        assertFalse(binding.findViewById(R.id.tvSend).isEnabled());
        type(binding, R.id.etCode, "123456");
        type(binding, R.id.etActivationCode, "ACT-2024");
        Screens.tap(binding.findViewById(R.id.ivNext));
        String verify = Backend.last("Register/VerifySmsCode");
        // The code and activation code typed on the form are both sent for verification.
        assertTrue(verify, verify.contains("\"Code\":\"123456\"") && verify.contains("\"ActiveCode\":\"ACT-2024\""));
        ChoosePhaseActivity phase = Screens.next(binding);
        assertEquals("13900139000", phase.getIntent().getStringExtra("mobile"));
    }

    @Test
    public void a5PhaseMustBeChosen() {
        ChoosePhaseActivity phase = Screens.start(ChoosePhaseActivity.class, phaseIntent("13900139000"));
        Screens.tap(phase.findViewById(R.id.ivNext));
        assertEquals("请选择自己所在的阶段!", ShadowToast.getTextOfLatestToast());
        assertNull(shadowOf(phase).getNextStartedActivity());
        Screens.tap(phase.findViewById(R.id.rbMiddle));
        Screens.tap(phase.findViewById(R.id.ivNext));
        RegisterActivity register = Screens.next(phase);
        assertEquals("13900139000", register.getIntent().getStringExtra("mobile"));
        // rbMiddle maps to phase 3.
        assertEquals(3, register.getIntent().getIntExtra("phase", 0));
    }

    @Test
    public void a6a7ProfileThenApplicationToJoinOpenTheHomePage() throws Exception {
        ApplyToJoinActivity apply = applyFromRegister();
        Intent handed = apply.getIntent();
        assertEquals(2, handed.getIntExtra("phase", 0));
        assertTrue(new File(handed.getStringExtra("fileAvatar")).isFile());
        // The profile form requested its subjects when it opened, sending Type 2 to match the
        // phase.
        assertTrue(Backend.requests().toString(), Backend.requests().get(0).startsWith("Homework/ListSubjects ")
                && Backend.requests().get(0).contains("\"Type\":2"));
        Screens.tap(apply.findViewById(R.id.tvCounty));
        // pick chooses one index per wheel, and (0, 0, 3) gives the three-level place shown, whose
        // CountyId is then sent.
        Screens.pick(apply, 0, 0, 3);
        assertEquals("北京市北京市海淀区", ((TextView) apply.findViewById(R.id.tvCounty)).getText().toString());
        String county = Backend.last("Teacher/LoadSchoolByCountyId");
        // Choosing a county loads that county's schools at once.
        assertTrue(county, county.contains("\"CountyId\":110108") && county.contains("\"Type\":2"));

        Screens.tap(apply.findViewById(R.id.etSchoolName));
        ChooseSchoolActivity schools = Screens.next(apply);
        Screens.tapRow((RecyclerView) schools.findViewById(R.id.rvSchool), 1);
        assertEquals(Activity.RESULT_OK, shadowOf(schools).getResultCode());
        // The chooser's result is passed back by hand, because Robolectric does not deliver one
        // activity's result to another.
        shadowOf(apply).receiveResult(shadowOf(apply).getNextStartedActivityForResult().intent,
                Activity.RESULT_OK, shadowOf(schools).getResultIntent());
        assertEquals("育才小学", ((TextView) apply.findViewById(R.id.etSchoolName)).getText().toString());

        Screens.tap(apply.findViewById(R.id.etGrade));
        // Index 2 becomes grade 3, and choosing it fetches that grade's admission years.
        Screens.pick(apply, 2);
        assertEquals("三年级", ((TextView) apply.findViewById(R.id.etGrade)).getText().toString());
        assertTrue(Backend.last("Teacher/LoadAdmissionYearbyGrade").contains("\"Grade\":3"));
        Screens.tap(apply.findViewById(R.id.etClass));
        // Index 4 becomes class 5, shown after the grade number as 305.
        Screens.pick(apply, 4);
        assertEquals("305班", ((TextView) apply.findViewById(R.id.etClass)).getText().toString());

        Screens.tap(apply.findViewById(R.id.tvYear));
        Dialog years = ShadowDialog.getLatestDialog();
        assertTrue(years.isShowing());
        // Choosing the second year option and confirming fills in both the admission and the
        // graduation year.
        Screens.tap(years.findViewById(R.id.rbYearTwo));
        Screens.tap(years.findViewById(R.id.ivRequire));
        assertEquals("2018年入学", ((TextView) apply.findViewById(R.id.tvYear)).getText().toString());
        assertEquals("2024年毕业", ((TextView) apply.findViewById(R.id.tvGradYear)).getText().toString());

        Screens.tap(apply.findViewById(R.id.ivApply));
        String submit = Backend.last("Register/AppendInfoEx");
        assertTrue(submit.contains("name=\"Avatar\""));
        // The submit is multipart: the avatar travels as a file part, and multipartData pulls out
        // the JSON data part checked below.
        String data = Backend.multipartData(submit);
        // Gender 1 for man and IsCharge false for not head teacher; Position and SubjectId come
        // from row 1 of the position list.
        for (String field : new String[] {"\"CountyId\":110108", "\"SchoolId\":\"school-2\"", "\"SchoolName\":\"育才小学\"",
                "\"Grade\":3", "\"ClassNo\":5", "\"AdmissionYear\":2018", "\"GradYear\":2024", "\"Name\":\"周老师\"",
                "\"Mobile\":\"13900139000\"", "\"Gender\":1", "\"IsCharge\":false", "\"Position\":\"数学\"",
                "\"SubjectId\":\"subject-2\""}) {
            assertTrue(data, data.contains(field));
        }
        assertEquals(HomePageActivity.class.getName(), shadowOf(apply).getNextStartedActivity().getComponent().getClassName());
        // Submitting also logs the teacher in, keeping the reply's token and class on the
        // application.
        assertEquals("sample-token", TeacherApplication.getInstance().getLoginEntity().getToken());
        assertEquals("class-1", TeacherApplication.getInstance().getLoginEntity().getClassId());
    }

    @Test
    public void a8SchoolIsPickedFromTheListOrTypedIn() {
        // Started directly with phase 2, skipping the profile form.
        ApplyToJoinActivity apply = Screens.start(ApplyToJoinActivity.class, applyIntent(2));
        Screens.tap(apply.findViewById(R.id.tvCounty));
        Screens.pick(apply, 1, 0, 0);
        // Runs twice: first from the row after the three schools, then from the title bar's right
        // button; both open the same name dialog.
        for (boolean lastRow : new boolean[] {true, false}) {
            Screens.tap(apply.findViewById(R.id.etSchoolName));
            ChooseSchoolActivity schools = Screens.next(apply);
            assertTrue(Screens.texts(schools).containsAll(Arrays.asList("实验小学", "育才小学", "光明小学")));
            if (lastRow) {
                Screens.tapRow((RecyclerView) schools.findViewById(R.id.rvSchool), 3);
            } else {
                Screens.tap(schools.findViewById(R.id.tvRight));
            }
            Dialog dialog = ShadowDialog.getLatestDialog();
            // Submitting an empty name shows a toast and keeps the chooser open.
            Screens.tap(dialog.findViewById(R.id.tvSubmit));
            assertEquals("请输入学校名称", ShadowToast.getTextOfLatestToast());
            assertFalse(schools.isFinishing());
            ((EditText) dialog.findViewById(R.id.etSchoolName)).setText(lastRow ? " 城南小学 " : "城北小学");
            Screens.tap(dialog.findViewById(R.id.tvSubmit));
            assertTrue(schools.isFinishing());
            TeacherLoadSchoolByCountyIdEntity.SchoolsBean school = (TeacherLoadSchoolByCountyIdEntity.SchoolsBean)
                    shadowOf(schools).getResultIntent().getSerializableExtra("school");
            // A typed school has a name but no id; the spaces around the first name are trimmed
            // before it is shown.
            assertNull(school.getSchoolId());
            shadowOf(apply).receiveResult(shadowOf(apply).getNextStartedActivityForResult().intent,
                    shadowOf(schools).getResultCode(), shadowOf(schools).getResultIntent());
            assertEquals(lastRow ? "城南小学" : "城北小学", ((TextView) apply.findViewById(R.id.etSchoolName)).getText().toString());
        }
    }

    // ---- rules and error paths

    @Test
    public void activationChecksTheFormAndClosesOnError1006() throws Exception {
        MobileBindingActivity binding = Screens.start(MobileBindingActivity.class,
                new Intent(RuntimeEnvironment.getApplication(), MobileBindingActivity.class).putExtra("type", 0));
        // Ten digits fail the mobile check on all three buttons.
        type(binding, R.id.etMobile, "1390013900");
        type(binding, R.id.etCode, "123456");
        for (int button : new int[] {R.id.tvSend, R.id.tvSendVoiceCode, R.id.ivNext}) {
            ShadowToast.reset();
            Screens.tap(binding.findViewById(button));
            assertEquals("手机格式不正确！", ShadowToast.getTextOfLatestToast());
        }
        type(binding, R.id.etMobile, "13900139000");
        type(binding, R.id.etCode, "");
        Screens.tap(binding.findViewById(R.id.ivNext));
        assertEquals("请输入验证码！", ShadowToast.getTextOfLatestToast());
        // No request is sent while the form fails its checks.
        assertTrue(Backend.requests().isEmpty());

        // An ordinary error only shows its message and leaves the send button enabled, while code
        // 1006 below also closes the screen without opening another.
        Backend.answer("Member/SendSmsCode", "{\"Code\":1003,\"Message\":\"发送太频繁\",\"Data\":null}");
        Screens.tap(binding.findViewById(R.id.tvSend));
        assertEquals("发送太频繁", ShadowToast.getTextOfLatestToast());
        assertFalse(binding.isFinishing());
        assertTrue(binding.findViewById(R.id.tvSend).isEnabled());
        Backend.answer("Member/SendSmsCode", "{\"Code\":1006,\"Message\":\"该手机号已注册\",\"Data\":null}");
        Screens.tap(binding.findViewById(R.id.tvSend));
        assertEquals("该手机号已注册", ShadowToast.getTextOfLatestToast());
        assertTrue(binding.isFinishing());
        assertNull(shadowOf(binding).getNextStartedActivity());
    }

    @Test
    public void activationWithAClassSubmitsTheProfileItself() throws Exception {
        // A verify reply that contains a class id skips the phase and school steps and passes the
        // class and phase on to the profile form.
        Backend.answer("Register/VerifySmsCode", "{\"Code\":0,\"Message\":\"\",\"Data\":{\"ClassId\":\"class-1\",\"Phase\":1}}");
        MobileBindingActivity binding = Screens.start(MobileBindingActivity.class,
                new Intent(RuntimeEnvironment.getApplication(), MobileBindingActivity.class).putExtra("type", 0));
        type(binding, R.id.etMobile, "13900139000");
        type(binding, R.id.etCode, "123456");
        Screens.tap(binding.findViewById(R.id.ivNext));
        // The activation code is optional and is sent as an empty string.
        assertTrue(Backend.last("Register/VerifySmsCode").contains("\"ActiveCode\":\"\""));
        RegisterActivity register = Screens.next(binding);
        assertEquals("class-1", register.getIntent().getStringExtra("classId"));
        assertEquals(1, register.getIntent().getIntExtra("phase", 0));
        // With a class already known, the head-teacher and position rows are hidden, so the submit
        // below keeps the defaults: Gender 0, IsCharge true, Position 班主任.
        assertEquals(View.GONE, register.findViewById(R.id.llIsCharge).getVisibility());
        assertEquals(View.GONE, register.findViewById(R.id.llPosition).getVisibility());

        Screens.tap(register.findViewById(R.id.ivSure));
        // The avatar is checked before the name.
        assertEquals("请选择您的头像！", ShadowToast.getTextOfLatestToast());
        Screens.tap(register.findViewById(R.id.ivAvatar));
        Screens.tap(ShadowDialog.getLatestDialog().findViewById(R.id.tvAlbum));
        ShadowActivity.IntentForResult album = shadowOf(register).getNextStartedActivityForResult();
        // 233 is the album's request code.
        assertEquals(233, album.requestCode);
        File photo = new File(RuntimeEnvironment.getApplication().getFilesDir(), "photo.jpg");
        try (FileOutputStream stream = new FileOutputStream(photo)) {
            // Only the file's existence matters here.
            stream.write(new byte[] {(byte) 0xFF, (byte) 0xD8});
        }
        ArrayList<String> picked = new ArrayList<>();
        picked.add(photo.getAbsolutePath());
        // The picker answers with a SELECTED_PHOTOS list of paths, and the screen sends the picked
        // photo to the crop.
        shadowOf(register).receiveResult(album.intent, Activity.RESULT_OK, new Intent().putExtra("SELECTED_PHOTOS", picked));
        Screens.settle();
        ShadowActivity.IntentForResult crop = shadowOf(register).getNextStartedActivityForResult();
        assertTrue(crop.intent.getData().toString(), crop.intent.getData().toString().endsWith("photo.jpg"));
        cropInto(register, crop, crop.intent.getData());

        Screens.tap(register.findViewById(R.id.ivSure));
        assertEquals("请输入您的姓名！", ShadowToast.getTextOfLatestToast());
        type(register, R.id.etName, "周老师");
        Screens.tap(register.findViewById(R.id.ivSure));
        String data = Backend.multipartData(Backend.last("Register/AppendInfoEx"));
        for (String field : new String[] {"\"ClassId\":\"class-1\"", "\"Name\":\"周老师\"", "\"Mobile\":\"13900139000\"",
                "\"Gender\":0", "\"IsCharge\":true", "\"Position\":\"班主任\""}) {
            assertTrue(data, data.contains(field));
        }
        assertEquals(HomePageActivity.class.getName(), shadowOf(register).getNextStartedActivity().getComponent().getClassName());
        // Both the form and the binding screen close when the home page opens.
        assertTrue(register.isFinishing() && binding.isFinishing());
        assertEquals("sample-token", TeacherApplication.getInstance().getLoginEntity().getToken());
    }

    @Test
    public void profileNeedsAPositionBeyondPhaseOne() throws Exception {
        RegisterActivity register = registerFromPhase(R.id.rbPrimary);
        // Phase 2 shows the position row, unlike the class case above, so a position is required.
        assertEquals(View.VISIBLE, register.findViewById(R.id.llPosition).getVisibility());
        takeAvatar(register);
        type(register, R.id.etName, "周老师");
        Screens.tap(register.findViewById(R.id.ivSure));
        assertEquals("请选择您的职位！", ShadowToast.getTextOfLatestToast());
        // Drains every started intent; one with a component would be a screen opened despite the
        // missing position, while implicit ones such as the camera and crop are allowed.
        for (Intent started; (started = shadowOf(register).getNextStartedActivity()) != null; ) {
            assertFalse(started.toString(), started.getComponent() != null);
        }
    }

    @Test
    public void applicationChecksEachChoiceInOrder() throws Exception {
        ApplyToJoinActivity apply = Screens.start(ApplyToJoinActivity.class, applyIntent(1));
        // Each pair holds an id name and the toast expected when it is tapped before any county is
        // chosen; each later field names the earlier choice that is still missing.
        String[][] early = {{"etSchoolName", "请选择您所在的城市！"}, {"etGrade", "请选择您所在的城市！"},
                {"etClass", "请选择您的年级！"}, {"tvYear", "请选择年级"}, {"tvGradYear", "请选择年级"},
                {"ivApply", "请选择城市！"}};
        for (String[] tap : early) {
            // The id is looked up by name through reflection, so the table can hold plain strings.
            Screens.tap(apply.findViewById(R.id.class.getField(tap[0]).getInt(null)));
            assertEquals(tap[0], tap[1], ShadowToast.getTextOfLatestToast());
        }

        // A county with no schools and three grades numbered -1, 0 and 1.
        Backend.answer("Teacher/LoadSchoolByCountyId", "{\"Code\":0,\"Message\":\"\",\"Data\":{\"Grades\":["
                + "{\"Name\":\"小班\",\"Grade\":-1},{\"Name\":\"中班\",\"Grade\":0},{\"Name\":\"大班\",\"Grade\":1}],\"Schools\":[]}}");
        Screens.tap(apply.findViewById(R.id.tvCounty));
        Screens.pick(apply, 1, 0, 0);
        EditText school = apply.findViewById(R.id.etSchoolName);
        // With no schools to list, the name is typed into the field and no chooser opens.
        assertTrue(school.isFocusable());
        Screens.tap(school);
        assertNull(shadowOf(apply).getNextStartedActivity());
        Screens.tap(apply.findViewById(R.id.ivApply));
        assertEquals("请输入您所属的学校名称！", ShadowToast.getTextOfLatestToast());
        school.setText("城南幼儿园");
        Screens.tap(apply.findViewById(R.id.ivApply));
        assertEquals("请选择您的年级！", ShadowToast.getTextOfLatestToast());

        // An empty year list leaves no admission year to show, so tapping the year hint asks for
        // the grade to be chosen again.
        Backend.answer("Teacher/LoadAdmissionYearbyGrade", "{\"Code\":0,\"Message\":\"\",\"Data\":{\"EnrollmentYearList\":[]}}");
        Screens.tap(apply.findViewById(R.id.etGrade));
        // Index 1 is the grade numbered 0.
        Screens.pick(apply, 1);
        Screens.tap(apply.findViewById(R.id.tvYearHint));
        assertEquals("入学毕业年份信息加载失败，请重新选择年级启动加载！", ShadowToast.getTextOfLatestToast());
        Screens.tap(apply.findViewById(R.id.ivApply));
        assertEquals("请选择您的班级！", ShadowToast.getTextOfLatestToast());
        Screens.tap(apply.findViewById(R.id.etClass));
        Screens.pick(apply, 4);
        // For this grade the class text has no grade number in front, unlike 305 above.
        assertEquals("5班", ((TextView) apply.findViewById(R.id.etClass)).getText().toString());
        Screens.tap(apply.findViewById(R.id.ivApply));
        assertEquals("请选择您的入学年级！", ShadowToast.getTextOfLatestToast());

        Backend.answer("Teacher/LoadAdmissionYearbyGrade", "{\"Code\":0,\"Message\":\"\",\"Data\":{\"EnrollmentYearList\":["
                + "{\"Year\":2023,\"GradYear\":2026,\"EnrollmentYearInfos\":[]}]}}");
        Screens.tap(apply.findViewById(R.id.etGrade));
        Screens.pick(apply, 2);
        // Changing the grade clears the chosen class, and a single year entry fills in both years
        // at once.
        assertEquals("", ((TextView) apply.findViewById(R.id.etClass)).getText().toString());
        assertEquals("2023年入学", ((TextView) apply.findViewById(R.id.tvYear)).getText().toString());
        assertEquals("2026年毕业", ((TextView) apply.findViewById(R.id.tvGradYear)).getText().toString());
        Screens.tap(apply.findViewById(R.id.ivApply));
        assertEquals("请选择您的班级！", ShadowToast.getTextOfLatestToast());
        // sent lists the recorded requests for one path; none reached the submit.
        assertTrue(Backend.sent("Register/AppendInfoEx").isEmpty());
    }
}

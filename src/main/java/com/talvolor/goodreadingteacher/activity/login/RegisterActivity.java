/*
 * Collects a teacher's profile after mobile login: avatar, name and gender, plus a head-teacher
 * flag and a subject position unless phase is 1. It then either sends the profile to the server or
 * forwards it to the join-class screen. initData reads mobile, classId and phase from the
 * launching intent, initView wires the views, and loadData fetches the subject list into the
 * horizontal position list. The avatar passes through a permission request, the camera or photo
 * picker, and a crop step that writes avatarFile, with onActivityResult chaining these steps by
 * request code. submit validates the shared fields, and on a successful profile request
 * loginCallback stores the user and opens the home page.
 */
package com.talvolor.goodreadingteacher.activity.login;

import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.talvolor.goodreadingteacher.ActivityStack;
import com.talvolor.goodreadingteacher.R;
import com.talvolor.goodreadingteacher.TeacherApplication;
import com.talvolor.goodreadingteacher.request.TypeRequest;
import com.talvolor.goodreadingteacher.request.TeacherProfileRequest;
import com.talvolor.goodreadingteacher.activity.HomePageActivity;
import com.talvolor.goodreadingteacher.adapter.PerfectInfoPositionAdapter;
import com.talvolor.goodreadingteacher.base.BaseActivity;
import com.talvolor.goodreadingteacher.entity.HomeworkListSubjectsEntity;
import com.talvolor.goodreadingteacher.entity.MemberMobileLoginEntity;
import com.talvolor.goodreadingteacher.ui.AvatarPickDialog;
import com.talvolor.goodreadingteacher.ui.CustomRadioGroup;
import com.talvolor.goodreadingteacher.utils.Constants;
import com.talvolor.goodreadingteacher.utils.GlideHelper;
import com.talvolor.goodreadingteacher.utils.DeviceInfo;
import com.talvolor.goodreadingteacher.utils.SharedPrefsUtils;
import com.talvolor.goodreadingteacher.utils.StringUtils;
import com.talvolor.goodreadingteacher.utils.AppUtils;
import com.talvolor.goodreadingteacher.utils.ToastUtils;
import com.google.gson.Gson;
import com.wzgiceman.rxretrofitlibrary.retrofit_rx.listener.HttpOnNextListener;
import com.yanzhenjie.permission.AndPermission;
import com.yanzhenjie.permission.Permission;
import com.yanzhenjie.permission.PermissionListener;
import com.yanzhenjie.permission.Rationale;
import com.yanzhenjie.permission.RationaleListener;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

public class RegisterActivity extends BaseActivity implements CustomRadioGroup.CheckedChangeListener {
    @BindView(R.id.ivBack)
    ImageView ivBack;
    @BindView(R.id.tvTitle)
    TextView tvTitle;
    @BindView(R.id.ivBg)
    ImageView ivBg;
    @BindView(R.id.ivAvatar)
    ImageView ivAvatar;
    @BindView(R.id.etName)
    EditText etName;
    @BindView(R.id.rgSex)
    CustomRadioGroup rgSex;
    @BindView(R.id.llIsCharge)
    LinearLayout llIsCharge;
    @BindView(R.id.rgIsCharge)
    CustomRadioGroup rgIsCharge;
    @BindView(R.id.llPosition)
    LinearLayout llPosition;
    @BindView(R.id.rvPosition)
    RecyclerView rvPosition;
    @BindView(R.id.ivSure)
    ImageView ivSure;

    /**
     * Phone number and class id come from the launching intent; an empty classId makes submit go
     * to the join-class screen instead of sending the profile request.
     */
    private String mobile;
    private String classId;
    /**
     * Phase 1 hides the head-teacher and position choices and makes submit use a fixed
     * head-teacher subject; any other value, including the default 0 when the extra is absent,
     * shows them.
     */
    private int phase;

    /**
     * 0 for the woman option and 1 for the man option, as set by onCheckedChanged.
     */
    private int gender;
    private boolean isHeadTeacher;
    /**
     * Crop output; the timestamp suffix gives each activity instance a new name, so exists() in
     * submit is true only once something has written this file, and that is what marks an avatar
     * as chosen.
     */
    private File avatarFile = new File(Constants.APP_DIR, "avatar" + AppUtils.getTimestampFileName());
    /**
     * The camera app writes the photo here, and the crop step then reads it into avatarFile.
     */
    private File cameraFile = new File(Constants.APP_DIR, "camera" + AppUtils.getTimestampFileName());
    private AvatarPickDialog avatarDialog;
    private PerfectInfoPositionAdapter positionAdapter;
    /**
     * The position picked in the list, or a synthetic head-teacher subject in phase 1; null until
     * submit first sets it.
     */
    private HomeworkListSubjectsEntity.SubjectsBean selectedSubject;

    @Override
    protected void initData() {
        Intent intent = getIntent();
        mobile = intent.getStringExtra("mobile");
        classId = intent.getStringExtra("classId");
        phase = intent.getIntExtra("phase", 0);

        // submit sends these values if the user never touches the radio groups.
        gender = 0;//默认女先生
        isHeadTeacher = true;//默认班主任
    }

    @Override
    protected void initView(Bundle savedInstanceState) {
        setContentView(R.layout.act_register);
        ButterKnife.bind(this);

        // These helpers touch bound views, so they must run after ButterKnife.bind; they also
        // create the dialog and adapter that the click listeners below use.
        initPhaseView();
        initAvatarPicker();
        initPositionList();

        ivBack.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                finish();
            }
        });
        tvTitle.setText(R.string.perfect_information);
        ivAvatar.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // avatarDialog is created in initAvatarPicker, which runs before this listener can
                // fire.
                avatarDialog.show();
            }
        });
        rgSex.setOnCheckedChangeListener(this);
        rgIsCharge.setOnCheckedChangeListener(this);
        ivSure.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                submit();
            }
        });
    }

    private void initPhaseView() {
        // Phase 1 shows the binding background and hides both extra sections; every other phase
        // shows the full form.
        if (phase == 1) {
            ivBg.setImageResource(R.drawable.bind_info_bg);
            llIsCharge.setVisibility(View.GONE);
            llPosition.setVisibility(View.GONE);
        } else {
            ivBg.setImageResource(R.drawable.perfect_info_bg);
            llIsCharge.setVisibility(View.VISIBLE);
            llPosition.setVisibility(View.VISIBLE);
        }
    }

    private void initPositionList() {
        // Items scroll sideways; the adapter starts with no data and is filled by subjectsCallback
        // after loadData.
        rvPosition.setLayoutManager(new LinearLayoutManager(context, LinearLayoutManager.HORIZONTAL, false));
        positionAdapter = new PerfectInfoPositionAdapter(R.layout.item_position, null);
        rvPosition.setAdapter(positionAdapter);
        // Single choice: every item is unchecked except the tapped one, so tapping position 2 of 4
        // leaves only item 2 checked, and the full refresh redraws all rows so the old mark
        // disappears.
        positionAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                //数据刷新
                for (int i = 0; i < positionAdapter.getItemCount(); i++) {
                    if (i == position) {
                        positionAdapter.getItem(i).setChecked(true);
                    } else {
                        positionAdapter.getItem(i).setChecked(false);
                    }
                }
                positionAdapter.notifyDataSetChanged();
            }
        });
    }

    private void initAvatarPicker() {
        avatarDialog = new AvatarPickDialog(context);
        // Both choices share permissionListener, which tells them apart by request code: 101 asks
        // for storage and camera, and 100 asks for storage only.
        avatarDialog.setListener(new AvatarPickDialog.AvatarPickListener() {
            @Override
            public void onCamera() {//打开相机
                AndPermission.with(RegisterActivity.this)
                        .requestCode(101)
                        .permission(Permission.STORAGE, Permission.CAMERA)
                        .rationale(new RationaleListener() {
                            @Override
                            public void showRequestPermissionRationale(int requestCode, Rationale rationale) {
                                // When the library asks for a rationale, its own dialog is shown
                                // for the given rationale object.
                                AndPermission.rationaleDialog(context, rationale).show();
                            }
                        })
                        .callback(permissionListener)
                        .start();
            }

            @Override
            public void onAlbum() {//打开相册
                AndPermission.with(RegisterActivity.this)
                        .requestCode(100)
                        .permission(Permission.STORAGE)
                        .rationale(new RationaleListener() {
                            @Override
                            public void showRequestPermissionRationale(int requestCode, Rationale rationale) {
                                AndPermission.rationaleDialog(context, rationale).show();
                            }
                        })
                        .callback(permissionListener)
                        .start();
            }
        });
    }

    @Override
    protected void loadData() {
        // Only the subject list is loaded here; the profile itself is sent later from submit.
        requestSubjects();
    }

    private void requestSubjects() {
        TypeRequest request = new TypeRequest(subjectsCallback, this);
        MemberMobileLoginEntity user = TeacherApplication.getInstance().getLoginEntity();
        // Token and class id come from the logged-in user held by TeacherApplication, not from
        // this screen's classId extra, and phase is sent with them.
        request.setParams(user.getToken(), user.getClassId(), phase);
        com.wzgiceman.rxretrofitlibrary.retrofit_rx.http.HttpManager.getInstance().doHttpDeal(request);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Cancelled results are ignored, which leaves any earlier avatar in place.
        if (resultCode == RESULT_OK) {
            switch (requestCode) {
                // The camera photo is in cameraFile; it goes to the crop screen with avatarFile as
                // output, and the result comes back under code 1.
                case 2://相机
                    //裁剪并保存头像
                    Intent cropIntent = AppUtils.createCropIntent(1, 1, 180, 180, true, AppUtils.getUriForFile(cameraFile), Uri.fromFile(avatarFile));
                    startActivityForResult(cropIntent, 1);
                    break;
                case 1://裁剪后的头像
                    com.bumptech.glide.request.RequestOptions requestOptions = com.bumptech.glide.request.RequestOptions.circleCropTransform();
                    // The signature is a fresh timestamp on each load, so Glide does not reuse a
                    // cached image for the same avatarFile path after a re-crop; the image is
                    // shown cropped to a circle.
                    GlideHelper.with(context)
                            .load(avatarFile)
                            .signature(new com.bumptech.glide.signature.ObjectKey(AppUtils.getTimestampFileName()))
                            .apply(requestOptions)
                            .into(ivAvatar);
                    break;
                case 233://相册
                    if (data != null) {
                        //获取图片路径数组
                        ArrayList<String> urls = data.getStringArrayListExtra("SELECTED_PHOTOS");
                        String path = urls.get(0);
                        Intent intent = AppUtils.createCropIntent(1, 1, 180, 180, true, AppUtils.getUriForFile(new File(path)), Uri.fromFile(avatarFile));
                        startActivityForResult(intent, 1);
                    }
                    break;
            }
        }
    }

    /**
     * Handles both permission requests by request code; even on success it re-checks the real
     * grants before launching, and if they are missing it opens the settings dialog with code 300.
     */
    private PermissionListener permissionListener = new PermissionListener() {
        @Override
        public void onSucceed(int requestCode, List<String> grantedPermissions) {
            switch (requestCode) {
                case 100:
                    //图库操作
                    if (AndPermission.hasPermission(context, Permission.STORAGE)) {
                        //create app folder
                        File dir = new File(Constants.APP_DIR);
                        // mkdir creates only the last directory level; the picker's crop and the
                        // camera both write into this folder.
                        if (!dir.exists()) {
                            dir.mkdir();
                        }

                        // Starts a single-photo picker whose result reaches onActivityResult as
                        // code 233.
                        me.iwf.photopicker.PhotoPicker.builder().setPhotoCount(1).setShowCamera(true).setShowGif(true).setPreviewEnabled(false).start(RegisterActivity.this, 233);
                    } else {
                        // Success was reported but the re-check found storage missing, so the user
                        // is pointed to the app's settings.
                        AndPermission.defaultSettingDialog(RegisterActivity.this, 300).show();
                    }
                    break;
                case 101:
                    //相机操作
                    if (AndPermission.hasPermission(context, Permission.STORAGE) && AndPermission.hasPermission(context, Permission.CAMERA)) {
                        //create app folder
                        File dir = new File(Constants.APP_DIR);
                        if (!dir.exists()) {
                            dir.mkdir();
                        }
                        Intent intent = AppUtils.createCameraIntent(AppUtils.getUriForFile(cameraFile));
                        // The result returns as code 2, which starts the crop.
                        startActivityForResult(intent, 2);
                    } else {
                        AndPermission.defaultSettingDialog(RegisterActivity.this, 300).show();
                    }
                    break;
            }
        }

        @Override
        public void onFailed(int requestCode, List<String> deniedPermissions) {
            // A failed request still proceeds if the needed permissions are in fact held, and
            // separately opens the settings dialog when a denial is permanent, so both can happen
            // in one call.
            switch (requestCode) {
                case 100:
                    //图库操作
                    if (AndPermission.hasPermission(context, Permission.STORAGE)) {
                        //create app folder
                        File dir = new File(Constants.APP_DIR);
                        if (!dir.exists()) {
                            dir.mkdir();
                        }

                        me.iwf.photopicker.PhotoPicker.builder().setPhotoCount(1).setShowCamera(true).setShowGif(true).setPreviewEnabled(false).start(RegisterActivity.this, 233);
                    }

                    if (AndPermission.hasAlwaysDeniedPermission(RegisterActivity.this, deniedPermissions)) {
                        AndPermission.defaultSettingDialog(RegisterActivity.this, 300).show();
                    }
                    break;
                case 101:
                    //相机操作
                    if (AndPermission.hasPermission(context, Permission.STORAGE) && AndPermission.hasPermission(context, Permission.CAMERA)) {
                        //create app folder
                        File dir = new File(Constants.APP_DIR);
                        if (!dir.exists()) {
                            dir.mkdir();
                        }
                        Intent intent = AppUtils.createCameraIntent(AppUtils.getUriForFile(cameraFile));
                        startActivityForResult(intent, 2);
                    }

                    if (AndPermission.hasAlwaysDeniedPermission(RegisterActivity.this, deniedPermissions)) {
                        AndPermission.defaultSettingDialog(RegisterActivity.this, 300).show();
                    }
                    break;
            }
        }
    };

    @Override
    public void onCheckedChanged(CustomRadioGroup group, int checkedId) {
        // One listener serves both radio groups; because the checked ids differ, the id alone
        // tells which field to update, and an unknown id changes nothing.
        switch (checkedId) {
            case R.id.rbWoman://女先生
                gender = 0;
                break;
            case R.id.rbMan://男先生
                gender = 1;
                break;
            case R.id.rbHeadTeacher://班主任
                isHeadTeacher = true;
                break;
            case R.id.rbChineseTeacher://不是班主任
                isHeadTeacher = false;
                break;
        }
    }

    //请求科目
    private HttpOnNextListener<HomeworkListSubjectsEntity> subjectsCallback = new HttpOnNextListener<HomeworkListSubjectsEntity>() {

        @Override
        public void onNext(HomeworkListSubjectsEntity entity) {
            // A null response leaves the list empty, so outside phase 1 submit will find no
            // position.
            if (entity != null) {
                positionAdapter.setNewData(entity.getSubjects());
            }
        }
    };

    //提交款项验证
    private void submit() {
        // Phase 1 skips the list and uses a subject that carries only a name.
        if (phase == 1) {
            selectedSubject = new HomeworkListSubjectsEntity.SubjectsBean();
            selectedSubject.setName("班主任");
        } else {
            // The whole list is scanned, so if several items are checked the last one wins, and if
            // none is checked selectedSubject keeps its earlier value.
            for (int i = 0; i < positionAdapter.getItemCount(); i++) {
                HomeworkListSubjectsEntity.SubjectsBean subject = positionAdapter.getItem(i);
                if (subject != null && subject.isChecked()) {
                    selectedSubject = subject;
                }
            }
        }
        String name = etName.getText().toString();
        // The checks run in order (avatar, then name, then position), and only the first missing
        // item is reported.
        if (avatarFile.exists()) {//已选择头像
            if (StringUtils.isEmpty(name)) {
                ToastUtils.show("请输入您的姓名！");
            } else if (selectedSubject == null) {
                ToastUtils.show("请选择您的职位！");
            } else if (StringUtils.isEmpty(classId)) {//没有班级，先申请加入班级
                // The collected fields travel as extras, with the avatar as a file path rather
                // than an upload, so the next screen receives the whole profile.
                Intent intent = new Intent(context, ApplyToJoinActivity.class);
                intent.putExtra("mobile", mobile);
                intent.putExtra("phase", phase);

                intent.putExtra("fileAvatar", avatarFile.getAbsolutePath());
                intent.putExtra("name", name);
                intent.putExtra("gender", gender);
                intent.putExtra("isCharge", isHeadTeacher);
                intent.putExtra("position", selectedSubject.getName());
                intent.putExtra("subjectId", selectedSubject.getSubjectId());
                startActivity(intent);
            } else {
                TeacherProfileRequest request = new TeacherProfileRequest(loginCallback, this);
                // The profile is sent with the device installation id and the avatar file itself,
                // and the reply goes to loginCallback.
                request.setPartialParams(DeviceInfo.getInstallationId(context), classId, name, mobile, gender, selectedSubject.getName(), isHeadTeacher, selectedSubject.getSubjectId(), avatarFile);
                com.wzgiceman.rxretrofitlibrary.retrofit_rx.http.HttpManager.getInstance().doHttpDeal(request);
            }
        } else {
            ToastUtils.show("请选择您的头像！");
        }
    }

    /**
     * Reply to the profile request; a null entity leaves the user on this screen.
     */
    private HttpOnNextListener<MemberMobileLoginEntity> loginCallback = new HttpOnNextListener<MemberMobileLoginEntity>() {
        @Override
        public void onNext(MemberMobileLoginEntity entity) {
            if (entity != null) {
                List<String> classIds = entity.getClassIds();
                // The first class id in the reply becomes the current class; with an empty or
                // missing list, the entity keeps its own classId.
                if (classIds != null && classIds.size() > 0) {
                    entity.setClassId(classIds.get(0));
                }
                TeacherApplication.getInstance().setUser(entity);
                // The user is kept both in memory and as JSON under the key user in the config
                // preferences.
                SharedPrefsUtils.getInstance("config").putString2("user", new Gson().toJson(entity));
                // ActivityStack finishes its tracked activities first, and only then does the home
                // page start as a new screen.
                ActivityStack.getInstance().finishAll();
                startActivity(new Intent(context, HomePageActivity.class));
            }
        }
    };
}

/*
 * Lets a signed-in teacher view and edit their profile: the entity passed in the launching Intent
 * fills the form, the save button sends name and gender, and tapping the avatar row starts a pick,
 * crop and upload chain. That chain is steered by request codes. The dialog asks AndPermission for
 * permissions (100 for the album, 101 for the camera), and permissionCallback then starts the
 * photo picker (233) or the camera (2). Both results feed a crop activity (1) that writes
 * avatarFile, and the crop result shows that file and uploads it. Both network calls read the
 * token and class id from the application's login entity.
 */
package com.talvolor.goodreadingteacher.activity.home;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.bumptech.glide.signature.ObjectKey;
import com.talvolor.goodreadingteacher.R;
import com.talvolor.goodreadingteacher.TeacherApplication;
import com.talvolor.goodreadingteacher.request.AvatarUploadRequest;
import com.talvolor.goodreadingteacher.request.StudentProfileRequest;
import com.talvolor.goodreadingteacher.base.BaseActivity;
import com.talvolor.goodreadingteacher.entity.MemberMobileLoginEntity;
import com.talvolor.goodreadingteacher.entity.TeacherInformationEntity;
import com.talvolor.goodreadingteacher.ui.AvatarPickDialog;
import com.talvolor.goodreadingteacher.ui.GenderDialog;
import com.talvolor.goodreadingteacher.utils.AppUtils;
import com.talvolor.goodreadingteacher.utils.Constants;
import com.talvolor.goodreadingteacher.utils.GlideHelper;
import com.talvolor.goodreadingteacher.utils.ImageLoader;
import com.talvolor.goodreadingteacher.utils.ToastUtils;
import com.yanzhenjie.permission.AndPermission;
import com.yanzhenjie.permission.Permission;
import com.yanzhenjie.permission.PermissionListener;
import com.yanzhenjie.permission.Rationale;
import com.yanzhenjie.permission.RationaleListener;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

public class PersonalInformationActivity extends BaseActivity {
    @BindView(R.id.ivBack)
    ImageView ivBack;
    @BindView(R.id.tvTitle)
    TextView tvTitle;
    @BindView(R.id.llAvatar)
    LinearLayout llAvatar;
    @BindView(R.id.ivAvatar)
    ImageView ivAvatar;
    @BindView(R.id.etName)
    EditText etName;
    @BindView(R.id.tvSex)
    TextView tvSex;
    @BindView(R.id.tvClassCode)
    TextView tvClassCode;
    @BindView(R.id.tvSchoolName)
    TextView tvSchoolName;
    @BindView(R.id.tvPosition)
    TextView tvPosition;
    @BindView(R.id.ivSave)
    ImageView ivSave;

    /**
     * Profile received from the launching Intent under the key "userEntity"; if the extra is
     * missing it stays null and showTeacherInfo leaves the layout's default text in place.
     */
    private TeacherInformationEntity teacherInfo;
    /**
     * Crop output file. Its name is fixed when the activity instance is created, so every crop
     * during this screen's lifetime writes the same path.
     */
    private File avatarFile = new File(Constants.APP_DIR, "avatar" + AppUtils.getTimestampFileName());
    /**
     * Target for the camera capture under request code 2; the crop step later reads it back
     * through AppUtils.getUriForFile.
     */
    private File cameraFile = new File(Constants.APP_DIR, "camera" + AppUtils.getTimestampFileName());

    @Override
    protected void initData() {
        teacherInfo = (TeacherInformationEntity) getIntent().getSerializableExtra("userEntity");
    }

    @Override
    protected void initView(Bundle savedInstanceState) {
        setContentView(R.layout.act_personal_information);
        ButterKnife.bind(this);

        initTitle();
        initListener();
        // showTeacherInfo reads teacherInfo, so it relies on initData having set it before
        // initView runs.
        showTeacherInfo();
    }

    @Override
    protected void loadData() {

    }

    /**
     * 初始化标题栏
     */
    private void initTitle() {
        ivBack.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        tvTitle.setText(R.string.personal_information);
    }

    /**
     * 初始化事件
     */
    private void initListener() {
        llAvatar.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                AvatarPickDialog avatarPickDialog = new AvatarPickDialog(context);
                avatarPickDialog.setListener(new AvatarPickDialog.AvatarPickListener() {
                    @Override
                    public void onCamera() {
                        // Taking a photo needs both storage and camera; request code 101 routes
                        // the outcome to the camera branch of permissionCallback.
                        AndPermission.with(PersonalInformationActivity.this)
                                .requestCode(101)
                                .permission(Permission.STORAGE, Permission.CAMERA)
                                .rationale(new RationaleListener() {
                                    @Override
                                    public void showRequestPermissionRationale(int requestCode, Rationale rationale) {
                                        // Hands the explanation to AndPermission's stock rationale
                                        // dialog built from the given Rationale.
                                        AndPermission.rationaleDialog(context, rationale).show();
                                    }
                                })
                                .callback(permissionCallback).start();
                    }

                    @Override
                    public void onAlbum() {
                        // The album needs only storage; request code 100 selects the picker branch
                        // of permissionCallback.
                        AndPermission.with(PersonalInformationActivity.this)
                                .requestCode(100)
                                .permission(Permission.STORAGE)
                                .rationale(new RationaleListener() {
                                    @Override
                                    public void showRequestPermissionRationale(int requestCode, Rationale rationale) {
                                        AndPermission.rationaleDialog(context, rationale).show();
                                    }
                                })
                                .callback(permissionCallback).start();
                    }
                });
                avatarPickDialog.show();
            }
        });

        tvSex.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                GenderDialog genderDialog = new GenderDialog(context);
                genderDialog.setListener(new GenderDialog.GenderListener() {
                    @Override
                    public void onWomenSelected() {
                        // Only the label changes here; the choice reaches the server when
                        // saveBasicInfo reads this text back.
                        tvSex.setText("女");
                    }

                    @Override
                    public void onManSelected() {
                        tvSex.setText("男");
                    }
                });
                genderDialog.show();
            }
        });

        ivSave.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                saveBasicInfo();
            }
        });
    }

    /**
     * 初始化数据
     */
    private void showTeacherInfo() {
        if (teacherInfo != null) {
            ImageLoader.loadPersonImage(context, teacherInfo.getAvatar(), ivAvatar);
            etName.setText(teacherInfo.getName());
            tvSex.setText(teacherInfo.getGender());
            tvClassCode.setText(teacherInfo.getActiveCode());
            tvSchoolName.setText(teacherInfo.getSchoolName());
            tvPosition.setText(teacherInfo.getPosition());
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        // Any result other than RESULT_OK is ignored, so backing out of the camera, picker or crop
        // leaves the shown avatar as it was.
        if (resultCode == Activity.RESULT_OK) {
            switch (requestCode) {
                case 1:
                    // Request 1 is the crop result from either source; nothing is shown or
                    // uploaded unless the crop actually left a file at avatarFile.
                    if (avatarFile.exists()) {
                        com.bumptech.glide.request.RequestOptions mOptions = com.bumptech.glide.request.RequestOptions.circleCropTransform();
                        GlideHelper.with(context).load(avatarFile)
                                // 以时间戳作为签名，避免同一路径显示缓存中的旧图片
                                .signature(new ObjectKey(AppUtils.getTimestampFileName()))
                                .apply(mOptions).into(ivAvatar);
                        // The preview is set before the upload starts, so it shows the new picture
                        // whatever the upload's outcome.
                        uploadAvatar();
                    }
                    break;
                case 2:
                    // Request 2 means the camera wrote cameraFile; it goes to the crop activity
                    // with avatarFile as output and request code 1, which leads back to the branch
                    // above.
                    Uri fromFile = AppUtils.getUriForFile(cameraFile);
                    Uri outFile = Uri.fromFile(avatarFile);
                    Intent cropIntent =
                            AppUtils.createCropIntent(1, 1, 180, 180, true, fromFile, outFile);
                    startActivityForResult(cropIntent, 1);
                    break;
                case 233:
                    // Request 233 comes from the photo picker, whose count is set to 1 in
                    // permissionCallback, so only the first path in SELECTED_PHOTOS is used.
                    if (data != null) {
                        ArrayList<String> photos =
                                data.getStringArrayListExtra("SELECTED_PHOTOS");
                        File file = new File(photos.get(0));
                        Uri fromFile1 = AppUtils.getUriForFile(file);
                        Uri outFile1 = Uri.fromFile(avatarFile);

                        Intent cropIntent1 =
                                AppUtils.createCropIntent(1, 1, 180, 180, true, fromFile1, outFile1);
                        startActivityForResult(cropIntent1, 1);
                    }
                    break;
            }
        }
    }

    /**
     * 上传头像
     */
    private void uploadAvatar() {
        // Only success is handled here: onNext shows a toast and does not use the returned entity.
        com.wzgiceman.rxretrofitlibrary.retrofit_rx.listener.HttpOnNextListener<MemberMobileLoginEntity> avatarSubscriber =
                new com.wzgiceman.rxretrofitlibrary.retrofit_rx.listener.HttpOnNextListener<MemberMobileLoginEntity>() {
                    @Override
                    public void onNext(MemberMobileLoginEntity entity) {
                        ToastUtils.show("修改头像成功！");
                    }
                };

        AvatarUploadRequest avatarUploadRequest = new AvatarUploadRequest(avatarSubscriber, this);
        MemberMobileLoginEntity user = TeacherApplication.getInstance().getLoginEntity();
        // Token and class id come from the login entity held by TeacherApplication, so a login
        // must have been stored before this screen uploads.
        avatarUploadRequest.setParams(user.getToken(), user.getClassId(), avatarFile);
        com.wzgiceman.rxretrofitlibrary.retrofit_rx.http.HttpManager.getInstance().doHttpDeal(avatarUploadRequest);
    }

    /**
     * 保存基本信息
     */
    private void saveBasicInfo() {
        com.wzgiceman.rxretrofitlibrary.retrofit_rx.listener.HttpOnNextListener<MemberMobileLoginEntity> updateSubscriber =
                new com.wzgiceman.rxretrofitlibrary.retrofit_rx.listener.HttpOnNextListener<MemberMobileLoginEntity>() {
                    @Override
                    public void onNext(MemberMobileLoginEntity entity) {
                        ToastUtils.show("修改个人基础信息成功！");
                    }
                };
        MemberMobileLoginEntity user = TeacherApplication.getInstance().getLoginEntity();
        StudentProfileRequest studentProfileRequest = new StudentProfileRequest(updateSubscriber, this);
        // The name is sent exactly as typed. Gender comes from the label: "女" gives 0, and any
        // other text, including "男" or a label left empty because teacherInfo had no gender, gives
        // 1.
        studentProfileRequest.setParams(user.getToken(), user.getClassId(), etName.getText().toString(),
                tvSex.getText().toString().equals("女") ? 0 : 1);
        com.wzgiceman.rxretrofitlibrary.retrofit_rx.http.HttpManager.getInstance().doHttpDeal(studentProfileRequest);
    }

    /**
     * 权限处理
     */
    private PermissionListener permissionCallback = new PermissionListener() {
        // onSucceed checks the grants again itself rather than relying on grantedPermissions; if
        // they are not held, AndPermission's settings dialog opens with request code 300.
        @Override
        public void onSucceed(int requestCode, List<String> grantedPermissions) {
            switch (requestCode) {
                case 100: {
                    if (AndPermission.hasPermission(context, Permission.STORAGE)) {
                        // The app directory is created if absent before the picker or camera runs;
                        // mkdir creates only the last level of the path.
                        File file = new File(Constants.APP_DIR);
                        if (!file.exists()) {
                            file.mkdir();
                        }
                        // 打开相册
                        me.iwf.photopicker.PhotoPicker.builder().setPhotoCount(1).setShowCamera(true).setShowGif(true).setPreviewEnabled(false)
                                .start(PersonalInformationActivity.this, 233);
                    } else {
                        AndPermission.defaultSettingDialog(PersonalInformationActivity.this, 300).show();
                    }
                    break;
                }
                case 101: {
                    if (AndPermission.hasPermission(context, Permission.STORAGE)
                            && AndPermission.hasPermission(context, Permission.CAMERA)) {
                        File file = new File(Constants.APP_DIR);
                        if (!file.exists()) {
                            file.mkdir();
                        }

                        // The camera writes to the URI of cameraFile, built by the same
                        // AppUtils.getUriForFile that the crop step uses later, and the result
                        // returns under request code 2.
                        Intent takePhotoIntent =
                                AppUtils.createCameraIntent(AppUtils.getUriForFile(cameraFile));

                        startActivityForResult(takePhotoIntent, 2);
                    } else {
                        AndPermission.defaultSettingDialog(PersonalInformationActivity.this, 300).show();
                    }
                    break;
                }
            }

        }

        // Called when some permission was refused. If the needed permissions are held anyway, it
        // runs the same action as onSucceed. Separately, it opens the settings dialog when any
        // denied permission is marked always-denied, so both can happen in one call.
        @Override
        public void onFailed(int requestCode, List<String> deniedPermissions) {
            switch (requestCode) {
                case 100: {
                    if (AndPermission.hasPermission(context, Permission.STORAGE)) {
                        File file = new File(Constants.APP_DIR);
                        if (!file.exists()) {
                            file.mkdir();
                        }
                        // 打开相册
                        me.iwf.photopicker.PhotoPicker.builder().setPhotoCount(1).setShowCamera(true).setShowGif(true).setPreviewEnabled(false)
                                .start(PersonalInformationActivity.this, 233);
                    }

                    if (AndPermission.hasAlwaysDeniedPermission(PersonalInformationActivity.this, deniedPermissions)) {
                        AndPermission.defaultSettingDialog(PersonalInformationActivity.this, 300).show();
                    }
                    break;
                }
                case 101: {
                    // The camera branch again requires both storage and camera, as in onSucceed.
                    if (AndPermission.hasPermission(context, Permission.STORAGE)
                            && AndPermission.hasPermission(context, Permission.CAMERA)) {
                        File file = new File(Constants.APP_DIR);
                        if (!file.exists()) {
                            file.mkdir();
                        }

                        Intent takePhotoIntent =
                                AppUtils.createCameraIntent(AppUtils.getUriForFile(cameraFile));
                        startActivityForResult(takePhotoIntent, 2);
                    }
                    if (AndPermission.hasAlwaysDeniedPermission(PersonalInformationActivity.this, deniedPermissions)) {
                        AndPermission.defaultSettingDialog(PersonalInformationActivity.this, 300).show();
                    }
                    break;
                }
            }
        }
    };
}

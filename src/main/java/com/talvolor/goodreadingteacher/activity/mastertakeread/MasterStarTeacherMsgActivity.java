/*
 * Lets a star teacher edit a profile text and a cover image, then uploads both. Starting values
 * come from Intent extras and are shown in loadData. Tapping the cover opens a picker dialog.
 * Choosing the camera or the album first asks for permissions (request codes 101 and 100). The
 * permission listener then starts the camera (result 2) or a photo picker (result 233). Either
 * image is sent to a crop screen that writes coverFile (result 1), and the cropped file is shown
 * in ivCover. The complete button uploads the text with coverFile; on success the activity returns
 * the text and, if a crop happened, the file path, then finishes.
 */
package com.talvolor.goodreadingteacher.activity.mastertakeread;

import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.bumptech.glide.signature.ObjectKey;
import com.talvolor.goodreadingteacher.R;
import com.talvolor.goodreadingteacher.TeacherApplication;
import com.talvolor.goodreadingteacher.request.ProfileUploadRequest;
import com.talvolor.goodreadingteacher.base.BaseActivity;
import com.talvolor.goodreadingteacher.entity.MemberMobileLoginEntity;
import com.talvolor.goodreadingteacher.ui.AvatarPickDialog;
import com.talvolor.goodreadingteacher.utils.Constants;
import com.talvolor.goodreadingteacher.utils.GlideHelper;
import com.talvolor.goodreadingteacher.utils.ImageLoader;
import com.talvolor.goodreadingteacher.utils.AppUtils;
import com.talvolor.goodreadingteacher.utils.ToastUtils;
import com.yanzhenjie.permission.AndPermission;
import com.yanzhenjie.permission.Permission;
import com.yanzhenjie.permission.PermissionListener;
import com.yanzhenjie.permission.Rationale;
import com.yanzhenjie.permission.RationaleListener;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

public class MasterStarTeacherMsgActivity extends BaseActivity {
    @BindView(R.id.ivBack)
    ImageView ivBack;
    @BindView(R.id.tvTitle)
    TextView tvTitle;
    @BindView(R.id.tvRight)
    TextView tvRight;
    @BindView(R.id.ivCover)
    ImageView ivCover;
    @BindView(R.id.etMyProfile)
    EditText etMyProfile;

    private AvatarPickDialog coverPicker;

    /**
     * Both names get a timestamp suffix when the activity is created. cameraCoverFile receives the
     * camera shot and is used as crop input. coverFile receives the cropped result, and whether it
     * exists at save time decides if bgImg is returned.
     */
    private File coverFile = new File(Constants.APP_DIR, "cover" + AppUtils.getTimestampFileName());
    private File cameraCoverFile = new File(Constants.APP_DIR, "cameraCover" + AppUtils.getTimestampFileName());

    private String bgImgUrl;
    private String profile; //个人简介
    private String providerId; //明星教师id

    @Override
    protected void initData() {
        // Any missing extra leaves its field null. loadData passes those values straight to the
        // image loader and the EditText.
        Intent starTeacherMsgIntent = getIntent();
        if (starTeacherMsgIntent != null) {
            bgImgUrl = starTeacherMsgIntent.getStringExtra("bgImg");
            profile = starTeacherMsgIntent.getStringExtra("profile");
            providerId = starTeacherMsgIntent.getStringExtra("providerId");
        }
    }

    @Override
    protected void initView(Bundle savedInstanceState) {
        setContentView(R.layout.act_star_teacher_change_msg);
        ButterKnife.bind(this);
        initTitleBar();
        initCoverPicker();
        initCoverClick();
    }

    private void initTitleBar() {
        ivBack.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        //设置保存按钮
        tvRight.setVisibility(View.VISIBLE);
        tvRight.setText(R.string.complete);
        tvTitle.setText(R.string.individual_resume);
        tvRight.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                saveProfile();
            }
        });
    }

    private void initCoverPicker() {
        coverPicker = new AvatarPickDialog(this);
        coverPicker.setListener(new AvatarPickDialog.AvatarPickListener() {
            @Override
            public void onCamera() {
                // The camera path needs both storage and camera permission. The outcome reaches
                // permissionListener under code 101.
                AndPermission.with(MasterStarTeacherMsgActivity.this)
                        .requestCode(101)
                        .permission(Permission.STORAGE, Permission.CAMERA)
                        .rationale(new RationaleListener() {
                            @Override
                            public void showRequestPermissionRationale(int i, Rationale rationale) {
                                AndPermission.rationaleDialog(context, rationale).show();
                            }
                        })
                        .callback(permissionListener)
                        .start();

            }

            @Override
            public void onAlbum() {
                // The album path needs only storage permission, under code 100.
                AndPermission.with(MasterStarTeacherMsgActivity.this)
                        .requestCode(100)
                        .permission(Permission.STORAGE)
                        .rationale(new RationaleListener() {
                            @Override
                            public void showRequestPermissionRationale(int i, Rationale rationale) {
                                AndPermission.rationaleDialog(context, rationale).show();
                            }
                        })
                        .callback(permissionListener)
                        .start();

            }
        });
    }

    private void initCoverClick() {
        ivCover.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                coverPicker.show();
            }
        });
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Results other than RESULT_OK, such as a cancelled crop, are ignored, so coverFile keeps
        // whatever it held before.
        if (resultCode == RESULT_OK) {
            switch (requestCode) {
                case 233: { //相册选择
                    if (data != null) {
                        // The picker was limited to one photo, so the first entry is the chosen
                        // image.
                        ArrayList<String> photos = data.getStringArrayListExtra("SELECTED_PHOTOS");
                        String path = photos.get(0);
                        // The picked file is given to the crop screen through getUriForFile, and
                        // the crop output goes into coverFile. The result comes back as code 1.
                        startActivityForResult(
                                AppUtils.createCropIntent(2, 1, 540, 262, true,
                                        AppUtils.getUriForFile(new File(path)), Uri.fromFile(coverFile)), 1);
                    }
                    break;
                }
                case 2: { //相机拍照
                    // The camera wrote its image into cameraCoverFile rather than into the result
                    // Intent, so data is not checked. The same crop into coverFile follows.
                    startActivityForResult(AppUtils.createCropIntent(2, 1, 540, 262, true, AppUtils.getUriForFile(cameraCoverFile), Uri.fromFile(coverFile)), 1);
                    break;
                }
                case 1: { //裁剪
                    // coverFile keeps the same path across crops. A new timestamp signature
                    // changes Glide's cache key, so a repeated crop shows the new picture instead
                    // of a cached one.
                    GlideHelper.with(context)
                            .load(coverFile)
                            .placeholder(R.drawable.teacher_detail_head_img)
                            .error(R.drawable.teacher_detail_head_img)
                            .signature(new ObjectKey(AppUtils.getTimestampFileName()))
                            .into(ivCover);
                    break;
                }
            }
        }
    }


    @Override
    protected void loadData() {
        // Shows the incoming cover URL and profile text. A later crop replaces the image in
        // onActivityResult.
        ImageLoader.loadHeadImage(context, bgImgUrl, ivCover);
        etMyProfile.setText(profile);
    }

    private void saveProfile() {
        // Only the success path is overridden. On success it tells the user, hands back the edited
        // data and closes the screen.
        com.wzgiceman.rxretrofitlibrary.retrofit_rx.listener.HttpOnNextListener<MemberMobileLoginEntity> profileCallback = new com.wzgiceman.rxretrofitlibrary.retrofit_rx.listener.HttpOnNextListener<MemberMobileLoginEntity>() {
            @Override
            public void onNext(MemberMobileLoginEntity memberMobileLoginEntity) {
                //修改个人简介成功
                ToastUtils.show("修改个人简介成功！");
                //替换图片
                Intent data = new Intent();
                // The caller always receives the saved text. It receives the local cover path only
                // when a crop actually created coverFile.
                data.putExtra("profile", etMyProfile.getText().toString());
                if(coverFile.exists()) {
                    data.putExtra("bgImg", coverFile.getAbsolutePath());
                }
                setResult(RESULT_OK, data);
                finish();
            }
        };

        MemberMobileLoginEntity user = TeacherApplication.getInstance().getLoginEntity();
        ProfileUploadRequest request = new ProfileUploadRequest(profileCallback, this);
        // The text is read at tap time. coverFile is passed whether or not a crop has created it.
        request.setParams(user.getToken(), user.getClassId(), etMyProfile.getText().toString(),
                providerId, coverFile);
        com.wzgiceman.rxretrofitlibrary.retrofit_rx.http.HttpManager.getInstance().doHttpDeal(request);
    }

    private PermissionListener permissionListener = new PermissionListener() {
        @Override
        public void onSucceed(int requestCode, List<String> grantedPermissions) {
            // Even on success the permission is checked again. If it is still missing, the
            // settings dialog is shown instead of the picker or camera.
            switch (requestCode) {
                case 100: {
                    if (AndPermission.hasPermission(context, Permission.STORAGE)) {
                        // APP_DIR holds coverFile and cameraCoverFile, so it is created before the
                        // picker or camera can write there. mkdir creates only the last directory
                        // level.
                        File file = new File(Constants.APP_DIR);
                        if (!file.exists()) {
                            file.mkdir();
                        }
                        me.iwf.photopicker.PhotoPicker.builder()
                                .setPhotoCount(1)
                                .setShowCamera(true)
                                .setShowGif(true)
                                .setPreviewEnabled(false)
                                .start(MasterStarTeacherMsgActivity.this, 233);
                    } else {
                        AndPermission.defaultSettingDialog(MasterStarTeacherMsgActivity.this, 300).show();
                    }
                }
                break;
                case 101: {
                    if (AndPermission.hasPermission(context, Permission.STORAGE) && AndPermission.hasPermission(context, Permission.CAMERA)) {
                        File file = new File(Constants.APP_DIR);
                        if (!file.exists()) {
                            file.mkdir();
                        }
                        // The camera writes the full image through a content URI for
                        // cameraCoverFile, and the result arrives as code 2.
                        Intent intent = AppUtils.createCameraIntent(AppUtils.getUriForFile(cameraCoverFile));
                        startActivityForResult(intent, 2);
                    } else {
                        AndPermission.defaultSettingDialog(MasterStarTeacherMsgActivity.this, 300).show();
                    }
                }
                break;
            }
        }

        @Override
        public void onFailed(int requestCode, List<String> deniedPermissions) {
            // Some permissions were denied, but the ones needed may still be held. So the picker
            // or camera can still start, and permanently denied permissions additionally bring up
            // the settings dialog. Both can happen in one call.
            switch (requestCode) {
                case 100: {
                    //有成功的部分
                    if (AndPermission.hasPermission(context, Permission.STORAGE)) {
                        File file = new File(Constants.APP_DIR);
                        if (!file.exists()) {
                            file.mkdir();
                        }
                        me.iwf.photopicker.PhotoPicker.builder()
                                .setPhotoCount(1)
                                .setShowCamera(true)
                                .setShowGif(true)
                                .setPreviewEnabled(false)
                                .start(MasterStarTeacherMsgActivity.this, 233);
                    }
                    if (AndPermission.hasAlwaysDeniedPermission(MasterStarTeacherMsgActivity.this, deniedPermissions)) {
                        //弹出提示
                        AndPermission.defaultSettingDialog(MasterStarTeacherMsgActivity.this, 300).show();
                    }
                }
                break;
                case 101: {
                    // The camera starts only if both storage and camera permission are held.
                    // Storage alone is not enough on this path.
                    if (AndPermission.hasPermission(context, Permission.STORAGE) && AndPermission.hasPermission(context, Permission.CAMERA)) {

                        File file = new File(Constants.APP_DIR);
                        if (!file.exists()) {
                            file.mkdir();
                        }
                        Intent intent = AppUtils.createCameraIntent(AppUtils.getUriForFile(cameraCoverFile));
                        startActivityForResult(intent, 2);
                    }
                    if (AndPermission.hasAlwaysDeniedPermission(MasterStarTeacherMsgActivity.this, deniedPermissions)) {
                        //弹出提示
                        AndPermission.defaultSettingDialog(MasterStarTeacherMsgActivity.this, 300).show();
                    }
                }
                break;
            }
        }
    };
}

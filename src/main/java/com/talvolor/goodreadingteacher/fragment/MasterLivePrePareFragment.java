/*
 * Drives the screen shown before a live broadcast. Close buttons finish the host activity, while
 * other buttons open a beauty dialog, switch the camera, share the live page to WeChat, start the
 * broadcast, or pick a cover image. Camera and beauty actions go through the host's live pusher.
 * Sharing uses a config either received over EventBus or fetched from the host on first use. The
 * cover flow chains a pick dialog, a permission request, a photo picker or the camera, and a crop
 * into coverFile, which is then shown in ivBeforeCover. The host must be a MasterLiveActivity,
 * since those actions cast to it.
 */
package com.talvolor.goodreadingteacher.fragment;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.talvolor.goodreadingteacher.R;
import com.talvolor.goodreadingteacher.activity.mastertakeread.MasterLiveActivity;
import com.talvolor.goodreadingteacher.base.BaseFragment;
import com.talvolor.goodreadingteacher.entity.LoadLiveUrlConfigEntity;
import com.talvolor.goodreadingteacher.ui.AvatarPickDialog;
import com.talvolor.goodreadingteacher.ui.BeautyLevelDialog;
import com.talvolor.goodreadingteacher.utils.AppUtils;
import com.talvolor.goodreadingteacher.utils.Constants;
import com.talvolor.goodreadingteacher.utils.EventBusUtils;
import com.talvolor.goodreadingteacher.utils.GlideHelper;
import com.talvolor.goodreadingteacher.utils.WeChatShare;
import com.yanzhenjie.permission.AndPermission;
import com.yanzhenjie.permission.Permission;
import com.yanzhenjie.permission.PermissionListener;
import com.yanzhenjie.permission.Rationale;
import com.yanzhenjie.permission.RationaleListener;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

import me.iwf.photopicker.PhotoPicker;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class MasterLivePrePareFragment extends BaseFragment {

    public static final String TAG = MasterLivePrePareFragment.class.getSimpleName();

    @BindView(R.id.ivBack)
    ImageView ivBack;
    @BindView(R.id.ivFair)
    ImageView ivFair;
    @BindView(R.id.ivSwitch)
    ImageView ivSwitch;
    @BindView(R.id.ivClose)
    ImageView ivClose;
    @BindView(R.id.rlUpload)
    RelativeLayout rlUpload;
    @BindView(R.id.ivBeforeCover)
    ImageView ivBeforeCover;
    @BindView(R.id.ivFriends)
    ImageView ivFriends;
    @BindView(R.id.ivWeixin)
    ImageView ivWeixin;
    @BindView(R.id.ivStartLive)
    ImageView ivStartLive;

    /**
     * Both paths are fixed when the fragment is created, so repeated picks in one fragment
     * instance reuse the same camera and cover files, and every crop writes to coverFile.
     */
    private File coverFile = new File(Constants.APP_DIR, "cover" + AppUtils.getTimestampFileName());
    private File cameraFile = new File(Constants.APP_DIR, "camera" + AppUtils.getTimestampFileName());
    private BeautyLevelDialog beautyDialog;
    private AvatarPickDialog uploadPicker;
    /**
     * Set by the EventBus handler getShareEntity, or from the host on the first share click; once
     * non-null it is reused for later shares.
     */
    private LoadLiveUrlConfigEntity shareConfig;

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.frag_live_prepare, container, false);
        ButterKnife.bind(this, view);
        // Registered here and unregistered only in onDestroy, so any LoadLiveUrlConfigEntity
        // posted in between can update shareConfig.
        EventBusUtils.register(this);
        return view;
    }

    @Override
    protected void initData() {

    }

    @Override
    protected void initView(Bundle savedInstanceState) {
        bindClickListeners();
        initDialogs();
    }

    /**
     * Wires each button. The dialogs these listeners open are created by initDialogs right after,
     * before any click can arrive.
     */
    private void bindClickListeners() {
        ivBack.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                getActivity().finish();
            }
        });

        ivClose.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                getActivity().finish();
            }
        });

        ivFair.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                beautyDialog.show();
            }
        });

        ivSwitch.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The pusher may not exist yet, so the switch is skipped while getLivePusher
                // returns null.
                if (((MasterLiveActivity) getActivity()).getLivePusher() != null) {
                    ((MasterLiveActivity) getActivity()).getLivePusher().switchCamera();
                }
            }
        });

        ivFriends.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Falls back to the host's config only when no event has supplied one; the share
                // title is passed as both title and description.
                if (shareConfig == null) {
                    shareConfig = ((MasterLiveActivity) getActivity()).getUrlConfig();
                }
                // WeChat scene 1: timeline
                WeChatShare.getInstance().shareWebpageWithThumbUrl(shareConfig.getLiveShareTitle(), shareConfig.getLiveShareTitle(), shareConfig.getLiveShareUrl(), R.mipmap.ic_launcher, 1);
            }
        });

        ivWeixin.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (shareConfig == null) {
                    shareConfig = ((MasterLiveActivity) getActivity()).getUrlConfig();
                }
                // WeChat scene 0: chat session
                WeChatShare.getInstance().shareWebpageWithThumbUrl(shareConfig.getLiveShareTitle(), shareConfig.getLiveShareTitle(), shareConfig.getLiveShareUrl(), R.mipmap.ic_launcher, 0);
            }
        });

        ivStartLive.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                ((MasterLiveActivity) getActivity()).switchToControlFragment();
            }
        });

        rlUpload.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                uploadPicker.show();
            }
        });
    }

    /**
     * Beauty changes go straight to the live pusher when it exists. The cover picker starts a
     * permission request whose result arrives in permissionCallback, keyed by REQUEST_CAMERA or
     * REQUEST_GALLERY.
     */
    private void initDialogs() {
        beautyDialog = new BeautyLevelDialog(context);
        beautyDialog.setListener(new BeautyLevelDialog.BeautyChangeListener() {
            @Override
            public void onBeautyChanged(int beautyLevel, int whiteningLevel, int ruddyLevel, int beautyStyle) {
                if (((MasterLiveActivity) getActivity()).getLivePusher() != null) {
                    ((MasterLiveActivity) getActivity()).getLivePusher().setBeautyFilter(beautyLevel, whiteningLevel, ruddyLevel, beautyStyle);
                }
            }
        });
        uploadPicker = new AvatarPickDialog(context);
        uploadPicker.setListener(new AvatarPickDialog.AvatarPickListener() {
            @Override
            public void onCamera() {
                // Taking a photo needs both storage and camera; when a rationale is required, the
                // library's own rationale dialog is shown.
                AndPermission.with(context)
                        .requestCode(REQUEST_CAMERA)
                        .permission(Permission.STORAGE, Permission.CAMERA)
                        .rationale(new RationaleListener() {
                            @Override
                            public void showRequestPermissionRationale(int requestCode, Rationale rationale) {
                                AndPermission.rationaleDialog(context, rationale).show();
                            }
                        })
                        .callback(permissionCallback)
                        .start();
            }

            @Override
            public void onAlbum() {
                // Choosing from the album needs only storage.
                AndPermission.with(context)
                        .requestCode(REQUEST_GALLERY)
                        .permission(Permission.STORAGE)
                        .rationale(new RationaleListener() {
                            @Override
                            public void showRequestPermissionRationale(int requestCode, Rationale rationale) {
                                AndPermission.rationaleDialog(context, rationale).show();
                            }
                        })
                        .callback(permissionCallback)
                        .start();
            }
        });
    }

    private static final int REQUEST_CAMERA = 101;
    private static final int REQUEST_GALLERY = 100;
    /**
     * Handles both permission outcomes for the two request codes. In each branch the actual grants
     * are checked again, and the code proceeds only when every permission the action needs is
     * held. The picker then reports back with 233 and the camera with 2, both handled in
     * onActivityResult.
     */
    private PermissionListener permissionCallback = new PermissionListener() {
        @Override
        public void onSucceed(int requestCode, List<String> grantedPermissions) {
            switch (requestCode) {
                case REQUEST_GALLERY: {
                    if (AndPermission.hasPermission(context, Permission.STORAGE)) {
                        File file = new File(Constants.APP_DIR);
                        // Makes sure the app directory exists before the picker or camera writes
                        // into it; mkdir creates only the last level, so its parent must already
                        // exist.
                        if (!file.exists()) {
                            file.mkdir();
                        }
                        // Opens a single-photo picker with the camera and GIFs shown and preview
                        // off; its result comes back to this fragment under request code 233.
                        PhotoPicker.builder()
                                .setPhotoCount(1)
                                .setShowCamera(true)
                                .setShowGif(true)
                                .setPreviewEnabled(false)
                                .start(context, MasterLivePrePareFragment.this, 233);
                    } else {
                        // If storage is still missing despite the success callback, the user is
                        // sent to the settings dialog with request code 300.
                        AndPermission.defaultSettingDialog(getActivity(), 300).show();
                    }
                    break;
                }
                case REQUEST_CAMERA: {
                    if (AndPermission.hasPermission(context, Permission.STORAGE) && AndPermission.hasPermission(context, Permission.CAMERA)) {
                        File file = new File(Constants.APP_DIR);
                        if (!file.exists()) {
                            file.mkdir();
                        }
                        // The camera writes its image to cameraFile through a uri from
                        // AppUtils.getUriForFile, and case 2 of onActivityResult then crops it.
                        Intent intent = AppUtils.createCameraIntent(AppUtils.getUriForFile(cameraFile));
                        startActivityForResult(intent, 2);
                    } else {
                        AndPermission.defaultSettingDialog(getActivity(), 300).show();
                    }
                    break;
                }
            }
        }

        @Override
        public void onFailed(int requestCode, List<String> deniedPermissions) {
            switch (requestCode) {
                case REQUEST_GALLERY: {
                    // A partial denial can still leave storage granted, in which case the picker
                    // opens anyway.
                    if (AndPermission.hasPermission(context, Permission.STORAGE)) {
                        File file = new File(Constants.APP_DIR);
                        if (!file.exists()) {
                            file.mkdir();
                        }
                        PhotoPicker.builder()
                                .setPhotoCount(1)
                                .setShowCamera(true)
                                .setShowGif(true)
                                .setPreviewEnabled(false)
                                .start(context, MasterLivePrePareFragment.this, 233);
                    }
                    // Only permissions denied with do-not-ask-again lead to the settings dialog;
                    // an ordinary denial just ends here.
                    if (AndPermission.hasAlwaysDeniedPermission(getActivity(), deniedPermissions)) {
                        AndPermission.defaultSettingDialog(getActivity(), 300).show();
                    }
                    break;
                }
                case REQUEST_CAMERA: {
                    // Likewise, the camera opens only if both storage and camera are held after
                    // the failure.
                    if (AndPermission.hasPermission(context, Permission.STORAGE) && AndPermission.hasPermission(context, Permission.CAMERA)) {
                        File file = new File(Constants.APP_DIR);
                        if (!file.exists()) {
                            file.mkdir();
                        }
                        Intent intent = AppUtils.createCameraIntent(AppUtils.getUriForFile(cameraFile));
                        startActivityForResult(intent, 2);
                    }
                    if (AndPermission.hasAlwaysDeniedPermission(getActivity(), deniedPermissions)) {
                        AndPermission.defaultSettingDialog(getActivity(), 300).show();
                    }
                    break;
                }
            }
        }
    };

    @Override
    protected void loadData() {

    }

    /**
     * Continues the cover flow; any result other than RESULT_OK, such as a cancelled picker,
     * camera or crop, ends it without change. Example: an album pick returns 233, which starts a
     * crop from the chosen file into coverFile; the crop returns REQUEST_CROP_PHOTO, which loads
     * coverFile into ivBeforeCover.
     */
    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (resultCode == Activity.RESULT_OK) {
            switch (requestCode) {
                case 233:
                    if (data != null) {
                        // Only the first selected path is used, matching the picker's one-photo
                        // limit.
                        ArrayList<String> selectedPhotos = data.getStringArrayListExtra("SELECTED_PHOTOS");
                        String dummyImagePath = selectedPhotos.get(0);
                        File dummyImageFile = new File(dummyImagePath);
                        Intent intent = AppUtils.createCropIntent(105, 186, 105, 186, true, AppUtils.getUriForFile(dummyImageFile), Uri.fromFile(coverFile));
                        startActivityForResult(intent, REQUEST_CROP_PHOTO);
                    }
                    break;
                // This branch reads the photo from cameraFile rather than from data, so a null
                // data does not matter here.
                case 2:
                    Intent intent = AppUtils.createCropIntent(105, 186, 105, 186, true, AppUtils.getUriForFile(cameraFile), Uri.fromFile(coverFile));
                    startActivityForResult(intent, REQUEST_CROP_PHOTO);
                    break;
                case REQUEST_CROP_PHOTO:
                    com.bumptech.glide.request.RequestOptions.circleCropTransform();
                    // Loads from the file itself, so the image shown is whatever the last crop
                    // wrote to coverFile.
                    GlideHelper.with(context).load(coverFile).into(ivBeforeCover);
                    break;
            }
        }
    }

    private static final int REQUEST_CROP_PHOTO = 1;

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Pairs with the register in onCreateView; after this, no share config events reach the
        // fragment.
        EventBusUtils.unregister(this);
    }

    /**
     * Runs on the main thread, so shareConfig is written on the same thread the click listeners
     * read it on.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void getShareEntity(LoadLiveUrlConfigEntity shareEntity) {
        shareConfig = shareEntity;
    }
}

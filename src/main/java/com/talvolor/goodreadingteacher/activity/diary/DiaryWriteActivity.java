/*
 * Drives the screen for writing a new diary entry or editing an existing one: text with automatic
 * two-space indents, a weather label, server-side tags, a visibility level and at most one photo.
 * The photo flow runs from the picker dialog through a permission request, then the photo picker
 * or camera, then a crop that always writes into avatarFile, and finally onActivityResult, which
 * stores that path in photoPaths. On send, compressAndPublish re-encodes the photos on a worker
 * thread and hands the new paths to handleMessage on the handler's thread, which then uploads.
 * initView relies on diaryDetail and spaceTime, which initData sets, so initData must run first.
 */
package com.talvolor.goodreadingteacher.activity.diary;

import android.app.Activity;
import android.app.ProgressDialog;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.graphics.Matrix;
import android.graphics.drawable.Drawable;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.util.Log;
import android.view.KeyEvent;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.target.SimpleTarget;
import com.bumptech.glide.request.transition.Transition;
import com.talvolor.goodreadingteacher.R;
import com.talvolor.goodreadingteacher.TeacherApplication;
import com.talvolor.goodreadingteacher.base.BaseActivity;
import com.talvolor.goodreadingteacher.entity.DiaryDetailEntity;
import com.talvolor.goodreadingteacher.entity.DiaryIndexNewEntity;
import com.talvolor.goodreadingteacher.entity.DiaryListDiaryTagEntity;
import com.talvolor.goodreadingteacher.entity.DiaryPublishDiaryEntity;
import com.talvolor.goodreadingteacher.entity.DiaryWeatherTagEntity;
import com.talvolor.goodreadingteacher.request.DiaryUploadRequest;
import com.talvolor.goodreadingteacher.request.TitleRequest;
import com.talvolor.goodreadingteacher.request.TokenRequest;
import com.talvolor.goodreadingteacher.ui.AvatarPickDialog;
import com.talvolor.goodreadingteacher.ui.DiaryTagDialog;
import com.talvolor.goodreadingteacher.ui.InputDialog2;
import com.talvolor.goodreadingteacher.ui.WeatherPickerDialog;
import com.talvolor.goodreadingteacher.utils.AppUtils;
import com.talvolor.goodreadingteacher.utils.BitmapUtils;
import com.talvolor.goodreadingteacher.utils.Constants;
import com.talvolor.goodreadingteacher.utils.DateUtils;
import com.talvolor.goodreadingteacher.utils.GlideHelper;
import com.talvolor.goodreadingteacher.utils.StringUtils;
import com.talvolor.goodreadingteacher.utils.ToastUtils;
import com.yalantis.ucrop.UCrop;
import com.yalantis.ucrop.model.AspectRatio;
import com.yanzhenjie.permission.AndPermission;
import com.yanzhenjie.permission.Permission;
import com.yanzhenjie.permission.PermissionListener;
import com.yanzhenjie.permission.Rationale;
import com.yanzhenjie.permission.RationaleListener;

import java.io.File;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.List;
import java.util.Locale;

public class DiaryWriteActivity extends BaseActivity implements Handler.Callback {

    @BindView(R.id.iv_back)
    ImageView ivBack;
    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.tv_right)
    TextView tvRight;
    @BindView(R.id.iv_img)
    ImageView ivImg;
    @BindView(R.id.ll_add_img)
    LinearLayout llAddImg;
    @BindView(R.id.tv_change_img)
    TextView tvChangeImg;
    @BindView(R.id.tv_delete)
    TextView tvDelete;
    @BindView(R.id.et_diary)
    EditText etDiary;
    @BindView(R.id.tv_weather)
    TextView tvWeather;
    @BindView(R.id.tv_diary_tag)
    TextView tvDiaryTag;
    @BindView(R.id.tv_tag_str)
    TextView tvTagStr;
    @BindView(R.id.tv_diary_type)
    TextView tvDiaryType;
    @BindView(R.id.tv_add_size)
    TextView tvAddSize;
    @BindView(R.id.tv_low_size)
    TextView tvLowSize;

    /**
     * Both names get a timestamp suffix once, when the activity is created, so every crop in this
     * instance overwrites the same avatarFile, and every camera shot overwrites the same
     * cameraFile.
     */
    private File avatarFile = new File(Constants.APP_DIR, "avatar" + AppUtils.getTimestampFileName());
    private File cameraFile = new File(Constants.APP_DIR, "camera" + AppUtils.getTimestampFileName());

    /**
     * Visibility level sent with the diary: updateRightsView treats 0 as private, 15 as public and
     * any other value as visible to some people.
     */
    private int rights;
    private WeatherPickerDialog weatherDialog;
    private DiaryTagDialog tagDialog;
    /**
     * Server ids of the chosen tags, sent on publish; they are rebuilt only in onConfirm and
     * fillDiaryDetail, together with the text in tvTagStr.
     */
    private List<String> tagIds;
    private DiaryDetailEntity diaryDetail; // 日记详情
    private String spaceTime; // 日记时间

    /**
     * Local image files to upload; the worker thread skips entries equal to "empty", and
     * handleMessage replaces the list with the compressed copies.
     */
    private ArrayList<String> photoPaths; // 照片路径
    private ProgressDialog progressDialog;
    private Handler handler;
    /**
     * Passed to EditText.setTextSize(float), which reads it as scaled pixels; each size button
     * changes it by exactly one.
     */
    private float textSize = 13;

    @Override
    protected void initData() {
        rights = 15; // 默认是公开日记
        photoPaths = new ArrayList<>();
        tagIds = new ArrayList<>();
        // Today's date in the same pattern that setupTopBar parses, used when no intent overrides
        // it.
        spaceTime = DateUtils.getNowString(new SimpleDateFormat("yyyy年MM月dd日", Locale.getDefault()));
        if (getIntent() != null) {
            diaryDetail = (DiaryDetailEntity) getIntent().getSerializableExtra("diaryDetail");
            // getStringExtra returns null when the extra is absent, and the null then replaces
            // today's date; setupTopBar and publishDiary both use whatever value ends up here.
            spaceTime = getIntent().getStringExtra("spaceTime");
        }
    }

    @Override
    protected void initView(Bundle savedInstanceState) {
        setContentView(R.layout.act_diary_write);
        ButterKnife.bind(this);
        // Handler(Callback) attaches to the looper of the thread that builds it, so handleMessage
        // runs on the thread running initView, not on the compression thread.
        handler = new Handler(this);
        setupTopBar();
        setupDialogs();
        bindClickListeners();
        if (diaryDetail != null) {
            fillDiaryDetail();
        } else {
            // 从空白页面新建
            // 首字母空两格
            etDiary.setText("　　");
            // Puts the cursor after the two indent characters so typing starts there.
            etDiary.setSelection(etDiary.getText().toString().length());
            etDiary.requestFocus();
        }
    }

    private void setupTopBar() {
        ivBack.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        if (!StringUtils.isEmpty(spaceTime)) {
            // Parses spaceTime with the year-month-day pattern and formats it again with the
            // weekday (E) appended for the title; the parse fails if spaceTime uses any other
            // pattern.
            String time = DateUtils.format(DateUtils.parse(spaceTime, new SimpleDateFormat("yyyy年MM月dd日", Locale.getDefault())), new SimpleDateFormat("yyyy年MM月dd日 E", Locale.getDefault()));
            tvTitle.setText(time);
        }
        // 显示发送按钮
        tvRight.setVisibility(View.VISIBLE);
        Drawable rightDrawable = getResources().getDrawable(R.drawable.diary_creat_sent);
        // The intrinsic-bounds variant sizes the icon itself, so this call needs no setBounds,
        // unlike the weather icon.
        tvRight.setCompoundDrawablesWithIntrinsicBounds(rightDrawable, null, null, null);
    }

    private void setupDialogs() {
        // 日记标签选择
        tagDialog = new DiaryTagDialog(context);
        tagDialog.setListener(new DiaryTagDialog.OnDiaryTagListener() {
            @Override
            public void onTagAdded(String newTag) {
                // 创建标签
                createTag(newTag);
            }

            @Override
            public void onConfirm() {
                // 标签选择结束
                String select = "";
                // Cleared first so unticked tags drop out and only the ids of tags checked now are
                // sent.
                tagIds.clear();
                List<DiaryListDiaryTagEntity.DiaryTagsBean> tags = tagDialog.getTags();
                for (int i = 0; i < tags.size(); i++) {
                    DiaryListDiaryTagEntity.DiaryTagsBean tag = tags.get(i);
                    if (tag.isChecked()) {
                        select = select + "#" + tag.getTitle() + "#";
                        tagIds.add(tag.getDiaryTagId());
                    }
                }
                tvTagStr.setText(select);
            }
        });

        // 天气选择
        weatherDialog = new WeatherPickerDialog(context);
        weatherDialog.setListener(new WeatherPickerDialog.WeatherSelectListener() {
            @Override
            public void onWeatherSelected(DiaryWeatherTagEntity weatherTag) {
                // 拿到关联的 drawable 资源
                Drawable rightDrawable = context.getResources().getDrawable(weatherTag.getDrawableSource());
                // 设置内置 drawable 大小必须设置，否则默认为零
                rightDrawable.setBounds(0, 0, rightDrawable.getMinimumWidth(), rightDrawable.getMinimumHeight());
                tvWeather.setCompoundDrawables(rightDrawable, null, null, null);
                tvWeather.setText(weatherTag.getTitle());
            }

            @Override
            public void onCustomSelected() {
                // 自定义天气
                InputDialog2 inputDialog = new InputDialog2(context);
                inputDialog.configure("自定义天气", "请输入天气", "自定义天气不能为空");
                inputDialog.setListener(new InputDialog2.InputSubmitListener() {
                    @Override
                    public void onInputSubmitted(String input) {
                        // Custom weather has no matching icon, so any earlier icon is removed and
                        // only the typed text shows.
                        tvWeather.setCompoundDrawables(null, null, null, null);
                        tvWeather.setText(input);
                    }
                });
                inputDialog.show();
            }
        });
    }

    private void bindClickListeners() {
        llAddImg.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // 选择图片
                showPhotoPicker();
            }
        });

        tvChangeImg.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // 修改图片
                showPhotoPicker();
            }
        });

        tvDelete.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // 删除图片
                GlideHelper.with(context).clear(ivImg);
                photoPaths.clear();
            }
        });


        tvWeather.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (weatherDialog != null) {
                    weatherDialog.show();
                }
            }
        });

        tvDiaryTag.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The tag list is fetched lazily: the first tap loads it from the server, and
                // loadDiaryTags opens the dialog once the reply arrives.
                if (tagDialog.getTags() != null) {
                    tagDialog.show();
                } else {
                    loadDiaryTags("");
                }
            }
        });

        tvDiaryType.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(DiaryWriteActivity.this, DiaryPermissionsActivity.class);
                intent.putExtra("right", rights);
                // Request code 222 comes back in onActivityResult, which reads the chosen level
                // from the "rights" extra; note that the level is sent here under "right".
                startActivityForResult(intent, 222);
            }
        });

        tvRight.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // 压缩照片并发送
                compressAndPublish();
            }
        });

        // 换行自动空两格
        etDiary.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
                // Handles hardware Enter and IME_NULL. An IME_NULL action with no key event is
                // consumed without inserting anything.
                if ((actionId == EditorInfo.IME_NULL)
                        || ((event != null) && (event.getKeyCode() == KeyEvent.KEYCODE_ENTER))) {
                    if (event == null) {
                        return true;
                    }
                    // Enter fires both key-down and key-up; only key-up inserts text, and both
                    // return true, so one press gives exactly one new line.
                    switch (event.getAction()) {
                        case KeyEvent.ACTION_UP: // 松开事件
                            int selectPosition = etDiary.getSelectionStart(); //获取光标所在的位置
                            // 插入换行按键
                            etDiary.getText().insert(selectPosition, "\n　　");
                            // Moves the cursor past the three inserted characters (newline plus
                            // two indent spaces), so typing continues on the indented line.
                            etDiary.setSelection("\n　　".length() + selectPosition);
                            etDiary.requestFocus();
                            break;
                    }
                    return true;
                }
                return false;
            }
        });

        tvAddSize.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // 字体变大
                textSize++;
                etDiary.setTextSize(textSize);
            }
        });

        tvLowSize.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // 字体变小
                textSize--;
                etDiary.setTextSize(textSize);
            }
        });
    }

    /**
     * Pre-fills the editor from an existing diary. getTags() and getPhotos() must return non-null
     * lists, because both are used without a null check.
     */
    private void fillDiaryDetail() {
        etDiary.setText(diaryDetail.getContent());
        etDiary.setSelection(etDiary.getText().toString().length());
        etDiary.requestFocus();
        tagIds.clear();
        List<DiaryIndexNewEntity.TimeDatasBean.DiariesBean.TagsBean> tags = diaryDetail.getTags();
        String tagSrt = "";
        for (int i = 0; i < tags.size(); i++) {
            DiaryIndexNewEntity.TimeDatasBean.DiariesBean.TagsBean tagsBean = tags.get(i);
            // Each tag becomes "#title#" plus two spaces; splitting on '#' still yields the bare
            // titles, with the spaces as separate pieces that match no title.
            tagSrt = tagSrt + "#" + tagsBean.getTitle() + "#  ";
            tagIds.add(tagsBean.getDiaryTagId());
        }
        tvTagStr.setText(tagSrt);
        rights = diaryDetail.getRights();
        updateRightsView();
        updateWeatherIcon();
        // The diary's own check-in time replaces any spaceTime from the intent, so the title and
        // the upload use the stored date.
        spaceTime = diaryDetail.getCheckintime();
        if (!StringUtils.isEmpty(spaceTime)) {
            String time = DateUtils.format(DateUtils.parse(spaceTime, new SimpleDateFormat("yyyy年MM月dd日", Locale.getDefault())), new SimpleDateFormat("yyyy年MM月dd日 E", Locale.getDefault()));
            tvTitle.setText(time);
        }

        // 展示服务器的图
        List<DiaryIndexNewEntity.TimeDatasBean.DiariesBean.PhotosBean> photos = diaryDetail.getPhotos();
        // Only the first server photo is used. It is downloaded as a bitmap, saved into avatarFile
        // and added to photoPaths, so the upload sends a local copy, not the URL.
        if (photos.size() > 0) {
            Glide.with(context).asBitmap().load(photos.get(0).getUrl()).into(new SimpleTarget<Bitmap>() {
                @Override
                public void onResourceReady(Bitmap resource, Transition<? super Bitmap> glideAnimation) {
                    BitmapUtils.saveBitmap(resource, avatarFile, Bitmap.CompressFormat.PNG, false);
                    GlideHelper.with(context).load(avatarFile).into(ivImg);
                    photoPaths.add(avatarFile.getAbsolutePath());
                }
            });
        }
    }

    /**
     * Sets the weather text and picks the small icon for known weather names. getWeather() must be
     * non-null, because a switch on a null String throws NullPointerException.
     */
    private void updateWeatherIcon() {
        tvWeather.setText(diaryDetail.getWeather());
        Drawable rightDrawable = null;
        // Text that matches no case leaves rightDrawable null, so the call after the switch
        // removes any icon and only the text shows.
        switch (diaryDetail.getWeather()) {
            case "晴":
                rightDrawable =
                        getResources()
                                .getDrawable(R.drawable.diary_creat_weather_sun_small);
                // 设置内置 drawable 大小必须设置，否则默认为零
                rightDrawable.setBounds(0, 0, rightDrawable.getMinimumWidth(), rightDrawable.getMinimumHeight());
                break;
            case "多云":
                rightDrawable =
                        getResources()
                                .getDrawable(R.drawable.diary_creat_weather_cloudy_small);
                // 设置内置 drawable 大小必须设置，否则默认为零
                rightDrawable.setBounds(0, 0, rightDrawable.getMinimumWidth(), rightDrawable.getMinimumHeight());
                break;
            case "阴":
                rightDrawable =
                        getResources()
                                .getDrawable(R.drawable.diary_creat_weather_cloudy2_small);
                // 设置内置 drawable 大小必须设置，否则默认为零
                rightDrawable.setBounds(0, 0, rightDrawable.getMinimumWidth(), rightDrawable.getMinimumHeight());
                break;
            case "雨":
                rightDrawable =
                        getResources()
                                .getDrawable(R.drawable.diary_creat_weather_rain_smal);
                // 设置内置 drawable 大小必须设置，否则默认为零
                rightDrawable.setBounds(0, 0, rightDrawable.getMinimumWidth(), rightDrawable.getMinimumHeight());
                break;
            case "中雨":
                rightDrawable =
                        getResources()
                                .getDrawable(R.drawable.diary_creat_weather_rainstorm);
                // 设置内置 drawable 大小必须设置，否则默认为零
                rightDrawable.setBounds(0, 0, rightDrawable.getMinimumWidth(), rightDrawable.getMinimumHeight());
                break;
            case "雷阵雨":
                rightDrawable =
                        getResources()
                                .getDrawable(R.drawable.diary_creat_weather_thunder_small);
                // 设置内置 drawable 大小必须设置，否则默认为零
                rightDrawable.setBounds(0, 0, rightDrawable.getMinimumWidth(), rightDrawable.getMinimumHeight());
                break;
            case "暴雨":
                rightDrawable =
                        getResources()
                                .getDrawable(R.drawable.diary_creat_weather_thundershower_small);
                // 设置内置 drawable 大小必须设置，否则默认为零
                rightDrawable.setBounds(0, 0, rightDrawable.getMinimumWidth(), rightDrawable.getMinimumHeight());
                break;
            case "雪":
                rightDrawable =
                        getResources()
                                .getDrawable(R.drawable.diary_creat_weather_snow_small);
                // 设置内置 drawable 大小必须设置，否则默认为零
                rightDrawable.setBounds(0, 0, rightDrawable.getMinimumWidth(), rightDrawable.getMinimumHeight());
                break;
            case "大雪":
                rightDrawable =
                        getResources()
                                .getDrawable(R.drawable.diary_creat_weather_blizzard_small);
                // 设置内置 drawable 大小必须设置，否则默认为零
                rightDrawable.setBounds(0, 0, rightDrawable.getMinimumWidth(), rightDrawable.getMinimumHeight());
                break;
            case "雾":
                rightDrawable =
                        getResources()
                                .getDrawable(R.drawable.diary_creat_weather_fog_small);
                // 设置内置 drawable 大小必须设置，否则默认为零
                rightDrawable.setBounds(0, 0, rightDrawable.getMinimumWidth(), rightDrawable.getMinimumHeight());
                break;
        }
        tvWeather.setCompoundDrawables(rightDrawable, null, null, null);
    }

    /**
     * Both choices go through permissionCallback; the request code (101 for camera, 100 for album)
     * tells it which one was picked.
     */
    private void showPhotoPicker() {
        AvatarPickDialog dialog = new AvatarPickDialog(context);
        dialog.setListener(new AvatarPickDialog.AvatarPickListener() {
            @Override
            public void onCamera() {
                // 拍照
                AndPermission.with(DiaryWriteActivity.this).requestCode(101).permission(Permission.STORAGE, Permission.CAMERA).rationale(new RationaleListener() {
                    @Override
                    public void showRequestPermissionRationale(int requestCode, Rationale rationale) {
                        com.yanzhenjie.permission.AndPermission.rationaleDialog(context, rationale).show();
                    }
                }).callback(permissionCallback).start();
            }

            @Override
            public void onAlbum() {
                // 相册
                AndPermission.with(DiaryWriteActivity.this).requestCode(100).permission(Permission.STORAGE).rationale(new RationaleListener() {
                    @Override
                    public void showRequestPermissionRationale(int requestCode, Rationale rationale) {
                        com.yanzhenjie.permission.AndPermission.rationaleDialog(context, rationale).show();
                    }
                }).callback(permissionCallback).start();
            }
        });
        dialog.show();
    }

    /**
     * Shared result handler for both permission requests. Each branch checks again which
     * permissions are actually held, so success and partial failure can both open the picker or
     * camera.
     */
    private PermissionListener permissionCallback = new PermissionListener() {
        @Override
        public void onSucceed(int requestCode, List<String> grantPermissions) {
            switch (requestCode) {
                case 100: // 相册
                    // Checks the permission again, not just the callback result; mkdir creates
                    // only the last directory level, so the parent of APP_DIR must already exist.
                    if (com.yanzhenjie.permission.AndPermission.hasPermission(context, Permission.STORAGE)) {
                        File file = new File(Constants.APP_DIR);
                        if (!file.exists())
                            file.mkdir();
                        // Allows one photo and returns under 233, where onActivityResult sends the
                        // first path to the cropper.
                        me.iwf.photopicker.PhotoPicker.builder()
                                .setPhotoCount(1)
                                .setShowCamera(true)
                                .setShowGif(true)
                                .setPreviewEnabled(false)
                                .start(DiaryWriteActivity.this, 233);
                    } else {
                        // 用来跳转到该应用的权限设置页面，来申请权限。
                        com.yanzhenjie.permission.AndPermission.defaultSettingDialog(DiaryWriteActivity.this, 300).show();
                    }
                    break;
                case 101: // 相机
                    if (com.yanzhenjie.permission.AndPermission.hasPermission(context, Permission.STORAGE)
                            && com.yanzhenjie.permission.AndPermission.hasPermission(context, Permission.CAMERA)) {
                        File file = new File(Constants.APP_DIR);
                        if (!file.exists())
                            file.mkdir();
                        // The camera writes the full-size shot to cameraFile through a content
                        // Uri; request code 2 then crops that file.
                        Intent intent = AppUtils.createCameraIntent(AppUtils.getUriForFile(cameraFile));
                        startActivityForResult(intent, 2);
                    } else {
                        // 用来跳转到该应用的权限设置页面，来申请权限。
                        com.yanzhenjie.permission.AndPermission.defaultSettingDialog(DiaryWriteActivity.this, 300).show();
                    }
                    break;
            }
        }

        @Override
        public void onFailed(int requestCode, List<String> deniedPermissions) {
            switch (requestCode) {
                case 100: // 相册
                    // Even when the request reports a denial, the album still opens if storage is
                    // in fact granted; the settings prompt appears only for permissions that are
                    // always denied.
                    if (com.yanzhenjie.permission.AndPermission.hasPermission(context, Permission.STORAGE)) {
                        File file = new File(Constants.APP_DIR);
                        if (!file.exists())
                            file.mkdir();
                        me.iwf.photopicker.PhotoPicker.builder()
                                .setPhotoCount(1)
                                .setShowCamera(true)
                                .setShowGif(true)
                                .setPreviewEnabled(false)
                                .start(DiaryWriteActivity.this, 233);
                    }
                    // 如果有某个权限被用户拒绝了，提示用户需要的权限。
                    if (com.yanzhenjie.permission.AndPermission.hasAlwaysDeniedPermission(DiaryWriteActivity.this, deniedPermissions)) {
                        // 用来跳转到该应用的权限设置页面，来申请权限。
                        com.yanzhenjie.permission.AndPermission.defaultSettingDialog(DiaryWriteActivity.this, 300).show();
                    }
                    break;
                case 101: // 相机
                    // Same rule for the camera: it opens only if both permissions are held, and
                    // the settings dialog appears only for permissions that are always denied.
                    if (com.yanzhenjie.permission.AndPermission.hasPermission(context, Permission.STORAGE)
                            && com.yanzhenjie.permission.AndPermission.hasPermission(context, Permission.CAMERA)) {
                        File file = new File(Constants.APP_DIR);
                        if (!file.exists())
                            file.mkdir();
                        Intent intent = AppUtils.createCameraIntent(AppUtils.getUriForFile(cameraFile));
                        startActivityForResult(intent, 2);
                    }
                    // 如果有某个权限被用户拒绝了，提示用户需要的权限。
                    if (com.yanzhenjie.permission.AndPermission.hasAlwaysDeniedPermission(DiaryWriteActivity.this, deniedPermissions)) {
                        // 用来跳转到该应用的权限设置页面，来申请权限。
                        AndPermission.defaultSettingDialog(DiaryWriteActivity.this, 300).show();
                    }
                    break;
            }
        }
    };

    @Override
    protected void loadData() {

    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only RESULT_OK is handled, so a cancelled camera, crop, picker or visibility screen
        // leaves the earlier photo and settings unchanged.
        switch (resultCode) {
            case Activity.RESULT_OK:
                switch (requestCode) {
                    case 1:
                        // 使用时间戳作为签名，避免缓存
                        GlideHelper.with(context).load(avatarFile).signature(new com.bumptech.glide.signature.ObjectKey(AppUtils.getTimestampFileName())).into(ivImg);
                        // Cleared before adding so a new crop replaces the earlier photo instead
                        // of adding a second one.
                        photoPaths.clear();
                        photoPaths.add(avatarFile.getAbsolutePath());
                        break;
                    case 2: // 拍照
                        cropImage(cameraFile, avatarFile);
                        break;
                    case 222:
                        // 权限选择
                        int right = data.getIntExtra("rights", 0);
                        rights = right;
                        updateRightsView();
                        break;
                    case 233: // 相册选图后裁剪
                        if (data != null) {
                            ArrayList<String> photos = data.getStringArrayListExtra("SELECTED_PHOTOS");
                            // The picker is limited to one photo, so only index 0 is read and
                            // cropped into avatarFile.
                            File inputFile = new File(photos.get(0));
                            cropImage(inputFile, avatarFile);
                        }
                        break;
                }
                break;
        }
    }

    /**
     * Starts uCrop with output into file; its result arrives under request code 1, which shows the
     * image and records the path.
     */
    private void cropImage(File input, File file) {
        // 调用裁剪参数
        UCrop uCrop = UCrop.of(Uri.fromFile(input), Uri.fromFile(file));
        UCrop.Options options = new UCrop.Options();
        // The first argument picks the default entry from the three ratios listed after it.
        options.setAspectRatioOptions(1,
                new AspectRatio("1:1", 1, 1),
                new AspectRatio("4:3", 4, 3),
                new AspectRatio("3:4", 3, 4));
        options.setToolbarColor(Color.parseColor("#f5c111"));
        options.setToolbarWidgetColor(Color.parseColor("#ffffff"));
        options.setStatusBarColor(Color.parseColor("#f5c111"));  // 状态栏
        options.setFreeStyleCropEnabled(false); // 宽高比
        options.setHideBottomControls(false);
        options.setCropFrameColor(Color.parseColor("#ffffff")); // 裁剪框颜色
        options.setShowCropGrid(false); // 设置不显示裁剪框内部网格线
        options.setAllowedGestures(0,0,0);
        uCrop.withOptions(options);
        uCrop.start(this, 1);
    }

    /**
     * Every value other than 0 and 15 gets the partial-visibility label, so any custom level
     * chosen on the visibility screen shows as "部分人可见".
     */
    private void updateRightsView() {
        if (rights == 0) {
            Drawable rightDrawable = context.getResources().getDrawable(R.drawable.diary_creat_privacy_lock);
            tvDiaryType.setText("私密");
            tvDiaryType.setCompoundDrawablesWithIntrinsicBounds(rightDrawable, null, null, null);
        } else if (rights == 15) {
            Drawable rightDrawable = context.getResources().getDrawable(R.drawable.diary_creat_privacy_unlock);
            tvDiaryType.setText("公开");
            tvDiaryType.setCompoundDrawablesWithIntrinsicBounds(rightDrawable, null, null, null);
        } else {
            Drawable rightDrawable = context.getResources().getDrawable(R.drawable.diary_creat_privacy_lock_parts);
            tvDiaryType.setText("部分人可见");
            tvDiaryType.setCompoundDrawablesWithIntrinsicBounds(rightDrawable, null, null, null);
        }
    }

    private void compressAndPublish() {
        // Ignores taps while an earlier send is still running, so one tap gives one compression
        // and one upload.
        if (progressDialog != null && progressDialog.isShowing()) {
            return;
        }
        progressDialog = new ProgressDialog(context);
        progressDialog.show();
        new Thread(new Runnable() {
            @Override
            public void run() {
                // Runs off the UI thread because decoding, rotating and PNG encoding can take a
                // while; it reads photoPaths, which the UI thread also changes.
                List<String> compressPhoto = new ArrayList<>();
                for (int i = 0; i < photoPaths.size(); i++) {
                    if (!photoPaths.get(i).equals("empty")) {
                        String file = photoPaths.get(i);

                        // 获取图片旋转角度 保证上传后图片方向正确
                        int rotateDegree = BitmapUtils.getExifRotation(file);
                        // Decodes a down-sampled bitmap, limited by the value 1048576 (1024 ×
                        // 1024), so large camera images are not decoded at full size.
                        Bitmap b = BitmapUtils.loadSampledBitmap(file,
                                1048576);
                        // 旋转角度
                        if (rotateDegree != 0) {
                            // 根据旋转角度回复图片
                            Matrix m = new Matrix();
                            m.postRotate(rotateDegree);
                            // Bakes the EXIF rotation into the pixels, so the uploaded image shows
                            // upright wherever it is viewed.
                            b = Bitmap.createBitmap(b, 0, 0, b.getWidth(),
                                    b.getHeight(), m, true);
                        }

                        // Output names come from the list index, so photo 0 always becomes "0.png"
                        // and a second send overwrites the files of the first.
                        File compressFile = new File(Constants.APP_DIR, i + ".png");
                        BitmapUtils.saveBitmap(b, compressFile,
                                Bitmap.CompressFormat.PNG, true);
                        compressPhoto.add(compressFile.getAbsolutePath());
                    }
                }
                // 通知主线程压缩完成
                Message message = new Message();
                Bundle bundle = new Bundle();
                bundle.putStringArrayList("compressPhoto", (ArrayList<String>) compressPhoto);
                message.setData(bundle);
                // The worker cannot touch views, so it posts the new paths to the handler, which
                // runs on the UI thread.
                handler.sendMessage(message);
            }
        }).start();
    }

    @Override
    public boolean handleMessage(Message msg) {
        // Runs on the handler's thread once compression is done. The compressed paths replace the
        // originals, so a later retry compresses the compressed files.
        progressDialog.dismiss();
        photoPaths.clear();
        photoPaths = msg.getData().getStringArrayList("compressPhoto");
        // 压缩完后开始上传日记
        publishDiary();
        // Returning false lets the Handler's own handleMessage run as well, which does nothing for
        // a plain Handler.
        return false;
    }

    /**
     * selectId names a tag that must appear ticked (for example one just created); an empty string
     * matches no title.
     */
    private void loadDiaryTags(final String selectId) {
        com.wzgiceman.rxretrofitlibrary.retrofit_rx.listener.HttpOnNextListener<DiaryListDiaryTagEntity> resultSubscriber = new com.wzgiceman.rxretrofitlibrary.retrofit_rx.listener.HttpOnNextListener<DiaryListDiaryTagEntity>() {
            @Override
            public void onNext(DiaryListDiaryTagEntity diaryListDiaryTagEntity) {
                if (diaryListDiaryTagEntity != null) {
                    // 已添加
                    String[] selected = tvTagStr.getText().toString().split("#");
                    List<DiaryListDiaryTagEntity.DiaryTagsBean> tags = diaryListDiaryTagEntity.getDiaryTags();
                    // 标记已选择的
                    for (int i = 0; i < tags.size(); i++) {
                        DiaryListDiaryTagEntity.DiaryTagsBean tag = tags.get(i);
                        // Even an empty tvTagStr splits into one empty piece, so this loop runs at
                        // least once and the selectId check still marks the new tag.
                        for (int j = 0; j < selected.length; j++) {
                            if (tag.getTitle().equals(selected[j])) {
                                tag.setChecked(true);
                            }
                            if (tag.getTitle().equals(selectId)) {
                                tag.setChecked(true);
                            }
                        }
                    }
                    // Ticks are stored on the tag objects; tagIds changes only when the user
                    // confirms in the dialog.
                    tagDialog.setTags(context, tags);
                    tagDialog.show();
                }
            }
        };
        TokenRequest request = new TokenRequest(resultSubscriber, this);
        request.setParams(TeacherApplication.getInstance().getLoginEntity().getToken());
        com.wzgiceman.rxretrofitlibrary.retrofit_rx.http.HttpManager.getInstance().doHttpDeal(request);
    }

    /**
     * After the server creates the tag, the full list is loaded again with the new title, so the
     * new tag appears already ticked.
     */
    private void createTag(final String title) {
        if (StringUtils.isEmpty(title)) {
            ToastUtils.show("请输入标签");
        } else {
            com.wzgiceman.rxretrofitlibrary.retrofit_rx.listener.HttpOnNextListener<DiaryIndexNewEntity.TimeDatasBean.DiariesBean.TagsBean> resultSubscriber = new com.wzgiceman.rxretrofitlibrary.retrofit_rx.listener.HttpOnNextListener<DiaryIndexNewEntity.TimeDatasBean.DiariesBean.TagsBean>() {
                @Override
                public void onNext(DiaryIndexNewEntity.TimeDatasBean.DiariesBean.TagsBean tagsBean) {
                    // 创建标签
                    loadDiaryTags(tagsBean.getTitle());
                }
            };
            TitleRequest request = new TitleRequest(resultSubscriber, this);
            request.setParams(title, TeacherApplication.getInstance().getLoginEntity().getToken());
            com.wzgiceman.rxretrofitlibrary.retrofit_rx.http.HttpManager.getInstance().doHttpDeal(request);
        }
    }

    private void publishDiary() {
        String content = etDiary.getText().toString().trim();
        Log.e("diaryContent", content.length() + "");
        // This check runs after compression, so empty text is rejected only after the photo work
        // is done.
        if (StringUtils.isEmpty(content) || "　　".equals(content)) {
            ToastUtils.show("请输入日记内容");
        } else {
            String diaryId;
            if (diaryDetail != null) {
                diaryId = diaryDetail.getDiaryId();
            } else {
                // An empty id sends the diary as a new entry; the id of the loaded diary is sent
                // when editing.
                diaryId = "";
            }

            com.wzgiceman.rxretrofitlibrary.retrofit_rx.listener.HttpOnNextListener<DiaryPublishDiaryEntity> resultSubscriber = new com.wzgiceman.rxretrofitlibrary.retrofit_rx.listener.HttpOnNextListener<DiaryPublishDiaryEntity>() {
                @Override
                public void onNext(DiaryPublishDiaryEntity diaryPublishDiaryEntity) {
                    ToastUtils.show("上传成功");

                    Intent intent = new Intent();
                    // The caller receives the server's diary id with RESULT_OK and can use it to
                    // refresh or open the entry.
                    intent.putExtra("diaryId", diaryPublishDiaryEntity.getDiaryId());
                    setResult(RESULT_OK, intent);
                    finish();
                }
            };
            DiaryUploadRequest request = new DiaryUploadRequest(resultSubscriber, this);
            // The untrimmed text is sent, so the leading indent and line indents are kept; the
            // weather is whatever tvWeather shows right now.
            request.setParams(diaryId, spaceTime, etDiary.getText().toString(), tvWeather.getText().toString(),
                    rights, tagIds, TeacherApplication.getInstance().getLoginEntity().getToken(), photoPaths);
            com.wzgiceman.rxretrofitlibrary.retrofit_rx.http.HttpManager.getInstance().doHttpDeal(request);
        }
    }
}

/*
 * Lets the teacher write a composition task, attach up to maxPhotoCount photos and publish it.
 * photoAdapter's data is the one list of chosen image paths, with a trailing "add" entry that
 * opens the picker while fewer than maxPhotoCount photos are chosen; the remove button and the
 * picker and preview results all keep that rule. Publishing runs on a worker thread that rotates,
 * resamples and saves each photo as PNG, then posts the saved paths back through uiHandler, whose
 * handleMessage uploads them with the text.
 */
package com.talvolor.goodreadingteacher.activity.studyhome;

import android.app.ProgressDialog;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Matrix;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.talvolor.goodreadingteacher.R;
import com.talvolor.goodreadingteacher.TeacherApplication;
import com.talvolor.goodreadingteacher.request.WritingImageUploadRequest;
import com.talvolor.goodreadingteacher.adapter.CompositionPublishAdapter;
import com.talvolor.goodreadingteacher.base.BaseActivity;
import com.talvolor.goodreadingteacher.entity.MemberMobileLoginEntity;
import com.talvolor.goodreadingteacher.utils.BitmapUtils;
import com.talvolor.goodreadingteacher.utils.Constants;
import com.talvolor.goodreadingteacher.utils.StringUtils;
import com.talvolor.goodreadingteacher.utils.ToastUtils;
import com.wzgiceman.rxretrofitlibrary.retrofit_rx.listener.HttpOnNextListener;
import com.wzgiceman.rxretrofitlibrary.retrofit_rx.http.HttpManager;
import com.yanzhenjie.permission.AndPermission;
import com.yanzhenjie.permission.Permission;
import com.yanzhenjie.permission.PermissionListener;
import com.yanzhenjie.permission.Rationale;
import com.yanzhenjie.permission.RationaleListener;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

import me.iwf.photopicker.PhotoPicker;
import me.iwf.photopicker.PhotoPreview;

/**
 * 发布作文
 */
public class CompositionPublishActivity extends BaseActivity
        implements Handler.Callback, BaseQuickAdapter.OnItemClickListener {

    @BindView(R.id.ivBack)
    ImageView ivBack;
    @BindView(R.id.tvTitle)
    TextView tvTitle;

    @BindView(R.id.etContent)
    EditText etContent;

    @BindView(R.id.rvPhoto)
    RecyclerView rvPhoto;
    @BindView(R.id.ivPublish)
    ImageView ivPublish;

    private CompositionPublishAdapter photoAdapter;
    private int maxPhotoCount;

    private Handler uiHandler;
    private ProgressDialog progressDialog;

    /**
     * At most three photos; the add entry makes the list one item longer while space remains.
     */
    @Override
    protected void initData() {
        maxPhotoCount = 3;
    }

    @Override
    protected void initView(Bundle savedInstanceState) {
        setContentView(R.layout.act_composition_publish);
        ButterKnife.bind(this);
        // The Handler is created on the main thread running initView, so handleMessage runs there
        // after compression finishes.
        uiHandler = new Handler(this);
        initToolbar();
        initPhotoList();
        // Empty text stops publishing with a prompt. Photos are optional, since compressAndPublish
        // works with zero paths.
        ivPublish.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (StringUtils.isEmpty(etContent.getText().toString())) {
                    ToastUtils.show("请填写作文要求！");
                    return;
                }
                compressAndPublish();
            }
        });
    }

    private void initToolbar() {
        ivBack.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        tvTitle.setText(R.string.composition_publish);
    }

    private void initPhotoList() {
        rvPhoto.setLayoutManager(new LinearLayoutManager(context, LinearLayoutManager.HORIZONTAL, false));
        photoAdapter = new CompositionPublishAdapter(R.layout.item_choose_photo, null);
        rvPhoto.setAdapter(photoAdapter);
        // 列表末尾的 "add" 项作为添加图片的入口
        photoAdapter.addData("add");
        photoAdapter.setOnItemClickListener(this);
        // Removes the tapped photo. If the list was full (three photos, no add), removal leaves
        // two items, which equals maxPhotoCount - 1, so add is appended again. With two photos
        // plus add, removal also leaves two items, but contains prevents a second add.
        photoAdapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                photoAdapter.remove(position);
                if (photoAdapter.getItemCount() == maxPhotoCount - 1
                        && !photoAdapter.getData().contains("add")) {
                    photoAdapter.addData("add");
                }
            }
        });
    }

    @Override
    protected void loadData() {

    }

    /**
     * Tapping add asks for storage permission with request code 100. Tapping a photo previews
     * every chosen path, starting at that photo.
     */
    @Override
    public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
        if (photoAdapter.getItem(position).equals("add")) {
            AndPermission.with(this).requestCode(100).permission(Permission.STORAGE)
                    .rationale(new RationaleListener() {
                        @Override
                        public void showRequestPermissionRationale(int requestCode, Rationale rationale) {
                            AndPermission.rationaleDialog(context, rationale).show();
                        }
                    })
                    .callback(permissionCallback).start();
        } else {
            // The add entry is dropped before previewing so only real paths are passed. It is
            // always last, so position still points at the tapped photo; the result under code 666
            // rebuilds the list and restores add.
            if (photoAdapter.getData().contains("add")) {
                photoAdapter.remove(photoAdapter.getItemCount() - 1);
            }
            PhotoPreview.builder()
                    .setPhotos((ArrayList<String>) photoAdapter.getData())
                    .setCurrentItem(position)
                    .start(this);
        }
    }

    /**
     * Both outcomes check storage permission again. If it is held, the picker opens; if not, the
     * settings dialog opens with code 300.
     */
    private PermissionListener permissionCallback = new PermissionListener() {
        @Override
        public void onSucceed(int requestCode, List<String> grantedPermissions) {
            switch (requestCode) {
                case 100: {
                    if (AndPermission.hasPermission(context, Permission.STORAGE)) {
                        File dir = new File(Constants.APP_DIR);
                        if (!dir.exists()) {
                            dir.mkdir();
                        }
                        // The picker limit is the free slots, maxPhotoCount + 1 minus the item
                        // count, because add takes one item. With one photo chosen, 3 + 1 - 2 = 2
                        // more; results come back under 233.
                        PhotoPicker.builder()
                                .setPhotoCount(maxPhotoCount + 1 - photoAdapter.getItemCount())
                                .setShowCamera(true)
                                .setShowGif(true)
                                .setPreviewEnabled(false)
                                .start(CompositionPublishActivity.this, 233);
                    } else {
                        AndPermission.defaultSettingDialog(CompositionPublishActivity.this, 300).show();
                    }
                    break;
                }
            }
        }

        @Override
        public void onFailed(int requestCode, List<String> deniedPermissions) {
            switch (requestCode) {
                case 100: {
                    if (AndPermission.hasPermission(context, Permission.STORAGE)) {
                        File dir = new File(Constants.APP_DIR);
                        if (!dir.exists()) {
                            dir.mkdir();
                        }
                        PhotoPicker.builder()
                                .setPhotoCount(maxPhotoCount + 1 - photoAdapter.getItemCount())
                                .setShowCamera(true)
                                .setShowGif(true)
                                .setPreviewEnabled(false)
                                .start(CompositionPublishActivity.this, 233);
                    } else {
                        AndPermission.defaultSettingDialog(CompositionPublishActivity.this, 300).show();
                    }
                    break;
                }
            }
        }
    };

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Results other than RESULT_OK leave the list unchanged.
        if (resultCode == RESULT_OK) {
            switch (requestCode) {
                case 233: {
                    if (data != null) {
                        ArrayList<String> photos =
                                data.getStringArrayListExtra("SELECTED_PHOTOS");
                        // New paths are inserted before the trailing add. If that makes four items
                        // (three photos plus add), index 3, the add, is removed. For example: one
                        // photo plus add, then two picked, gives photo, new, new, add, and add is
                        // dropped.
                        photoAdapter.addData(photoAdapter.getItemCount() - 1, photos);
                        if (photoAdapter.getItemCount() == maxPhotoCount + 1) {
                            photoAdapter.remove(maxPhotoCount);
                        }
                    }
                    break;
                }
                case 666: {
                    // The preview result replaces the list, and add is appended only while fewer
                    // than three photos remain.
                    photoAdapter.setNewData(data.getStringArrayListExtra("SELECTED_PHOTOS"));
                    if (photoAdapter.getItemCount() < maxPhotoCount) {
                        photoAdapter.addData("add");
                    }
                    break;
                }
            }
        }
    }

    private void compressAndPublish() {
        // The non-cancelable dialog stays up until handleMessage dismisses it.
        progressDialog = new ProgressDialog(context);
        progressDialog.setCancelable(false);
        progressDialog.show();
        // 在子线程中压缩图片，完成后通过 Handler 回到主线程提交
        new Thread(new Runnable() {
            @Override
            public void run() {
                List<String> compressPhotos = new ArrayList<>();
                // The count leaves out the add entry so only real paths are processed.
                int count = photoAdapter.getItemCount();
                if (photoAdapter.getData().contains("add")) {
                    count = count - 1;
                }
                for (int i = 0; i < count; i++) {
                    String path = photoAdapter.getItem(i);
                    // Each photo is turned by its EXIF rotation so the saved image stands upright.
                    // It is then written to APP_DIR under its index (0.png, 1.png, …), so a file
                    // with the same index from an earlier publish is replaced.
                    int orientation = BitmapUtils.getExifRotation(path);
                    Bitmap bm = BitmapUtils.loadSampledBitmap(path, 1024 * 1024);
                    if (orientation != 0) {
                        Matrix m = new Matrix();
                        m.postRotate(orientation);
                        bm = Bitmap.createBitmap(bm, 0, 0, bm.getWidth(), bm.getHeight(), m, true);
                    }
                    File destFile = new File(Constants.APP_DIR, i + ".png");
                    BitmapUtils.saveBitmap(bm, destFile, Bitmap.CompressFormat.PNG, true);
                    compressPhotos.add(destFile.getAbsolutePath());
                }
                // The paths travel in the message bundle so that uiHandler, not this worker,
                // submits them.
                Message message = new Message();
                Bundle bundle = new Bundle();
                bundle.putStringArrayList("compressPhoto", (ArrayList<String>) compressPhotos);
                message.setData(bundle);
                uiHandler.sendMessage(message);
            }
        }).start();
    }

    /**
     * On success it shows a toast, returns RESULT_OK to the caller and closes.
     */
    private HttpOnNextListener<MemberMobileLoginEntity> publishCallback =
            new HttpOnNextListener<MemberMobileLoginEntity>() {
                @Override
                public void onNext(MemberMobileLoginEntity entity) {
                    ToastUtils.show("发布作文任务成功！");
                    setResult(RESULT_OK);
                    finish();
                }
            };

    /**
     * Sends the token, class id, typed text and saved file paths in one request.
     */
    private void submitPublish(List<String> compressPhotos) {
        WritingImageUploadRequest request = new WritingImageUploadRequest(publishCallback, this);
        MemberMobileLoginEntity entity = TeacherApplication.getInstance().getLoginEntity();
        request.setParams(entity.getToken(), entity.getClassId(), etContent.getText().toString(), compressPhotos);
        HttpManager.getInstance().doHttpDeal(request);
    }

    /**
     * Runs on the main thread once compression finishes: it dismisses the dialog, then submits.
     * Returning false lets the Handler's own handleMessage run too, and that method is empty in
     * the base Handler.
     */
    @Override
    public boolean handleMessage(Message msg) {
        progressDialog.dismiss();
        List<String> compressPhotos = msg.getData().getStringArrayList("compressPhoto");
        submitPublish(compressPhotos);
        return false;
    }
}

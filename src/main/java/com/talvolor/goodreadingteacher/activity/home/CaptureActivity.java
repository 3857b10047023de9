/*
 * Runs a camera scan loop and then acts on the first code it reads. Once the preview surface
 * exists and camera permission is held, openCamera starts the preview and asks for one frame.
 * onPreviewFrame hands that frame to a background decode thread, and the result returns to the
 * main thread, which either asks for the next frame or closes the camera and calls onDecoded. In
 * library mode the decoded ISBN is sent to the server, the book and its shelf tags are shown, and
 * tvUpShelve sends the chosen tags. The camera is released when the activity pauses, when the
 * surface goes away and when a code is read.
 */
package com.talvolor.goodreadingteacher.activity.home;

import android.Manifest;
import android.app.Activity;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.hardware.Camera;
import android.os.Bundle;
import android.os.Handler;
import android.os.HandlerThread;
import android.os.Looper;
import android.support.annotation.NonNull;
import android.support.v4.app.ActivityCompat;
import android.support.v4.content.ContextCompat;
import android.view.SurfaceHolder;
import android.view.SurfaceView;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.google.zxing.BarcodeFormat;
import com.google.zxing.BinaryBitmap;
import com.google.zxing.DecodeHintType;
import com.google.zxing.MultiFormatReader;
import com.google.zxing.PlanarYUVLuminanceSource;
import com.google.zxing.ReaderException;
import com.google.zxing.Result;
import com.google.zxing.common.HybridBinarizer;
import com.talvolor.goodreadingteacher.R;
import com.talvolor.goodreadingteacher.TeacherApplication;
import com.talvolor.goodreadingteacher.adapter.UpShelveTagAdapter;
import com.talvolor.goodreadingteacher.base.BaseActivity;
import com.talvolor.goodreadingteacher.entity.BookScanBookEntity;
import com.talvolor.goodreadingteacher.entity.MemberMobileLoginEntity;
import com.talvolor.goodreadingteacher.request.BookTagsRequest;
import com.talvolor.goodreadingteacher.request.IsbnBookTypeRequest;
import com.talvolor.goodreadingteacher.utils.ImageLoader;
import com.talvolor.goodreadingteacher.utils.StringUtils;
import com.talvolor.goodreadingteacher.utils.ToastUtils;
import com.wzgiceman.rxretrofitlibrary.retrofit_rx.listener.HttpOnNextListener;
import com.wzgiceman.rxretrofitlibrary.retrofit_rx.http.HttpManager;
import com.zhy.view.flowlayout.FlowLayout;
import com.zhy.view.flowlayout.TagFlowLayout;

import java.util.ArrayList;
import java.util.EnumMap;
import java.util.EnumSet;
import java.util.List;
import java.util.Map;

/**
 * 扫一扫：扫描图书 ISBN 条码或二维码。
 * The camera preview hands frames to zxing; the first decoded text goes to onDecoded, which does
 * what the caller asked for:
 * type 1 (recommended books) opens RecommendBookUpShelveActivity, type 2 (question bank) opens
 * MyQuestionAddActivity, type 3 (book shop page) returns the text as "isbn", and upShelveType
 * (library: 1 class shelf, 2 my books) looks the book up and puts it on that shelf.
 */
public class CaptureActivity extends BaseActivity implements SurfaceHolder.Callback, Camera.PreviewCallback {
    @BindView(R.id.ivBack)
    ImageView ivBack;
    @BindView(R.id.tvTitle)
    TextView tvTitle;
    @BindView(R.id.svPreview)
    SurfaceView svPreview;
    @BindView(R.id.tvScanHint)
    TextView tvScanHint;
    @BindView(R.id.llBookInfo)
    LinearLayout llBookInfo;
    @BindView(R.id.ivBookIcon)
    ImageView ivBookIcon;
    @BindView(R.id.tvBookName)
    TextView tvBookName;
    @BindView(R.id.tvBookAuthor)
    TextView tvBookAuthor;
    @BindView(R.id.tvBookPublisher)
    TextView tvBookPublisher;
    @BindView(R.id.tflTags)
    TagFlowLayout tflTags;
    @BindView(R.id.tvUpShelve)
    TextView tvUpShelve;

    private static final int REQUEST_CAMERA = 1;

    /**
     * Value of the "type" extra; it is only read when upShelveType is 0.
     */
    private int type;
    /**
     * Value of the "upShelveType" extra; any value other than 0 sends every decoded code to
     * scanBook, and the value is also passed on in both library requests.
     */
    private int upShelveType;
    /**
     * Non-null only while the camera is open; openCamera and requestFrame test it, and closeCamera
     * resets it.
     */
    private Camera camera;
    /**
     * True between surfaceCreated and surfaceDestroyed; the camera may only be opened while it
     * holds.
     */
    private boolean hasSurface;
    /**
     * Set once the user refuses the permission, so openCamera stops asking again each time the
     * activity resumes after the permission dialog.
     */
    private boolean cameraPermissionDenied;
    /**
     * Created once with the format hints and reused for every frame; decode resets it after each
     * attempt.
     */
    private MultiFormatReader reader;
    private HandlerThread decodeThread;
    private Handler decodeHandler;
    private Handler mainHandler;
    private String bookId;
    /**
     * Null until showBook runs; it holds the tag beans whose selection upShelveBook reads.
     */
    private UpShelveTagAdapter tagAdapter;

    @Override
    protected void initData() {
        type = getIntent().getIntExtra("type", 0);
        upShelveType = getIntent().getIntExtra("upShelveType", 0);
    }

    @Override
    protected void initView(Bundle savedInstanceState) {
        setContentView(R.layout.act_capture);
        ButterKnife.bind(this);
        ivBack.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        tvTitle.setText("扫一扫");
        tvScanHint.setText("将图书条形码放入框内，即可自动扫描");
        llBookInfo.setVisibility(View.GONE);
        svPreview.getHolder().addCallback(this);
    }

    @Override
    protected void loadData() {
        Map<DecodeHintType, Object> hints = new EnumMap<>(DecodeHintType.class);
        // Only these formats are tried on each frame.
        hints.put(DecodeHintType.POSSIBLE_FORMATS, EnumSet.of(BarcodeFormat.EAN_13, BarcodeFormat.EAN_8,
                BarcodeFormat.UPC_A, BarcodeFormat.UPC_E, BarcodeFormat.CODE_128, BarcodeFormat.QR_CODE));
        reader = new MultiFormatReader();
        reader.setHints(hints);
        mainHandler = new Handler(Looper.getMainLooper());
        decodeThread = new HandlerThread("decode");
        decodeThread.start();
        // onPreviewFrame posts to decodeHandler and decode uses reader, so both must exist before
        // the first frame arrives.
        decodeHandler = new Handler(decodeThread.getLooper());
        tvUpShelve.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                upShelveBook();
            }
        });
    }

    @Override
    protected void onResume() {
        super.onResume();
        // On the first resume hasSurface is still false and surfaceCreated opens the camera; later
        // resumes reopen it, but not while a scanned book is on show.
        if (hasSurface && llBookInfo.getVisibility() != View.VISIBLE) {
            openCamera();
        }
    }

    @Override
    protected void onPause() {
        // The camera is released before super.onPause so it is free for other apps while this
        // screen is hidden.
        closeCamera();
        super.onPause();
    }

    @Override
    public void surfaceCreated(SurfaceHolder holder) {
        if (!hasSurface) {
            hasSurface = true;
            openCamera();
        }
    }

    @Override
    public void surfaceChanged(SurfaceHolder holder, int format, int width, int height) {

    }

    @Override
    public void surfaceDestroyed(SurfaceHolder holder) {
        hasSurface = false;
        closeCamera();
    }

    private void openCamera() {
        if (camera != null) {
            return;
        }
        if (ContextCompat.checkSelfPermission(context, Manifest.permission.CAMERA) != PackageManager.PERMISSION_GRANTED) {
            // Asks only once; onRequestPermissionsResult opens the camera if permission is
            // granted.
            if (!cameraPermissionDenied) {
                ActivityCompat.requestPermissions(this, new String[]{Manifest.permission.CAMERA}, REQUEST_CAMERA);
            }
            return;
        }
        try {
            camera = Camera.open();
            // Portrait screen: the preview is turned a quarter, and so is each frame before decoding.
            camera.setDisplayOrientation(90);
            camera.setPreviewDisplay(svPreview.getHolder());
            camera.startPreview();
            requestFrame();
        } catch (Exception e) {
            // Any failure while opening, including Camera.open finding no back-facing camera,
            // releases whatever was opened and leaves camera null so a later call can retry.
            closeCamera();
            ToastUtils.show("无法打开相机，请检查相机权限！");
        }
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        if (requestCode == REQUEST_CAMERA) {
            // An empty result means the request was interrupted, and it counts as a denial.
            if (grantResults.length > 0 && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
                if (hasSurface) {
                    openCamera();
                }
            } else {
                cameraPermissionDenied = true;
                ToastUtils.show("无法打开相机，请检查相机权限！");
            }
        }
    }

    private void closeCamera() {
        if (camera != null) {
            // Clearing the one-shot callback first keeps a pending frame from being delivered for
            // a camera that is being released.
            camera.setOneShotPreviewCallback(null);
            camera.stopPreview();
            camera.release();
            camera = null;
        }
    }

    /**
     * Asks the preview for its next frame; one frame is decoded at a time.
     */
    private void requestFrame() {
        if (camera != null) {
            camera.setOneShotPreviewCallback(this);
        }
    }

    @Override
    public void onPreviewFrame(final byte[] data, Camera camera) {
        Camera.Size size = camera.getParameters().getPreviewSize();
        final int width = size.width;
        final int height = size.height;
        // The size is read here on the main thread, because the camera may be closed by the time
        // the decode runs.
        decodeHandler.post(new Runnable() {
            @Override
            public void run() {
                final String text = decode(data, width, height);
                // The outcome goes back to the main thread, which owns the camera: null asks for
                // one more frame, and text stops the loop.
                mainHandler.post(new Runnable() {
                    @Override
                    public void run() {
                        // If the camera was closed meanwhile, requestFrame does nothing and the
                        // loop stops until openCamera runs again.
                        if (text == null) {
                            requestFrame();
                        } else {
                            closeCamera();
                            onDecoded(text);
                        }
                    }
                });
            }
        });
    }

    /**
     * Decodes one NV21 preview frame. Only the luminance plane (the first width * height bytes)
     * is read; it is turned a quarter clockwise to match the portrait screen.
     *
     * @return the text, or null when the frame holds no readable code
     */
    private String decode(byte[] data, int width, int height) {
        // data must hold at least width * height bytes; the chroma bytes after that are ignored.
        byte[] rotated = new byte[width * height];
        for (int y = 0; y < height; y++) {
            for (int x = 0; x < width; x++) {
                // Source pixel (x, y) lands in row x, column height - 1 - y of a buffer that is
                // height wide. With a 640x480 preview, top-left (0, 0) goes to index 479, the
                // top-right corner, and bottom-right (639, 479) goes to index 639 * 480, the
                // bottom-left corner.
                rotated[x * height + height - y - 1] = data[x + y * width];
            }
        }
        // Data width and height are swapped to match the turned buffer, and the crop covers all of
        // it.
        PlanarYUVLuminanceSource source = new PlanarYUVLuminanceSource(rotated, height, width, 0, 0, height, width, false);
        try {
            Result result = reader.decodeWithState(new BinaryBitmap(new HybridBinarizer(source)));
            return result.getText();
        } catch (ReaderException e) {
            return null;
        } finally {
            // Reset in finally so no state from this frame carries over to the next, whether or
            // not it decoded.
            reader.reset();
        }
    }

    /**
     * What follows a decoded code, by what the caller asked for.
     *
     * @param text the decoded text: a book's ISBN for a barcode
     */
    public void onDecoded(String text) {
        if (upShelveType != 0) {
            scanBook(text);
            return;
        }
        switch (type) {
            case 1: {
                // RecommendBookUpShelveActivity finishes this screen itself once the book is on
                // the shelf, so going back from it returns here to scan again.
                Intent intent = new Intent(context, RecommendBookUpShelveActivity.class);
                // Coming back runs onResume, which reopens the camera because no book info is
                // shown here.
                intent.putExtra("isbn", text);
                startActivity(intent);
                break;
            }
            case 2: {
                Intent intent = new Intent(context, MyQuestionAddActivity.class);
                intent.putExtra("isbn", text);
                startActivity(intent);
                finish();
                break;
            }
            case 3: {
                Intent intent = new Intent();
                intent.putExtra("isbn", text);
                setResult(Activity.RESULT_OK, intent);
                finish();
                break;
            }
            // An unknown type with no upShelveType just closes the scanner; the camera is already
            // closed by then.
            default:
                finish();
                break;
        }
    }

    /**
     * 查询扫到的图书及书架分类
     */
    private void scanBook(String isbn) {
        HttpOnNextListener scanCallback = new HttpOnNextListener<BookScanBookEntity>() {
            @Override
            public void onNext(BookScanBookEntity data) {
                // A reply without book information counts as not found; in both failure paths the
                // camera reopens so the teacher can scan again.
                if (data != null && data.getBookInformation() != null) {
                    showBook(data);
                } else {
                    ToastUtils.show("没有找到此书，请重新扫描！");
                    openCamera();
                }
            }

            @Override
            public void onError(Throwable e) {
                super.onError(e);
                openCamera();
            }
        };
        IsbnBookTypeRequest request = new IsbnBookTypeRequest(scanCallback, this);
        MemberMobileLoginEntity user = TeacherApplication.getInstance().getLoginEntity();
        request.setParams(user.getToken(), user.getClassId(), isbn, upShelveType);
        HttpManager.getInstance().doHttpDeal(request);
    }

    private void showBook(BookScanBookEntity data) {
        BookScanBookEntity.BookInformationBean book = data.getBookInformation();
        // Kept for upShelveBook, which sends this id.
        bookId = book.getBookId();
        tvScanHint.setVisibility(View.GONE);
        // Showing llBookInfo also keeps onResume from restarting the camera while tags are chosen.
        llBookInfo.setVisibility(View.VISIBLE);
        ImageLoader.loadBookCover(context, book.getIconUrl(), ivBookIcon);
        tvBookName.setText(book.getTitle());
        tvBookAuthor.setText(StringUtils.appendSuffix(book.getAuthor()));
        tvBookPublisher.setText(book.getPublisher());
        List<BookScanBookEntity.TagsBean> tags = data.getTags();
        if (tags == null) {
            // A null tag list becomes an empty one so the adapter and upShelveBook still work.
            tags = new ArrayList<>();
        }
        tagAdapter = new UpShelveTagAdapter(context, tags);
        tflTags.setAdapter(tagAdapter);
        // Tags toggle independently; the chosen ones are the book's categories on the shelf.
        tflTags.setOnTagClickListener(new TagFlowLayout.OnTagClickListener() {
            @Override
            public boolean onTagClick(View view, int position, FlowLayout parent) {
                BookScanBookEntity.TagsBean tag = tagAdapter.getItem(position);
                // The flag lives on the bean itself, and upShelveBook reads it from there.
                tag.setIsSelected(!tag.isIsSelected());
                tagAdapter.notifyDataChanged();
                return true;
            }
        });
    }

    /**
     * 图书上架
     */
    private void upShelveBook() {
        List<String> chooseTags = new ArrayList<>();
        // Collects the ids of the selected tags in display order; with no adapter or no selection,
        // an empty list is sent.
        if (tagAdapter != null) {
            for (int i = 0; i < tagAdapter.getCount(); i++) {
                BookScanBookEntity.TagsBean tag = tagAdapter.getItem(i);
                if (tag.isIsSelected()) {
                    chooseTags.add(tag.getTagId());
                }
            }
        }
        HttpOnNextListener upShelveCallback = new HttpOnNextListener<MemberMobileLoginEntity>() {
            @Override
            public void onNext(MemberMobileLoginEntity data) {
                ToastUtils.show("图书上架成功！");
                // Success closes the scanner; failures fall to the listener's default onError.
                finish();
            }
        };
        BookTagsRequest request = new BookTagsRequest(upShelveCallback, this);
        MemberMobileLoginEntity user = TeacherApplication.getInstance().getLoginEntity();
        // The argument order is book id, token, tag ids, class id, shelf type.
        request.setParams(bookId, user.getToken(), chooseTags, user.getClassId(), upShelveType);
        HttpManager.getInstance().doHttpDeal(request);
    }

    @Override
    public void onDestroy() {
        closeCamera();
        // The null checks cover a destroy before loadData ran. Quitting the thread drops decodes
        // still queued, and clearing mainHandler drops results already posted so they never reach
        // onDecoded.
        if (decodeThread != null) {
            decodeThread.quit();
        }
        if (mainHandler != null) {
            mainHandler.removeCallbacksAndMessages(null);
        }
        super.onDestroy();
    }
}

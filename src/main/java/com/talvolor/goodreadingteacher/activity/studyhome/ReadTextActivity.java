/*
 * Shows one textbook article for the teacher's class: its cover and titles, the teachers' sample
 * recordings, the students who have not read it, and the students' recordings, all in one
 * RecyclerView whose header holds the first three sections. loadData fetches the article through
 * ArticleRequest and hands each part of the result to its own show method. Recording a new teacher
 * voice goes through an OSS upload, then a backend notification, then a full reload. Actions on
 * student recordings (award moons, recommend, play) call the backend and, on success, change the
 * bean at the clicked position in place and refresh the adapter instead of reloading. The fields
 * articleId, articleTitle and teacherVoiceId carry context between these calls, and the show
 * methods depend on header views bound in initView.
 */
package com.talvolor.goodreadingteacher.activity.studyhome;

import android.app.ProgressDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.support.v7.app.AlertDialog;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.alibaba.sdk.android.oss.ClientException;
import com.alibaba.sdk.android.oss.ServiceException;
import com.alibaba.sdk.android.oss.callback.OSSCompletedCallback;
import com.alibaba.sdk.android.oss.callback.OSSProgressCallback;
import com.alibaba.sdk.android.oss.model.PutObjectRequest;
import com.alibaba.sdk.android.oss.model.PutObjectResult;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.talvolor.goodreadingteacher.R;
import com.talvolor.goodreadingteacher.TeacherApplication;
import com.talvolor.goodreadingteacher.request.ArticleRequest;
import com.talvolor.goodreadingteacher.request.SchoolArticleRequest;
import com.talvolor.goodreadingteacher.request.StudentVoiceCommentRequest;
import com.talvolor.goodreadingteacher.request.StudentVoiceRequest;
import com.talvolor.goodreadingteacher.request.TeacherCommentRequest;
import com.talvolor.goodreadingteacher.request.TeacherVoiceRequest;
import com.talvolor.goodreadingteacher.request.VoiceCommentRequest;
import com.talvolor.goodreadingteacher.request.VoiceScoreRequest;
import com.talvolor.goodreadingteacher.request.VoiceUploadRequest;
import com.talvolor.goodreadingteacher.adapter.TextSampleVoiceAdapter;
import com.talvolor.goodreadingteacher.adapter.TextVoiceAdapter;
import com.talvolor.goodreadingteacher.adapter.TodayStatisticsAvatarAdapter;
import com.talvolor.goodreadingteacher.base.BaseActivity;
import com.talvolor.goodreadingteacher.entity.BookReadingRecommendNoteEntity;
import com.talvolor.goodreadingteacher.entity.DashboardNotesEntity;
import com.talvolor.goodreadingteacher.entity.MemberMobileLoginEntity;
import com.talvolor.goodreadingteacher.entity.SchoolBookLoadArticleEntity;
import com.talvolor.goodreadingteacher.entity.SchoolbookListRecentVoiceEntity;
import com.talvolor.goodreadingteacher.entity.StudentVoiceListBackgroundMusicEntity;
import com.talvolor.goodreadingteacher.entity.TeacherModifyNoteLikeEntity;
import com.talvolor.goodreadingteacher.entity.TeacherNoteLikeEntity;
import com.talvolor.goodreadingteacher.entity.TeacherTodayStatisticsEntity;
import com.talvolor.goodreadingteacher.service.MusicPlayService;
import com.talvolor.goodreadingteacher.ui.SwipeItemLayout;
import com.talvolor.goodreadingteacher.ui.NoteCommentDialog;
import com.talvolor.goodreadingteacher.ui.RecordSoundDialog;
import com.talvolor.goodreadingteacher.ui.AwardMoonDialog;
import com.talvolor.goodreadingteacher.ui.AwardMoonDialog2;
import com.talvolor.goodreadingteacher.utils.ToastUtils;
import com.talvolor.goodreadingteacher.utils.audio.AudioPathConfig;
import com.talvolor.goodreadingteacher.utils.ImageLoader;
import com.talvolor.goodreadingteacher.utils.StringUtils;
import com.trello.rxlifecycle.components.support.RxAppCompatActivity;

import java.io.File;
import java.util.ArrayList;
import java.util.List;
import java.util.UUID;

/**
 * The context used throughout is inherited from BaseActivity, and initData, initView and loadData
 * are its overridden hooks. Network requests pass this activity so they can tie themselves to its
 * lifecycle.
 */
public class ReadTextActivity extends BaseActivity {

    /**
     * Title bar views are bound by ButterKnife in initView and stay null until that bind runs.
     */
    @BindView(R.id.ivBack)
    ImageView ivBack;
    @BindView(R.id.tvTitle)
    TextView tvTitle;
    @BindView(R.id.tvRight)
    TextView tvRight;

    @BindView(R.id.ivIcon)
    ImageView ivIcon;
    @BindView(R.id.tvBookTitle)
    TextView tvBookTitle;
    @BindView(R.id.tvBookName)
    TextView tvBookName;
    /**
     * The single scrolling list. Its adapter's data is the student recordings, and its header view
     * holds the teacher voices and unread students sections.
     */
    @BindView(R.id.rvVoice)
    RecyclerView rvVoice;
    /**
     * Visible only while the unread students list is non-empty, as set in showUnReadStudents.
     */
    @BindView(R.id.ivSendMessage)
    ImageView ivSendMessage;

    // 课文Id
    private String articleId;
    // 课文标题
    private String articleTitle;
    // 老师领读
    private LinearLayout teacherVoicesLayout;
    /**
     * Shows the teacher voice count, for example "老师领读 (3)".
     */
    private TextView teacherVoicesTitle;
    /**
     * Fed by showTeacherVoices and shrunk in place by deleteTeacherVoice.
     */
    private TextSampleVoiceAdapter teacherVoiceAdapter;
    // 老师录制语音
    private String teacherVoiceId;
    // 未读学生
    private LinearLayout unReadStudentsLayout;
    private TextView unReadStudentsTitle;
    /**
     * Fills a seven-column avatar grid in the header.
     */
    private TodayStatisticsAvatarAdapter unReadStudentAdapter;
    // 已读学生
    private TextView studentVoicesTitle;
    /**
     * Its items are the beans that the like, recommend and play handlers patch in place.
     */
    private TextVoiceAdapter studentVoiceAdapter;

    /**
     * Used to move work from the OSS upload callbacks onto the thread that created it before any
     * view or dialog is touched.
     */
    private Handler mainHandler;
    /**
     * Holds the most recent recording dialog so onActivityResult can pass a chosen background
     * music to it. It is replaced each time recording starts.
     */
    private RecordSoundDialog recordHelper;
    /**
     * Created lazily on the first upload and reused for later uploads.
     */
    private ProgressDialog progressDialog;

    /**
     * articleId stays null when there is no intent or no "articleId" extra. It is then used as is
     * in the record file name and in every request.
     */
    @Override
    protected void initData() {
        Intent intent = getIntent();
        if (intent != null) {
            articleId = intent.getStringExtra("articleId");
        }
    }

    /**
     * Views must be bound before initTitleBar and initVoiceList run, because both use the bound
     * fields.
     */
    @Override
    protected void initView(Bundle savedInstanceState) {

        setContentView(R.layout.act_read_text);
        ButterKnife.bind(this);

        // A Handler built with no arguments attaches to the looper of the current thread, which
        // here is the thread running initView.
        mainHandler = new Handler();

        initTitleBar();

        initVoiceList();

        ivSendMessage.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                // 发送通知给未读学生
                remindUnReadStudents();
            }
        });
    }

    /**
     * Back closes the screen. The right-hand text becomes the record button.
     */
    private void initTitleBar() {

        ivBack.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });

        tvTitle.setText(R.string.read_text);

        tvRight.setVisibility(View.VISIBLE);
        tvRight.setText(R.string.record);
        tvRight.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                startRecording();
            }
        });
    }

    /**
     * Looks for a file named after the article in RECORD_DIR, for example "a1.wav" for article
     * "a1". uploadRecording deletes the uploaded file only after the backend confirms, so a file
     * found here is treated as an earlier recording that was not submitted, and the user chooses
     * between resubmitting it and recording again.
     */
    private void startRecording() {

        final File recordFile = new File(AudioPathConfig.RECORD_DIR, articleId + ".wav");
        if (recordFile.exists()) {

            AlertDialog.Builder builder = new AlertDialog.Builder(context);
            builder.setTitle("温馨提示");
            builder.setMessage("您之前有一段录音未提交成功，是否再次提交?如多次提交失败，请联系官方客服");
            // Resubmits the leftover file as it is, without opening the recording dialog.
            builder.setNegativeButton("再次提交", new DialogInterface.OnClickListener() {
                @Override
                public void onClick(DialogInterface dialog, int which) {

                    uploadRecording(recordFile);
                }
            });
            // Deletes the leftover file first, so the next tap on record does not offer to
            // resubmit it again.
            builder.setPositiveButton("重新录制", new DialogInterface.OnClickListener() {
                @Override
                public void onClick(DialogInterface dialog, int which) {

                    if (recordFile.exists()) {
                        recordFile.delete();
                    }

                    // Each tap builds a new dialog. onSave hands whatever file the dialog saved
                    // straight to uploadRecording.
                    recordHelper = new RecordSoundDialog(context, articleId);
                    recordHelper.setListener(new RecordSoundDialog.SaveListener() {
                        @Override
                        public void onSave(File recordFile) {
                            uploadRecording(recordFile);
                        }
                    });
                    recordHelper.show();
                }
            });
            builder.show();

        } else {

            // Same recording flow when there is no leftover file.
            recordHelper = new RecordSoundDialog(context, articleId);
            recordHelper.setListener(new RecordSoundDialog.SaveListener() {
                @Override
                public void onSave(File recordFile) {
                    uploadRecording(recordFile);
                }
            });
            recordHelper.show();
        }
    }

    /**
     * The adapter starts with no data. Child clicks inside an item are routed by view id to
     * awarding, recommending or playing that student's recording.
     */
    private void initVoiceList() {

        rvVoice.setLayoutManager(new LinearLayoutManager(context, LinearLayoutManager.VERTICAL, false));

        studentVoiceAdapter = new TextVoiceAdapter(R.layout.item_text_voice, null);
        studentVoiceAdapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {

                // getItem can return null for a stale position. Each handler below checks for null
                // and shows a toast instead of acting.
                SchoolbookListRecentVoiceEntity.VoicesBean bean = studentVoiceAdapter.getItem(position);
                switch (view.getId()) {

                    case R.id.tvLikeNum:
                        onLikeClick(position, bean);
                        break;
                    case R.id.ivIsTeacherRecommend:
                        toggleRecommend(position, bean);
                        break;
                    case R.id.ivPlay:
                        playStudentVoice(bean);
                        break;
                }
            }
        });

        rvVoice.setAdapter(studentVoiceAdapter);

        // The header is inflated against rvVoice without attaching it, so it gets RecyclerView
        // layout params. It is then added as the adapter header.
        View studentVoiceHeadView = LayoutInflater.from(context).inflate(R.layout.head_read_text, rvVoice, false);
        studentVoiceAdapter.addHeaderView(studentVoiceHeadView);
        // Must run before any data arrives, since the show methods write into these header views.
        bindHeaderViews(studentVoiceHeadView);
    }

    /**
     * Looks up the three header sections, sets up the teacher voice list and the unread avatar
     * grid, and hides all of them until loadArticleData fills them.
     */
    private void bindHeaderViews(View studentVoiceHeadView) {

        teacherVoicesLayout = (LinearLayout) studentVoiceHeadView.findViewById(R.id.llTeacherVoices);
        teacherVoicesLayout.setVisibility(View.GONE);
        teacherVoicesTitle = (TextView) studentVoiceHeadView.findViewById(R.id.tvTeacherVoices);
        RecyclerView rvTeacherVoices = (RecyclerView) studentVoiceHeadView.findViewById(R.id.rvTeacherVoices);
        rvTeacherVoices.setLayoutManager(new LinearLayoutManager(context, LinearLayoutManager.VERTICAL, false));
        teacherVoiceAdapter = new TextSampleVoiceAdapter(R.layout.item_text_sample_voice, null);
        teacherVoiceAdapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {

                SchoolBookLoadArticleEntity.TeacherVoicesBean bean = teacherVoiceAdapter.getItem(position);
                switch (view.getId()) {

                    case R.id.ivPlay:
                        playTeacherVoice(bean);
                        break;
                    // Only the teacher's own recording may be deleted. deleteTeacherVoice does not
                    // use this bean; it sends the teacherVoiceId field that showTeacherVoices set
                    // from the item marked isIsSelf.
                    case R.id.btnDelete:
                        if (bean != null) {
                            if (bean.isIsSelf()) {
                                deleteTeacherVoice(position);
                            } else {
                                ToastUtils.show("只能删除自己的录音!");
                            }
                        } else {
                            ToastUtils.show("数据有误，请尝试刷新！");
                        }
                        break;
                }
            }
        });
        rvTeacherVoices.addOnItemTouchListener(new SwipeItemLayout.SwipeItemTouchListener(context));
        rvTeacherVoices.setAdapter(teacherVoiceAdapter);

        unReadStudentsLayout = (LinearLayout) studentVoiceHeadView.findViewById(R.id.llUnReadStudents);
        unReadStudentsLayout.setVisibility(View.GONE);
        unReadStudentsTitle = (TextView) studentVoiceHeadView.findViewById(R.id.tvUnReadStudents);
        RecyclerView rvStudentVoices = (RecyclerView) studentVoiceHeadView.findViewById(R.id.rvUnReadStudents);
        // Seven avatars per row. The third constructor argument, 2, is passed through to the
        // adapter as is.
        rvStudentVoices.setLayoutManager(new GridLayoutManager(context, 7));
        unReadStudentAdapter = new TodayStatisticsAvatarAdapter(R.layout.item_today_statistics_avatar, null, 2);
        rvStudentVoices.setAdapter(unReadStudentAdapter);

        studentVoicesTitle = (TextView) studentVoiceHeadView.findViewById(R.id.tvStudentVoices);
        // Stays hidden until showStudentVoices gets a non-empty list.
        studentVoicesTitle.setVisibility(View.GONE);
    }

    /**
     * Runs the same article load that a successful upload runs again.
     */
    @Override
    protected void loadData() {

        loadArticleData();
    }

    /**
     * Requests the article with the teacher's token, class id and articleId. A null entity is
     * ignored, so every section keeps its previous state. articleTitle is stored before the
     * sections are shown because both play methods put it into the service intent.
     */
    private void loadArticleData() {

        com.wzgiceman.rxretrofitlibrary.retrofit_rx.listener.HttpOnNextListener<SchoolBookLoadArticleEntity> subscriber = new com.wzgiceman.rxretrofitlibrary.retrofit_rx.listener.HttpOnNextListener<SchoolBookLoadArticleEntity>() {

            @Override
            public void onNext(SchoolBookLoadArticleEntity schoolBookLoadArticleEntity) {

                if (schoolBookLoadArticleEntity != null) {
                    // 课文标题
                    articleTitle = schoolBookLoadArticleEntity.getTitle();
                    // 课文信息
                    showArticleInfo(schoolBookLoadArticleEntity);
                    // 老师点读
                    showTeacherVoices(schoolBookLoadArticleEntity.getTeacherVoices());
                    // 未读学生
                    showUnReadStudents(schoolBookLoadArticleEntity.getUnReadStudents());
                    // 已读学生
                    showStudentVoices(schoolBookLoadArticleEntity.getStudentVoices());
                }
            }
        };

        // Needs a logged-in teacher, because the token and class id are read from the login entity
        // without a null check.
        MemberMobileLoginEntity currentUser = TeacherApplication.getInstance().getLoginEntity();
        ArticleRequest articleRequest = new ArticleRequest(subscriber, this);
        articleRequest.setParams(currentUser.getToken(), currentUser.getClassId(), articleId);
        com.wzgiceman.rxretrofitlibrary.retrofit_rx.http.HttpManager.getInstance().doHttpDeal(articleRequest);
    }

    private void showArticleInfo(SchoolBookLoadArticleEntity entity) {

        ImageLoader.loadBookCover(context, entity.getIconUrl(), ivIcon);
        tvBookTitle.setText(entity.getTitle());
        tvBookName.setText(entity.getBookName());
    }

    /**
     * Shows the section with a count only for a non-empty list, and scans every item so
     * teacherVoiceId ends up as the id of the last isIsSelf item. For example, [other, self "t2"]
     * gives the title "老师领读 (2)" and teacherVoiceId "t2". If no item is the teacher's own,
     * teacherVoiceId keeps its previous value. setNewData runs even for null or empty input, so
     * the adapter is always replaced.
     */
    private void showTeacherVoices(List<SchoolBookLoadArticleEntity.TeacherVoicesBean> teacherVoices) {

        if (teacherVoices != null && teacherVoices.size() > 0) {

            teacherVoicesLayout.setVisibility(View.VISIBLE);
            teacherVoicesTitle.setText("老师领读 (" + teacherVoices.size() + ")");

            for (int i = 0; i < teacherVoices.size(); i++) {
                if (teacherVoices.get(i).isIsSelf()) {
                    teacherVoiceId = teacherVoices.get(i).getTeacherVoiceId();
                }
            }
        } else {
            teacherVoicesLayout.setVisibility(View.GONE);
        }

        teacherVoiceAdapter.setNewData(teacherVoices);
    }

    /**
     * The remind button follows the same visibility as the unread section, so a reminder can only
     * be sent while unread students are listed.
     */
    private void showUnReadStudents(List<TeacherTodayStatisticsEntity.TodayStudentsBean> unReadStudents) {

        if (unReadStudents != null && unReadStudents.size() > 0) {

            unReadStudentsLayout.setVisibility(View.VISIBLE);
            unReadStudentsTitle.setText("未读学生 (" + unReadStudents.size() + ")");

            ivSendMessage.setVisibility(View.VISIBLE);

        } else {

            unReadStudentsLayout.setVisibility(View.GONE);

            ivSendMessage.setVisibility(View.GONE);
        }

        unReadStudentAdapter.setNewData(unReadStudents);
    }

    /**
     * The student recordings are the main adapter data and sit below the header. Only the title is
     * hidden when the list is empty.
     */
    private void showStudentVoices(List<SchoolbookListRecentVoiceEntity.VoicesBean> studentVoices) {

        if (studentVoices != null && studentVoices.size() > 0) {

            studentVoicesTitle.setVisibility(View.VISIBLE);
            studentVoicesTitle.setText("已读学生 (" + studentVoices.size() + ")");
        } else {

            studentVoicesTitle.setVisibility(View.GONE);
        }

        studentVoiceAdapter.setNewData(studentVoices);
    }

    /**
     * Works in three stages. First it shows a blocking progress dialog. Then it does an async OSS
     * put under a random object key. On OSS success it posts a VoiceUploadRequest carrying
     * articleId, teacherVoiceId (the teacher's existing recording id, or null), the bucket name
     * and the object key. The local file is deleted only after the backend succeeds, so on any
     * failure it stays and startRecording offers to resubmit it.
     */
    private void uploadRecording(final File file) {

        // Not cancelable by back or by touching outside, so the dialog stays up until a callback
        // dismisses it.
        if (progressDialog == null) {
            progressDialog = new ProgressDialog(context);
            progressDialog.setCancelable(false);
            progressDialog.setCanceledOnTouchOutside(false);
        }
        progressDialog.show();

        // The same bucket name is sent to the backend later. A random UUID key makes every
        // attempt, resubmits included, a new object.
        final PutObjectRequest put = new PutObjectRequest("goodreading", UUID.randomUUID().toString(),
                file.getAbsolutePath());
        // 异步上传时可以设置进度回调
        put.setProgressCallback(new OSSProgressCallback<PutObjectRequest>() {

            @Override
            public void onProgress(PutObjectRequest request, final long currentSize, final long totalSize) {

                mainHandler.post(new Runnable() {
                    @Override
                    public void run() {

                        // Works out the percentage in double and truncates it to int. For example,
                        // 512000 of 2048000 bytes gives 0.25 × 100, shown as "录音已上传25%".
                        progressDialog.setMessage("录音已上传" + (int) ((double) currentSize / totalSize * 100) + "%");
                    }
                });
            }
        });

        // Returns at once. The success and failure callbacks arrive later, so all dialog work
        // inside them is posted through mainHandler.
        TeacherApplication.getInstance().getOss().asyncPutObject(put, new OSSCompletedCallback<PutObjectRequest, PutObjectResult>() {
            @Override
            public void onSuccess(final PutObjectRequest request, PutObjectResult result) {
                Log.d("PutObject", "UploadSuccess");
                Log.d("ETag", result.getETag());
                Log.d("RequestId", result.getRequestId());

                // The backend call is started from the posted Runnable so that its dialog update
                // and request setup run on the handler's thread.
                mainHandler.post(new Runnable() {
                    @Override
                    public void run() {

                        progressDialog.setMessage("正在通知后台更新...");

                        // 通知后台录音已上传
                        com.wzgiceman.rxretrofitlibrary.retrofit_rx.listener.HttpOnNextListener<MemberMobileLoginEntity> subscriber = new com.wzgiceman.rxretrofitlibrary.retrofit_rx.listener.HttpOnNextListener<MemberMobileLoginEntity>() {

                            @Override
                            public void onNext(MemberMobileLoginEntity schoolbookListRecentNoteEntity) {

                                // Dismisses the dialog, removes the local file so no resubmit
                                // prompt follows, and then reloads the article so the new
                                // recording and a fresh teacherVoiceId appear.
                                progressDialog.dismiss();

                                if (file.exists()) {
                                    file.delete();
                                }

                                loadArticleData();
                            }

                            @Override
                            public void onError(Throwable e) {
                                // Keeps the base error handling and releases the blocking dialog.
                                // The local file stays for a later resubmit.
                                super.onError(e);
                                progressDialog.dismiss();
                            }
                        };

                        // Inside the Runnable, "this" is the Runnable, so the activity is reached
                        // through context, cast to the type the request constructor takes.
                        VoiceUploadRequest voiceUploadRequest = new VoiceUploadRequest(subscriber, (RxAppCompatActivity) context);
                        MemberMobileLoginEntity currentUser = TeacherApplication.getInstance().getLoginEntity();
                        voiceUploadRequest.setParams(currentUser.getToken(), currentUser.getClassId(),
                                articleId, teacherVoiceId, "goodreading", request.getObjectKey());
                        com.wzgiceman.rxretrofitlibrary.retrofit_rx.http.HttpManager.getInstance().doHttpDeal(voiceUploadRequest);
                    }
                });
            }

            @Override
            public void onFailure(PutObjectRequest request, ClientException clientExcepion, ServiceException serviceException) {

                // The dialog and toast are posted to the handler's thread, while the exception
                // details are logged directly in the callback.
                mainHandler.post(new Runnable() {
                    @Override
                    public void run() {

                        progressDialog.dismiss();
                        ToastUtils.show("录音上传失败，请重试！");
                    }
                });
                // 请求异常
                if (clientExcepion != null) {
                    // 本地异常如网络异常等
                    clientExcepion.printStackTrace();
                }
                if (serviceException != null) {
                    // 服务异常
                    Log.e("ErrorCode", serviceException.getErrorCode());
                    Log.e("RequestId", serviceException.getRequestId());
                    Log.e("HostId", serviceException.getHostId());
                    Log.e("RawMessage", serviceException.getRawMessage());
                }
            }
        });
    }

    /**
     * Sends teacherVoiceId, not the item at position. On success it removes the row at position,
     * runs showTeacherVoices again on the remaining data to update the count and visibility, and
     * then clears teacherVoiceId. That order matters: showTeacherVoices could set the id again
     * from a remaining isIsSelf item, and the final null overrides it.
     */
    private void deleteTeacherVoice(final int position) {

        com.wzgiceman.rxretrofitlibrary.retrofit_rx.listener.HttpOnNextListener<MemberMobileLoginEntity> subscriber = new com.wzgiceman.rxretrofitlibrary.retrofit_rx.listener.HttpOnNextListener<MemberMobileLoginEntity>() {

            @Override
            public void onNext(MemberMobileLoginEntity schoolbookListRecentNoteEntity) {

                ToastUtils.show("删除成功！");

                // 刷新老师点读
                teacherVoiceAdapter.remove(position);
                showTeacherVoices(teacherVoiceAdapter.getData());

                teacherVoiceId = null;
            }
        };

        MemberMobileLoginEntity currentUser = TeacherApplication.getInstance().getLoginEntity();
        TeacherVoiceRequest teacherVoiceRequest = new TeacherVoiceRequest(subscriber, this);
        teacherVoiceRequest.setParams(currentUser.getToken(), currentUser.getClassId(), teacherVoiceId);
        com.wzgiceman.rxretrofitlibrary.retrofit_rx.http.HttpManager.getInstance().doHttpDeal(teacherVoiceRequest);
    }

    /**
     * Hands playback to MusicPlayService through intent extras. isDefault is true when the item is
     * not a teacher recording.
     */
    private void playTeacherVoice(SchoolBookLoadArticleEntity.TeacherVoicesBean bean) {

        if (bean != null) {

            Intent intent = new Intent(context, MusicPlayService.class);
            intent.putExtra("voiceId", bean.getTeacherVoiceId());
            intent.putExtra("voiceUrl", bean.getTeacherVoiceUrl());
            intent.putExtra("title", articleTitle);
            intent.putExtra("icon", bean.getAvatar());
            // 不是老师录音时标记为默认音频
            intent.putExtra("isDefault", !bean.isTeacherVoice());
            intent.putExtra("minutes", bean.getMinutes());
            intent.putExtra("name", bean.getName());
            startService(intent);

        } else {

            ToastUtils.show("播放错误，请尝试刷新！");
        }
    }

    /**
     * Same extras as the teacher case, but isDefault is always false.
     */
    private void playStudentVoice(SchoolbookListRecentVoiceEntity.VoicesBean bean) {

        if (bean != null) {

            Intent intent = new Intent(context, MusicPlayService.class);
            intent.putExtra("voiceId", bean.getStudentVoiceId());
            intent.putExtra("voiceUrl", bean.getStudentVoiceUrl());
            intent.putExtra("title", articleTitle);
            intent.putExtra("icon", bean.getAvatar());
            intent.putExtra("isDefault", false);
            intent.putExtra("minutes", bean.getMinutes());
            intent.putExtra("name", bean.getName());
            startService(intent);

        } else {

            ToastUtils.show("播放错误，请尝试刷新！");
        }
    }

    /**
     * A recommended recording is cancelled straight away with an empty comment. Otherwise a
     * comment dialog opens. It is given the position and returns it in onComment, where the item
     * is fetched again before recommending.
     */
    private void toggleRecommend(final int position, SchoolbookListRecentVoiceEntity.VoicesBean bean) {

        if (bean != null) {

            if (bean.isIsTeacherRecommend()) {
                // 老师已经推荐
                cancelRecommend(position, "", bean.getStudentVoiceId());
            } else {

                // 老师没有推荐
                NoteCommentDialog commentDialog = new NoteCommentDialog(context);
                commentDialog.setListener(new NoteCommentDialog.NoteCommentDialogListener() {

                    // This position parameter hides the outer one. Its value is whatever
                    // setPosition stored on the dialog.
                    @Override
                    public void onComment(int position, String content) {

                        SchoolbookListRecentVoiceEntity.VoicesBean voicesBean = studentVoiceAdapter.getItem(position);
                        if (voicesBean != null) {
                            String voiceId = voicesBean.getStudentVoiceId();
                            recommendVoice(position, content, voiceId);
                        } else {
                            ToastUtils.show("数据有误，请尝试刷新！");
                        }

                    }
                });
                commentDialog.setPosition(position);
                commentDialog.show();
            }
        } else {
            ToastUtils.show("数据有误，请尝试刷新！");
        }
    }

    /**
     * Sends VoiceCommentRequest with the recommend flag false. On success it clears the bean's
     * recommend flag, strips every entry flagged isTeacherRecommend from teacherRecommends, and
     * refreshes the whole adapter.
     */
    private void cancelRecommend(final int position, String comment, String voiceId) {

        com.wzgiceman.rxretrofitlibrary.retrofit_rx.listener.HttpOnNextListener<Object> subscriber = new com.wzgiceman.rxretrofitlibrary.retrofit_rx.listener.HttpOnNextListener<Object>() {

            @Override
            public void onNext(Object obj) {

                SchoolbookListRecentVoiceEntity.VoicesBean bean = studentVoiceAdapter.getItem(position);
                if (bean != null) {

                    // 取消推荐
                    bean.setIsTeacherRecommend(false);

                    List<DashboardNotesEntity.BooksBean.NotesBean.TeacherCommentsBean> teacherRecommends = bean.getTeacherRecommends();
                    if (teacherRecommends != null) {
                        // Walks backwards so each removal does not shift entries not yet checked.
                        // Forward on [r, r, x], removing index 0 would move the second r to index
                        // 0 and skip it.
                        for (int i = teacherRecommends.size() - 1; i >= 0; i--) {
                            if (teacherRecommends.get(i).isTeacherRecommend()) {
                                teacherRecommends.remove(i);
                            }
                        }
                    }

                    studentVoiceAdapter.notifyDataSetChanged();
                } else {
                    ToastUtils.show("数据有误，请尝试刷新！");
                }
            }
        };

        VoiceCommentRequest voiceCommentRequest = new VoiceCommentRequest(subscriber, this);
        MemberMobileLoginEntity currentUser = TeacherApplication.getInstance().getLoginEntity();
        voiceCommentRequest.setParams(currentUser.getToken(), currentUser.getClassId(), comment, false, voiceId);
        com.wzgiceman.rxretrofitlibrary.retrofit_rx.http.HttpManager.getInstance().doHttpDeal(voiceCommentRequest);
    }

    /**
     * Sends TeacherCommentRequest with the recommend flag true. On success it marks the bean
     * recommended and appends the returned comment only when it has non-empty content.
     */
    private void recommendVoice(final int position, String comment, String voiceId) {

        com.wzgiceman.rxretrofitlibrary.retrofit_rx.listener.HttpOnNextListener<BookReadingRecommendNoteEntity> subscriber = new com.wzgiceman.rxretrofitlibrary.retrofit_rx.listener.HttpOnNextListener<BookReadingRecommendNoteEntity>() {

            @Override
            public void onNext(BookReadingRecommendNoteEntity bookReadingRecommendNoteEntity) {

                SchoolbookListRecentVoiceEntity.VoicesBean bean = studentVoiceAdapter.getItem(position);
                if (bean != null) {
                    bean.setIsTeacherRecommend(true);

                    DashboardNotesEntity.BooksBean.NotesBean.TeacherCommentsBean comment = bookReadingRecommendNoteEntity != null ? bookReadingRecommendNoteEntity.getComment() : null;
                    if (comment != null && !StringUtils.isEmpty(comment.getContent())) {

                        List<DashboardNotesEntity.BooksBean.NotesBean.TeacherCommentsBean> teacherRecommends = bean.getTeacherRecommends();
                        // A new list is created when the bean has none and is always set back on
                        // the bean, so the added comment is kept.
                        if (teacherRecommends == null) {
                            teacherRecommends = new ArrayList<>();
                        }
                        teacherRecommends.add(comment);
                        bean.setTeacherRecommends(teacherRecommends);
                    }

                    studentVoiceAdapter.notifyDataSetChanged();
                } else {
                    ToastUtils.show("数据有误，请尝试刷新！");
                }
            }
        };

        TeacherCommentRequest teacherCommentRequest = new TeacherCommentRequest(subscriber, this);
        MemberMobileLoginEntity currentUser = TeacherApplication.getInstance().getLoginEntity();
        teacherCommentRequest.setParams(currentUser.getToken(), currentUser.getClassId(), comment, true, voiceId);
        com.wzgiceman.rxretrofitlibrary.retrofit_rx.http.HttpManager.getInstance().doHttpDeal(teacherCommentRequest);
    }

    /**
     * When the teacher has already awarded this recording, a modify dialog opens, prefilled from
     * the liked teacher comment (default content null and 5 moons), with save and revoke choices.
     * Otherwise a new award dialog opens, built with type 2.
     */
    private void onLikeClick(final int position, final SchoolbookListRecentVoiceEntity.VoicesBean bean) {

        if (bean != null) {

            if (bean.isIsLike()) {

                String content = null;
                int score = 5;

                List<DashboardNotesEntity.BooksBean.NotesBean.TeacherCommentsBean> teacherComments = bean.getTeacherComments();
                if (teacherComments != null) {
                    // Keeps the last liked comment. For example, [like 3 moons, plain, like 4
                    // moons] prefills 4.
                    for (int i = 0; i < teacherComments.size(); i++) {

                        DashboardNotesEntity.BooksBean.NotesBean.TeacherCommentsBean concreteComment = teacherComments.get(i);
                        if (concreteComment != null && concreteComment.isLike()) {
                            content = concreteComment.getContent();
                            score = concreteComment.getMoonNum();
                        }
                    }
                }

                // 老师已经打赏，弹出修改打赏框
                AwardMoonDialog2 modifyAward = new AwardMoonDialog2(context);
                modifyAward.setListener(new AwardMoonDialog2.AwardMoonListener() {
                    @Override
                    public void saveAward(int score, String comment) {

                        // bean is the item captured at click time, and position is used again when
                        // the response arrives.
                        modifyNoteLike(position, bean.getStudentVoiceId(), score, comment);
                    }

                    @Override
                    public void revokeAward() {

                        cancelNoteLike(position, bean.getStudentVoiceId());
                    }
                });
                modifyAward.show(content, score);

            } else {

                // 老师没有打赏，显示打赏框
                AwardMoonDialog newAward = new AwardMoonDialog(context, 2);
                newAward.setListener(new AwardMoonDialog.AwardListener() {

                    @Override
                    public void onAward(int score, String comment) {

                        submitNoteLike(position, bean.getStudentVoiceId(), score, comment);
                    }
                });
                newAward.show();
            }
        } else {
            ToastUtils.show("数据有误，请尝试刷新！");
        }
    }

    /**
     * Sends VoiceScoreRequest. On success it copies isLike, moonNum and likeNum from the response
     * onto the bean and appends the returned comment when its content is non-empty. A null
     * response changes nothing and shows no message.
     */
    private void submitNoteLike(final int position, String voiceId, int score, final String comment) {

        com.wzgiceman.rxretrofitlibrary.retrofit_rx.listener.HttpOnNextListener<TeacherNoteLikeEntity> subscriber = new com.wzgiceman.rxretrofitlibrary.retrofit_rx.listener.HttpOnNextListener<TeacherNoteLikeEntity>() {

            @Override
            public void onNext(TeacherNoteLikeEntity teacherNoteLikeEntity) {
                if (teacherNoteLikeEntity != null) {

                    SchoolbookListRecentVoiceEntity.VoicesBean bean = studentVoiceAdapter.getItem(position);
                    if (bean != null) {
                        bean.setIsLike(teacherNoteLikeEntity.isIsLike());
                        bean.setMoonNum(teacherNoteLikeEntity.getMoonNum());
                        bean.setLikeNum(teacherNoteLikeEntity.getLikeNum());

                        DashboardNotesEntity.BooksBean.NotesBean.TeacherCommentsBean comment = teacherNoteLikeEntity.getComment();

                        if (comment != null && !StringUtils.isEmpty(comment.getContent())) {
                            List<DashboardNotesEntity.BooksBean.NotesBean.TeacherCommentsBean> comments = bean.getTeacherComments();
                            if (comments == null) {
                                comments = new ArrayList<>();
                            }
                            comments.add(comment);
                            bean.setTeacherComments(comments);
                        }

                        studentVoiceAdapter.notifyDataSetChanged();
                    } else {
                        ToastUtils.show("数据有误，请尝试刷新！");
                    }
                }
            }
        };

        MemberMobileLoginEntity currentUser = TeacherApplication.getInstance().getLoginEntity();
        VoiceScoreRequest voiceScoreRequest = new VoiceScoreRequest(subscriber, this);
        voiceScoreRequest.setParams(voiceId, score, comment, currentUser.getToken(), currentUser.getClassId());
        com.wzgiceman.rxretrofitlibrary.retrofit_rx.http.HttpManager.getInstance().doHttpDeal(voiceScoreRequest);
    }

    /**
     * Sends StudentVoiceCommentRequest and copies the like state and counts back. The first liked
     * comment is replaced by the returned comment, or removed when the returned content is empty.
     * If no liked comment exists, the returned one is appended when it has content.
     */
    private void modifyNoteLike(final int position, String voiceId, int score, String comment) {

        com.wzgiceman.rxretrofitlibrary.retrofit_rx.listener.HttpOnNextListener<TeacherModifyNoteLikeEntity> subscriber = new com.wzgiceman.rxretrofitlibrary.retrofit_rx.listener.HttpOnNextListener<TeacherModifyNoteLikeEntity>() {

            @Override
            public void onNext(TeacherModifyNoteLikeEntity teacherModifyNoteLikeEntity) {
                if (teacherModifyNoteLikeEntity != null) {

                    SchoolbookListRecentVoiceEntity.VoicesBean bean = studentVoiceAdapter.getItem(position);
                    if (bean != null) {
                        bean.setIsLike(teacherModifyNoteLikeEntity.isIsLike());
                        bean.setMoonNum(teacherModifyNoteLikeEntity.getMoonNum());
                        bean.setLikeNum(teacherModifyNoteLikeEntity.getLikeNum());

                        DashboardNotesEntity.BooksBean.NotesBean.TeacherCommentsBean comment = teacherModifyNoteLikeEntity.getComment();
                        List<DashboardNotesEntity.BooksBean.NotesBean.TeacherCommentsBean> comments = bean.getTeacherComments();
                        // The new empty list is set on the bean before it is filled, so the
                        // additions below land in the bean's own list.
                        if (comments == null) {
                            comments = new ArrayList<>();
                            bean.setTeacherComments(comments);
                        }

                        // Trace: [plain, liked] with "good" replaces index 1. [plain] with "good"
                        // reaches the last index without a match and appends. An empty list
                        // appends only when there is content.
                        int len = comments.size();
                        if (len == 0) {
                            if (comment != null && !StringUtils.isEmpty(comment.getContent())) {
                                comments.add(comment);
                            }
                        } else {

                            for (int i = 0; i < len; i++) {
                                if (comments.get(i).isLike()) {
                                    if (comment != null && !StringUtils.isEmpty(comment.getContent())) {
                                        comments.set(i, comment);
                                    } else {
                                        // The loop breaks right after this removal, so the index
                                        // shift cannot skip or overrun.
                                        comments.remove(i);
                                    }
                                    break;
                                } else {
                                    if (i == len - 1 && comment != null && !StringUtils.isEmpty(comment.getContent())) {
                                        comments.add(comment);
                                    }
                                }
                            }
                        }
                        studentVoiceAdapter.notifyDataSetChanged();
                    } else {
                        ToastUtils.show("数据有误，请尝试刷新！");
                    }
                }
            }
        };

        MemberMobileLoginEntity currentUser = TeacherApplication.getInstance().getLoginEntity();
        StudentVoiceCommentRequest studentVoiceCommentRequest = new StudentVoiceCommentRequest(subscriber, this);
        studentVoiceCommentRequest.setParams(voiceId, score, comment, currentUser.getToken(), currentUser.getClassId());
        com.wzgiceman.rxretrofitlibrary.retrofit_rx.http.HttpManager.getInstance().doHttpDeal(studentVoiceCommentRequest);
    }

    /**
     * Sends StudentVoiceRequest. On success it subtracts the response's moonNum from the bean's
     * count, for example 12 − 5 = 7, clears isLike, and removes every liked comment, walking
     * backwards for the same index-shift reason as in cancelRecommend.
     */
    private void cancelNoteLike(final int position, String voiceId) {

        com.wzgiceman.rxretrofitlibrary.retrofit_rx.listener.HttpOnNextListener<TeacherNoteLikeEntity> subscriber = new com.wzgiceman.rxretrofitlibrary.retrofit_rx.listener.HttpOnNextListener<TeacherNoteLikeEntity>() {

            @Override
            public void onNext(TeacherNoteLikeEntity teacherNoteLikeEntity) {
                if (teacherNoteLikeEntity != null) {

                    SchoolbookListRecentVoiceEntity.VoicesBean bean = studentVoiceAdapter.getItem(position);
                    if (bean != null) {

                        int moonNum = teacherNoteLikeEntity.getMoonNum();
                        int score = bean.getMoonNum() - moonNum;
                        bean.setMoonNum(score);

                        bean.setIsLike(false);

                        List<DashboardNotesEntity.BooksBean.NotesBean.TeacherCommentsBean> teacherComments = bean.getTeacherComments();
                        if (teacherComments != null) {

                            for (int i = teacherComments.size() - 1; i >= 0; i--) {
                                if (teacherComments.get(i).isLike()) {
                                    teacherComments.remove(i);
                                }
                            }
                        }

                        studentVoiceAdapter.notifyDataSetChanged();
                    } else {
                        ToastUtils.show("数据有误，请尝试刷新！");
                    }
                }
            }
        };

        MemberMobileLoginEntity currentUser = TeacherApplication.getInstance().getLoginEntity();
        StudentVoiceRequest studentVoiceRequest = new StudentVoiceRequest(subscriber, this);
        studentVoiceRequest.setParams(voiceId, currentUser.getToken(), currentUser.getClassId());
        com.wzgiceman.rxretrofitlibrary.retrofit_rx.http.HttpManager.getInstance().doHttpDeal(studentVoiceRequest);
    }

    /**
     * Asks the backend, keyed by articleId, to remind the unread students. Only success gives
     * feedback, as a toast.
     */
    private void remindUnReadStudents() {

        com.wzgiceman.rxretrofitlibrary.retrofit_rx.listener.HttpOnNextListener<MemberMobileLoginEntity> subscriber = new com.wzgiceman.rxretrofitlibrary.retrofit_rx.listener.HttpOnNextListener<MemberMobileLoginEntity>() {

            @Override
            public void onNext(MemberMobileLoginEntity entity) {

                ToastUtils.show("已给未读此课文的学生发送消息提醒！");
            }
        };

        MemberMobileLoginEntity currentUser = TeacherApplication.getInstance().getLoginEntity();
        SchoolArticleRequest schoolArticleRequest = new SchoolArticleRequest(subscriber, this);
        schoolArticleRequest.setParams(currentUser.getToken(), currentUser.getClassId(), articleId);
        com.wzgiceman.rxretrofitlibrary.retrofit_rx.http.HttpManager.getInstance().doHttpDeal(schoolArticleRequest);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        // Results that are not RESULT_OK are ignored.
        if (resultCode == RESULT_OK) {

            switch (requestCode) {

                // 选择背景音乐返回
                case 1009:
                    // Used only when a result intent came back and a recording dialog has been
                    // created. The chosen music is read from the "musicsBean" serializable extra
                    // and passed to that dialog.
                    if (data != null && recordHelper != null) {
                        recordHelper.setBackgroundMusic((StudentVoiceListBackgroundMusicEntity.BackgroundMusicsBean) data.getSerializableExtra("musicsBean"));
                    }
                    break;
            }
        }
    }
}

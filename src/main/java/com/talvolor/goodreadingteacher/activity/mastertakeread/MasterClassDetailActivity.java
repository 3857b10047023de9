/*
 * Shows one course's detail page and plays its lessons. initData reads the course and lesson ids
 * from the launching intent, and initView binds the views, wires the click handlers and hides
 * every optional panel. loadData sends one detail request, and courseDetailCallback fills the
 * header and the four lists from the reply, then starts the lesson whose id matches the launch id.
 * Audio lessons play through MusicPlayService over the banner, and video lessons play in the
 * embedded SuperVideoPlayer; each branch stops the other. Favouriting, taking a lesson off the
 * shelf and opening a live lesson each send their own request and update the page only in that
 * request's callback.
 */
package com.talvolor.goodreadingteacher.activity.mastertakeread;

import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.content.res.Configuration;
import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.OrientationHelper;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.target.SimpleTarget;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.talvolor.goodreadingteacher.R;
import com.talvolor.goodreadingteacher.TeacherApplication;
import com.talvolor.goodreadingteacher.request.CourseCollectionRequest;
import com.talvolor.goodreadingteacher.request.CourseLessonRequest;
import com.talvolor.goodreadingteacher.request.LessonProgressRequest;
import com.talvolor.goodreadingteacher.request.LessonRequest;
import com.talvolor.goodreadingteacher.adapter.HomePageReadDataAdapter;
import com.talvolor.goodreadingteacher.adapter.HomeReadUnitAdapter;
import com.talvolor.goodreadingteacher.adapter.MasterClassListAdapter;
import com.talvolor.goodreadingteacher.adapter.MasterHotClassAdapter;
import com.talvolor.goodreadingteacher.adapter.MasterLiveRecommendAdapter;
import com.talvolor.goodreadingteacher.base.BaseActivity;
import com.talvolor.goodreadingteacher.entity.FollowReadingCourseDetailEntity;
import com.talvolor.goodreadingteacher.entity.FollowReadingMyClassStatisticsEntity;
import com.talvolor.goodreadingteacher.entity.LiveRecommendsEntity;
import com.talvolor.goodreadingteacher.entity.LiveStatusInfoEntity;
import com.talvolor.goodreadingteacher.entity.MemberMobileLoginEntity;
import com.talvolor.goodreadingteacher.entity.TeacherHomeEntity;
import com.talvolor.goodreadingteacher.service.MusicPlayService;
import com.talvolor.goodreadingteacher.ui.SingleLineZoomTextView;
import com.talvolor.goodreadingteacher.ui.ShareDialog;
import com.talvolor.goodreadingteacher.ui.MasterClassDetailDialog;
import com.talvolor.goodreadingteacher.utils.ToastUtils;
import com.talvolor.goodreadingteacher.utils.WeChatShare;
import com.talvolor.goodreadingteacher.utils.play.wkvideoplayer.util.DisplayHelper;
import com.talvolor.goodreadingteacher.utils.play.wkvideoplayer.view.MediaController;
import com.talvolor.goodreadingteacher.utils.play.wkvideoplayer.view.SuperVideoPlayer;
import com.talvolor.goodreadingteacher.utils.play.wkvideoplayer.view.ResolutionInfo;
import com.talvolor.goodreadingteacher.utils.StringUtils;
import com.trello.rxlifecycle.components.support.RxAppCompatActivity;
import com.wzgiceman.rxretrofitlibrary.retrofit_rx.listener.HttpOnNextListener;
import com.wzgiceman.rxretrofitlibrary.retrofit_rx.http.HttpManager;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

/**
 * 大师课-课程详情界面
 */
public class MasterClassDetailActivity extends BaseActivity {
    @BindView(R.id.ivBack)
    ImageView ivBack;
    @BindView(R.id.tvTitle)
    TextView tvTitle;
    @BindView(R.id.tvRight)
    TextView tvRight;

    @BindView(R.id.rvLessonList)
    RecyclerView rvLessonList;
    @BindView(R.id.llTeacherMsg)
    LinearLayout llTeacherMsg;
    @BindView(R.id.ivClassImg)
    ImageView ivClassImg;
    @BindView(R.id.tvClassTitle)
    TextView tvClassTitle;
    @BindView(R.id.tvTeacherName)
    TextView tvTeacherName;
    @BindView(R.id.tvTeacherProfile)
    TextView tvTeacherProfile;
    @BindView(R.id.llCollection)
    LinearLayout llCollection;
    @BindView(R.id.tvCollection)
    TextView tvCollection;
    /**
     * Shows the course's favorite count; updateCollectionView rewrites it from courseDetail.
     */
    @BindView(R.id.sztvCollection)
    SingleLineZoomTextView sztvCollection;
    @BindView(R.id.llLookData)
    LinearLayout llLookData;
    @BindView(R.id.rvUnit)
    RecyclerView rvUnit;
    @BindView(R.id.rvData)
    RecyclerView rvData;
    /**
     * Shows the course's view count from the detail response.
     */
    @BindView(R.id.sztvLookCount)
    SingleLineZoomTextView sztvLookCount;
    @BindView(R.id.llMostPopular)
    LinearLayout llMostPopular;
    @BindView(R.id.rvPopularClass)
    RecyclerView rvPopularClass;
    @BindView(R.id.llLiveClass)
    LinearLayout llLiveClass;
    @BindView(R.id.rvLiveClass)
    RecyclerView rvLiveClass;
    @BindView(R.id.llClassProfile)
    LinearLayout llClassProfile;
    @BindView(R.id.tvClassName)
    TextView tvClassName;
    @BindView(R.id.tvClassProfile)
    TextView tvClassProfile;
    /**
     * Banner area shown while audio plays or when the checked lesson is removed, and hidden while
     * the video player is visible.
     */
    @BindView(R.id.rlBanner)
    RelativeLayout rlBanner;
    /**
     * Embedded player for video lessons; it stays hidden until playLesson receives a lesson of
     * type 3.
     */
    @BindView(R.id.superVideoPlayer)
    SuperVideoPlayer superVideoPlayer;
    /**
     * Hidden while the player is in landscape full screen and shown again on return to portrait.
     */
    @BindView(R.id.rlComm)
    RelativeLayout rlComm;
    @BindView(R.id.llLessonList)
    LinearLayout llLessonList;
    @BindView(R.id.tvLessonTitle)
    TextView tvLessonTitle;

    private HomeReadUnitAdapter readUnitAdapter;//阅读单位list
    private HomePageReadDataAdapter readDataAdapter;//阅读数据list
    private MasterHotClassAdapter hotClassAdapter;//最热课时list
    private MasterLiveRecommendAdapter liveRecommendAdapter;//直播荐list
    private MasterClassListAdapter classListAdapter;//课时list

    /**
     * Stays null until the first detail response arrives, so every click handler that reads it
     * checks for null first or is reachable only after the lists are filled.
     */
    private FollowReadingCourseDetailEntity courseDetail;//课程详情数据model
    private String courseId;//课程id
    /**
     * Lesson to select and play once the detail loads; bindLessons compares each lesson's id
     * against it.
     */
    private String lessonId;//课时id

    @Override
    protected void initData() {
        Intent intent = getIntent();
        if (intent != null) {
            // Either id may be null when the extra is missing; both are passed unchanged to the
            // detail request.
            courseId = intent.getStringExtra("courseId");
            lessonId = intent.getStringExtra("lessonId");
        }
    }

    @Override
    protected void initView(Bundle savedInstanceState) {
        setContentView(R.layout.act_master_class_detail);
        // Binding must come before the init helpers below, because each of them touches bound
        // views.
        ButterKnife.bind(this);
        initTitleBar();
        initVideoPlayer();
        initReadUnitList();
        initHotClassList();
        initLiveList();
        initLessonList();
    }

    private void initTitleBar() {
        ivBack.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        tvTitle.setText(R.string.class_detail);
        // The share icon sits at the left of the right-hand title text; the reply decides whether
        // this button is visible.
        Drawable drawable = getResources().getDrawable(R.drawable.curriculum_detail_share_icon);
        tvRight.setCompoundDrawablesWithIntrinsicBounds(drawable, null, null, null);
        tvRight.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Both share callbacks read courseDetail, which courseDetailCallback fills in
                // before it shows this button. They differ only in the last argument, 0 for the
                // friend target and 1 for moments.
                ShareDialog shareDialog = new ShareDialog(context);
                shareDialog.setListener(new ShareDialog.ShareListener() {
                    @Override
                    public void onShareToFriend() {
                        WeChatShare.getInstance().shareWebpageWithThumbUrl("分享给你一个好课程",
                                courseDetail.getName(), courseDetail.getCourseShareUrl(),
                                R.mipmap.ic_launcher, 0);
                    }

                    @Override
                    public void onShareToMoments() {
                        WeChatShare.getInstance().shareWebpageWithThumbUrl("分享给你一个好课程",
                                courseDetail.getName(), courseDetail.getCourseShareUrl(),
                                R.mipmap.ic_launcher, 1);
                    }
                });
                shareDialog.show();
            }
        });
    }

    private void initVideoPlayer() {
        // Starts hidden, so the banner shows until a video lesson is chosen.
        superVideoPlayer.setVisibility(View.GONE);
        superVideoPlayer.setVideoPlayCallback(new SuperVideoPlayer.VideoPlayCallback() {
            @Override
            public void onCloseVideo() {
            }

            @Override
            public void onFullScreenClick() {
                // Switches on the requested orientation, not the current one. Going to landscape
                // hides rlComm and expands the controller, and going to portrait reverses both.
                if (getRequestedOrientation() == ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE) {
                    setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
                    rlComm.setVisibility(View.VISIBLE);
                    superVideoPlayer.setPageType(MediaController.PageType.SHRINK);
                } else {
                    setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE);
                    rlComm.setVisibility(View.GONE);
                    superVideoPlayer.setPageType(MediaController.PageType.EXPAND);
                }
            }

            @Override
            public void onBackClick() {
                // In landscape, back only leaves full screen; the activity finishes only from
                // portrait.
                if (getRequestedOrientation() == ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE) {
                    setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
                    rlComm.setVisibility(View.VISIBLE);
                    superVideoPlayer.setPageType(MediaController.PageType.SHRINK);
                } else {
                    finish();
                }
            }

            @Override
            public void onResolutionSelected(ResolutionInfo resolutionInfo) {

            }
        });

        // The teacher-detail screen receives the provider id from the loaded course.
        llTeacherMsg.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (courseDetail != null) {
                    Intent intent = new Intent(context, MasterTeacherDetailActivity.class);
                    intent.putExtra("ProviderId", courseDetail.getProviderId());
                    startActivity(intent);
                } else {
                    ToastUtils.show("页面数据有误，请重新加载！");
                }
            }
        });
        // Favouriting needs the loaded course, because toggleFavorite reads and flips its flag.
        llCollection.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (courseDetail != null) {
                    toggleFavorite();
                } else {
                    ToastUtils.show("页面数据有误，请重新加载！");
                }
            }
        });
        // Kept hidden until the response carries a non-empty summary.
        llClassProfile.setVisibility(View.GONE);
    }

    private void initReadUnitList() {
        // The viewing-statistics panel stays hidden unless bindLookData finds data for the course
        // owner.
        llLookData.setVisibility(View.GONE);
        //阅读单位list
        LinearLayoutManager layoutManager = new LinearLayoutManager(context, OrientationHelper.VERTICAL, false);
        rvUnit.setLayoutManager(layoutManager);
        readUnitAdapter = new HomeReadUnitAdapter(R.layout.item_home_page_read_unit, null, 0);
        rvUnit.setAdapter(readUnitAdapter);
        // Nested scrolling is turned off so the list does not scroll by itself and moves with its
        // parent.
        rvUnit.setNestedScrollingEnabled(false);

        //阅读数据list
        LinearLayoutManager dataManager = new LinearLayoutManager(context, OrientationHelper.HORIZONTAL, false);
        rvData.setLayoutManager(dataManager);
        readDataAdapter = new HomePageReadDataAdapter(R.layout.item_home_page_read_data, null, 1);
        rvData.setAdapter(readDataAdapter);
    }

    private void initHotClassList() {
        llMostPopular.setVisibility(View.GONE);
        //最热课时list
        LinearLayoutManager layoutManager = new LinearLayoutManager(context, OrientationHelper.VERTICAL, false);
        rvPopularClass.setLayoutManager(layoutManager);
        hotClassAdapter = new MasterHotClassAdapter(R.layout.item_master_hot_class, null);
        rvPopularClass.setAdapter(hotClassAdapter);
        rvPopularClass.setNestedScrollingEnabled(false);
    }

    private void initLiveList() {
        llLiveClass.setVisibility(View.GONE);
        //直播list
        LinearLayoutManager layoutManager = new LinearLayoutManager(context, OrientationHelper.VERTICAL, false);
        rvLiveClass.setLayoutManager(layoutManager);
        liveRecommendAdapter = new MasterLiveRecommendAdapter(R.layout.item_master_live_recommend, null);
        rvLiveClass.setAdapter(liveRecommendAdapter);
        rvLiveClass.setNestedScrollingEnabled(false);
        // Tapping a live entry first asks the server for the lesson's live status; openLive picks
        // the screen from the answer.
        liveRecommendAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                LiveRecommendsEntity liveRecommend = liveRecommendAdapter.getItem(position);
                if (liveRecommend == null) {
                    ToastUtils.show("直播信息有误，请尝试重新刷新！");
                } else {
                    openLive(liveRecommend);
                }
            }
        });
    }

    private void initLessonList() {
        llLessonList.setVisibility(View.GONE);
        //课时list
        LinearLayoutManager layoutManager = new LinearLayoutManager(context, OrientationHelper.VERTICAL, false);
        rvLessonList.setLayoutManager(layoutManager);
        classListAdapter = new MasterClassListAdapter(R.layout.item_master_class_list, null);
        rvLessonList.setAdapter(classListAdapter);
        rvLessonList.setNestedScrollingEnabled(false);
        // Only a tap on the ivDot child is handled; it opens the off-shelf dialog for that row.
        classListAdapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, final int position) {
                // The lesson is captured at click time, so the confirmation still refers to this
                // lesson even if the list changes while the dialog is open.
                final FollowReadingCourseDetailEntity.LessonsBean lesson = (FollowReadingCourseDetailEntity.LessonsBean) classListAdapter.getItem(position);
                if (lesson == null) {
                    ToastUtils.show("数据有误，请尝试刷新！");
                    return;
                }
                switch (view.getId()) {
                    case R.id.ivDot:
                        MasterClassDetailDialog undercarriageDialog = new MasterClassDetailDialog(context);
                        undercarriageDialog.setListener(new MasterClassDetailDialog.UndercarriageListener() {
                            @Override
                            public void onUndercarriage() {
                                // The lesson id from the time of the click identifies the row when
                                // the request returns.
                                offShelfLesson(position, lesson.getLessonId());
                            }
                        });
                        undercarriageDialog.show();
                        break;
                }
            }
        });
        // Tapping a row makes it the single checked lesson and plays it.
        classListAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                FollowReadingCourseDetailEntity.LessonsBean data = (FollowReadingCourseDetailEntity.LessonsBean) classListAdapter.getItem(position);
                if (data == null) {
                    ToastUtils.show("课时数据有误，请重新加载！");
                    return;
                }
                // Every row is visited, so the previously checked row is cleared and only the
                // tapped position stays checked; notifyDataSetChanged then redraws all rows before
                // playback starts.
                for (int i = 0; i < classListAdapter.getItemCount(); i++) {
                    FollowReadingCourseDetailEntity.LessonsBean lessonsBean = (FollowReadingCourseDetailEntity.LessonsBean) classListAdapter.getItem(i);
                    if (lessonsBean != null) {
                        if (i == position) {
                            lessonsBean.setChecked(true);
                        } else {
                            lessonsBean.setChecked(false);
                        }
                    }
                }
                classListAdapter.notifyDataSetChanged();
                playLesson(data);
            }
        });
    }

    /**
     * A null lesson does nothing, and types other than 2 and 3 leave the current playback
     * untouched. Audio and video never run together: the audio branch stops the video player, and
     * the video branch stops the music service.
     */
    private void playLesson(FollowReadingCourseDetailEntity.LessonsBean data) {
        if (data != null) {
            int type = data.getType();
            switch (type) {
                case 2://语音：语音是背景图片上面的Service播放，视频是界面中的SuperVideoPlayer （界面中不能同时存在）
                    rlBanner.setVisibility(View.VISIBLE);
                    superVideoPlayer.setVisibility(View.GONE);
                    superVideoPlayer.stopPlay();
                    Intent intent = new Intent(context, MusicPlayService.class);
                    intent.putExtra("voiceId", "");
                    intent.putExtra("voiceUrl", data.getFileUrl());
                    intent.putExtra("title", data.getLessonName());
                    intent.putExtra("icon", data.getPhotoUrl());
                    intent.putExtra("isDefault", true);
                    intent.putExtra("minutes", data.getTime());
                    // Reads the course name from courseDetail; lessons exist only after the detail
                    // response, so it is set by then.
                    intent.putExtra("name", courseDetail.getName());
                    startService(intent);
                    break;
                case 3://视频
                    rlBanner.setVisibility(View.GONE);
                    superVideoPlayer.setVisibility(View.VISIBLE);
                    // The music service is stopped before the video loads, so audio from an
                    // earlier lesson does not keep playing under the video.
                    stopService(new Intent(context, MusicPlayService.class));
                    superVideoPlayer.setPlayUrl(data.getFileUrl());
                    superVideoPlayer.loadAndPlay();
                    break;
            }
        }
    }

    @Override
    protected void loadData() {
        // Only the detail request is sent here; every panel is filled from its callback.
        requestCourseDetail();
    }

    private void requestCourseDetail() {
        CourseLessonRequest courseRequest = new CourseLessonRequest(courseDetailCallback, this);
        // The token and class id of the logged-in user go with every request this page sends.
        MemberMobileLoginEntity userInfo = TeacherApplication.getInstance().getLoginEntity();
        courseRequest.setValues(courseId, lessonId, userInfo.getToken(), userInfo.getClassId());
        HttpManager.getInstance().doHttpDeal(courseRequest);
    }

    /**
     * Called on first load and after each favourite change, so the count, icon and colour always
     * follow courseDetail.
     */
    private void updateCollectionView() {
        sztvCollection.setText(String.valueOf(courseDetail.getFavoriteNum()));
        if (courseDetail.isIsFavorite()) {
            Drawable drawable = getResources().getDrawable(R.drawable.curriculum_detail_collect_active);
            tvCollection.setCompoundDrawablesWithIntrinsicBounds(drawable, null, null, null);
            tvCollection.setTextColor(Color.parseColor("#627ff3"));
        } else {
            Drawable drawable = getResources().getDrawable(R.drawable.curriculum_detail_collect);
            tvCollection.setCompoundDrawablesWithIntrinsicBounds(drawable, null, null, null);
            tvCollection.setTextColor(Color.parseColor("#999999"));
        }
    }

    /**
     * Created with the activity and handed to the detail request; a null result leaves the page as
     * it was.
     */
    private HttpOnNextListener courseDetailCallback = new HttpOnNextListener<FollowReadingCourseDetailEntity>() {
        @Override
        public void onNext(final FollowReadingCourseDetailEntity result) {
            if (result != null) {
                // Stored before anything else, because the click handlers, playLesson and
                // updateCollectionView all read this field.
                courseDetail = result;
                if (result.isShowShare()) {
                    tvRight.setVisibility(View.VISIBLE);
                } else {
                    tvRight.setVisibility(View.GONE);
                }
                // The loaded image is set as the view's background rather than as its image
                // source.
                Glide.with(context).load(result.getPhotoUrl()).into(new SimpleTarget<Drawable>() {
                    @Override
                    public void onResourceReady(Drawable resource, com.bumptech.glide.request.transition.Transition<? super Drawable> glideAnimation) {
                        ivClassImg.setBackgroundDrawable(resource);
                    }
                });
                tvClassTitle.setText(result.getName());
                // Free and paid courses differ only in the icon drawn at the right of the title.
                if (result.isIsFree()) {
                    Drawable drawable = getResources().getDrawable(R.drawable.home_free_icon);
                    tvClassTitle.setCompoundDrawablesWithIntrinsicBounds(null, null, drawable, null);
                } else {
                    Drawable drawable = getResources().getDrawable(R.drawable.home_pay_icon);
                    tvClassTitle.setCompoundDrawablesWithIntrinsicBounds(null, null, drawable, null);
                }
                // Teacher line reads as provider name, a middle dot, then provider title.
                tvTeacherName.setText(new StringBuffer()
                        .append(result.getProviderName())
                        .append("·")
                        .append(result.getProviderTitle()));
                tvTeacherProfile.setText(result.getProviderProfile());
                sztvLookCount.setText(String.valueOf(result.getViewNum()));
                updateCollectionView();
                String summary = result.getSummary();
                // The summary panel shows only for a non-empty summary, though its text views are
                // filled either way.
                if (StringUtils.isEmpty(summary)) {
                    llClassProfile.setVisibility(View.GONE);
                } else {
                    llClassProfile.setVisibility(View.VISIBLE);
                }
                tvClassName.setText(result.getName());
                tvClassProfile.setText(summary);

                // bindLessons runs last because it starts playback, and playLesson reads
                // courseDetail, which is already set here.
                bindLookData(result);
                bindPopularLessons(result);
                bindLiveLessons(result);
                bindLessons(result);
            }
        }

        @Override
        public void onError(Throwable e) {
            // Errors are left to the base listener; the page keeps whatever it showed before.
            super.onError(e);
        }
    };

    /**
     * Statistics are shown only when the course belongs to the current user and the list is
     * non-empty. The adapter receives the list in every case, even when the panel is hidden.
     */
    private void bindLookData(FollowReadingCourseDetailEntity data) {
        List<TeacherHomeEntity.DaysBean> watchCoursesStatistics = data.getWatchCoursesStatistics();
        if (data.isSelf()) {
            if (watchCoursesStatistics != null && watchCoursesStatistics.size() > 0) {
                llLookData.setVisibility(View.VISIBLE);
                List<Integer> studentsNums = new ArrayList<>();
                for (int i = 0; i < watchCoursesStatistics.size(); i++) {
                    studentsNums.add(watchCoursesStatistics.get(i).getStudentsNum());
                }
                List<Integer> units = new ArrayList<>();
                // Peak student count across all days, used to scale the bars.
                int maxData = Collections.max(studentsNums);
                // Rounds up to the next multiple of 5 strictly above the peak. For example, 23
                // gives 23+5-3=25, 25 gives 30, and 0 gives 5.
                int maxUnit = maxData + 5 - (maxData % 5);
                units.add(maxUnit);
                // Builds the scale from top to bottom: with a maximum of 25 the units are 25, 20,
                // 15, 10, 5 and then 0, always six entries. Integer division floors the step, but
                // the maximum is always a multiple of 5, so the step is exact.
                for (int i = 4; i > 0; i--) {
                    int value = (maxUnit / 5) * i;
                    units.add(value);
                }
                units.add(0);
                // The bar adapter gets the same maximum as the top scale label, so bar heights
                // line up with the scale.
                readDataAdapter.setMax(maxUnit);
                readUnitAdapter.setNewData(units);
            } else {
                llLookData.setVisibility(View.GONE);
            }
        } else {
            llLookData.setVisibility(View.GONE);
        }
        readDataAdapter.setNewData(watchCoursesStatistics);
    }

    /**
     * Shown only for the course owner with a non-empty list; the first entry's view count is
     * passed to the adapter as its maximum.
     */
    private void bindPopularLessons(FollowReadingCourseDetailEntity data) {
        List<FollowReadingMyClassStatisticsEntity.PopularLessonListBean> popularLessonList = data.getPopularLessonList();
        if (data.isSelf()) {
            if (popularLessonList != null && popularLessonList.size() > 0) {
                llMostPopular.setVisibility(View.VISIBLE);
                FollowReadingMyClassStatisticsEntity.PopularLessonListBean lessonListBean = popularLessonList.get(0);
                if (lessonListBean != null) {
                    hotClassAdapter.setMaxViewNum(lessonListBean.getViewNum());
                }
            } else {
                llMostPopular.setVisibility(View.GONE);
            }
        } else {
            llMostPopular.setVisibility(View.GONE);
        }
        hotClassAdapter.setNewData(popularLessonList);
    }

    /**
     * Live lessons show for any viewer whenever the list is non-empty.
     */
    private void bindLiveLessons(FollowReadingCourseDetailEntity data) {
        List<LiveRecommendsEntity> liveRecommendList = data.getLiveLessons();
        if (liveRecommendList != null && liveRecommendList.size() > 0) {
            llLiveClass.setVisibility(View.VISIBLE);
        } else {
            llLiveClass.setVisibility(View.GONE);
        }
        liveRecommendAdapter.setNewData(liveRecommendList);
    }

    /**
     * Marks the lesson matching lessonId as checked and plays it. If no id matches, or the list is
     * empty, checkedLesson stays null and nothing plays. If several rows match, the last one is
     * played while all of them stay checked.
     */
    private void bindLessons(FollowReadingCourseDetailEntity data) {
        FollowReadingCourseDetailEntity.LessonsBean checkedLesson = null;
        // Edit mode, and with it the off-shelf control, follows whether the course belongs to the
        // current user.
        classListAdapter.setEditMode(data.isSelf());
        List<FollowReadingCourseDetailEntity.LessonsBean> LessonList = data.getLessons();
        if (LessonList != null && LessonList.size() > 0) {
            llLessonList.setVisibility(View.VISIBLE);
            // The title count comes from getLessonNum in the response, not from the list size.
            tvLessonTitle.setText(new StringBuffer().append("课时列表(")
                    .append(data.getLessonNum())
                    .append(")"));
            for (int i = 0; i < LessonList.size(); i++) {
                FollowReadingCourseDetailEntity.LessonsBean lessonsBean = LessonList.get(i);
                boolean checked = lessonsBean.getLessonId().equals(lessonId);
                lessonsBean.setChecked(checked);
                if (lessonsBean.getLessonId().equals(lessonId)) {
                    checkedLesson = lessonsBean;
                }
            }
        } else {
            llLessonList.setVisibility(View.GONE);
        }
        classListAdapter.setNewData(LessonList);
        // Runs after setNewData, so the checked state is already in the adapter when playback
        // starts.
        playLesson(checkedLesson);
    }

    private void toggleFavorite() {
        // Target state computed before sending: a course not yet favorited gives true.
        final boolean favorite = !courseDetail.isIsFavorite();
        HttpOnNextListener<MemberMobileLoginEntity> callback = new HttpOnNextListener<MemberMobileLoginEntity>() {
            @Override
            public void onNext(MemberMobileLoginEntity entity) {
                // If the flag already equals the target, the reply is ignored, so a repeated reply
                // cannot shift the count twice.
                if (courseDetail.isIsFavorite() == favorite) {
                    return;
                }
                courseDetail.setIsFavorite(favorite);
                // Runs only after the request returns. It sets the requested flag and moves the count by
                // one locally instead of reloading: 10 becomes 11 when adding, 9 when removing.
                int favoriteNum = courseDetail.isIsFavorite() ? courseDetail.getFavoriteNum() + 1 : courseDetail.getFavoriteNum() - 1;
                courseDetail.setFavoriteNum(favoriteNum);
                updateCollectionView();//更新收藏图标
            }
        };
        CourseCollectionRequest request = new CourseCollectionRequest(callback, this);
        MemberMobileLoginEntity userInfo = TeacherApplication.getInstance().getLoginEntity();
        // The flag sent is the same negation as favorite, taken before any reply changes
        // courseDetail.
        request.setValues(courseId, !courseDetail.isIsFavorite(), userInfo.getToken(), userInfo.getClassId());
        HttpManager.getInstance().doHttpDeal(request);
    }

    /**
     * Removes a lesson on the server and, only after the reply, removes its row by looking up the
     * id again, because rows may have shifted since the dialog opened.
     */
    private void offShelfLesson(final int position, final String lessonId) {
        HttpOnNextListener<MemberMobileLoginEntity> callback = new HttpOnNextListener<MemberMobileLoginEntity>() {
            @Override
            public void onNext(MemberMobileLoginEntity entity) {
                ToastUtils.show("下架成功!");
                // The row is found again by lesson id when the request returns. If the
                // removed lesson is the one checked as playing, its player is stopped and the
                // banner is restored before the row goes away.
                int index = -1;
                for (int i = 0; i < classListAdapter.getItemCount(); i++) {
                    FollowReadingCourseDetailEntity.LessonsBean item = (FollowReadingCourseDetailEntity.LessonsBean) classListAdapter.getItem(i);
                    if (item != null && lessonId.equals(item.getLessonId())) {
                        index = i;
                        break;
                    }
                }
                if (index < 0) {
                    return;
                }
                // The checked row is the one playing, so its audio or video is stopped before the
                // row is dropped.
                FollowReadingCourseDetailEntity.LessonsBean data = (FollowReadingCourseDetailEntity.LessonsBean) classListAdapter.getItem(index);
                if (data != null && data.isChecked()) {
                    rlBanner.setVisibility(View.VISIBLE);
                    superVideoPlayer.setVisibility(View.GONE);
                    int type = data.getType();
                    switch (type) {
                        case 2:
                            stopService(new Intent(context, MusicPlayService.class));
                            break;
                        case 3:
                            superVideoPlayer.stopPlay();
                            break;
                    }
                }
                // The row is removed only after the request succeeds.
                classListAdapter.remove(index);
            }
        };
        // Only the lesson id and the user's credentials identify the lesson to take off the shelf.
        LessonRequest request = new LessonRequest(callback, this);
        MemberMobileLoginEntity userInfo = TeacherApplication.getInstance().getLoginEntity();
        request.setValues(lessonId, userInfo.getToken(), userInfo.getClassId());
        HttpManager.getInstance().doHttpDeal(request);
    }

    /**
     * Asks for the lesson's live status, then routes by ownership and status. The owner always
     * opens the live screen with isPush true. Other users see status 1 routed to the appointment
     * screen, status 2 routed to the live screen with isPush false, and any other status gets a
     * toast.
     */
    private void openLive(final LiveRecommendsEntity liveRecommend) {
        HttpOnNextListener<LiveStatusInfoEntity> callback = new HttpOnNextListener<LiveStatusInfoEntity>() {
            @Override
            public void onNext(LiveStatusInfoEntity liveStatusInfo) {
                // A missing status opens nothing and shows no message.
                if (liveStatusInfo == null) return;
                if (liveRecommend.isSelf()) {
                    Intent intent = new Intent(context, MasterLiveActivity.class);
                    intent.putExtra("lessonId", liveRecommend.getLessonId());
                    intent.putExtra("lessonName", liveRecommend.getLessonName());
                    intent.putExtra("isPush", true);
                    startActivity(intent);
                } else {
                    switch (liveStatusInfo.getLiveStatus()) {
                        case 1:
                            Intent appointmentIntent = new Intent(context, MasterLiveAppointmentActivity.class);
                            appointmentIntent.putExtra("lessonId", liveRecommend.getLessonId());
                            startActivity(appointmentIntent);
                            break;
                        case 2:
                            Intent liveIntent = new Intent(context, MasterLiveActivity.class);
                            liveIntent.putExtra("lessonId", liveRecommend.getLessonId());
                            liveIntent.putExtra("lessonName", liveRecommend.getLessonName());
                            liveIntent.putExtra("isPush", false);
                            startActivity(liveIntent);
                            break;
                        default:
                            ToastUtils.show("直播不存在或已结束!");
                            break;
                    }
                }
            }
        };
        // The request needs the activity as an RxAppCompatActivity, so context is cast here.
        LessonProgressRequest request = new LessonProgressRequest(callback, (RxAppCompatActivity) context);
        request.setValues(liveRecommend.getLessonId(), TeacherApplication.getInstance().getLoginEntity().getClassId(),
                TeacherApplication.getInstance().getLoginEntity().getToken());
        HttpManager.getInstance().doHttpDeal(request);
    }

    /**
     * Resizes the player when the orientation change reaches the activity: full screen in
     * landscape, full width and 200dp high in portrait.
     */
    @Override
    public void onConfigurationChanged(Configuration newConfig) {
        super.onConfigurationChanged(newConfig);
        if (superVideoPlayer != null) {
            if (getResources().getConfiguration().orientation == Configuration.ORIENTATION_LANDSCAPE) {
                // Full-screen flag hides the status bar while the video fills landscape.
                this.getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN, WindowManager.LayoutParams.FLAG_FULLSCREEN);
                this.getWindow().getDecorView().invalidate();
                // In landscape the player's height is set from the screen height and its width
                // from the screen width, so it covers the whole display.
                float height = DisplayHelper.getScreenWidth(this);
                float width = DisplayHelper.getScreenHeight(this);
                superVideoPlayer.getLayoutParams().height = (int) width;
                superVideoPlayer.getLayoutParams().width = (int) height;
            } else if (getResources().getConfiguration().orientation == Configuration.ORIENTATION_PORTRAIT) {
                final WindowManager.LayoutParams attrs = getWindow().getAttributes();
                // The full-screen bit is cleared from the window attributes before they are
                // reapplied, and the no-limits flag is also cleared so the layout fits inside the
                // system bars again.
                attrs.flags &= (~WindowManager.LayoutParams.FLAG_FULLSCREEN);
                getWindow().setAttributes(attrs);
                getWindow().clearFlags(WindowManager.LayoutParams.FLAG_LAYOUT_NO_LIMITS);
                float height = DisplayHelper.getScreenWidth(this);
                // Portrait height is a fixed 200dp, converted to pixels for the current density.
                float width = DisplayHelper.dip2px(this, 200.0F);
                superVideoPlayer.getLayoutParams().height = (int) width;
                superVideoPlayer.getLayoutParams().width = (int) height;
            }
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
        if (superVideoPlayer != null) {
            // Resumes the video the player paused in onPause; audio in MusicPlayService is not
            // touched here.
            superVideoPlayer.resumePlay();
        }
    }

    @Override
    protected void onPause() {
        super.onPause();
        if (superVideoPlayer != null) {
            // Pausing the player when the activity leaves the foreground keeps video from playing
            // in the background.
            superVideoPlayer.pausePlay();
        }
    }

    @Override
    protected void onDestroy() {
        // Playback is stopped before the base class finishes tearing down the activity.
        if (superVideoPlayer != null) {
            superVideoPlayer.stopPlay();
        }
        super.onDestroy();
    }
}

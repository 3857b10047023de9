/*
 * Shows keyword search results in four sections: live lessons, videos, voice lessons and featured
 * teachers. initData reads the keyword from the intent. initView sets up each section hidden with
 * an empty adapter, then starts the first load by showing the refresh spinner and calling
 * onRefresh. Each refresh sends a keyword query, and its callback fills the four adapters and
 * shows only the sections that received items. Tapping a video, voice or teacher item opens
 * MasterClassDetailActivity, while a live item first asks the server for the lesson's status and
 * picks a screen from the answer.
 */
package com.talvolor.goodreadingteacher.activity.mastertakeread;

import android.content.Intent;
import android.os.Bundle;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.talvolor.goodreadingteacher.R;
import com.talvolor.goodreadingteacher.TeacherApplication;
import com.talvolor.goodreadingteacher.request.KeywordQueryRequest;
import com.talvolor.goodreadingteacher.request.LessonProgressRequest;
import com.talvolor.goodreadingteacher.adapter.MasterLiveRecommendAdapter;
import com.talvolor.goodreadingteacher.adapter.MasterStarTeacherAdapter;
import com.talvolor.goodreadingteacher.adapter.MasterVideoRecommendAdapter;
import com.talvolor.goodreadingteacher.base.BaseActivity;
import com.talvolor.goodreadingteacher.entity.FollowReadingSearchResultEntity;
import com.talvolor.goodreadingteacher.entity.LiveRecommendsEntity;
import com.talvolor.goodreadingteacher.entity.LiveStatusInfoEntity;
import com.talvolor.goodreadingteacher.entity.MemberMobileLoginEntity;
import com.talvolor.goodreadingteacher.entity.ProviderRecommendsEntity;
import com.talvolor.goodreadingteacher.entity.VideoRecommendsEntity;
import com.talvolor.goodreadingteacher.utils.ToastUtils;
import com.trello.rxlifecycle.components.support.RxAppCompatActivity;
import com.wzgiceman.rxretrofitlibrary.retrofit_rx.listener.HttpOnNextListener;
import com.wzgiceman.rxretrofitlibrary.retrofit_rx.http.HttpManager;

import java.util.List;

/**
 * 搜索结果列表界面
 */
public class MasterSearchResultActivity extends BaseActivity implements SwipeRefreshLayout.OnRefreshListener {

    @BindView(R.id.ivBack)
    ImageView ivBack;
    @BindView(R.id.tvTitle)
    TextView tvTitle;
    @BindView(R.id.srlSearchResult)
    SwipeRefreshLayout srlSearchResult;
    @BindView(R.id.llLive)
    LinearLayout llLive;
    @BindView(R.id.rvLive)
    RecyclerView rvLive;
    @BindView(R.id.llVideo)
    LinearLayout llVideo;
    @BindView(R.id.rvVideo)
    RecyclerView rvVideo;
    @BindView(R.id.llVoice)
    LinearLayout llVoice;
    @BindView(R.id.rvVoice)
    RecyclerView rvVoice;
    @BindView(R.id.llStarTeacher)
    LinearLayout llStarTeacher;
    @BindView(R.id.rvStarTeacher)
    RecyclerView rvStarTeacher;
    /**
     * The voice list reuses the video adapter class and item layout; the two adapters differ only
     * in their third constructor argument.
     */
    private MasterLiveRecommendAdapter liveAdapter;
    private MasterVideoRecommendAdapter videoAdapter;
    private MasterStarTeacherAdapter starTeacherAdapter;
    private MasterVideoRecommendAdapter voiceAdapter;
    /**
     * The search term from the launching intent; it stays null if the extra is absent.
     */
    private String keywords;

    @Override
    protected void initData() {
        if (getIntent() != null) {
            keywords = getIntent().getStringExtra("keywords");
        }
    }

    @Override
    protected void initView(Bundle savedInstanceState) {
        setContentView(R.layout.act_master_search_result);
        ButterKnife.bind(this);
        initToolbar();
        initLiveList();
        initVideoList();
        initVoiceList();
        initStarTeacherList();
        srlSearchResult.setOnRefreshListener(this);
        // Posted so it runs once the view is attached; setRefreshing is called by hand because
        // calling onRefresh from code does not show the spinner by itself.
        srlSearchResult.post(new Runnable() {
            @Override
            public void run() {
                srlSearchResult.setRefreshing(true);
                onRefresh();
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
        tvTitle.setText(R.string.master_search_result);
    }

    private void initLiveList() {
        // Stays hidden until a search returns at least one live item; the adapter starts with no
        // data.
        llLive.setVisibility(View.GONE);
        rvLive.setLayoutManager(new LinearLayoutManager(context, LinearLayoutManager.VERTICAL, false));
        liveAdapter = new MasterLiveRecommendAdapter(R.layout.item_master_live_recommend, null);
        rvLive.setAdapter(liveAdapter);
        // Turns off nested scrolling for this list; the same is done for all four lists.
        rvLive.setNestedScrollingEnabled(false);
        liveAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                // A null item only shows a toast asking the user to refresh, and a present one
                // goes through openLiveRoom's status check.
                LiveRecommendsEntity item = (LiveRecommendsEntity) adapter.getItem(position);
                if (item != null) {
                    openLiveRoom(item);
                } else {
                    ToastUtils.show("直播信息有误，请尝试重新刷新！");
                }
            }
        });
    }


    private void initVideoList() {
        llVideo.setVisibility(View.GONE);
        rvVideo.setLayoutManager(new LinearLayoutManager(context, LinearLayoutManager.VERTICAL, false));
        videoAdapter = new MasterVideoRecommendAdapter(R.layout.item_master_video_recommend, null, 2);
        rvVideo.setAdapter(videoAdapter);
        rvVideo.setNestedScrollingEnabled(false);
        videoAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                // Video and voice items pass both the course id and the lesson id to the detail
                // screen; a null item is ignored without any message.
                VideoRecommendsEntity item = videoAdapter.getItem(position);
                if (item != null) {
                    Intent intent = new Intent(context, MasterClassDetailActivity.class);
                    intent.putExtra("courseId", item.getCourseId());
                    intent.putExtra("lessonId", item.getLessonId());
                    startActivity(intent);
                }
            }
        });
    }


    private void initVoiceList() {
        llVoice.setVisibility(View.GONE);
        rvVoice.setLayoutManager(new LinearLayoutManager(context, LinearLayoutManager.VERTICAL, false));
        voiceAdapter = new MasterVideoRecommendAdapter(R.layout.item_master_video_recommend, null, 1);
        rvVoice.setAdapter(voiceAdapter);
        rvVoice.setNestedScrollingEnabled(false);
        voiceAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                VideoRecommendsEntity item = voiceAdapter.getItem(position);
                if (item != null) {
                    Intent intent = new Intent(context, MasterClassDetailActivity.class);
                    intent.putExtra("courseId", item.getCourseId());
                    intent.putExtra("lessonId", item.getLessonId());
                    startActivity(intent);
                }
            }
        });
    }


    private void initStarTeacherList() {
        llStarTeacher.setVisibility(View.GONE);
        rvStarTeacher.setLayoutManager(new LinearLayoutManager(context, LinearLayoutManager.VERTICAL, false));
        starTeacherAdapter = new MasterStarTeacherAdapter(R.layout.item_master_star_teacher, null);
        rvStarTeacher.setAdapter(starTeacherAdapter);
        rvStarTeacher.setNestedScrollingEnabled(false);
        starTeacherAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                // Teacher items pass only the course id, unlike video and voice items, and a null
                // item shows a toast.
                ProviderRecommendsEntity item = starTeacherAdapter.getItem(position);
                if (item != null) {
                    Intent intent = new Intent(context, MasterClassDetailActivity.class);
                    intent.putExtra("courseId", item.getCourseId());
                    startActivity(intent);
                } else {
                    ToastUtils.show("老师数据有误，请重新刷新！");
                }
            }
        });
    }


    /**
     * Loading runs through onRefresh instead, both for the first load and for pull-to-refresh.
     */
    @Override
    protected void loadData() {

    }

    /**
     * 请求搜索结果
     */
    private void requestSearchResults() {
        // The request reports to searchCallback, an instance field that is already set by the time
        // this runs.
        KeywordQueryRequest keywordRequest = new KeywordQueryRequest(searchCallback, this);
        MemberMobileLoginEntity user = TeacherApplication.getInstance().getLoginEntity();
        // The class id and token come from the logged-in user held by the application, and the
        // keyword is sent as it was read from the intent.
        keywordRequest.setParams(keywords, user.getClassId(), user.getToken());
        HttpManager.getInstance().doHttpDeal(keywordRequest);
    }

    @Override
    public void onRefresh() {
        requestSearchResults();

    }


    /**
     * Asks the server for the lesson's live status, then opens a screen chosen by who owns the
     * lesson and which status came back.
     */
    private void openLiveRoom(final LiveRecommendsEntity recommend) {

        //请求获取直播状态
        HttpOnNextListener statusCallback = new HttpOnNextListener<LiveStatusInfoEntity>() {

            @Override
            public void onNext(LiveStatusInfoEntity info) {
                // A null status does nothing at all: no screen opens and no message appears.
                if (info != null) {
                    // Ownership is checked before status, so the user's own lesson always opens
                    // MasterLiveActivity with isPush true, whatever status came back.
                    if (recommend.isSelf()) {
                        Intent intent = new Intent(context, MasterLiveActivity.class);
                        intent.putExtra("lessonId", recommend.getLessonId());
                        intent.putExtra("lessonName", recommend.getLessonName());
                        intent.putExtra("isPush", true);
                        startActivity(intent);
                    } else {
                        //根据直播状态进行跳转
                        switch (info.getLiveStatus()) {
                            // Status 1 opens the appointment screen with only the lesson id, and
                            // status 2 opens MasterLiveActivity with isPush false. For example,
                            // another teacher's lesson with status 2 opens the viewer, while any
                            // value other than 1 or 2 shows the ended toast.
                            case 1:
                                //跳转到预约界面
                                Intent intent1 = new Intent(context, MasterLiveAppointmentActivity.class);
                                intent1.putExtra("lessonId", recommend.getLessonId());
                                startActivity(intent1);
                                break;
                            case 2:
                                //跳转到直播观看界面
                                Intent intent2 = new Intent(context, MasterLiveActivity.class);
                                intent2.putExtra("lessonId", recommend.getLessonId());
                                intent2.putExtra("lessonName", recommend.getLessonName());
                                intent2.putExtra("isPush", false);
                                startActivity(intent2);
                                break;
                            default:
                                ToastUtils.show("直播不存在或已结束!");
                                break;
                        }
                    }
                }
            }

        };
        // The request constructor takes an RxAppCompatActivity, so context is cast to that type
        // here.
        LessonProgressRequest lessonRequest = new LessonProgressRequest(statusCallback, (RxAppCompatActivity) context);
        lessonRequest.setValues(recommend.getLessonId(), TeacherApplication.getInstance().getLoginEntity().getClassId(),
                TeacherApplication.getInstance().getLoginEntity().getToken());
        HttpManager.getInstance().doHttpDeal(lessonRequest);
    }
    /**
     * Defined as a field so that requestSearchResults passes the same listener on every refresh.
     */
    private HttpOnNextListener searchCallback = new HttpOnNextListener<FollowReadingSearchResultEntity>() {

        @Override
        public void onNext(FollowReadingSearchResultEntity result) {
            // The spinner stops before the result is checked, so it also stops when the result is
            // null; a null result leaves every section as it was.
            if (srlSearchResult.isRefreshing()) {
                srlSearchResult.setRefreshing(false);
            }
            if (result != null) {
                List<LiveRecommendsEntity> liveRecommends = result.getLiveRecommends();
                // Each section is shown only for a non-empty list. setNewData still receives the
                // list, so an empty or null answer replaces the old items while the section hides.
                if (liveRecommends != null && liveRecommends.size() > 0) {
                    llLive.setVisibility(View.VISIBLE);
                } else {
                    llLive.setVisibility(View.GONE);
                }
                liveAdapter.setNewData(liveRecommends);
                List<VideoRecommendsEntity> videoRecommends = result.getVideoRecommends();
                if (videoRecommends != null && videoRecommends.size() > 0) {
                    llVideo.setVisibility(View.VISIBLE);
                } else {
                    llVideo.setVisibility(View.GONE);
                }
                videoAdapter.setNewData(videoRecommends);
                List<VideoRecommendsEntity> voiceRecommends = result.getVoiceRecommends();
                if (voiceRecommends != null && voiceRecommends.size() > 0) {
                    llVoice.setVisibility(View.VISIBLE);
                } else {
                    llVoice.setVisibility(View.GONE);
                }
                voiceAdapter.setNewData(voiceRecommends);
                List<ProviderRecommendsEntity> providerRecommends = result.getProviderRecommends();
                if (providerRecommends != null && providerRecommends.size() > 0) {
                    llStarTeacher.setVisibility(View.VISIBLE);
                } else {
                    llStarTeacher.setVisibility(View.GONE);
                }
                starTeacherAdapter.setNewData(providerRecommends);
            }
        }

        @Override
        public void onError(Throwable e) {
            super.onError(e);
            // Failures also stop the spinner; without this it would keep spinning until the next
            // successful refresh.
            if (srlSearchResult.isRefreshing()) {
                srlSearchResult.setRefreshing(false);
            }
        }
    };
}

/*
 * Home screen for the teacher reading feature. It has four recommendation sections (live, video,
 * voice and star teachers), and each starts hidden. Each section's "more" link opens a list
 * screen, and its item clicks open a detail screen. Every pull-to-refresh, including the one
 * posted automatically after setup, sends one index request. Its callback fills all four adapters,
 * shows only the sections that came back non-empty, and shows the "my class room" link only when
 * the response reports a classroom. Live items go through openLiveRoom: it checks the lesson's
 * live status on the server before choosing which screen to open.
 */
package com.talvolor.goodreadingteacher.fragment;

import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.talvolor.goodreadingteacher.R;
import com.talvolor.goodreadingteacher.TeacherApplication;
import com.talvolor.goodreadingteacher.activity.mastertakeread.MasterClassDetailActivity;
import com.talvolor.goodreadingteacher.activity.mastertakeread.MasterLessonClassActivity;
import com.talvolor.goodreadingteacher.activity.mastertakeread.MasterLiveActivity;
import com.talvolor.goodreadingteacher.activity.mastertakeread.MasterLiveAppointmentActivity;
import com.talvolor.goodreadingteacher.activity.mastertakeread.MasterLiveSearchActivity;
import com.talvolor.goodreadingteacher.activity.mastertakeread.MasterLookHistoryActivity;
import com.talvolor.goodreadingteacher.activity.mastertakeread.MasterMyClassRomActivity;
import com.talvolor.goodreadingteacher.activity.mastertakeread.MasterStarTeacherActivity;
import com.talvolor.goodreadingteacher.adapter.MasterLiveRecommendAdapter;
import com.talvolor.goodreadingteacher.adapter.MasterStarTeacherAdapter;
import com.talvolor.goodreadingteacher.adapter.MasterVideoRecommendAdapter;
import com.talvolor.goodreadingteacher.base.BaseFragment;
import com.talvolor.goodreadingteacher.entity.FollowReadingIndexEntity;
import com.talvolor.goodreadingteacher.entity.LiveRecommendsEntity;
import com.talvolor.goodreadingteacher.entity.LiveStatusInfoEntity;
import com.talvolor.goodreadingteacher.entity.MemberMobileLoginEntity;
import com.talvolor.goodreadingteacher.entity.ProviderRecommendsEntity;
import com.talvolor.goodreadingteacher.entity.VideoRecommendsEntity;
import com.talvolor.goodreadingteacher.request.ClassTokenRequest2;
import com.talvolor.goodreadingteacher.request.LessonProgressRequest;
import com.talvolor.goodreadingteacher.utils.ToastUtils;
import com.trello.rxlifecycle.components.support.RxAppCompatActivity;
import com.wzgiceman.rxretrofitlibrary.retrofit_rx.listener.HttpOnNextListener;

import java.util.List;

/**
 * Description:
 * 名师带你读
 */

public class MasterTakeReadFragment extends BaseFragment implements SwipeRefreshLayout.OnRefreshListener {
    public static final String TAG= MasterTakeReadFragment.class.getSimpleName();


    @BindView(R.id.ivBack)
    ImageView ivBack;
    @BindView(R.id.tvRight)
    TextView tvRight;
    @BindView(R.id.tvTitle)
    TextView tvTitle;
    @BindView(R.id.tvSearch)
    TextView tvSearch;
    @BindView(R.id.tvHistory)
    TextView tvHistory;
    @BindView(R.id.srlRefresh)
    SwipeRefreshLayout srlRefresh;
    @BindView(R.id.llLiveRecommend)
    LinearLayout llLiveRecommend;
    @BindView(R.id.tvLiveRecommendMore)
    TextView tvLiveRecommendMore;
    @BindView(R.id.rvLiveRecommend)
    RecyclerView rvLiveRecommend;
    @BindView(R.id.llVideoRecommend)
    LinearLayout llVideoRecommend;
    @BindView(R.id.tvVideoRecommendMore)
    TextView tvVideoRecommendMore;
    @BindView(R.id.rvVideoRecommend)
    RecyclerView rvVideoRecommend;
    @BindView(R.id.llVoiceRecommend)
    LinearLayout llVoiceRecommend;
    @BindView(R.id.tvVoiceRecommendMore)
    TextView tvVoiceRecommendMore;
    @BindView(R.id.rvVoiceRecommend)
    RecyclerView rvVoiceRecommend;
    @BindView(R.id.llStarTeacher)
    LinearLayout llStarTeacher;
    @BindView(R.id.tvStarTeacherMore)
    TextView tvStarTeacherMore;
    @BindView(R.id.rvStarTeacher)
    RecyclerView rvStarTeacher;

    /**
     * The four adapters start empty and are refilled together by the index callback in
     * requestIndex.
     */
    private MasterLiveRecommendAdapter liveAdapter; // 直播推荐
    private MasterVideoRecommendAdapter videoAdapter;   // 视频推荐
    /**
     * The voice list reuses the video adapter class and item layout; it differs only in the third
     * constructor argument (1 here, 2 for video).
     */
    private MasterVideoRecommendAdapter voiceAdapter;   // 音频推荐
    private MasterStarTeacherAdapter starTeacherAdapter;    // 明星推荐


    @Override
    @Nullable
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view=inflater.inflate(R.layout.frag_master_take_read,container,false);
        ButterKnife.bind(this,view);
        return view;
    }

    @Override
    protected void initData() {
        // 参数初始化
    }

    @Override
    protected void initView(Bundle savedInstanceState) {
        // 初始化数据
        initTitleBar();
        // Each init hides its section and wires its clicks; only the index response makes a
        // section visible again.
        initLiveRecommend();
        initVideoRecommend();
        initVoiceRecommend();
        initStarTeacher();
        srlRefresh.setOnRefreshListener(this);
        // Posted so it runs after layout; setRefreshing(true) does not call the listener by
        // itself, so onRefresh is called directly to load the index.
        srlRefresh.post(new Runnable() {
            @Override
            public void run() {
                srlRefresh.setRefreshing(true);
                onRefresh();
            }
        });
        tvSearch.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent=new Intent(activity, MasterLiveSearchActivity.class);
                startActivity(intent);
            }
        });
        tvHistory.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent=new Intent(activity, MasterLookHistoryActivity.class);
                startActivity(intent);
            }
        });
    }

    private void initTitleBar(){
        // The back arrow stays hidden. tvRight starts hidden, and the index callback shows it only
        // when the response reports a classroom.
        ivBack.setVisibility(View.GONE);
        tvTitle.setText(R.string.master_take_read_title);
        tvRight.setVisibility(View.GONE);
        tvRight.setText(R.string.my_class_rom);
        tvRight.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent=new Intent(activity, MasterMyClassRomActivity.class);
                startActivity(intent);
            }
        });
    }

    private void initLiveRecommend(){
        llLiveRecommend.setVisibility(View.GONE);
        tvLiveRecommendMore.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent=new Intent(activity, MasterLessonClassActivity.class);
                // The live section's "more" link opens the lesson list with type 1; video uses 3
                // and voice uses 2.
                intent.putExtra("type",1);
                startActivity(intent);
            }
        });
        rvLiveRecommend.setLayoutManager(new LinearLayoutManager(activity,LinearLayoutManager.VERTICAL,false));
        liveAdapter=new MasterLiveRecommendAdapter(R.layout.item_master_live_recommend,null);
        rvLiveRecommend.setAdapter(liveAdapter);
        // Turns off this list's own nested scrolling; the other three lists do the same.
        rvLiveRecommend.setNestedScrollingEnabled(false);

        liveAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                // A live item is not opened directly: openLiveRoom first asks the server for the
                // lesson's status. An item that cannot be read only shows a toast asking the user
                // to refresh.
                LiveRecommendsEntity data= (LiveRecommendsEntity) adapter.getItem(position);
                if (data!=null) {
                    openLiveRoom(data);
                }else{
                    ToastUtils.show("直播信息有误，请尝试重新刷新！");
                }
            }
        });
    }

    private void initVideoRecommend(){
        llVideoRecommend.setVisibility(View.GONE);
        tvVideoRecommendMore.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent=new Intent(activity, MasterLessonClassActivity.class);
                intent.putExtra("type",3);
                startActivity(intent);
            }
        });
        rvVideoRecommend.setLayoutManager(new LinearLayoutManager(activity,LinearLayoutManager.VERTICAL,false));
        videoAdapter=new MasterVideoRecommendAdapter(R.layout.item_master_video_recommend,null,2);
        rvVideoRecommend.setAdapter(videoAdapter);
        rvVideoRecommend.setNestedScrollingEnabled(false);


        videoAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                // Video items pass both the course id and the lesson id to the detail screen;
                // star-teacher items pass only the course id.
                VideoRecommendsEntity data= (VideoRecommendsEntity) videoAdapter.getItem(position);
                if (data!=null) {
                    Intent intent=new Intent(activity, MasterClassDetailActivity.class);
                    intent.putExtra("courseId",data.getCourseId());
                    intent.putExtra("lessonId",data.getLessonId());
                    startActivity(intent);
                }
            }
        });
    }

    private void initVoiceRecommend(){
        llVoiceRecommend.setVisibility(View.GONE);
        tvVoiceRecommendMore.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent=new Intent(activity, MasterLessonClassActivity.class);
                intent.putExtra("type",2);
                startActivity(intent);
            }
        });
        rvVoiceRecommend.setLayoutManager(new LinearLayoutManager(activity,LinearLayoutManager.VERTICAL,false));
        voiceAdapter=new MasterVideoRecommendAdapter(R.layout.item_master_video_recommend,null,1);
        rvVoiceRecommend.setAdapter(voiceAdapter);
        rvVoiceRecommend.setNestedScrollingEnabled(false);


        voiceAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                // Voice items open the same detail screen as video items, with the same two
                // extras.
                VideoRecommendsEntity data= (VideoRecommendsEntity) voiceAdapter.getItem(position);
                if (data!=null) {
                    Intent intent=new Intent(activity, MasterClassDetailActivity.class);
                    intent.putExtra("courseId",data.getCourseId());
                    intent.putExtra("lessonId",data.getLessonId());
                    startActivity(intent);
                }
            }
        });
    }

    private void initStarTeacher(){
        llStarTeacher.setVisibility(View.GONE);
        tvStarTeacherMore.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent=new Intent(activity, MasterStarTeacherActivity.class);
                startActivity(intent);
            }
        });
        rvStarTeacher.setLayoutManager(new LinearLayoutManager(activity,LinearLayoutManager.VERTICAL,false));
        starTeacherAdapter=new MasterStarTeacherAdapter(R.layout.item_master_star_teacher,null);
        rvStarTeacher.setAdapter(starTeacherAdapter);
        rvStarTeacher.setNestedScrollingEnabled(false);

        starTeacherAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                // A star-teacher item opens the course detail with its course id; an item that
                // cannot be read shows a toast instead.
                ProviderRecommendsEntity data= (ProviderRecommendsEntity) starTeacherAdapter.getItem(position);
                if (data!=null) {
                    Intent intent=new Intent(activity, MasterClassDetailActivity.class);
                    intent.putExtra("courseId",data.getCourseId());
                    startActivity(intent);
                }else{
                    ToastUtils.show("老师数据有误，请重新刷新！");
                }
            }
        });
    }

    @Override
    protected void loadData() {
        // 懒加载
    }

    private void requestIndex(){
        // A new callback is built for each refresh. On success and on error it ends the spinner,
        // so the refresh indicator never stays on after a response.
        HttpOnNextListener callback=new HttpOnNextListener<FollowReadingIndexEntity>(){

            @Override
            public void onNext(FollowReadingIndexEntity entity) {
                if (srlRefresh.isRefreshing()) {
                    srlRefresh.setRefreshing(false);
                }
                if (entity!=null) {
                    // The classroom link in the title bar follows this flag on every refresh, so
                    // it can appear or disappear between refreshes.
                    if (entity.isHaveClassRoom()) {
                        tvRight.setVisibility(View.VISIBLE);
                    }else{
                        tvRight.setVisibility(View.GONE);
                    }
                    // 直播
                    List<LiveRecommendsEntity> liveBeans=entity.getLiveRecommends();
                    // A section shows only for a non-null, non-empty list. setNewData is still
                    // called either way, so a refresh that returns no live items both hides the
                    // section and replaces the old rows.
                    if (liveBeans!=null && liveBeans.size()>0) {
                        llLiveRecommend.setVisibility(View.VISIBLE);
                    }else{
                        llLiveRecommend.setVisibility(View.GONE);
                    }
                    liveAdapter.setNewData(liveBeans);
                    // 视频
                    List<VideoRecommendsEntity> videoBeans=entity.getVideoRecommends();
                    // Same rule as the live section: for example, a refresh with 0 videos hides
                    // the video block and empties its adapter.
                    if (videoBeans!=null && videoBeans.size()>0) {
                        llVideoRecommend.setVisibility(View.VISIBLE);
                    }else{
                        llVideoRecommend.setVisibility(View.GONE);
                    }
                    videoAdapter.setNewData(videoBeans);
                    // 音频
                    List<VideoRecommendsEntity> voiceBeans=entity.getVoiceRecommends();
                    if (voiceBeans!=null && voiceBeans.size()>0) {
                        llVoiceRecommend.setVisibility(View.VISIBLE);
                    }else{
                        llVoiceRecommend.setVisibility(View.GONE);
                    }
                    voiceAdapter.setNewData(voiceBeans);
                    // 推荐老师
                    List<ProviderRecommendsEntity> providerBeans=entity.getProviderRecommends();
                    if (providerBeans!=null && providerBeans.size()>0) {
                        llStarTeacher.setVisibility(View.VISIBLE);
                    }else{
                        llStarTeacher.setVisibility(View.GONE);
                    }
                    starTeacherAdapter.setNewData(providerBeans);
                }
            }

            @Override
            public void onError(Throwable e) {
                super.onError(e);
                if (srlRefresh.isRefreshing()) {
                    srlRefresh.setRefreshing(false);
                }
            }
        };
        // The index request is keyed by the logged-in user's class id and token.
        MemberMobileLoginEntity user= TeacherApplication.getInstance().getLoginEntity();
        ClassTokenRequest2 request=new ClassTokenRequest2(callback, (RxAppCompatActivity) activity);
        request.setValues(user.getClassId(),user.getToken());
        com.wzgiceman.rxretrofitlibrary.retrofit_rx.http.HttpManager.getInstance().doHttpDeal(request);
    }

    /**
     * 检测直播并且开启直播教室
     */
    private void openLiveRoom(final LiveRecommendsEntity recommend){
        // Nothing happens when the status response is null; no toast is shown in that case.
        HttpOnNextListener callback=new HttpOnNextListener<LiveStatusInfoEntity>(){
            @Override
            public void onNext(LiveStatusInfoEntity entity) {
                if (entity!=null) {
                    // When the teacher created the lesson, the status is not checked: the live
                    // room opens with isPush true. Other lessons go through the status switch
                    // below.
                    if (recommend.isSelf()) {
                        // 老师自己创建的课，直接前往直播教室
                        Intent intent=new Intent(activity, MasterLiveActivity.class);
                        intent.putExtra("lessonId",recommend.getLessonId());
                        intent.putExtra("lessonName",recommend.getLessonName());
                        intent.putExtra("isPush",true);
                        startActivity(intent);
                    }else {
                        // Only statuses 1 and 2 open a screen: 1 opens the appointment page with
                        // the lesson id, and 2 opens the live room with isPush false. Any other
                        // value only shows a toast.
                        switch (entity.getLiveStatus()) {
                            case 1: // 直播未开始 跳转预约直播页面
                                Intent intent1 = new Intent(activity, MasterLiveAppointmentActivity.class);
                                intent1.putExtra("lessonId", recommend.getLessonId());
                                startActivity(intent1);
                                break;
                            case 2:
                                // 直播已开始
                                Intent intent2 = new Intent(activity, MasterLiveActivity.class);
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
        LessonProgressRequest request=new LessonProgressRequest(callback, (RxAppCompatActivity) activity);
        // The status is checked by lesson id, together with the logged-in user's class id and
        // token.
        request.setValues(recommend.getLessonId(),
                TeacherApplication.getInstance().getLoginEntity().getClassId(),
                TeacherApplication.getInstance().getLoginEntity().getToken());
        com.wzgiceman.rxretrofitlibrary.retrofit_rx.http.HttpManager.getInstance().doHttpDeal(request);
    }

    @Override
    public void onRefresh() {
        // There is no paging on this screen; each refresh reloads the whole index and resets every
        // section.
        requestIndex();
    }
}

/*
 * Shows a teacher's voice statistics on the home screen: one request, built from the logged-in
 * user's token and class id, returns an entity that fills four count labels, a bar chart with
 * y-axis labels, a three-part ratio ring and a list of played voices. initView registers for
 * events, creates the adapters once and then starts a refresh. Later refreshes, whether from a
 * pull or a ShiftClassEntity event, only hand new data to those adapters. Tapping a list item
 * either starts the play service with that item's fields or opens a rating dialog. A rating sends
 * a second request whose reply patches the same item in place.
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
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.talvolor.goodreadingteacher.R;
import com.talvolor.goodreadingteacher.TeacherApplication;
import com.talvolor.goodreadingteacher.request.VoiceScoreRequest;
import com.talvolor.goodreadingteacher.request.ClassTokenRequest6;
import com.talvolor.goodreadingteacher.adapter.HomeReadUnitAdapter;
import com.talvolor.goodreadingteacher.adapter.HomeVoiceDataAdapter;
import com.talvolor.goodreadingteacher.adapter.HomeVoiceListDataAdapter;
import com.talvolor.goodreadingteacher.base.BaseFragment;
import com.talvolor.goodreadingteacher.entity.MemberMobileLoginEntity;
import com.talvolor.goodreadingteacher.entity.ShiftClassEntity;
import com.talvolor.goodreadingteacher.entity.TeacherNoteLikeEntity;
import com.talvolor.goodreadingteacher.entity.TeacherVoiceStatisticsIndexEntity;
import com.talvolor.goodreadingteacher.service.MusicPlayService;
import com.talvolor.goodreadingteacher.ui.AwardMoonDialog;
import com.talvolor.goodreadingteacher.ui.CircleScaleView;
import com.talvolor.goodreadingteacher.utils.ToastUtils;
import com.talvolor.goodreadingteacher.utils.EventBusUtils;
import com.trello.rxlifecycle.components.support.RxAppCompatActivity;
import com.wzgiceman.rxretrofitlibrary.retrofit_rx.listener.HttpOnNextListener;
import com.wzgiceman.rxretrofitlibrary.retrofit_rx.http.HttpManager;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class HomeVoiceDataFragment extends BaseFragment implements SwipeRefreshLayout.OnRefreshListener {
    public static final String TAG = HomeVoiceDataFragment.class.getSimpleName();
    @BindView(R.id.srlRefresh)
    SwipeRefreshLayout srlRefresh;
    @BindView(R.id.tvTodayVoiceNum)
    TextView tvTodayVoiceNum;
    @BindView(R.id.tvTodayBookVoiceNum)
    TextView tvTodayBookVoiceNum;
    @BindView(R.id.tvYesterdayVoicePlayNum)
    TextView tvYesterdayVoicePlayNum;
    @BindView(R.id.tvTotalVoicePlayNum)
    TextView tvTotalVoicePlayNum;
    @BindView(R.id.llWeekVoice)
    LinearLayout llWeekVoice;
    @BindView(R.id.rvWeekVoiceUnit)
    RecyclerView rvWeekVoiceUnit;
    @BindView(R.id.rvWeekVoiceData)
    RecyclerView rvWeekVoiceData;
    @BindView(R.id.csvType)
    CircleScaleView csvType;
    @BindView(R.id.llVoice)
    LinearLayout llVoice;
    @BindView(R.id.rvVoice)
    RecyclerView rvVoice;
    /**
     * Chart y-axis labels, chart bars and the voice list; each is created once in initView and
     * afterwards only receives data through setNewData.
     */
    private HomeReadUnitAdapter weekUnitAdapter;
    private HomeVoiceDataAdapter weekDataAdapter;
    private HomeVoiceListDataAdapter voiceAdapter;

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View contentView = inflater.inflate(R.layout.frag_home_voice_data, container, false);
        // Fills every @BindView field from the inflated view; all later methods dereference these
        // fields.
        ButterKnife.bind(this, contentView);
        return contentView;
    }

    @Override
    protected void initData() {

    }

    @Override
    protected void initView(Bundle savedInstanceState) {
        // Paired with the unregister in onDestroy; without it onShift is never delivered.
        EventBusUtils.register(this);
        // Adapters must exist before requestRefresh, because the response callbacks call
        // setNewData on them.
        setupWeekViews();
        setupVoiceList();
        srlRefresh.setOnRefreshListener(this);
        requestRefresh();
    }

    private void setupWeekViews() {
        // Stays hidden until updateWeekChart receives a non-empty list.
        llWeekVoice.setVisibility(View.GONE);
        // 单位
        rvWeekVoiceUnit.setLayoutManager(new LinearLayoutManager(activity, LinearLayoutManager.VERTICAL, false));
        weekUnitAdapter = new HomeReadUnitAdapter(R.layout.item_home_read_unit, null, 1);
        rvWeekVoiceUnit.setAdapter(weekUnitAdapter);
        // Keeps this list from taking nested scroll events itself.
        rvWeekVoiceUnit.setNestedScrollingEnabled(false);
        // 统计数据
        rvWeekVoiceData.setLayoutManager(new LinearLayoutManager(activity, LinearLayoutManager.HORIZONTAL, false));
        weekDataAdapter = new HomeVoiceDataAdapter(R.layout.item_home_read_data, null);
        rvWeekVoiceData.setAdapter(weekDataAdapter);
    }

    private void setupVoiceList() {
        llVoice.setVisibility(View.GONE);
        rvVoice.setLayoutManager(new LinearLayoutManager(activity, LinearLayoutManager.VERTICAL, false));
        voiceAdapter = new HomeVoiceListDataAdapter(R.layout.item_home_read_voice, null);
        rvVoice.setAdapter(voiceAdapter);
        rvVoice.setNestedScrollingEnabled(false);
        // Child clicks are told apart by the id of the tapped view.
        voiceAdapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(final BaseQuickAdapter adapter, View view, final int position) {
                switch (view.getId()) {
                    case R.id.tvLikeNum:
                        AwardMoonDialog dialog = new AwardMoonDialog(activity, 1);
                        dialog.setListener(new AwardMoonDialog.AwardListener() {
                            @Override
                            public void onAward(int star, String budget) {
                                // The captured position decides which list item the rating is sent
                                // for and which item is updated on reply.
                                likeVoice(position, star);
                            }
                        });
                        dialog.show();
                        break;
                    case R.id.ivPlay:
                        // playVoice shows a toast instead of starting playback when this item is
                        // null.
                        TeacherVoiceStatisticsIndexEntity.WeekVoicePlayInfoListBean item = (TeacherVoiceStatisticsIndexEntity.WeekVoicePlayInfoListBean) voiceAdapter.getItem(position);
                        playVoice(item);
                        break;
                }
            }
        });
    }


    @Override
    protected void loadData() {

    }

    private void requestRefresh() {
        // Posting defers both steps to the UI thread's queue, so they run after the current work
        // such as initView has returned.
        srlRefresh.post(new Runnable() {
            @Override
            public void run() {
                srlRefresh.setRefreshing(true);
                // onRefresh is called by hand because setting the refreshing state in code does
                // not invoke the OnRefreshListener.
                onRefresh();
            }
        });
    }

    @Override
    public void onRefresh() {
        loadStatistics();
    }

    private void loadStatistics() {
        HttpOnNextListener callback = new HttpOnNextListener<TeacherVoiceStatisticsIndexEntity>() {
            @Override
            public void onNext(TeacherVoiceStatisticsIndexEntity entity) {
                // Both the success and the error path stop the spinner, so a failed request does
                // not leave it running.
                if (srlRefresh.isRefreshing()) {
                    srlRefresh.setRefreshing(false);
                }
                // A null entity leaves every label, the chart and the list showing their previous
                // values.
                if (entity != null) {
                    tvTodayVoiceNum.setText(String.valueOf(entity.getTodayVoiceNum()));
                    tvTodayBookVoiceNum.setText(String.valueOf(entity.getTodayBookVoiceNum()));
                    tvYesterdayVoicePlayNum.setText(String.valueOf(entity.getYesterdayVoicePlayNum()));
                    tvTotalVoicePlayNum.setText(String.valueOf(entity.getTotalVoicePlayNum()));

                    // 最近7日的语音
                    updateWeekChart(entity.getWeekStudentVoiceList());
                    // 语音类型占比
                    TeacherVoiceStatisticsIndexEntity.WeekStudentVoiceTypeInfoBean typeInfo = entity.getWeekStudentVoiceTypeInfo();
                    if (typeInfo == null) {
                        // Missing type info draws all three ratios as zero rather than keeping the
                        // old ring.
                        csvType.setRatios(0, 0, 0);
                    } else {
                        csvType.setRatios(typeInfo.getBookVoiceRatio(), typeInfo.getStoryVoiceRatio(), typeInfo.getAnnouncerVoiceRatio());
                    }
                    // 本周语音播放
                    List<TeacherVoiceStatisticsIndexEntity.WeekVoicePlayInfoListBean> list = entity.getWeekVoicePlayInfoList();
                    // The section is hidden when there are no items, but the list is still passed
                    // on, so rows from an earlier refresh are replaced.
                    if (list == null || list.size() == 0) {
                        llVoice.setVisibility(View.GONE);
                    } else {
                        llVoice.setVisibility(View.VISIBLE);
                    }
                    voiceAdapter.setNewData(list);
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

        // Requires a logged-in user, since the login entity's token and class id are read without
        // a check; a class switch is picked up here because each call reads them again.
        MemberMobileLoginEntity user = TeacherApplication.getInstance().getLoginEntity();
        // The host activity must be an RxAppCompatActivity or this cast throws.
        ClassTokenRequest6 request = new ClassTokenRequest6(callback, (RxAppCompatActivity) activity);
        request.setParams(user.getToken(), user.getClassId());
        HttpManager.getInstance().doHttpDeal(request);
    }

    /**
     * Builds the y-axis labels and the bar scale from the students' voice counts, then hands the
     * bars to their adapter.
     */
    private void updateWeekChart(List<TeacherVoiceStatisticsIndexEntity.WeekStudentVoiceListBean> list) {
        List<Integer> data = new ArrayList<>();
        // These defaults are only replaced when the list has entries; for an empty list no labels
        // or scale are set.
        int max = 5;
        int step = 5;
        if (list == null || list.size() == 0) {
            llWeekVoice.setVisibility(View.GONE);
        } else {
            llWeekVoice.setVisibility(View.VISIBLE);
            List<Integer> counts = new ArrayList<>();
            for (int i = 0; i < list.size(); i++) {
                counts.add(list.get(i).getStudentVoiceNum());
            }
            // Collections.max would throw on an empty list, which the size check above rules out.
            int heightest = Collections.max(counts);
            // Rounds up to the next multiple of 5 strictly above the highest count: 12 gives 15,
            // 15 gives 20, 0 gives 5. So max is at least 5 and the division for the scale is never
            // by zero.
            max = heightest + 5 - heightest % 5;
            data.add(max);
            // Produces six labels from top to bottom. For max 15 the loop adds 12, 9, 6 and 3, so
            // the labels read 15, 12, 9, 6, 3, 0. Since max is a multiple of 5, max / step is
            // exact.
            for (int i = 4; i > 0; i--) {
                data.add((max / step) * i);
            }
            data.add(0);
            weekUnitAdapter.setNewData(data);
            // Percent of chart height per unit of count, for example 100 / 15 ≈ 6.67.
            double scale = 100d / max;
            weekDataAdapter.setScale(scale);
        }
        // Runs even for an empty list, so old bars are cleared; in that case the scale from the
        // previous refresh is kept.
        weekDataAdapter.setNewData(list);
    }

    private void playVoice(TeacherVoiceStatisticsIndexEntity.WeekVoicePlayInfoListBean item) {
        if (item != null) {
            // The player service receives every field it shows through these extras; isDefault is
            // always false from this screen.
            Intent intent = new Intent(activity, MusicPlayService.class);
            intent.putExtra("voiceId", item.getStudentVoiceId());
            intent.putExtra("voiceUrl", item.getStudentVoiceUrl());
            intent.putExtra("title", item.getTitle());
            intent.putExtra("icon", item.getAvatar());
            intent.putExtra("isDefault", false);
            intent.putExtra("minutes", item.getMinutes());
            intent.putExtra("name", item.getName());
            activity.startService(intent);
        } else {
            ToastUtils.show("播放错误，请尝试刷新！");
        }
    }

    /**
     * 赞语音
     */
    private void likeVoice(final int position, int star) {
        // The reply carries the server's like state, moon count and like count, which overwrite
        // the matching fields of the list item.
        HttpOnNextListener callback = new HttpOnNextListener<TeacherNoteLikeEntity>() {

            @Override
            public void onNext(TeacherNoteLikeEntity entity) {
                if (entity != null) {
                    // The item is looked up again by position when the reply arrives, not held
                    // from the time of the click.
                    TeacherVoiceStatisticsIndexEntity.WeekVoicePlayInfoListBean item = (TeacherVoiceStatisticsIndexEntity.WeekVoicePlayInfoListBean) voiceAdapter.getItem(position);
                    if (item != null) {
                        item.setIsLike(entity.isIsLike());
                        item.setMoonNum(entity.getMoonNum());
                        item.setLikeNum(entity.getLikeNum());
                        // Redraws every row, so the changed counts appear without a new statistics
                        // request.
                        voiceAdapter.notifyDataSetChanged();
                    }
                }
            }
        };
        VoiceScoreRequest request = new VoiceScoreRequest(callback, (RxAppCompatActivity) activity);
        MemberMobileLoginEntity user = TeacherApplication.getInstance().getLoginEntity();
        // The voice id comes from the item at the clicked position, read when the request is
        // built.
        request.setParams(((TeacherVoiceStatisticsIndexEntity.WeekVoicePlayInfoListBean) voiceAdapter.getItem(position)).getStudentVoiceId(), star, "", user.getToken(), user.getClassId());
        HttpManager.getInstance().doHttpDeal(request);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Unregisters after super.onDestroy, so event delivery to this fragment ends together with
        // its destruction.
        EventBusUtils.unregister(this);
    }

    /**
     * Delivered on the main thread because requestRefresh touches views; a class switch re-runs
     * the full statistics request.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onShift(ShiftClassEntity entity) {
        requestRefresh();
    }

}

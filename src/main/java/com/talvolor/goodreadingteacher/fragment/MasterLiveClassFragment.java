/*
 * Shows a paged list of live lessons and opens the chosen one. initView registers for events and
 * sets up the list, which posts a first refresh. requestLessons asks for pageIndex together with
 * the host activity's selected action, and lessonListCallback replaces the rows on page 1 or
 * appends them after it. noMoreData, set from each page's size, decides whether a load-more
 * request goes out or the list is marked finished. Tapping a row first fetches the lesson's live
 * status and then opens the matching screen, and any MasterLessonClassEntity event restarts from
 * page 1.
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

import butterknife.BindView;
import butterknife.ButterKnife;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.talvolor.goodreadingteacher.R;
import com.talvolor.goodreadingteacher.api.CurrentRequestListener;
import com.talvolor.goodreadingteacher.TeacherApplication;
import com.talvolor.goodreadingteacher.activity.mastertakeread.MasterLessonClassActivity;
import com.talvolor.goodreadingteacher.activity.mastertakeread.MasterLiveActivity;
import com.talvolor.goodreadingteacher.activity.mastertakeread.MasterLiveAppointmentActivity;
import com.talvolor.goodreadingteacher.adapter.MasterLiveRecommendAdapter;
import com.talvolor.goodreadingteacher.base.BaseFragment;
import com.talvolor.goodreadingteacher.entity.LiveLessonListEntity;
import com.talvolor.goodreadingteacher.entity.LiveRecommendsEntity;
import com.talvolor.goodreadingteacher.entity.LiveStatusInfoEntity;
import com.talvolor.goodreadingteacher.entity.MasterLessonClassEntity;
import com.talvolor.goodreadingteacher.entity.MemberMobileLoginEntity;
import com.talvolor.goodreadingteacher.request.LessonProgressRequest;
import com.talvolor.goodreadingteacher.request.LessonQueryRequest;
import com.talvolor.goodreadingteacher.utils.DensityUtils;
import com.talvolor.goodreadingteacher.utils.EdgeSpacingDecoration;
import com.talvolor.goodreadingteacher.utils.EventBusUtils;
import com.talvolor.goodreadingteacher.utils.ToastUtils;
import com.trello.rxlifecycle.components.support.RxAppCompatActivity;
import com.wzgiceman.rxretrofitlibrary.retrofit_rx.listener.HttpOnNextListener;
import com.wzgiceman.rxretrofitlibrary.retrofit_rx.http.HttpManager;

import java.util.List;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * 大师端-直播课程列表
 */
public class MasterLiveClassFragment extends BaseFragment implements SwipeRefreshLayout.OnRefreshListener {

    @BindView(R.id.srlLive)
    SwipeRefreshLayout srlLive;
    @BindView(R.id.rvLiveClass)
    RecyclerView rvLiveClass;

    /**
     * 列表类型
     */
    private int liveType;
    private MasterLiveRecommendAdapter liveRecommendAdapter;
    /**
     * 1-based page to request; raised by load-more, reset by refresh, and rolled back when a later
     * page fails.
     */
    private int pageIndex;
    private int pageSize;
    /**
     * True once a page returned fewer than pageSize lessons or none; the next load-more then ends
     * instead of requesting.
     */
    private boolean noMoreData;
    private String lessonCatalogId;

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View v= inflater.inflate(R.layout.frag_master_live_class, container, false);
        ButterKnife.bind(this, v);
        return v;
    }

    @Override
    protected void initData() {
        // Without arguments, liveType stays 0 and lessonCatalogId null, and both are still sent
        // with every request.
        Bundle args = getArguments();
        if (args != null) {

            liveType = args.getInt("type");
            lessonCatalogId = args.getString("lessonCatalogId");
        }

        pageIndex = 1;
        pageSize = 20;
    }

    @Override
    protected void initView(Bundle savedInstanceState) {

        // Paired with unregister in onDestroy; while registered, onFiltrate receives filter
        // events.
        EventBusUtils.register(this);

        initRecyclerView();
    }

    private void initRecyclerView() {

        rvLiveClass.setLayoutManager(new LinearLayoutManager(activity, LinearLayoutManager.VERTICAL, false));
        liveRecommendAdapter = new MasterLiveRecommendAdapter(R.layout.item_master_live_recommend, null);
        // Binding the adapter to the list comes first because setEmptyView with a layout id,
        // called from the callback, inflates against the bound RecyclerView.
        liveRecommendAdapter.bindToRecyclerView(rvLiveClass);
        rvLiveClass.addItemDecoration(new EdgeSpacingDecoration(DensityUtils.dpToPx(10.0F), 1,1));
        liveRecommendAdapter.setOnLoadMoreListener(new BaseQuickAdapter.RequestLoadMoreListener() {
            @Override
            public void onLoadMoreRequested() {
                if (noMoreData) {

                    liveRecommendAdapter.loadMoreEnd();
                } else {

                    // Advanced before the request so requestLessons sends the next page; onError
                    // steps it back if that page fails.
                    pageIndex++;
                    requestLessons();
                }
            }
        }, rvLiveClass);
        // Load-more stays off while the first page doesn't fill the screen.
        liveRecommendAdapter.disableLoadMoreIfNotFullPage();
        liveRecommendAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                // getItem yields null for a position outside the data, which shows a toast instead
                // of opening anything.
                final LiveRecommendsEntity liveRecommend = liveRecommendAdapter.getItem(position);
                if (liveRecommend == null) {

                    ToastUtils.show("直播信息有误，请尝试重新刷新！");
                } else {

                    openLive(liveRecommend);
                }
            }
        });
        srlLive.setOnRefreshListener(this);
        autoRefresh();
    }

    @Override
    protected void loadData() {

    }

    /**
     * Posted so the spinner and the request start after the view is attached; used for the first
     * load and for each filter event.
     */
    private void autoRefresh() {
        srlLive.post(new Runnable() {
            @Override
            public void run() {
                srlLive.setRefreshing(true);
                onRefresh();
            }
        });
    }

    @Override
    public void onRefresh() {
        // Only the page resets here; noMoreData is recomputed when page 1's response arrives.
        pageIndex = 1;
        requestLessons();
    }

    private void requestLessons() {

        int action = 0;
        // The cast throws ClassCastException if another activity hosts this fragment; a null
        // activity, as when detached, sends action 0.
        MasterLessonClassActivity ma = (MasterLessonClassActivity) activity;
        if (ma != null) {

            action = ma.getSelectedAction();
        }
        MemberMobileLoginEntity user = TeacherApplication.getInstance().getLoginEntity();
        final int page = pageIndex;
        // The check compares the captured page with the current pageIndex when it runs: if a
        // page-3 load is followed by a pull-to-refresh that resets pageIndex to 1, the check for
        // the page-3 request turns false.
        LessonQueryRequest request = new LessonQueryRequest(new CurrentRequestListener<>(lessonListCallback, () -> page == pageIndex), (RxAppCompatActivity) activity);
        request.setParams(liveType, lessonCatalogId, action, pageSize, pageIndex, "", user.getToken(), user.getClassId());
        HttpManager.getInstance().doHttpDeal(request);
    }

    /**
     * Clears the spinner and the load-more state on every response; a null entity changes neither
     * the rows nor noMoreData.
     */
    private HttpOnNextListener lessonListCallback = new HttpOnNextListener<LiveLessonListEntity>() {
        @Override
        public void onNext(LiveLessonListEntity entity) {

            if (srlLive.isRefreshing()) {
                srlLive.setRefreshing(false);
            }

            liveRecommendAdapter.loadMoreComplete();
            if (entity != null) {

                List<LiveRecommendsEntity> liveRecommends = entity.getLiveLessons();
                // With pageSize 20, a full page of 20 keeps load-more going, while 7 lessons or a
                // null list mark the end.
                if (liveRecommends != null && liveRecommends.size() >= pageSize) {

                    noMoreData = false;
                } else {

                    noMoreData = true;
                }

                // Page 1 replaces the rows, so a null list clears them; later pages append only a
                // non-null list.
                if (pageIndex == 1) {

                    liveRecommendAdapter.setNewData(liveRecommends);
                } else if (liveRecommends != null) {

                    liveRecommendAdapter.addData(liveRecommends);
                }
            }
            // Set after every response, so the empty layout shows whenever the adapter ends up
            // with no rows.
            liveRecommendAdapter.setEmptyView(R.layout.item_empty);
        }

        @Override
        public void onError(Throwable e) {
            super.onError(e);

            if (srlLive.isRefreshing()) {
                srlLive.setRefreshing(false);
            }

            // Undoing the increment from onLoadMoreRequested lets the next retry ask for the same
            // page; page 1 is never lowered.
            if (pageIndex > 1) {
                pageIndex--;
            }
            liveRecommendAdapter.loadMoreFail();
        }
    };

    /**
     * Asks for the lesson's live status before navigating; a null status response does nothing.
     */
    private void openLive(final LiveRecommendsEntity liveRecommend) {

        HttpOnNextListener callback = new HttpOnNextListener<LiveStatusInfoEntity>() {
            @Override
            public void onNext(LiveStatusInfoEntity entity) {

                if (entity != null) {

                    // A lesson marked as the user's own always opens the live screen with isPush
                    // true, whatever its status.
                    if (liveRecommend.isSelf()) {

                        Intent intent = new Intent(activity, MasterLiveActivity.class);
                        intent.putExtra("lessonId", liveRecommend.getLessonId());
                        intent.putExtra("lessonName", liveRecommend.getLessonName());
                        intent.putExtra("isPush", true);
                        startActivity(intent);
                    } else {

                        // For other lessons, status 1 opens the appointment screen, status 2 opens
                        // the live screen with isPush false, and any other value only shows a
                        // toast.
                        switch (entity.getLiveStatus()) {
                            case 1:
                                Intent intent2 = new Intent(activity, MasterLiveAppointmentActivity.class);
                                intent2.putExtra("lessonId", liveRecommend.getLessonId());
                                startActivity(intent2);
                                break;
                            case 2:
                                Intent intent = new Intent(activity, MasterLiveActivity.class);
                                intent.putExtra("lessonId", liveRecommend.getLessonId());
                                intent.putExtra("lessonName", liveRecommend.getLessonName());
                                intent.putExtra("isPush", false);
                                startActivity(intent);
                                break;
                            default:
                                ToastUtils.show("直播不存在或已结束!");
                        }
                    }
                }
            }
        };

        LessonProgressRequest request = new LessonProgressRequest(callback, (RxAppCompatActivity) activity);
        // Requires a logged-in user; the login entity is read twice and dereferenced without a
        // null check.
        request.setValues(liveRecommend.getLessonId(), TeacherApplication.getInstance().getLoginEntity().getClassId(), TeacherApplication.getInstance().getLoginEntity().getToken());
        HttpManager.getInstance().doHttpDeal(request);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();

        EventBusUtils.unregister(this);
    }

    /**
     * The event's contents aren't read; the new filter reaches the request through the activity's
     * getSelectedAction.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onFiltrate(MasterLessonClassEntity ma) {

        autoRefresh();
    }
}

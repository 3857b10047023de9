/*
 * Shows the logged-in class's lesson viewing history as a paged, pull-to-refresh list, grouped
 * under headers built from each group's check-in time. onRefresh and the load-more listener both
 * go through requestHistory, which sends pageSize and pageIndex. The shared historyCallback turns
 * each page into header rows and lesson rows, replacing the adapter data on page 1 and appending
 * it otherwise. pageIndex and noMoreData are the paging state: load-more advances the page,
 * refresh resets it to 1, and a failed load steps it back. Tapping a lesson row opens
 * MasterClassDetailActivity for that lesson's course and lesson.
 */
package com.talvolor.goodreadingteacher.activity.mastertakeread;

import android.content.Intent;
import android.os.Bundle;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.talvolor.goodreadingteacher.R;
import com.talvolor.goodreadingteacher.TeacherApplication;
import com.talvolor.goodreadingteacher.request.PageListByClassRequest;
import com.talvolor.goodreadingteacher.adapter.MasterLookHistoryAdapter;
import com.talvolor.goodreadingteacher.base.BaseActivity;
import com.talvolor.goodreadingteacher.entity.FollowReadingLessonViewHistoryEntity;
import com.talvolor.goodreadingteacher.entity.MemberMobileLoginEntity;
import com.wzgiceman.rxretrofitlibrary.retrofit_rx.listener.HttpOnNextListener;
import com.wzgiceman.rxretrofitlibrary.retrofit_rx.http.HttpManager;

import java.util.ArrayList;
import java.util.List;

public class MasterLookHistoryActivity extends BaseActivity implements SwipeRefreshLayout.OnRefreshListener {

    @BindView(R.id.tvTitle)
    TextView tvTitle;
    @BindView(R.id.ivBack)
    ImageView ivBack;
    @BindView(R.id.srlLookHistory)
    SwipeRefreshLayout srlLookHistory;
    @BindView(R.id.rvLookHistory)
    RecyclerView rvLookHistory;

    private MasterLookHistoryAdapter historyAdapter;
    private int pageSize;
    private int pageIndex;
    /**
     * Set when a page comes back empty and cleared when a page has items. While it is set,
     * load-more ends the list instead of sending a request.
     */
    private boolean noMoreData;

    @Override
    protected void initData() {
        // A page size of 20 and a first page index of 1 are sent unchanged by requestHistory.
        pageSize = 20;
        pageIndex = 1;
    }

    @Override
    protected void initView(Bundle savedInstanceState) {
        setContentView(R.layout.act_master_look_history);
        ButterKnife.bind(this);
        initTitleBar();
        initHistoryRecycler();
    }

    private void initTitleBar() {
        ivBack.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        tvTitle.setText(R.string.look_through);
    }

    private void initHistoryRecycler() {
        rvLookHistory.setLayoutManager(new LinearLayoutManager(context, LinearLayoutManager.VERTICAL, false));
        historyAdapter = new MasterLookHistoryAdapter(R.layout.item_look_history, R.layout.item_look_history_header, null);
        historyAdapter.bindToRecyclerView(rvLookHistory);
        // disableLoadMoreIfNotFullPage needs the attached RecyclerView, so it comes after
        // bindToRecyclerView.
        historyAdapter.disableLoadMoreIfNotFullPage();
        historyAdapter.setOnLoadMoreListener(new BaseQuickAdapter.RequestLoadMoreListener() {
            @Override
            public void onLoadMoreRequested() {
                if (noMoreData) {
                    historyAdapter.loadMoreEnd();
                } else {
                    // The page advances before the request is sent. If the request fails, onError
                    // steps it back so the next attempt asks for the same page. Example: page 2 is
                    // loaded, a scroll moves pageIndex to 3, and an error brings it back to 2.
                    pageIndex++;
                    requestHistory();
                }
            }
        }, rvLookHistory);
        historyAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                FollowReadingLessonViewHistoryEntity.LookThroughSectionEntity lookThroughSectionEntity = historyAdapter.getItem(position);
                if (lookThroughSectionEntity != null) {
                    // Only rows that carry a lesson open the detail screen; a row whose t is null
                    // is ignored.
                    FollowReadingLessonViewHistoryEntity.LessonViewHistoriesBean.LessonViewsBean t = lookThroughSectionEntity.t;
                    if (t != null) {
                        Intent intent = new Intent(context, MasterClassDetailActivity.class);
                        intent.putExtra("courseId", t.getCourseId());
                        intent.putExtra("lessonId", t.getLessonId());
                        startActivity(intent);
                    }
                }
            }
        });
        srlLookHistory.setOnRefreshListener(this);
        // Posting defers the first refresh until the layout is attached, so the spinner can show.
        // onRefresh is called directly because setRefreshing(true) does not invoke the refresh
        // listener.
        srlLookHistory.post(new Runnable() {
            @Override
            public void run() {
                srlLookHistory.setRefreshing(true);
                onRefresh();
            }
        });
    }

    /**
     * Loading starts from the posted refresh in initHistoryRecycler instead.
     */
    @Override
    protected void loadData() {
    }

    private void requestHistory() {
        PageListByClassRequest request = new PageListByClassRequest(historyCallback, this);
        MemberMobileLoginEntity user = TeacherApplication.getInstance().getLoginEntity();
        request.setValues(pageSize, pageIndex, user.getToken(), user.getClassId());
        HttpManager.getInstance().doHttpDeal(request);
    }

    private HttpOnNextListener<FollowReadingLessonViewHistoryEntity> historyCallback = new HttpOnNextListener<FollowReadingLessonViewHistoryEntity>() {
        @Override
        public void onNext(FollowReadingLessonViewHistoryEntity entity) {
            // The spinner and the load-more footer are both stopped before the data is read, so
            // both end even when entity is null.
            if (srlLookHistory.isRefreshing()) {
                srlLookHistory.setRefreshing(false);
            }
            historyAdapter.loadMoreComplete();
            if (entity != null) {
                List<FollowReadingLessonViewHistoryEntity.LessonViewHistoriesBean> lessonViewHistories = entity.getLessonViewHistories();
                // A null or empty page marks the end of the data. On page 1 it also clears the
                // list so the empty view can show.
                if (lessonViewHistories == null || lessonViewHistories.size() == 0) {
                    noMoreData = true;
                    if (pageIndex == 1) {
                        historyAdapter.setNewData(null);
                    }
                } else {
                    // Flattens the groups into rows. Each non-null group gives one header from its
                    // check-in time, followed by one row per lesson. Example: two groups holding 3
                    // and 0 lessons give 5 rows: a header, 3 lessons, then a header.
                    List<FollowReadingLessonViewHistoryEntity.LookThroughSectionEntity> historySections = new ArrayList<>();
                    for (int j = 0; j < lessonViewHistories.size(); j++) {
                        FollowReadingLessonViewHistoryEntity.LessonViewHistoriesBean lessonViewHistoriesBean = lessonViewHistories.get(j);
                        if (lessonViewHistoriesBean != null) {
                            historySections.add(new FollowReadingLessonViewHistoryEntity.LookThroughSectionEntity(true, lessonViewHistoriesBean.getCheckintime()));
                            List<FollowReadingLessonViewHistoryEntity.LessonViewHistoriesBean.LessonViewsBean> lessonViews = lessonViewHistoriesBean.getLessonViews();
                            if (lessonViews != null && lessonViews.size() > 0) {
                                for (int i = 0; i < lessonViews.size(); i++) {
                                    FollowReadingLessonViewHistoryEntity.LookThroughSectionEntity
                                            lookThroughSectionEntity = new FollowReadingLessonViewHistoryEntity.LookThroughSectionEntity(lessonViews.get(i));
                                    historySections.add(lookThroughSectionEntity);
                                }
                            }
                        }
                    }
                    noMoreData = false;
                    if (pageIndex == 1) {
                        historyAdapter.setNewData(historySections);
                    } else {
                        historyAdapter.addData(historySections);
                    }
                }
            }
            // The empty layout is set again on every response; the adapter shows it only while it
            // has no data.
            historyAdapter.setEmptyView(R.layout.item_empty);
        }

        @Override
        public void onError(Throwable e) {
            super.onError(e);
            if (srlLookHistory.isRefreshing()) {
                srlLookHistory.setRefreshing(false);
            }
            if (pageIndex > 1) {
                pageIndex--;
            }
            historyAdapter.loadMoreFail();
        }
    };

    @Override
    public void onRefresh() {
        // Resetting to page 1 makes the callback replace the list rather than append to it.
        // noMoreData is cleared there once the first page has items.
        pageIndex = 1;
        requestHistory();
    }
}

/*
 * Shows the class's homework as a paged list with pull-to-refresh and load-more, and opens
 * TodayHomeWorkActivity for a tapped item. onRefresh and the load-more listener both go through
 * loadHistory, which requests page pageIndex of size pageSize with the user's token and class id.
 * historyCallback replaces the list for page 1 and appends for later pages, and it sets noMoreData
 * when a page comes back short. On failure it steps pageIndex back, so that the next load-more
 * asks for the same page again.
 */
package com.talvolor.goodreadingteacher.activity.classhome;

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
import com.talvolor.goodreadingteacher.request.PagedListRequest;
import com.talvolor.goodreadingteacher.adapter.HomeWorkHistoryAdapter;
import com.talvolor.goodreadingteacher.base.BaseActivity;
import com.talvolor.goodreadingteacher.entity.HomeworkListEntity;
import com.talvolor.goodreadingteacher.entity.MemberMobileLoginEntity;
import com.talvolor.goodreadingteacher.utils.EdgeSpacingDecoration;
import com.talvolor.goodreadingteacher.utils.DensityUtils;
import com.wzgiceman.rxretrofitlibrary.retrofit_rx.listener.HttpOnNextListener;
import com.wzgiceman.rxretrofitlibrary.retrofit_rx.http.HttpManager;

import java.util.List;

public class HomeWorkHistoryActivity extends BaseActivity implements SwipeRefreshLayout.OnRefreshListener {
    @BindView(R.id.ivBack)
    ImageView            ivBack;
    @BindView(R.id.tvTitle)
    TextView             tvTitle;
    @BindView(R.id.rvHistory)
    RecyclerView         rvHistory;
    @BindView(R.id.srlRefresh)
    SwipeRefreshLayout   srlRefresh;

    /**
     * 1-based page number of the most recent request; it and pageSize are set in initData.
     */
    private int                       pageIndex;
    private int                       pageSize;
    private HomeWorkHistoryAdapter    homeworkAdapter;
    /**
     * True once a page returned fewer than pageSize items, which stops further load-more requests.
     */
    private boolean                   noMoreData;

    @Override
    protected void initView(Bundle savedInstanceState) {
        setContentView(R.layout.act_home_work_history);
        ButterKnife.bind(this);
        initTitleBar();
        initList();
    }

    private void initTitleBar() {
        ivBack.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        tvTitle.setText(R.string.homework_history);
    }

    private void initList() {
        srlRefresh.setOnRefreshListener(this);
        // Posted so that the spinner is shown and the first page is fetched on a later pass of the
        // UI loop, not during setup.
        srlRefresh.post(new Runnable() {
            @Override
            public void run() {
                srlRefresh.setRefreshing(true);
                onRefresh();
            }
        });
        rvHistory.setLayoutManager(new LinearLayoutManager(context, LinearLayoutManager.VERTICAL, false));
        rvHistory.addItemDecoration(new EdgeSpacingDecoration(DensityUtils.dpToPx(7.0F), 1, 0));
        homeworkAdapter = new HomeWorkHistoryAdapter(R.layout.item_homework_history, null);
        homeworkAdapter.bindToRecyclerView(rvHistory);

        // Example: after page 1 returns 20 of 20 items, reaching the end sets pageIndex to 2 and
        // fetches that page; once noMoreData is set, it only shows the end footer.
        homeworkAdapter.setOnLoadMoreListener(new BaseQuickAdapter.RequestLoadMoreListener() {
            @Override
            public void onLoadMoreRequested() {
                if (noMoreData) {
                    homeworkAdapter.loadMoreEnd();
                } else {
                    pageIndex++;
                    loadHistory();
                }
            }
        }, rvHistory);
        homeworkAdapter.disableLoadMoreIfNotFullPage();

        homeworkAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                // If the item is missing, the screen still opens, just without a homeworkId extra.
                Intent intent = new Intent(context, TodayHomeWorkActivity.class);
                HomeworkListEntity.HomeworksBean item = homeworkAdapter.getItem(position);
                if (item != null) {
                    intent.putExtra("homeworkId", item.getHomeworkId());
                }
                startActivity(intent);
            }
        });
    }

    @Override
    protected void initData() {
        // Paging starts at page 1 with 20 items per page.
        pageIndex = 1;
        pageSize = 20;
    }

    @Override
    protected void loadData() {

    }

    @Override
    public void onRefresh() {
        // Resetting to page 1 makes the callback replace the list instead of appending to it.
        pageIndex = 1;
        loadHistory();
    }

    private void loadHistory() {
        PagedListRequest pagedListRequest = new PagedListRequest(historyCallback, this);
        MemberMobileLoginEntity user = TeacherApplication.getInstance().getLoginEntity();
        pagedListRequest.setParams(pageSize, pageIndex, user.getToken(), user.getClassId());
        HttpManager.getInstance().doHttpDeal(pagedListRequest);
    }

    private HttpOnNextListener historyCallback = new HttpOnNextListener<HomeworkListEntity>() {
        @Override
        public void onNext(HomeworkListEntity entity) {
            if (srlRefresh.isRefreshing()) {
                srlRefresh.setRefreshing(false);
            }
            // Clears the loading footer so that the next scroll to the end can request another
            // page.
            homeworkAdapter.loadMoreComplete();
            if (entity != null) {
                List<HomeworkListEntity.HomeworksBean> homeworks = entity.getHomeworks();
                // With a pageSize of 20, a page of 20 leaves more possible, while a page of 13, or
                // a null list, marks the end.
                if (homeworks == null || homeworks.size() < pageSize) {
                    noMoreData = true;
                } else {
                    noMoreData = false;
                }
                // Page 1 replaces the contents; later pages append, and a null list on a later
                // page adds nothing.
                if (pageIndex == 1) {
                    homeworkAdapter.setNewData(homeworks);
                } else if (homeworks != null) {
                    homeworkAdapter.addData(homeworks);
                }

            }
            // Set after every successful response, so the empty layout shows whenever the adapter
            // ends up holding no items.
            homeworkAdapter.setEmptyView(R.layout.item_empty);
        }

        @Override
        public void onError(Throwable e) {
            super.onError(e);
            if (srlRefresh.isRefreshing()) {
                srlRefresh.setRefreshing(false);
            }
            // Example: a failing page 3 rolls pageIndex back to 2, and the next load-more retries
            // page 3; page 1 is never decremented.
            if (pageIndex > 1) {
                pageIndex--;
            }
            homeworkAdapter.loadMoreFail();
        }
    };

}

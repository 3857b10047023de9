/*
 * Lists the class's reading activities day by day, paging backwards with a date cursor. A pull, or
 * the automatic first refresh, sets the cursor nextDay to today's formatted date. Each request
 * sends that cursor with the login's token and class id, and readingCallback turns each returned
 * day into a header row followed by its activity rows. The callback replaces the list when the
 * cursor was today and appends otherwise, then stores the server's nextDay for the next load-more.
 * Once a page comes back empty, noMoreData makes further load-more requests end at once.
 */
package com.talvolor.goodreadingteacher.activity.home;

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
import com.talvolor.goodreadingteacher.request.FromDayRequest;
import com.talvolor.goodreadingteacher.activity.studyhome.ReadDynamicDetailActivity;
import com.talvolor.goodreadingteacher.adapter.HomeReadingDynamicAdapter;
import com.talvolor.goodreadingteacher.base.BaseActivity;
import com.talvolor.goodreadingteacher.entity.MemberMobileLoginEntity;
import com.talvolor.goodreadingteacher.entity.TeacherHomeEntity;
import com.talvolor.goodreadingteacher.entity.TeacherListReadingEntity;
import com.talvolor.goodreadingteacher.utils.DateUtils;
import com.wzgiceman.rxretrofitlibrary.retrofit_rx.listener.HttpOnNextListener;
import com.wzgiceman.rxretrofitlibrary.retrofit_rx.http.HttpManager;

import java.util.ArrayList;
import java.util.Date;
import java.util.List;

public class ReadDynamicActivity extends BaseActivity implements SwipeRefreshLayout.OnRefreshListener {
    @BindView(R.id.ivBack)
    ImageView ivBack;
    @BindView(R.id.tvTitle)
    TextView tvTitle;
    @BindView(R.id.srlRefresh)
    SwipeRefreshLayout srlRefresh;
    @BindView(R.id.rvReadingDynamic)
    RecyclerView rvReadingDynamic;

    private HomeReadingDynamicAdapter readingAdapter;
    /**
     * Cursor sent with each request: today's date after a refresh, and afterwards whatever
     * getNextDay returned. readingCallback also compares it with today to decide between replacing
     * and appending.
     */
    private String nextDay;
    /**
     * Set true by an empty page and back to false by a non-empty one; onRefresh does not reset it,
     * only the next response does.
     */
    private boolean noMoreData;

    @Override
    protected void initData() {

    }

    @Override
    protected void initView(Bundle savedInstanceState) {
        setContentView(R.layout.act_read_dynamic);
        ButterKnife.bind(this);

        initTitle();
        initRecyclerView();
    }

    @Override
    protected void loadData() {

    }

    /**
     * 初始化标题栏
     */
    private void initTitle() {
        ivBack.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        tvTitle.setText(R.string.read_dynamic);
    }

    /**
     * 初始化列表数据
     */
    private void initRecyclerView() {
        rvReadingDynamic.setLayoutManager(new LinearLayoutManager(context, LinearLayoutManager.VERTICAL, false));
        // The adapter starts with no data; rows appear only after the first response.
        readingAdapter = new HomeReadingDynamicAdapter(R.layout.item_read_dynamic, R.layout.item_read_dynamic_head,
                null);
        readingAdapter.bindToRecyclerView(rvReadingDynamic);
        readingAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                // Rows whose t is null do nothing when clicked; any other row opens
                // ReadDynamicDetailActivity with its ReadingRecordId.
                TeacherHomeEntity.SectionReadingActivitiesBean item = readingAdapter.getItem(position);
                if (item != null) {
                    TeacherHomeEntity.ReadingActivitiesBean homeEntity = item.t;
                    if(homeEntity != null){
                        String readingRecordId = homeEntity.getReadingRecordId();
                        Intent intent = new Intent(context, ReadDynamicDetailActivity.class);
                        intent.putExtra("ReadingRecordId", readingRecordId);
                        startActivity(intent);
                    }
                }
            }
        });

        srlRefresh.setOnRefreshListener(this);
        // Posting defers the first refresh until the view is attached, so the spinner is visible
        // while the initial page loads.
        srlRefresh.post(new Runnable() {
            @Override
            public void run() {
                srlRefresh.setRefreshing(true);
                onRefresh();
            }
        });

        readingAdapter.setOnLoadMoreListener(new BaseQuickAdapter.RequestLoadMoreListener() {
            @Override
            public void onLoadMoreRequested() {
                // After an empty page, reaching the end of the list marks loading as finished
                // instead of sending another request.
                if (noMoreData) {
                    readingAdapter.loadMoreEnd();
                } else {
                    loadReadingDynamic();
                }
            }
        }, rvReadingDynamic);

        readingAdapter.disableLoadMoreIfNotFullPage();
    }

    @Override
    public void onRefresh() {
        // The cursor must use the same DateUtils.formatDate as the checks in readingCallback; any
        // other format would never match, and a refresh would append instead of replace.
        nextDay = DateUtils.formatDate(new Date());
        loadReadingDynamic();
    }

    /**
     * 获取阅读动态信息
     */
    private void loadReadingDynamic() {
        // readingCallback is one shared listener, so refresh and load-more responses go through
        // the same code and are told apart only by nextDay.
        FromDayRequest fromDayRequest = new FromDayRequest(readingCallback, this);
        MemberMobileLoginEntity user = TeacherApplication.getInstance().getLoginEntity();
        fromDayRequest.setParams(user.getToken(), user.getClassId(), nextDay);
        HttpManager.getInstance().doHttpDeal(fromDayRequest);
    }

    /**
     * 获取阅读动态信息回调
     */
    private HttpOnNextListener<TeacherListReadingEntity> readingCallback =
            new HttpOnNextListener<TeacherListReadingEntity>() {
                @Override
                public void onNext(TeacherListReadingEntity readingEntity) {
                    if (srlRefresh.isRefreshing()) {
                        srlRefresh.setRefreshing(false);
                    }
                    // The load-more state is completed on every success, refresh included, before
                    // the rows are rebuilt.
                    readingAdapter.loadMoreComplete();
                    if (readingEntity != null) {
                        List<TeacherListReadingEntity.ReadingsBean> readings = readingEntity.getReadings();
                        if (readings != null && readings.size() != 0) {
                            noMoreData = false;
                            // Worked example: a response with two days holding 3 and 1 activities
                            // builds 2 header rows plus 4 activity rows, 6 rows in all, with each
                            // day's header placed before its activities. Null day entries are
                            // skipped.
                            List<TeacherHomeEntity.SectionReadingActivitiesBean> readingActivities = new ArrayList<>();
                            for (int i = 0; i < readings.size(); i++) {
                                TeacherListReadingEntity.ReadingsBean readingBean = readings.get(i);
                                if (readingBean != null) {
                                    readingActivities.add(
                                            new TeacherHomeEntity.SectionReadingActivitiesBean(true,
                                                    readingBean.getDayName(),
                                                    true));
                                    List<TeacherHomeEntity.ReadingActivitiesBean> readingActivitiesBeans =
                                            readingBean.getActivities();
                                    // A day whose activities list is null still gets its header
                                    // row.
                                    if (readingActivitiesBeans != null) {
                                        for (int j = 0; j < readingActivitiesBeans.size(); j++) {
                                            readingActivities.add(
                                                    new TeacherHomeEntity.SectionReadingActivitiesBean(readingActivitiesBeans.get(j)));
                                        }
                                    }
                                }
                            }
                            // nextDay still holds the cursor used for this request. Today's
                            // cursor (a refresh) replaces the list; any other value appends.
                            if (DateUtils.formatDate(new Date()).equals(nextDay)) {
                                readingAdapter.setNewData(readingActivities);
                            } else {
                                readingAdapter.addData(readingActivities);
                            }
                        } else {
                            // no readings returned
                            noMoreData = true;
                            // An empty page clears the list only when the cursor was today's;
                            // otherwise the rows already shown stay.
                            if (DateUtils.formatDate(new Date()).equals(nextDay)) {
                                readingAdapter.setNewData(null);
                            }
                        }
                        // The cursor advances only when a response body arrives; a null entity
                        // keeps the old value, so the next load-more sends the same day again.
                        nextDay = readingEntity.getNextDay();
                    }
                    // Set after every successful response, so the empty layout shows whenever the
                    // adapter holds no rows.
                    readingAdapter.setEmptyView(R.layout.item_empty);
                }

                @Override
                public void onError(Throwable e) {
                    // On failure the cursor is left unchanged, so a retried load-more asks for the
                    // same day; loadMoreFail switches the adapter's footer to its failed state.
                    super.onError(e);
                    if (srlRefresh.isRefreshing()) {
                        srlRefresh.setRefreshing(false);
                    }
                    readingAdapter.loadMoreFail();
                }
            };
}

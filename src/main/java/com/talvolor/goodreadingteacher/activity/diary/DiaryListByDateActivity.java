/*
 * Shows a paged, pull-to-refresh list of diaries for one date taken from the launching Intent, and
 * opens a detail screen when a diary with an id is tapped. initData sets the date and page 1 of 20
 * before initView builds the list, and setupList then posts an automatic refresh. Each refresh or
 * load-more calls loadDiaries, which sends one page request. Its callback replaces the list (page
 * 1) or appends to it, and sets noMoreData so that later load-more requests stop. On failure the
 * page counter steps back.
 */
package com.talvolor.goodreadingteacher.activity.diary;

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
import com.talvolor.goodreadingteacher.request.SpecDateSearchRequest;
import com.talvolor.goodreadingteacher.adapter.DiaryByDateAdapter;
import com.talvolor.goodreadingteacher.base.BaseActivity;
import com.talvolor.goodreadingteacher.entity.DiaryListByDateEntity;
import com.talvolor.goodreadingteacher.entity.MemberMobileLoginEntity;
import com.talvolor.goodreadingteacher.utils.EdgeSpacingDecoration;
import com.talvolor.goodreadingteacher.utils.DensityUtils;
import com.talvolor.goodreadingteacher.utils.StringUtils;
import com.wzgiceman.rxretrofitlibrary.retrofit_rx.listener.HttpOnNextListener;
import com.wzgiceman.rxretrofitlibrary.retrofit_rx.http.HttpManager;

import java.util.List;

public class DiaryListByDateActivity extends BaseActivity implements SwipeRefreshLayout.OnRefreshListener {


    @BindView(R.id.ivBack)
    ImageView ivBack;
    @BindView(R.id.tvTitle)
    TextView tvTitle;
    @BindView(R.id.srlDiary)
    SwipeRefreshLayout srlDiary;
    @BindView(R.id.rvDiary)
    RecyclerView rvDiary;


    private DiaryByDateAdapter adapter;
    /**
     * Sent as the search keyword with every request; nothing in this class changes it from the
     * empty string.
     */
    private String keyword="";
    /**
     * Date string read from the "specDate" extra, used as the title and sent with each request; it
     * stays null when the Intent lacks it.
     */
    private String specDate;
    /**
     * 1-based page sent with each request: onRefresh sets 1, load-more adds one, and a failed
     * later page subtracts one.
     */
    private int pageIndex;
    private int pageSize;
    /**
     * Set after each successful response when the page held fewer than pageSize items or none, so
     * the next load-more ends paging instead of requesting.
     */
    private boolean noMoreData;

    @Override
    protected void initData() {
        Intent intent = getIntent();
        if(null!=intent){
            specDate = intent.getStringExtra("specDate");
        }
        pageSize = 20;
        pageIndex = 1;
    }

    @Override
    protected void initView(Bundle savedInstanceState) {
        setContentView(R.layout.act_diary_list_by_date);
        ButterKnife.bind(this);
        bindHeader();
        setupList();
    }

    @Override
    protected void loadData() {

    }

    private void bindHeader() {
        ivBack.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        tvTitle.setText(specDate);
    }

    private void setupList() {
        // 初始化recyclerview的布局
        rvDiary.setLayoutManager(new LinearLayoutManager(context, LinearLayoutManager.VERTICAL, false));
        // 初始化adapter
        adapter = new DiaryByDateAdapter(R.layout.item_diary_item, null);
        adapter.bindToRecyclerView(rvDiary);
        //set item 间距
        rvDiary.addItemDecoration(new EdgeSpacingDecoration(DensityUtils.dpToPx(10.0F), 1, 2));
        //不满一页时不触发加载更多
        adapter.disableLoadMoreIfNotFullPage();
        //监听
        adapter.setOnLoadMoreListener(new BaseQuickAdapter.RequestLoadMoreListener() {
            @Override
            public void onLoadMoreRequested() {
                // With noMoreData set, the footer shows its end state and no request is sent.
                if (noMoreData) {
                    adapter.loadMoreEnd();
                } else {
                    pageIndex++;
                    loadDiaries();
                }
            }
        }, rvDiary);

        // 设置监听
        adapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                // The item is read through the activity's adapter field, because the parameter of
                // the same name hides it.
                DiaryListByDateEntity.DiariesBean entity = (DiaryListByDateEntity.DiariesBean) DiaryListByDateActivity.this.adapter.getItem(position);
                if (null != entity) {
                    // 启动Activity
                    Intent intent = new Intent(context, DiaryDetailActivity.class);
                    String diaryId = entity.getDiaryId();
                    // The detail screen opens only for a diary with a non-empty id; otherwise the
                    // tap does nothing.
                    if (null != diaryId && !StringUtils.isEmpty(diaryId)) {
                        intent.putExtra("diaryId", diaryId);
                        startActivity(intent);
                    }
                }
            }
        });
        srlDiary.setOnRefreshListener(this);
        // Posting waits until the layout is attached so the spinner can show; onRefresh is called
        // directly because setRefreshing does not notify the listener.
        srlDiary.post(new Runnable() {
            @Override
            public void run() {
                srlDiary.setRefreshing(true);
                onRefresh();
            }
        });
    }

    private void loadDiaries() {
        HttpOnNextListener<DiaryListByDateEntity> subscriber = new HttpOnNextListener<DiaryListByDateEntity>() {
            @Override
            //处理返回结果的回调
            public void onNext(DiaryListByDateEntity entity) {
                if (null != entity) {
                    //停掉下拉刷新状态
                    if (srlDiary.isRefreshing()) {
                        srlDiary.setRefreshing(false);
                    }
                    adapter.loadMoreComplete();
                    if (null != entity) {
                        // The title becomes the date followed by the server's count, e.g. the date
                        // plus "(12)" when getNum returns 12.
                        tvTitle.setText(new StringBuffer().append(specDate).append("(").append(entity.getNum()).append(")"));
                        List<DiaryListByDateEntity.DiariesBean> diaries = entity.getDiaries();
                        // With pageSize 20, a page of 15 or a null list sets noMoreData; a full
                        // page of 20 leaves it false, so one more request follows even if that
                        // returns nothing.
                        boolean check = (null == diaries || diaries.size() < pageSize) ? true : false;
                        noMoreData = check;
                        // Page 1 replaces the whole list, also after pull-to-refresh; later pages
                        // are appended, and a null list on a later page adds nothing.
                        if (pageIndex == 1) {
                            adapter.setNewData(diaries);
                        } else if (null != diaries) {
                            adapter.addData(diaries);
                        }
                    }
                    // The empty layout is set only after a response, so it does not show before
                    // the first load.
                    adapter.setEmptyView(R.layout.item_empty);
                }
            }

            @Override
            public void onError(Throwable e) {
                super.onError(e);
                //停掉下拉刷新状态
                if (srlDiary.isRefreshing()) {
                    srlDiary.setRefreshing(false);
                }
                adapter.loadMoreFail();
                // The failed page is requested again on retry.
                if (pageIndex > 1) {
                    // Only pages after the first step back, so pageIndex never drops below 1: a
                    // failed page 3 leaves 2, and the next load-more asks for 3 again.
                    pageIndex--;
                }
            }
        };
        //构建请求
        SpecDateSearchRequest request = new SpecDateSearchRequest(subscriber,this);
        MemberMobileLoginEntity user = TeacherApplication.getInstance().getLoginEntity();
        request.setParams(specDate,keyword,pageSize,pageIndex,user.getToken(),user.getClassId());
        //发送请求
        HttpManager.getInstance().doHttpDeal(request);
    }

    @Override
    public void onRefresh() {
        // Going back to page 1 makes the response handler replace the list rather than append.
        pageIndex = 1;
        loadDiaries();
    }
}

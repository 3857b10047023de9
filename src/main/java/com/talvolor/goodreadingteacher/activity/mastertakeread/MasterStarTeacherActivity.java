/*
 * Shows a paged list of star teachers in a pull-to-refresh RecyclerView and opens a course detail
 * screen when a row is tapped. The views are set up first, then a posted refresh loads page 1.
 * Each response either replaces or extends the adapter's data and decides whether more pages
 * exist. The fields page, pageSize, noMoreData and keyword are shared by the refresh handler, the
 * load-more listener, the request builder and the response callback. Load-more moves page forward
 * before requesting, and a failed request moves it back.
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
import com.talvolor.goodreadingteacher.request.KeywordPageRequest;
import com.talvolor.goodreadingteacher.adapter.MasterStarTeacherAdapter;
import com.talvolor.goodreadingteacher.base.BaseActivity;
import com.talvolor.goodreadingteacher.entity.FollowReadingListStarTeachersEntity;
import com.talvolor.goodreadingteacher.entity.MemberMobileLoginEntity;
import com.talvolor.goodreadingteacher.entity.ProviderRecommendsEntity;
import com.talvolor.goodreadingteacher.utils.DensityUtils;
import com.talvolor.goodreadingteacher.utils.EdgeSpacingDecoration;
import com.wzgiceman.rxretrofitlibrary.retrofit_rx.listener.HttpOnNextListener;
import com.wzgiceman.rxretrofitlibrary.retrofit_rx.http.HttpManager;

import java.util.List;

/**
 * 大师所有的明星教师
 */

public class MasterStarTeacherActivity extends BaseActivity implements SwipeRefreshLayout.OnRefreshListener {
    @BindView(R.id.tvTitle)
    TextView tvTitle;
    @BindView(R.id.ivBack)
    ImageView ivBack;
    @BindView(R.id.srlStarTeacher)
    SwipeRefreshLayout srlStarTeacher;
    @BindView(R.id.rvStarTeacher)
    RecyclerView rvStarTeacher;

    /**
     * pageSize is both the count asked of the server and the threshold in onNext: any response
     * shorter than this marks the last page.
     */
    private int pageSize;
    private int page;
    /**
     * Written by every successful response and read by the load-more listener to decide between
     * requesting another page and showing the end footer.
     */
    private boolean noMoreData;
    /**
     * Stays empty and is sent unchanged with every request.
     */
    private String keyword;

    private MasterStarTeacherAdapter adapter;

    @Override
    protected void initData() {
        // Page numbering starts at 1, and onNext treats page 1 as "replace the list" rather than
        // "append".
        pageSize = 20;
        page = 1;
        keyword = "";
    }

    @Override
    protected void initView(Bundle savedInstanceState) {
        setContentView(R.layout.act_master_star_teacher);
        ButterKnife.bind(this);
        
        initTitleBar();
        initRecyclerView();
    }

    private void initTitleBar() {
        tvTitle.setText(R.string.star_teacher);
        ivBack.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
    }

    private void initRecyclerView() {
        rvStarTeacher.setLayoutManager(new LinearLayoutManager(context, LinearLayoutManager.VERTICAL, false));
        // The adapter starts with no data; its contents arrive only through setNewData or addData
        // in starTeacherCallback.
        adapter = new MasterStarTeacherAdapter(R.layout.item_master_star_teacher, null);
        adapter.bindToRecyclerView(rvStarTeacher);
        // Keeps load-more from firing while the first page does not fill the RecyclerView.
        adapter.disableLoadMoreIfNotFullPage();
        rvStarTeacher.addItemDecoration(new EdgeSpacingDecoration(DensityUtils.dpToPx(10.0F), 1, 2));

        adapter.setOnLoadMoreListener(new BaseQuickAdapter.RequestLoadMoreListener() {
            @Override
            public void onLoadMoreRequested() {
                // Example: page 1 returned 12 rows with pageSize 20, so noMoreData is true and no
                // request is sent. Otherwise page is raised first so requestStarTeachers asks for
                // the next page, and onError lowers it again if that fails.
                if (noMoreData) {
                    adapter.loadMoreEnd();
                } else {
                    page++;
                    requestStarTeachers();
                }
            }
        }, rvStarTeacher);

        adapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter baseQuickAdapter, View view, int position) {
                // getItem can return null for a position outside the data, so the null check
                // guards the Intent.
                ProviderRecommendsEntity entity = adapter.getItem(position);
                if (entity != null) {
                    Intent intent = new Intent(context, MasterClassDetailActivity.class);
                    intent.putExtra("courseId", entity.getCourseId());
                    startActivity(intent);
                }
            }
        });

        srlStarTeacher.setOnRefreshListener(this);
        // Posting defers the spinner until the layout is ready. onRefresh is called directly
        // because setRefreshing(true) alone does not notify the refresh listener.
        srlStarTeacher.post(new Runnable() {
            @Override
            public void run() {
                srlStarTeacher.setRefreshing(true);
                onRefresh();
            }
        });
    }

    /**
     * Nothing happens here; the first request comes from the refresh posted in initRecyclerView.
     */
    @Override
    protected void loadData() {

    }

    /**
     * Reads page, pageSize and keyword at call time, so callers must set page before calling. It
     * assumes a logged-in user, because getLoginEntity's result is used without a null check.
     */
    private void requestStarTeachers() {
        KeywordPageRequest request = new KeywordPageRequest(starTeacherCallback, this);
        MemberMobileLoginEntity user = TeacherApplication.getInstance().getLoginEntity();
        request.setValues(page, pageSize, keyword, user.getToken(), user.getClassId());
        HttpManager.getInstance().doHttpDeal(request);
    }

    @Override
    public void onRefresh() {
        // Going back to page 1 makes onNext replace the list instead of appending. noMoreData is
        // left for the next response to set.
        page = 1;
        requestStarTeachers();
    }

    private HttpOnNextListener<FollowReadingListStarTeachersEntity> starTeacherCallback = new HttpOnNextListener<FollowReadingListStarTeachersEntity>() {
        @Override
        public void onNext(FollowReadingListStarTeachersEntity entity) {
            // The spinner is stopped on success and on error, whether the call came from a refresh
            // or from load-more.
            if (srlStarTeacher.isRefreshing()) {
                srlStarTeacher.setRefreshing(false);
            }
            adapter.loadMoreComplete();
            if (entity != null) {
                List<ProviderRecommendsEntity> list = entity.getStarTeachers();
                // Example with pageSize 20: a list of 20 leaves noMoreData false so another page
                // can be requested; a list of 7, or a null list, sets it true.
                if (list != null && list.size() >= pageSize) {
                    noMoreData = false;
                } else {
                    noMoreData = true;
                }

                // On page 1 the data is replaced even by a null list, which clears stale rows.
                // Later pages append only a non-null list.
                if (page == 1) {
                    adapter.setNewData(list);
                } else if (list != null) {
                    adapter.addData(list);
                }
            }
            // Set after every response, so the empty layout appears only when the adapter ends up
            // holding no rows.
            adapter.setEmptyView(R.layout.item_empty);
        }

        @Override
        public void onError(Throwable e) {
            super.onError(e);
            if (srlStarTeacher.isRefreshing()) {
                srlStarTeacher.setRefreshing(false);
            }
            adapter.loadMoreFail();
            // Undoes the increment made by load-more so a retry asks for the same page. Example:
            // page 3 fails and goes back to 2. Page 1 is never lowered.
            if (page > 1) {
                page--;
            }
        }
    };
}

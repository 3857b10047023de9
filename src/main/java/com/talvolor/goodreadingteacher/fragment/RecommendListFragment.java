/*
 * Shows a teacher's recommended-book list as a pull-to-refresh, paged RecyclerView. A header above
 * the list shows the class's read ratio as an animated wave and up to three students for each of
 * four term rankings. pageIndex is shared state: refresh resets it to 1, load-more raises it, a
 * failure lowers it again, and the response handler reads it to choose between replacing and
 * appending list data. Each request remembers its page, so a response for a page that is no longer
 * current is dropped. The first load comes from a refresh posted during view setup, and each later
 * onResume reloads page 1.
 */
package com.talvolor.goodreadingteacher.fragment;

import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.talvolor.goodreadingteacher.R;
import com.talvolor.goodreadingteacher.api.CurrentRequestListener;
import com.talvolor.goodreadingteacher.TeacherApplication;
import com.talvolor.goodreadingteacher.activity.home.RecommendBookDetailActivity;
import com.talvolor.goodreadingteacher.adapter.RecommendListAdapter;
import com.talvolor.goodreadingteacher.base.BaseFragment;
import com.talvolor.goodreadingteacher.entity.DashboardRecommendBooksEntity;
import com.talvolor.goodreadingteacher.entity.MemberMobileLoginEntity;
import com.talvolor.goodreadingteacher.request.PagedRequest;
import com.talvolor.goodreadingteacher.ui.wave.WaveAnimator;
import com.talvolor.goodreadingteacher.ui.wave.WaveView;
import com.talvolor.goodreadingteacher.utils.DensityUtils;
import com.trello.rxlifecycle.components.support.RxAppCompatActivity;
import com.wzgiceman.rxretrofitlibrary.retrofit_rx.listener.HttpOnNextListener;

import java.util.ArrayList;
import java.util.List;

public class RecommendListFragment extends BaseFragment implements SwipeRefreshLayout.OnRefreshListener {

    @BindView(R.id.srlRefresh)
    SwipeRefreshLayout srlRefresh;
    @BindView(R.id.rvRecommend)
    RecyclerView rvRecommend;

    private WaveView waveView;
    /**
     * Each header list holds three views in rank order, and bindRecommendData writes the i-th
     * server entry into the i-th view.
     */
    private List<TextView> maxBooksViews;
    private List<TextView> maxMinutesViews;
    private List<TextView> maxNotesViews;
    private List<TextView> minBooksViews;
    private RecommendListAdapter adapter;
    private int pageSize;
    /**
     * One-based page currently shown or being requested. The response handler compares against it,
     * so it must not change between sending a request and handling its reply except through
     * refresh or load-more.
     */
    private int pageIndex;
    /**
     * Set when the last response held fewer than pageSize books, which stops further load-more
     * requests.
     */
    private boolean noMoreData;
    /**
     * Lets onResume skip the first resume, because setupRecyclerView already starts the first
     * load.
     */
    private boolean firstResume = true;
    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.frag_recommend_list, container, false);
        ButterKnife.bind(this, view);
        return view;
    }

    @Override
    protected void initData() {
        pageIndex = 1;
        pageSize = 20;
    }

    @Override
    protected void initView(Bundle savedInstanceState) {
        setupRecyclerView();
    }

    private void setupRecyclerView() {
        rvRecommend.setLayoutManager(new LinearLayoutManager(activity, LinearLayoutManager.VERTICAL, false));
        // Passing null data leaves the adapter empty until the first response.
        adapter = new RecommendListAdapter(R.layout.item_recommend_list, null);
        adapter.bindToRecyclerView(rvRecommend);

        srlRefresh.setOnRefreshListener(this);
        // The runnable is queued on the view, so the spinner is switched on and the first request
        // sent only after setup has finished.
        srlRefresh.post(new Runnable() {
            @Override
            public void run() {
                srlRefresh.setRefreshing(true);
                onRefresh();
            }
        });

        adapter.setOnLoadMoreListener(new BaseQuickAdapter.RequestLoadMoreListener() {
            @Override
            public void onLoadMoreRequested() {
                // When the last page was short, the end footer is shown and no request is sent.
                if (noMoreData) {
                    adapter.loadMoreEnd();
                } else {
                    // The page is raised before the request so that requestRecommendBooks sends
                    // it, and onError lowers it again if the request fails.
                    pageIndex++;
                    requestRecommendBooks();
                }
            }
        }, rvRecommend);
        adapter.disableLoadMoreIfNotFullPage();
        adapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                // The lookup goes through the fragment's adapter field, not the callback's raw
                // adapter parameter, so the item can be cast to the book type.
                DashboardRecommendBooksEntity.BooksBean book = (DashboardRecommendBooksEntity.BooksBean) RecommendListFragment.this.adapter.getItem(position);
                if (book != null) {
                    // Books without an id have no detail screen to open, so tapping them does
                    // nothing.
                    if (book.getBookId() == null) {
                        return;
                    }
                    Intent intent = new Intent(activity, RecommendBookDetailActivity.class);
                    intent.putExtra("bookId", book.getBookId());
                    startActivity(intent);
                }
            }
        });

        // Inflated against the list for layout parameters but not attached. addHeaderView attaches
        // it, and bindHeaderViews must then run so the header fields exist before any response
        // arrives.
        View headView = LayoutInflater.from(activity).inflate(R.layout.head_recommed_book, rvRecommend, false);
        adapter.addHeaderView(headView);
        bindHeaderViews(headView);
    }

    private void bindHeaderViews(View headView){
        waveView = (WaveView) headView.findViewById(R.id.waveView);
        setupWaveView();
        TextView tvTermMaxBooksStudentsOne = (TextView)headView.findViewById(R.id.tvTermMaxBooksStudentsOne);
        TextView tvTermMaxBooksStudentsTwo = (TextView)headView.findViewById(R.id.tvTermMaxBooksStudentsTwo);
        TextView tvTermMaxBooksStudentsThree = (TextView)headView.findViewById(R.id.tvTermMaxBooksStudentsThree);
        TextView tvTermMinBooksStudentsOne = (TextView)headView.findViewById(R.id.tvTermMinBooksStudentsOne);
        TextView tvTermMinBooksStudentsTwo = (TextView)headView.findViewById(R.id.tvTermMinBooksStudentsTwo);
        TextView tvTermMinBooksStudentsThree = (TextView)headView.findViewById(R.id.tvTermMinBooksStudentsThree);
        TextView tvTermMaxMinutesStudentsOne = (TextView)headView.findViewById(R.id.tvTermMaxMinutesStudentsOne);
        TextView tvTermMaxMinutesStudentsTwo = (TextView)headView.findViewById(R.id.tvTermMaxMinutesStudentsTwo);
        TextView tvTermMaxMinutesStudentsThree = (TextView)headView.findViewById(R.id.tvTermMaxMinutesStudentsThree);
        TextView tvTermMaxNotesStudentsOne = (TextView)headView.findViewById(R.id.tvTermMaxNotesStudentsOne);
        TextView tvTermMaxNotesStudentsTwo = (TextView)headView.findViewById(R.id.tvTermMaxNotesStudentsTwo);
        TextView tvTermMaxNotesStudentsThree = (TextView)headView.findViewById(R.id.tvTermMaxNotesStudentsThree);

        maxBooksViews = new ArrayList<>();
        maxBooksViews.add(tvTermMaxBooksStudentsOne);
        maxBooksViews.add(tvTermMaxBooksStudentsTwo);
        maxBooksViews.add(tvTermMaxBooksStudentsThree);
        maxMinutesViews = new ArrayList<>();
        maxMinutesViews.add(tvTermMaxMinutesStudentsOne);
        maxMinutesViews.add(tvTermMaxMinutesStudentsTwo);
        maxMinutesViews.add(tvTermMaxMinutesStudentsThree);
        minBooksViews = new ArrayList<>();
        minBooksViews.add(tvTermMinBooksStudentsOne);
        minBooksViews.add(tvTermMinBooksStudentsTwo);
        minBooksViews.add(tvTermMinBooksStudentsThree);
        maxNotesViews = new ArrayList<>();
        maxNotesViews.add(tvTermMaxNotesStudentsOne);
        maxNotesViews.add(tvTermMaxNotesStudentsTwo);
        maxNotesViews.add(tvTermMaxNotesStudentsThree);

    }
    private void setupWaveView() {
        int color = Color.parseColor("#8393b2");
        // Converts an 11 dp border to pixels for this screen density.
        int strokeDimension = DensityUtils.dpToPx(11.0F);
        waveView.setShapeType(WaveView.ShapeType.CIRCLE);
        waveView.setBorder(strokeDimension, color);
        waveView.setWaveColor(Color.parseColor("#81c9aa"), Color.parseColor("#7edfbe"));
    }
    @Override
    protected void loadData() {

    }

    @Override
    public void onResume() {
        super.onResume();
        // The first load is started by the refresh posted in setupRecyclerView()
        if (firstResume) {
            firstResume = false;
        }else{
            // Later resumes, such as returning from a book's detail screen, reload page 1 without
            // turning on the spinner.
            onRefresh();
        }
    }

    @Override
    public void onRefresh() {
        // Going back to page 1 makes any reply still pending for a later page stale, and the
        // response handler will replace the list rather than append to it.
        pageIndex = 1;
        requestRecommendBooks();
    }

    private void requestRecommendBooks() {
        final int requestPage = pageIndex;
        // The host activity must be an RxAppCompatActivity, or this cast throws.
        // Responses for a page that is no longer current, such as a later page answered after a
        // refresh, are dropped.
        PagedRequest request = new PagedRequest(
                new CurrentRequestListener<>(recommendCallback, () -> requestPage == pageIndex), (RxAppCompatActivity) activity);
        // A login entity must already be stored in the application, because its token and class id
        // are read without a null check.
        MemberMobileLoginEntity loginEntity = TeacherApplication.getInstance().getLoginEntity();
        // Arguments go in this order: token, class id, page size, page index.
        request.setParams(loginEntity.getToken(), loginEntity.getClassId(), pageSize, pageIndex);
        com.wzgiceman.rxretrofitlibrary.retrofit_rx.http.HttpManager.getInstance().doHttpDeal(request);
    }

    private HttpOnNextListener<DashboardRecommendBooksEntity> recommendCallback = new HttpOnNextListener<DashboardRecommendBooksEntity>() {
        @Override
        public void onNext(DashboardRecommendBooksEntity recommendEntity) {
            // The spinner is only on during pull-to-refresh or the first load, so this check skips
            // it for load-more replies.
            if (srlRefresh.isRefreshing()) {
                srlRefresh.setRefreshing(false);
            }
            // Clears the load-more footer's loading state before the new rows are added.
            adapter.loadMoreComplete();
            if (recommendEntity != null) {
                bindRecommendData(recommendEntity);
                List<DashboardRecommendBooksEntity.BooksBean> books = recommendEntity.getBooks();
                // With pageSize 20, a page of 20 books keeps load-more enabled, while a page of 13
                // books or a null list marks the end. If the last page holds exactly 20, one more
                // request is needed to reach the end.
                if (books == null || books.size() < pageSize) {
                    noMoreData = true;
                }else{
                    noMoreData = false;
                }
                // Page 1 replaces all rows, including after a refresh. Later pages are appended,
                // and a null list on a later page changes nothing.
                if (pageIndex == 1) {
                    adapter.setNewData(books);
                }else if (books != null) {
                    adapter.addData(books);
                }
            }
            // Set on each successful reply, so the placeholder layout appears whenever the list
            // has no books.
            adapter.setEmptyView(R.layout.item_empty);
        }

        @Override
        public void onError(Throwable throwable) {
            super.onError(throwable);
            if (srlRefresh.isRefreshing()) {
                srlRefresh.setRefreshing(false);
            }
            // The failed page is requested again on retry.
            if (pageIndex > 1) {
                pageIndex--;
            }
            // Turns the footer into its failed state, which offers a retry that calls
            // onLoadMoreRequested again.
            adapter.loadMoreFail();
        }
    };

    private void bindRecommendData(DashboardRecommendBooksEntity recommendEntity) {
        // This is a whole percentage. The label always shows the real value, such as "4%", even
        // when the animated level is raised.
        int recommendBooksReadRatio = recommendEntity.getRecommendBooksReadRatio();
        waveView.setRatio(String.valueOf(recommendBooksReadRatio) + "%");
        // Non-zero ratios below 10 are animated as 10
        if (recommendBooksReadRatio == 0 || recommendBooksReadRatio >=10) {

        }else{
            recommendBooksReadRatio = 10;
        }
        // The percentage becomes a fraction for the animator. For example, 55 animates to 0.55, 4
        // animates to 0.10, and 0 stays at 0.
        new WaveAnimator(waveView, recommendBooksReadRatio/100f).start();

        List<DashboardRecommendBooksEntity.TermMaxBooksStudentsBean> maxBooksStudents = recommendEntity.getTermMaxBooksStudents();
        List<DashboardRecommendBooksEntity.TermMaxMinutesStudentsBean> maxMinutesStudents = recommendEntity.getTermMaxMinutesStudents();
        List<DashboardRecommendBooksEntity.TermMinBooksStudentsBean> minBooksStudents = recommendEntity.getTermMinBooksStudents();
        List<DashboardRecommendBooksEntity.TermMaxNotesStudentsBean> maxNotesStudents = recommendEntity.getTermMaxNotesStudents();
        if (maxBooksStudents != null) {
            for (int i = 0; i < maxBooksStudents.size(); i++) {
                DashboardRecommendBooksEntity.TermMaxBooksStudentsBean bean = maxBooksStudents.get(i);
                // Each entry is shown as name, a space, then number and unit with no gap between
                // them. For example, name "Li", num 12 and unit "books" become "Li 12books".
                maxBooksViews.get(i).setText(new StringBuffer().append(bean.getName()).append(" ").append(bean.getNum()).append(bean.getUnit()));
            }
        }
        if (maxMinutesStudents != null) {
            for (int i = 0; i < maxMinutesStudents.size(); i++) {
                DashboardRecommendBooksEntity.TermMaxMinutesStudentsBean bean = maxMinutesStudents.get(i);
                maxMinutesViews.get(i).setText(new StringBuffer().append(bean.getName()).append(" ").append(bean.getNum()).append(bean.getUnit()));
            }
        }
        if (minBooksStudents != null) {
            for (int i = 0; i < minBooksStudents.size(); i++) {
                DashboardRecommendBooksEntity.TermMinBooksStudentsBean bean = minBooksStudents.get(i);
                minBooksViews.get(i).setText(new StringBuffer().append(bean.getName()).append(" ").append(bean.getNum()).append(bean.getUnit()));
            }
        }
        if (maxNotesStudents != null) {
            for (int i = 0; i < maxNotesStudents.size(); i++) {
                DashboardRecommendBooksEntity.TermMaxNotesStudentsBean bean = maxNotesStudents.get(i);
                maxNotesViews.get(i).setText(new StringBuffer().append(bean.getName()).append(" ").append(bean.getNum()).append(bean.getUnit()));
            }
        }
    }
}

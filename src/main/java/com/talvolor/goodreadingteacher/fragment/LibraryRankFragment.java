/*
 * Shows the class book ranking as a vertical list with pull-to-refresh and load-more in pages of
 * 20. Refresh and load-more both call loadRanking, and the reply goes to rankCallback. That
 * callback and the load-more listener share page and isLastPage, which decide whether the list is
 * replaced, appended to or ended. A failed request lowers page again and puts the footer into its
 * failed state.
 */
package com.talvolor.goodreadingteacher.fragment;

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
import com.talvolor.goodreadingteacher.TeacherApplication;
import com.talvolor.goodreadingteacher.request.ClassPagedRequest;
import com.talvolor.goodreadingteacher.adapter.HotRankingAdapter;
import com.talvolor.goodreadingteacher.base.BaseFragment;
import com.talvolor.goodreadingteacher.entity.LibraryRankEntity;
import com.talvolor.goodreadingteacher.entity.MemberMobileLoginEntity;
import com.talvolor.goodreadingteacher.utils.DensityUtils;
import com.talvolor.goodreadingteacher.utils.EdgeSpacingDecoration;
import com.trello.rxlifecycle.components.support.RxAppCompatActivity;
import com.wzgiceman.rxretrofitlibrary.retrofit_rx.listener.HttpOnNextListener;

import java.util.List;

public class LibraryRankFragment extends BaseFragment implements SwipeRefreshLayout.OnRefreshListener{

    public static final String TAG = LibraryRankFragment.class.getSimpleName();

    @BindView(R.id.srlRankPull)
    SwipeRefreshLayout srlRankPull;
    @BindView(R.id.rvRanListBook)
    RecyclerView rvRanListBook;

    /**
     * page starts at 1; pageSize is both the request size and the threshold for deciding whether a
     * page is the last.
     */
    private int page;
    private int pageSize;
    private boolean isLastPage;
    private HotRankingAdapter adapter;

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.frag_library_ranklist_book, container, false);
        ButterKnife.bind(this, view);
        return view;
    }

    @Override
    protected void initData() {
        pageSize = 20;
        page = 1;
    }

    @Override
    protected void initView(Bundle savedInstanceState) {
        srlRankPull.setOnRefreshListener(this);
        // Posted so the first refresh runs after initView finishes and adapter has been assigned.
        // The spinner is switched on here and cleared in rankCallback.
        srlRankPull.post(new Runnable() {
            @Override
            public void run() {
                srlRankPull.setRefreshing(true);
                onRefresh();
            }
        });
        rvRanListBook.setLayoutManager(new LinearLayoutManager(activity, LinearLayoutManager.VERTICAL, false));
        rvRanListBook.addItemDecoration(new EdgeSpacingDecoration(DensityUtils.dpToPx(8.0F), LinearLayoutManager.VERTICAL, 0));
        adapter = new HotRankingAdapter(R.layout.item_hot_ranking, null);
        adapter.bindToRecyclerView(rvRanListBook);
        adapter.disableLoadMoreIfNotFullPage();
        adapter.setOnLoadMoreListener(new BaseQuickAdapter.RequestLoadMoreListener() {
            @Override
            public void onLoadMoreRequested() {
                // Once a short page has arrived, load-more only shows the end footer and makes no
                // request.
                if (isLastPage) {
                    adapter.loadMoreEnd();
                } else {
                    // Raised before the request; onError lowers it so a retry fetches the same
                    // page.
                    page++;
                    loadRanking();
                }
            }
        }, rvRanListBook);
    }

    @Override
    protected void loadData() {

    }

    /**
     * 班级好书排行榜网络请求回调
     */
    private HttpOnNextListener<LibraryRankEntity> rankCallback = new HttpOnNextListener<LibraryRankEntity>() {
        @Override
        public void onNext(LibraryRankEntity libraryRankEntity) {
            // Stops the spinner whichever path started the request.
            if (srlRankPull.isRefreshing()) {
                srlRankPull.setRefreshing(false);
            }
            adapter.loadMoreComplete();
            if (libraryRankEntity != null) {
                List<LibraryRankEntity.BooksBean> books = libraryRankEntity.getBooks();
                // A reply of exactly 20 keeps paging open, so one more request follows. A null or
                // shorter list ends paging.
                if (books != null && books.size() >= pageSize) {
                    isLastPage = false;
                } else {
                    isLastPage = true;
                }
                // Page 1 hands the list to setNewData even when it is null; later pages append
                // only a non-null list.
                if (page == 1) {
                    adapter.setNewData(books);
                } else if (books != null) {
                    adapter.addData(books);
                }
            }
            adapter.setEmptyView(R.layout.item_empty);
        }

        @Override
        public void onError(Throwable e) {
            super.onError(e);
            if (srlRankPull.isRefreshing()) {
                srlRankPull.setRefreshing(false);
            }
            // A failed refresh leaves page at 1.
            if (page > 1) {
                page--;
            }
            adapter.loadMoreFail();
        }
    };

    /**
     * 加载班级好书排行榜
     */
    private void loadRanking() {
        MemberMobileLoginEntity user = TeacherApplication.getInstance().getLoginEntity();
        ClassPagedRequest classPagedRequest = new ClassPagedRequest(rankCallback, (RxAppCompatActivity) activity);
        // The token and class id come from the stored login, so a user must be logged in.
        classPagedRequest.setParams(pageSize, page, user.getToken(), user.getClassId());
        com.wzgiceman.rxretrofitlibrary.retrofit_rx.http.HttpManager.getInstance().doHttpDeal(classPagedRequest);
    }

    @Override
    public void onRefresh() {
        page = 1;
        loadRanking();
    }
}

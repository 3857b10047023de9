/*
 * Shows the class's reading notes in a paged, pull-to-refresh list with 20 items per page. A
 * swipe, or the refresh posted once the view is built, reloads page 1. Reaching the end of the
 * list requests the next page unless the last response was short. The load-more listener,
 * onRefresh and the response callback share pageNum and noMoreData. Page 1 replaces the list,
 * later pages are appended, and a failed later page rolls pageNum back.
 */
package com.talvolor.goodreadingteacher.fragment;

import android.os.Bundle;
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
import com.talvolor.goodreadingteacher.request.PagedClassRequest2;
import com.talvolor.goodreadingteacher.adapter.GuessLikeReadNotesAdapter;
import com.talvolor.goodreadingteacher.base.BaseFragment;
import com.talvolor.goodreadingteacher.entity.MemberMobileLoginEntity;
import com.talvolor.goodreadingteacher.entity.TeacherReadingNotesByYouLikeEntity;
import com.trello.rxlifecycle.components.support.RxAppCompatActivity;
import com.wzgiceman.rxretrofitlibrary.retrofit_rx.listener.HttpOnNextListener;

import java.util.List;

public class GuessLikeReadNotesFragment extends BaseFragment implements SwipeRefreshLayout.OnRefreshListener {

    public static final String TAG = GuessLikeReadNotesFragment.class.getSimpleName();
    @BindView(R.id.srlReadNotes)
    SwipeRefreshLayout srlReadNotes;
    @BindView(R.id.rvReadNotes)
    RecyclerView rvReadNotes;

    /**
     * Items requested per page; a response shorter than this marks the end of the data.
     */
    private int pageSize;
    private int pageNum;
    /**
     * True after a short or null page. Load-more then ends without sending another request.
     */
    private boolean noMoreData;
    private GuessLikeReadNotesAdapter adapter;

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable
            Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.frag_guess_like_read_notes, container, false);
        ButterKnife.bind(this, view);
        return view;
    }

    @Override
    protected void initData() {
        pageSize = 20;
        pageNum = 1;
    }

    /**
     * Sets up the list and paging, then posts the first refresh so it runs after layout, with the
     * spinner shown.
     */
    @Override
    protected void initView(Bundle savedInstanceState) {
        rvReadNotes.setLayoutManager(new LinearLayoutManager(activity, LinearLayoutManager.VERTICAL,
                false));
        adapter = new GuessLikeReadNotesAdapter(R.layout.item_guess_like_read_notes, null);
        adapter.bindToRecyclerView(rvReadNotes);
        adapter.disableLoadMoreIfNotFullPage();
        adapter.setOnLoadMoreListener(new BaseQuickAdapter.RequestLoadMoreListener() {
            @Override
            public void onLoadMoreRequested() {
                // With more data, the page number is bumped before loading. onError undoes this if
                // the request fails.
                if (noMoreData) {
                    adapter.loadMoreEnd();
                } else {
                    pageNum++;
                    loadPageData();
                }
            }
        }, rvReadNotes);
        srlReadNotes.setOnRefreshListener(this);
        srlReadNotes.post(new Runnable() {
            @Override
            public void run() {
                srlReadNotes.setRefreshing(true);
                onRefresh();
            }
        });
    }

    @Override
    protected void loadData() {

    }

    /**
     * Reads the class id and token from the stored login entity and requests the current pageNum.
     * The callback uses pageNum as it is when the response arrives.
     */
    private void loadPageData() {
        HttpOnNextListener<TeacherReadingNotesByYouLikeEntity> subscriber = new
                HttpOnNextListener<TeacherReadingNotesByYouLikeEntity>() {
            @Override
            public void onNext(TeacherReadingNotesByYouLikeEntity entity) {
                if (srlReadNotes.isRefreshing()) {
                    srlReadNotes.setRefreshing(false);
                }
                adapter.loadMoreComplete();
                if (entity != null) {
                    List<TeacherReadingNotesByYouLikeEntity.ReadingNotesBean> data =
                            entity.getReadingNotes();
                    // Example with pageSize 20: 20 notes keep paging open, while 12 notes or a
                    // null list close it.
                    if (data == null || data.size() < pageSize) {
                        noMoreData = true;
                    } else {
                        noMoreData = false;
                    }
                    // Page 1 replaces the contents (null gives an empty list); later pages are
                    // appended only when the list is non-null.
                    if (pageNum == 1) {
                        adapter.setNewData(data);
                    } else if (data != null) {
                        adapter.addData(data);
                    }
                }
                adapter.setEmptyView(R.layout.item_empty);
            }

            @Override
            public void onError(Throwable e) {
                super.onError(e);
                // Example: page 4 fails, so pageNum returns to 3 and the next scroll asks for page
                // 4 again.
                if (pageNum > 1) {
                    pageNum--;
                }
                if (srlReadNotes.isRefreshing()) {
                    srlReadNotes.setRefreshing(false);
                }
                adapter.loadMoreFail();
            }
        };
        PagedClassRequest2 request = new PagedClassRequest2(subscriber, (RxAppCompatActivity) activity);
        TeacherApplication application = TeacherApplication.getInstance();
        MemberMobileLoginEntity memberBean = application.getLoginEntity();
        request.setParams(memberBean.getClassId(), memberBean.getToken(), pageSize, pageNum);
        com.wzgiceman.rxretrofitlibrary.retrofit_rx.http.HttpManager.getInstance().doHttpDeal(request);
    }

    /**
     * Resets to page 1 so the response replaces the list instead of appending to it.
     */
    @Override
    public void onRefresh() {
        pageNum = 1;
        loadPageData();
    }
}

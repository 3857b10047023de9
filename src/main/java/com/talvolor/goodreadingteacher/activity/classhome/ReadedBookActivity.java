/*
 * Shows a paged three-column grid of books read by one student and opens a book's detail screen on
 * tap. initData sets a page size of 18, page 1, and the student id from the "studentId" intent
 * extra. initView builds the grid and posts the first refresh. Pull-to-refresh resets to page 1
 * and load-more advances the page, and both call loadBooks. Its callback replaces or appends data,
 * pads the last row with placeholders and decides whether more pages exist, sharing pageIndex and
 * lastPage with those listeners.
 */
package com.talvolor.goodreadingteacher.activity.classhome;

import android.content.Intent;
import android.os.Bundle;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.talvolor.goodreadingteacher.R;
import com.talvolor.goodreadingteacher.TeacherApplication;
import com.talvolor.goodreadingteacher.activity.home.BookDetailActivity;
import com.talvolor.goodreadingteacher.adapter.ReadedBookAdapter;
import com.talvolor.goodreadingteacher.request.StudentIndexPageRequest;
import com.talvolor.goodreadingteacher.base.BaseActivity;
import com.talvolor.goodreadingteacher.entity.MemberMobileLoginEntity;
import com.talvolor.goodreadingteacher.entity.StudentReadListBookEntity;
import com.talvolor.goodreadingteacher.utils.DensityUtils;
import com.talvolor.goodreadingteacher.utils.GridSpacingBottomItemDecoration;
import com.talvolor.goodreadingteacher.utils.SpaceItemDecoration;
import com.wzgiceman.rxretrofitlibrary.retrofit_rx.listener.HttpOnNextListener;
import com.wzgiceman.rxretrofitlibrary.retrofit_rx.http.HttpManager;

import java.util.List;

/**
 * 已读图书
 */
public class ReadedBookActivity extends BaseActivity implements SwipeRefreshLayout.OnRefreshListener{
    @BindView(R.id.ivBack)
    ImageView ivBack;
    @BindView(R.id.tvTitle)
    TextView tvTitle;
    @BindView(R.id.srlReadedBook)
    SwipeRefreshLayout srlReadedBook;
    @BindView(R.id.rvReadedBook)
    RecyclerView rvReadedBook;

    /**
     * A 1-based page number sent with each request. It is advanced before a load-more request and
     * stepped back in onError, so a failed page can be requested again.
     */
    private int pageIndex;
    private int pageSize;
    /**
     * Set by the callback when a response holds fewer than pageSize books or none. Load-more then
     * ends instead of sending a request.
     */
    private boolean lastPage;
    private ReadedBookAdapter bookAdapter;
    private String studentId;

    @Override
    protected void initData() {
        // 18 is a multiple of the three columns, so a full page fills whole rows and needs no
        // placeholder padding.
        pageSize = 18;
        pageIndex = 1;
        studentId = getIntent().getStringExtra("studentId");
    }

    @Override
    protected void initView(Bundle savedInstanceState) {
        setContentView(R.layout.act_readed_book);
        ButterKnife.bind(this);
        ivBack.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        tvTitle.setText(R.string.readed_book);
        rvReadedBook.setLayoutManager(new GridLayoutManager(context, 3));
        bookAdapter = new ReadedBookAdapter(R.layout.item_readed_book, null, 2);
        bookAdapter.bindToRecyclerView(rvReadedBook);
        bookAdapter.disableLoadMoreIfNotFullPage();
        rvReadedBook.addItemDecoration(new SpaceItemDecoration(DensityUtils.dpToPx(15.0F), 0, 0, 0));
        rvReadedBook.addItemDecoration(new GridSpacingBottomItemDecoration(3, 0, 0, 0, DensityUtils.dpToPx(25.0F), DensityUtils.dpToPx(25.0F)));
        bookAdapter.setOnLoadMoreListener(new BaseQuickAdapter.RequestLoadMoreListener() {
            @Override
            public void onLoadMoreRequested() {
                // After a short response, load-more simply ends. Otherwise the page advances
                // before loadBooks, so the request asks for the next page; page 1 with 18 books
                // leads to pageIndex 2.
                if (lastPage) {
                    bookAdapter.loadMoreEnd();
                } else {
                    pageIndex++;
                    loadBooks();
                }
            }
        }, rvReadedBook);
        bookAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                StudentReadListBookEntity.ReadBooksBean readBooksBean = bookAdapter.getItem(position);
                // Placeholders added by the callback carry the bookId "empty" and open nothing;
                // items with a null id are skipped as well.
                if (readBooksBean != null && readBooksBean.getBookId() != null && !readBooksBean.getBookId().equals("empty")) {
                    Intent intent = new Intent(context, BookDetailActivity.class);
                    intent.putExtra("bookId", readBooksBean.getBookId());
                    startActivity(intent);
                }
            }
        });
        srlReadedBook.setOnRefreshListener(this);
        // Posted so the spinner and the first request start after initView returns. loadData stays
        // empty because loading begins here.
        srlReadedBook.post(new Runnable() {
            @Override
            public void run() {
                srlReadedBook.setRefreshing(true);
                onRefresh();
            }
        });
    }
    @Override
    protected void loadData() {

    }

    @Override
    public void onRefresh() {
        // Resets to the first page so the callback replaces the list with setNewData instead of
        // appending to it.
        pageIndex = 1;
        loadBooks();
    }
    private void loadBooks() {
        StudentIndexPageRequest studentIndexPageRequest = new StudentIndexPageRequest(callback, this);
        MemberMobileLoginEntity loginEntity = TeacherApplication.getInstance().getLoginEntity();
        studentIndexPageRequest.setParams(studentId, pageIndex, pageSize, loginEntity.getToken(), loginEntity.getClassId());
        HttpManager.getInstance().doHttpDeal(studentIndexPageRequest);
    }

    /**
     * Handles both refresh and load-more responses and tells them apart by the current pageIndex.
     */
    private HttpOnNextListener callback = new HttpOnNextListener<StudentReadListBookEntity>() {
        @Override
        public void onNext(StudentReadListBookEntity data) {
            if (srlReadedBook.isRefreshing()) {
                srlReadedBook.setRefreshing(false);
            }
            // Called on every success, so the load-more footer leaves its loading state after a
            // refresh as well as after a next page.
            bookAdapter.loadMoreComplete();
            if (data != null) {
                List<StudentReadListBookEntity.ReadBooksBean> books = data.getReadBooks();
                // lastPage is decided from the raw count, before any padding: 18 books leave more
                // pages possible, and 7 books mark the last page.
                if (books == null || books.size() < pageSize) {
                    lastPage = true;
                } else {
                    lastPage = false;
                }
                // Pad the last row of the 3-column grid with placeholder items
                if (books != null && books.size() != 0) {
                    // With 7 books the remainder is 1, so two placeholders are appended, giving 9
                    // items in three full rows. The list returned by the entity is modified in
                    // place.
                    int remain = books.size() % 3;
                    if (remain != 0) {
                        int showEmpty = 3 - remain;
                        for (int i = 0; i < showEmpty; i++) {
                            StudentReadListBookEntity.ReadBooksBean emptyItem = new StudentReadListBookEntity.ReadBooksBean();
                            emptyItem.setBookId("empty");
                            books.add(emptyItem);
                        }
                    }
                }
                // The first page replaces the adapter data, even when books is null. Later pages
                // are appended only when the list is non-null.
                if (pageIndex == 1) {
                    bookAdapter.setNewData(books);
                } else if (books != null) {
                    bookAdapter.addData(books);
                }
            }
            // Installed after the data, so the empty layout can appear only once a response has
            // been handled.
            bookAdapter.setEmptyView(R.layout.item_empty);
        }

        @Override
        public void onError(Throwable e) {
            super.onError(e);
            if (srlReadedBook.isRefreshing()) {
                srlReadedBook.setRefreshing(false);
            }
            // Undoes the advance made in onLoadMoreRequested, so a retry asks for the same page;
            // at page 1 nothing changes. loadMoreFail then puts the footer into its failed state.
            if (pageIndex > 1) {
                pageIndex--;
            }
            bookAdapter.loadMoreFail();
        }
    };
}

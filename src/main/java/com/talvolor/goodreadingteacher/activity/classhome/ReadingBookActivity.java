/*
 * Shows one student's reading records as a paged list with pull-to-refresh and load-more, and a
 * tapped record opens its book's detail page. onRefresh resets pageIndex to 1 and load-more
 * increments it. Both go through loadBooks, which sends studentId, the page and the signed-in
 * teacher's token and class id in one request. The shared callback uses pageIndex to decide
 * whether the reply replaces the list (page 1) or is appended, and sets lastPage from the page
 * size. On failure it steps pageIndex back so the same page is asked for again.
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
import com.talvolor.goodreadingteacher.activity.home.BookDetailActivity;
import com.talvolor.goodreadingteacher.adapter.StudentHomeReadDynamicAdapter;
import com.talvolor.goodreadingteacher.base.BaseActivity;
import com.talvolor.goodreadingteacher.entity.MemberMobileLoginEntity;
import com.talvolor.goodreadingteacher.entity.StudentHomePageEntity;
import com.talvolor.goodreadingteacher.entity.StudentReadingListBooksEntity;
import com.talvolor.goodreadingteacher.request.StudentPageIndexRequest;
import com.talvolor.goodreadingteacher.utils.DensityUtils;
import com.talvolor.goodreadingteacher.utils.EdgeSpacingDecoration;
import com.wzgiceman.rxretrofitlibrary.retrofit_rx.listener.HttpOnNextListener;
import com.wzgiceman.rxretrofitlibrary.retrofit_rx.http.HttpManager;

import java.util.List;

/**
 * 在读图书（阅读动态）
 */
public class ReadingBookActivity extends BaseActivity implements SwipeRefreshLayout.OnRefreshListener {
    @BindView(R.id.ivBack)
    ImageView ivBack;
    @BindView(R.id.tvTitle)
    TextView tvTitle;
    @BindView(R.id.srlReadingBook)
    SwipeRefreshLayout srlReadingBook;
    @BindView(R.id.rvReadingBook)
    RecyclerView rvReadingBook;

    /**
     * 1-based page number of the latest request; the callback reads it when the reply arrives to
     * choose between replacing and appending.
     */
    private int pageIndex;
    private int pageSize;
    /**
     * Set by each successful reply; once true, the next load-more call ends loading instead of
     * asking the server.
     */
    private boolean lastPage;
    private StudentHomeReadDynamicAdapter bookAdapter;
    private String studentId;

    @Override
    protected void initData() {
        pageSize = 20;
        pageIndex = 1;
        // studentId comes from the launching intent and is null if the extra is missing; it is
        // passed as is to every request.
        studentId = getIntent().getStringExtra("studentId");
    }

    @Override
    protected void initView(Bundle savedInstanceState) {
        setContentView(R.layout.act_reading_book);
        ButterKnife.bind(this);
        ivBack.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        tvTitle.setText(R.string.read_dynamic);
        rvReadingBook.setLayoutManager(new LinearLayoutManager(context, LinearLayoutManager.VERTICAL, false));
        bookAdapter = new StudentHomeReadDynamicAdapter(R.layout.item_reading_book, null);
        // Binding makes the adapter this RecyclerView's adapter, and the load-more and empty-view
        // calls below work against this RecyclerView.
        bookAdapter.bindToRecyclerView(rvReadingBook);
        rvReadingBook.addItemDecoration(new EdgeSpacingDecoration(DensityUtils.dpToPx(10.0F), 1, 1));
        bookAdapter.setOnLoadMoreListener(new BaseQuickAdapter.RequestLoadMoreListener() {
            @Override
            public void onLoadMoreRequested() {
                if (lastPage) {
                    bookAdapter.loadMoreEnd();
                } else {
                    // The page number is advanced before the request; if the request fails,
                    // onError steps it back so the next attempt asks for the same page.
                    pageIndex++;
                    loadBooks();
                }
            }
        }, rvReadingBook);
        bookAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                StudentHomePageEntity.ReadingRecordsBean record = (StudentHomePageEntity.ReadingRecordsBean) bookAdapter.getItem(position);
                // Records without a book id are skipped rather than opening a detail page with no
                // id.
                if (record != null && record.getBookId() != null) {
                    Intent intent = new Intent(context, BookDetailActivity.class);
                    intent.putExtra("bookId", record.getBookId());
                    startActivity(intent);
                }
            }
        });
        srlReadingBook.setOnRefreshListener(this);
        // Posted to the view's message queue, so the spinner is switched on and the first page
        // requested after initView has returned rather than during layout setup.
        srlReadingBook.post(new Runnable() {
            @Override
            public void run() {
                srlReadingBook.setRefreshing(true);
                onRefresh();
            }
        });
    }

    @Override
    protected void loadData() {

    }

    @Override
    public void onRefresh() {
        pageIndex = 1;
        loadBooks();
    }

    private void loadBooks() {
        StudentPageIndexRequest request = new StudentPageIndexRequest(callback, this);
        MemberMobileLoginEntity loginEntity = TeacherApplication.getInstance().getLoginEntity();
        request.setParams(studentId, pageIndex, pageSize, loginEntity.getToken(), loginEntity.getClassId());
        HttpManager.getInstance().doHttpDeal(request);
    }

    private HttpOnNextListener callback = new HttpOnNextListener<StudentReadingListBooksEntity>() {
        @Override
        public void onNext(StudentReadingListBooksEntity data) {
            if (srlReadingBook.isRefreshing()) {
                srlReadingBook.setRefreshing(false);
            }
            bookAdapter.loadMoreComplete();
            if (data != null) {
                List<StudentHomePageEntity.ReadingRecordsBean> records = data.getReadingRecords();
                // Page 1 replaces every row, which is what clears old rows on pull-to-refresh;
                // later pages are appended, and a null list on a later page adds nothing.
                if (pageIndex == 1) {
                    bookAdapter.setNewData(records);
                } else if (records != null) {
                    bookAdapter.addData(records);
                }
                // With pageSize 20, a page of 13 records makes this true. A full page of 20 leaves
                // it false, so one more request is made, and an empty reply then sets it true.
                lastPage = records == null || records.size() < pageSize;
            }
            // Set after every successful reply, so item_empty shows whenever the list ends up with
            // no rows.
            bookAdapter.setEmptyView(R.layout.item_empty);
        }

        @Override
        public void onError(Throwable e) {
            super.onError(e);
            if (srlReadingBook.isRefreshing()) {
                srlReadingBook.setRefreshing(false);
            }
            // Example: load-more for page 3 fails, pageIndex drops back to 2, and the next
            // load-more asks for 3 again; a failing page 1 stays at 1.
            if (pageIndex > 1) {
                pageIndex--;
            }
            bookAdapter.loadMoreFail();
        }
    };
}

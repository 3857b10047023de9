/*
 * Shows one catalog's books as a four-column grid with pull-to-refresh and paged load-more. The
 * arguments given to newInstance supply the tag, type and member id, and initData reads them back
 * and resets paging. initView wires the views and queues the first refresh. Refresh and load-more
 * both go through loadBooks, and the reply arrives in bookListCallback. That callback and the
 * load-more listener share page, pageSize and isLastPage. When a reply does not fill its last grid
 * row, the row is padded with placeholder books whose id is "empty", and clicks on these open
 * nothing.
 */
package com.talvolor.goodreadingteacher.fragment;

import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.talvolor.goodreadingteacher.R;
import com.talvolor.goodreadingteacher.TeacherApplication;
import com.talvolor.goodreadingteacher.request.MemberQueryRequest;
import com.talvolor.goodreadingteacher.activity.home.BookDetailActivity;
import com.talvolor.goodreadingteacher.adapter.LibraryAdapter;
import com.talvolor.goodreadingteacher.base.BaseFragment;
import com.talvolor.goodreadingteacher.entity.LibraryBooksEntity;
import com.talvolor.goodreadingteacher.entity.MemberMobileLoginEntity;
import com.talvolor.goodreadingteacher.utils.DensityUtils;
import com.talvolor.goodreadingteacher.utils.GridSpacingItemDecoration;
import com.talvolor.goodreadingteacher.utils.SpaceItemDecoration;
import com.trello.rxlifecycle.components.support.RxAppCompatActivity;
import com.wzgiceman.rxretrofitlibrary.retrofit_rx.listener.HttpOnNextListener;

import java.util.List;

public class LibraryFragment extends BaseFragment implements SwipeRefreshLayout.OnRefreshListener {

    @BindView(R.id.srlPull)
    SwipeRefreshLayout srlPull;
    @BindView(R.id.rvLibrary)
    RecyclerView rvLibrary;

    /**
     * Filter values copied from the arguments and sent unchanged with every request in loadBooks.
     */
    private String tagId;
    private int type;
    private String memberId;
    /**
     * Current page, starting at 1. onRefresh resets it, load-more raises it, and onError lowers it
     * again.
     */
    private int page;
    private int pageSize;
    /**
     * Set from each reply. It becomes true when a reply holds fewer than pageSize items, after
     * which load-more ends the list instead of making a request.
     */
    private boolean isLastPage;
    private LibraryAdapter bookAdapter;

    /**
     * The values travel in a Bundle so they survive the system recreating the fragment. The keys
     * must match the ones initData reads.
     */
    public static LibraryFragment newInstance(String tagId, int type, String memberId) {
        LibraryFragment fragment = new LibraryFragment();
        Bundle bundle = new Bundle();
        bundle.putString("tagId", tagId);
        bundle.putInt("type", type);
        bundle.putString("memberId", memberId);
        fragment.setArguments(bundle);
        return fragment;
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.frag_library, container, false);
        ButterKnife.bind(this, view);
        return view;
    }

    @Override
    protected void initData() {
        // With no arguments the three filters stay null or 0 and are still sent in that state.
        Bundle bundle = getArguments();
        if (bundle != null) {
            tagId = bundle.getString("tagId");
            type = bundle.getInt("type");
            memberId = bundle.getString("memberId");
        }
        page = 1;
        pageSize = 20;
    }

    @Override
    protected void initView(Bundle savedInstanceState) {
        srlPull.setOnRefreshListener(this);
        // Posting puts the first refresh on the view's message queue, so it runs after initView
        // returns. By then bookAdapter below has been created, and the callback can use it.
        srlPull.post(new Runnable() {
            @Override
            public void run() {
                srlPull.setRefreshing(true);
                onRefresh();
            }
        });
        // Four columns. bookListCallback pads each reply to a multiple of this same number, so the
        // two values must change together.
        GridLayoutManager gridLayoutManager = new GridLayoutManager(activity, 4);
        rvLibrary.setLayoutManager(gridLayoutManager);
        rvLibrary.addItemDecoration(new GridSpacingItemDecoration(4, 0, 0, DensityUtils.dpToPx(5.0F), DensityUtils.dpToPx(5.0F)));
        bookAdapter = new LibraryAdapter(R.layout.item_library, null);
        bookAdapter.bindToRecyclerView(rvLibrary);
        bookAdapter.disableLoadMoreIfNotFullPage();
        rvLibrary.addItemDecoration(new SpaceItemDecoration(DensityUtils.dpToPx(20.0F), 0, 0, 0));
        bookAdapter.setOnLoadMoreListener(new BaseQuickAdapter.RequestLoadMoreListener() {
            @Override
            public void onLoadMoreRequested() {
                // After the last page the footer switches to its end state and no request is made.
                if (isLastPage) {
                    bookAdapter.loadMoreEnd();
                } else {
                    // The page is raised before the request, and onError lowers it again so a
                    // retry asks for the same page.
                    page++;
                    loadBooks();
                }
            }
        }, rvLibrary);
        bookAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                // Placeholder cells that fill out a grid row carry the id "empty" and are skipped
                // here.
                String bookId = ((LibraryBooksEntity.BooksBean) bookAdapter.getItem(position)).getBookId();
                if (bookId != null && !bookId.equals("empty")) {
                    Intent intent = new Intent(activity, BookDetailActivity.class);
                    intent.putExtra("bookId", bookId);
                    startActivity(intent);
                }
            }
        });
    }

    @Override
    protected void loadData() {

    }

    /**
     * 图书列表网络请求回调
     */
    private HttpOnNextListener<LibraryBooksEntity> bookListCallback = new HttpOnNextListener<LibraryBooksEntity>() {
        @Override
        public void onNext(LibraryBooksEntity booksEntity) {
            // Both refresh and load-more end here, so the spinner is stopped whichever of them
            // started the request.
            if (srlPull.isRefreshing()) {
                srlPull.setRefreshing(false);
            }
            bookAdapter.loadMoreComplete();
            if (booksEntity != null) {
                List<LibraryBooksEntity.BooksBean> books = booksEntity.getBooks();
                if (books != null && books.size() != 0) {
                    // Fills out the last grid row. For example, 10 books give 10 % 4 = 2, so 4 - 2
                    // = 2 placeholders are appended and 12 cells show; 8 books get none.
                    int numForFill = books.size() % 4;
                    if (numForFill != 0) {
                        int empty = 4 - numForFill;
                        for (int i = 0; i < empty; i++) {
                            LibraryBooksEntity.BooksBean emptyBook= new LibraryBooksEntity.BooksBean();
                            emptyBook.setBookId("empty");
                            books.add(emptyBook);
                        }
                    }
                }
                // The count is taken after padding, so 18 real books become 20 items and count as
                // a full page of 20.
                if (books != null && books.size() >= pageSize) {
                    isLastPage = false;
                } else {
                    isLastPage = true;
                }
                // Page 1 replaces the list, which covers the first load and a refresh; later pages
                // append. A null list on a later page adds nothing.
                if (page == 1) {
                    bookAdapter.setNewData(books);

                } else if (books != null) {
                    bookAdapter.addData(books);
                }
            }
            bookAdapter.setEmptyView(R.layout.item_empty);
        }

        @Override
        public void onError(Throwable e) {
            super.onError(e);
            if (srlPull.isRefreshing()) {
                srlPull.setRefreshing(false);
            }
            // Undoes the increment made by load-more; a failed refresh leaves page at 1.
            if (page > 1) {
                page--;
            }
            bookAdapter.loadMoreFail();
        }
    };

    /**
     * 加载图书列表
     */
    private void loadBooks() {
        MemberQueryRequest memberQueryRequest = new MemberQueryRequest(bookListCallback, (RxAppCompatActivity) activity);
        MemberMobileLoginEntity user = TeacherApplication.getInstance().getLoginEntity();
        // The token and class id come from the stored login entity, so this needs a logged-in
        // user.
        memberQueryRequest.setParams(type, memberId, tagId, pageSize, page, "", user.getToken(), user.getClassId());
        com.wzgiceman.rxretrofitlibrary.retrofit_rx.http.HttpManager.getInstance().doHttpDeal(memberQueryRequest);
    }

    @Override
    public void onRefresh() {
        page = 1;
        loadBooks();
    }

}

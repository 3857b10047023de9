/*
 * Shows the class's textbooks in a zooming horizontal pager and, under it, a paged pull-to-refresh
 * list of the selected book's articles; tapping an article opens ReadTextActivity with its id.
 * loadData fetches the books, and their callback refills books, moves the pager to the book
 * flagged as current grade, and loads articles. Page selection, pull-to-refresh and load-more all
 * go through loadArticles, which reads the shared schoolBookId, page and pageSize fields. Both
 * response listeners are fields, so every article request shares one callback and one page
 * counter.
 */
package com.talvolor.goodreadingteacher.activity.studyhome;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.v4.view.ViewPager;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.OrientationHelper;
import android.support.v7.widget.RecyclerView;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.talvolor.goodreadingteacher.R;
import com.talvolor.goodreadingteacher.TeacherApplication;
import com.talvolor.goodreadingteacher.request.ClassInfoRequest3;
import com.talvolor.goodreadingteacher.request.SchoolBookPageRequest;
import com.talvolor.goodreadingteacher.adapter.TextListAdapter;
import com.talvolor.goodreadingteacher.adapter.BookPagerAdapter;
import com.talvolor.goodreadingteacher.base.BaseActivity;
import com.talvolor.goodreadingteacher.entity.MemberMobileLoginEntity;
import com.talvolor.goodreadingteacher.entity.SchoolBookHomeEntity;
import com.talvolor.goodreadingteacher.entity.SchoolBookListArticlesEntity;
import com.talvolor.goodreadingteacher.utils.ToastUtils;
import com.talvolor.goodreadingteacher.utils.DensityUtils;
import com.talvolor.goodreadingteacher.utils.ZoomPageTransformer;
import com.wzgiceman.rxretrofitlibrary.retrofit_rx.listener.HttpOnNextListener;
import com.wzgiceman.rxretrofitlibrary.retrofit_rx.http.HttpManager;

import java.util.ArrayList;
import java.util.List;

public class TextListActivity extends BaseActivity {
    /**
     * The article page being requested. It is set to 1 on a book change or refresh, increased by
     * load-more, and lowered again when a later page fails.
     */
    private int page;
    private int pageSize;
    /**
     * True when the last response held fewer than pageSize articles, or none. Load-more then ends
     * without a request.
     */
    private boolean noMoreData;
    @BindView(R.id.tvTitle)
    TextView tvTitle;
    @BindView(R.id.ivBack)
    ImageView ivBack;
    @BindView(R.id.flBookList)
    FrameLayout flBookList;
    @BindView(R.id.vpBookList)
    ViewPager vpBookList;
    @BindView(R.id.srlTextPull)
    SwipeRefreshLayout srlTextPull;
    @BindView(R.id.rvTextList)
    RecyclerView rvTextList;
    private TextListAdapter articleAdapter;
    /**
     * The book whose articles loadArticles fetches. It stays null until the book list arrives or a
     * page is selected.
     */
    private String schoolBookId;
    /**
     * The same instance is passed to BookPagerAdapter. It is cleared and refilled in place and
     * never reassigned after initViewPager.
     */
    private List<SchoolBookHomeEntity.BooksBean> books;
    private BookPagerAdapter bookPagerAdapter;

    @Override
    protected void initData() {
        pageSize = 20;
        page = 1;
    }

    @Override
    protected void initView(Bundle savedInstanceState) {
        setContentView(R.layout.act_text_list);
        ButterKnife.bind(this);
        initTitle();
        initViewPager();
        initRecyclerView();
    }

    private void initTitle() {
        tvTitle.setText(R.string.text_list);
        ivBack.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
    }

    private void initViewPager() {
        // Keeps three pages on each side alive and puts 10 px between pages, so neighbouring books
        // stay drawn beside the narrowed centre page.
        vpBookList.setOffscreenPageLimit(3);
        vpBookList.setPageMargin(10);
        ViewGroup.LayoutParams params = vpBookList.getLayoutParams();
        WindowManager wm = (WindowManager) context.getSystemService(Context.WINDOW_SERVICE);
        // The pager width is the screen width minus 250 dp. For example, a 1080 px wide screen
        // where 250 dp is 750 px gives 330 px.
        params.width = wm.getDefaultDisplay().getWidth() - DensityUtils.dpToPx(250.0F);
        vpBookList.setLayoutParams(params);
        vpBookList.setPageTransformer(false, new ZoomPageTransformer());
        books = new ArrayList<>();
        bookPagerAdapter = new BookPagerAdapter(this, books);
        vpBookList.setAdapter(bookPagerAdapter);
        // Touches on the surrounding frame are forwarded so the side pages can be swiped too
        flBookList.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                return vpBookList.dispatchTouchEvent(event);
            }
        });
        vpBookList.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

            }

            @Override
            public void onPageSelected(int position) {
                // Switching books restarts paging at page 1 and clears noMoreData before loading
                // that book's articles.
                schoolBookId = books.get(position).getSchoolBookId();
                page = 1;
                noMoreData = false;
                loadArticles();
            }

            @Override
            public void onPageScrollStateChanged(int state) {

            }
        });
    }

    private void initRecyclerView() {
        srlTextPull.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                // A refresh keeps the current book and noMoreData and only resets the page.
                page = 1;
                loadArticles();
            }
        });
        rvTextList.setLayoutManager(new LinearLayoutManager(context, OrientationHelper.VERTICAL, false));
        articleAdapter = new TextListAdapter(R.layout.item_text_list, null);
        // Binding attaches the adapter to rvTextList. disableLoadMoreIfNotFullPage and the later
        // setEmptyView by layout id work through that attached list.
        articleAdapter.bindToRecyclerView(rvTextList);
        articleAdapter.disableLoadMoreIfNotFullPage();
        articleAdapter.setOnLoadMoreListener(new BaseQuickAdapter.RequestLoadMoreListener() {
            @Override
            public void onLoadMoreRequested() {
                if (noMoreData) {
                    articleAdapter.loadMoreEnd();
                } else {
                    page++;
                    loadArticles();
                }
            }
        }, rvTextList);
        articleAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                // A null item shows an error toast instead of opening the reader.
                SchoolBookListArticlesEntity.SchoolBookArticlesBean item = (SchoolBookListArticlesEntity.SchoolBookArticlesBean) articleAdapter.getItem(position);
                if (item != null) {
                    Intent intent = new Intent(context, ReadTextActivity.class);
                    intent.putExtra("articleId", item.getArticleId());
                    startActivity(intent);
                } else {
                    ToastUtils.show("课文加载错误！");
                }
            }
        });
    }

    @Override
    protected void loadData() {
        // Only the book list is requested here; articles follow from its callback.
        loadBookList();
    }

    private void loadBookList() {
        ClassInfoRequest3 request = new ClassInfoRequest3(bookListCallback, this);
        MemberMobileLoginEntity user = TeacherApplication.getInstance().getLoginEntity();
        request.setParams(user.getToken(), user.getClassId());
        HttpManager.getInstance().doHttpDeal(request);
    }

    private void loadArticles() {
        SchoolBookPageRequest request = new SchoolBookPageRequest(articleCallback, this);
        MemberMobileLoginEntity user = TeacherApplication.getInstance().getLoginEntity();
        // schoolBookId is sent as it is held, so a useful request needs it to have been set by the
        // book list or a page selection.
        request.setParams(schoolBookId, pageSize, page, user.getToken(), user.getClassId());
        HttpManager.getInstance().doHttpDeal(request);
    }

    /**
     * Refills books, then for each book marked as current grade it stores that book's id and moves
     * the pager there. If several are marked, the last one wins; if none is, schoolBookId keeps
     * its earlier value. loadArticles then runs for whichever id is held.
     */
    private HttpOnNextListener<SchoolBookHomeEntity> bookListCallback = new HttpOnNextListener<SchoolBookHomeEntity>() {
        @Override
        public void onNext(SchoolBookHomeEntity data) {
            if (data != null) {
                List<SchoolBookHomeEntity.BooksBean> books = data.getBooks();
                TextListActivity.this.books.clear();
                TextListActivity.this.books.addAll(books);
                bookPagerAdapter.notifyDataSetChanged();
                for (int i = 0; i < books.size(); i++) {
                    if (books.get(i).isIsCurrentGrade()) {
                        schoolBookId = TextListActivity.this.books.get(i).getSchoolBookId();
                        vpBookList.setCurrentItem(i);
                    }
                }
                loadArticles();
            }
        }
    };

    private HttpOnNextListener<SchoolBookListArticlesEntity> articleCallback = new HttpOnNextListener<SchoolBookListArticlesEntity>() {
        @Override
        public void onNext(SchoolBookListArticlesEntity data) {
            if (srlTextPull.isRefreshing()) {
                srlTextPull.setRefreshing(false);
            }
            articleAdapter.loadMoreComplete();
            if (data != null) {
                List<SchoolBookListArticlesEntity.SchoolBookArticlesBean> articles = data.getSchoolBookArticles();
                // A page shorter than pageSize means the end was reached. With pageSize 20, 20
                // articles keeps load-more on and 19 turns it off; a null list also counts as the
                // end.
                if (articles != null && articles.size() >= pageSize) {
                    noMoreData = false;
                } else {
                    noMoreData = true;
                }
                // Page 1 replaces the list, even with null. Later pages append only non-null
                // lists.
                if (page == 1) {
                    articleAdapter.setNewData(articles);
                } else if (articles != null) {
                    articleAdapter.addData(articles);
                }
            }
            // Set after every successful response, so the empty layout appears whenever the list
            // has no articles.
            articleAdapter.setEmptyView(R.layout.item_empty);
        }

        @Override
        public void onError(Throwable throwable) {
            super.onError(throwable);
            if (srlTextPull.isRefreshing()) {
                srlTextPull.setRefreshing(false);
            }
            // The page number advanced for this request is stepped back, so a retry asks for it again.
            if (page > 1) {
                page--;
            }
            articleAdapter.loadMoreFail();
        }
    };
}

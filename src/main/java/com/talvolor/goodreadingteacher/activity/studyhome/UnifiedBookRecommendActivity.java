/*
 * Shows a paged, pull-to-refresh list of recommended unified books for a term chosen from six
 * fixed terms. Picking a term stores its grade name and starts a refresh. A refresh resets pageNum
 * to 1 and loadBooks requests that page, while the adapter's load-more callback advances pageNum.
 * Each response either replaces the list (page 1) or appends to it, sets the title from the
 * returned grade, and decides from its size whether more pages exist; a failed request rolls
 * pageNum back. Tapping a book opens one of two detail screens, depending on whether it has a
 * unified book id.
 */
package com.talvolor.goodreadingteacher.activity.studyhome;

import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.bigkoo.pickerview.OptionsPickerView;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.talvolor.goodreadingteacher.R;
import com.talvolor.goodreadingteacher.TeacherApplication;
import com.talvolor.goodreadingteacher.request.GradeNameSearchRequest;
import com.talvolor.goodreadingteacher.activity.home.RecommendBookDetailActivity;
import com.talvolor.goodreadingteacher.adapter.UnifiedBookRecommendAdapter;
import com.talvolor.goodreadingteacher.base.BaseActivity;
import com.talvolor.goodreadingteacher.entity.MemberMobileLoginEntity;
import com.talvolor.goodreadingteacher.entity.TermEntity;
import com.talvolor.goodreadingteacher.entity.UnifiedBookListUnifiedBookEntity;
import com.talvolor.goodreadingteacher.utils.DensityUtils;
import com.talvolor.goodreadingteacher.utils.EdgeSpacingDecoration;
import com.talvolor.goodreadingteacher.utils.StringUtils;
import com.talvolor.goodreadingteacher.utils.ToastUtils;
import com.wzgiceman.rxretrofitlibrary.retrofit_rx.listener.HttpOnNextListener;

import java.util.ArrayList;
import java.util.List;

/**
 * 推荐书目（统编阅读）
 */

public class UnifiedBookRecommendActivity extends BaseActivity implements SwipeRefreshLayout.OnRefreshListener {
    @BindView(R.id.ivBack)
    ImageView ivBack;
    @BindView(R.id.tvTitle)
    TextView tvTitle;
    @BindView(R.id.tvRight)
    TextView tvRight;
    @BindView(R.id.srlRefresh)
    SwipeRefreshLayout srlRefresh;
    @BindView(R.id.rvBook)
    RecyclerView rvBook;

    private UnifiedBookRecommendAdapter  adapter;
    /**
     * Fixed term list fed to the picker; a selected index maps back into it.
     */
    private List<TermEntity>             terms;
    /**
     * Null until a term is picked, so the first load sends null as the grade name.
     */
    private String                       gradeName;
    private OptionsPickerView pickerView;

    /**
     * 1-based page requested next, shared by refresh, load-more and the error rollback.
     */
    private int         pageNum;
    private int         pageSize;
    /**
     * Set from the size of the last successful response and read by the load-more callback.
     */
    private boolean     isLastPage;

    @Override
    protected void initData() {
        pageNum = 1;
        pageSize = 20;
        terms = new ArrayList<>();
        terms.add(new TermEntity("7A", "七上"));
        terms.add(new TermEntity("7B", "七下"));
        terms.add(new TermEntity("8A", "八上"));
        terms.add(new TermEntity("8B", "八下"));
        terms.add(new TermEntity("9A", "九上"));
        terms.add(new TermEntity("9B", "九下"));
    }

    @Override
    protected void initView(Bundle savedInstanceState) {
        setContentView(R.layout.act_unified_book_recommend);
        ButterKnife.bind(this);
        setToolbarActions();
        initTermPicker();
        initRecyclerView();
    }

    private void setToolbarActions() {
        ivBack.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        tvRight.setVisibility(View.VISIBLE);
        tvRight.setText(R.string.more_term);
        tvRight.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                pickerView.show();
            }
        });
    }

    private void initTermPicker() {
        // Only options1 is used because the picker holds a single list; it is an index into terms.
        pickerView = new OptionsPickerView.Builder(context, new OptionsPickerView.OnOptionsSelectListener() {
            @Override
            public void onOptionsSelect(int options1, int options2, int options3, View v) {
                gradeName = terms.get(options1).getGradeName();
                startRefresh();
            }
        }).a("学期选择")
                .b(Color.BLACK)
                .c(Color.BLACK)
                .a(20)
                .build();
        pickerView.setPicker(terms);
    }

    private void initRecyclerView() {
        rvBook.setLayoutManager(new LinearLayoutManager(context, LinearLayoutManager.VERTICAL, false));
        rvBook.addItemDecoration(new EdgeSpacingDecoration(DensityUtils.dpToPx(12.0F), RecyclerView.VERTICAL, 0));
        adapter = new UnifiedBookRecommendAdapter(R.layout.item_unifief_book, null);
        adapter.bindToRecyclerView(rvBook);
        adapter.setOnLoadMoreListener(new BaseQuickAdapter.RequestLoadMoreListener() {
            @Override
            public void onLoadMoreRequested() {
                // When the previous page came back short, load-more is ended instead of requesting
                // again.
                if (isLastPage) {
                    adapter.loadMoreEnd();
                } else {
                    // pageNum is advanced before the request, and onError steps it back if the
                    // request fails.
                    ++pageNum;
                    loadBooks();
                }
            }
        }, rvBook);
        // Keeps load-more from firing when the loaded items do not fill the RecyclerView.
        adapter.disableLoadMoreIfNotFullPage();
        adapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                // The outer adapter field is named explicitly because the callback parameter of
                // the same name shadows it.
                UnifiedBookListUnifiedBookEntity.UnifiedBooksBean bean = (UnifiedBookListUnifiedBookEntity.UnifiedBooksBean)UnifiedBookRecommendActivity.this.adapter.getItem(position);
                if (bean != null) {
                    // A book without a unified book id opens the general recommended-book detail
                    // with its book id and isUnified set. Any other book opens the unified book
                    // detail by its unified id.
                    if (StringUtils.isEmpty(bean.getUnifiedBookId())) {
                        Intent intent = new Intent(context, RecommendBookDetailActivity.class);
                        intent.putExtra("bookId", bean.getBookId());
                        intent.putExtra("isUnified", true);
                        startActivity(intent);
                    } else {
                        Intent intent = new Intent(context, UnifiedBookDetailActivity.class);
                        intent.putExtra("unifiedBookId", bean.getUnifiedBookId());
                        startActivity(intent);
                    }
                } else {
                    ToastUtils.show("图书信息有误！");
                }
            }
        });
        srlRefresh.setOnRefreshListener(this);
        startRefresh();
    }

    private void startRefresh() {
        // Posting runs the body later from the view's message queue, after initView returns, so
        // the spinner is turned on and onRefresh runs on the UI thread. Picking a term takes the
        // same path.
        srlRefresh.post(new Runnable() {
            @Override
            public void run() {
                srlRefresh.setRefreshing(true);
                onRefresh();
            }
        });
    }

    @Override
    protected void loadData() {

    }

    @Override
    public void onRefresh() {
        pageNum = 1;
        loadBooks();
    }

    private void loadBooks() {
        HttpOnNextListener<UnifiedBookListUnifiedBookEntity> subscriber = new HttpOnNextListener<UnifiedBookListUnifiedBookEntity>() {
            @Override
            public void onNext(UnifiedBookListUnifiedBookEntity result) {
                // Both callbacks stop the spinner and end the adapter's load-more state, so
                // neither a refresh nor a load-more stays pending after a response.
                if (srlRefresh.isRefreshing()) {
                    srlRefresh.setRefreshing(false);
                }
                adapter.loadMoreComplete();
                if (result != null) {
                    tvTitle.setText(new StringBuffer().append(result.getUnifiedGrade()).append("·统编教材推荐书目"));
                    List<UnifiedBookListUnifiedBookEntity.UnifiedBooksBean> unifiedBooks = result.getUnifiedBooks();
                    // A page shorter than pageSize marks the end. With pageSize 20, a page of 13
                    // books stops further requests, while exactly 20 allows another request.
                    if (unifiedBooks == null || unifiedBooks.size() < pageSize) {
                        isLastPage = true;
                    } else {
                        isLastPage = false;
                    }
                    // Page 1, whether from the first load, a pull or a new term, replaces the
                    // list. Later pages are appended, and a null list on them is skipped.
                    if (pageNum == 1) {
                        adapter.setNewData(unifiedBooks);
                    } else if (unifiedBooks != null) {
                        adapter.addData(unifiedBooks);
                    }
                }
                // Set after each successful response; the empty layout appears only while the
                // adapter has no items.
                adapter.setEmptyView(R.layout.item_empty);
            }

            @Override
            public void onError(Throwable e) {
                super.onError(e);
                if (srlRefresh.isRefreshing()) {
                    srlRefresh.setRefreshing(false);
                }
                // Rolls back the advance made before the request, so the next load-more asks for
                // the same page. A failed page 3 leaves pageNum at 2, and the next scroll asks for
                // 3 again; a failed refresh leaves it at 1.
                if (pageNum > 1) {
                    --pageNum;
                }
                adapter.loadMoreFail();
            }
        };
        // Every request carries the logged-in teacher's token and class id, along with the grade
        // name, page size and page number.
        MemberMobileLoginEntity user = TeacherApplication.getInstance().getLoginEntity();
        GradeNameSearchRequest request = new GradeNameSearchRequest(subscriber, this);
        request.setParams(gradeName, pageSize, pageNum, user.getToken(), user.getClassId());
        com.wzgiceman.rxretrofitlibrary.retrofit_rx.http.HttpManager.getInstance().doHttpDeal(request);
    }
}

/*
 * Shows one book's cover, counts and a paged list of its questions, fetched with
 * BookKeywordPageRequest, with pull-to-refresh and load-more on scroll. The fields page, pageSize
 * and isLastPage are shared by onRefresh, which resets page to 1, by the load-more listener, which
 * advances it, and by the callback, which replaces the list for page 1 and appends for later
 * pages. A MyQuestionDetailRefreshEntity event starts the same refresh; the EventBus registration
 * made in initView is removed in onDestroy. Tapping a row's edit icon opens MyQuestionAddActivity
 * for that question.
 */
package com.talvolor.goodreadingteacher.activity.home;

import android.content.Intent;
import android.os.Bundle;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.style.AbsoluteSizeSpan;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.talvolor.goodreadingteacher.R;
import com.talvolor.goodreadingteacher.TeacherApplication;
import com.talvolor.goodreadingteacher.request.BookKeywordPageRequest;
import com.talvolor.goodreadingteacher.adapter.MyQuestionDetailAdapter;
import com.talvolor.goodreadingteacher.base.BaseActivity;
import com.talvolor.goodreadingteacher.entity.MemberMobileLoginEntity;
import com.talvolor.goodreadingteacher.entity.MyQuestionDetailRefreshEntity;
import com.talvolor.goodreadingteacher.entity.QuestionQuestionDetailEntity;
import com.talvolor.goodreadingteacher.utils.EventBusUtils;
import com.talvolor.goodreadingteacher.utils.ImageLoader;
import com.talvolor.goodreadingteacher.utils.StringUtils;
import com.wzgiceman.rxretrofitlibrary.retrofit_rx.listener.HttpOnNextListener;
import com.wzgiceman.rxretrofitlibrary.retrofit_rx.http.HttpManager;

import java.util.List;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * 我的题库 - 题目详情
 */
public class MyQuestionDetailActivity extends BaseActivity implements SwipeRefreshLayout.OnRefreshListener {

    @BindView(R.id.ivBack)
    ImageView ivBack;
    @BindView(R.id.tvTitle)
    TextView tvTitle;
    @BindView(R.id.ivIcon)
    ImageView ivIcon;
    @BindView(R.id.tvName)
    TextView tvName;
    @BindView(R.id.tvAuthor)
    TextView tvAuthor;
    @BindView(R.id.tvPublisher)
    TextView tvPublisher;
    @BindView(R.id.tvTotalNum)
    TextView tvTotalNum;
    @BindView(R.id.tvCheckNum)
    TextView tvCheckNum;
    @BindView(R.id.srlQuestion)
    SwipeRefreshLayout srlQuestion;
    @BindView(R.id.rvQuestion)
    RecyclerView rvQuestion;

    /**
     * Created in setupRecycler; the callback and the listeners all use this one instance.
     */
    private MyQuestionDetailAdapter adapter;

    private String bookId;
    private int type;

    private int pageSize;// 每页加载的条目数量
    private int page;// 请求数据的页码
    private boolean isLastPage;// 是否最后一页

    @Override
    protected void initData() {
        // Pages are 1-based, and each request asks for 20 items.
        pageSize = 20;
        page = 1;

        Intent intent = getIntent();
        if (intent != null) {
            bookId = intent.getStringExtra("bookId");
            // A missing bookId extra leaves the field null, and a missing type falls back to 1;
            // both go into every request.
            type = intent.getIntExtra("type", 1);
        }
    }

    @Override
    protected void initView(Bundle savedInstanceState) {
        setContentView(R.layout.act_my_question_detail);
        ButterKnife.bind(this);
        setupTitle();
        setupRecycler();
        // Registration comes after the views are bound because the event handler touches
        // srlQuestion.
        EventBusUtils.register(this);
    }

    @Override
    protected void loadData() {

    }

    private void setupTitle() {
        ivBack.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        tvTitle.setText(R.string.question_detail);
    }

    private void setupRecycler() {
        rvQuestion.setLayoutManager(new LinearLayoutManager(context, LinearLayoutManager.VERTICAL, false));

        adapter = new MyQuestionDetailAdapter(R.layout.item_my_question_detail, null);
        // The adapter is attached to the RecyclerView before disableLoadMoreIfNotFullPage, which
        // measures that bound view.
        adapter.bindToRecyclerView(rvQuestion);
        adapter.disableLoadMoreIfNotFullPage();
        adapter.setOnLoadMoreListener(new BaseQuickAdapter.RequestLoadMoreListener() {
            @Override
            public void onLoadMoreRequested() {
                // isLastPage comes from the last successful response; otherwise the page is
                // advanced before the request, and onError rolls it back.
                if (isLastPage) {
                    adapter.loadMoreEnd();
                } else {
                    page++;
                    requestData();
                }
            }
        }, rvQuestion);

        adapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                // getItem returns null for a position outside the data, and such clicks are
                // ignored.
                QuestionQuestionDetailEntity.QuestionsBean data = (QuestionQuestionDetailEntity.QuestionsBean) MyQuestionDetailActivity.this.adapter.getItem(position);
                if (data == null) {
                    return;
                }
                switch (view.getId()) {
                    // Only the edit icon is handled; it passes the question id and the current
                    // bookId on.
                    case R.id.ivEdit:
                        Intent intent = new Intent(context, MyQuestionAddActivity.class);
                        intent.putExtra("questionId", data.getQuestionId());
                        intent.putExtra("bookId", bookId);
                        startActivity(intent);
                        break;
                }
            }
        });

        srlQuestion.setOnRefreshListener(this);
        // Runs the first load, so loadData has nothing to do.
        autoRefresh();
    }

    private HttpOnNextListener<QuestionQuestionDetailEntity> callback = new HttpOnNextListener<QuestionQuestionDetailEntity>() {
        @Override
        public void onNext(QuestionQuestionDetailEntity response) {
            // Both a pull refresh and a load-more end in this callback, so the spinner and the
            // load-more footer are reset every time.
            if (srlQuestion.isRefreshing()) {
                srlQuestion.setRefreshing(false);
            }
            adapter.loadMoreComplete();
            if (response != null) {
                bindBookInfo(response);
                bindQuestions(response);
            }
            // The empty layout is set after each success and shows only while the adapter holds no
            // items.
            adapter.setEmptyView(R.layout.item_empty);
        }

        @Override
        public void onError(Throwable e) {
            super.onError(e);
            if (srlQuestion.isRefreshing()) {
                srlQuestion.setRefreshing(false);
            }
            adapter.loadMoreFail();
            // Undoes the increment from load-more so the next scroll retries the same page; for
            // example, a failure on page 3 sets page to 2, and the next load-more asks for 3
            // again. Page 1 is never lowered.
            if (page > 1) {
                page--;
            }
        }
    };

    private void requestData() {
        BookKeywordPageRequest request = new BookKeywordPageRequest(callback, this);
        // The token and class id come from the login entity held by TeacherApplication.
        MemberMobileLoginEntity user = TeacherApplication.getInstance().getLoginEntity();
        // The keyword argument is an empty string here.
        request.setParams(type, bookId, "", pageSize, page, user.getToken(), user.getClassId());
        HttpManager.getInstance().doHttpDeal(request);
    }

    private void bindBookInfo(QuestionQuestionDetailEntity response) {
        QuestionQuestionDetailEntity.QuestionBookBean questionBookBean = response.getQuestionBook();
        if (questionBookBean != null) {
            ImageLoader.loadBookCover(context, questionBookBean.getIconUrl(), ivIcon);
            tvName.setText(questionBookBean.getTitle());
            tvAuthor.setText(StringUtils.appendSuffix(questionBookBean.getAuthor()));
            tvPublisher.setText(questionBookBean.getPublisher());

            StringBuffer stringBuffer = new StringBuffer();
            // The text reads "共有 N 道题", and the prefix "共有 " is 3 characters, so the span from 3
            // to 3 plus the digit count covers just the number. For example, 125 enlarges indexes
            // 3 to 5 to 54 pixels.
            stringBuffer.append("共有 ").append(questionBookBean.getTotalQuestionsNum()).append(" 道题");
            SpannableString spannableString = new SpannableString(stringBuffer.toString());
            spannableString.setSpan(new AbsoluteSizeSpan(54), 3, String.valueOf(questionBookBean.getTotalQuestionsNum()).length() + 3, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
            tvTotalNum.setText(spannableString);

            stringBuffer = new StringBuffer();
            // The same layout with the 3-character prefix "待审 ", so the span again starts at index
            // 3.
            stringBuffer.append("待审 ").append(questionBookBean.getWaitAuditQuestionsNum()).append(" 道题");
            spannableString = new SpannableString(stringBuffer.toString());
            spannableString.setSpan(new AbsoluteSizeSpan(54), 3, String.valueOf(questionBookBean.getWaitAuditQuestionsNum()).length() + 3, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
            tvCheckNum.setText(spannableString);
        }
    }

    private void bindQuestions(QuestionQuestionDetailEntity response) {
        List<QuestionQuestionDetailEntity.QuestionsBean> questionsBeanList = response.getQuestions();

        // A short or null page marks the end: 7 items out of 20 stop load-more, and exactly 20
        // allow one more request, whose smaller result then ends it.
        if (questionsBeanList == null || questionsBeanList.size() < pageSize) {
            isLastPage = true;
        } else {
            isLastPage = false;
        }
        // Page 1 replaces the whole list (a null list clears it), and later pages are appended
        // only when non-null.
        if (page == 1) {
            adapter.setNewData(questionsBeanList);
        } else if (questionsBeanList != null) {
            adapter.addData(questionsBeanList);
        }
    }

    private void autoRefresh() {
        // Posting delays the call until the layout can show the spinner. setRefreshing does not
        // notify the refresh listener, so onRefresh is called directly.
        srlQuestion.post(new Runnable() {
            @Override
            public void run() {
                srlQuestion.setRefreshing(true);
                onRefresh();
            }
        });
    }

    @Override
    public void onRefresh() {
        // Resets paging before the request; isLastPage is recomputed when the response arrives.
        page = 1;
        requestData();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Without this the EventBus would keep a reference to the finished activity and still
        // deliver refresh events to it.
        EventBusUtils.unregister(this);
    }

    /**
     * MAIN delivery lets the handler touch the views from any posting thread.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onMyQuestionDetailRefresh(MyQuestionDetailRefreshEntity event) {
        autoRefresh();
    }
}

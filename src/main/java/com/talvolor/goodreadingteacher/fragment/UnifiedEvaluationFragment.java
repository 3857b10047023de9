/*
 * Shows one student's quiz questions for a unified book as a paged list, with four counters above
 * it: total, answered, right and short-answer. initData reads the book and student ids and sets
 * page 1 with 20 items per page. initView wires pull-to-refresh, starts a first load and builds
 * the list. A refresh resets to page 1 and replaces the list, while the adapter's load-more
 * callback advances the page and appends. Each request remembers its page so that stale responses
 * are ignored, and every accepted response redraws the counters with their numbers colored.
 */
package com.talvolor.goodreadingteacher.fragment;

import android.graphics.Color;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.Spannable;
import android.text.SpannableStringBuilder;
import android.text.style.ForegroundColorSpan;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.talvolor.goodreadingteacher.R;
import com.talvolor.goodreadingteacher.TeacherApplication;
import com.talvolor.goodreadingteacher.base.BaseFragment;
import com.talvolor.goodreadingteacher.request.StudentBookPageRequest;
import com.talvolor.goodreadingteacher.adapter.UnifiedEvaluationAdapter;
import com.talvolor.goodreadingteacher.entity.MemberMobileLoginEntity;
import com.talvolor.goodreadingteacher.entity.UnifiedBookLoadExamQuestionListEntity;
import com.trello.rxlifecycle.components.support.RxAppCompatActivity;
import com.wzgiceman.rxretrofitlibrary.retrofit_rx.listener.HttpOnNextListener;
import com.wzgiceman.rxretrofitlibrary.retrofit_rx.http.HttpManager;

import java.util.List;

/**
 * 统一阅读中某个学生的测评题目列表
 */
public class UnifiedEvaluationFragment extends BaseFragment implements SwipeRefreshLayout.OnRefreshListener {
    public static final String TAG = UnifiedEvaluationFragment.class.getSimpleName();

    @BindView(R.id.tvTotalNum)
    TextView tvTotalNum;
    @BindView(R.id.tvAnsweredNum)
    TextView tvAnsweredNum;
    @BindView(R.id.tvRightNum)
    TextView tvRightNum;
    @BindView(R.id.tvSimpleAnswerNum)
    TextView tvSimpleAnswerNum;
    @BindView(R.id.srlRefresh)
    SwipeRefreshLayout srlRefresh;
    @BindView(R.id.rvEvaluation)
    RecyclerView rvEvaluation;
    /**
     * Created empty in setupList and filled only by loadQuestions responses.
     */
    private UnifiedEvaluationAdapter adapter;

    /**
     * 1-based page of the latest request. Load-more raises it, refresh resets it to 1, and a
     * failed load-more lowers it again.
     */
    private int page;
    private int pageSize;
    /**
     * Set from each accepted response. It is true when the page held fewer than pageSize items or
     * none, and then the next load-more call ends the list without sending a request.
     */
    private boolean noMoreData;

    private String unifiedBookId;
    private String studentId;

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.frag_unified_evaluation, container, false);
        ButterKnife.bind(this, view);
        return view;
    }


    @Override
    protected void initData() {
        Bundle args = getArguments();
        if (args != null) {
            unifiedBookId = args.getString("unifiedBookId");
            studentId = args.getString("studentId");
        }
        page = 1;
        pageSize = 20;
    }

    @Override
    protected void initView(Bundle savedInstanceState) {
        srlRefresh.setOnRefreshListener(this);
        srlRefresh.post(new Runnable() {
            @Override
            public void run() {
                srlRefresh.setRefreshing(true);
                onRefresh();
            }
        });

        // setupList runs right away, while the first onRefresh waits for the posted Runnable, so
        // the adapter exists before loadQuestions' callbacks use it.
        setupList();
    }

    /**
     * 装配list
     */
    private void setupList() {
        LinearLayoutManager manager = new LinearLayoutManager(activity, LinearLayoutManager.VERTICAL, false);
        rvEvaluation.setLayoutManager(manager);
        adapter = new UnifiedEvaluationAdapter(null);
        rvEvaluation.setAdapter(adapter);
        adapter.setOnLoadMoreListener(new BaseQuickAdapter.RequestLoadMoreListener() {
            @Override public void onLoadMoreRequested() {
                // With no more data the adapter is told the list has ended, and page stays as it
                // is.
                if (noMoreData) {
                    adapter.loadMoreEnd();
                } else {
                    // page is raised before the request so that loadQuestions sends the next page;
                    // onError lowers it again if that request fails.
                    page++;
                    loadQuestions();
                }
            }
        }, rvEvaluation);
        adapter.disableLoadMoreIfNotFullPage();
    }


    @Override
    protected void loadData() {

    }


    @Override
    public void onRefresh() {
        // Back to page 1, whose response replaces the whole list. Any load-more answer still in
        // flight is then dropped, because its page no longer matches.
        page = 1;
        loadQuestions();
    }

    /**
     * 加载问题数据
     */
    private void loadQuestions() {
        // Page copied at send time. For example, load-more sends page 3 and then a pull sets page
        // to 1. When page 3's answer arrives, 3 != 1, so it is discarded.
        final int requestPage = page;
        HttpOnNextListener httpSubscriber = new HttpOnNextListener<UnifiedBookLoadExamQuestionListEntity>() {
            @Override public void onNext(UnifiedBookLoadExamQuestionListEntity listEntity) {
                if (requestPage != page) {
                    return;
                }
                if (srlRefresh.isRefreshing()) {
                    srlRefresh.setRefreshing(false);
                }
                // Clears the adapter's loading state on every accepted response, refreshes
                // included.
                adapter.loadMoreComplete();
                if (listEntity != null) {
                    UnifiedBookLoadExamQuestionListEntity.QuizPhaseBean quizPhase = listEntity.getQuizPhase();
                    if (quizPhase != null) {
                        //显示题目计数内容
                        showQuizCounts(quizPhase);

                        List<UnifiedBookLoadExamQuestionListEntity.QuizPhaseBean.QuizListBean> questions = quizPhase.getQuizList();
                        // With pageSize 20, a page of 20 items leaves noMoreData false, while 7
                        // items or a null list set it true.
                        noMoreData = questions == null || questions.size() < pageSize;
                        // Page 1 replaces the adapter's data with whatever came back. Later pages
                        // are appended only when the list is non-null.
                        if (page == 1) {
                            adapter.setNewData(questions);
                        } else if (questions != null) {
                            adapter.addData(questions);
                        }
                    }
                }
            }

            @Override public void onError(Throwable e) {
                super.onError(e);
                // Stale failures are ignored like stale successes, so they neither change page nor
                // touch the list.
                if (requestPage != page) {
                    return;
                }
                // Undoes the load-more increment so that the retry asks for the same page; page 1
                // is never lowered.
                if (page > 1) {
                    page--;
                }
                if (srlRefresh.isRefreshing()) {
                    srlRefresh.setRefreshing(false);
                }
                // Marks the adapter's load-more as failed; this also runs when a refresh fails.
                adapter.loadMoreFail();
            }
        };
        MemberMobileLoginEntity mUser = TeacherApplication.getInstance().getLoginEntity();
        StudentBookPageRequest httpRequest = new StudentBookPageRequest(httpSubscriber, (RxAppCompatActivity) activity);
        // Sends the user's token and class id with the book id, student id, current page and
        // pageSize.
        httpRequest.setParams(mUser.getToken(), mUser.getClassId(), unifiedBookId, studentId, page, pageSize);
        HttpManager.getInstance().doHttpDeal(httpRequest);
    }

    /**
     * 显示考题的统计数据
     * @param bean 考题数据
     */
    private void showQuizCounts(UnifiedBookLoadExamQuestionListEntity.QuizPhaseBean bean) {
        // Each counter is written as prefix, number, " 题". That fixed shape lets highlightNumber
        // find the number between those markers.
        tvTotalNum.setText(new StringBuffer("共 ").append(bean.getTotalNum()).append(" 题"));
        tvAnsweredNum.setText(new StringBuffer("已答 ").append(bean.getAnsweredNum()).append(" 题"));
        tvRightNum.setText(new StringBuffer("正确 ").append(bean.getRightNum()).append(" 题"));
        tvSimpleAnswerNum.setText(new StringBuffer("简答 ").append(bean.getSimpleAnswerNum()).append(" 题"));

        //修改tvTotalNum的样式
        String totalNum = tvTotalNum.getText().toString();
        // The number runs from just after the prefix to the space before "题". For "共 12 题", start
        // is 0+2=2 and end is 4, which covers "12". The other three prefixes are three characters
        // long, hence +3 below.
        highlightNumber(tvTotalNum, totalNum.indexOf("共 ") + 2, totalNum.indexOf(" 题"));
        //修改tvAnsweredNum的样式
        String answeredNum = tvAnsweredNum.getText().toString();
        highlightNumber(tvAnsweredNum, answeredNum.indexOf("已答 ") + 3, answeredNum.indexOf(" 题"));
        //修改tvRightNum的样式
        String rightNum = tvRightNum.getText().toString();
        highlightNumber(tvRightNum, rightNum.indexOf("正确 ") + 3, rightNum.indexOf(" 题"));
        //修改tvSimpleAnswerNum的样式
        String simpleAnswerNum = tvSimpleAnswerNum.getText().toString();
        highlightNumber(tvSimpleAnswerNum, simpleAnswerNum.indexOf("简答 ") + 3, simpleAnswerNum.indexOf(" 题"));
    }

    /**
     * 使数字“高亮”
     * @param textView view
     * @param start 起点
     * @param end 终点
     */
    private void highlightNumber(TextView textView, int start, int end) {
        // Re-reads the current text and rebuilds it with one span, so only start up to but not
        // including end gets the fixed color. Text inserted at either edge later would not take
        // the color.
        String text = textView.getText().toString();
        SpannableStringBuilder ssb = new SpannableStringBuilder(text);
        ssb.setSpan(new ForegroundColorSpan(Color.parseColor("#f66e52")), start, end, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        textView.setText(ssb);
    }

}

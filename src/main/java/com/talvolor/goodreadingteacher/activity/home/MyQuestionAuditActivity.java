/*
 * Screen for auditing a book's pending questions, one question per ViewPager page. initData reads
 * bookId and starts at request page 1 with 20 questions per page, and loadData fetches that first
 * page. Each response fills the book header and then replaces or extends the pager. Pass asks for
 * confirmation, and reject asks for a reason. Both then call auditQuestion, which removes the
 * question from the pager when the server succeeds. Selecting the second-to-last page fetches more
 * until a short page marks the end.
 */
package com.talvolor.goodreadingteacher.activity.home;

import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.support.v4.view.ViewPager;
import android.support.v7.app.AlertDialog;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.style.AbsoluteSizeSpan;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.talvolor.goodreadingteacher.R;
import com.talvolor.goodreadingteacher.TeacherApplication;
import com.talvolor.goodreadingteacher.request.QuestionReviewRequest;
import com.talvolor.goodreadingteacher.request.BookPageRequest;
import com.talvolor.goodreadingteacher.adapter.QuestionAuditPagerAdapter;
import com.talvolor.goodreadingteacher.base.BaseActivity;
import com.talvolor.goodreadingteacher.entity.MemberMobileLoginEntity;
import com.talvolor.goodreadingteacher.entity.QuestionQuestionDetailEntity;
import com.talvolor.goodreadingteacher.ui.InputDialog2;
import com.talvolor.goodreadingteacher.utils.ImageLoader;
import com.talvolor.goodreadingteacher.utils.StringUtils;
import com.talvolor.goodreadingteacher.utils.ToastUtils;
import com.wzgiceman.rxretrofitlibrary.retrofit_rx.listener.HttpOnNextListener;
import com.wzgiceman.rxretrofitlibrary.retrofit_rx.http.HttpManager;

import java.util.List;

/**
 * 试题审核页
 */
public class MyQuestionAuditActivity extends BaseActivity {

    private QuestionAuditPagerAdapter pagerAdapter;
    /**
     * page is the next request page and is recomputed before each later load. isLastPage is set by
     * each response.
     */
    private int page;
    private int pageSize;
    private String bookId;
    private boolean isLastPage;

    @BindView(R.id.ivBack)
    ImageView ivBack;

    @BindView(R.id.tvTitle)
    TextView tvTitle;

    @BindView(R.id.ivIcon)
    ImageView ivIcon;

    @BindView(R.id.tvName)
    TextView tvName;

    @BindView(R.id.tvPublisher)
    TextView tvPublisher;

    @BindView(R.id.tvAuthor)
    TextView tvAuthor;

    @BindView(R.id.tvTotalNum)
    TextView tvTotalNum;

    @BindView(R.id.tvCheckNum)
    TextView tvCheckNum;

    @BindView(R.id.vpQuestions)
    ViewPager vpQuestions;

    @Override
    protected void initData() {
        Intent intent = getIntent();
        // Without an intent bookId stays null and is sent that way.
        if (intent != null) {
            bookId = intent.getStringExtra("bookId");
        }
        page = 1;
        pageSize = 20;
    }

    @Override
    protected void initView(Bundle savedInstanceState) {
        setContentView(R.layout.act_my_question_audit);
        ButterKnife.bind(this);

        initTitleBar();
        initQuestionPager();
    }

    @Override
    protected void loadData() {
        loadQuestions();
    }

    private void initTitleBar() {
        ivBack.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });

        tvTitle.setText(R.string.question_audit);
    }

    /**
     * 初始化审核列表
     */
    private void initQuestionPager() {
        // Starts empty; loadQuestions supplies the questions.
        pagerAdapter = new QuestionAuditPagerAdapter(context, null);
        pagerAdapter.setAuditListener(new QuestionAuditPagerAdapter.QuestionAuditListener() {
            @Override
            public void onPass(final int page, final String questionId) {
                AlertDialog.Builder builder = new AlertDialog.Builder(context);
                builder.setTitle("审核题目");
                builder.setMessage("请确认是否通过审核该题目？");
                // A null listener just closes the dialog without auditing.
                builder.setNegativeButton("再看看", null);
                builder.setPositiveButton("通过", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        // Passing sends an empty reason.
                        auditQuestion(page, questionId, true, "");
                    }
                });
                builder.show();
            }

            @Override
            public void onReject(final int page, final String questionId) {
                final InputDialog2 inputDialog = new InputDialog2(context);
                inputDialog.configure("驳回原因", "请输入驳回原因", "驳回原因不能为空");
                inputDialog.setListener(new InputDialog2.InputSubmitListener() {
                    @Override
                    public void onInputSubmitted(String content) {
                        // The text entered in the dialog is sent as the rejection reason.
                        auditQuestion(page, questionId, false, content);
                    }
                });
                inputDialog.show();
            }

            @Override
            public void onSkip() {
                // Moves to the next question without auditing the current one.
                vpQuestions.setCurrentItem(vpQuestions.getCurrentItem() + 1);
            }
        });
        vpQuestions.setAdapter(pagerAdapter);
        vpQuestions.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

            }

            @Override
            public void onPageSelected(int position) {
                // The next page is fetched when the second-to-last item is selected. With 20
                // questions loaded, selecting index 18 loads page 2. Audited questions leave the
                // server's pending list, so the page is counted from the questions still shown.
                // After a short page, isLastPage stops further loads.
                if (!isLastPage && position == pagerAdapter.getCount() - 2) {
                    page = pagerAdapter.getCount() / pageSize + 1;
                    loadQuestions();
                }
            }

            @Override
            public void onPageScrollStateChanged(int state) {

            }
        });
    }

    /**
     * 获取待审核题目列表
     */
    private void loadQuestions() {
        HttpOnNextListener<QuestionQuestionDetailEntity> subscriber =
                new HttpOnNextListener<QuestionQuestionDetailEntity>() {
                    @Override
                    public void onNext(QuestionQuestionDetailEntity entity) {
                        if (entity != null) {
                            fillBookInfo(entity.getQuestionBook());

                            List<QuestionQuestionDetailEntity.QuestionsBean> questions =
                                    entity.getQuestions();
                            // Null or fewer than 20 questions marks the end. Example: 13 questions
                            // set isLastPage, so selecting later pages fetches nothing more.
                            isLastPage = (questions == null || questions.size() < pageSize);

                            // Page 1 replaces the pager's contents, even with null. Later pages
                            // append only when a list came back.
                            if (page == 1) {
                                pagerAdapter.setQuestions(questions);
                            } else if (questions != null) {
                                pagerAdapter.addQuestions(questions);
                            }
                        } else {
                            // A null entity leaves the pager as it was.
                            ToastUtils.show("返回数据有误!");
                        }
                    }
                };

        MemberMobileLoginEntity user = TeacherApplication.getInstance().getLoginEntity();
        BookPageRequest request = new BookPageRequest(subscriber, this);
        // Parameters go in the order token, class id, book id, request page, page size.
        request.setParams(user.getToken(), user.getClassId(), bookId, page, pageSize);
        HttpManager.getInstance().doHttpDeal(request);
    }

    /**
     * 填写教材信息
     * @param book 待填充的教材
     */
    private void fillBookInfo(QuestionQuestionDetailEntity.QuestionBookBean book) {
        // A null book leaves the header as it was.
        if (book != null) {
            ImageLoader.loadBookCover(context, book.getIconUrl(), ivIcon);
            tvName.setText(book.getTitle());
            tvAuthor.setText(StringUtils.appendSuffix(book.getAuthor()));
            tvPublisher.setText(book.getPublisher());

            // The prefix is three characters including the space, so the number's span starts at
            // index 3 and is drawn at 54 pixels. Example: 120 gives "共有 120 道题", with indices 3 to
            // 6 enlarged.
            StringBuffer sb = new StringBuffer();
            sb.append("共有 ").append(book.getTotalQuestionsNum()).append(" 道题");
            SpannableString totalQuestionNum = new SpannableString(sb.toString());
            totalQuestionNum.setSpan(new AbsoluteSizeSpan(54), 3,
                    String.valueOf(book.getTotalQuestionsNum()).length() + 3, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
            tvTotalNum.setText(totalQuestionNum);

            sb = new StringBuffer();
            // Same layout for the pending count: 7 gives "待审 7 道题", with index 3 enlarged.
            sb.append("待审 ").append(book.getWaitAuditQuestionsNum()).append(" 道题");
            SpannableString checkQuestionNum = new SpannableString(sb.toString());
            checkQuestionNum.setSpan(new AbsoluteSizeSpan(54), 3,
                    String.valueOf(book.getWaitAuditQuestionsNum()).length() + 3, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
            tvCheckNum.setText(checkQuestionNum);
        }
    }

    /**
     * 提交试题审核结果
     * @param page 列表页中的索引
     * @param questionId 试题ID
     * @param isPass 是否通过
     * @param reason 审核不通过的原因
     */
    private void auditQuestion(final int page, final String questionId, boolean isPass, String reason) {
        HttpOnNextListener<MemberMobileLoginEntity> subscriber =
                new HttpOnNextListener<MemberMobileLoginEntity>() {
                    @Override
                    public void onNext(MemberMobileLoginEntity user) {
                        ToastUtils.show("审核题目操作成功！");
                        // The question is removed by its id only after the server succeeds. A
                        // failed request leaves it in place.
                        pagerAdapter.removeQuestion(questionId);
                    }
                };

        MemberMobileLoginEntity user = TeacherApplication.getInstance().getLoginEntity();
        QuestionReviewRequest request = new QuestionReviewRequest(subscriber, this);
        // isPass and reason travel together; a pass always carries the empty reason set in onPass.
        request.setParams(questionId, isPass, reason, user.getToken(), user.getClassId());

        HttpManager.getInstance().doHttpDeal(request);
    }
}

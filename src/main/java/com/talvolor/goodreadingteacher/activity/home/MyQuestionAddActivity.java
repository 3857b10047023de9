/*
 * Screen for writing one multiple-choice question for a book, either new or loaded for editing.
 * initData reads isbn, questionId and bookId from the launching intent, and an empty questionId
 * selects create mode. Create mode seeds four option rows, then requests the book by ISBN and the
 * capability list. Edit mode requests the saved question together with its book. A single
 * RecyclerView shows a header with book details and the question text, the option rows, and a
 * footer with a three-column capability grid and the publish button. Publishing checks the inputs,
 * submits them, posts refresh events on success and closes the screen.
 */
package com.talvolor.goodreadingteacher.activity.home;

import android.graphics.drawable.PaintDrawable;
import android.os.Bundle;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.style.RelativeSizeSpan;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.view.inputmethod.InputMethodManager;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.PopupWindow;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.talvolor.goodreadingteacher.R;
import com.talvolor.goodreadingteacher.TeacherApplication;
import com.talvolor.goodreadingteacher.request.BookQuestionRequest;
import com.talvolor.goodreadingteacher.request.ClassTokenRequest3;
import com.talvolor.goodreadingteacher.request.IsbnRequest;
import com.talvolor.goodreadingteacher.request.QuestionSubmitRequest;
import com.talvolor.goodreadingteacher.adapter.ListCapabilityIndicesAdapter;
import com.talvolor.goodreadingteacher.adapter.MyQuestionAddAdapter;
import com.talvolor.goodreadingteacher.base.BaseActivity;
import com.talvolor.goodreadingteacher.entity.EditQuestionDetailEntity;
import com.talvolor.goodreadingteacher.entity.InputQuestionOptionEntity;
import com.talvolor.goodreadingteacher.entity.ListCapabilityIndicesEntity;
import com.talvolor.goodreadingteacher.entity.MemberMobileLoginEntity;
import com.talvolor.goodreadingteacher.entity.MyQuestionBankDialogEntity;
import com.talvolor.goodreadingteacher.entity.MyQuestionBankRefreshEntity;
import com.talvolor.goodreadingteacher.entity.MyQuestionDetailRefreshEntity;
import com.talvolor.goodreadingteacher.entity.QuestionBookEntity;
import com.talvolor.goodreadingteacher.ui.SwipeItemLayout;
import com.talvolor.goodreadingteacher.utils.DensityUtils;
import com.talvolor.goodreadingteacher.utils.EventBusUtils;
import com.talvolor.goodreadingteacher.utils.GridSpacingItemDecoration;
import com.talvolor.goodreadingteacher.utils.ImageLoader;
import com.talvolor.goodreadingteacher.utils.StringUtils;
import com.talvolor.goodreadingteacher.utils.ToastUtils;
import com.wzgiceman.rxretrofitlibrary.retrofit_rx.listener.HttpOnNextListener;
import com.wzgiceman.rxretrofitlibrary.retrofit_rx.http.HttpManager;

import java.util.ArrayList;
import java.util.List;

public class MyQuestionAddActivity extends BaseActivity {

    /**
     * Holds the option rows; initHeaderView and initFooterView attach the book header and the
     * capability/publish footer to it.
     */
    private MyQuestionAddAdapter adapter;

    @BindView(R.id.ivBack)
    ImageView ivBack;

    @BindView(R.id.tvTitle)
    TextView tvTitle;

    @BindView(R.id.tvRight)
    TextView tvRight;

    @BindView(R.id.rvQuestion)
    RecyclerView rvQuestion;

    //    题目描述的编辑框
    private EditText answerContent;
    //    学生检测能力列表
    private RecyclerView capabilityIndicesList;
    /**
     * Starts with no data and is filled by requestCapabilityIndices in create mode or by
     * fillQuestion in edit mode; the choose flag on its items is what publish collects.
     */
    private ListCapabilityIndicesAdapter capabilityAdapter;
    //    发布按钮
    private ImageView publishView;
    //    待审核题目数
    private TextView myQuestionNum;
    //    题目总数
    private TextView questionNum;
    //    教材图标
    private ImageView bookIcon;
    //    教材名称
    private TextView bookName;
    //    教材作者
    private TextView bookAuthor;
    //    教材出版社
    private TextView bookPublisher;
    //    试题选项
    private List<InputQuestionOptionEntity> options;
    //    条形码
    private String isbn;
    //    教材ID
    private String bookId;
    //    试题ID
    private String questionId;

    @Override
    protected void initData() {
        // These extras decide the mode: initQuestionList tests questionId, and bookId is sent with
        // the edit request.
        isbn = getIntent().getStringExtra("isbn");
        questionId = getIntent().getStringExtra("questionId");
        bookId = getIntent().getStringExtra("bookId");

        // Created here, before initView runs, so that initQuestionList can add the default options
        // to it and hand it to the adapter.
        options = new ArrayList<>();
    }

    @Override
    protected void initView(Bundle savedInstanceState) {
        setContentView(R.layout.act_myquestion_add);
        // Must follow setContentView, because the @BindView fields are looked up in the layout it
        // inflates.
        ButterKnife.bind(this);

        initTitleBar();
        initQuestionList();
    }

    /**
     * Nothing is loaded here; initQuestionList starts the requests once the adapter, header and
     * footer exist.
     */
    @Override
    protected void loadData() {

    }

    private void initTitleBar() {
        ivBack.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });

        tvTitle.setText("创建题目");

        tvRight.setVisibility(View.GONE);
    }

    private void initQuestionList() {
        // In create mode four options are seeded, and only index 0 is marked as the answer.
        // Example: rows 0..3 give answer/right flags true, false, false, false.
        if (StringUtils.isEmpty(questionId)) {
            for (int i = 0; i < 4; i++) {
                InputQuestionOptionEntity inputOption = new InputQuestionOptionEntity();
                if (i == 0) {
                    inputOption.setAnswer(true);
                    inputOption.setRight(true);
                } else {
                    inputOption.setAnswer(false);
                    inputOption.setRight(false);
                }

                options.add(inputOption);
            }
        }

        adapter = new MyQuestionAddAdapter(R.layout.item_question_add, options);
        rvQuestion.setLayoutManager(new LinearLayoutManager(context, LinearLayoutManager.VERTICAL, false));
        rvQuestion.setAdapter(adapter);
        rvQuestion.addOnItemTouchListener(new SwipeItemLayout.SwipeItemTouchListener(context));
        adapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                // The tapped option is looked up before the switch; only the tvAnswer and
                // ivAnswerType cases use it.
                final InputQuestionOptionEntity option = (InputQuestionOptionEntity) MyQuestionAddActivity.this.adapter.getItem(position);

                switch (view.getId()) {
//                  添加选项
                    case R.id.ivAdd: {
                        // A new row is always added as a wrong answer with preset text and is
                        // appended after the existing rows.
                        InputQuestionOptionEntity option1 = new InputQuestionOptionEntity();
                        option1.setAnswer(false);
                        option1.setRight(false);
                        option1.setContent("错误答案");
                        MyQuestionAddActivity.this.options.add(option1);
                        MyQuestionAddActivity.this.adapter.notifyDataSetChanged();
                    }
                    break;
//                  删除选项
                    case R.id.btnDelete:
                        // Removes by the reported position from options and then redraws the whole
                        // list.
                        MyQuestionAddActivity.this.options.remove(position);
                        MyQuestionAddActivity.this.adapter.notifyDataSetChanged();
                        break;
//                  编辑选项
                    case R.id.tvAnswer: {
                        // Clears focus from the question text so the popup's field can take
                        // typing. Setting focusable-in-touch-mode again lets a later tap return
                        // focus to it.
                        MyQuestionAddActivity.this.answerContent.setFocusable(false);
                        MyQuestionAddActivity.this.answerContent.setFocusableInTouchMode(true);

//                        填空对话框
                        View dialogView = LayoutInflater.from(MyQuestionAddActivity.this.context).
                                inflate(R.layout.layout_comment_input, null);
                        final EditText etAnswer = (EditText) dialogView.findViewById(R.id.et_answer);
                        final Button btnFillBlank = (Button) dialogView.findViewById(R.id.btn_fill_blank);
                        // The hint follows isRight, which the ivAnswerType case keeps equal to
                        // isAnswer.
                        if (option.isRight()) {
                            etAnswer.setHint("请输入正确答案");
                        } else {
                            etAnswer.setHint("请输入错误答案");
                        }
                        btnFillBlank.setText("确定");
                        // Full width and 40dp high, anchored to the bottom of the window below.
                        final PopupWindow popupWindow = new PopupWindow(dialogView,
                                ViewGroup.LayoutParams.MATCH_PARENT, DensityUtils.dpToPx(40.0F));
                        // A focusable popup is needed for its EditText to receive keyboard input.
                        popupWindow.setFocusable(true);
                        popupWindow.setBackgroundDrawable(new PaintDrawable());
                        // ADJUST_RESIZE lets the popup ride above the soft keyboard instead of
                        // being covered by it.
                        popupWindow.setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_RESIZE);
                        popupWindow.showAtLocation(view, Gravity.BOTTOM, 0, 0);
//                              自动弹出输入法
                        InputMethodManager inputMethodManager = (InputMethodManager)
                                MyQuestionAddActivity.this.context.getSystemService(INPUT_METHOD_SERVICE);
                        // The keyboard is hidden when the popup opens, so this toggle shows it.
                        inputMethodManager.toggleSoftInput(0, InputMethodManager.HIDE_NOT_ALWAYS);
                        btnFillBlank.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                // The popup closes on every tap; empty text leaves the option's
                                // previous content unchanged.
                                popupWindow.dismiss();
                                if (!StringUtils.isEmpty(etAnswer.getText().toString())) {
                                    option.setContent(etAnswer.getText().toString());
                                    MyQuestionAddActivity.this.adapter.notifyDataSetChanged();
                                }
                            }
                        });
                    }
                    break;
//                  正确答案
                    case R.id.ivAnswerType:
                        // Flips only this row. Other rows are not cleared, so several options can
                        // be marked correct at once.
                        option.setAnswer(!option.isAnswer());
                        // isRight is kept as a copy of isAnswer because the edit popup chooses its
                        // hint from isRight.
                        option.setRight(option.isAnswer());
                        MyQuestionAddActivity.this.adapter.notifyDataSetChanged();
                        break;
                }
            }
        });

        // Header and footer must be built after the adapter exists, since they attach to it. They
        // must also come before the requests, whose callbacks write into the header views and
        // capabilityAdapter.
        initHeaderView();
        initFooterView();

        if (StringUtils.isEmpty(questionId)) {
            requestQuestionBook();
            requestCapabilityIndices();
        } else {
            requestQuestionDetail();
        }
    }

    private void initHeaderView() {
        View headerView = LayoutInflater.from(context).inflate(R.layout.head_my_question_add, null);
        bookIcon = (ImageView) headerView.findViewById(R.id.ivBookIcon);
        bookName = (TextView) headerView.findViewById(R.id.tvBookName);
        bookAuthor = (TextView) headerView.findViewById(R.id.tvBookAuthor);
        bookPublisher = (TextView) headerView.findViewById(R.id.tvBookPublisher);
        myQuestionNum = (TextView) headerView.findViewById(R.id.tvMyQuestionNum);
        questionNum = (TextView) headerView.findViewById(R.id.tvQuestionNum);
        answerContent = (EditText) headerView.findViewById(R.id.etAnswerContent);

        // Only the views stored in fields are used later, by fillBook and the publish handler.
        adapter.addHeaderView(headerView);
    }

    private void initFooterView() {
        View footerView = LayoutInflater.from(context).inflate(R.layout.foot_my_question_add, null);
        capabilityIndicesList = (RecyclerView) footerView.findViewById(R.id.rvCapabilityIndices);
        publishView = (ImageView) footerView.findViewById(R.id.ivPublish);

        // Three columns with 10dp horizontal spacing. The adapter starts with no data until a
        // response arrives.
        capabilityIndicesList.setLayoutManager(new GridLayoutManager(context, 3));
        capabilityIndicesList.addItemDecoration(new GridSpacingItemDecoration(3,
                DensityUtils.dpToPx(10.0F), 0, DensityUtils.dpToPx(10.0F), 0));
        capabilityAdapter = new ListCapabilityIndicesAdapter(R.layout.item_question_type, null);
        capabilityIndicesList.setAdapter(capabilityAdapter);
        capabilityAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                ListCapabilityIndicesEntity.CapabilityIndicesBean item = (ListCapabilityIndicesEntity.CapabilityIndicesBean) capabilityAdapter.getItem(position);
                // Only the choose flag changes on a tap; the publish handler reads it back from
                // every item.
                item.setChoose(!item.isChoose());
                capabilityAdapter.notifyDataSetChanged();
            }
        });

        publishView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Checks run in order and stop at the first failure: capabilities chosen, then
                // question text, then options.
                List<String> capabilityIds = new ArrayList<>();
                for (ListCapabilityIndicesEntity.CapabilityIndicesBean item : capabilityAdapter.getData()) {
                    if (item.isChoose()) {
                        capabilityIds.add(item.getCapabilityIndexId());
                    }
                }
                if (capabilityIds.size() == 0) {
                    ToastUtils.show("请选择至少一个学生检测能力");
                    return;
                }

                if (StringUtils.isEmpty(answerContent.getText().toString())) {
                    ToastUtils.show("问题描述不能为空");
                    return;
                }

                // hasRightAnswer counts every row, while hasFilledRightAnswer counts only rows
                // with text. Example: row A is marked correct but empty, and rows B and C are
                // filled but wrong. Then answerOptions has 2 entries and hasRightAnswer is true,
                // but hasFilledRightAnswer is false, so the third message is shown.
                boolean hasRightAnswer = false;
                boolean hasFilledRightAnswer = false;
                List<InputQuestionOptionEntity> answerOptions = new ArrayList<>();
                for (InputQuestionOptionEntity option : adapter.getData()) {
                    if (option.isAnswer()) {
                        hasRightAnswer = true;
                    }

                    if (!StringUtils.isEmpty(option.getContent())) {
                        answerOptions.add(option);
                        if (option.isAnswer()) {
                            hasFilledRightAnswer = true;
                        }
                    }
                }
                // The first and third failures show the same message: no row marked correct, or no
                // marked row that has text.
                if (!hasRightAnswer) {
                    ToastUtils.show("请至少设置一个正确答案");
                    return;
                } else if(answerOptions.size() < 2) {
                    ToastUtils.show("请至少设置两个答案");
                    return;
                } else if (!hasFilledRightAnswer) {
                    ToastUtils.show("请至少设置一个正确答案");
                    return;
                }

                // Only options with non-empty content are submitted; empty rows are dropped here.
                submitQuestion(answerContent.getText().toString(), capabilityIds, answerOptions);
            }
        });

        adapter.addFooterView(footerView);
    }

    /**
     * 获取教材详情
     */
    private void requestQuestionBook() {
        HttpOnNextListener<QuestionBookEntity> subscriber = new HttpOnNextListener<QuestionBookEntity>() {
            @Override
            public void onNext(QuestionBookEntity book) {
                // A null book leaves the header blank; fillBook also sets bookId for the later
                // submit.
                if (book != null) {
                    fillBook(book);
                }
            }
        };

        IsbnRequest request = new IsbnRequest(subscriber, this);
        MemberMobileLoginEntity user = TeacherApplication.getInstance().getLoginEntity();
        // The ISBN comes from the intent, and the token and class id come from the logged-in user
        // held by the application.
        request.setParams(isbn, user.getToken(), user.getClassId());

        HttpManager.getInstance().doHttpDeal(request);
    }

    /**
     * 获取试题详情
     */
    private void requestQuestionDetail() {
        HttpOnNextListener<EditQuestionDetailEntity> subscriber =
                new HttpOnNextListener<EditQuestionDetailEntity>() {
            @Override
            public void onNext(EditQuestionDetailEntity entity) {
                if (entity != null) {
                    // The edit response carries the book and the question together, so one request
                    // fills both the header and the rows.
                    QuestionBookEntity book = entity.getQuestionBook();
                    fillBook(book);

                    EditQuestionDetailEntity.QuestionBean question = entity.getQuestion();
                    fillQuestion(question);
                }
            }
        };

        BookQuestionRequest request = new BookQuestionRequest(subscriber, this);
        MemberMobileLoginEntity user = TeacherApplication.getInstance().getLoginEntity();
        request.setParams(bookId, questionId, user.getToken(), user.getClassId());

        HttpManager.getInstance().doHttpDeal(request);
    }

    private void fillQuestion(EditQuestionDetailEntity.QuestionBean question) {
        answerContent.setText(question.getTitle());

        // The capability grid shows the question's own list. Edit mode never calls
        // requestCapabilityIndices.
        List<ListCapabilityIndicesEntity.CapabilityIndicesBean> capabilityIndices = question.getCapabilities();
        capabilityAdapter.setNewData(capabilityIndices);

        // options is replaced by the server's list. isRight and optionId are copied from isAnswer
        // and questionOptionId, so each edited row keeps its stored id and hint.
        options = question.getQuestionOptions();
        for (InputQuestionOptionEntity option : options) {
            option.setRight(option.isAnswer());
            option.setOptionId(option.getQuestionOptionId());
        }

        adapter.setNewData(options);
    }

    /**
     * 填充教材数据
     * @param book 待填充的教材
     */
    private void fillBook(QuestionBookEntity book) {
        // Overwrites the intent's bookId with the server's value; submitQuestion sends this field.
        bookId = book.getBookId();

        ImageLoader.loadBookCover(context, book.getIconUrl(), bookIcon);
        bookName.setText(book.getTitle());
        bookAuthor.setText(StringUtils.appendSuffix(book.getAuthor()));
        bookPublisher.setText(book.getPublisher());

        // The number starts after the two-character prefix and is drawn at double size. Example:
        // 15 gives "您有15道题", with the span covering indices 2 to 4, which is "15".
        String myQuestionCount = String.valueOf(book.getWaitAuditQuestionsNum());
        SpannableString myQuestionh = new SpannableString("您有" + myQuestionCount + "道题");
        myQuestionh.setSpan(new RelativeSizeSpan(2f), 2, 2 + myQuestionCount.length(),
                Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        myQuestionNum.setText(myQuestionh);

        // Same layout for the total count: 120 gives "共有120道题", with indices 2 to 5 enlarged.
        String questionCount = String.valueOf(book.getTotalQuestionsNum());
        SpannableString questionh = new SpannableString("共有" + questionCount + "道题");
        questionh.setSpan(new RelativeSizeSpan(2f), 2, 2 + questionCount.length(),
                Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        questionNum.setText(questionh);
    }

    /**
     * 发布试题
     * @param answerTitle 试题题目
     * @param capabilityIds 学生检测能力ID列表
     * @param answerOptions 答案选项列表
     */
    private void submitQuestion(String answerTitle, List<String> capabilityIds,
                                List<InputQuestionOptionEntity> answerOptions) {
        HttpOnNextListener<MemberMobileLoginEntity> subscriber =
                new HttpOnNextListener<MemberMobileLoginEntity>() {
                    @Override
                    public void onNext(MemberMobileLoginEntity entity) {
                        // An empty questionId means a new question was created, so the bank list
                        // and its dialog are notified. Otherwise the bank list and the question
                        // detail screen are refreshed.
                        if (StringUtils.isEmpty(questionId)) {
                            EventBusUtils.post(new MyQuestionBankRefreshEntity(true));
                            EventBusUtils.post(new MyQuestionBankDialogEntity(true));
                        } else {
                            EventBusUtils.post(new MyQuestionBankRefreshEntity(true));
                            EventBusUtils.post(new MyQuestionDetailRefreshEntity(true));
                        }

                        // The screen closes only on success; a failed request leaves the user's
                        // input in place.
                        finish();
                    }
                };

        QuestionSubmitRequest request = new QuestionSubmitRequest(subscriber, this);
        MemberMobileLoginEntity user = TeacherApplication.getInstance().getLoginEntity();
        // In create mode questionId is whatever the intent gave, which tells the request it is a
        // new question.
        request.setParams(bookId, questionId, answerTitle, capabilityIds, answerOptions,
                user.getClassId(), user.getToken());

        HttpManager.getInstance().doHttpDeal(request);
    }

    /**
     * 获取学生检测能力列表
     */
    private void requestCapabilityIndices() {
        HttpOnNextListener<ListCapabilityIndicesEntity> subscriber =
                new HttpOnNextListener<ListCapabilityIndicesEntity>() {
            @Override
            public void onNext(ListCapabilityIndicesEntity entity) {
                // Replaces the whole grid; no item starts chosen unless the response marks it.
                capabilityAdapter.setNewData(entity.getCapabilityIndices());
            }
        };

        ClassTokenRequest3 request = new ClassTokenRequest3(subscriber, this);
        MemberMobileLoginEntity user = TeacherApplication.getInstance().getLoginEntity();
        request.setParams(user.getClassId(), user.getToken());

        HttpManager.getInstance().doHttpDeal(request);
    }
}

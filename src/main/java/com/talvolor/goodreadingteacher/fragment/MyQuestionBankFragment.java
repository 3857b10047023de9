/*
 * Shows a paged, pull-to-refresh list of question books for one bank type, and routes taps to the
 * audit, detail or student screen depending on the bank and the user type. newInstance stores type
 * and studentOrTeacherType as arguments, and initData reads them back. initView builds the list,
 * starts the first refresh and registers for EventBus events. requestData sends the keyword and
 * page to the server, and listener merges the result, sharing pageNum, pageSize and noMoreData
 * with the load-more callback.
 */
package com.talvolor.goodreadingteacher.fragment;

import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.app.AlertDialog;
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
import com.talvolor.goodreadingteacher.activity.home.CaptureActivity;
import com.talvolor.goodreadingteacher.activity.home.MyQuestionAuditActivity;
import com.talvolor.goodreadingteacher.activity.home.MyQuestionBankActivity;
import com.talvolor.goodreadingteacher.activity.home.MyQuestionDetailActivity;
import com.talvolor.goodreadingteacher.activity.home.StudentQuestionDetailActivity;
import com.talvolor.goodreadingteacher.adapter.MyQuestionBankAdapter;
import com.talvolor.goodreadingteacher.request.KeywordPageRequest2;
import com.talvolor.goodreadingteacher.base.BaseFragment;
import com.talvolor.goodreadingteacher.entity.MemberMobileLoginEntity;
import com.talvolor.goodreadingteacher.entity.MyQuestionBankDialogEntity;
import com.talvolor.goodreadingteacher.entity.MyQuestionBankRefreshEntity;
import com.talvolor.goodreadingteacher.entity.QuestionBookWithQuestionsEntity;
import com.talvolor.goodreadingteacher.utils.DensityUtils;
import com.talvolor.goodreadingteacher.utils.EdgeSpacingDecoration;
import com.talvolor.goodreadingteacher.utils.EventBusUtils;
import com.talvolor.goodreadingteacher.utils.ToastUtils;
import com.trello.rxlifecycle.components.support.RxAppCompatActivity;
import com.wzgiceman.rxretrofitlibrary.retrofit_rx.listener.HttpOnNextListener;

import java.util.List;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * 我的题库
 */
public class MyQuestionBankFragment extends BaseFragment
        implements SwipeRefreshLayout.OnRefreshListener {
    @BindView(R.id.srlMyQuestion)
    SwipeRefreshLayout srlMyQuestion;
    @BindView(R.id.rvMyQuestion)
    RecyclerView rvMyQuestion;

    private MyQuestionBankAdapter adapter;

    //题库类型，10为审核
    private int type;
    //学生或老师类型
    private int studentOrTeacherType;

    //是否没有更多数据
    private boolean noMoreData;
    private int pageSize;
    private int pageNum;


    /**
     * Create the fragment through this factory so initData finds both values in its arguments.
     * Direct construction leaves them at 0, which matches no branch in the item click handler.
     */
    public static MyQuestionBankFragment newInstance(int type, int student) {
        MyQuestionBankFragment fragment = new MyQuestionBankFragment();

        Bundle bundle = new Bundle();
        bundle.putInt("type", type);
        bundle.putInt("studentOrTeacherType", student);
        fragment.setArguments(bundle);

        return fragment;
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View rootView = inflater.inflate(R.layout.frag_my_question_bank, container, false);
        ButterKnife.bind(this, rootView);
        return rootView;
    }

    @Override
    protected void initData() {
        // Pages hold 20 books, and numbering starts at 1.
        pageSize = 20;
        pageNum = 1;

        Bundle arguments = getArguments();
        if (arguments != null) {
            type = arguments.getInt("type");
            studentOrTeacherType = arguments.getInt("studentOrTeacherType");
        }
    }

    @Override
    protected void initView(Bundle savedInstanceState) {
        rvMyQuestion.setLayoutManager(new LinearLayoutManager(mActivity, LinearLayoutManager.VERTICAL, false));
        // The adapter is given the bank type and starts with null data until the first response
        // arrives.
        adapter = new MyQuestionBankAdapter(R.layout.item_my_question_bank, null, type);
        adapter.bindToRecyclerView(rvMyQuestion);
        adapter.disableLoadMoreIfNotFullPage();

        // The 10dp spacing is converted to pixels for the current screen density before it is
        // passed to the decoration.
        rvMyQuestion.addItemDecoration(
                new EdgeSpacingDecoration(DensityUtils.dpToPx(10.0F), LinearLayoutManager.VERTICAL, 2));

        adapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                QuestionBookWithQuestionsEntity.BooksBean item =
                        (QuestionBookWithQuestionsEntity.BooksBean) MyQuestionBankFragment.this.adapter.getItem(position);
                if (item != null) {
                    // Only user types 6 and 8 open a screen. Any other value ignores the tap.
                    switch (studentOrTeacherType) {
                        case 6:
                            if (type == 10) {
                                //审核
                                Intent intent = new Intent(mActivity, MyQuestionAuditActivity.class);
                                intent.putExtra("bookId", item.getBookId());
                                startActivity(intent);
                                return;
                            }

                            // Non-audit banks open the detail screen with both the book id and the
                            // bank type.
                            Intent intent = new Intent(mActivity, MyQuestionDetailActivity.class);
                            intent.putExtra("bookId", item.getBookId());
                            intent.putExtra("type", type);
                            startActivity(intent);
                            break;
                        case 8:
                            // Type 8 opens the student screen without passing the book.
                            startActivity(new Intent(mActivity, StudentQuestionDetailActivity.class));
                            break;
                    }
                } else {
                    // A null item means the tapped position has no book, so the user is asked to
                    // refresh instead.
                    ToastUtils.show("书本信息有误，请尝试刷新！");
                }

            }
        });
        adapter.setOnLoadMoreListener(new BaseQuickAdapter.RequestLoadMoreListener() {
            @Override
            public void onLoadMoreRequested() {
                // A short last page ends paging here instead of requesting more.
                if (noMoreData) {
                    adapter.loadMoreEnd();
                } else {
                    pageNum += 1;
                    requestData();
                }
            }
        }, rvMyQuestion);

        srlMyQuestion.setOnRefreshListener(this);
        // The first refresh is posted, so it runs after initView returns. EventBus registration
        // follows it and is undone in onDestroy.
        refresh();

        EventBusUtils.register(this);
    }

    @Override
    protected void loadData() {

    }

    /**
     *  数据请求
     */
    private void requestData() {
        // The search keyword is read from the hosting activity, so this fragment must sit inside a
        // MyQuestionBankActivity. With no activity, the keyword is empty and a request is still
        // sent.
        MyQuestionBankActivity activity = (MyQuestionBankActivity) mActivity;
        String keyword = activity != null ? activity.getKeyword() : "";

        KeywordPageRequest2 request = new KeywordPageRequest2(listener,(RxAppCompatActivity) mActivity);
        // Requires a logged-in user, whose token and class id are sent along with the keyword,
        // type and page.
        MemberMobileLoginEntity user = TeacherApplication.getInstance().getLoginEntity();
        request.setParams(keyword, type, pageSize, pageNum, user.getToken(), user.getClassId());
        com.wzgiceman.rxretrofitlibrary.retrofit_rx.http.HttpManager.getInstance().doHttpDeal(request);
    }

    private void refresh() {
        // Posting defers the spinner and the page-1 load until the refresh layout's message queue
        // runs. This lets the method be called from initView and from event handlers alike.
        srlMyQuestion.post(new Runnable() {
            @Override
            public void run() {
                srlMyQuestion.setRefreshing(true);
                onRefresh();
            }
        });
    }

    @Override
    public void onRefresh() {
        // Resetting to page 1 makes the next response replace the list.
        pageNum = 1;
        requestData();
    }

    private HttpOnNextListener<QuestionBookWithQuestionsEntity> listener = new HttpOnNextListener<QuestionBookWithQuestionsEntity>() {
        @Override
        public void onNext(QuestionBookWithQuestionsEntity entity) {
            if (srlMyQuestion.isRefreshing()) {
                srlMyQuestion.setRefreshing(false);
            }
            adapter.loadMoreComplete();

            if (entity != null) {
                List<QuestionBookWithQuestionsEntity.BooksBean> booksBeans = entity.getBooks();

                // A null list, or fewer than pageSize books such as 7 of 20, sets noMoreData so
                // the next load-more closes paging.
                if (booksBeans != null && booksBeans.size() >= pageSize) {
                    noMoreData = false;
                } else {
                    noMoreData = true;
                }

                // Page 1 replaces the list, even when the list is null. Later pages are appended
                // only when non-null.
                if (pageNum == 1) {
                    adapter.setNewData(booksBeans);
                } else if (booksBeans != null) {
                    adapter.addData(booksBeans);
                }
            }

            // The empty placeholder is set after each response, so an empty first page shows it.
            adapter.setEmptyView(R.layout.item_empty);
        }

        @Override
        public void onError(Throwable e) {
            super.onError(e);
            if (srlMyQuestion.isRefreshing()) {
                srlMyQuestion.setRefreshing(false);
            }

            // A failed later page is stepped back so the next load-more retries it. For example,
            // if page 4 fails, pageNum returns to 3 and the retry raises it to 4 again; page 1 is
            // never lowered.
            if (pageNum > 1) {
                pageNum -= 1;
            }
            adapter.loadMoreFail();

        }
    };

    @Override
    public void onDestroy() {
        super.onDestroy();
        EventBusUtils.unregister(this);
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onMyQuestionBankRefresh(MyQuestionBankRefreshEntity entity) {
        // Reloads from page 1 whenever a refresh event is posted. The event's fields are not used.
        refresh();
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onMyQuestionBankDialog(MyQuestionBankDialogEntity entity) {
        // Shown on every dialog event while the fragment is registered. The positive button opens
        // the capture screen with type 2 to set another question. The negative button has no
        // listener, so it only closes the dialog.
        AlertDialog.Builder builder = new AlertDialog.Builder(mActivity);
        builder.setTitle("提示");
        builder.setMessage("感谢您的出题，请等待审核。");
        builder.setPositiveButton("继续出题", new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                Intent intent = new Intent(mActivity, CaptureActivity.class);
                intent.putExtra("type", 2);
                startActivity(intent);
            }
        });
        builder.setNegativeButton("好的", null);

        builder.show();
    }

}

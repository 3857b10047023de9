/*
 * Lists parents' messages for one homework and lets the teacher reply to each. initData reads the
 * homework id from the "homeworkId" intent extra. initView binds the views, builds the reply
 * dialog and the list, and posts a first refresh, so loading starts from the swipe-refresh path
 * rather than from loadData. A refresh sends a HomeworkQueryRequest whose messageCallback fills
 * the adapter. A submitted reply sends a submit or comment request whose refreshCallback reloads
 * the list. Every request carries the token and class id of the logged-in user.
 */
package com.talvolor.goodreadingteacher.activity.classhome;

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
import com.talvolor.goodreadingteacher.adapter.LeaveMessageAdapter;
import com.talvolor.goodreadingteacher.request.HomeworkCommentRequest;
import com.talvolor.goodreadingteacher.request.HomeworkQueryRequest;
import com.talvolor.goodreadingteacher.request.HomeworkSubmitRequest;
import com.talvolor.goodreadingteacher.base.BaseActivity;
import com.talvolor.goodreadingteacher.entity.HomeworkMessageListEntity;
import com.talvolor.goodreadingteacher.entity.MemberMobileLoginEntity;
import com.talvolor.goodreadingteacher.ui.HomeworkReplyDialog;
import com.talvolor.goodreadingteacher.utils.StringUtils;
import com.wzgiceman.rxretrofitlibrary.retrofit_rx.listener.HttpOnNextListener;
import com.wzgiceman.rxretrofitlibrary.retrofit_rx.http.HttpManager;

/**
 * 家长留言
 */
public class LeaveMessageActivity extends BaseActivity implements SwipeRefreshLayout.OnRefreshListener{
    @BindView(R.id.ivBack)
    ImageView ivBack;
    @BindView(R.id.tvTitle)
    TextView tvTitle;
    @BindView(R.id.srlRefresh)
    SwipeRefreshLayout srlRefresh;
    @BindView(R.id.rvLeaveMessage)
    RecyclerView rvLeaveMessage;

    /**
     * Bound to rvLeaveMessage in setupRecyclerView and read by both the child click handler and
     * messageCallback.
     */
    private LeaveMessageAdapter adapter;
    /**
     * One dialog instance serves every row; bindReply refills it before each show.
     */
    private HomeworkReplyDialog replyDialog;
    private String homeworkId;

    @Override
    protected void initData() {
        homeworkId = getIntent().getStringExtra("homeworkId");
    }

    @Override
    protected void initView(Bundle savedInstanceState) {
        setContentView(R.layout.act_leave_message);
        ButterKnife.bind(this);
        setupHeader();
        setupReplyDialog();
        setupRecyclerView();
    }

    private void setupHeader(){
        tvTitle.setText(R.string.parents_leave_message);
        ivBack.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
    }

    private void setupReplyDialog(){
        replyDialog = new HomeworkReplyDialog(context);
        replyDialog.setListener(new HomeworkReplyDialog.ReplySubmitListener() {
            @Override
            public void onReplySubmitted(String studentId, String content, boolean readed) {
                // The login entity is read when the reply is submitted, not when the dialog was
                // built.
                MemberMobileLoginEntity loginEntity = TeacherApplication.getInstance().getLoginEntity();
                if (readed) {
                    HomeworkSubmitRequest homeworkSubmitRequest = new HomeworkSubmitRequest(refreshCallback, LeaveMessageActivity.this);
                    homeworkSubmitRequest.setParams(homeworkId, studentId, content, loginEntity.getToken(), loginEntity.getClassId());
                    HttpManager.getInstance().doHttpDeal(homeworkSubmitRequest);
                } else {
                    HomeworkCommentRequest homeworkCommentRequest = new HomeworkCommentRequest(refreshCallback, LeaveMessageActivity.this);
                    homeworkCommentRequest.setParams(homeworkId, studentId, content, loginEntity.getToken(), loginEntity.getClassId());
                    HttpManager.getInstance().doHttpDeal(homeworkCommentRequest);
                }

            }
        });

    }
    @Override
    protected void loadData() {

    }

    private void setupRecyclerView(){
        srlRefresh.setOnRefreshListener(this);
        // Posting defers the spinner and the first load until the view's message queue runs it,
        // after initView has returned.
        srlRefresh.post(new Runnable() {
            @Override
            public void run() {
                srlRefresh.setRefreshing(true);
                onRefresh();
            }
        });
        rvLeaveMessage.setLayoutManager(new LinearLayoutManager(context, LinearLayoutManager.VERTICAL, false));
        adapter = new LeaveMessageAdapter(R.layout.item_leave_message, null);
        // Attaches the adapter to rvLeaveMessage; setEmptyView by layout id later inflates into
        // this bound list.
        adapter.bindToRecyclerView(rvLeaveMessage);
        adapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                // The outer field is used instead of the parameter so getItem yields the typed
                // MessagesBean. A null item opens no dialog.
                HomeworkMessageListEntity.MessagesBean messagesBean = LeaveMessageActivity.this.adapter.getItem(position);
                if (messagesBean != null) {
                    String studentName = messagesBean.getName();
                    String studentId = messagesBean.getStudentId();
                    String messageContent = messagesBean.getMessageContent();
                    // readed is true when the row's message content is non-empty. It is handed to
                    // the dialog with the student id, and the flag that onReplySubmitted receives
                    // chooses which request is sent.
                    boolean readed = !StringUtils.isEmpty(messageContent);
                    replyDialog.bindReply(studentId, "修改对【" + studentName + "】的回复", readed);
                    replyDialog.show();
                }
            }
        });
    }

    @Override
    public void onRefresh() {
        loadMessages();
    }

    /**
     * Ignores the response body and reloads, so after a successful reply the list shows the
     * server's current messages. The spinner is not switched on for this reload.
     */
    private HttpOnNextListener refreshCallback = new HttpOnNextListener() {
        @Override
        public void onNext(Object data) {
            onRefresh();
        }
    };

    private void loadMessages(){
        MemberMobileLoginEntity loginEntity = TeacherApplication.getInstance().getLoginEntity();
        HomeworkQueryRequest homeworkQueryRequest= new HomeworkQueryRequest(messageCallback, this);
        homeworkQueryRequest.setParams(homeworkId, loginEntity.getToken(), loginEntity.getClassId());
        HttpManager.getInstance().doHttpDeal(homeworkQueryRequest);
    }

    private HttpOnNextListener messageCallback = new HttpOnNextListener<HomeworkMessageListEntity>() {
        @Override
        public void onNext(HomeworkMessageListEntity data) {
            // The spinner is cleared only if it is running, because this callback also handles
            // reloads started by refreshCallback without a spinner.
            if (srlRefresh.isRefreshing()) {
                srlRefresh.setRefreshing(false);
            }
            // A null body keeps the current rows. The empty layout is installed after the data, so
            // it can appear only once a response has arrived.
            if (data !=null) {
                adapter.setNewData(data.getMessages());
            }
            adapter.setEmptyView(R.layout.item_empty);
        }

        @Override
        public void onError(Throwable e) {
            // On failure only the spinner stops; the list keeps its previous rows and no empty
            // view is installed.
            super.onError(e);
            if (srlRefresh.isRefreshing()) {
                srlRefresh.setRefreshing(false);
            }
        }
    };
}

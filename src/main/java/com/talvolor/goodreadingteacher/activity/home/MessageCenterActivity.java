/*
 * Shows the teacher's message list in a RecyclerView with pull-to-refresh and paged loading, 20
 * items per page. onRefresh and the adapter's load-more listener both call requestMessages, which
 * sends a page request for the logged-in member. messageCallback then fills or extends the
 * adapter, decides from the page size whether more pages remain, and sends the loaded notify ids
 * to markMessagesRead. pageIndex, isLastPage and adapter are shared state between these paths.
 * Tapping a message opens a screen chosen by the message's type.
 */
package com.talvolor.goodreadingteacher.activity.home;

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
import com.talvolor.goodreadingteacher.api.CurrentRequestListener;
import com.talvolor.goodreadingteacher.TeacherApplication;
import com.talvolor.goodreadingteacher.request.NotifyRequest;
import com.talvolor.goodreadingteacher.request.PagedTokenRequest;
import com.talvolor.goodreadingteacher.activity.classhome.ContactsIndexActivity;
import com.talvolor.goodreadingteacher.activity.classhome.StudentHomePageActivity;
import com.talvolor.goodreadingteacher.activity.studyhome.UnifiedBookPhaseActivity;
import com.talvolor.goodreadingteacher.adapter.MessageCenterAdapter;
import com.talvolor.goodreadingteacher.base.BaseActivity;
import com.talvolor.goodreadingteacher.entity.MemberMobileLoginEntity;
import com.talvolor.goodreadingteacher.entity.MessageCenterEntity;
import com.talvolor.goodreadingteacher.entity.MessageCenterStudentJoinEntity;
import com.google.gson.Gson;
import com.wzgiceman.rxretrofitlibrary.retrofit_rx.listener.HttpOnNextListener;
import com.wzgiceman.rxretrofitlibrary.retrofit_rx.http.HttpManager;

import java.util.ArrayList;
import java.util.List;

public class MessageCenterActivity extends BaseActivity implements SwipeRefreshLayout.OnRefreshListener {

    @BindView(R.id.tvTitle)
    TextView tvTitle;

    @BindView(R.id.ivBack)
    ImageView ivBack;

    @BindView(R.id.srlMessagePull)
    SwipeRefreshLayout srlMessagePull;

    @BindView(R.id.rvMessageCenter)
    RecyclerView rvMessageCenter;

    //数据的适配器
    private MessageCenterAdapter adapter;
    //所在的页数
    private int pageIndex;
    //每页的条数
    private int pageSize;
    //是否是最后一页
    private boolean isLastPage;

    @Override
    protected void initData() {
        // pageIndex starts at the first page. pageSize also serves in messageCallback as the
        // threshold that detects the last page.
        pageIndex = 1;
        pageSize = 20;
    }

    @Override
    protected void initView(Bundle savedInstanceState) {
        setContentView(R.layout.act_message_center);
        ButterKnife.bind(this);
        tvTitle.setText(R.string.message_center);
        ivBack.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                MessageCenterActivity.this.finish();
            }
        });
        //初始化下拉刷新框架
        initRecyclerView();
    }

    /**
     * 初始化下拉刷新框架
     */
    private void initRecyclerView() {
        //设置下拉刷新的控件的监听
        srlMessagePull.setOnRefreshListener(this);
        //刷新下拉刷新
        srlMessagePull.post(new Runnable() {
            @Override
            public void run() {
                // This runs from a posted runnable, so it executes later on the UI thread, after
                // initRecyclerView has finished and the adapter is bound. setRefreshing(true)
                // alone does not call the listener, hence the explicit onRefresh call.
                srlMessagePull.setRefreshing(true);
                onRefresh();
            }
        });
        //设置布局管理器
        rvMessageCenter.setLayoutManager(new LinearLayoutManager(context, LinearLayoutManager.VERTICAL, false));
        //创建数据适配器
        adapter = new MessageCenterAdapter(null);
        //设置数据适配器到Recyclerview上
        adapter.bindToRecyclerView(rvMessageCenter);
        //设置加载更多
        adapter.setOnLoadMoreListener(new BaseQuickAdapter.RequestLoadMoreListener() {
            @Override
            public void onLoadMoreRequested() {
                // Once a short response has set isLastPage, further load-more calls only show the
                // end state. Otherwise the page number advances before the request, and onError
                // steps it back if the request fails.
                if (isLastPage) {
                    adapter.loadMoreEnd();
                } else {
                    //请求更多数据
                    pageIndex++;
                    requestMessages();
                }
            }
        }, rvMessageCenter);
        //不满一页的时候，不显示加载更多
        adapter.disableLoadMoreIfNotFullPage();
        //点击事件的监听
        adapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                // The item is read through the activity's adapter field; a null item ends the
                // click with no action.
                MessageCenterEntity.MessagesBean messagesBean = (MessageCenterEntity.MessagesBean) MessageCenterActivity.this.adapter.getItem(position);
                if(messagesBean==null)
                    return;
                //判断类型
                switch (messagesBean.getType()) {
                    // Types 30 and 50 carry JSON in customInfo with a studentId, which goes to the
                    // student home page. Type 31 opens the contacts index with no extras. Type 49
                    // sends the book's unifiedBookId and the customInfo studentId to the book
                    // page. Any other type is ignored.
                    case 30:
                    case 50:
                        //跳转到学生的详情界面
                        {
                            Intent intent = new Intent(context,StudentHomePageActivity.class);
                            MessageCenterStudentJoinEntity messageCenterStudentJoinEntity = new Gson().fromJson(messagesBean.getCustomInfo(),MessageCenterStudentJoinEntity.class);
                            intent.putExtra("studentId",messageCenterStudentJoinEntity.getStudentId());
                            startActivity(intent);
                        }

                        break;
                    case 31:
                        startActivity(new Intent(context,ContactsIndexActivity.class));
                        break;
                    case 49:
                        //跳转到书籍的界面
                        {
                            Intent intent = new Intent(context, UnifiedBookPhaseActivity.class);
                            intent.putExtra("unifiedBookId",messagesBean.getBook().getUnifiedBookId());
                            MessageCenterStudentJoinEntity messageCenterStudentJoinEntity = new Gson().fromJson(messagesBean.getCustomInfo(),MessageCenterStudentJoinEntity.class);
                            intent.putExtra("studentId",messageCenterStudentJoinEntity.getStudentId());
                            startActivity(intent);
                        }
                        break;
                    default:
                        break;
                }
            }
        });
    }


    @Override
    protected void loadData() {

    }

    /**
     * 请求消息列表
     */
    private void requestMessages() {
        MemberMobileLoginEntity memberMobileLoginEntity = TeacherApplication.getInstance().getLoginEntity();
        // page captures the index at send time, and the predicate compares it with pageIndex
        // whenever it is checked. For example, after a refresh resets pageIndex from 3 to 1, a
        // page-3 response still in flight no longer matches.
        final int page = pageIndex;
        PagedTokenRequest pagedTokenRequest = new PagedTokenRequest(new CurrentRequestListener<>(messageCallback, () -> page == pageIndex), MessageCenterActivity.this);
        // Sent as page size, page index, then the token and class id of the logged-in member taken
        // from TeacherApplication.
        pagedTokenRequest.setParams(pageSize, pageIndex,memberMobileLoginEntity.getToken(),memberMobileLoginEntity.getClassId());
        HttpManager.getInstance().doHttpDeal(pagedTokenRequest);
    }

    /**
     * 消息列表的回调
     */
    private HttpOnNextListener<MessageCenterEntity> messageCallback = new HttpOnNextListener<MessageCenterEntity>() {

        @Override
        public void onError(Throwable e) {
            super.onError(e);
            // Undoes the load-more increment so the failed page is asked for again. A failed page
            // 3 leaves pageIndex at 2, and the next load-more requests 3 once more. Page 1 stays
            // at 1.
            if (pageIndex > 1) {
                pageIndex--;
            }
            // Both indicators are stopped so neither the pull-to-refresh spinner nor the load-more
            // footer keeps spinning after a failure.
            if (srlMessagePull.isRefreshing()) {
                srlMessagePull.setRefreshing(false);
            }
            adapter.loadMoreFail();
        }

        @Override
        public void onNext(MessageCenterEntity messageCenterEntity) {
            if (srlMessagePull.isRefreshing()) {
                srlMessagePull.setRefreshing(false);
            }

            adapter.loadMoreComplete();

            if(messageCenterEntity!=null) {
                List<MessageCenterEntity.MessagesBean> list = messageCenterEntity.getMessages();
                // A short page ends paging: with pageSize 20, a page of 13 items sets isLastPage.
                // Exactly 20 items leave it false, so the next load-more may fetch an empty page,
                // which then ends paging. A null list also counts as the last page.
                if (list == null || list.size() < pageSize) {
                    isLastPage = true;
                } else {
                    isLastPage = false;
                }
                // Page 1 replaces the whole list, so a refresh drops earlier pages; later pages
                // are appended.
                if (pageIndex == 1) {
                    //首次加载数据
                    adapter.setNewData(list);
                } else if (list != null) {
                    //加载更多
                    adapter.addData(list);
                }
                //将当前已加载的所有通知，发送到服务端标识为已读
                List<String> idList = new ArrayList<>();
                // The ids come from the adapter's whole data set, not only the new page, so each
                // load re-sends the ids of all earlier pages too.
                List<MessageCenterEntity.MessagesBean> listAll = adapter.getData();
                for(int i=0;i<listAll.size();i++){
                    idList.add(listAll.get(i).getNotifyId());
                }
                if(idList!=null && idList.size()!=0){
                    markMessagesRead(idList);
                }
            }

            //当数据填充为空的时候，显示界面
            adapter.setEmptyView(R.layout.item_empty);

        }


    };

    /**
     * 将消息的标识为已读
     */
    private void markMessagesRead(List<String> idList) {
        // The result is not used: markReadCallback's onNext does nothing, so marking messages read
        // never changes the list.
        NotifyRequest notifyRequest = new NotifyRequest(markReadCallback,this);
        MemberMobileLoginEntity memberMobileLoginEntity = TeacherApplication.getInstance().getLoginEntity();
        notifyRequest.setParams(idList,memberMobileLoginEntity.getToken(),memberMobileLoginEntity.getClassId());
        HttpManager.getInstance().doHttpDeal(notifyRequest);
    }

    /**
     * 标识消息为已读的回调
     */
    private HttpOnNextListener<MemberMobileLoginEntity> markReadCallback = new HttpOnNextListener<MemberMobileLoginEntity>() {
        @Override
        public void onNext(MemberMobileLoginEntity memberMobileLoginEntity) {

        }
    };


    /**
     * pageIndex is reset so the response replaces the list. isLastPage is not reset here; it is
     * recomputed from that response.
     */
    @Override
    public void onRefresh() {
        //刷新，第一页开始
        pageIndex = 1;
        //请求列表
        requestMessages();
    }
}

/*
 * Shows one writing task as a header (task details, photos, share button) above a paged list of
 * student writings, with all of it filled from a single paged request. Pull-to-refresh, and one
 * refresh posted at start-up, load page 1. Reaching the end of the list loads the next page
 * through the same requestWritings call and the same callback. Each response refills the header
 * and either replaces or extends the list. The flags noMore, loadingMore and refreshPending
 * coordinate paging: a refresh asked for while a load-more is in flight waits for that response,
 * which is then dropped in favour of a fresh page 1.
 */
package com.talvolor.goodreadingteacher.activity.studyhome;

import android.content.Intent;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.talvolor.goodreadingteacher.R;
import com.talvolor.goodreadingteacher.TeacherApplication;
import com.talvolor.goodreadingteacher.request.WritingTaskPageRequest;
import com.talvolor.goodreadingteacher.adapter.CompositionImgAdapter;
import com.talvolor.goodreadingteacher.adapter.CompositionTaskDetailAdapter;
import com.talvolor.goodreadingteacher.base.BaseActivity;
import com.talvolor.goodreadingteacher.entity.MemberMobileLoginEntity;
import com.talvolor.goodreadingteacher.entity.WritingWritingTaskDetailEntity;
import com.talvolor.goodreadingteacher.entity.WritingWritingTasksEntity;
import com.talvolor.goodreadingteacher.ui.ShareDialog;
import com.talvolor.goodreadingteacher.utils.WeChatShare;
import com.talvolor.goodreadingteacher.utils.EdgeSpacingDecoration;
import com.talvolor.goodreadingteacher.utils.DensityUtils;
import com.wzgiceman.rxretrofitlibrary.retrofit_rx.listener.HttpOnNextListener;
import com.wzgiceman.rxretrofitlibrary.retrofit_rx.http.HttpManager;

import java.util.ArrayList;
import java.util.List;

import me.iwf.photopicker.PhotoPreview;

/*
    作文任务详情页
 */
public class CompositionTaskDetailActivity extends BaseActivity implements SwipeRefreshLayout.OnRefreshListener {

    //标题
    @BindView(R.id.ivBack)
    ImageView ivBack;
    @BindView(R.id.tvTitle)
    TextView tvTitle;
    @BindView(R.id.tvRight)
    TextView tvRight;

    @BindView(R.id.srlCompositionTaskDetail)
    SwipeRefreshLayout srlCompositionTaskDetail;
    @BindView(R.id.rvCompositionTaskDetail)
    RecyclerView rvCompositionTaskDetail;

    /**
     * List adapter for the writings; initHeader also attaches the task header view to it, so it
     * must exist before initHeader runs.
     */
    private CompositionTaskDetailAdapter adapter;//作文详情
    private CompositionImgAdapter imgAdapter;//图片
    /**
     * The header views below belong to the inflated header layout, not the activity layout, so
     * they are looked up in initHeader instead of being bound, and they stay null until then.
     */
    private TextView tvOrderNo;//第几次作文
    private TextView tvTaskTime;//任务时间
    private TextView tvTaskTitle;//作文任务
    private RecyclerView rvTaskImg;//任务图片
    private TextView tvArticleNum;//作文数
    private TextView tvCommentNum;//评论数
    private TextView tvLikeNum;//点赞数

    /**
     * Read from the launching intent's "writingTaskId" extra; getStringExtra gives null if it is
     * absent. It is sent with every page request and placed in the share link.
     */
    private String writingTaskId;//作文任务ID

    /**
     * Also the "full page" threshold: a response holding at least this many writings is taken to
     * mean another page may follow.
     */
    private int pageSize;//每页数量
    private int page;//页码
    /**
     * Set only by fillWritings; when true, the next load-more request ends the footer instead of
     * asking the server.
     */
    private boolean noMore;//是否没有更多数据
    /**
     * True from the moment a next-page request is sent until startPendingRefresh runs on its
     * response or error.
     */
    private boolean loadingMore;//加载更多请求进行中
    /**
     * Set by onRefresh when a load-more is in flight; consumed by startPendingRefresh.
     */
    private boolean refreshPending;//等待加载更多返回后再刷新

    @Override
    protected void initData() {
        writingTaskId = getIntent().getStringExtra("writingTaskId");
        pageSize = 20;
        page = 1;
    }

    @Override
    protected void initView(Bundle bundle) {
        // Order matters: views must be bound before the title bar uses them, and initRefresh
        // creates the adapter that initHeader attaches the header to.
        setContentView(R.layout.act_composition_task_detail);
        ButterKnife.bind(this);
        initTitleBar();
        initRefresh();
        initHeader();
    }

    //标题
    private void initTitleBar() {
        ivBack.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        tvTitle.setText(R.string.composition);
        // The right-hand title button is hidden here even though its icon is still set below.
        tvRight.setVisibility(View.GONE);
        Drawable icon = getResources().getDrawable(R.drawable.composition_list_more);
        tvRight.setCompoundDrawablesWithIntrinsicBounds(icon, null, null, null);
    }

    //请求
    private void initRefresh() {
        rvCompositionTaskDetail.setLayoutManager(new LinearLayoutManager(context, LinearLayoutManager.VERTICAL, false));
        adapter = new CompositionTaskDetailAdapter(R.layout.item_composition_task_detail, null);
        rvCompositionTaskDetail.setAdapter(adapter);
        // The 12 dp spacing is converted to pixels first, because the decoration takes a pixel
        // value.
        rvCompositionTaskDetail.addItemDecoration(new EdgeSpacingDecoration(DensityUtils.dpToPx(12.0F), 1, 1));

        //下拉刷新
        srlCompositionTaskDetail.setOnRefreshListener(this);
        // Posting waits until the layout is attached, so the spinner can show. onRefresh is called
        // directly because setRefreshing(true) on SwipeRefreshLayout does not notify the refresh
        // listener.
        srlCompositionTaskDetail.post(new Runnable() {
            @Override
            public void run() {
                srlCompositionTaskDetail.setRefreshing(true);
                onRefresh();
            }
        });

        //加载更多
        adapter.setOnLoadMoreListener(new BaseQuickAdapter.RequestLoadMoreListener() {
            @Override
            public void onLoadMoreRequested() {
                // Example: the last response had 7 writings with pageSize 20, so noMore is true
                // and the footer shows its end state. After a full page of 20, page moves from 1
                // to 2 and loadingMore makes any refresh wait.
                if (noMore) {
                    adapter.loadMoreEnd();
                } else {
                    page++;
                    loadingMore = true;
                    requestWritings();
                }
            }
        }, rvCompositionTaskDetail);
        // Library call that keeps load-more from firing while the list is too short to fill the
        // screen.
        adapter.disableLoadMoreIfNotFullPage();

        //点击作文
        adapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                // Uses the activity's adapter field, because the parameter of the same name hides
                // it. Null item or ID means nothing is opened.
                WritingWritingTaskDetailEntity.WritingsBean writingsBean = (WritingWritingTaskDetailEntity.WritingsBean) CompositionTaskDetailActivity.this.adapter.getItem(position);
                if (writingsBean != null) {
                    String writingId = writingsBean.getStudentWritingId();
                    if (writingId != null) {
                        Intent intent = new Intent(context, CompositionDetailActivity.class);
                        intent.putExtra("writingId", writingId);
                        startActivity(intent);
                    }
                }
            }
        });
    }

    //头部
    private void initHeader() {
        // Inflated with no parent, then handed to the adapter, which places it above the writing
        // rows.
        View headView = LayoutInflater.from(context).inflate(R.layout.head_composition_list, null);
        adapter.addHeaderView(headView);
        tvOrderNo = (TextView) headView.findViewById(R.id.tvOrderNo);
        tvTaskTime = (TextView) headView.findViewById(R.id.tvTaskTime);
        tvTaskTitle = (TextView) headView.findViewById(R.id.tvTaskTitle);
        rvTaskImg = (RecyclerView) headView.findViewById(R.id.rvCompositionTaskImg);
        tvArticleNum = (TextView) headView.findViewById(R.id.tvArticleNum);
        tvCommentNum = (TextView) headView.findViewById(R.id.tvCommentNum);
        tvLikeNum = (TextView) headView.findViewById(R.id.tvLikeNum);

        //分享
        headView.findViewById(R.id.tvShare).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                ShareDialog shareDialog = new ShareDialog(context);
                shareDialog.setListener(new ShareDialog.ShareListener() {
                    @Override
                    public void onShareToFriend() {
                        //分享给好友
                        String url = "http://share.example/tm/WritingCompetition/WritingList?classId=" + TeacherApplication.getInstance().getLoginEntity().getClassId() + "&writingTakId=" + writingTaskId;
                        WeChatShare.getInstance().shareWebpageWithThumbUrl("欢迎参加我们的作文评选，你的支持很重要！", "", url, R.mipmap.ic_launcher, 0);
                    }

                    @Override
                    public void onShareToMoments() {
                        //分享到朋友圈
                        String url = "http://share.example/tm/WritingCompetition/WritingList?classId=" + TeacherApplication.getInstance().getLoginEntity().getClassId() + "&writingTakId=" + writingTaskId;
                        WeChatShare.getInstance().shareWebpageWithThumbUrl("欢迎参加我们的作文评选，你的支持很重要！", "", url, R.mipmap.ic_launcher, 1);
                    }
                });
                shareDialog.show();
            }
        });

        //图片
        rvTaskImg.setLayoutManager(new LinearLayoutManager(context, LinearLayoutManager.HORIZONTAL, false));
        imgAdapter = new CompositionImgAdapter(R.layout.item_composition_img, null);
        rvTaskImg.setAdapter(imgAdapter);
        imgAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                // Gathers every photo URL in adapter order, so the preview can be paged across all
                // of the task's images and not just the tapped one.
                ArrayList<String> photos = new ArrayList<>();
                for (int i = 0; i < imgAdapter.getItemCount(); i++) {
                    WritingWritingTasksEntity.WritingTasksBean.TaskPhotosBean photoBean = (WritingWritingTasksEntity.WritingTasksBean.TaskPhotosBean) imgAdapter.getItem(i);
                    String photo = photoBean.getUrl();
                    photos.add(photo);
                }
                // Opens at the tapped index with deletion turned off, so the preview is read-only.
                PhotoPreview.builder().setPhotos(photos).setCurrentItem(position).setShowDeleteButton(false).start(CompositionTaskDetailActivity.this);
            }
        });
    }

    /**
     * Left empty: the first load comes from the refresh posted in initRefresh.
     */
    @Override
    protected void loadData() {

    }

    //请求作文列表
    private void requestWritings() {
        // Every page, whether from refresh or load-more, goes through this one callback. The token
        // and class ID are read from the login entity on each call, so they reflect the current
        // session.
        WritingTaskPageRequest request = new WritingTaskPageRequest(callback, this);
        MemberMobileLoginEntity member = TeacherApplication.getInstance().getLoginEntity();
        request.setParams(writingTaskId, pageSize, page, member.getToken(), member.getClassId());
        HttpManager.getInstance().doHttpDeal(request);
    }

    //填充任务信息
    private void fillTaskInfo(WritingWritingTaskDetailEntity taskDetailEntity) {
        // Runs on every successful response, later pages included, so the header always shows the
        // latest task counts. A null task info leaves the header as it was.
        WritingWritingTaskDetailEntity.WritingTaskInfoBean taskBean = taskDetailEntity.getWritingTaskInfo();
        if (taskBean != null) {
            tvOrderNo.setText(String.valueOf(taskBean.getOrderNo()));
            tvTaskTime.setText(taskBean.getCheckintime());
            tvTaskTitle.setText(taskBean.getRequirement());
            tvArticleNum.setText(String.valueOf(taskBean.getArticleNum()));
            tvCommentNum.setText(String.valueOf(taskBean.getComment()));
            tvLikeNum.setText(String.valueOf(taskBean.getLikeNum()));

            imgAdapter.setNewData(taskBean.getTaskPhotos());
        }
    }

    //填充作文列表
    private void fillWritings(WritingWritingTaskDetailEntity taskDetailEntity) {
        List<WritingWritingTaskDetailEntity.WritingsBean> writingsBeanList = taskDetailEntity.getWritings();
        if (writingsBeanList != null) {
            // Example with pageSize 20: 20 writings leaves noMore false; 13 writings or a null
            // list sets it true.
            if (writingsBeanList.size() >= pageSize) {
                noMore = false;
            } else {
                noMore = true;
            }
        } else {
            noMore = true;
        }
        // Page 1 replaces the whole list, even with a null list. Later pages append only when the
        // list is non-null.
        if (page == 1) {
            adapter.setNewData(writingsBeanList);
        } else if (writingsBeanList != null) {
            adapter.addData(writingsBeanList);
        }
    }

    //加载更多返回后执行等待中的刷新
    private boolean startPendingRefresh() {
        // Called first in both onNext and onError, so loadingMore is cleared whatever the outcome.
        // When a refresh was waiting it finishes the footer spinner, starts page 1, and returns
        // true so the caller drops the response it was handling.
        loadingMore = false;
        if (!refreshPending) {
            return false;
        }
        refreshPending = false;
        adapter.loadMoreComplete();
        onRefresh();
        return true;
    }

    /**
     * Shared by refresh and load-more; the field page tells the two apart when the response
     * arrives.
     */
    private HttpOnNextListener callback = new HttpOnNextListener<WritingWritingTaskDetailEntity>() {
        @Override
        public void onNext(WritingWritingTaskDetailEntity taskDetailEntity) {
            if (startPendingRefresh()) {
                return;
            }
            // The swipe layout is null-checked before it is used.
            if (srlCompositionTaskDetail != null) {
                srlCompositionTaskDetail.setRefreshing(false);
            }
            adapter.loadMoreComplete();
            if (taskDetailEntity != null) {
                fillTaskInfo(taskDetailEntity);
                fillWritings(taskDetailEntity);
            }
        }

        @Override
        public void onError(Throwable e) {
            super.onError(e);
            if (startPendingRefresh()) {
                return;
            }
            if (srlCompositionTaskDetail != null) {
                srlCompositionTaskDetail.setRefreshing(false);
            }
            // Rolls back the increment made in onLoadMoreRequested. Example: a failed request for
            // page 3 leaves page at 2, so the next retry asks for 3 again. Page 1 is never
            // lowered.
            if (page > 1) {
                page--;
            }
            adapter.loadMoreFail();
        }
    };

    @Override
    public void onRefresh() {
        // A refresh during a load-more only sets refreshPending; otherwise the two responses would
        // race over the same page and list.
        if (loadingMore) {
            refreshPending = true;
            return;
        }
        page = 1;
        requestWritings();
    }
}

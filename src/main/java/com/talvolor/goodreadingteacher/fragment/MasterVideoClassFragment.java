/*
 * Shows a paged, pull-to-refresh list of master-class videos for one lesson catalog and opens a
 * detail screen when an item is tapped. The arguments supply type and lessonCatalogId. initLayout
 * wires the adapter and triggers the first refresh, and requestData sends a page request whose
 * response reaches listener. Listener replaces the list on page 1 and appends later pages.
 * pageNum, pageSize and noMoreData are shared by the load-more callback, requestData and listener,
 * and a filter event on the EventBus restarts loading from page 1.
 */
package com.talvolor.goodreadingteacher.fragment;

import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.talvolor.goodreadingteacher.R;
import com.talvolor.goodreadingteacher.api.CurrentRequestListener;
import com.talvolor.goodreadingteacher.TeacherApplication;
import com.talvolor.goodreadingteacher.activity.mastertakeread.MasterClassDetailActivity;
import com.talvolor.goodreadingteacher.activity.mastertakeread.MasterLessonClassActivity;
import com.talvolor.goodreadingteacher.adapter.MasterVideoRecommendAdapter;
import com.talvolor.goodreadingteacher.request.LessonCatalogRequest;
import com.talvolor.goodreadingteacher.base.BaseFragment;
import com.talvolor.goodreadingteacher.entity.MasterLessonClassEntity;
import com.talvolor.goodreadingteacher.entity.MemberMobileLoginEntity;
import com.talvolor.goodreadingteacher.entity.OtherLessonListEntity;
import com.talvolor.goodreadingteacher.entity.VideoRecommendsEntity;
import com.talvolor.goodreadingteacher.utils.EventBusUtils;
import com.trello.rxlifecycle.components.support.RxAppCompatActivity;
import com.wzgiceman.rxretrofitlibrary.retrofit_rx.listener.HttpOnNextListener;

import java.util.List;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * 大师课视频列表
 */
public class MasterVideoClassFragment extends BaseFragment implements SwipeRefreshLayout.OnRefreshListener {
    @BindView(R.id.rvVideo)
    RecyclerView rvVideo;
    @BindView(R.id.srlRefresh)
    SwipeRefreshLayout srlRefresh;

    private MasterVideoRecommendAdapter adapter;

    private int type;
    private String lessonCatalogId;

    //是否没有更多数据
    private boolean noMoreData;
    private int pageSize;
    /**
     * Page currently requested, starting at 1. Load-more raises it, and a failed later page lowers
     * it again.
     */
    private int pageNum;

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View rootView = inflater.inflate(R.layout.frag_master_video_class, container, false);
        ButterKnife.bind(this, rootView);
        return rootView;
    }

    @Override
    protected void initData() {
        Bundle bundle = getArguments();
        if (bundle != null) {
            // Without arguments, type stays 0 and lessonCatalogId stays null, and both are still
            // sent in the request.
            type = bundle.getInt("type");
            lessonCatalogId = bundle.getString("lessonCatalogId");
        }
        pageNum = 1;
        // A full page is 20 items, and a shorter response marks the end of the list.
        pageSize = 20;
    }

    @Override
    protected void initView(Bundle savedInstanceState) {
        // Registered here and unregistered in onDestroy, so onFiltrate receives filter events
        // while the fragment exists.
        EventBusUtils.register(this);
        initLayout();
    }

    /**
     * 初始化布局
     */
    private void initLayout() {
        rvVideo.setLayoutManager(new LinearLayoutManager(mActivity, LinearLayoutManager.VERTICAL, false));
        // The adapter starts with null data and gets mode 2 when type is 3, otherwise 1. This
        // depends on initData having set type first.
        adapter = new MasterVideoRecommendAdapter(R.layout.item_master_video_recommend, null,
                type == 3 ? 2 : 1);
        adapter.bindToRecyclerView(rvVideo);
        adapter.setOnLoadMoreListener(new BaseQuickAdapter.RequestLoadMoreListener() {
            @Override
            public void onLoadMoreRequested() {
                // When the last response was short, load-more is closed instead of asking for
                // another page.
                if (noMoreData) {
                    adapter.loadMoreEnd();
                } else {
                    pageNum = pageNum + 1;
                    requestData();
                }
            }
        }, rvVideo);
        adapter.disableLoadMoreIfNotFullPage();


        //条目点击
        adapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                // Reads the item from the fragment's own adapter field. A null item, such as for a
                // position with no data, opens nothing.
                VideoRecommendsEntity item = (VideoRecommendsEntity) MasterVideoClassFragment.this.adapter.getItem(position);
                if (item != null) {
                    Intent intent = new Intent(mActivity, MasterClassDetailActivity.class);
                    intent.putExtra("courseId", item.getCourseId());
                    intent.putExtra("lessonId", item.getLessonId());
                    startActivity(intent);
                }
            }
        });

        srlRefresh.setOnRefreshListener(this);

        refresh();
    }


    @Override
    protected void loadData() {

    }

    /**
     * 刷新数据
     */
    public void refresh() {
        // Posting delays the spinner and the request until the refresh layout's message queue
        // runs. This lets the method be called directly from initLayout or from an event handler.
        srlRefresh.post(new Runnable() {
            @Override
            public void run() {
                srlRefresh.setRefreshing(true);
                onRefresh();
            }
        });
    }

    @Override
    public void onRefresh() {
        // Every refresh restarts at page 1, so the response replaces the list instead of being
        // appended.
        pageNum = 1;
        requestData();
    }

    /**
     * 请求数据
     */
    private void requestData() {
        //筛选
        MasterLessonClassActivity activity = (MasterLessonClassActivity) mActivity;
        // The filter comes from the hosting activity, so the fragment must live inside a
        // MasterLessonClassActivity. When the activity is null, a filter of 0 is sent.
        int condition = activity != null ? activity.getSelectedAction() : 0;

        // A logged-in user is required here, because its token and class id go into every request.
        MemberMobileLoginEntity user = TeacherApplication.getInstance().getLoginEntity();
        // The lambda compares the page captured at send time with the current pageNum. For
        // example, after a refresh resets pageNum from 3 to 1, it returns false for the page-3
        // request.
        final int page = pageNum;
        LessonCatalogRequest request = new LessonCatalogRequest(new CurrentRequestListener<>(listener, () -> page == pageNum), (RxAppCompatActivity) mActivity);
        request.setParams(type, lessonCatalogId, condition, pageSize, pageNum,
                "", user.getToken(), user.getClassId());
        com.wzgiceman.rxretrofitlibrary.retrofit_rx.http.HttpManager.getInstance().doHttpDeal(request);
    }

    private HttpOnNextListener<OtherLessonListEntity> listener = new HttpOnNextListener<OtherLessonListEntity>() {
        @Override
        public void onNext(OtherLessonListEntity entity) {
            if (srlRefresh.isRefreshing()) {
                srlRefresh.setRefreshing(false);
            }
            adapter.loadMoreComplete();
            if (entity != null) {
                List<VideoRecommendsEntity> recommendsEntities = entity.getOtherLessons();

                // A null list, or one with fewer than pageSize items such as 12 of 20, ends
                // paging. Exactly 20 items keeps load-more open, even if the next page then comes
                // back empty.
                if (recommendsEntities != null && recommendsEntities.size() >= pageSize) {
                    noMoreData = false;
                } else {
                    noMoreData = true;
                }

                // Page 1 replaces the list, even when the list is null. Later pages are appended
                // only when non-null.
                if (pageNum == 1) {
                    adapter.setNewData(recommendsEntities);
                } else if (recommendsEntities != null) {
                    adapter.addData(recommendsEntities);
                }
            }

            // Set after each response, so an empty result shows the placeholder layout.
            adapter.setEmptyView(R.layout.item_empty);
        }

        @Override
        public void onError(Throwable e) {
            super.onError(e);
            if (srlRefresh.isRefreshing()) {
                srlRefresh.setRefreshing(false);
            }
            adapter.loadMoreFail();
            // Steps back from a failed later page so the next load-more asks for the same page
            // again. For example, if page 3 fails, pageNum returns to 2, and the retry raises it
            // back to 3.
            if (pageNum > 1) {
                pageNum = pageNum - 1;
            }
        }
    };


    @Override
    public void onDestroy() {
        super.onDestroy();
        EventBusUtils.unregister(this);
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onFiltrate(MasterLessonClassEntity entity) {
        // Any filter change reloads from page 1. The event's content is not read, because
        // requestData fetches the current filter from the activity.
        refresh();
    }


}

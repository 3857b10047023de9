/*
 * Shows the class's family-reading photos in a three-column grid with pull-to-refresh and paged
 * load-more, fetching each page through a PageListRequest built from the logged-in user's token
 * and class id. onRefresh and the load-more listener both set pageNum and then call
 * requestPhotoList. The shared photoListCallback reads pageNum to decide whether to replace the
 * list (page 1) or append to it. It also compares the page's size with pageSize to set noMoreData.
 * Like changes come back two ways: as an activity result from the detail screen under request code
 * 101 with the row position, and as FamilyLikeEntity events on the EventBus, registered in
 * initView and unregistered in onDestroy.
 */
package com.talvolor.goodreadingteacher.activity.home;

import android.content.Intent;
import android.os.Bundle;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.talvolor.goodreadingteacher.R;
import com.talvolor.goodreadingteacher.TeacherApplication;
import com.talvolor.goodreadingteacher.request.PageListRequest;
import com.talvolor.goodreadingteacher.adapter.FamilyReadingPhotoListAdapter;
import com.talvolor.goodreadingteacher.base.BaseActivity;
import com.talvolor.goodreadingteacher.entity.FamilyLikeEntity;
import com.talvolor.goodreadingteacher.entity.FamilyReadingPhotoListEntity;
import com.talvolor.goodreadingteacher.entity.MemberMobileLoginEntity;
import com.talvolor.goodreadingteacher.utils.EventBusUtils;
import com.talvolor.goodreadingteacher.utils.GridSpacingItemDecoration;
import com.talvolor.goodreadingteacher.utils.DensityUtils;
import com.wzgiceman.rxretrofitlibrary.retrofit_rx.listener.HttpOnNextListener;
import com.wzgiceman.rxretrofitlibrary.retrofit_rx.http.HttpManager;

import java.util.List;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * 亲子阅读照片列表页面
 *
 */

public class FamilyReadingPhotoListActivity extends BaseActivity implements SwipeRefreshLayout.OnRefreshListener {

    @BindView(R.id.tvTitle)
    TextView tvTitle;
    @BindView(R.id.ivBack)
    ImageView ivBack;
    @BindView(R.id.srlRefresh)
    SwipeRefreshLayout srlRefresh;
    @BindView(R.id.rvReadPhoto)
    RecyclerView rvReadPhoto;

    /**
     * Shared by the grid, the network callback, the activity-result handler and the EventBus
     * handler, which all index it by row position.
     */
    private FamilyReadingPhotoListAdapter adapter;
    /**
     * Items requested per page; the callback also uses it to detect the last page.
     */
    private int pageSize;
    /**
     * One-based page number of the most recent request; the callback reads it to choose between
     * replacing and appending.
     */
    private int pageNum;
    /**
     * Set by the callback when a page comes back shorter than pageSize; after that, load-more ends
     * instead of issuing another request.
     */
    private boolean noMoreData;
    @Override
    protected void initData() {
        // Paging starts at page 1 with 20 items per request.
        pageNum = 1;
        pageSize = 20;
    }

    @Override
    protected void initView(Bundle savedInstanceState) {
        setContentView(R.layout.act_family_reading_photo_list);
        ButterKnife.bind(this);
        // Needed so onPhotoLike receives FamilyLikeEntity events; the matching unregister is in
        // onDestroy.
        EventBusUtils.register(this);
        initTitleBar();
        initRecyclerView();
    }

    private void initTitleBar() {
        tvTitle.setText(R.string.read_photo);
        ivBack.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                finish();
            }
        });
    }

    private void initRecyclerView() {
        rvReadPhoto.setLayoutManager(new GridLayoutManager(context, 3));
        adapter = new FamilyReadingPhotoListAdapter(R.layout.item_read_photo, null);
        adapter.bindToRecyclerView(rvReadPhoto);
        // The first argument must match the grid's span count of 3, or the spacing is computed for
        // the wrong column positions.
        rvReadPhoto.addItemDecoration(new GridSpacingItemDecoration(3, DensityUtils.dpToPx(10.0F), DensityUtils.dpToPx(17.0F), DensityUtils.dpToPx(26.0F), DensityUtils.dpToPx(26.0F)));
        srlRefresh.setOnRefreshListener(this);
        // Posting defers this until the layout is attached, so the spinner can show. onRefresh is
        // called by hand because setRefreshing(true) does not invoke the refresh listener.
        srlRefresh.post(new Runnable() {
            @Override
            public void run() {
                srlRefresh.setRefreshing(true);
                onRefresh();
            }
        });
        //上拉加载更多
        adapter.setOnLoadMoreListener(new BaseQuickAdapter.RequestLoadMoreListener() {
            @Override
            public void onLoadMoreRequested() {
                // A short page was already received, so the footer is switched to its end state
                // and no request is sent.
                if (noMoreData) {
                    adapter.loadMoreEnd();
                } else {
                    // Incremented before the request; onError rolls it back if the request fails.
                    pageNum += 1;
                    requestPhotoList();
                }
            }
        }, rvReadPhoto);
        // Keeps the load-more footer from firing at once when the first page does not fill the
        // screen.
        adapter.disableLoadMoreIfNotFullPage();
        adapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                Intent intent = new Intent(context, FamilyReadingPhotoDetailActivity.class);
                // The position travels to the detail screen and comes back in the result, so the
                // same row can be updated without a reload.
                intent.putExtra("familyReadingPhotoId", ((FamilyReadingPhotoListEntity.PhotosBean) FamilyReadingPhotoListActivity.this.adapter.getItem(position)).getFamilyReadingPhotoId());
                intent.putExtra("position", position);
                startActivityForResult(intent, 101);
            }
        });
    }

    /**
     * Left empty; the first load is triggered from the post in initRecyclerView.
     */
    @Override
    protected void loadData() {

    }

    @Override
    public void onRefresh() {
        // Resetting to page 1 makes the callback replace the list instead of appending to it.
        pageNum = 1;
        requestPhotoList();
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (resultCode == RESULT_OK) {
            switch (requestCode) {
                case 101:
                    int type = data.getIntExtra("type", 0);
                    int position = data.getIntExtra("position", 0);
                    // Only type 0 carries like state; any other type just redraws the list.
                    if (type == 0) {
                        boolean isLike = data.getBooleanExtra("isLike", false);
                        int likeNum = data.getIntExtra("likeNum", 0);
                        // The returned position is used as is, so it assumes the list has not
                        // changed since the detail screen opened.
                        adapter.getItem(position).setIsLike(isLike);
                        adapter.getItem(position).setLikeNum(likeNum);
                    }
                    adapter.notifyDataSetChanged();
                    break;
            }
        }
    }
    private HttpOnNextListener photoListCallback = new HttpOnNextListener<FamilyReadingPhotoListEntity>() {
        @Override
        public void onNext(FamilyReadingPhotoListEntity familyReadingPhotoListEntity) {
            if (srlRefresh.isRefreshing()) {
                srlRefresh.setRefreshing(false);
            }
            adapter.loadMoreComplete();
            if (familyReadingPhotoListEntity != null) {
                List<FamilyReadingPhotoListEntity.PhotosBean> list = familyReadingPhotoListEntity.getPhotos();
                // Example: a page of 20 leaves more possible; a page of 7, or a null list, sets
                // noMoreData. A last page of exactly 20 needs one more request, which comes back
                // shorter, before the end is detected.
                if (list == null || list.size() < pageSize) {
                    noMoreData = true;
                } else {
                    noMoreData = false;
                }
                // Page 1 replaces the whole list; later pages are appended only when the list is
                // non-null.
                if (pageNum == 1) {//刷新操作
                    adapter.setNewData(list);
                } else if (list != null) {//加载更多操作
                    adapter.addData(list);
                }
            }
            // Set after every successful response, so the empty layout appears whenever the
            // adapter holds no items.
            adapter.setEmptyView(R.layout.item_empty);
        }

        @Override
        public void onError(Throwable e) {
            super.onError(e);
            if (srlRefresh.isRefreshing()) {
                srlRefresh.setRefreshing(false);
            }
            // Undoes the increment from load-more so a retry asks for the same page; page 1 is
            // never decremented.
            if (pageNum > 1) {
                pageNum -= 1;
            }
            adapter.loadMoreFail();
        }
    };

    private void requestPhotoList() {
        PageListRequest request = new PageListRequest(photoListCallback, this);
        MemberMobileLoginEntity user = TeacherApplication.getInstance().getLoginEntity();
        // Arguments go in the order page size, page number, token, class id.
        request.setValues(pageSize, pageNum, user.getToken(), user.getClassId());
        HttpManager.getInstance().doHttpDeal(request);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        EventBusUtils.unregister(this);
    }

    /**
     * Delivered on the main thread, so the adapter can be touched directly.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onPhotoLike(FamilyLikeEntity familyLikeEntity) {
        if (familyLikeEntity != null) {
            // The event's position indexes the adapter; the null check below covers a position
            // with no item.
            FamilyReadingPhotoListEntity.PhotosBean item = adapter.getItem(familyLikeEntity.getPosition());
            if (item != null) {
                item.setIsLike(familyLikeEntity.isLike());
                // Takes the like flag from the event but always adds one to the count, whatever
                // that flag is.
                item.setLikeNum(item.getLikeNum() + 1);
                adapter.notifyDataSetChanged();
            }
        }
    }
}

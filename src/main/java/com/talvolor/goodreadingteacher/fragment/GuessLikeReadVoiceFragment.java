/*
 * Shows the class's recorded readings in a paged, pull-to-refresh list with 20 per page, loaded
 * from the server page by page. Tapping a row's duration view starts the music play service with
 * that recording's details; all other child clicks are ignored. The load-more listener, onRefresh
 * and the response callback share pageNum and noMoreData. Page 1 replaces the list and later pages
 * are appended. A failed later page rolls pageNum back so it is retried.
 */
package com.talvolor.goodreadingteacher.fragment;

import android.content.Intent;
import android.os.Bundle;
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
import com.talvolor.goodreadingteacher.TeacherApplication;
import com.talvolor.goodreadingteacher.request.PagedListRequest2;
import com.talvolor.goodreadingteacher.adapter.GuessLikeReadVoiceAdapter;
import com.talvolor.goodreadingteacher.base.BaseFragment;
import com.talvolor.goodreadingteacher.entity.MemberMobileLoginEntity;
import com.talvolor.goodreadingteacher.entity.TeacherVoiceByYouLikeEntity;
import com.talvolor.goodreadingteacher.service.MusicPlayService;
import com.talvolor.goodreadingteacher.utils.ToastUtils;
import com.trello.rxlifecycle.components.support.RxAppCompatActivity;
import com.wzgiceman.rxretrofitlibrary.retrofit_rx.listener.HttpOnNextListener;

import java.util.List;

public class GuessLikeReadVoiceFragment extends BaseFragment implements SwipeRefreshLayout.OnRefreshListener {

    public static final String TAG = GuessLikeReadVoiceFragment.class.getSimpleName();
    @BindView(R.id.srlReadVoice)
    SwipeRefreshLayout srlReadVoice;
    @BindView(R.id.rvReadVoice)
    RecyclerView rvReadVoice;

    /**
     * Items requested per page; a response shorter than this marks the end of the data.
     */
    private int pageSize;
    private int pageNum;
    /**
     * True after a short or null page, so load-more ends instead of requesting again.
     */
    private boolean noMoreData;
    private GuessLikeReadVoiceAdapter adapter;

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable
            Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.frag_guess_like_read_voice, container, false);
        ButterKnife.bind(this, view);
        return view;
    }

    @Override
    protected void initData() {
        pageSize = 20;
        pageNum = 1;
    }

    /**
     * Sets up the list, paging and the duration tap, then posts the first refresh so it runs after
     * layout with the spinner shown.
     */
    @Override
    protected void initView(Bundle savedInstanceState) {
        rvReadVoice.setLayoutManager(new LinearLayoutManager(activity, LinearLayoutManager.VERTICAL,
                false));
        adapter = new GuessLikeReadVoiceAdapter(R.layout.item_guess_like_read_voice, null);
        adapter.bindToRecyclerView(rvReadVoice);
        adapter.disableLoadMoreIfNotFullPage();
        adapter.setOnLoadMoreListener(new BaseQuickAdapter.RequestLoadMoreListener() {
            @Override
            public void onLoadMoreRequested() {
                // With more data, the page number is bumped before loading. onError undoes this if
                // the request fails.
                if (noMoreData) {
                    adapter.loadMoreEnd();
                } else {
                    pageNum++;
                    loadPageData();
                }
            }
        }, rvReadVoice);
        adapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                TeacherVoiceByYouLikeEntity.VoicesBean item = (TeacherVoiceByYouLikeEntity
                        .VoicesBean) GuessLikeReadVoiceFragment.this.adapter.getItem(position);
                if (item != null) {
                    // Only the duration view triggers playback; taps on other child views of the
                    // row fall through.
                    switch (view.getId()) {
                        case R.id.tvDuration:
                            playVoice(item);
                            break;
                    }
                }
            }
        });
        srlReadVoice.setOnRefreshListener(this);
        srlReadVoice.post(new Runnable() {
            @Override
            public void run() {
                srlReadVoice.setRefreshing(true);
                onRefresh();
            }
        });
    }

    /**
     * Passes the voice id, URL, title, avatar, minutes and name to the play service, with
     * isDefault set to false. The service's handling of these extras decides what is played. A
     * null item shows a toast instead.
     */
    private void playVoice(TeacherVoiceByYouLikeEntity.VoicesBean item) {
        if (item != null) {
            Intent intent = new Intent(activity, MusicPlayService.class);
            intent.putExtra("voiceId", item.getStudentVoiceId());
            intent.putExtra("voiceUrl", item.getStudentVoiceUrl());
            intent.putExtra("title", item.getTitle());
            intent.putExtra("icon", item.getAvatar());
            intent.putExtra("isDefault", false);
            intent.putExtra("minutes", item.getMinutes());
            intent.putExtra("name", item.getName());
            activity.startService(intent);
        } else {
            ToastUtils.show("播放错误，请尝试刷新！");
        }
    }

    @Override
    protected void loadData() {

    }

    /**
     * Reads the class id and token from the stored login entity and requests the current pageNum.
     * The callback uses pageNum as it is when the response arrives.
     */
    private void loadPageData() {
        HttpOnNextListener<TeacherVoiceByYouLikeEntity> subscriber = new
                HttpOnNextListener<TeacherVoiceByYouLikeEntity>() {
                    @Override
                    public void onNext(TeacherVoiceByYouLikeEntity entity) {
                        if (srlReadVoice.isRefreshing()) {
                            srlReadVoice.setRefreshing(false);
                        }
                        adapter.loadMoreComplete();
                        if (entity != null) {
                            List<TeacherVoiceByYouLikeEntity.VoicesBean> data = entity
                                    .getVoices();
                            // Example with pageSize 20: a page of 20 voices keeps paging open,
                            // while a page of 5 or a null list closes it.
                            if (data == null || data.size() < pageSize) {
                                noMoreData = true;
                            } else {
                                noMoreData = false;
                            }
                            // Page 1 replaces the contents (null gives an empty list); later pages
                            // are appended only when the list is non-null.
                            if (pageNum == 1) {
                                adapter.setNewData(data);
                            } else if (data != null) {
                                adapter.addData(data);
                            }
                        }
                        // Set after every response; the library shows it only when the list has no
                        // items.
                        adapter.setEmptyView(R.layout.item_empty);
                    }

                    @Override
                    public void onError(Throwable e) {
                        super.onError(e);
                        if (srlReadVoice.isRefreshing()) {
                            srlReadVoice.setRefreshing(false);
                        }
                        // Example: page 2 fails, so pageNum returns to 1 and the next scroll
                        // requests page 2 again.
                        if (pageNum > 1) {
                            pageNum--;
                        }
                        adapter.loadMoreFail();
                    }
                };
        PagedListRequest2 request = new PagedListRequest2(subscriber, (RxAppCompatActivity) activity);
        TeacherApplication application = TeacherApplication.getInstance();
        MemberMobileLoginEntity memberBean = application.getLoginEntity();
        request.setParams(memberBean.getClassId(), memberBean.getToken(), pageSize, pageNum);
        com.wzgiceman.rxretrofitlibrary.retrofit_rx.http.HttpManager.getInstance().doHttpDeal(request);
    }

    /**
     * Resets to page 1 so the response replaces the list instead of appending to it.
     */
    @Override
    public void onRefresh() {
        pageNum = 1;
        loadPageData();
    }
}

/*
 * Shows a paged, pull-to-refresh list of background music for one catalog, fetched from the server
 * 20 items at a time. Tapping a row makes it the only checked item and previews it on a looping
 * MediaPlayer, using the local file when its download has finished. Tapping a child view of a row
 * hands the item back to the calling activity as its result, but only once that download has
 * finished. The load-more listener, refresh and the response callback share pageNum and
 * noMoreData. The preview player is released when page 1 is reloaded, when visibility changes and
 * on destroy.
 */
package com.talvolor.goodreadingteacher.fragment;

import android.app.Activity;
import android.content.Intent;
import android.media.MediaPlayer;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.app.AppCompatActivity;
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
import com.talvolor.goodreadingteacher.request.CatalogPageRequest;
import com.talvolor.goodreadingteacher.adapter.BackgroundMusicAdapter;
import com.talvolor.goodreadingteacher.base.BaseFragment;
import com.talvolor.goodreadingteacher.entity.MemberMobileLoginEntity;
import com.talvolor.goodreadingteacher.entity.StudentVoiceListBackgroundMusicEntity;
import com.talvolor.goodreadingteacher.utils.ToastUtils;
import com.trello.rxlifecycle.components.support.RxAppCompatActivity;
import com.wzgiceman.rxretrofitlibrary.retrofit_rx.listener.HttpOnNextListener;
import com.wzgiceman.rxretrofitlibrary.retrofit_rx.download.DownInfo;
import com.wzgiceman.rxretrofitlibrary.retrofit_rx.download.DownState;

import java.io.File;
import java.io.IOException;
import java.util.List;

/**
 * Implements the refresh listener so that both the swipe gesture and autoRefresh reload the list
 * from page 1.
 */
public class BackgroundMusicFragment extends BaseFragment implements SwipeRefreshLayout
        .OnRefreshListener {


    @BindView(R.id.srlRefresh)
    SwipeRefreshLayout srlRefresh;
    @BindView(R.id.rvBackgroundMusic)
    RecyclerView rvBackgroundMusic;

    /**
     * 1-based page being requested. It is incremented before a load-more request and stepped back
     * if that request fails, so the failed page is asked for again.
     */
    private int pageNum;
    private int pageSize;
    /**
     * Read from the arguments in initData; stays 0 if the fragment was created without arguments.
     */
    private int catalogId;
    /**
     * Set when the last response held fewer than pageSize items or no list at all; load-more then
     * ends instead of sending another request.
     */
    private boolean noMoreData;
    private BackgroundMusicAdapter adapter;

    /**
     * Created lazily by playMusic and set to null at every release site, so the next playMusic
     * call builds a fresh player.
     */
    private MediaPlayer player;

    /**
     * The "catalogId" key written here must match the key initData reads back.
     */
    public static BackgroundMusicFragment newInstance(int catalogId) {
        BackgroundMusicFragment fragment = new BackgroundMusicFragment();
        Bundle args = new Bundle();
        args.putInt("catalogId", catalogId);
        fragment.setArguments(args);
        return fragment;
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable
            Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.frag_background_music, container, false);
        ButterKnife.bind(this, view);
        return view;
    }

    /**
     * Restores the catalog id and resets paging to page 1 with 20 items per page before the view
     * is set up.
     */
    @Override
    protected void initData() {
        Bundle arguments = getArguments();
        if (arguments != null) {
            catalogId = arguments.getInt("catalogId");
        }
        pageNum = 1;
        pageSize = 20;
    }

    @Override
    protected void initView(Bundle savedInstanceState) {

        setupList();
    }

    /**
     * Wires the adapter, paging, row and child click handlers and refresh, then starts the first
     * load.
     */
    private void setupList() {
        rvBackgroundMusic.setLayoutManager(new LinearLayoutManager(activity, LinearLayoutManager
                .VERTICAL, false));
        // Starts with no data, so the list stays empty until the first response arrives.
        adapter = new BackgroundMusicAdapter(R.layout.item_background_music, null);
        adapter.bindToRecyclerView(rvBackgroundMusic);
        adapter.setOnLoadMoreListener(new BaseQuickAdapter.RequestLoadMoreListener() {
            @Override
            public void onLoadMoreRequested() {
                // A scroll to the end after a short page only closes the footer; otherwise the
                // next page is requested.
                if (noMoreData) {
                    adapter.loadMoreEnd();
                } else {
                    pageNum++;
                    loadPageData();
                }
            }
        }, rvBackgroundMusic);
        adapter.disableLoadMoreIfNotFullPage();
        adapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                // Keeps a single selection. Example: row 0 is checked and row 2 is tapped, so row
                // 0 is unchecked and row 2 is checked and starts playing. Tapping the row that is
                // already checked does not restart playback.
                for (int i = 0; i < BackgroundMusicFragment.this.adapter.getItemCount(); i++) {
                    StudentVoiceListBackgroundMusicEntity.BackgroundMusicsBean item = (StudentVoiceListBackgroundMusicEntity.BackgroundMusicsBean) BackgroundMusicFragment.this.adapter
                            .getItem(i);
                    if (item != null) {
                        if (position == i) {
                            if (!item.isChecked()) {
                                playMusic(item);
                            }
                            item.setChecked(true);
                        } else {
                            item.setChecked(false);
                        }
                    }
                }
                // Redraws every row because checked states may have changed anywhere in the list.
                BackgroundMusicFragment.this.adapter.notifyDataSetChanged();
            }
        });
        adapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                StudentVoiceListBackgroundMusicEntity.BackgroundMusicsBean item =
                        (StudentVoiceListBackgroundMusicEntity.BackgroundMusicsBean) BackgroundMusicFragment.this.adapter.getItem
                        (position);
                if (item == null) {
                    ToastUtils.show("背景音乐数据有误,请刷新重试!");
                } else {
                    // The music can only be chosen once it has been fully downloaded
                    DownInfo downloadInfo = com.wzgiceman.rxretrofitlibrary.retrofit_rx.utils.DbDownUtil
                            .getInstance().queryDownBy(item.getBackgroundMusicId());
                    // A missing download record or any state other than FINISH blocks the choice
                    // and shows a toast.
                    if (downloadInfo == null || downloadInfo.getState() != DownState.FINISH) {
                        ToastUtils.show("背景音乐还未下载完成，为保持音乐播放流畅" +
                                "请先下载再录音!");
                    } else {
                        // The result intent carries the item under "musicsBean". The host activity
                        // is cast to AppCompatActivity, then given RESULT_OK and finished.
                        Intent intent = new Intent();
                        intent.putExtra("musicsBean", item);
                        ((AppCompatActivity) activity).setResult(Activity.RESULT_OK, intent);
                        ((AppCompatActivity) activity).finish();
                    }
                }
            }
        });
        srlRefresh.setOnRefreshListener(this);
        // Called last, so the refresh listener and adapter are already in place when the first
        // load runs.
        autoRefresh();
    }

    @Override
    protected void loadData() {

    }

    /**
     * Posts the call so it runs after the layout pass. setRefreshing(true) shows the spinner,
     * because calling onRefresh directly does not show it.
     */
    public void autoRefresh() {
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
        pageNum = 1;
        loadPageData();
    }

    /**
     * Builds the response callback, reads the token and class id from the stored login entity, and
     * sends the request for the current pageNum. The callback reads pageNum when the response
     * arrives, not when the request was sent.
     */
    private void loadPageData() {
        HttpOnNextListener<StudentVoiceListBackgroundMusicEntity> subscriber = new
                HttpOnNextListener<StudentVoiceListBackgroundMusicEntity>() {
                    @Override
                    public void onNext(StudentVoiceListBackgroundMusicEntity entity) {
                        if (srlRefresh.isRefreshing()) {
                            srlRefresh.setRefreshing(false);
                        }
                        adapter.loadMoreComplete();
                        if (entity != null) {
                            List<StudentVoiceListBackgroundMusicEntity
                                    .BackgroundMusicsBean> data = entity.getBackgroundMusics();
                            // Example with pageSize 20: a page of 20 items keeps noMoreData false,
                            // while a page of 7 items or a null list sets it to true.
                            if (data == null || data.size() < pageSize) {
                                noMoreData = true;
                            } else {
                                noMoreData = false;
                            }
                            // Page 1 replaces the whole list, so any preview is stopped because
                            // the checked item it belonged to is gone.
                            if (pageNum == 1) {
                                if (player != null) {
                                    player.stop();
                                    player.release();
                                    player = null;
                                }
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
                        if (srlRefresh.isRefreshing()) {
                            srlRefresh.setRefreshing(false);
                        }
                        // Example: loading page 3 fails, so pageNum drops back to 2 and the next
                        // load-more asks for page 3 again. Page 1 is never decremented.
                        if (pageNum > 1) {
                            pageNum--;
                        }
                        adapter.loadMoreFail();
                    }
                };
        CatalogPageRequest request = new CatalogPageRequest(subscriber, (RxAppCompatActivity) activity);
        TeacherApplication application = TeacherApplication.getInstance();

        MemberMobileLoginEntity memberBean = application.getLoginEntity();
        request.setParams(memberBean.getToken(), memberBean.getClassId(), catalogId , pageNum,
                pageSize);
        com.wzgiceman.rxretrofitlibrary.retrofit_rx.http.HttpManager.getInstance().doHttpDeal(request);
    }

    /**
     * Picks the finished local file if there is one, otherwise the remote URL. It then resets the
     * shared player, loops it, prepares it asynchronously and starts it once preparation is done.
     */
    private void playMusic(StudentVoiceListBackgroundMusicEntity.BackgroundMusicsBean item) {
        if (item == null) {
            ToastUtils.show("背景音乐数据有误，无法播放！");
        } else {
            String musicId = item.getBackgroundMusicId();
            String url;
            // Prefer the downloaded local file, otherwise stream from the remote URL
            DownInfo downloadInfo = com.wzgiceman.rxretrofitlibrary.retrofit_rx.utils.DbDownUtil
                    .getInstance().queryDownBy(musicId);
            if (downloadInfo == null) {
                url = item.getFileUrl();
            } else {
                if (downloadInfo.getState() == DownState.FINISH) {
                    // Downloaded files are looked up as "<musicId>.mp3" in the app's files
                    // directory.
                    url = new File(activity.getFilesDir(), musicId + ".mp3").getAbsolutePath();
                } else {
                    url = item.getFileUrl();
                }
            }
            if (player == null) {
                player = new MediaPlayer();
            }
            try {
                // reset returns a reused player to its idle state so it can take a new data
                // source.
                player.reset();
                player.setLooping(true);
                player.setDataSource(url);
                player.prepareAsync();
                player.setOnPreparedListener(new MediaPlayer.OnPreparedListener() {
                    @Override
                    public void onPrepared(MediaPlayer mp) {
                        mp.start();
                    }
                });
            } catch (IOException e) {
                e.printStackTrace();
                ToastUtils.show("背景音乐数据有误，无法播放！");
            }
        }
    }

    /**
     * Runs on every visibility change, whether shown or hidden. It unchecks all rows and releases
     * the preview player. The adapter check is needed because this can be called before initView
     * creates the adapter.
     */
    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        if (adapter != null) {
            for (int i = 0; i < adapter.getItemCount(); i++) {
                StudentVoiceListBackgroundMusicEntity.BackgroundMusicsBean item = (StudentVoiceListBackgroundMusicEntity.BackgroundMusicsBean) adapter.getItem(i);
                if (item != null) {
                    item.setChecked(false);
                }
            }
            adapter.notifyDataSetChanged();
        }
        if (player != null) {
            player.stop();
            player.release();
            player = null;
        }
    }

    /**
     * Releases the preview player so it does not keep playing after the fragment is gone.
     */
    @Override
    public void onDestroy() {
        super.onDestroy();
        if (player != null){
            player.stop();
            player.release();
            player = null;
        }
    }
}

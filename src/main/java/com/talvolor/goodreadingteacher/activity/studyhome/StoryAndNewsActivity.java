/*
 * Shows a paged, pull-to-refresh list of class stories or news, grouped under day headings, and
 * lets the user play a story or award it a like amount. The "type" extra picks the mode: 1 selects
 * the story title, the story banner and ClassPageRequest, and any other value selects the news
 * ones and PagedClassListRequest. The first load comes from a refresh posted while the list is
 * built; onRefresh and load-more both set page and call loadStoryList, whose callback replaces the
 * rows on page 1 and appends them otherwise. A tapped like count saves its position in
 * clickedPosition, and the award dialog's callback passes it to submitLike.
 */
package com.talvolor.goodreadingteacher.activity.studyhome;

import android.content.Intent;
import android.os.Bundle;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.OrientationHelper;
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
import com.talvolor.goodreadingteacher.request.PagedClassListRequest;
import com.talvolor.goodreadingteacher.request.VoiceScoreRequest;
import com.talvolor.goodreadingteacher.request.ClassPageRequest;
import com.talvolor.goodreadingteacher.adapter.StoryAdapter;
import com.talvolor.goodreadingteacher.base.BaseActivity;
import com.talvolor.goodreadingteacher.entity.MemberMobileLoginEntity;
import com.talvolor.goodreadingteacher.entity.StoryIndexEntity;
import com.talvolor.goodreadingteacher.entity.TeacherNoteLikeEntity;
import com.talvolor.goodreadingteacher.service.MusicPlayService;
import com.talvolor.goodreadingteacher.ui.AwardMoonDialog;
import com.talvolor.goodreadingteacher.utils.ToastUtils;
import com.wzgiceman.rxretrofitlibrary.retrofit_rx.listener.HttpOnNextListener;
import com.wzgiceman.rxretrofitlibrary.retrofit_rx.http.HttpManager;

import java.util.ArrayList;
import java.util.List;

public class StoryAndNewsActivity extends BaseActivity implements SwipeRefreshLayout.OnRefreshListener {
    /**
     * Mode read from the "type" extra. Only 1 is treated as stories; 0, the default when the extra
     * is missing, and every other value fall into the news branches.
     */
    private int type;
    /**
     * The 1-based page of the current request. onRefresh resets it to 1, load-more increments it,
     * and a failed later page steps it back.
     */
    private int page;
    private int pageSize;
    /**
     * Set by each successful, current response. It is true when the day list is null or empty, so
     * the next load-more calls loadMoreEnd instead of fetching.
     */
    private boolean noMoreData;
    /**
     * Adapter position of the last tapped like count. It is kept so the award dialog's callback,
     * which only gets an amount, knows which item to like.
     */
    private int clickedPosition;
    @BindView(R.id.ivBack)
    ImageView ivBack;
    @BindView(R.id.tvTitle)
    TextView tvTitle;
    @BindView(R.id.srlRefresh)
    SwipeRefreshLayout srlRefresh;
    @BindView(R.id.rvStory)
    RecyclerView rvStory;
    private StoryAdapter storyAdapter;

    /**
     * Created once in initDialog and reused for every like tap.
     */
    private AwardMoonDialog awardDialog;

    @Override
    protected void initData() {
        type = getIntent().getIntExtra("type", 0);
        // Paging starts at page 1 with 20 items asked for per request.
        page = 1;
        pageSize = 20;
    }

    @Override
    protected void initView(Bundle savedInstanceState) {
        // The layout must be set before ButterKnife.bind, because binding looks up the four
        // @BindView fields in it. initTitle and initRecyclerView read type, so initData must have
        // run before this.
        setContentView(R.layout.act_story_and_news);
        ButterKnife.bind(this);
        initTitle();
        initDialog();
        initRecyclerView();
    }

    private void initTitle() {
        if (type == 1) {
            tvTitle.setText(R.string.story);
        } else {
            tvTitle.setText(R.string.news);
        }

        ivBack.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
    }

    private void initDialog() {
        awardDialog = new AwardMoonDialog(context, 1);
        // The amount chosen in the dialog becomes likeNum for the item at clickedPosition. The
        // child-click handler therefore stores the position before calling show().
        awardDialog.setListener(new AwardMoonDialog.AwardListener() {
            @Override
            public void onAward(int amount, String coinText) {
                submitLike(clickedPosition, amount);
            }
        });
    }

    private void initRecyclerView() {
        srlRefresh.setOnRefreshListener(this);
        // The runnable runs after the current work finishes, by which time storyAdapter has been
        // created. onRefresh is called by hand because setRefreshing(true) shows the spinner but
        // does not notify the refresh listener.
        srlRefresh.post(new Runnable() {
            @Override
            public void run() {
                srlRefresh.setRefreshing(true);
                onRefresh();
            }
        });
        rvStory.setLayoutManager(new LinearLayoutManager(context, OrientationHelper.VERTICAL, false));
        // Story rows use item_story and day headings use item_story_head. The adapter starts with
        // no data.
        storyAdapter = new StoryAdapter(R.layout.item_story, R.layout.item_story_head, null);
        rvStory.setAdapter(storyAdapter);
        storyAdapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                // Only the like count and the play button are handled. The like count opens the
                // award dialog and does not send a like directly.
                switch (view.getId()) {
                    case R.id.tvLikeNum:
                        clickedPosition = position;
                        awardDialog.show();
                        break;
                    case R.id.ivPlay:
                        playStory(storyAdapter.getItem(position));
                        break;
                }
            }
        });
        // The header is inflated against rvStory so it gets list layout params, but it is not
        // attached. The adapter then places it above all the day sections.
        View sessionHeader = LayoutInflater.from(context).inflate(R.layout.head_story, rvStory, false);
        ImageView ivBanner = (ImageView) sessionHeader.findViewById(R.id.ivBanner);
        if (type == 1) {
            ivBanner.setImageResource(R.drawable.story_session_banner);
        } else {
            ivBanner.setImageResource(R.drawable.journalism_banner);
        }
        storyAdapter.addHeaderView(sessionHeader);
        // When the previous response was empty, load-more ends at once. Otherwise it advances page
        // and fetches, and the response callback calls loadMoreComplete.
        storyAdapter.setOnLoadMoreListener(new BaseQuickAdapter.RequestLoadMoreListener() {
            @Override
            public void onLoadMoreRequested() {
                if (noMoreData) {
                    storyAdapter.loadMoreEnd();
                } else {
                    page++;
                    loadStoryList();
                }
            }
        }, rvStory);
        storyAdapter.disableLoadMoreIfNotFullPage();
    }

    /**
     * Nothing is loaded here. The first request comes from the refresh posted in initRecyclerView.
     */
    @Override
    protected void loadData() {

    }

    @Override
    public void onRefresh() {
        // Going back to page 1 makes the response replace the list instead of appending to it.
        // noMoreData keeps its value until that response sets it.
        page = 1;
        loadStoryList();
    }

    private void loadStoryList() {
        // Records which page this request is for, and both callbacks drop a response whose page no
        // longer matches. For example, if page 3 is loading and a pull sets page to 1, the page-3
        // reply sees 3 != 1 and returns without touching the list.
        final int requestPage = page;
        HttpOnNextListener<StoryIndexEntity> call = new HttpOnNextListener<StoryIndexEntity>() {
            @Override
            public void onNext(StoryIndexEntity data) {
                if (requestPage != page) {
                    return;
                }
                if (srlRefresh.isRefreshing()) {
                    srlRefresh.setRefreshing(false);
                }
                storyAdapter.loadMoreComplete();
                if (data != null) {
                    List<StoryIndexEntity.StoryListBean> storyList = data.getStoryList();
                    // Emptiness is judged by the number of days, not stories. A page whose days
                    // hold no stories still counts as more data.
                    if (storyList != null && storyList.size() != 0) {
                        noMoreData = false;
                    } else {
                        noMoreData = true;
                    }
                    // A null list clears the adapter only on page 1, and later pages keep their
                    // rows. An empty but non-null list goes through the else branch and sets or
                    // adds an empty list.
                    if (storyList == null) {
                        if (page == 1) {
                            storyAdapter.setNewData(null);
                        }
                    } else {
                        // Each day becomes a section header followed by its stories
                        List<StoryIndexEntity.StoryListBean.SectionStoriesBean> beans = new ArrayList<>();
                        for (int i = 0; i < storyList.size(); i++) {
                            StoryIndexEntity.StoryListBean bean = storyList.get(i);
                            if (bean != null) {
                                // The true flag marks this bean as a section heading that carries
                                // the day's date.
                                StoryIndexEntity.StoryListBean.SectionStoriesBean sectionBean = new StoryIndexEntity.StoryListBean.SectionStoriesBean(true, bean.getDate());
                                beans.add(sectionBean);
                                List<StoryIndexEntity.StoryListBean.StoriesBean> stories = bean.getStories();
                                if (stories != null) {
                                    for (int j = 0; j < stories.size(); j++) {
                                        StoryIndexEntity.StoryListBean.StoriesBean storiesBean = stories.get(j);
                                        if (storiesBean != null) {
                                            // Only the last story of each day gets setEnd(true).
                                            // If the last entry is null, no story in that day is
                                            // flagged.
                                            if (j == stories.size() - 1) {
                                                storiesBean.setEnd(true);
                                            }
                                            StoryIndexEntity.StoryListBean.SectionStoriesBean storyItem = new StoryIndexEntity.StoryListBean.SectionStoriesBean(storiesBean);
                                            beans.add(storyItem);
                                        }
                                    }
                                }
                            }
                        }
                        // Page 1 replaces everything, so a refresh drops the older pages. Later
                        // pages append their own headings, so a day returned on two pages shows
                        // two headings.
                        if (page == 1) {
                            storyAdapter.setNewData(beans);
                        } else {
                            storyAdapter.addData(beans);
                        }
                    }
                }
            }

            @Override
            public void onError(Throwable throwable) {
                // The base listener's error handling runs first, even for a stale response.
                super.onError(throwable);
                if (requestPage != page) {
                    return;
                }
                // Stepping page back makes the next load-more ask for the same page again, and
                // page 1 is never lowered. For example, if page 2 fails, page becomes 1 and the
                // next scroll requests 2.
                if (page > 1) {
                    page--;
                }
                if (srlRefresh.isRefreshing()) {
                    srlRefresh.setRefreshing(false);
                }
                storyAdapter.loadMoreFail();
            }
        };
        // Both request kinds send the same token, class id, pageSize and page. Only the request
        // class depends on type.
        MemberMobileLoginEntity user = TeacherApplication.getInstance().getLoginEntity();
        if (type == 1) {
            ClassPageRequest request = new ClassPageRequest(call, StoryAndNewsActivity.this);
            request.setParams(user.getToken(), user.getClassId(), pageSize, page);
            HttpManager.getInstance().doHttpDeal(request);
        } else {
            PagedClassListRequest request = new PagedClassListRequest(call, StoryAndNewsActivity.this);
            request.setParams(user.getToken(), user.getClassId(), pageSize, page);
            HttpManager.getInstance().doHttpDeal(request);
        }
    }

    /**
     * Sends the award amount for the story at position, with an empty string as the third
     * parameter. On a non-null response it copies the returned like flag, moon count and like
     * count into the item at that position and redraws the list. An item with no story object is
     * left unchanged.
     */
    private void submitLike(int position, int likeNum) {
        HttpOnNextListener<TeacherNoteLikeEntity> call = new HttpOnNextListener<TeacherNoteLikeEntity>() {
            @Override
            public void onNext(TeacherNoteLikeEntity data) {
                if (data != null) {
                    StoryIndexEntity.StoryListBean.SectionStoriesBean bean = storyAdapter.getItem(position);
                    if (bean != null) {
                        StoryIndexEntity.StoryListBean.StoriesBean item = bean.t;
                        if (item != null) {
                            item.setIsLike(data.isIsLike());
                            item.setMoonNum(data.getMoonNum());
                            item.setLikeNum(data.getLikeNum());
                            storyAdapter.notifyDataSetChanged();
                        }
                    }
                }
            }
        };
        VoiceScoreRequest request = new VoiceScoreRequest(call, this);
        MemberMobileLoginEntity loginEntity = TeacherApplication.getInstance().getLoginEntity();
        request.setParams(storyAdapter.getItem(position).t.getStudentVoiceId(), likeNum, "", loginEntity.getToken(), loginEntity.getClassId());
        HttpManager.getInstance().doHttpDeal(request);
    }

    /**
     * Passes the story's id, url, title, avatar, minutes and name to MusicPlayService, with
     * isDefault always false. A null bean or a bean without a story shows an error toast instead.
     */
    private void playStory(StoryIndexEntity.StoryListBean.SectionStoriesBean storiesBean) {
        if (storiesBean != null) {
            StoryIndexEntity.StoryListBean.StoriesBean voiceBean = storiesBean.t;
            if (voiceBean != null) {
                Intent intent = new Intent(context, MusicPlayService.class);
                intent.putExtra("voiceId", voiceBean.getStudentVoiceId());
                intent.putExtra("voiceUrl", voiceBean.getStudentVoiceUrl());
                intent.putExtra("title", voiceBean.getTitle());
                intent.putExtra("icon", voiceBean.getAvatar());
                intent.putExtra("isDefault", false);
                intent.putExtra("minutes", voiceBean.getMinutes());
                intent.putExtra("name", voiceBean.getName());
                startService(intent);
            } else {
                ToastUtils.show("播放错误，请尝试刷新！");
            }
        } else {
            ToastUtils.show("播放错误，请尝试刷新！");
        }
    }
}

/*
 * Lists groups of reading notes that a teacher can like in bulk, and pull-to-refresh reloads the
 * list from the server. initList starts the first load by posting a refresh, and every refresh
 * calls loadBatchLikes, whose reply in likeListCallback replaces the adapter data and stops the
 * spinner. In each group one button toggles a choose-all flag, and another collects the ids of the
 * checked notes and sends them through submitLike, whose success starts a fresh load.
 * selectedNoteIds is rebuilt on every like click.
 */
package com.talvolor.goodreadingteacher.activity.home;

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
import com.talvolor.goodreadingteacher.request.ClassTokenRequest4;
import com.talvolor.goodreadingteacher.request.ReadingNotesMoonRequest;
import com.talvolor.goodreadingteacher.adapter.BatchLikeReadNoteTitleAdapter;
import com.talvolor.goodreadingteacher.base.BaseActivity;
import com.talvolor.goodreadingteacher.entity.MemberMobileLoginEntity;
import com.talvolor.goodreadingteacher.entity.TeacherBatchLikeListEntity;
import com.talvolor.goodreadingteacher.utils.ToastUtils;
import com.wzgiceman.rxretrofitlibrary.retrofit_rx.listener.HttpOnNextListener;
import com.wzgiceman.rxretrofitlibrary.retrofit_rx.http.HttpManager;

import java.util.ArrayList;
import java.util.List;

public class TeacherBatchLikeActivity extends BaseActivity implements SwipeRefreshLayout.OnRefreshListener {
    @BindView(R.id.ivBack)
    ImageView ivBack;
    @BindView(R.id.tvTitle)
    TextView tvTitle;
    @BindView(R.id.srlReadNotes)
    SwipeRefreshLayout srlReadNotes;
    @BindView(R.id.rvReadNotes)
    RecyclerView rvReadNotes;

    /**
     * Created with no data; rows come only from likeListCallback through setNewData.
     */
    private BatchLikeReadNoteTitleAdapter noteAdapter;
    private List<String> selectedNoteIds;

    @Override
    protected void initData() {

    }

    @Override
    protected void initView(Bundle savedInstanceState) {
        setContentView(R.layout.act_batch_like);
        ButterKnife.bind(this);
        initTitleBar();
        initList();
    }

    private void initTitleBar() {
        ivBack.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        tvTitle.setText(R.string.batch_like);
    }

    private void initList() {
        srlReadNotes.setOnRefreshListener(this);
        // Deferred with post so that the spinner is shown and the first load starts after the
        // current setup finishes on the UI thread; loadData is empty, so this is the only initial
        // load.
        srlReadNotes.post(new Runnable() {
            @Override
            public void run() {
                srlReadNotes.setRefreshing(true);
                onRefresh();
            }
        });
        rvReadNotes.setLayoutManager(new LinearLayoutManager(context, LinearLayoutManager.VERTICAL, false));
        noteAdapter = new BatchLikeReadNoteTitleAdapter(R.layout.item_batch_like_read_note_title, null);
        noteAdapter.bindToRecyclerView(rvReadNotes);
        noteAdapter.disableLoadMoreIfNotFullPage();
        noteAdapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                TeacherBatchLikeListEntity.BatchLikesBean item = noteAdapter.getItem(position);
                switch (view.getId()) {
                    case R.id.tvClickLike:
                        // A fresh list on each click, filled only with the reading-note ids of the
                        // checked notes in this group; if the item is null or no note is checked,
                        // an empty list is still submitted.
                        selectedNoteIds = new ArrayList<>();
                        TeacherBatchLikeListEntity.BatchLikesBean item1 = noteAdapter.getItem(position);
                        if (item1 != null) {
                            List<TeacherBatchLikeListEntity.BatchLikesBean.NotesBean> notes = item1.getNotes();
                            if (notes != null) {
                                for (int i = 0; i < notes.size(); i++) {
                                    TeacherBatchLikeListEntity.BatchLikesBean.NotesBean notesBean = notes.get(i);
                                    if (notesBean != null&&notesBean.isCheck()) {
                                        selectedNoteIds.add(notesBean.getReadingNoteId());
                                    }
                                }
                            }
                        }
                        // Like type 1 is passed to the request unchanged.
                        submitLike(selectedNoteIds, 1);
                        break;
                    case R.id.tvChooseAll:
                        if (item != null) {
                            // Flips this group's choose-all flag; the next line then redraws every
                            // row, not only this one.
                            item.setClickAllChosed(!item.isClickAllChosed());
                        }
                        noteAdapter.notifyDataSetChanged();
                        break;
                    default:
                }
            }
        });
    }

    @Override
    protected void loadData() {

    }

    private void loadBatchLikes() {
        ClassTokenRequest4 request = new ClassTokenRequest4(likeListCallback, this);
        request.setParams(TeacherApplication.getInstance().getLoginEntity().getToken(), TeacherApplication.getInstance().getLoginEntity().getClassId());
        HttpManager.getInstance().doHttpDeal(request);
    }

    /**
     * On success the list is reloaded through onRefresh and a toast confirms the like; this reload
     * does not turn the spinner on, and the callback turns it off only if it is already showing.
     */
    private void submitLike(List<String> readingNoteIdList, int likeType) {
        HttpOnNextListener callback = new HttpOnNextListener<MemberMobileLoginEntity>() {
            @Override
            public void onNext(MemberMobileLoginEntity data) {
                onRefresh();
                ToastUtils.show("点赞成功！");
            }
        };
        ReadingNotesMoonRequest request = new ReadingNotesMoonRequest(callback, this);
        MemberMobileLoginEntity user = TeacherApplication.getInstance().getLoginEntity();
        request.setParams(readingNoteIdList, likeType, user.getToken(), user.getClassId());
        HttpManager.getInstance().doHttpDeal(request);
    }

    /**
     * Handles every list load; the spinner is stopped on both success and error, and a null reply
     * keeps the current rows.
     */
    private HttpOnNextListener likeListCallback = new HttpOnNextListener<TeacherBatchLikeListEntity>() {
        @Override
        public void onNext(TeacherBatchLikeListEntity data) {
            if (srlReadNotes.isRefreshing()) {
                srlReadNotes.setRefreshing(false);
            }
            if (data != null) {
                List<TeacherBatchLikeListEntity.BatchLikesBean> batchLikes = data.getBatchLikes();
                noteAdapter.setNewData(batchLikes);
            }
            // Set after the data so that the empty layout shows whenever the adapter has no
            // groups.
            noteAdapter.setEmptyView(R.layout.item_empty);
        }

        @Override
        public void onError(Throwable throwable) {
            // The base error handling runs first, then the spinner is stopped so a failed pull can
            // be retried.
            super.onError(throwable);
            if (srlReadNotes.isRefreshing()) {
                srlReadNotes.setRefreshing(false);
            }
        }
    };

    @Override
    public void onRefresh() {
        // Called by the swipe gesture, and directly by initList and by the success callback in
        // submitLike.
        loadBatchLikes();
    }
}

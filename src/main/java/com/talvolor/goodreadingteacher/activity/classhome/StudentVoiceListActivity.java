/*
 * Lists one student's recordings of one type in pages, and lets the teacher play a recording or
 * award moons to it. type and studentId come from the launching intent; type picks the title and
 * is sent with each page request. Paging works as in the reading list: onRefresh sets page 1,
 * load-more increments pageIndex, the shared voiceCallback replaces or appends by pageIndex and
 * sets lastPage, and onError steps the page back. Tapping a like count records the row's position
 * and opens the award dialog. Confirming the award sends a score request and writes the returned
 * like state back into that row.
 */
package com.talvolor.goodreadingteacher.activity.classhome;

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
import com.talvolor.goodreadingteacher.TeacherApplication;
import com.talvolor.goodreadingteacher.adapter.StudentHomePageVoiceAdapter;
import com.talvolor.goodreadingteacher.base.BaseActivity;
import com.talvolor.goodreadingteacher.entity.MemberMobileLoginEntity;
import com.talvolor.goodreadingteacher.entity.StudentHomePageVoiceListEntity;
import com.talvolor.goodreadingteacher.entity.StudentStudentVoiceListDetailEntity;
import com.talvolor.goodreadingteacher.entity.TeacherNoteLikeEntity;
import com.talvolor.goodreadingteacher.request.StudentTypedPageRequest;
import com.talvolor.goodreadingteacher.request.VoiceScoreRequest;
import com.talvolor.goodreadingteacher.service.MusicPlayService;
import com.talvolor.goodreadingteacher.ui.AwardMoonDialog;
import com.talvolor.goodreadingteacher.utils.ToastUtils;
import com.wzgiceman.rxretrofitlibrary.retrofit_rx.listener.HttpOnNextListener;
import com.wzgiceman.rxretrofitlibrary.retrofit_rx.http.HttpManager;

import java.util.List;

/**
 * 学生某一类朗读的全部列表：type 1 课文，5 故事，2 日记
 */
public class StudentVoiceListActivity extends BaseActivity implements SwipeRefreshLayout.OnRefreshListener {
    @BindView(R.id.ivBack)
    ImageView ivBack;
    @BindView(R.id.tvTitle)
    TextView tvTitle;
    @BindView(R.id.srlVoiceList)
    SwipeRefreshLayout srlVoiceList;
    @BindView(R.id.rvVoiceList)
    RecyclerView rvVoiceList;

    private int type;
    private String studentId;
    private int pageIndex;
    private int pageSize;
    private boolean lastPage;
    private StudentHomePageVoiceAdapter voiceAdapter;
    private AwardMoonDialog likeDialog;
    /**
     * Row position of the last tapped like count; the dialog's award callback reads it, so it has
     * to be set before likeDialog.show().
     */
    private int likePosition;

    @Override
    protected void initData() {
        pageIndex = 1;
        pageSize = 20;
        Intent intent = getIntent();
        // A missing type extra falls back to 1, which the title switch below treats like any other
        // unlisted type.
        type = intent.getIntExtra("type", 1);
        studentId = intent.getStringExtra("studentId");
    }

    @Override
    protected void initView(Bundle savedInstanceState) {
        setContentView(R.layout.act_student_voice_list);
        ButterKnife.bind(this);
        ivBack.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        // Only 5 and 2 have their own titles; 1 and every other value get 课文朗读.
        switch (type) {
            case 5:
                tvTitle.setText("故事");
                break;
            case 2:
                tvTitle.setText("日记");
                break;
            default:
                tvTitle.setText("课文朗读");
                break;
        }
        rvVoiceList.setLayoutManager(new LinearLayoutManager(context, LinearLayoutManager.VERTICAL, false));
        voiceAdapter = new StudentHomePageVoiceAdapter(R.layout.item_student_home_voice, null);
        voiceAdapter.bindToRecyclerView(rvVoiceList);
        voiceAdapter.setOnLoadMoreListener(new BaseQuickAdapter.RequestLoadMoreListener() {
            @Override
            public void onLoadMoreRequested() {
                if (lastPage) {
                    voiceAdapter.loadMoreEnd();
                } else {
                    // pageIndex is advanced before loadVoices; onError steps it back if the
                    // request fails.
                    pageIndex++;
                    loadVoices();
                }
            }
        }, rvVoiceList);

        // One dialog is created and reused for every row; only likePosition decides which
        // recording an award goes to.
        likeDialog = new AwardMoonDialog(context, 1);
        likeDialog.setListener(new AwardMoonDialog.AwardListener() {
            @Override
            public void onAward(int moonNum, String comment) {
                likeVoice(likePosition, moonNum);
            }
        });
    }

    @Override
    protected void loadData() {
        // The child views are told apart by id. The like count opens the award dialog only for an
        // existing item, while play passes even a null item to playVoice, which shows an error
        // toast for it.
        voiceAdapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                StudentHomePageVoiceListEntity.BookVoiceListBean voice = voiceAdapter.getItem(position);
                switch (view.getId()) {
                    case R.id.tvLikeNum:
                        if (voice != null) {
                            likePosition = position;
                            likeDialog.show();
                        }
                        break;
                    case R.id.llPlay:
                        playVoice(voice);
                        break;
                }
            }
        });
        srlVoiceList.setOnRefreshListener(this);
        // Posted so the spinner is on before the first page is requested; voiceCallback switches
        // it off.
        srlVoiceList.post(new Runnable() {
            @Override
            public void run() {
                srlVoiceList.setRefreshing(true);
                onRefresh();
            }
        });
    }

    @Override
    public void onRefresh() {
        pageIndex = 1;
        loadVoices();
    }

    private void loadVoices() {
        StudentTypedPageRequest request = new StudentTypedPageRequest(voiceCallback, this);
        MemberMobileLoginEntity user = TeacherApplication.getInstance().getLoginEntity();
        // Each request carries the type read from the intent, so every page stays within one kind
        // of recording.
        request.setParams(studentId, type, pageSize, pageIndex, user.getToken(), user.getClassId());
        HttpManager.getInstance().doHttpDeal(request);
    }

    private HttpOnNextListener voiceCallback = new HttpOnNextListener<StudentStudentVoiceListDetailEntity>() {
        @Override
        public void onNext(StudentStudentVoiceListDetailEntity data) {
            if (srlVoiceList.isRefreshing()) {
                srlVoiceList.setRefreshing(false);
            }
            voiceAdapter.loadMoreComplete();
            if (data != null) {
                List<StudentHomePageVoiceListEntity.BookVoiceListBean> voices = data.getDataStudentVoiceList();
                // Page 1 replaces the rows, which clears them on pull-to-refresh; later pages are
                // appended, and a null list on a later page adds nothing.
                if (pageIndex == 1) {
                    voiceAdapter.setNewData(voices);
                } else if (voices != null) {
                    voiceAdapter.addData(voices);
                }
                // A short page marks the end: 7 recordings with pageSize 20 set lastPage, while
                // exactly 20 allow one more request.
                lastPage = voices == null || voices.size() < pageSize;
            }
            voiceAdapter.setEmptyView(R.layout.item_empty);
        }

        @Override
        public void onError(Throwable e) {
            super.onError(e);
            if (srlVoiceList.isRefreshing()) {
                srlVoiceList.setRefreshing(false);
            }
            // A failed page 2 takes pageIndex back to 1, so the next load-more retries page 2.
            if (pageIndex > 1) {
                pageIndex--;
            }
            voiceAdapter.loadMoreFail();
        }
    };

    private void playVoice(StudentHomePageVoiceListEntity.BookVoiceListBean voice) {
        if (voice != null) {
            // Playback is handed to MusicPlayService; the extras carry this recording's id, URL,
            // title and length, with isDefault false.
            Intent playService = new Intent(context, MusicPlayService.class);
            playService.putExtra("voiceId", voice.getStudentVoiceId());
            playService.putExtra("voiceUrl", voice.getStudentVoiceUrl());
            playService.putExtra("title", voice.getTitle());
            playService.putExtra("isDefault", false);
            playService.putExtra("minutes", voice.getMinutes());
            startService(playService);
        } else {
            ToastUtils.show("播放错误，请尝试刷新！");
        }
    }

    private void likeVoice(final int position, int moonNum) {
        // The item is read again by position when the reply comes, so the like state, moon count
        // and like count are written to whatever row is at that position at that moment.
        StudentHomePageVoiceListEntity.BookVoiceListBean voice = voiceAdapter.getItem(position);
        if (voice == null) {
            return;
        }
        HttpOnNextListener<TeacherNoteLikeEntity> likeCallback = new HttpOnNextListener<TeacherNoteLikeEntity>() {
            @Override
            public void onNext(TeacherNoteLikeEntity entity) {
                StudentHomePageVoiceListEntity.BookVoiceListBean liked = voiceAdapter.getItem(position);
                if (entity != null && liked != null) {
                    liked.setIsLike(entity.isIsLike());
                    liked.setMoonNum(entity.getMoonNum());
                    liked.setLikeNum(entity.getLikeNum());
                    // notifyDataSetChanged redraws the whole list so the updated counts show.
                    voiceAdapter.notifyDataSetChanged();
                }
            }
        };
        VoiceScoreRequest request = new VoiceScoreRequest(likeCallback, this);
        MemberMobileLoginEntity user = TeacherApplication.getInstance().getLoginEntity();
        // The award is sent with the recording's id, the chosen moon count and an empty comment
        // string.
        request.setParams(voice.getStudentVoiceId(), moonNum, "", user.getToken(), user.getClassId());
        HttpManager.getInstance().doHttpDeal(request);
    }
}

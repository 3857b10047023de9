/*
 * Shows students' recorded readings as a paged, pull-to-refresh list that the teacher can play,
 * like with moons and recommend. initView binds the views, then builds the top bar and the list.
 * The list setup adds the filter header and calls autoRefresh, which runs onRefresh. onRefresh,
 * the load-more listener and the filter header all go through requestRecentVoices. The one shared
 * recentVoiceCallback then reads pageIndex to decide whether to replace or append. Taps on a row's
 * play, like or recommend controls lead to a dialog and a request. On success, each request's
 * callback looks the row up again by position, patches that item and redraws the list.
 */
package com.talvolor.goodreadingteacher.activity.studyhome;

import android.content.Intent;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.support.annotation.IdRes;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.RadioGroup;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.talvolor.goodreadingteacher.R;
import com.talvolor.goodreadingteacher.api.CurrentRequestListener;
import com.talvolor.goodreadingteacher.TeacherApplication;
import com.talvolor.goodreadingteacher.request.VoiceCommentRequest;
import com.talvolor.goodreadingteacher.request.VoiceScoreRequest;
import com.talvolor.goodreadingteacher.request.StudentVoiceCommentRequest;
import com.talvolor.goodreadingteacher.request.TeacherCommentRequest;
import com.talvolor.goodreadingteacher.request.StudentVoiceRequest;
import com.talvolor.goodreadingteacher.request.TypedPageRequest;
import com.talvolor.goodreadingteacher.adapter.TextVoiceAdapter;
import com.talvolor.goodreadingteacher.base.BaseActivity;
import com.talvolor.goodreadingteacher.entity.BookReadingRecommendNoteEntity;
import com.talvolor.goodreadingteacher.entity.DashboardNotesEntity;
import com.talvolor.goodreadingteacher.entity.MemberMobileLoginEntity;
import com.talvolor.goodreadingteacher.entity.SchoolbookListRecentVoiceEntity;
import com.talvolor.goodreadingteacher.entity.TeacherModifyNoteLikeEntity;
import com.talvolor.goodreadingteacher.entity.TeacherNoteLikeEntity;
import com.talvolor.goodreadingteacher.service.MusicPlayService;
import com.talvolor.goodreadingteacher.ui.AwardMoonDialog;
import com.talvolor.goodreadingteacher.ui.AwardMoonDialog2;
import com.talvolor.goodreadingteacher.ui.NoteCommentDialog;
import com.talvolor.goodreadingteacher.utils.StringUtils;
import com.talvolor.goodreadingteacher.utils.ToastUtils;
import com.wzgiceman.rxretrofitlibrary.retrofit_rx.listener.HttpOnNextListener;
import com.wzgiceman.rxretrofitlibrary.retrofit_rx.http.HttpManager;

import java.util.ArrayList;
import java.util.List;

/**
 * 说明：听读界面
 */
public class ReadPlayActivity extends BaseActivity implements SwipeRefreshLayout.OnRefreshListener {
    /**
     * The view fields below are filled by ReadPlayActivity_ViewBinding when ButterKnife.bind runs
     * in initView, and are null before that and after unbind.
     */
    @BindView(R.id.ivBack)
    ImageView      ivBack;
    @BindView(R.id.tvTitle)
    TextView       tvTitle;
    @BindView(R.id.tvRight)
    TextView       tvRight;
    @BindView(R.id.srlRefresh)
    SwipeRefreshLayout srlRefresh;
    @BindView(R.id.rvVoice)
    RecyclerView   rvVoice;
    /**
     * Created in initVoiceList; every request callback reads and patches its items by adapter
     * position.
     */
    private TextVoiceAdapter adapter;
    /**
     * Sent as the page length and also used as the threshold in recentVoiceCallback: a page with
     * fewer items than this marks the end of the data.
     */
    private int pageSize;
    /**
     * 1-based page number: onRefresh resets it to 1, load-more raises it before requesting, and
     * onError lowers it again for a failed later page.
     */
    private int pageIndex;
    private int  listType;          //表示读物类型,1：是所有读物，2：老师精选
    /**
     * Set by each successful page response and checked by the load-more listener before it
     * requests another page.
     */
    private boolean noMoreData;     //标识是否没有更多数据
    /**
     * requestRecentVoices captures this value, so a response can be matched against the refresh
     * that was current when its request was sent.
     */
    private int refreshCount;       //每次刷新加一，用于丢弃刷新前发出的请求的返回

    @Override
    protected void initData() {
        // With these values the first refresh asks for page 1 of 20 items under the all-readings
        // filter, so items 1 to 20.
        pageSize = 20;
        pageIndex = 1;
        listType = 1;   //默认显示全部
    }

    @Override
    protected void initView(Bundle savedInstanceState) {
        // The layout must be set before ButterKnife.bind, because the binding looks up each view
        // id in the content view.
        setContentView(R.layout.act_read_play);
        ButterKnife.bind(this);
        //初始化头部
        initTopBar();
        //初始化录音列表
        initVoiceList();
    }

    /**
     * Sets the title, makes the back icon close the screen, and shows the right-hand text with an
     * icon that opens TextListActivity.
     */
    private void initTopBar() {
        tvTitle.setText(R.string.listener_read_text);
        ivBack.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        tvRight.setVisibility(View.VISIBLE);
        Drawable rightDrawable = getResources().getDrawable(R.drawable.hear_read_text_go_book_detail);
        // The drawable goes in the left slot at its own size, so the icon sits before the text.
        tvRight.setCompoundDrawablesWithIntrinsicBounds(rightDrawable, null, null, null);
        tvRight.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                startActivity(new Intent(context, TextListActivity.class));
            }
        });
    }

    /**
     * Order matters here: the adapter is bound and its listeners set before autoRefresh runs last,
     * so the first response already finds the header and the load-more handling in place.
     */
    private void initVoiceList() {
        rvVoice.setLayoutManager(new LinearLayoutManager(context, LinearLayoutManager.VERTICAL, false));
        // The adapter starts with no data; the first page arrives through setNewData in
        // recentVoiceCallback.
        adapter = new TextVoiceAdapter(R.layout.item_text_voice, null);
        adapter.bindToRecyclerView(rvVoice);
        adapter.disableLoadMoreIfNotFullPage();

        adapter.setOnLoadMoreListener(new BaseQuickAdapter.RequestLoadMoreListener() {
            @Override
            public void onLoadMoreRequested() {
                // A short previous page means the server has nothing more, so the footer is
                // switched to its end state and no request is sent.
                if (noMoreData) {
                    adapter.loadMoreEnd();
                } else {
                    // The page number is raised before the request because recentVoiceCallback
                    // reads it to append rather than replace.
                    pageIndex = pageIndex + 1;
                    requestRecentVoices();
                }
            }
        }, rvVoice);

        adapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                // The item may be null, so each handler below checks it before use.
                SchoolbookListRecentVoiceEntity.VoicesBean voice = (SchoolbookListRecentVoiceEntity.VoicesBean) adapter.getItem(position);
                switch (view.getId()) {
                    case R.id.ivPlay:
                        //点击播放
                        playVoice(voice);
                        break;
                    case R.id.tvLikeNum:
                        //点击标记点赞或取消点赞
                        toggleLike(position, voice);
                        break;
                    case R.id.ivIsTeacherRecommend:
                        //点击标记推荐和取消推荐
                        toggleRecommend(position, voice);
                        break;
                    default:
                        break;
                }
            }
        });

        // The header holds the all and recommended radio buttons that switch listType.
        addFilterHeader();
        srlRefresh.setOnRefreshListener(this);
        autoRefresh();
    }

    private void addFilterHeader() {
        // Inflating with rvVoice as the parent but not attaching it gives the header RecyclerView
        // layout params, and adds it only through the adapter.
        View header = LayoutInflater.from(context).inflate(R.layout.head_read_play, rvVoice, false);
        adapter.addHeaderView(header);
        RadioGroup rgType = (RadioGroup) header.findViewById(R.id.rgType);
        rgType.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(RadioGroup group, @IdRes int checkedId) {
                // Any other checked id leaves listType unchanged but still triggers the refresh
                // below.
                switch (checkedId) {
                    case R.id.rbAll:
                        listType = 1;
                        break;
                    case R.id.rbRecommend:
                        listType = 2;
                        break;
                }
                // Each filter change reloads from page 1, and the refresh bumps refreshCount so
                // pages for the old filter are told apart.
                autoRefresh();
            }
        });
    }

    @Override
    protected void loadData() {
    }

    /**
     * setRefreshing(true) only shows the spinner and does not call the listener, so onRefresh is
     * called by hand. Posting to the view's queue runs both after the current setup work has
     * finished.
     */
    private void autoRefresh() {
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
        //刷新,重置 pageIndex
        pageIndex = 1;
        // Raised before requesting, so this request captures the new count and any request still
        // in flight from before no longer matches it.
        refreshCount++;
        requestRecentVoices();
    }

    /**
     * One listener serves every page request, so its replace-or-append choice depends on pageIndex
     * still holding the page that was asked for.
     */
    private HttpOnNextListener<SchoolbookListRecentVoiceEntity> recentVoiceCallback = new HttpOnNextListener<SchoolbookListRecentVoiceEntity>() {
        @Override
        public void onNext(SchoolbookListRecentVoiceEntity listRecentVoiceEntity) {
            // Stops the spinner whether the response came from a refresh or from load-more.
            if (srlRefresh.isRefreshing()) {
                srlRefresh.setRefreshing(false);
            }
            // Resets the load-more footer so the next scroll to the bottom can request another
            // page.
            adapter.loadMoreComplete();

            if (listRecentVoiceEntity != null) {
                List<SchoolbookListRecentVoiceEntity.VoicesBean> voices = listRecentVoiceEntity.getVoices();
                // With pageSize 20, a page of 20 keeps loading on, while 7 items or a null list
                // mark the end. If the total is exactly 40, page 3 is still requested, comes back
                // empty, and only then ends the list.
                if (voices != null && voices.size() >= pageSize) {
                    noMoreData = false;
                } else {
                    noMoreData = true;
                }
                // Page 1 replaces the whole list, so a null list clears it; later pages are
                // appended only when non-null. A null entity leaves the list and noMoreData as
                // they were.
                if (pageIndex == 1) {
                    adapter.setNewData(voices);
                } else if (voices != null) {
                    adapter.addData(voices);
                }
            }
        }

        @Override
        public void onError(Throwable e) {
            super.onError(e);
            if (srlRefresh.isRefreshing()) {
                srlRefresh.setRefreshing(false);
            }
            // The failed page is asked for again on retry.
            if (pageIndex > 1) {
                // For example, if page 3 fails, pageIndex drops to 2, and the next load-more
                // raises it back to 3. A failed page 1 stays at 1.
                pageIndex = pageIndex - 1;
            }
            // Shows the failure footer, from which the user can trigger load-more again.
            adapter.loadMoreFail();
        }
    };

    private void requestRecentVoices() {
        // Copied into a final local so the lambda below compares this request's count with the
        // field's current value.
        final int requestRefreshCount = refreshCount;
        // The predicate holds only while no newer refresh has started since this request was
        // built.
        TypedPageRequest request = new TypedPageRequest(new CurrentRequestListener<>(recentVoiceCallback, () -> requestRefreshCount == refreshCount), this);
        MemberMobileLoginEntity user = TeacherApplication.getInstance().getLoginEntity();
        // The page request carries the page size and number, the login token and class id, and the
        // list type (1 all, 2 teacher picks).
        request.setParams(pageSize, pageIndex, user.getToken(), user.getClassId(), listType);
        HttpManager.getInstance().doHttpDeal(request);
    }

    /**
     * 说明：播放语音
     */
    private void playVoice(SchoolbookListRecentVoiceEntity.VoicesBean voice) {
        // Hands the voice's id, url, title, avatar, minutes and name to MusicPlayService as start
        // extras, with isDefault false; a null item only shows a toast.
        if (voice != null) {
            Intent intent = new Intent(context, MusicPlayService.class);
            intent.putExtra("voiceId", voice.getStudentVoiceId());
            intent.putExtra("voiceUrl", voice.getStudentVoiceUrl());
            intent.putExtra("title", voice.getTitle());
            intent.putExtra("icon", voice.getAvatar());
            intent.putExtra("isDefault", false);
            intent.putExtra("minutes", voice.getMinutes());
            intent.putExtra("name", voice.getName());
            startService(intent);
        } else {
            ToastUtils.show("播放错误，请尝试刷新！");
        }
    }

    /**
     * 说明：标记老师推荐和取消推荐
     */
    private void toggleRecommend(int position, SchoolbookListRecentVoiceEntity.VoicesBean voice) {
        // A recommended voice is un-recommended at once with empty content. Otherwise a comment
        // dialog is shown first, and its text is sent with the recommendation.
        if (voice != null) {
            if (voice.isIsTeacherRecommend()) {
                cancelTeacherRecommend(position, "", voice.getStudentVoiceId());
            } else {
                NoteCommentDialog commentDialog = new NoteCommentDialog(context);
                commentDialog.setListener(new NoteCommentDialog.NoteCommentDialogListener() {
                    @Override
                    public void onComment(int position, String content) {
                        SchoolbookListRecentVoiceEntity.VoicesBean voice = adapter.getItem(position);
                        if (voice != null) {
                            String studentVoiceId = voice.getStudentVoiceId();
                            recommendVoice(position, content, studentVoiceId);
                        } else {
                            ToastUtils.show("数据有误，请尝试刷新！");
                        }
                    }
                });
                commentDialog.setPosition(position);
                commentDialog.show();
            }
        } else {
            ToastUtils.show("数据有误，请尝试刷新！");
        }
    }

    /**
     * Sends the content with the recommend flag false. On success it clears the item's flag and
     * removes every recommend-type comment from its teacherRecommends list.
     */
    private void cancelTeacherRecommend(final int position, String content, final String studentVoiceId) {
        HttpOnNextListener callback = new HttpOnNextListener() {
            @Override
            public void onNext(Object o) {
                SchoolbookListRecentVoiceEntity.VoicesBean voice = adapter.getItem(position);
                if (voice != null) {
                    voice.setIsTeacherRecommend(false);
                    List<DashboardNotesEntity.BooksBean.NotesBean.TeacherCommentsBean> teacherRecommends = voice.getTeacherRecommends();
                    if (teacherRecommends != null) {
                        // The index steps back after each removal so the element shifted into slot
                        // i is checked too; for example, [R, R, X] ends as [X].
                        for (int i = 0; i < teacherRecommends.size(); i++) {
                            DashboardNotesEntity.BooksBean.NotesBean.TeacherCommentsBean comment = teacherRecommends.get(i);
                            if (comment.isTeacherRecommend()) {
                                teacherRecommends.remove(i);
                                i--;
                            }
                        }
                    }
                    adapter.notifyDataSetChanged();
                } else {
                    ToastUtils.show("数据有误，请尝试刷新！");
                }
            }
        };
        // The callback is untyped, because the response body is not read, only its arrival.
        VoiceCommentRequest request = new VoiceCommentRequest(callback, this);
        MemberMobileLoginEntity user = TeacherApplication.getInstance().getLoginEntity();
        request.setParams(user.getToken(), user.getClassId(), content, false, studentVoiceId);
        HttpManager.getInstance().doHttpDeal(request);
    }

    /**
     * Sends the comment with the recommend flag true. On success it sets the flag and appends the
     * returned comment only if the comment has text.
     */
    private void recommendVoice(final int position, String content, final String studentVoiceId) {
        HttpOnNextListener<BookReadingRecommendNoteEntity> callback = new HttpOnNextListener<BookReadingRecommendNoteEntity>() {
            @Override
            public void onNext(BookReadingRecommendNoteEntity bookReadingRecommendNoteEntity) {
                SchoolbookListRecentVoiceEntity.VoicesBean voice = adapter.getItem(position);
                if (voice != null) {
                    voice.setIsTeacherRecommend(true);
                    // A null response still marks the voice recommended but adds no comment.
                    DashboardNotesEntity.BooksBean.NotesBean.TeacherCommentsBean comment = bookReadingRecommendNoteEntity != null ? bookReadingRecommendNoteEntity.getComment() : null;
                    if (comment != null && !StringUtils.isEmpty(comment.getContent())) {
                        List<DashboardNotesEntity.BooksBean.NotesBean.TeacherCommentsBean> teacherRecommends = voice.getTeacherRecommends();
                        if (teacherRecommends == null) {
                            teacherRecommends = new ArrayList<>();
                        }
                        teacherRecommends.add(comment);
                        // Stores the list back, so a newly created list becomes the item's own.
                        voice.setTeacherRecommends(teacherRecommends);
                    }
                    adapter.notifyDataSetChanged();
                } else {
                    ToastUtils.show("数据有误，请尝试刷新！");
                }
            }
        };
        TeacherCommentRequest request = new TeacherCommentRequest(callback, this);
        MemberMobileLoginEntity user = TeacherApplication.getInstance().getLoginEntity();
        request.setParams(user.getToken(), user.getClassId(), content, true, studentVoiceId);
        HttpManager.getInstance().doHttpDeal(request);
    }

    /**
     * 说明：打点赞和取消点赞
     */
    private void toggleLike(final int position, final SchoolbookListRecentVoiceEntity.VoicesBean voice) {
        // An already liked voice opens AwardMoonDialog2, prefilled with the existing like comment
        // and moons, to change or revoke the like. Otherwise AwardMoonDialog collects a score and
        // comment for a new like.
        if (voice != null) {
            if (voice.isIsLike()) {
                String content = null;
                int moonNum = 5; //默认为5
                //如果是已点赞，点击则显示点赞内容或取消点赞
                List<DashboardNotesEntity.BooksBean.NotesBean.TeacherCommentsBean> comments = voice.getTeacherComments();
                if (comments != null) {
                    // The loop does not break, so the last liking comment wins; with like comments
                    // of 3 and then 4 moons, the dialog opens at 4. With no liking comment, it
                    // opens with null content and 5 moons.
                    for (int i = 0; i < comments.size(); i++) {
                        DashboardNotesEntity.BooksBean.NotesBean.TeacherCommentsBean comment = comments.get(i);
                        if (comment != null && comment.isLike()) {
                            content = comment.getContent();
                            moonNum = comment.getMoonNum();
                        }
                    }
                }

                AwardMoonDialog2 awardMoonDialog2 = new AwardMoonDialog2(context);
                awardMoonDialog2.setListener(new AwardMoonDialog2.AwardMoonListener() {
                    @Override
                    public void saveAward(int score, String comment) {
                        // The voice captured here supplies only the id; the response callbacks
                        // re-read the item by position.
                        modifyLikeNote(position, voice.getStudentVoiceId(), score, comment);
                    }

                    @Override
                    public void revokeAward() {
                        cancelLikeNote(position, voice.getStudentVoiceId());
                    }
                });
                awardMoonDialog2.show(content, moonNum);
            } else {
                AwardMoonDialog moonDialog = new AwardMoonDialog(context, 2);
                moonDialog.setListener(new AwardMoonDialog.AwardListener() {
                    @Override
                    public void onAward(int score, String comment) {
                        likeNote(position, voice.getStudentVoiceId(), score, comment);
                    }
                });
                moonDialog.show();
            }
        } else {
            ToastUtils.show("数据有误，请尝试刷新！");
        }
    }

    /**
     * Sends the score and comment through VoiceScoreRequest. On success it copies the server's
     * like flag, moon count and like count onto the item, and appends the returned comment if it
     * has text.
     */
    private void likeNote(final int position, String studentVoiceId, int score, String comment) {
        HttpOnNextListener<TeacherNoteLikeEntity> callback = new HttpOnNextListener<TeacherNoteLikeEntity>() {
            @Override
            public void onNext(TeacherNoteLikeEntity entity) {
                // A null response leaves the item untouched and shows no toast.
                if (entity != null) {
                    SchoolbookListRecentVoiceEntity.VoicesBean voice = adapter.getItem(position);
                    if (voice != null) {
                        voice.setIsLike(entity.isIsLike());
                        voice.setMoonNum(entity.getMoonNum());
                        voice.setLikeNum(entity.getLikeNum());
                        DashboardNotesEntity.BooksBean.NotesBean.TeacherCommentsBean newComment = entity.getComment();
                        if (newComment != null && !StringUtils.isEmpty(newComment.getContent())) {
                            List<DashboardNotesEntity.BooksBean.NotesBean.TeacherCommentsBean> teacherComments = voice.getTeacherComments();
                            if (teacherComments == null) {
                                teacherComments = new ArrayList<>();
                            }
                            teacherComments.add(newComment);
                            voice.setTeacherComments(teacherComments);
                        }
                        adapter.notifyDataSetChanged();
                    } else {
                        ToastUtils.show("数据有误，请尝试刷新！");
                    }
                }
            }
        };
        MemberMobileLoginEntity user = TeacherApplication.getInstance().getLoginEntity();
        VoiceScoreRequest request = new VoiceScoreRequest(callback, this);
        request.setParams(studentVoiceId, score, comment, user.getToken(), user.getClassId());
        HttpManager.getInstance().doHttpDeal(request);
    }

    /**
     * Sends the new score and comment through StudentVoiceCommentRequest. On success it copies the
     * like state, moons and like count, then brings the item's like comment in line with the
     * returned one.
     */
    private void modifyLikeNote(final int position, String studentVoiceId, int score, String comment) {
        HttpOnNextListener<TeacherModifyNoteLikeEntity> callback = new HttpOnNextListener<TeacherModifyNoteLikeEntity>() {
            @Override
            public void onNext(TeacherModifyNoteLikeEntity entity) {
                if (entity != null) {
                    SchoolbookListRecentVoiceEntity.VoicesBean voice = adapter.getItem(position);
                    if (voice != null) {
                        voice.setIsLike(entity.isIsLike());
                        voice.setMoonNum(entity.getMoonNum());
                        voice.setLikeNum(entity.getLikeNum());
                        DashboardNotesEntity.BooksBean.NotesBean.TeacherCommentsBean newComment = entity.getComment();
                        List<DashboardNotesEntity.BooksBean.NotesBean.TeacherCommentsBean> teacherComments = voice.getTeacherComments();
                        if(teacherComments == null){
                            teacherComments = new ArrayList<>();
                            // The new list is stored at once so the adds below land on the item's
                            // own list.
                            voice.setTeacherComments(teacherComments);
                        }
                        // With no comments, the returned comment is added if it has text.
                        // Otherwise each like comment is replaced by it, or removed if it is
                        // empty, and it is appended only when no like comment existed. For
                        // example, [like "good", note X] becomes ["great", X] for "great", and [X]
                        // for an empty comment.
                        int size = teacherComments.size();
                        if (size == 0) {
                            if (newComment != null && !StringUtils.isEmpty(newComment.getContent())) {
                                teacherComments.add(newComment);
                            }
                        } else {
                            boolean likeFound = false;
                            for (int i = 0; i < teacherComments.size(); i++) {
                                DashboardNotesEntity.BooksBean.NotesBean.TeacherCommentsBean oldComment = teacherComments.get(i);
                                //只有点赞
                                if (oldComment.isLike()) {
                                    likeFound = true;
                                    if (newComment != null && !StringUtils.isEmpty(newComment.getContent())) {
                                        //有点赞和批注
                                        teacherComments.set(i, newComment);
                                    } else {
                                        //恢复只有点赞
                                        teacherComments.remove(i);
                                        i--;
                                    }
                                }
                            }
                            if (!likeFound) {
                                if (newComment != null && !StringUtils.isEmpty(newComment.getContent())) {
                                    teacherComments.add(newComment);
                                }
                            }
                        }
                        adapter.notifyDataSetChanged();
                    } else {
                        ToastUtils.show("数据有误，请尝试刷新！");
                    }
                }
            }
        };
        MemberMobileLoginEntity user = TeacherApplication.getInstance().getLoginEntity();
        StudentVoiceCommentRequest request = new StudentVoiceCommentRequest(callback, this);
        request.setParams(studentVoiceId, score, comment, user.getToken(), user.getClassId());
        HttpManager.getInstance().doHttpDeal(request);
    }

    /**
     * Revokes the like through StudentVoiceRequest. On success it clears the like flag and removes
     * every like comment from the item.
     */
    private void cancelLikeNote(final int position, String studentVoiceId) {
        HttpOnNextListener<TeacherNoteLikeEntity> callback = new HttpOnNextListener<TeacherNoteLikeEntity>() {
            @Override
            public void onNext(TeacherNoteLikeEntity modifyNoteLikeEntity) {
                if (modifyNoteLikeEntity != null) {
                    // The response carries the revoked moons, which are subtracted from the item's
                    // total; for example, 12 moons less 5 revoked leaves 7.
                    SchoolbookListRecentVoiceEntity.VoicesBean voice = adapter.getItem(position);
                    if (voice != null) {
                        //减去撤销的月亮数
                        voice.setMoonNum(voice.getMoonNum() - modifyNoteLikeEntity.getMoonNum());
                        voice.setIsLike(false);
                        List<DashboardNotesEntity.BooksBean.NotesBean.TeacherCommentsBean> teacherComments = voice.getTeacherComments();
                        if (teacherComments != null) {
                            // Stepping the index back after a removal keeps adjacent like comments
                            // from being skipped.
                            for (int i = 0; i < teacherComments.size(); i++) {
                                DashboardNotesEntity.BooksBean.NotesBean.TeacherCommentsBean comment = teacherComments.get(i);
                                if (comment.isLike()) {
                                    teacherComments.remove(i);
                                    i--;
                                }
                            }
                        }
                        adapter.notifyDataSetChanged();
                    } else {
                        ToastUtils.show("数据有误，请尝试刷新！");
                    }
                }
            }
        };
        MemberMobileLoginEntity user = TeacherApplication.getInstance().getLoginEntity();
        StudentVoiceRequest request = new StudentVoiceRequest(callback, this);
        request.setParams(studentVoiceId, user.getToken(), user.getClassId());
        HttpManager.getInstance().doHttpDeal(request);
    }
}

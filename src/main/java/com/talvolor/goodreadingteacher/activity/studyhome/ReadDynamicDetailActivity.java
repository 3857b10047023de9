/*
 * Shows one student's reading record for a single book, chosen by the "ReadingRecordId" intent
 * extra. A header with the cover, progress and page counts sits above a refreshable list of that
 * record's notes. A swipe, plus one refresh posted at start-up, fetches the record through
 * ReadingRecordRequest and replaces the list. Tapping a note's like count, share icon or recommend
 * icon opens a dialog. The chosen action is sent as a request carrying the logged-in user's token
 * and class id. The response is written into the note at the same adapter position, followed by
 * notifyDataSetChanged, so the adapter's note list is the state every callback reads and changes.
 */
package com.talvolor.goodreadingteacher.activity.studyhome;

import android.content.Intent;
import android.os.Bundle;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.widget.ImageView;
import android.widget.SeekBar;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.talvolor.goodreadingteacher.R;
import com.talvolor.goodreadingteacher.TeacherApplication;
import com.talvolor.goodreadingteacher.request.TeacherCommentRequest2;
import com.talvolor.goodreadingteacher.request.ReadingNoteCommentRequest;
import com.talvolor.goodreadingteacher.request.ReadingNoteUpdateRequest;
import com.talvolor.goodreadingteacher.request.ReadingRecordRequest;
import com.talvolor.goodreadingteacher.request.ReadingNoteDeleteRequest;
import com.talvolor.goodreadingteacher.request.ReadingNoteSaveRequest;
import com.talvolor.goodreadingteacher.adapter.ReadDynamicDetailAdapter;
import com.talvolor.goodreadingteacher.base.BaseActivity;
import com.talvolor.goodreadingteacher.entity.BookReadingRecommendNoteEntity;
import com.talvolor.goodreadingteacher.entity.DashboardNotesEntity;
import com.talvolor.goodreadingteacher.entity.MemberMobileLoginEntity;
import com.talvolor.goodreadingteacher.entity.TeacherModifyNoteLikeEntity;
import com.talvolor.goodreadingteacher.entity.TeacherNoteLikeEntity;
import com.talvolor.goodreadingteacher.entity.TeacherReadingForDetailEntity;
import com.talvolor.goodreadingteacher.ui.NoteCommentDialog;
import com.talvolor.goodreadingteacher.ui.ShareDialog;
import com.talvolor.goodreadingteacher.ui.AwardMoonDialog;
import com.talvolor.goodreadingteacher.ui.AwardMoonDialog2;
import com.talvolor.goodreadingteacher.utils.ToastUtils;
import com.talvolor.goodreadingteacher.utils.WeChatShare;
import com.talvolor.goodreadingteacher.utils.ImageLoader;
import com.talvolor.goodreadingteacher.utils.StringUtils;
import com.trello.rxlifecycle.components.support.RxAppCompatActivity;
import com.wzgiceman.rxretrofitlibrary.retrofit_rx.listener.HttpOnNextListener;
import com.wzgiceman.rxretrofitlibrary.retrofit_rx.http.HttpManager;

import java.util.ArrayList;
import java.util.List;

/**
 * Acts as its own OnRefreshListener, so both the swipe gesture and the posted start-up load go
 * through onRefresh.
 */
public class ReadDynamicDetailActivity extends BaseActivity implements SwipeRefreshLayout.OnRefreshListener {

    @BindView(R.id.ivBack)
    ImageView ivBack;
    @BindView(R.id.tvTitle)
    TextView tvTitle;
    @BindView(R.id.srlReadNotes)
    SwipeRefreshLayout srlReadNotes;
    @BindView(R.id.rvReadNotes)
    RecyclerView rvReadNotes;

    /**
     * The header widgets are looked up by hand in initHeaderView rather than by ButterKnife,
     * because they live in the adapter's header view and not in the activity layout; they stay
     * null until that method runs.
     */
    private ImageView bookIcon;
    private TextView bookName;
    private SeekBar readProgressBar;
    private TextView readProgressText;
    private TextView readMessage;
    private TextView totalReadMinutes;
    private TextView readNotesTitle;

    private ReadDynamicDetailAdapter adapter;

    /**
     * Stays null when there is no intent or no extra, and is passed unchanged to every detail
     * request.
     */
    private String readingRecordId;


    @Override
    protected void initData() {
        Intent intent = getIntent();
        if (intent != null) {
            readingRecordId = intent.getStringExtra("ReadingRecordId");
        }
    }

    @Override
    protected void initView(Bundle savedInstanceState) {
        // ButterKnife.bind must come after setContentView, or the four bound fields cannot be
        // resolved.
        setContentView(R.layout.act_read_dynamic_detail);
        ButterKnife.bind(this);

        // initNotesList creates the adapter that initHeaderView adds its header to, so swapping
        // these two calls would use a null adapter.
        initTitleBar();
        initNotesList();
        initHeaderView();
    }

    private void initTitleBar() {
        ivBack.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        tvTitle.setText("个人阅读详情");
    }

    private void initNotesList() {
        rvReadNotes.setLayoutManager(new LinearLayoutManager(context, LinearLayoutManager.VERTICAL, false));
        // The adapter starts with no rows; they arrive through setNewData when loadReadingDetail
        // succeeds.
        adapter = new ReadDynamicDetailAdapter(R.layout.item_read_notes, null);
        rvReadNotes.setAdapter(adapter);
        adapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                // The note is read from the activity's adapter field, not from the callback
                // parameter of the same name, and each handler below checks it for null.
                TeacherReadingForDetailEntity.NotesBean item = (TeacherReadingForDetailEntity.NotesBean)ReadDynamicDetailActivity.this.adapter.getItem(position);
                // The clicked child's id picks the action: like count for likes and awards, share
                // icon for sharing, recommend icon for toggling the teacher recommendation.
                switch (view.getId()) {
                    case R.id.tvLikeNum:
                        onLikeClick(position, item);
                        break;
                    case R.id.ivShare:
                        shareNote(item);
                        break;
                    case R.id.ivIsTeacherRecommend:
                        toggleTeacherRecommend(position, item);
                        break;
                    default:
                        break;
                }
            }

        });

        srlReadNotes.setOnRefreshListener(this);
        // Posting waits until the view is laid out, so the spinner actually shows; onRefresh is
        // called directly because setRefreshing(true) does not notify the listener.
        srlReadNotes.post(new Runnable() {
            @Override
            public void run() {
                srlReadNotes.setRefreshing(true);
                onRefresh();
            }
        });
    }

    private void initHeaderView() {
        // Inflated with a null parent, so the XML root's layout params are not applied until the
        // adapter attaches the view.
        View headerView = LayoutInflater.from(context).inflate(R.layout.head_read_dynamic_detail, null);
        adapter.addHeaderView(headerView);
        bookIcon = (ImageView) headerView.findViewById(R.id.ivBookIcon);
        bookName = (TextView) headerView.findViewById(R.id.tvBookName);
        readProgressBar = (SeekBar) headerView.findViewById(R.id.sbReadProgress);
        readProgressText = (TextView) headerView.findViewById(R.id.tvReadProgress);
        readMessage = (TextView) headerView.findViewById(R.id.tvReadMessage);
        totalReadMinutes = (TextView) headerView.findViewById(R.id.tvTotalReadMinutes);
        readNotesTitle = (TextView) headerView.findViewById(R.id.tvReadNotesTitle);
        // loadReadingDetail makes it visible again once a non-empty note list arrives.
        readNotesTitle.setVisibility(View.GONE);  // 默认隐藏
    }

    @Override
    protected void loadData() {

    }

    // 获取个人阅读详情
    private void loadReadingDetail() {
        // Success and error both stop the spinner, so a failed refresh does not leave the
        // indicator running.
        HttpOnNextListener<TeacherReadingForDetailEntity> subscriber = new HttpOnNextListener<TeacherReadingForDetailEntity>() {
            @Override
            public void onNext(TeacherReadingForDetailEntity data) {
                if (srlReadNotes.isRefreshing())
                    srlReadNotes.setRefreshing(false);
                // A null response leaves the header and the list as they were.
                if (data != null) {
                    showReadingRecord(data);
                    List<TeacherReadingForDetailEntity.NotesBean> notes = data.getNotes();
                    // The notes title is shown only for a non-empty list; a null or empty list
                    // hides it.
                    if (notes != null && notes.size() > 0)
                        readNotesTitle.setVisibility(View.VISIBLE);
                    else
                        readNotesTitle.setVisibility(View.GONE);
                    // setNewData replaces the whole list, so any local edits made by the like or
                    // recommend callbacks are replaced by server state on each refresh.
                    adapter.setNewData(notes);
                }
            }

            @Override
            public void onError(Throwable e) {
                super.onError(e);
                if (srlReadNotes.isRefreshing())
                    srlReadNotes.setRefreshing(false);
            }
        };
        ReadingRecordRequest request = new ReadingRecordRequest(subscriber, (RxAppCompatActivity) context);
        // The logged-in user's token and class id go with the record id; every request in this
        // class sends the same pair.
        MemberMobileLoginEntity currentUser = TeacherApplication.getInstance().getLoginEntity();
        request.setParams(readingRecordId, currentUser.getToken(), currentUser.getClassId());
        HttpManager.getInstance().doHttpDeal(request);
    }

    // 显示阅读记录
    private void showReadingRecord(TeacherReadingForDetailEntity data) {
        // With null record info the header keeps its previous values.
        TeacherReadingForDetailEntity.ReadingRecordInfoBean readingRecord = data.getReadingRecordInfo();
        if (readingRecord != null) {
            ImageLoader.loadBookCover(context, readingRecord.getIconUrl(), bookIcon);
            bookName.setText(readingRecord.getTitle());
            // One integer drives both the bar and its label; for example, 40 moves the thumb to 40
            // and shows "40".
            int progress = readingRecord.getProgress();
            readProgressBar.setProgress(progress);

            // 不让进度条的进度随着拖拽而改变
            readProgressBar.setOnTouchListener(new View.OnTouchListener() {
                @Override
                public boolean onTouch(View v, MotionEvent event) {
                    // Consuming every touch keeps the events from the SeekBar, so neither dragging
                    // nor tapping moves the thumb; the listener is attached again on each refresh.
                    return true;
                }
            });
            readProgressText.setText(String.valueOf(progress));
            // Builds one line from today's pages, the total pages and the pages read, for example
            // 12, 300 and 150.
            readMessage.setText(new StringBuffer()
                .append("今日阅读").append(readingRecord.getPages()).append("页  ")
                .append("共").append(readingRecord.getTotalPages()).append("页  ")
                .append("已读").append(readingRecord.getReadPages()).append("页"));
            totalReadMinutes.setText(String.valueOf(readingRecord.getMinutes()));
        }
    }

    @Override
    public void onRefresh() {
        // Every refresh fetches the full record again; nothing is paged or merged.
        loadReadingDetail();
    }

    // 推荐、取消推荐
    private void toggleTeacherRecommend(int position, TeacherReadingForDetailEntity.NotesBean note) {
        // A null note only shows the "try refreshing" toast.
        if (note != null) {
            // A note that is already recommended is un-recommended at once with empty content.
            // Otherwise the teacher first writes a comment in NoteCommentDialog, and the request
            // is sent only after that.
            if (note.isIsTeacherRecommend()) {
                // 取消推荐
                cancelTeacherRecommend(position, "", note.getNoteId());
            } else {
                // 显示评论对话框
                NoteCommentDialog dialog = new NoteCommentDialog(context);
                dialog.setListener(new NoteCommentDialog.NoteCommentDialogListener() {
                    @Override
                    public void onComment(int position, String defaultComment) {
                        // The dialog hands back the position set on it below, and the note is
                        // fetched from the adapter again at submit time, so the id sent belongs to
                        // whichever note holds that row then.
                        TeacherReadingForDetailEntity.NotesBean item = (TeacherReadingForDetailEntity.NotesBean) adapter.getItem(position);
                        if (item != null) {
                            String entityId = item.getNoteId();
                            addTeacherRecommend(position, defaultComment, entityId);
                        } else {
                            ToastUtils.show("数据有误，请尝试刷新！");
                        }
                    }
                });
                dialog.setPosition(position);
                dialog.show();
            }
        } else {
            ToastUtils.show("数据有误，请尝试刷新！");
        }
    }

    // 取消推荐
    private void cancelTeacherRecommend(final int position, String content, String entityId) {
        // The response body is not read; only the local note is patched.
        HttpOnNextListener subscriber = new HttpOnNextListener() {
            @Override
            public void onNext(Object model) {
                // The note is looked up by position when the response arrives, not taken from the
                // caller's argument.
                TeacherReadingForDetailEntity.NotesBean item = (TeacherReadingForDetailEntity.NotesBean) adapter.getItem(position);
                if (item != null) {
                    item.setIsTeacherRecommend(false);
                    List<DashboardNotesEntity.BooksBean.NotesBean.TeacherCommentsBean> comments = item.getTeacherRecommends();
                    if (comments != null) {
                        // Walks backwards so that remove(j) does not shift entries not yet
                        // checked; for example, [R, X, R] loses index 2 and then index 0, leaving
                        // [X].
                        for (int j = comments.size() - 1; j >= 0; j--) {
                            DashboardNotesEntity.BooksBean.NotesBean.TeacherCommentsBean c = comments.get(j);
                            if (c.isTeacherRecommend())
                                comments.remove(j);
                        }
                    }
                    adapter.notifyDataSetChanged();
                } else {
                    ToastUtils.show("数据有误，请尝试刷新！");
                }
            }
        };
        TeacherCommentRequest2 request = new TeacherCommentRequest2(subscriber, this);
        MemberMobileLoginEntity currentUser = TeacherApplication.getInstance().getLoginEntity();
        // The boolean is false here and true in addTeacherRecommend, with the same parameter
        // order.
        request.setParams(currentUser.getToken(), currentUser.getClassId(), content, false, entityId);
        HttpManager.getInstance().doHttpDeal(request);
    }

    // 新建推荐
    private void addTeacherRecommend(final int position, String content, String entityId) {
        HttpOnNextListener<BookReadingRecommendNoteEntity> subscriber = new HttpOnNextListener<BookReadingRecommendNoteEntity>() {
            @Override
            public void onNext(BookReadingRecommendNoteEntity model) {
                TeacherReadingForDetailEntity.NotesBean item = (TeacherReadingForDetailEntity.NotesBean) adapter.getItem(position);
                if (item != null) {
                    item.setIsTeacherRecommend(true);
                    // The flag is set even when no comment comes back; the returned comment is
                    // appended only when it has text.
                    DashboardNotesEntity.BooksBean.NotesBean.TeacherCommentsBean comment = model != null ? model.getComment() : null;
                    if (comment != null && !StringUtils.isEmpty(comment.getContent())) {
                        List<DashboardNotesEntity.BooksBean.NotesBean.TeacherCommentsBean> comments = item.getTeacherRecommends();
                        // A null list is replaced by a new one and stored back on the note through
                        // setTeacherRecommends.
                        if (comments == null) {
                            comments = new ArrayList();
                        }
                        comments.add(comment);
                        item.setTeacherRecommends(comments);
                    }
                    adapter.notifyDataSetChanged();
                } else {
                    ToastUtils.show("数据有误，请尝试刷新！");
                }
            }
        };
        ReadingNoteSaveRequest request = new ReadingNoteSaveRequest(subscriber, this);
        MemberMobileLoginEntity currentUser = TeacherApplication.getInstance().getLoginEntity();
        request.setParams(currentUser.getToken(), currentUser.getClassId(), content, true, entityId);
        HttpManager.getInstance().doHttpDeal(request);
    }

    // 点赞、取消点赞
    private void onLikeClick(final int position, final TeacherReadingForDetailEntity.NotesBean note) {
        if (note != null) {
            // A liked note opens a dialog to edit or revoke the award, filled in from its like
            // comment; an unliked note opens the plain award dialog.
            if (note.isIsLike()) {
                // 显示奖励月亮、取消点赞对话框
                String content = null;   // 老师评论
                // This default of 5 is kept only when no comment is marked as a like.
                int moonNum = 5;  // 奖励月牙数
                List<DashboardNotesEntity.BooksBean.NotesBean.TeacherCommentsBean> comments = note.getTeacherComments();
                if (comments != null) {
                    int commentSize = comments.size();
                    // If several comments are likes, the last one wins; for example, likes with 3
                    // and then 8 moons fill in 8 and the second comment's text.
                    for (int j = 0; j < commentSize; j++) {
                        DashboardNotesEntity.BooksBean.NotesBean.TeacherCommentsBean comment = comments.get(j);
                        if (comment != null) {
                            if (comment.isLike()) {
                                content = comment.getContent();
                                moonNum = comment.getMoonNum();
                            }
                        }
                    }
                }
                AwardMoonDialog2 dialog = new AwardMoonDialog2(context);
                dialog.setListener(new AwardMoonDialog2.AwardMoonListener() {
                    @Override
                    public void saveAward(int moonNum, String content) {
                        // Here moonNum and content are the dialog's values, which shadow the
                        // locals above.
                        modifyNoteLike(position, note.getNoteId(), moonNum, content);
                    }

                    @Override
                    public void revokeAward() {
                        cancelNoteLike(position, note.getNoteId());
                    }
                });
                dialog.show(content, moonNum);
            } else {
                // 显示奖励月亮对话框
                AwardMoonDialog dialog = new AwardMoonDialog(context, 2);
                dialog.setListener(new AwardMoonDialog.AwardListener() {
                    @Override
                    public void onAward(int moonNum, String content) {
                        addNoteLike(position, note.getNoteId(), moonNum, content);
                    }
                });
                dialog.show();
            }
        } else {
            ToastUtils.show("数据有误，请尝试刷新！");
        }
    }

    // 添加点赞
    private void addNoteLike(final int position, String noteId, int moon, String content) {
        HttpOnNextListener<TeacherNoteLikeEntity> subscriber = new HttpOnNextListener<TeacherNoteLikeEntity>() {
            @Override
            public void onNext(TeacherNoteLikeEntity data) {
                // A null response changes nothing and shows no toast.
                if (data != null) {
                    TeacherReadingForDetailEntity.NotesBean item = (TeacherReadingForDetailEntity.NotesBean) adapter.getItem(position);
                    if (item != null) {
                        // The like flag, moon count and like count are copied from the server's
                        // response rather than counted up locally.
                        item.setIsLike(data.isIsLike());
                        item.setMoonNum(data.getMoonNum());
                        item.setLikeNum(data.getLikeNum());

                        DashboardNotesEntity.BooksBean.NotesBean.TeacherCommentsBean comment = data.getComment();
                        // Only a returned comment with text is appended to the note's teacher
                        // comments.
                        if (comment != null && !StringUtils.isEmpty(comment.getContent())) {
                            List<DashboardNotesEntity.BooksBean.NotesBean.TeacherCommentsBean> comments = item.getTeacherComments();
                            if (comments == null) {
                                comments = new ArrayList();
                            }
                            comments.add(comment);
                            item.setTeacherComments(comments);
                        }
                        adapter.notifyDataSetChanged();
                    } else {
                        ToastUtils.show("数据有误，请尝试刷新！");
                    }
                }
            }
        };

        MemberMobileLoginEntity currentUser = TeacherApplication.getInstance().getLoginEntity();
        ReadingNoteUpdateRequest request = new ReadingNoteUpdateRequest(subscriber, this);
        // Order is note id, moons, content, token, class id; the recommend requests instead put
        // token and class id first.
        request.setParams(noteId, moon, content, currentUser.getToken(), currentUser.getClassId());
        HttpManager.getInstance().doHttpDeal(request);
    }

    // 修改点赞
    private void modifyNoteLike(final int position, String noteId, int moon, String content) {
        HttpOnNextListener<TeacherModifyNoteLikeEntity> subscriber = new HttpOnNextListener<TeacherModifyNoteLikeEntity>() {
            @Override
            public void onNext(TeacherModifyNoteLikeEntity data) {
                if (data != null) {
                    TeacherReadingForDetailEntity.NotesBean item = (TeacherReadingForDetailEntity.NotesBean) adapter.getItem(position);
                    if (item != null) {
                        item.setIsLike(data.isIsLike());
                        item.setMoonNum(data.getMoonNum());
                        item.setLikeNum(data.getLikeNum());

                        DashboardNotesEntity.BooksBean.NotesBean.TeacherCommentsBean comment = data.getComment();
                        List<DashboardNotesEntity.BooksBean.NotesBean.TeacherCommentsBean> comments = item.getTeacherComments();
                        // A missing list is created and attached to the note before use, so the
                        // additions below reach the note.
                        if (comments == null) {
                            comments = new ArrayList();
                            item.setTeacherComments(comments);
                        }
                        int commentSize = comments.size();
                        // With no comments yet, the new comment is added only if it has text.
                        if (commentSize == 0) {
                            if (comment != null && !StringUtils.isEmpty(comment.getContent())) {
                                comments.add(comment);
                            }
                        } else {
                            boolean likeFound = false;
                            // Walking backwards, each like comment is replaced by the new comment
                            // when that has text, or removed when it does not; for example, [A, L]
                            // with an empty reply becomes [A].
                            for (int j = commentSize - 1; j >= 0; j--) {
                                DashboardNotesEntity.BooksBean.NotesBean.TeacherCommentsBean c = comments.get(j);
                                if (c.isLike()) {
                                    likeFound = true;
                                    if (comment != null && !StringUtils.isEmpty(comment.getContent())) {
                                        comments.set(j, comment);
                                    } else {
                                        comments.remove(j);  // 删除
                                    }
                                }
                            }
                            // No like comment was present, so a reply with text is appended
                            // instead.
                            if (!likeFound && comment != null && !StringUtils.isEmpty(comment.getContent())) {
                                comments.add(comment);
                            }
                        }
                        adapter.notifyDataSetChanged();
                    } else {
                        ToastUtils.show("数据有误，请尝试刷新！");
                    }
                }
            }
        };

        MemberMobileLoginEntity currentUser = TeacherApplication.getInstance().getLoginEntity();
        ReadingNoteCommentRequest request = new ReadingNoteCommentRequest(subscriber, this);
        request.setParams(noteId, moon, content, currentUser.getToken(), currentUser.getClassId());
        HttpManager.getInstance().doHttpDeal(request);
    }

    // 取消点赞
    private void cancelNoteLike(final int position, String noteId) {
        HttpOnNextListener<TeacherNoteLikeEntity> subscriber = new HttpOnNextListener<TeacherNoteLikeEntity>() {
            @Override
            public void onNext(TeacherNoteLikeEntity model) {
                if (model != null) {
                    TeacherReadingForDetailEntity.NotesBean item = (TeacherReadingForDetailEntity.NotesBean) adapter.getItem(position);
                    if (item != null) {
                        // The moons in the response are subtracted from the note's total; for
                        // example, 12 less 5 leaves 7.
                        int moonNum = item.getMoonNum();
                        item.setMoonNum(moonNum - model.getMoonNum());
                        item.setIsLike(false);

                        List<DashboardNotesEntity.BooksBean.NotesBean.TeacherCommentsBean> comments = item.getTeacherComments();
                        if (comments != null) {
                            // Same backward removal as in cancelTeacherRecommend, here for the
                            // comments marked as likes.
                            for (int j = comments.size() - 1; j >= 0; j--) {
                                DashboardNotesEntity.BooksBean.NotesBean.TeacherCommentsBean c = comments.get(j);
                                if (c.isLike())
                                    comments.remove(j);
                            }
                        }
                        adapter.notifyDataSetChanged();
                    } else {
                        ToastUtils.show("数据有误，请尝试刷新！");
                    }
                }
            }
        };
        MemberMobileLoginEntity currentUser = TeacherApplication.getInstance().getLoginEntity();
        ReadingNoteDeleteRequest request = new ReadingNoteDeleteRequest(subscriber, this);
        request.setParams(noteId, currentUser.getToken(), currentUser.getClassId());
        HttpManager.getInstance().doHttpDeal(request);
    }

    // 分享阅读笔记
    private void shareNote(final TeacherReadingForDetailEntity.NotesBean note) {
        if (note != null) {
            ShareDialog dialog = new ShareDialog(context);
            dialog.setListener(new ShareDialog.ShareListener() {
                @Override
                public void onShareToFriend() {
                    // The title is the student's name plus a fixed suffix, the description is the
                    // note text, the link is the note's share URL and the thumbnail is the
                    // launcher icon; only the last argument differs, 0 here and 1 in
                    // onShareToMoments.
                    WeChatShare.getInstance()
                        .shareWebpageWithThumbUrl(
                            note.getName() + "的阅读笔记",
                            note.getContent(),
                            note.getShareUrl(),
                            R.mipmap.ic_launcher,
                            0);
                }

                @Override
                public void onShareToMoments() {
                    WeChatShare.getInstance()
                        .shareWebpageWithThumbUrl(
                            note.getName() + "的阅读笔记",
                            note.getContent(),
                            note.getShareUrl(),
                            R.mipmap.ic_launcher,
                            1);
                }
            });
            dialog.show();
        } else {
            ToastUtils.show("数据有误，请尝试刷新！");
        }
    }
}

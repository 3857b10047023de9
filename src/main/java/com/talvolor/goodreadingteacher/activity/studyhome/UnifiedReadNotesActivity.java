/*
 * Shows one student's reading notes for one unified book as a paged list, using pull-to-refresh
 * and load-more, and lets the teacher share, recommend, un-recommend or reward each note. Refresh
 * and load-more both go through loadNotes, which requests the page in pageIndex; notesCallback
 * then sets noMore and either replaces or appends the adapter data. Row taps pass the adapter
 * position to dialogs and request methods. Each request's callback finds the row again by that
 * position, updates its note bean in place and redraws the list. The fields pageIndex, noMore and
 * clickedPosition carry state between these callbacks.
 */
package com.talvolor.goodreadingteacher.activity.studyhome;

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
import com.talvolor.goodreadingteacher.request.TeacherCommentRequest2;
import com.talvolor.goodreadingteacher.request.ReadingNoteUpdateRequest;
import com.talvolor.goodreadingteacher.request.StudentBookPageListRequest;
import com.talvolor.goodreadingteacher.request.ReadingNoteSaveRequest;
import com.talvolor.goodreadingteacher.adapter.ReadNotesAdapter;
import com.talvolor.goodreadingteacher.base.BaseActivity;
import com.talvolor.goodreadingteacher.entity.BookReadingRecommendNoteEntity;
import com.talvolor.goodreadingteacher.entity.DashboardNotesEntity;
import com.talvolor.goodreadingteacher.entity.MemberMobileLoginEntity;
import com.talvolor.goodreadingteacher.entity.TeacherNoteLikeEntity;
import com.talvolor.goodreadingteacher.entity.UnifiedBookLoadUnifiedBookNotesEntity;
import com.talvolor.goodreadingteacher.ui.NoteCommentDialog;
import com.talvolor.goodreadingteacher.ui.ShareDialog;
import com.talvolor.goodreadingteacher.ui.AwardMoonDialog;
import com.talvolor.goodreadingteacher.utils.ToastUtils;
import com.talvolor.goodreadingteacher.utils.WeChatShare;
import com.talvolor.goodreadingteacher.utils.DensityUtils;
import com.talvolor.goodreadingteacher.utils.SpaceItemDecoration;
import com.talvolor.goodreadingteacher.utils.StringUtils;
import com.trello.rxlifecycle.components.support.RxAppCompatActivity;
import com.wzgiceman.rxretrofitlibrary.retrofit_rx.listener.HttpOnNextListener;
import com.wzgiceman.rxretrofitlibrary.retrofit_rx.http.HttpManager;

import java.util.ArrayList;
import java.util.List;

/**
 * Implements the refresh listener so that the swipe gesture on srlRefresh calls onRefresh on this
 * activity.
 */
public class UnifiedReadNotesActivity extends BaseActivity implements SwipeRefreshLayout.OnRefreshListener {
    @BindView(R.id.ivBack)
    ImageView ivBack;
    @BindView(R.id.tvTitle)
    TextView tvTitle;
    @BindView(R.id.srlRefresh)
    SwipeRefreshLayout srlRefresh;
    @BindView(R.id.rvReadNotes)
    RecyclerView rvReadNotes;

    /**
     * One-based page number sent with each notes request. Load-more increments it, onRefresh
     * resets it to 1, and a failed request steps it back.
     */
    private int pageIndex;
    /**
     * Page length sent to the server. It is also the threshold for deciding whether more pages
     * exist.
     */
    private int pageSize;
    private ReadNotesAdapter adapter;
    /**
     * Set by notesCallback when the last page came back short. Load-more then ends instead of
     * requesting another page.
     */
    private boolean noMore;
    private String studentId;
    private String unifiedBookId;
    private NoteCommentDialog noteCommentDialog;
    private AwardMoonDialog awardMoonDialog;
    /**
     * Position of the row whose like count was tapped. The award dialog listener reads it later,
     * because onAward does not receive a position.
     */
    private int clickedPosition;

    @Override
    protected void initData() {
        Intent intent = getIntent();
        // Without an intent, both ids stay null and are still sent as request parameters.
        if (intent != null) {
            studentId = intent.getStringExtra("studentId");
            unifiedBookId = intent.getStringExtra("unifiedBookId");
        }
        // Paging starts at page 1 with 20 notes per page.
        pageIndex = 1;
        pageSize = 20;
    }

    @Override
    protected void initView(Bundle savedInstanceState) {
        setContentView(R.layout.act_unified_read_notes);
        ButterKnife.bind(this);
        initViews();
        initListeners();
        initDialogs();
    }

    private void initViews() {
        tvTitle.setText(R.string.reading_notes);
        ivBack.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
    }

    private void initListeners() {
        srlRefresh.setOnRefreshListener(this);
        // Posting defers the first fetch until the layout has a chance to run, so the refresh
        // spinner can show. This runnable is where the first page is requested, which is why
        // loadData is empty.
        srlRefresh.post(new Runnable() {
            @Override
            public void run() {
                srlRefresh.setRefreshing(true);
                onRefresh();
            }
        });
        rvReadNotes.setLayoutManager(new LinearLayoutManager(context, LinearLayoutManager.VERTICAL, false));
        // The adapter starts with no data. The two layouts are the normal row and the header row.
        adapter = new ReadNotesAdapter(R.layout.item_read_notes, R.layout.item_read_notes_head, null);
        adapter.bindToRecyclerView(rvReadNotes);
        rvReadNotes.addItemDecoration(new SpaceItemDecoration(DensityUtils.dpToPx(10.0F), 0, 0, 0));
        // Load-more either closes paging when noMore is set, or advances pageIndex and fetches the
        // next page through the same path and callback that refresh uses.
        adapter.setOnLoadMoreListener(new BaseQuickAdapter.RequestLoadMoreListener() {
            @Override
            public void onLoadMoreRequested() {
                if (noMore) {
                    adapter.loadMoreEnd();
                } else {
                    pageIndex++;
                    loadNotes();
                }
            }
        }, rvReadNotes);
        // Stops load-more from firing when the first page does not fill the screen.
        adapter.disableLoadMoreIfNotFullPage();
        adapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                switch (view.getId()) {
                    case R.id.ivShare:
                        shareNote(position);
                        break;
                    case R.id.ivIsTeacherRecommend:
                        // Every adapter item is a SectionNotesBean wrapper whose t field holds the
                        // note, so this cast and the .t access are used throughout.
                        DashboardNotesEntity.BooksBean.SectionNotesBean sectionNotesBean =
                                (DashboardNotesEntity.BooksBean.SectionNotesBean) UnifiedReadNotesActivity.this.adapter.getItem(position);
                        if (sectionNotesBean != null) {
                            DashboardNotesEntity.BooksBean.NotesBean note = sectionNotesBean.t;
                            // A note that is already recommended is un-recommended at once with an
                            // empty comment. Otherwise the dialog collects a comment and hands the
                            // same position back in onComment.
                            if (note.isTeacherRecommend()) {
                                // The empty string is the comment sent with the cancel request.
                                cancelTeacherRecommend(position, "", note.getNoteId());
                            } else {
                                noteCommentDialog.setPosition(position);
                                noteCommentDialog.show();
                            }
                        }

                        break;
                    case R.id.tvLikeNum:
                        // The position is saved before the dialog opens, so onAward later acts on
                        // this row.
                        clickedPosition = position;
                        DashboardNotesEntity.BooksBean.SectionNotesBean sectionNotesBean1 =
                                (DashboardNotesEntity.BooksBean.SectionNotesBean) UnifiedReadNotesActivity.this.adapter.getItem(clickedPosition);
                        // A note already liked only gets a toast saying it was rewarded. Otherwise
                        // the award dialog opens, and its onAward leads to likeNote.
                        if (sectionNotesBean1.t.isIsLike()) {
                            ToastUtils.show("您已经奖励过啦！");
                        } else {
                            awardMoonDialog.show();
                        }
                        break;
                    default:
                        break;
                }
            }
        });
    }

    private void initDialogs() {
        awardMoonDialog = new AwardMoonDialog(context, 2);
        awardMoonDialog.setListener(new AwardMoonDialog.AwardListener() {
            @Override
            public void onAward(int moonNum, String comment) {
                // Uses the saved clickedPosition, not a position from the dialog.
                likeNote(clickedPosition, moonNum, comment);
            }
        });
        noteCommentDialog = new NoteCommentDialog(context);
        noteCommentDialog.setListener(new NoteCommentDialog.NoteCommentDialogListener() {
            @Override
            public void onComment(int position, String comment) {
                // The dialog returns the position it was given in the click handler, and the row
                // is looked up again here to get the note id.
                DashboardNotesEntity.BooksBean.SectionNotesBean sectionNotesBean =
                        (DashboardNotesEntity.BooksBean.SectionNotesBean) UnifiedReadNotesActivity.this.adapter.getItem(position);
                if (sectionNotesBean != null) {
                    String noteId = sectionNotesBean.t.getNoteId();
                    addTeacherRecommend(position, comment, noteId);
                }


            }
        });
    }

    @Override
    protected void loadData() {

    }

    @Override
    public void onRefresh() {
        // A refresh always restarts at page 1, so notesCallback replaces the whole list instead of
        // appending.
        pageIndex = 1;
        loadNotes();
    }

    /**
     * Sends the token and class id of the logged-in user, the book and student ids, and the
     * current pageIndex and pageSize. The result arrives in notesCallback.
     */
    private void loadNotes() {
        MemberMobileLoginEntity user = TeacherApplication.getInstance().getLoginEntity();
        StudentBookPageListRequest request = new StudentBookPageListRequest(notesCallback, this);
        request.setParams(user.getToken(), user.getClassId(), unifiedBookId,
                studentId, pageIndex, pageSize);
        HttpManager.getInstance().doHttpDeal(request);

    }

    /**
     * One listener serves both refresh and load-more responses. It relies on pageIndex still
     * holding the page that was requested.
     */
    private HttpOnNextListener<UnifiedBookLoadUnifiedBookNotesEntity> notesCallback = new HttpOnNextListener<UnifiedBookLoadUnifiedBookNotesEntity>() {
        @Override
        public void onNext(UnifiedBookLoadUnifiedBookNotesEntity data) {
            if (srlRefresh.isRefreshing()) {
                srlRefresh.setRefreshing(false);
            }
            // Load-more is marked complete before the data is applied, whichever path started the
            // request.
            adapter.loadMoreComplete();
            if (data != null) {
                List<DashboardNotesEntity.BooksBean.NotesBean> notesList = data.getUnifiedBookNotesList();
                // With pageSize 20, a page of 20 notes keeps noMore false so another page can be
                // requested, while a page of 7, an empty page or a null list sets noMore to true.
                if (notesList != null && notesList.size() >= pageSize) {
                    noMore = false;
                } else {
                    noMore = true;
                }
                // Each raw note is wrapped in a SectionNotesBean, the item type the adapter works
                // with.
                List<DashboardNotesEntity.BooksBean.SectionNotesBean> sectionNotesBeanList = new ArrayList<>();
                if (notesList != null) {
                    for (int i = 0; i < notesList.size(); i++) {
                        sectionNotesBeanList.add(new DashboardNotesEntity.BooksBean.SectionNotesBean(notesList.get(i)));
                    }
                }
                // Page 1 replaces the list, so a refresh drops earlier pages. Later pages are
                // appended.
                if (pageIndex == 1) {
                    adapter.setNewData(sectionNotesBeanList);
                } else {
                    adapter.addData(sectionNotesBeanList);
                }

            }
            // The empty layout is set after every successful response, including a null one, so it
            // shows whenever the list holds no items.
            adapter.setEmptyView(R.layout.item_empty);
        }

        @Override
        public void onError(Throwable e) {
            super.onError(e);
            if (srlRefresh.isRefreshing()) {
                srlRefresh.setRefreshing(false);
            }
            // Undoes the load-more increment so the next load-more asks for the same page again.
            // For example, a failed request for page 3 sets pageIndex back to 2, and the retry
            // increments it to 3. Page 1 is never decremented.
            if (pageIndex > 1) {
                pageIndex--;
            }
            adapter.loadMoreFail();
        }
    };

    /**
     * Sends the reward to the server using the note id at position. On success, copies the
     * returned like state, moon count and like count into that row's note.
     */
    private void likeNote(final int position, int moonNum, String comment) {
        HttpOnNextListener<TeacherNoteLikeEntity> likeCallBack = new HttpOnNextListener<TeacherNoteLikeEntity>() {
            @Override
            public void onNext(TeacherNoteLikeEntity teacherNoteLikeEntity) {
                if (teacherNoteLikeEntity != null) {
                    DashboardNotesEntity.BooksBean.SectionNotesBean bean =
                            (DashboardNotesEntity.BooksBean.SectionNotesBean)
                                    adapter.getItem(position);
                    DashboardNotesEntity.BooksBean.NotesBean notesBean = bean.t;
                    notesBean.setIsLike(teacherNoteLikeEntity.isIsLike());
                    notesBean.setMoonNum(teacherNoteLikeEntity.getMoonNum());
                    notesBean.setLikeNum(teacherNoteLikeEntity.getLikeNum());
                    DashboardNotesEntity.BooksBean.NotesBean.TeacherCommentsBean commentsBean = teacherNoteLikeEntity.getComment();
                    // A returned comment is appended to the note's teacher comments only if its
                    // content is non-empty. A missing list is created first.
                    if (commentsBean != null && !StringUtils.isEmpty(commentsBean.getContent())) {
                        List<DashboardNotesEntity.BooksBean.NotesBean.TeacherCommentsBean> teacherComments = notesBean.getTeacherComments();
                        if (teacherComments == null) {
                            teacherComments = new ArrayList<>();
                        }
                        teacherComments.add(commentsBean);
                        notesBean.setTeacherComments(teacherComments);
                    }
                    // Redraws the whole list, because the like count and comments of the row
                    // changed in place.
                    adapter.notifyDataSetChanged();
                }

            }
        };
        MemberMobileLoginEntity user = TeacherApplication.getInstance().getLoginEntity();
        ReadingNoteUpdateRequest request = new ReadingNoteUpdateRequest(likeCallBack, (RxAppCompatActivity) context);
        // The note id is read from the row when the request is built. The callback looks the row
        // up again by the same position when the response arrives.
        DashboardNotesEntity.BooksBean.SectionNotesBean bean = (DashboardNotesEntity.BooksBean.SectionNotesBean) adapter.getItem(position);
        String noteId = bean.t.getNoteId();
        request.setParams(noteId, moonNum, comment, user.getToken(), user.getClassId());
        HttpManager.getInstance().doHttpDeal(request);
    }

    /**
     * Sends a request with the recommend flag false. On success, clears the note's recommended
     * state and drops its recommendation entries locally, so the row no longer shows them.
     */
    private void cancelTeacherRecommend(final int position, String comment, String noteId) {
        HttpOnNextListener callBack = new HttpOnNextListener() {
            @Override
            public void onNext(Object o) {
                DashboardNotesEntity.BooksBean.SectionNotesBean bean = (DashboardNotesEntity.BooksBean.SectionNotesBean) adapter.getItem(position);
                DashboardNotesEntity.BooksBean.NotesBean notesBean = bean.t;
                notesBean.setTeacherRecommend(false);
                List<DashboardNotesEntity.BooksBean.NotesBean.TeacherCommentsBean> teacherRecommends
                        = notesBean.getTeacherRecommends();
                if (teacherRecommends != null) {
                    // Walks backwards so that each removal does not shift indices that have not
                    // been checked yet.
                    for (int i = teacherRecommends.size() - 1; i >= 0; i--) {
                        if (teacherRecommends.get(i).isTeacherRecommend()) {
                            teacherRecommends.remove(i);
                        }
                    }
                }
                adapter.notifyDataSetChanged();
            }
        };
        TeacherCommentRequest2 request = new TeacherCommentRequest2(callBack, (RxAppCompatActivity) context);
        MemberMobileLoginEntity user = TeacherApplication.getInstance().getLoginEntity();
        // false is the recommend flag here, the opposite of addTeacherRecommend.
        request.setParams(user.getToken(), user.getClassId(), comment, false, noteId);
        HttpManager.getInstance().doHttpDeal(request);


    }

    /**
     * Sends the teacher's comment with the recommend flag true. On success, marks the note
     * recommended and appends any non-empty returned comment to its recommendation list.
     */
    private void addTeacherRecommend(final int position, String comment, String noteId) {
        HttpOnNextListener<BookReadingRecommendNoteEntity> callBack = new HttpOnNextListener<BookReadingRecommendNoteEntity>() {
            @Override
            public void onNext(BookReadingRecommendNoteEntity bookReadingRecommendNoteEntity) {
                DashboardNotesEntity.BooksBean.SectionNotesBean bean =
                        (DashboardNotesEntity.BooksBean.SectionNotesBean)
                                adapter.getItem(position);
                DashboardNotesEntity.BooksBean.NotesBean notesBean = bean.t;
                notesBean.setTeacherRecommend(true);
                // A null response still marks the note recommended. It just adds no comment.
                DashboardNotesEntity.BooksBean.NotesBean.TeacherCommentsBean commentsBean = bookReadingRecommendNoteEntity != null ? bookReadingRecommendNoteEntity.getComment() : null;
                if (commentsBean != null && !StringUtils.isEmpty(commentsBean.getContent())) {
                    List<DashboardNotesEntity.BooksBean.NotesBean.TeacherCommentsBean> teacherRecommends =
                            notesBean.getTeacherRecommends();
                    if (teacherRecommends == null) {
                        teacherRecommends = new ArrayList<>();
                    }
                    teacherRecommends.add(commentsBean);
                    notesBean.setTeacherRecommends(teacherRecommends);
                }
                adapter.notifyDataSetChanged();

            }
        };
        ReadingNoteSaveRequest request = new ReadingNoteSaveRequest(callBack, (RxAppCompatActivity) context);
        MemberMobileLoginEntity user = TeacherApplication.getInstance().getLoginEntity();
        request.setParams(user.getToken(), user.getClassId(), comment, true, noteId);
        HttpManager.getInstance().doHttpDeal(request);

    }

    /**
     * Opens a share dialog for the note at position. A missing row or note gets a toast that asks
     * the user to refresh.
     */
    private void shareNote(int position) {
        DashboardNotesEntity.BooksBean.SectionNotesBean bean = (DashboardNotesEntity.BooksBean.SectionNotesBean) adapter.getItem(position);
        if (bean != null) {
            final DashboardNotesEntity.BooksBean.NotesBean note = bean.t;
            if (note != null) {
                ShareDialog shareDialog = new ShareDialog(context);
                shareDialog.setListener(new ShareDialog.ShareListener() {
                    @Override
                    public void onShareToFriend() {
                        // The title is the note author's name followed by a suffix meaning reading
                        // notes. The last argument is 0 here and 1 in onShareToMoments.
                        WeChatShare.getInstance().shareWebpageWithThumbUrl(
                                note.getName() + "的阅读笔记", note.getContent(), note.getShareUrl(), R.mipmap.ic_launcher,
                                0);
                    }

                    @Override
                    public void onShareToMoments() {
                        WeChatShare.getInstance().shareWebpageWithThumbUrl(
                                note.getName() + "的阅读笔记", note.getContent(), note.getShareUrl(), R.mipmap.ic_launcher,
                                1);
                    }
                });
                shareDialog.show();
            } else {
                ToastUtils.show("数据有误，请尝试刷新！");
            }

        } else {
            ToastUtils.show("数据有误，请尝试刷新！");
        }
    }
}

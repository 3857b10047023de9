/*
 * Shows a paged, pull-to-refresh list of reading notes for the book id passed in the arguments,
 * and lets the teacher share, reward, recommend or un-recommend each note. onRefresh sets
 * pageIndex back to 1 and loadNotes sends a request with the logged-in user's token and class id.
 * The shared notesCallback replaces the adapter's rows for page 1 and appends them for later
 * pages, and it sets noMoreData, which the load-more listener checks. Taps on a note's children
 * open dialogs whose listeners call likeNote or recommendNote. Those callbacks, and
 * cancelTeacherRecommend's, change the note at the tapped position in place and then redraw the
 * list.
 */
package com.talvolor.goodreadingteacher.fragment;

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
import com.talvolor.goodreadingteacher.TeacherApplication;
import com.talvolor.goodreadingteacher.adapter.ReadNotesAdapter;
import com.talvolor.goodreadingteacher.base.BaseFragment;
import com.talvolor.goodreadingteacher.entity.BookReadingRecommendNoteEntity;
import com.talvolor.goodreadingteacher.entity.DashboardNotesEntity;
import com.talvolor.goodreadingteacher.entity.MemberMobileLoginEntity;
import com.talvolor.goodreadingteacher.entity.TeacherNoteLikeEntity;
import com.talvolor.goodreadingteacher.entity.UnifiedBookLoadUnifiedBookNotesEntity;
import com.talvolor.goodreadingteacher.request.ReadingNoteSaveRequest;
import com.talvolor.goodreadingteacher.request.ReadingNoteUpdateRequest;
import com.talvolor.goodreadingteacher.request.StudentBookPageListRequest;
import com.talvolor.goodreadingteacher.request.TeacherCommentRequest2;
import com.talvolor.goodreadingteacher.ui.AwardMoonDialog;
import com.talvolor.goodreadingteacher.ui.NoteCommentDialog;
import com.talvolor.goodreadingteacher.ui.ShareDialog;
import com.talvolor.goodreadingteacher.utils.DensityUtils;
import com.talvolor.goodreadingteacher.utils.SpaceItemDecoration;
import com.talvolor.goodreadingteacher.utils.StringUtils;
import com.talvolor.goodreadingteacher.utils.ToastUtils;
import com.talvolor.goodreadingteacher.utils.WeChatShare;
import com.trello.rxlifecycle.components.support.RxAppCompatActivity;
import com.wzgiceman.rxretrofitlibrary.retrofit_rx.listener.HttpOnNextListener;
import com.wzgiceman.rxretrofitlibrary.retrofit_rx.http.HttpManager;

import java.util.ArrayList;
import java.util.List;

public class UnifiedNotesManagerFragment extends BaseFragment implements SwipeRefreshLayout.OnRefreshListener {
    @BindView(R.id.srlRefresh)
    SwipeRefreshLayout srlRefresh;
    @BindView(R.id.rvReadNotes)
    RecyclerView rvReadNotes;

    private ReadNotesAdapter adapter;

    private String unifiedBookId;
    /**
     * 1-based page number sent with each request; it is read when a response arrives to choose
     * between replacing and appending rows.
     */
    private int pageIndex;
    private int pageSize;
    /**
     * Set by each successful page load; while true, load-more shows the end state and sends no
     * request.
     */
    private boolean noMoreData;
    private AwardMoonDialog rewardDialog;
    /**
     * Position of the note whose like count was tapped, kept because the reward dialog's listener
     * returns only the moon count and text.
     */
    private int clickedPosition;
    private NoteCommentDialog commentDialog;

    /**
     * One listener serves every page request, so the response's handling depends on pageIndex at
     * the moment it arrives.
     */
    private HttpOnNextListener notesCallback = new HttpOnNextListener<UnifiedBookLoadUnifiedBookNotesEntity>() {

        @Override
        public void onNext(UnifiedBookLoadUnifiedBookNotesEntity resultBean) {
            if (srlRefresh.isRefreshing()) {
                srlRefresh.setRefreshing(false);
            }
            // Ends the footer's loading state so a later scroll can ask for the next page.
            adapter.loadMoreComplete();
            if (resultBean != null) {
                List<DashboardNotesEntity.BooksBean.NotesBean> dataList = resultBean.getUnifiedBookNotesList();

                // a page shorter than the page size is the last one
                if (dataList != null && dataList.size() >= pageSize) {
                    // With pageSize 20, a page of 20 keeps load-more on, even if the next page
                    // turns out empty; a page of 13 or a null list turns it off.
                    noMoreData = false;
                } else {
                    noMoreData = true;
                }
                // Wraps each note in the adapter's item type; a null list gives an empty page
                // rather than an error.
                List<DashboardNotesEntity.BooksBean.SectionNotesBean> list = new ArrayList<>();
                if (dataList != null) {
                    for (int i = 0; i < dataList.size(); i++) {
                        list.add(new DashboardNotesEntity.BooksBean.SectionNotesBean(dataList.get(i)));
                    }
                }

                // Page 1 replaces every row, so a pull-to-refresh drops pages loaded before it;
                // later pages are appended.
                if (pageIndex == 1) {
                    adapter.setNewData(list);
                } else {
                    adapter.addData(list);
                }
            }
            // Set after every successful response, including a null one, so an empty list shows
            // the empty layout.
            adapter.setEmptyView(R.layout.item_empty);
        }

        @Override
        public void onError(Throwable e) {
            super.onError(e);
            if (srlRefresh.isRefreshing()) {
                srlRefresh.setRefreshing(false);
            }
            // Undoes the step taken in onLoadMoreRequested so that the retry asks for the same
            // page: a failed page 3 goes back to 2, and the next load-more asks for 3 again.
            if (pageIndex > 1) {
                pageIndex -= 1;
            }
            adapter.loadMoreFail();
        }

    };

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View root = inflater.inflate(R.layout.frag_unified_notes_manager, container, false);
        ButterKnife.bind(this, root);
        return root;
    }

    /**
     * A missing arguments bundle leaves unifiedBookId null, and it is sent as null.
     */
    @Override
    protected void initData() {
        Bundle bundle = getArguments();
        if (bundle != null) {
            unifiedBookId = bundle.getString("unifiedBookId");
        }

        pageIndex = 1;
        pageSize = 20;
    }

    @Override
    protected void initView(Bundle savedInstanceState) {
        initListeners();
        initDialogs();
    }

    private void initListeners() {
        srlRefresh.setOnRefreshListener(this);
        // Posting waits until the layout is attached so that the spinner can show; the first load
        // then goes through the same onRefresh path as a pull.
        srlRefresh.post(new Runnable() {
            @Override
            public void run() {
                srlRefresh.setRefreshing(true);
                onRefresh();
            }
        });

        rvReadNotes.setLayoutManager(new LinearLayoutManager(context, LinearLayoutManager.VERTICAL, false));
        // The adapter starts with no data; rows only arrive from notesCallback.
        adapter = new ReadNotesAdapter(R.layout.item_read_notes, R.layout.item_read_notes_head, null);
        adapter.bindToRecyclerView(rvReadNotes);
        // 10dp is converted to pixels for the spacing decoration.
        rvReadNotes.addItemDecoration(new SpaceItemDecoration(DensityUtils.dpToPx(10.0F), 0, 0, 0));

        adapter.setOnLoadMoreListener(new BaseQuickAdapter.RequestLoadMoreListener() {
            @Override
            public void onLoadMoreRequested() {
                if (noMoreData) {
                    adapter.loadMoreEnd();
                } else {
                    // The page must be advanced before loadNotes, because loadNotes reads
                    // pageIndex when it builds the request.
                    pageIndex += 1;
                    loadNotes();
                }
            }
        }, rvReadNotes);
        // Stops load-more from firing when the first rows don't fill the list.
        adapter.disableLoadMoreIfNotFullPage();

        adapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                switch (view.getId()) {
                    case R.id.ivShare:
                        showShareDialog(position);
                        break;
                    case R.id.tvLikeNum:
                        clickedPosition = position;
                        DashboardNotesEntity.BooksBean.SectionNotesBean sectionBean = (DashboardNotesEntity.BooksBean.SectionNotesBean) UnifiedNotesManagerFragment.this.adapter.getItem(clickedPosition);
                        // A note the teacher has already liked can't be rewarded again; instead a
                        // toast says the reward was already given.
                        if (!sectionBean.t.isIsLike()) {
                            rewardDialog.show();
                        } else {
                            ToastUtils.show("您已经奖励过啦！");
                        }
                        break;
                    case R.id.ivIsTeacherRecommend:
                        // Here adapter is the listener's parameter, which is the same adapter as
                        // the field.
                        DashboardNotesEntity.BooksBean.SectionNotesBean sectionNotesBean = (DashboardNotesEntity.BooksBean.SectionNotesBean) adapter.getItem(position);
                        if (sectionNotesBean != null) {
                            DashboardNotesEntity.BooksBean.NotesBean bean = sectionNotesBean.t;
                            // Acts as a toggle: a recommended note is un-recommended at once with
                            // empty content, while any other note first asks for comment text.
                            if (bean.isTeacherRecommend()) {
                                cancelTeacherRecommend(position, "", bean.getNoteId());
                            } else {
                                // The dialog carries this position back in onComment.
                                commentDialog.setPosition(position);
                                commentDialog.show();
                            }
                        }
                        break;
                }
            }
        });
    }

    private void initDialogs() {
        rewardDialog = new AwardMoonDialog(context, 2);
        rewardDialog.setListener(new AwardMoonDialog.AwardListener() {
            @Override
            public void onAward(int moonNum, String note) {
                // clickedPosition is read when the award is confirmed, so a later like tap before
                // confirming changes which note is rewarded.
                likeNote(clickedPosition, moonNum, note);
            }
        });
        commentDialog = new NoteCommentDialog(context);
        commentDialog.setListener(new NoteCommentDialog.NoteCommentDialogListener() {
            @Override
            public void onComment(int position, String content) {
                DashboardNotesEntity.BooksBean.SectionNotesBean sectionNotesBean = (DashboardNotesEntity.BooksBean.SectionNotesBean) UnifiedNotesManagerFragment.this.adapter.getItem(position);
                // If no item is found at the carried position, no request is sent.
                if (sectionNotesBean != null) {
                    String readingNoteId = sectionNotesBean.t.getNoteId();
                    recommendNote(position, content, readingNoteId);
                }
            }
        });
    }

    /**
     * Left empty because the first load comes from the refresh posted in initListeners.
     */
    @Override
    protected void loadData() {

    }

    @Override
    public void onRefresh() {
        pageIndex = 1;
        loadNotes();
    }

    /**
     * The login entity must be present, and context must be an RxAppCompatActivity, or the cast
     * throws ClassCastException.
     */
    private void loadNotes() {
        MemberMobileLoginEntity user = TeacherApplication.getInstance().getLoginEntity();
        StudentBookPageListRequest request = new StudentBookPageListRequest(notesCallback, (RxAppCompatActivity) context);
        request.setParams(user.getToken(), user.getClassId(), unifiedBookId, "", pageIndex, pageSize);
        HttpManager.getInstance().doHttpDeal(request);
    }

    /**
     * Sends the note id, moon count and text; on success, copies the server's like flag and moon
     * and like counts onto the note at the given position, and appends any returned comment with
     * content to its teacher comments.
     */
    private void likeNote(final int postition, int moonNum, String note) {
        HttpOnNextListener likeCallback = new HttpOnNextListener<TeacherNoteLikeEntity>() {

            @Override
            public void onNext(TeacherNoteLikeEntity resultBean) {
                if (resultBean != null) {
                    DashboardNotesEntity.BooksBean.SectionNotesBean sectionNotesBean = (DashboardNotesEntity.BooksBean.SectionNotesBean) adapter.getItem(postition);
                    DashboardNotesEntity.BooksBean.NotesBean bean = sectionNotesBean.t;
                    bean.setIsLike(resultBean.isIsLike());
                    bean.setMoonNum(resultBean.getMoonNum());
                    bean.setLikeNum(resultBean.getLikeNum());
                    DashboardNotesEntity.BooksBean.NotesBean.TeacherCommentsBean newCommentBean = resultBean.getComment();
                    if (newCommentBean != null && !StringUtils.isEmpty(newCommentBean.getContent())) {
                        List<DashboardNotesEntity.BooksBean.NotesBean.TeacherCommentsBean> commentList = bean.getTeacherComments();
                        // A note without comments gets a new list, so that the first comment can
                        // be stored.
                        if (commentList == null) {
                            commentList = new ArrayList<>();
                        }
                        commentList.add(newCommentBean);
                        bean.setTeacherComments(commentList);
                    }
                    adapter.notifyDataSetChanged();
                }
            }

        };
        MemberMobileLoginEntity user = TeacherApplication.getInstance().getLoginEntity();
        ReadingNoteUpdateRequest request = new ReadingNoteUpdateRequest(likeCallback, (RxAppCompatActivity) context);
        // The note id is looked up now, at send time, while the callback looks the position up
        // again when the response arrives.
        request.setParams(((DashboardNotesEntity.BooksBean.SectionNotesBean) adapter.getItem(postition)).t.getNoteId(),
                moonNum, note, user.getToken(), user.getClassId());
        HttpManager.getInstance().doHttpDeal(request);
    }

    /**
     * Sends the note id with the given content and a false flag; the response body is ignored, and
     * success clears the note's recommend flag and strips recommend entries from its recommends
     * list.
     */
    private void cancelTeacherRecommend(final int position, String content, String readingNoteId) {
        HttpOnNextListener callback = new HttpOnNextListener() {

            @Override
            public void onNext(Object resultBean) {
                DashboardNotesEntity.BooksBean.SectionNotesBean sectionNotesBean = (DashboardNotesEntity.BooksBean.SectionNotesBean) adapter.getItem(position);
                DashboardNotesEntity.BooksBean.NotesBean bean = sectionNotesBean.t;
                bean.setTeacherRecommend(false);
                List<DashboardNotesEntity.BooksBean.NotesBean.TeacherCommentsBean> commentList = bean.getTeacherRecommends();
                if (commentList != null) {
                    // Walks backwards so that removing an entry doesn't shift entries not yet
                    // checked: [A recommend, B, C recommend] drops C at 2, keeps B at 1, and drops
                    // A at 0, which leaves [B].
                    for (int i = commentList.size() - 1; i >= 0; i--) {
                        if (commentList.get(i).isTeacherRecommend()) {
                            commentList.remove(i);
                        }
                    }
                }
                adapter.notifyDataSetChanged();
            }

        };
        TeacherCommentRequest2 request = new TeacherCommentRequest2(callback, (RxAppCompatActivity) context);
        MemberMobileLoginEntity user = TeacherApplication.getInstance().getLoginEntity();
        request.setParams(user.getToken(), user.getClassId(), content, false, readingNoteId);
        HttpManager.getInstance().doHttpDeal(request);
    }

    /**
     * Sends the comment text with a true flag; on success, marks the note recommended even when
     * the response is null, and appends the returned comment only when it has content.
     */
    private void recommendNote(final int position, String content, String readingNoteId) {
        HttpOnNextListener callback = new HttpOnNextListener<BookReadingRecommendNoteEntity>() {

            @Override
            public void onNext(BookReadingRecommendNoteEntity resultBean) {
                DashboardNotesEntity.BooksBean.SectionNotesBean sectionNotesBean = (DashboardNotesEntity.BooksBean.SectionNotesBean) adapter.getItem(position);
                DashboardNotesEntity.BooksBean.NotesBean bean = sectionNotesBean.t;
                bean.setTeacherRecommend(true);
                DashboardNotesEntity.BooksBean.NotesBean.TeacherCommentsBean newCommentBean = resultBean != null ? resultBean.getComment() : null;
                if (newCommentBean != null && !StringUtils.isEmpty(newCommentBean.getContent())) {
                    List<DashboardNotesEntity.BooksBean.NotesBean.TeacherCommentsBean> commentList = bean.getTeacherRecommends();
                    if (commentList == null) {
                        commentList = new ArrayList<>();
                    }
                    commentList.add(newCommentBean);
                    bean.setTeacherRecommends(commentList);
                }
                adapter.notifyDataSetChanged();
            }

        };
        ReadingNoteSaveRequest request = new ReadingNoteSaveRequest(callback, (RxAppCompatActivity) context);
        MemberMobileLoginEntity user = TeacherApplication.getInstance().getLoginEntity();
        request.setParams(user.getToken(), user.getClassId(), content, true, readingNoteId);
        HttpManager.getInstance().doHttpDeal(request);
    }

    /**
     * Shares the tapped note with its name plus a fixed suffix as title, its content as text and
     * its share URL; a missing item or note shows a toast asking the user to refresh instead.
     */
    private void showShareDialog(int position) {
        DashboardNotesEntity.BooksBean.SectionNotesBean sectionNotesBean = (DashboardNotesEntity.BooksBean.SectionNotesBean) adapter.getItem(position);
        if (sectionNotesBean != null) {
            final DashboardNotesEntity.BooksBean.NotesBean note = sectionNotesBean.t;
            if (note != null) {
                ShareDialog shareDialog = new ShareDialog(context);
                shareDialog.setListener(new ShareDialog.ShareListener() {
                    @Override
                    public void onShareToFriend() {
                        // The two share actions differ only in the last argument: 0 here, and 1
                        // for moments.
                        WeChatShare.getInstance().shareWebpageWithThumbUrl(note.getName() + "的阅读笔记", note.getContent(),
                                note.getShareUrl(), R.mipmap.ic_launcher, 0);
                    }

                    @Override
                    public void onShareToMoments() {
                        WeChatShare.getInstance().shareWebpageWithThumbUrl(note.getName() + "的阅读笔记", note.getContent(),
                                note.getShareUrl(), R.mipmap.ic_launcher, 1);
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

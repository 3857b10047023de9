/*
 * Shows a class's reading notes in a swipe-to-refresh, paged list grouped under book headers, and
 * lets the teacher filter, sort, search, award moons, recommend and share notes. Every list load
 * goes through onRefresh or the load-more listener into loadNotes. loadNotes sends the shared
 * fields (page index, page size, type filter, sort type, keyword) along with the login token and
 * class id. dashboardCallback then flattens the response into header and note rows. The item click
 * listeners read the popup fields when clicked, so initPopups runs before initRecyclerView, and
 * the like dialogs act on clickedPosition, which the like-button click sets first. Each note
 * action sends a request and, on success, patches the note object held by the adapter in place and
 * calls notifyDataSetChanged instead of reloading the list.
 */
package com.talvolor.goodreadingteacher.fragment;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.EditorInfo;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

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
import com.talvolor.goodreadingteacher.entity.TeacherModifyNoteLikeEntity;
import com.talvolor.goodreadingteacher.entity.TeacherNoteLikeEntity;
import com.talvolor.goodreadingteacher.request.PagedSearchRequest2;
import com.talvolor.goodreadingteacher.request.ReadingNoteCommentRequest;
import com.talvolor.goodreadingteacher.request.ReadingNoteDeleteRequest;
import com.talvolor.goodreadingteacher.request.ReadingNoteSaveRequest;
import com.talvolor.goodreadingteacher.request.ReadingNoteUpdateRequest;
import com.talvolor.goodreadingteacher.request.TeacherCommentRequest2;
import com.talvolor.goodreadingteacher.ui.AwardMoonDialog;
import com.talvolor.goodreadingteacher.ui.AwardMoonDialog2;
import com.talvolor.goodreadingteacher.ui.NoteCommentDialog;
import com.talvolor.goodreadingteacher.ui.NoteSortDialog;
import com.talvolor.goodreadingteacher.ui.ShareDialog;
import com.talvolor.goodreadingteacher.ui.SortTypePopup;
import com.talvolor.goodreadingteacher.utils.StringUtils;
import com.talvolor.goodreadingteacher.utils.ToastUtils;
import com.talvolor.goodreadingteacher.utils.WeChatShare;
import com.trello.rxlifecycle.components.support.RxAppCompatActivity;
import com.wzgiceman.rxretrofitlibrary.retrofit_rx.listener.HttpOnNextListener;
import com.wzgiceman.rxretrofitlibrary.retrofit_rx.http.HttpManager;

import java.util.ArrayList;
import java.util.List;

/**
 * 推荐笔记
 */
public class RecommendNotesFragment extends BaseFragment implements SwipeRefreshLayout.OnRefreshListener {
    /**
     * Bound by ButterKnife in onCreateView. tvAll shows the current type filter label and tvBooks
     * the current sort label, both rewritten by the popup callbacks.
     */
    @BindView(R.id.tvAll)
    TextView tvAll;
    @BindView(R.id.tvBooks)
    TextView tvBooks;
    @BindView(R.id.rvReadNotes)
    RecyclerView rvReadNotes;
    @BindView(R.id.srlRefresh)
    SwipeRefreshLayout srlRefresh;
    @BindView(R.id.llAll)
    LinearLayout llAll;
    @BindView(R.id.llBooks)
    LinearLayout llBooks;
    /**
     * Search box. Its text becomes keyword only when the IME search action fires, not on each
     * keystroke.
     */
    @BindView(R.id.etSearchNote)
    EditText etSearchNote;
    @BindView(R.id.tvCancel)
    TextView tvCancel;
    /**
     * Clear button, visible only while the search box holds text.
     */
    @BindView(R.id.ivWordDel)
    ImageView ivWordDel;
    private ReadNotesAdapter notesAdapter;

    /**
     * 1 sorts by book (label 书籍) and 2 by time (label 时间), as chosen in sortTypePopup, and is sent
     * unchanged with every load.
     */
    private int sortType;
    /**
     * 1 matches the 书单 label, 2 全部 and 3 推荐, as chosen in filterPopup, and is sent unchanged with
     * every load.
     */
    private int typeFilter;
    /**
     * Set to 20 in initData. It is also the count dashboardCallback compares the returned books
     * against to decide whether another page may exist.
     */
    private int pageSize;
    /**
     * 1-based page number. onRefresh resets it to 1, load-more increments it, and a failed later
     * page rolls it back by one. dashboardCallback reads it to choose between replacing and
     * appending rows.
     */
    private int pageIndex;
    /**
     * Adapter position of the last like-button click. The two like dialogs are shared by all rows,
     * so their callbacks use this field to know which note they act on.
     */
    private int clickedPosition;
    private NoteSortDialog filterPopup;
    private SortTypePopup sortTypePopup;
    private AwardMoonDialog likePopup;
    private AwardMoonDialog2 likeCommentPopup;
    private NoteCommentDialog teacherRecommendPopup;
    /**
     * Search text sent with every load. It starts empty and is reset to empty by the clear and
     * cancel buttons.
     */
    private String keyword = "";
    /**
     * Set by dashboardCallback when a page returns fewer than pageSize books or none. Load-more
     * then ends instead of requesting another page.
     */
    private boolean noMoreData;

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // attachToRoot is false because the fragment framework attaches the returned view itself.
        View v = inflater.inflate(R.layout.frag_recommend_notes, container, false);
        ButterKnife.bind(this, v);
        return v;
    }

    @Override
    protected void initData() {
        // Defaults are the first page and 20 books per page. Filter 2 and sort 2 are the same
        // codes that the 全部 and 时间 menu choices set.
        pageIndex = 1;
        pageSize = 20;
        typeFilter = 2;
        sortType = 2;
    }

    @Override
    protected void initView(Bundle savedInstanceState) {
        // The popups are built first because the listeners set below and in initRecyclerView show
        // them. initRecyclerView also starts the first load.
        initPopups();
        initSearch();
        initRecyclerView();

        llAll.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                filterPopup.show();
            }
        });

        llBooks.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                sortTypePopup.show();
            }
        });
    }

    private void initSearch() {
        // The icon is kept in a local so the focus-loss branch can restore it after gaining focus
        // removes it.
        final Drawable searchIcon = getResources().getDrawable(R.drawable.recommend_note_search);
        etSearchNote.setCompoundDrawablesWithIntrinsicBounds(searchIcon, null, null, null);
        etSearchNote.setOnFocusChangeListener(new View.OnFocusChangeListener() {
            @Override
            public void onFocusChange(View view, boolean hasFocus) {
                // The soft keyboard follows focus: it is shown with SHOW_FORCED on focus and
                // hidden when focus leaves, for example after tvCancel clears focus.
                InputMethodManager imm = (InputMethodManager) activity.getSystemService(Context.INPUT_METHOD_SERVICE);
                if (hasFocus) {
                    tvCancel.setVisibility(View.VISIBLE);
                    etSearchNote.setCompoundDrawablesWithIntrinsicBounds(null, null, null, null);
                    imm.showSoftInput(view, InputMethodManager.SHOW_FORCED);     //设置软件盘的显示
                } else {
                    tvCancel.setVisibility(View.GONE);
                    etSearchNote.setCompoundDrawablesWithIntrinsicBounds(searchIcon, null, null, null);
                    // 关闭软键盘
                    imm.hideSoftInputFromWindow(view.getWindowToken(), 0);
                }
            }
        });

        etSearchNote.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {
                // Each non-empty change installs a fresh click listener, replacing the previous
                // one. That listener only empties the text and keyword and does not reload,
                // whereas tvCancel also reloads.
                if (!StringUtils.isEmpty(charSequence)) {
                    ivWordDel.setVisibility(View.VISIBLE);
                    ivWordDel.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View view) {
                            keyword = "";
                            etSearchNote.setText(keyword);
                        }
                    });
                } else {
                    ivWordDel.setVisibility(View.GONE);
                }
            }

            @Override
            public void afterTextChanged(Editable editable) {

            }
        });

        tvCancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Clearing focus hides the keyboard and this button through the focus listener.
                // onRefresh is then called directly, so page 1 reloads without showing the refresh
                // spinner.
                etSearchNote.clearFocus();
                keyword = "";
                etSearchNote.setText(keyword);
                onRefresh();
            }
        });

        etSearchNote.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView textView, int i, KeyEvent keyEvent) {
                // Only the search action is handled. An empty query shows a toast and leaves
                // keyword unchanged. Returning true consumes every editor action, so other actions
                // do nothing here.
                switch (i) {
                    case EditorInfo.IME_ACTION_SEARCH:
                        String searchText = textView.getText().toString();
                        if (StringUtils.isEmpty(searchText)) {
                            ToastUtils.show("请输入关键字搜索!");
                        } else {
                            // The keyword is stored before startRefreshing, because loadNotes
                            // reads the field when the posted load runs.
                            keyword = searchText;
                            startRefreshing();
                        }
                        break;
                }
                return true;
            }
        });
    }

    private void initPopups() {
        // Used for a note the teacher has not yet liked. The award goes to sendNoteLike for the
        // row in clickedPosition.
        likePopup = new AwardMoonDialog(activity, 2);
        likePopup.setListener(new AwardMoonDialog.AwardListener() {
            @Override
            public void onAward(int starNum, String content) {
                sendNoteLike(clickedPosition, starNum, content);
            }
        });

        // Used for a note already liked. Saving edits the award through modifyNoteLike, and
        // revoking goes to cancelNoteLike, both for clickedPosition.
        likeCommentPopup = new AwardMoonDialog2(activity);
        likeCommentPopup.setListener(new AwardMoonDialog2.AwardMoonListener() {
            @Override
            public void saveAward(int starNum, String content) {
                modifyNoteLike(clickedPosition, starNum, content);
            }

            @Override
            public void revokeAward() {
                cancelNoteLike(clickedPosition);
            }
        });

        // Unlike the like dialogs, this one carries its own position, set with setPosition just
        // before show in the item click handler.
        teacherRecommendPopup = new NoteCommentDialog(activity);
        teacherRecommendPopup.setListener(new NoteCommentDialog.NoteCommentDialogListener() {
            @Override
            public void onComment(int position, String content) {
                // The row is looked up when the comment is submitted, and a null item sends
                // nothing.
                DashboardNotesEntity.BooksBean.SectionNotesBean item = notesAdapter.getItem(position);
                if (item != null) {
                    String noteId = item.t.getNoteId();
                    setTeacherRecommend(position, content, noteId);
                }
            }
        });

        sortTypePopup = new SortTypePopup(activity);
        // Each sort choice updates the label, stores the code and reloads from page 1 with the
        // spinner showing.
        sortTypePopup.setListener(new SortTypePopup.OnSortTypeListener() {
            @Override
            public void onSortByBook() {
                tvBooks.setText("书籍");
                sortType = 1;
                startRefreshing();
            }

            @Override
            public void onSortByTime() {
                tvBooks.setText("时间");
                sortType = 2;
                startRefreshing();
            }
        });

        filterPopup = new NoteSortDialog(activity);
        // Each filter choice updates the label, stores the filter code and reloads from page 1
        // with the spinner showing.
        filterPopup.setListener(new NoteSortDialog.NoteSortListener() {
            @Override
            public void onBooks() {
                tvAll.setText("书单");
                typeFilter = 1;
                startRefreshing();
            }

            @Override
            public void onAll() {
                tvAll.setText("全部");
                typeFilter = 2;
                startRefreshing();
            }

            @Override
            public void onRecommend() {
                tvAll.setText("推荐");
                typeFilter = 3;
                startRefreshing();
            }
        });

    }

    private void initRecyclerView() {
        rvReadNotes.setLayoutManager(new LinearLayoutManager(activity, LinearLayoutManager.VERTICAL, false));
        // Rows start as null and arrive later through setNewData or addData in dashboardCallback.
        // Note rows and section header rows use separate layouts.
        notesAdapter = new ReadNotesAdapter(R.layout.item_read_notes, R.layout.item_read_notes_head, null);
        notesAdapter.bindToRecyclerView(rvReadNotes);
        notesAdapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                switch (view.getId()) {
                    case R.id.tvLikeNum:
                        // Stored before either dialog opens, so the dialog's later callback acts
                        // on this row.
                        clickedPosition = position;
                        // Defaults of 5 moons and no comment apply when a liked note has no liked
                        // teacher comment to prefill.
                        int starNum = 5;
                        String comment = null;
                        DashboardNotesEntity.BooksBean.SectionNotesBean item = notesAdapter.getItem(clickedPosition);
                        if (item != null) {
                            DashboardNotesEntity.BooksBean.NotesBean data = item.t;
                            // A liked note opens the edit dialog prefilled with its current award,
                            // otherwise the fresh award dialog opens. A row whose note is null
                            // also falls through to the award dialog.
                            if (data != null && data.isIsLike()) {
                                List<DashboardNotesEntity.BooksBean.NotesBean.TeacherCommentsBean> teacherComments = data.getTeacherComments();
                                if (teacherComments != null) {
                                    // If several comments are marked liked, the last one wins. For
                                    // example, comments [liked, 3 moons, "good"], [not liked],
                                    // [liked, 4 moons, "great"] prefill "great" and 4.
                                    for (int i = 0; i < teacherComments.size(); i++) {
                                        DashboardNotesEntity.BooksBean.NotesBean.TeacherCommentsBean commentsBean = teacherComments.get(i);
                                        if (commentsBean != null) {
                                            // 取点赞老师的评论和月亮数
                                            if (commentsBean.isLike()) {
                                                comment = commentsBean.getContent();
                                                starNum = commentsBean.getMoonNum();
                                            }
                                        }
                                    }
                                }
                                likeCommentPopup.show(comment, starNum);
                            } else {
                                likePopup.show();
                            }
                        }
                        break;
                    // Toggles recommendation. A recommended note is un-recommended at once with an
                    // empty comment. Otherwise the comment dialog opens for this position and
                    // recommends on submit.
                    case R.id.ivIsTeacherRecommend:
                        DashboardNotesEntity.BooksBean.SectionNotesBean recommendItem = notesAdapter.getItem(position);
                        if (recommendItem != null) {
                            DashboardNotesEntity.BooksBean.NotesBean data = recommendItem.t;
                            if (data.isTeacherRecommend()) {
                                cancelTeacherRecommend(position, "", data.getNoteId());
                            } else {
                                teacherRecommendPopup.setPosition(position);
                                teacherRecommendPopup.show();
                            }
                        }
                        break;
                    case R.id.ivShare:
                        shareNote(position);
                        break;
                }
            }
        });

        // Swipe gestures reach onRefresh through this listener. startRefreshing posts the first
        // page load.
        srlRefresh.setOnRefreshListener(this);
        startRefreshing();

        // When the last response was short, load-more is ended. Otherwise pageIndex advances and
        // the next page loads: page 1 returning 20 books leads to a request for page 2 at the
        // list's end.
        notesAdapter.setOnLoadMoreListener(new BaseQuickAdapter.RequestLoadMoreListener() {
            @Override
            public void onLoadMoreRequested() {
                if (noMoreData) {
                    notesAdapter.loadMoreEnd();
                } else {
                    pageIndex += 1;
                    loadNotes();
                }
            }
        }, rvReadNotes);
        // Keeps the load-more trigger from firing while the rows do not fill the screen.
        notesAdapter.disableLoadMoreIfNotFullPage();
    }

    private void startRefreshing() {
        // Posting defers the spinner and the load until the view's message queue runs, so this
        // also works when called from initView before layout.
        srlRefresh.post(new Runnable() {
            @Override
            public void run() {
                srlRefresh.setRefreshing(true);
                onRefresh();
            }
        });
    }

    @Override
    protected void loadData() {

    }

    @Override
    public void onRefresh() {
        // Serves both swipe and programmatic reloads. Resetting to page 1 makes dashboardCallback
        // replace the rows rather than append them.
        pageIndex = 1;
        loadNotes();
    }

    /**
     * Shared by every page load, so it reads pageIndex when the response arrives to choose between
     * replace (page 1) and append.
     */
    private HttpOnNextListener dashboardCallback = new HttpOnNextListener<DashboardNotesEntity>() {
        @Override
        public void onNext(DashboardNotesEntity dashboardNotesEntity) {
            if (srlRefresh.isRefreshing()) {
                srlRefresh.setRefreshing(false);
            }
            notesAdapter.loadMoreComplete();
            if (dashboardNotesEntity != null) {
                List<DashboardNotesEntity.BooksBean> books = dashboardNotesEntity.getBooks();
                // Page size counts books, not notes. Twenty books with many notes each is a full
                // page, while 19 books, or a null list, marks the end.
                if (books != null && books.size() >= pageSize) {
                    noMoreData = false;
                } else {
                    noMoreData = true;
                }
                // A null book list clears the rows only on page 1. On later pages the existing
                // rows stay as they are.
                if (books == null) {
                    if (pageIndex == 1) {
                        notesAdapter.setNewData(null);
                    }
                } else {
                    List<DashboardNotesEntity.BooksBean.SectionNotesBean> data = new ArrayList<>();
                    for (int i = 0; i < books.size(); i++) {
                        DashboardNotesEntity.BooksBean item = books.get(i);
                        if (item != null) {
                            // 笔记数据头作为标题
                            data.add(new DashboardNotesEntity.BooksBean.SectionNotesBean(true, item.getTitle(), true));

                            List<DashboardNotesEntity.BooksBean.NotesBean> notes = item.getNotes();
                            if (notes != null) {
                                for (int j = 0; j < notes.size(); j++) {
                                    DashboardNotesEntity.BooksBean.NotesBean note = notes.get(j);
                                    if (note != null) {
                                        // The note at each book's last index is flagged as the
                                        // end, so with 3 notes the one at index 2 gets
                                        // setEnd(true).
                                        if (j == notes.size() - 1) {
                                            note.setEnd(true);
                                        }
                                        data.add(new DashboardNotesEntity.BooksBean.SectionNotesBean(note));
                                    }
                                }
                            }
                        }
                    }
                    if (pageIndex == 1) {
                        notesAdapter.setNewData(data);
                    } else {
                        notesAdapter.addData(data);
                    }
                }
            }
            // The empty view is set after every successful response, so the placeholder layout
            // appears whenever no rows remain.
            notesAdapter.setEmptyView(R.layout.item_empty);
        }

        @Override
        public void onError(Throwable throwable) {
            super.onError(throwable);
            if (srlRefresh.isRefreshing()) {
                srlRefresh.setRefreshing(false);
            }
            // A failed later page rolls pageIndex back, for example from 3 to 2, so the next
            // load-more asks for page 3 again. Page 1 stays at 1.
            if (pageIndex > 1) {
                pageIndex -= 1;
            }
            notesAdapter.loadMoreFail();
        }
    };

    // 加载笔记内容
    private void loadNotes() {
        // The cast requires the host activity to be an RxAppCompatActivity.
        PagedSearchRequest2 request = new PagedSearchRequest2(dashboardCallback, (RxAppCompatActivity) activity);
        MemberMobileLoginEntity user = TeacherApplication.getInstance().getLoginEntity();
        // Parameter order is token, class id, page size, page index, type filter, sort type,
        // keyword.
        request.setParams(user.getToken(), user.getClassId(), pageSize, pageIndex, typeFilter, sortType, keyword);
        HttpManager.getInstance().doHttpDeal(request);
    }

    // 老师给月亮
    private void sendNoteLike(final int position, int num, String comment) {
        // The note is updated from the server's returned like flag, moon total and like count
        // rather than from the local award values.
        HttpOnNextListener callback = new HttpOnNextListener<TeacherNoteLikeEntity>() {
            @Override
            public void onNext(TeacherNoteLikeEntity teacherNoteLikeEntity) {
                if (teacherNoteLikeEntity != null) {
                    // position is the clickedPosition captured when the request was sent, not any
                    // value current when the response arrives.
                    DashboardNotesEntity.BooksBean.NotesBean tempData = notesAdapter.getItem(position).t;
                    tempData.setIsLike(teacherNoteLikeEntity.isIsLike());
                    tempData.setMoonNum(teacherNoteLikeEntity.getMoonNum());
                    tempData.setLikeNum(teacherNoteLikeEntity.getLikeNum());

                    DashboardNotesEntity.BooksBean.NotesBean.TeacherCommentsBean comment = teacherNoteLikeEntity.getComment();
                    if (comment != null && !StringUtils.isEmpty(comment.getContent())) {
                        List<DashboardNotesEntity.BooksBean.NotesBean.TeacherCommentsBean> teacherComments = tempData.getTeacherComments();
                        // A new list is created when the note has none and is stored back with
                        // setTeacherComments. The returned comment is appended only when its
                        // content is non-empty.
                        if (teacherComments == null) {
                            teacherComments = new ArrayList<>();
                        }
                        teacherComments.add(comment);

                        tempData.setTeacherComments(teacherComments);
                    }
                    notesAdapter.notifyDataSetChanged();
                }

            }
        };
        MemberMobileLoginEntity user = TeacherApplication.getInstance().getLoginEntity();
        ReadingNoteUpdateRequest request = new ReadingNoteUpdateRequest(callback, (RxAppCompatActivity) activity);
        request.setParams(notesAdapter.getItem(position).t.getNoteId(), num, comment, user.getToken(), user.getClassId());
        HttpManager.getInstance().doHttpDeal(request);
    }

    // 老师取消给月亮
    private void cancelNoteLike(final int position) {
        // Subtracts the returned moon count from the note's total (12 with 4 returned leaves 8),
        // clears the like flag and drops every liked teacher comment.
        HttpOnNextListener callback = new HttpOnNextListener<TeacherNoteLikeEntity>() {
            @Override
            public void onNext(TeacherNoteLikeEntity teacherNoteLikeEntity) {
                if (teacherNoteLikeEntity != null) {
                    DashboardNotesEntity.BooksBean.NotesBean tempData = notesAdapter.getItem(position).t;
                    tempData.setMoonNum(tempData.getMoonNum() - teacherNoteLikeEntity.getMoonNum());
                    tempData.setIsLike(false);
                    List<DashboardNotesEntity.BooksBean.NotesBean.TeacherCommentsBean> teacherComments = tempData.getTeacherComments();
                    if (teacherComments != null) {
                        // Walks backwards so each removal does not shift entries that are still to
                        // be checked.
                        for (int i = teacherComments.size() - 1; i >= 0; i--) {
                            if (teacherComments.get(i).isLike()) {
                                teacherComments.remove(i);
                            }
                        }
                    }
                    notesAdapter.notifyDataSetChanged();
                }
            }
        };
        MemberMobileLoginEntity user = TeacherApplication.getInstance().getLoginEntity();
        ReadingNoteDeleteRequest request = new ReadingNoteDeleteRequest(callback, (RxAppCompatActivity) activity);
        request.setParams(notesAdapter.getItem(clickedPosition).t.getNoteId(), user.getToken(), user.getClassId());
        HttpManager.getInstance().doHttpDeal(request);
    }

    // 老师修改给月亮
    private void modifyNoteLike(final int position, int num, String comment) {
        // Overwrites the like state with the response, then reconciles the liked comment: it is
        // replaced by a non-empty returned comment, removed when the returned comment is empty or
        // null, or added when no entry was liked.
        HttpOnNextListener callback = new HttpOnNextListener<TeacherModifyNoteLikeEntity>() {
            @Override
            public void onNext(TeacherModifyNoteLikeEntity modifyNoteLikeEntity) {
                if (modifyNoteLikeEntity != null) {
                    DashboardNotesEntity.BooksBean.NotesBean tempData = notesAdapter.getItem(position).t;
                    tempData.setIsLike(modifyNoteLikeEntity.isIsLike());
                    tempData.setMoonNum(modifyNoteLikeEntity.getMoonNum());
                    tempData.setLikeNum(modifyNoteLikeEntity.getLikeNum());

                    DashboardNotesEntity.BooksBean.NotesBean.TeacherCommentsBean comment = modifyNoteLikeEntity.getComment();
                    List<DashboardNotesEntity.BooksBean.NotesBean.TeacherCommentsBean> teacherComments = tempData.getTeacherComments();
                    if (teacherComments == null) {
                        teacherComments = new ArrayList<>();
                        tempData.setTeacherComments(teacherComments);
                    }
                    // An empty list only gains the returned comment when it has content. For
                    // example, [] with "nice" becomes ["nice"], and [] with "" stays [].
                    int size = teacherComments.size();
                    if (size == 0) {
                        if (comment != null && !StringUtils.isEmpty(comment.getContent())) {
                            teacherComments.add(comment);
                        }
                    } else {
                        boolean found = false;
                        for (int i = 0; i < teacherComments.size(); i++) {
                            if (teacherComments.get(i).isLike()) {
                                found = true;
                                if (comment != null && !StringUtils.isEmpty(comment.getContent())) {
                                    // Every liked entry is replaced, so two liked entries both
                                    // become the returned comment.
                                    teacherComments.set(i, comment);
                                } else {
                                    teacherComments.remove(i);
                                    // Steps back so the entry shifted into index i by the removal
                                    // is checked on the next pass.
                                    i--;
                                }
                            }
                        }
                        // Without a liked entry, a non-empty returned comment is added once.
                        if (!found) {
                            if (comment != null && !StringUtils.isEmpty(comment.getContent())) {
                                teacherComments.add(comment);
                            }
                        }
                    }
                    notesAdapter.notifyDataSetChanged();
                }
            }
        };
        MemberMobileLoginEntity user = TeacherApplication.getInstance().getLoginEntity();
        ReadingNoteCommentRequest request = new ReadingNoteCommentRequest(callback, (RxAppCompatActivity) activity);
        request.setParams(notesAdapter.getItem(position).t.getNoteId(), num, comment, user.getToken(), user.getClassId());
        HttpManager.getInstance().doHttpDeal(request);
    }

    // 老师取消笔记推荐
    private void cancelTeacherRecommend(final int position, String comment, String noteId) {
        // The response body is ignored. Success alone clears the recommend flag and removes every
        // recommending entry from teacherRecommends.
        HttpOnNextListener callback = new HttpOnNextListener() {
            @Override
            public void onNext(Object o) {
                DashboardNotesEntity.BooksBean.NotesBean tempData = notesAdapter.getItem(position).t;
                tempData.setTeacherRecommend(false);
                List<DashboardNotesEntity.BooksBean.NotesBean.TeacherCommentsBean> teacherRecommends = tempData.getTeacherRecommends();
                if (teacherRecommends != null) {
                    for (int i = teacherRecommends.size() - 1; i >= 0; i--) {
                        boolean teacherRecommend = teacherRecommends.get(i).isTeacherRecommend();
                        if (teacherRecommend) {
                            teacherRecommends.remove(i);
                        }
                    }
                }
                notesAdapter.notifyDataSetChanged();
            }
        };
        TeacherCommentRequest2 request = new TeacherCommentRequest2(callback, (RxAppCompatActivity) activity);
        MemberMobileLoginEntity user = TeacherApplication.getInstance().getLoginEntity();
        // The false flag marks this request as a removal of the recommendation.
        // setTeacherRecommend sends true with the same parameter order.
        request.setParams(user.getToken(), user.getClassId(), comment, false, noteId);
        HttpManager.getInstance().doHttpDeal(request);
    }

    // 老师笔记推荐
    private void setTeacherRecommend(final int position, String comment, String noteId) {
        HttpOnNextListener callback = new HttpOnNextListener<BookReadingRecommendNoteEntity>() {
            @Override
            public void onNext(BookReadingRecommendNoteEntity bookReadingRecommendNoteEntity) {
                // The recommend flag is set even when the response is null. A returned comment is
                // appended only when its content is non-empty.
                DashboardNotesEntity.BooksBean.NotesBean tempData = notesAdapter.getItem(position).t;
                // 1.是否推荐
                tempData.setTeacherRecommend(true);
                // 2.推荐评论
                DashboardNotesEntity.BooksBean.NotesBean.TeacherCommentsBean comment = bookReadingRecommendNoteEntity != null ? bookReadingRecommendNoteEntity.getComment() : null;
                if (comment != null && !StringUtils.isEmpty(comment.getContent())) {
                    List<DashboardNotesEntity.BooksBean.NotesBean.TeacherCommentsBean> teacherRecommends = tempData.getTeacherRecommends();
                    if (teacherRecommends == null) {
                        teacherRecommends = new ArrayList<>();
                    }
                    teacherRecommends.add(comment);
                    tempData.setTeacherRecommends(teacherRecommends);
                }
                notesAdapter.notifyDataSetChanged();
            }
        };
        ReadingNoteSaveRequest request = new ReadingNoteSaveRequest(callback, (RxAppCompatActivity) activity);
        MemberMobileLoginEntity user = TeacherApplication.getInstance().getLoginEntity();
        request.setParams(user.getToken(), user.getClassId(), comment, true, noteId);
        HttpManager.getInstance().doHttpDeal(request);
    }

    // 推荐笔记分享
    private void shareNote(int position) {
        // Both a missing row and a row without a note show the same refresh hint instead of
        // opening the dialog.
        DashboardNotesEntity.BooksBean.SectionNotesBean item = notesAdapter.getItem(position);
        if (item != null) {
            final DashboardNotesEntity.BooksBean.NotesBean note = item.t;
            if (note != null) {
                ShareDialog dialog = new ShareDialog(activity);
                dialog.setListener(new ShareDialog.ShareListener() {
                    @Override
                    public void onShareToFriend() {
                        // The title is the note's name followed by 的阅读笔记. The two share targets
                        // differ only in the last argument: 0 here and 1 for moments.
                        WeChatShare.getInstance().shareWebpageWithThumbUrl(note.getName() + "的阅读笔记", note.getContent(), note.getShareUrl(), R.mipmap.ic_launcher, 0);
                    }

                    @Override
                    public void onShareToMoments() {
                        WeChatShare.getInstance().shareWebpageWithThumbUrl(note.getName() + "的阅读笔记", note.getContent(), note.getShareUrl(), R.mipmap.ic_launcher, 1);
                    }
                });
                dialog.show();
            } else {
                ToastUtils.show("数据有误，请尝试刷新！");
            }
        } else {
            ToastUtils.show("数据有误，请尝试刷新！");
        }
    }
}

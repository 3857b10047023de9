/*
 * Shows one composition with its photos, author, like count and a paged list of comments, and lets
 * the teacher award it and post comments. Every load goes through requestCommentList, which asks
 * for page pageIndex of writingId. detailCallback then fills the header from the writing and
 * either replaces or appends comments, so pageIndex, pageSize and noMoreData are state shared by
 * refresh, load-more and that callback. Pull-to-refresh, a successful award and a successful
 * comment all go back to page 1 through onRefresh.
 */
package com.talvolor.goodreadingteacher.activity.studyhome;

import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.talvolor.goodreadingteacher.R;
import com.talvolor.goodreadingteacher.TeacherApplication;
import com.talvolor.goodreadingteacher.request.WritingContentRequest;
import com.talvolor.goodreadingteacher.request.WritingMoonRequest;
import com.talvolor.goodreadingteacher.request.WritingPageRequest;
import com.talvolor.goodreadingteacher.adapter.CompositionDetailCommentAdapter;
import com.talvolor.goodreadingteacher.adapter.CompositionDetailImgAdapter;
import com.talvolor.goodreadingteacher.base.BaseActivity;
import com.talvolor.goodreadingteacher.entity.MemberMobileLoginEntity;
import com.talvolor.goodreadingteacher.entity.WritingLikeWritingEntity;
import com.talvolor.goodreadingteacher.entity.WritingWritingDetailEntity;
import com.talvolor.goodreadingteacher.ui.AwardMoonDialog;
import com.talvolor.goodreadingteacher.utils.ImageLoader;
import com.talvolor.goodreadingteacher.utils.StringUtils;
import com.talvolor.goodreadingteacher.utils.ToastUtils;
import com.wzgiceman.rxretrofitlibrary.retrofit_rx.listener.HttpOnNextListener;
import com.wzgiceman.rxretrofitlibrary.retrofit_rx.http.HttpManager;

import java.util.ArrayList;
import java.util.List;

import me.iwf.photopicker.PhotoPreview;

/**
 * 作文详情
 */
public class CompositionDetailActivity extends BaseActivity implements SwipeRefreshLayout.OnRefreshListener {
    @BindView(R.id.tvTitle)
    TextView tvTitle;
    @BindView(R.id.ivBack)
    ImageView ivBack;

    @BindView(R.id.srlComment)
    SwipeRefreshLayout srlComment;
    @BindView(R.id.rvComment)
    RecyclerView rvComment;
    @BindView(R.id.etComment)
    EditText etComment;

    private TextView tvCompositionTitle, tvWordNum, tvCompositionContent;
    private RecyclerView rvCompositionPhotos;
    private CompositionDetailImgAdapter imgAdapter;
    private ImageView ivAvatar;
    private TextView tvName, tvTime, tvLikeNum, tvCommentStall, tvCommentTitle;

    private String writingId;
    private CompositionDetailCommentAdapter commentAdapter;
    private int pageSize, pageIndex;
    private boolean noMoreData;

    private AwardMoonDialog actionPopup;

    /**
     * Paging starts at page 1 with 20 comments per page. writingId comes from the launching intent
     * and is sent with every request; getStringExtra gives null when the extra is absent.
     */
    @Override
    protected void initData() {
        pageIndex = 1;
        pageSize = 20;
        writingId = getIntent().getStringExtra("writingId");
    }

    /**
     * Order matters: initRefresh creates commentAdapter, and initHeader then adds its header view
     * to it. Swapping the two calls would reach a null adapter.
     */
    @Override
    protected void initView(Bundle savedInstanceState) {
        setContentView(R.layout.act_composition_detail);
        ButterKnife.bind(this);
        initTitleBar();
        initActionPopup();
        initRefresh();
        initHeader();
    }

    private void initTitleBar() {
        tvTitle.setText(R.string.composition_detail);
        ivBack.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
    }

    private void initRefresh() {
        srlComment.setOnRefreshListener(this);
        // Posting defers the first refresh until the layout is attached, so the spinner shows
        // while page 1 is requested.
        srlComment.post(new Runnable() {
            @Override
            public void run() {
                srlComment.setRefreshing(true);
                onRefresh();
            }
        });
        rvComment.setLayoutManager(new LinearLayoutManager(context, LinearLayoutManager.VERTICAL, false));
        commentAdapter = new CompositionDetailCommentAdapter(R.layout.item_composition_detail_comment, null);
        commentAdapter.bindToRecyclerView(rvComment);
        commentAdapter.disableLoadMoreIfNotFullPage();
        // Load-more ends the list when the last page came back short. Otherwise it advances
        // pageIndex and requests the next page, which detailCallback appends or, on error, steps
        // back.
        commentAdapter.setOnLoadMoreListener(new BaseQuickAdapter.RequestLoadMoreListener() {
            @Override
            public void onLoadMoreRequested() {
                if (noMoreData) {
                    commentAdapter.loadMoreEnd();
                } else {
                    pageIndex++;
                    requestCommentList();
                }
            }
        }, rvComment);
    }

    /**
     * The header is inflated with no parent and added to commentAdapter, so it scrolls above the
     * comments. The comment heading views stay hidden until a page with comments arrives.
     */
    private void initHeader() {
        View headerView = LayoutInflater.from(context).inflate(R.layout.head_composition_detail, null);
        commentAdapter.addHeaderView(headerView);
        tvCompositionTitle = (TextView) headerView.findViewById(R.id.tvCompositionTitle);
        tvWordNum = (TextView) headerView.findViewById(R.id.tvWordNum);
        tvCompositionContent = (TextView) headerView.findViewById(R.id.tvCompositionContent);
        rvCompositionPhotos = (RecyclerView) headerView.findViewById(R.id.rvCompositionPhotos);
        ivAvatar = (ImageView) headerView.findViewById(R.id.ivAvatar);
        tvName = (TextView) headerView.findViewById(R.id.tvName);
        tvTime = (TextView) headerView.findViewById(R.id.tvTime);
        tvLikeNum = (TextView) headerView.findViewById(R.id.tvLikeNum);
        // Tapping the like count opens the award dialog; bindWriting makes this view unclickable
        // once the writing is already liked.
        tvLikeNum.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                actionPopup.show();
            }
        });
        tvCommentStall = (TextView) headerView.findViewById(R.id.tvCommentStall);
        tvCommentTitle = (TextView) headerView.findViewById(R.id.tvCommentTitle);
        tvCommentStall.setVisibility(View.GONE);
        tvCommentTitle.setVisibility(View.GONE);
        rvCompositionPhotos.setLayoutManager(new LinearLayoutManager(context, LinearLayoutManager.VERTICAL, false));
        imgAdapter = new CompositionDetailImgAdapter(R.layout.item_composition_detail_img, null);
        rvCompositionPhotos.setAdapter(imgAdapter);
        // Preview gets every photo URL in adapter order and starts at the tapped position. For
        // example, with three photos and a tap on the second, it opens at index 1 of the three
        // URLs.
        imgAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                ArrayList<String> photos = new ArrayList<>();
                for (int i = 0; i < imgAdapter.getItemCount(); i++) {
                    photos.add(imgAdapter.getItem(i).getUrl());
                }
                PhotoPreview.builder()
                        .setPhotos(photos)
                        .setCurrentItem(position)
                        .setShowDeleteButton(false)
                        .start(CompositionDetailActivity.this);
            }
        });
    }

    /**
     * The dialog's chosen award and its note are passed straight to requestLike.
     */
    private void initActionPopup() {
        actionPopup = new AwardMoonDialog(context, 2);
        actionPopup.setListener(new AwardMoonDialog.AwardListener() {
            @Override
            public void onAward(int award, String comment) {
                requestLike(award, comment);
            }
        });
    }

    /**
     * Requests the page at pageIndex through the same callback that refresh and load-more use.
     */
    @Override
    protected void loadData() {
        requestCommentList();
    }

    /**
     * Sends the award count and note for this writing, with the login token and class id. On
     * success the whole screen reloads from page 1, so the like count and liked state are bound
     * again.
     */
    private void requestLike(int num, String comment) {
        HttpOnNextListener<WritingLikeWritingEntity> subscriber =
                new HttpOnNextListener<WritingLikeWritingEntity>() {
                    @Override
                    public void onNext(WritingLikeWritingEntity entity) {
                        onRefresh();
                    }
                };
        WritingMoonRequest request = new WritingMoonRequest(subscriber, this);
        MemberMobileLoginEntity entity = TeacherApplication.getInstance().getLoginEntity();
        request.setParams(writingId, num, comment, entity.getToken(), entity.getClassId());
        HttpManager.getInstance().doHttpDeal(request);
    }

    /**
     * Shared by every page request. It stops the spinner and marks load-more finished, and it
     * binds only when a body arrives, so a null entity leaves the screen as it was.
     */
    private HttpOnNextListener<WritingWritingDetailEntity> detailCallback =
            new HttpOnNextListener<WritingWritingDetailEntity>() {

                @Override
                public void onNext(WritingWritingDetailEntity entity) {
                    if (srlComment.isRefreshing()) {
                        srlComment.setRefreshing(false);
                    }
                    commentAdapter.loadMoreComplete();
                    if (entity != null) {
                        bindCommentInput();
                        bindWriting(entity);
                        bindComments(entity);
                    }
                }

                @Override
                public void onError(Throwable e) {
                    super.onError(e);
                    if (srlComment.isRefreshing()) {
                        srlComment.setRefreshing(false);
                    }
                    // Marks load-more as failed so the row offers a retry. pageIndex steps back
                    // so the retry asks for the same page.
                    if (pageIndex > 1) {
                        // For example, if page 3 fails, pageIndex goes back to 2, so the next
                        // load-more increments it to 3 again.
                        pageIndex--;
                    }
                    commentAdapter.loadMoreFail();
                }
            };

    /**
     * Runs after each successful load. Focus shows or hides the soft keyboard, and the Done action
     * sends non-empty text as a comment or shows a prompt when the text is empty.
     */
    private void bindCommentInput() {
        etComment.setOnFocusChangeListener(new View.OnFocusChangeListener() {
            @Override
            public void onFocusChange(View v, boolean hasFocus) {
                InputMethodManager imm = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
                if (hasFocus) {
                    imm.showSoftInput(v, InputMethodManager.SHOW_FORCED);
                } else {
                    imm.hideSoftInputFromWindow(v.getWindowToken(), 0);
                }
            }
        });
        etComment.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
                switch (actionId) {
                    case EditorInfo.IME_ACTION_DONE:
                        String input = v.getText().toString();
                        if (StringUtils.isEmpty(input)) {
                            ToastUtils.show("请输入评论内容");
                        } else {
                            requestComment(input);
                        }
                        break;
                }
                // Returning true consumes every editor action, including ones other than Done.
                return true;
            }
        });
    }

    /**
     * On success the input is cleared and unfocused, which hides the keyboard through the focus
     * listener. The list then reloads from page 1.
     */
    private void requestComment(String comment) {
        HttpOnNextListener<WritingLikeWritingEntity> subscriber =
                new HttpOnNextListener<WritingLikeWritingEntity>() {
                    @Override
                    public void onNext(WritingLikeWritingEntity entity) {
                        etComment.setText("");
                        etComment.clearFocus();
                        onRefresh();
                        commentAdapter.notifyDataSetChanged();
                    }
                };
        WritingContentRequest request = new WritingContentRequest(subscriber, this);
        MemberMobileLoginEntity entity = TeacherApplication.getInstance().getLoginEntity();
        request.setParams(writingId, comment, entity.getToken(), entity.getClassId());
        HttpManager.getInstance().doHttpDeal(request);
    }

    /**
     * Pages are 1-based. The result always lands in detailCallback, which decides from pageIndex
     * whether to replace or append.
     */
    private void requestCommentList() {
        WritingPageRequest request = new WritingPageRequest(detailCallback, this);
        MemberMobileLoginEntity entity = TeacherApplication.getInstance().getLoginEntity();
        request.setParams(writingId, pageSize, pageIndex, entity.getToken(), entity.getClassId());
        HttpManager.getInstance().doHttpDeal(request);
    }

    /**
     * The title is wrapped in 《》 and the word count is shown as 共N字; for example, wordNum 350
     * gives 共350字. A liked writing gets the highlight color, the active icon and no click, so the
     * award dialog cannot reopen; otherwise it gets the grey icon and stays clickable. Photos are
     * replaced only when the list is non-null, so older images remain otherwise.
     */
    private void bindWriting(WritingWritingDetailEntity entity) {
        WritingWritingDetailEntity.WritingBean writing = entity.getWriting();
        if (writing != null) {
            tvCompositionTitle.setText(new StringBuffer("《").append(writing.getTitle()).append("》"));
            tvWordNum.setText(new StringBuffer("共").append(writing.getWordNum()).append("字"));
            tvCompositionContent.setText(writing.getContent());
            ImageLoader.loadPersonImage(context, writing.getAvatar(), ivAvatar);
            tvName.setText(writing.getName());
            tvTime.setText(writing.getCheckintime());
            tvLikeNum.setText(String.valueOf(writing.getLikeNum()));
            if (writing.isIsLike()) {
                tvLikeNum.setTextColor(Color.parseColor("#f66d51"));
                Drawable top = getResources().getDrawable(R.drawable.books_detail_hand_active);
                tvLikeNum.setCompoundDrawablesWithIntrinsicBounds(top, null, null, null);
                tvLikeNum.setClickable(false);
            } else {
                tvLikeNum.setTextColor(Color.parseColor("#999999"));
                Drawable top = getResources().getDrawable(R.drawable.read_note_like);
                tvLikeNum.setCompoundDrawablesWithIntrinsicBounds(top, null, null, null);
                tvLikeNum.setClickable(true);
            }
            List<WritingWritingDetailEntity.WritingBean.WritingPhotosBean> photos = writing.getWritingPhotos();
            if (photos != null) {
                imgAdapter.setNewData(photos);
            }
        }
    }

    /**
     * A page with comments shows the heading and the total from entity.getComment(). An empty page
     * 1 hides the heading, while an empty later page leaves it alone. A page shorter than pageSize
     * ends paging: with pageSize 20, 20 comments keep load-more on and 7 turn it off. Page 1
     * replaces the list and later pages append.
     */
    private void bindComments(WritingWritingDetailEntity entity) {
        List<WritingWritingDetailEntity.CommentsBean> comments = entity.getComments();
        if (comments == null || comments.size() == 0) {
            if (pageIndex == 1) {
                tvCommentStall.setVisibility(View.GONE);
                tvCommentTitle.setVisibility(View.GONE);
            }
        } else {
            tvCommentStall.setVisibility(View.VISIBLE);
            tvCommentTitle.setVisibility(View.VISIBLE);
            tvCommentTitle.setText(new StringBuffer("评论(").append(entity.getComment()).append(")"));
        }
        if (comments == null || comments.size() < pageSize) {
            noMoreData = true;
        } else {
            noMoreData = false;
        }
        if (pageIndex == 1) {
            commentAdapter.setNewData(comments);
        } else if (comments != null) {
            commentAdapter.addData(comments);
        }
    }

    /**
     * pageIndex is reset before the request so the callback replaces the list instead of appending
     * to it.
     */
    @Override
    public void onRefresh() {
        pageIndex = 1;
        requestCommentList();
    }
}

/*
 * Shows one diary entry fetched from the server and lets the user like it, comment on it or reply
 * to a comment, edit or delete their own entry, share it, and swipe to neighbouring entries. The
 * id of the current entry lives in diaryId. It comes from the launching intent and is later
 * replaced by edit results or by swipe navigation. Every reload goes through onRefresh, which
 * calls loadDiaryDetail; its success callback stores the returned entity in diaryDetail, and
 * showLessonDetail then paints all views from that field. Handlers that read diaryDetail do
 * nothing until one load has succeeded, and a successful comment triggers a fresh load.
 */
package com.talvolor.goodreadingteacher.activity.diary;

import android.content.Context;
import android.content.Intent;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.util.Log;
import android.view.KeyEvent;
import android.view.MotionEvent;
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
import com.talvolor.goodreadingteacher.request.DiaryClassRequest;
import com.talvolor.goodreadingteacher.request.DiaryCommentRequest;
import com.talvolor.goodreadingteacher.request.DiaryRequest;
import com.talvolor.goodreadingteacher.request.DiaryTokenRequest;
import com.talvolor.goodreadingteacher.adapter.DiaryCommentsAdapter;
import com.talvolor.goodreadingteacher.adapter.DiaryListTagAdapter;
import com.talvolor.goodreadingteacher.base.BaseActivity;
import com.talvolor.goodreadingteacher.entity.DiaryDetailEntity;
import com.talvolor.goodreadingteacher.entity.DiaryIndexNewEntity;
import com.talvolor.goodreadingteacher.entity.MemberMobileLoginEntity;
import com.talvolor.goodreadingteacher.entity.TeacherInformationEntity;
import com.talvolor.goodreadingteacher.ui.AlignTextView;
import com.talvolor.goodreadingteacher.ui.DiaryEditDialog;
import com.talvolor.goodreadingteacher.ui.ShareDialog;
import com.talvolor.goodreadingteacher.utils.GlideHelper;
import com.talvolor.goodreadingteacher.utils.ImageLoader;
import com.talvolor.goodreadingteacher.utils.StringUtils;
import com.talvolor.goodreadingteacher.utils.ToastUtils;
import com.talvolor.goodreadingteacher.utils.WeChatShare;
import com.wzgiceman.rxretrofitlibrary.retrofit_rx.listener.HttpOnNextListener;
import com.wzgiceman.rxretrofitlibrary.retrofit_rx.http.HttpManager;
import com.zhy.view.flowlayout.TagFlowLayout;

import java.util.ArrayList;
import java.util.List;

import me.iwf.photopicker.PhotoPreview;

public class DiaryDetailActivity extends BaseActivity implements SwipeRefreshLayout.OnRefreshListener {

    @BindView(R.id.iv_back)
    ImageView ivBack;
    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.iv_right)
    ImageView ivRight;
    @BindView(R.id.iv_share)
    ImageView ivShare;
    @BindView(R.id.iv_main_img)
    ImageView ivMainImg;
    @BindView(R.id.tv_comment_num)
    TextView tvCommentNum;
    @BindView(R.id.tv_hit_num)
    TextView tvHitNum;
    @BindView(R.id.tv_content)
    AlignTextView tvContent;
    @BindView(R.id.tv_weather)
    TextView tvWeather;
    @BindView(R.id.tv_date)
    TextView tvDate;
    @BindView(R.id.tv_name)
    TextView tvName;
    @BindView(R.id.iv_avatar)
    ImageView ivAvatar;
    @BindView(R.id.rv_diary_comments)
    RecyclerView rvDiaryComments;
    @BindView(R.id.tfl_tags)
    TagFlowLayout tflTags;

    @BindView(R.id.iv_more)
    ImageView ivMore;

    @BindView(R.id.tv_cancel)
    TextView tvCancel;

    @BindView(R.id.et_comment)
    EditText etComment;

    @BindView(R.id.srl_detail)
    SwipeRefreshLayout srlDetail;

    @BindView(R.id.tv_like_num)
    TextView tvLikeNum;


    /**
     * Last entity received from the server. It is null until the first successful load, so the
     * like, image and swipe handlers check it before use.
     */
    private DiaryDetailEntity diaryDetail;

    /**
     * Created in setupComments with no data; showLessonDetail replaces its whole list on each
     * load.
     */
    private DiaryCommentsAdapter commentsAdapter;
    /**
     * Every request in this screen sends this id, so changing it and calling onRefresh is how the
     * screen moves to another entry.
     */
    private String diaryId;
    /**
     * Rebuilt from the entity's tags on every load rather than updated in place.
     */
    private DiaryListTagAdapter tagsAdapter;
    /**
     * Only written by the cancel button, which resets it to empty and clears the input with it.
     */
    private String commentText = "";

    /**
     * Id of the comment being replied to, set by tapping a comment. It is null until a comment is
     * tapped, is sent with the next comment, and is reset to empty after a comment posts.
     */
    private String replyCommentId;

    @Override
    protected void initData() {
        if (getIntent() != null) {
            diaryId = getIntent().getStringExtra("diaryId");
        }
    }

    @Override
    protected void initView(Bundle savedInstanceState) {
        setContentView(R.layout.act_diary_detail);
        // ButterKnife fills the @BindView fields here, so every helper below must run after this
        // line.
        ButterKnife.bind(this);

        bindTitleBar();
        bindActions();
        setupComments();
        setupCommentInput();

        // Pull-to-refresh and the first load both end up in onRefresh.
        srlDetail.setOnRefreshListener(this);

        // Posting to the view's queue defers the first load until the layout is attached, so the
        // spinner is visible while the request runs. onRefresh is called directly because
        // setRefreshing does not notify the listener.
        srlDetail.post(new Runnable() {
            @Override
            public void run() {
                srlDetail.setRefreshing(true);
                onRefresh();
            }
        });
    }


    private void bindTitleBar() {
        ivBack.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        // This is a placeholder; a successful load replaces it with the server's navigation title.
        tvTitle.setText(R.string.diary_detail);
    }

    private void bindActions() {
        tvLikeNum.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Liking is one-way. Once diaryDetail says the entry is liked, taps are ignored,
                // and before the first load diaryDetail is null so taps are ignored too.
                if (diaryDetail != null && !diaryDetail.isIsLike()) {
                    likeDiary();
                }
            }
        });
        ivMore.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // This menu is only reachable for the user's own entry, because showLessonDetail
                // hides ivMore otherwise.
                DiaryEditDialog dialog = new DiaryEditDialog(context);
                dialog.setListener(new DiaryEditDialog.OnDiaryActionListener() {
                    @Override
                    public void onRevise() {
                        Intent intent = new Intent(DiaryDetailActivity.this, DiaryWriteActivity.class);
                        // The edit screen receives the whole current entity; its result comes back
                        // through onActivityResult, which reloads.
                        intent.putExtra("diaryDetail", diaryDetail);
                        startActivityForResult(intent, 222);
                    }

                    @Override
                    public void onDelete() {
                        deleteDiary();
                    }
                });

                dialog.show();
            }
        });
        ivMainImg.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (diaryDetail == null) {
                    return;
                }
                // Collects every photo URL in order, so the preview opens on the first one, the
                // same image shown in ivMainImg.
                ArrayList<String> photosList = new ArrayList<>();
                for (int j = 0; j < diaryDetail.getPhotos().size(); j++) {
                    photosList.add(diaryDetail.getPhotos().get(j).getUrl());
                }
                PhotoPreview.builder()
                        .setPhotos(photosList)
                        .setCurrentItem(0)
                        .setShowDeleteButton(false)
                        .start((AppCompatActivity) context);
            }
        });

        // Hidden until a load returns a usable share link.
        ivShare.setVisibility(View.GONE);
    }


    private void setupComments() {
        // Vertical list of comments under the entry; nested scrolling is turned off for it.
        rvDiaryComments.setLayoutManager(new LinearLayoutManager(context, LinearLayoutManager.VERTICAL, false));
        commentsAdapter = new DiaryCommentsAdapter(R.layout.item_diary_comment, null);
        commentsAdapter.bindToRecyclerView(rvDiaryComments);
        rvDiaryComments.setNestedScrollingEnabled(false);
        commentsAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                // Tapping a comment with a non-empty id switches the input into reply mode. The id
                // is kept in replyCommentId, the input is focused, the keyboard is requested and
                // the hint changes.
                DiaryDetailEntity.CommentsBean commentsBean = commentsAdapter.getItem(position);
                if (commentsBean != null) {
                    String commentId = commentsBean.getDiaryComemntId();
                    if (commentId != null && !StringUtils.isEmpty(commentId)) {
                        replyCommentId = commentId;
                        etComment.setFocusable(true);
                        etComment.setFocusableInTouchMode(true);
                        etComment.requestFocus();
                        InputMethodManager imm = (InputMethodManager) etComment.getContext().getSystemService(Context.INPUT_METHOD_SERVICE);
                        imm.showSoftInput(etComment, 0);
                        etComment.setHint("回复...");
                    }
                }
            }
        });

        // Shown while the list has no items; showLessonDetail swaps in a different empty layout
        // when a load returns no comments.
        commentsAdapter.setEmptyView(R.layout.item_empty_comment);
    }

    private void setupCommentInput() {
        Drawable nav_up = getResources().getDrawable(R.drawable.diary_detail_comments_guider);
        // setCompoundDrawables draws nothing unless the drawable has bounds, so they are set to
        // its minimum size first.
        nav_up.setBounds(0, 0, nav_up.getMinimumWidth(), nav_up.getMinimumHeight());
        etComment.setCompoundDrawables(nav_up, null, null, null);
        etComment.setHint("添加你的留言");
        // The Done key is what submits a comment, through the editor action listener below.
        etComment.setImeOptions(EditorInfo.IME_ACTION_DONE);
        etComment.setOnFocusChangeListener(new View.OnFocusChangeListener() {
            @Override
            public void onFocusChange(View v, boolean hasFocus) {
                InputMethodManager inputMgr = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
                // The cancel button is visible only while the input has focus, and the keyboard
                // follows focus.
                if (hasFocus) {
                    tvCancel.setVisibility(View.VISIBLE);
                    inputMgr.showSoftInput(v, InputMethodManager.HIDE_NOT_ALWAYS);
                } else {
                    tvCancel.setVisibility(View.GONE);
                    inputMgr.hideSoftInputFromWindow(v.getWindowToken(), 0); //隐藏键盘
                }
            }
        });
        etComment.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
                Boolean isSend = false;
                // Only the Done action is consumed: the keyboard is hidden and the text is sent.
                // Other actions return false and are left to default handling.
                if (actionId == EditorInfo.IME_ACTION_DONE) {
                    isSend = true;
                    InputMethodManager inputMgr = (InputMethodManager) v.getContext().getSystemService(Context.INPUT_METHOD_SERVICE);
                    if (inputMgr.isActive()) {
                        inputMgr.hideSoftInputFromWindow(v.getApplicationWindowToken(), 0); //隐藏键盘
                    }
                    sendComment();
                }
                return isSend;
            }
        });
        tvCancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Clearing focus hides the keyboard and the cancel button through the focus
                // listener. replyCommentId and the hint are not touched here.
                etComment.clearFocus();
                commentText = "";
                etComment.setText(commentText);
            }
        });
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        // Any RESULT_OK result reloads, whatever the request code. If the result carries a
        // non-empty diaryId, the screen switches to that entry first; otherwise it reloads the
        // current one.
        if (resultCode == RESULT_OK) {

            if (data != null && !StringUtils.isEmpty(data.getStringExtra("diaryId"))) {
                diaryId = data.getStringExtra("diaryId");
            }
            onRefresh();

        }

    }

    /**
     * Left empty; the first load starts from initView instead.
     */
    @Override
    protected void loadData() {

    }

    /**
     * Fetches the entry for the current diaryId using the member's token and class id. It hands
     * the result to showLessonDetail and sets up sharing.
     */
    private void loadDiaryDetail() {
        HttpOnNextListener<DiaryDetailEntity> subscriber = new HttpOnNextListener<DiaryDetailEntity>() {

            @Override
            public void onNext(DiaryDetailEntity diaryDetailEntity) {
                // The spinner is stopped on success and on error alike, so a refresh never keeps
                // spinning after the request ends.
                if (srlDetail.isRefreshing()) {
                    srlDetail.setRefreshing(false);
                }

                // A null body leaves the previous content and diaryDetail as they were.
                if (diaryDetailEntity == null) {
                    return;
                }

                tvTitle.setText(diaryDetailEntity.getNavigationTitle());
                // diaryDetail must be assigned before showLessonDetail, which reads only this
                // field.
                diaryDetail = diaryDetailEntity;
                showLessonDetail();
                final TeacherInformationEntity.ShareInfoBean shareInfo = diaryDetailEntity.getShareInfo();
                // Sharing appears only when the response has a non-empty share URL. A new click
                // listener is set on each load, so it shares the info of the entry currently
                // shown.
                if (shareInfo != null && shareInfo.getShareUrl() != null
                        && !StringUtils.isEmpty(shareInfo.getShareUrl())) {
                    ivShare.setVisibility(View.VISIBLE);
                    ivShare.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            ShareDialog dialog = new ShareDialog(context);
                            dialog.setListener(new ShareDialog.ShareListener() {
                                @Override
                                public void onShareToFriend() {
                                    // Both share options pass the same fields and differ only in
                                    // the last argument: 0 from the friend option, 1 from the
                                    // moments option.
                                    WeChatShare.getInstance().shareWebpageWithThumbUrl(shareInfo.getSubject(), shareInfo.getSummary(),
                                            shareInfo.getShareUrl(), shareInfo.getIconUrl(), 0);
                                }

                                @Override
                                public void onShareToMoments() {
                                    WeChatShare.getInstance().shareWebpageWithThumbUrl(shareInfo.getSubject(), shareInfo.getSummary(),
                                            shareInfo.getShareUrl(), shareInfo.getIconUrl(), 1);
                                }
                            });
                            dialog.show();
                        }
                    });
                } else {
                    ivShare.setVisibility(View.GONE);
                }
            }

            @Override
            public void onError(Throwable e) {
                super.onError(e);

                if (srlDetail.isRefreshing()) {
                    srlDetail.setRefreshing(false);
                }
            }

        };
        DiaryClassRequest diaryRequest = new DiaryClassRequest(subscriber,
                DiaryDetailActivity.this);
        MemberMobileLoginEntity member = TeacherApplication.getInstance().getLoginEntity();
        // Token and class id are read from the application's login entity each time a request is
        // built.
        diaryRequest.setParams(diaryId, member.getToken(), member.getClassId());
        HttpManager.getInstance().doHttpDeal(diaryRequest);
    }

    /**
     * Paints every view from diaryDetail after each successful load. It also resets what the
     * previous entry left behind: main image, weather text and background, comment list and like
     * icon.
     */
    private void showLessonDetail() {
        // Appending the number to a StringBuilder makes it text, so setText takes the CharSequence
        // overload instead of treating the int as a resource id.
        tvCommentNum.setText(new StringBuilder().append(diaryDetail.getCommentNum()));
        tvHitNum.setText(new StringBuilder().append(diaryDetail.getHits()));
        tvContent.setText(diaryDetail.getContent());
        tvDate.setText(diaryDetail.getSpecDate());
        tvName.setText(diaryDetail.getName());
        //设置头像
        ImageLoader.loadPersonImage(context, diaryDetail.getAvatar(), ivAvatar);
        List<DiaryIndexNewEntity.TimeDatasBean.DiariesBean.PhotosBean> photos = diaryDetail.getPhotos();

        // The old image is cleared first, so an entry without photos does not keep the previous
        // entry's picture. Only the first photo is shown.
        GlideHelper.with(context).clear(ivMainImg);
        if (photos.size() > 0) {
            GlideHelper.with(context).load(photos.get(0).getUrl()).into(ivMainImg);
        }

        // Privacy icon: 0 shows the lock, 15 the unlock icon, and any other value the partial
        // icon.
        if (diaryDetail.getRights() == 0) {
            ivRight.setImageResource(R.drawable.diary_privacy_lock);
        } else if (diaryDetail.getRights() == 15) {
            ivRight.setImageResource(R.drawable.diary_privacy_unlock);
        } else {
            ivRight.setImageResource(R.drawable.diary_privacy_part);
        }

        tagsAdapter = new DiaryListTagAdapter(context, diaryDetail.getTags());
        tflTags.setAdapter(tagsAdapter);
        // Text is cleared first. A recognised weather label gets an icon background with no text;
        // any other value is shown as plain text with no background.
        tvWeather.setText("");
        switch (diaryDetail.getWeather()) {
            case "晴":
                tvWeather.setBackground(getResources().getDrawable(R.drawable.diary_creat_weather_sun));
                break;
            case "多云":
                tvWeather.setBackground(getResources().getDrawable(R.drawable.diary_creat_weather_cloudy));
                break;
            case "阴":
                tvWeather.setBackground(getResources().getDrawable(R.drawable.diary_creat_weather_cloudy2));
                break;
            case "雨":
                tvWeather.setBackground(getResources().getDrawable(R.drawable.diary_creat_weather_rain));
                break;
            case "中雨":
                tvWeather.setBackground(getResources().getDrawable(R.drawable.diary_creat_weather_rainstorm));
                break;
            case "雷阵雨":
                tvWeather.setBackground(getResources().getDrawable(R.drawable.diary_creat_weather_thunder));
                break;
            case "暴雨":
                tvWeather.setBackground(getResources().getDrawable(R.drawable.diary_creat_weather_thundershower));
                break;
            case "雪":
                tvWeather.setBackground(getResources().getDrawable(R.drawable.diary_creat_weather_snow));
                break;
            case "大雪":
                tvWeather.setBackground(getResources().getDrawable(R.drawable.diary_creat_weather_blizzard));
                break;
            case "雾":
                tvWeather.setBackground(getResources().getDrawable(R.drawable.diary_creat_weather_fog));
                break;
            default:
                tvWeather.setBackground(null);
                tvWeather.setText(diaryDetail.getWeather());
                break;
        }


        List<DiaryDetailEntity.CommentsBean> comments = diaryDetail.getComments();
        commentsAdapter.setNewData(comments);
        // When a load returns no comments, the empty view becomes the empty_diary_comment layout
        // instead of the one set in setupComments.
        if (comments.size() == 0) {
            commentsAdapter.setEmptyView(R.layout.empty_diary_comment);
        }

        // The edit and delete menu is offered only when the server marks the entry as the user's
        // own.
        if (diaryDetail.isIsSelf()) {
            ivMore.setVisibility(View.VISIBLE);
        } else {
            ivMore.setVisibility(View.GONE);
        }
        // Both branches show the same like count and differ only in the icon.
        if (diaryDetail.isIsLike()) {
            Drawable nav_up = context.getResources().getDrawable(R.drawable.diary_detail_liked);
            nav_up.setBounds(0, 0, nav_up.getMinimumWidth(), nav_up.getMinimumHeight());
            tvLikeNum.setCompoundDrawables(nav_up, null, null, null);
            tvLikeNum.setText(new StringBuilder().append(diaryDetail.getLikeNum()));
        } else {
            Drawable nav_up = context.getResources().getDrawable(R.drawable.diary_detail_like);
            nav_up.setBounds(0, 0, nav_up.getMinimumWidth(), nav_up.getMinimumHeight());
            tvLikeNum.setCompoundDrawables(nav_up, null, null, null);
            tvLikeNum.setText(new StringBuilder().append(diaryDetail.getLikeNum()));
        }
    }

    /**
     * Sends a like for the current entry. On success it updates the screen locally instead of
     * reloading: the liked icon is set, the shown count goes up by one, and diaryDetail is marked
     * liked so later taps are ignored.
     */
    private void likeDiary() {
        HttpOnNextListener<MemberMobileLoginEntity> subscriber = new HttpOnNextListener<MemberMobileLoginEntity>() {
            @Override
            public void onNext(MemberMobileLoginEntity teacherInformationEntity) {
                Drawable nav_up = context.getResources().getDrawable(R.drawable.diary_detail_liked);
                nav_up.setBounds(0, 0, nav_up.getMinimumWidth(), nav_up.getMinimumHeight());
                tvLikeNum.setCompoundDrawables(nav_up, null, null, null);
                // The new count is read back from the text view, e.g. a shown 7 becomes 8;
                // diaryDetail's own like count is not changed.
                tvLikeNum.setText(new StringBuilder().append(Integer.parseInt(tvLikeNum.getText().toString()) + 1));
                diaryDetail.setIsLike(true);
            }
        };
        DiaryRequest request = new DiaryRequest(subscriber,
                DiaryDetailActivity.this);
        MemberMobileLoginEntity member = TeacherApplication.getInstance().getLoginEntity();
        request.setParams(diaryId, member.getToken(), member.getClassId());
        HttpManager.getInstance().doHttpDeal(request);
    }

    /**
     * An empty comment is refused with a toast and no request is sent. Otherwise the text goes out
     * with replyCommentId, which is null or empty for a top-level comment and holds a comment id
     * for a reply.
     */
    private void sendComment() {
        String comment = etComment.getText().toString();
        if (StringUtils.isEmpty(comment)) {
            ToastUtils.show("评论内容不能为空");
            return;
        }
        HttpOnNextListener<MemberMobileLoginEntity> subscriber = new HttpOnNextListener<MemberMobileLoginEntity>() {
            @Override
            public void onNext(MemberMobileLoginEntity teacherInformationEntity) {
                // On success the reply target and text are reset and the hint returns to its
                // default. The entry is then reloaded so the new comment and count appear.
                replyCommentId = "";
                etComment.clearFocus();
                etComment.getText().clear();
                etComment.setHint(R.string.add_your_words);
                loadDiaryDetail();
            }
        };
        DiaryCommentRequest request = new DiaryCommentRequest(subscriber,
                DiaryDetailActivity.this);
        MemberMobileLoginEntity member = TeacherApplication.getInstance().getLoginEntity();
        request.setParams(diaryId, comment, replyCommentId, member.getToken(), member.getClassId());
        HttpManager.getInstance().doHttpDeal(request);

    }

    /**
     * Deletes the current entry. The screen closes only from onNext, after setting RESULT_OK so
     * the caller can tell something changed.
     */
    private void deleteDiary() {
        HttpOnNextListener<MemberMobileLoginEntity> subscriber = new HttpOnNextListener<MemberMobileLoginEntity>() {
            @Override
            public void onNext(MemberMobileLoginEntity teacherInformationEntity) {
                setResult(RESULT_OK);
                finish();
            }
        };
        DiaryTokenRequest request = new DiaryTokenRequest(subscriber,
                DiaryDetailActivity.this);
        MemberMobileLoginEntity member = TeacherApplication.getInstance().getLoginEntity();
        request.setParams(diaryId, member.getToken());
        HttpManager.getInstance().doHttpDeal(request);
    }

    /**
     * X positions of the last press and release, compared in onTouchEvent to detect a horizontal
     * swipe.
     */
    private float touchDownX = 0;
    private float touchUpX = 0;

    /**
     * A horizontal swipe of more than 50 pixels moves to a neighbouring entry. Moving the finger
     * left (down at 300, up at 200, difference 100) loads the next entry; moving it right loads
     * the previous one. The event is always passed on to the superclass afterwards.
     */
    @Override
    public boolean onTouchEvent(MotionEvent event) {
        switch (event.getAction()) {
            case MotionEvent.ACTION_DOWN:
                Log.i("OnTouch", "ACTION_DOWN开始触摸");
                Log.i("OnTouch", "" + event.getX());
                Log.i("OnTouch", "" + event.getY());
                touchDownX = event.getX();
                break;
            case MotionEvent.ACTION_UP:
                Log.i("OnTouch", "ACTION_UP抬起手指");
                Log.i("OnTouch", "" + event.getX());
                Log.i("OnTouch", "" + event.getY());
                touchUpX = event.getX();
                // The neighbour id becomes diaryId and onRefresh reloads; when there is no
                // neighbour, a toast is shown and the entry stays.
                if (diaryDetail != null && touchDownX - touchUpX > 50) {
                    if (diaryDetail.getNextDiaryId() == null || StringUtils.isEmpty(diaryDetail.getNextDiaryId())) {
                        ToastUtils.show("没有日记可看了。");
                    } else {
                        diaryId = diaryDetail.getNextDiaryId();
                        onRefresh();
                    }

                    Log.i("OnTouch", "右滑");
                }
                // A swipe can satisfy at most one of the two checks, since only one of the two
                // differences can exceed 50.
                if (diaryDetail != null && touchUpX - touchDownX > 50) {
                    if (StringUtils.isEmpty(diaryDetail.getPreviousDiaryId())) {
                        ToastUtils.show("没有日记可看了。");
                    } else {
                        diaryId = diaryDetail.getPreviousDiaryId();
                        onRefresh();
                    }

                    Log.i("OnTouch", "左滑");
                }
                break;
            case MotionEvent.ACTION_MOVE:
                Log.i("OnTouch", "ACTION_MOVE移动");
                break;
            // A cancelled gesture is treated like a release, so an interrupted swipe still
            // navigates using the cancel position.
            case MotionEvent.ACTION_CANCEL:
                Log.i("OnTouch", "ACTION_CANCEL手势取消");
                Log.i("OnTouch", "" + event.getX());
                Log.i("OnTouch", "" + event.getY());
                touchUpX = event.getX();
                if (diaryDetail != null && touchDownX - touchUpX > 50) {
                    if (StringUtils.isEmpty(diaryDetail.getNextDiaryId())) {
                        ToastUtils.show("没有日记可看了。");
                    } else {
                        diaryId = diaryDetail.getNextDiaryId();
                        onRefresh();
                    }

                    Log.i("OnTouch", "右滑");
                }
                if (diaryDetail != null && touchUpX - touchDownX > 50) {
                    if (StringUtils.isEmpty(diaryDetail.getPreviousDiaryId())) {
                        ToastUtils.show("没有日记可看了。");
                    } else {
                        diaryId = diaryDetail.getPreviousDiaryId();
                        onRefresh();
                    }

                    Log.i("OnTouch", "左滑");
                }
                break;
            // Only logged; no navigation happens for touches reported outside the window.
            case MotionEvent.ACTION_OUTSIDE:
                Log.i("OnTouch", "ACTION_OUTSIDE超出UI范围");
                Log.i("OnTouch", "" + event.getX());
                Log.i("OnTouch", "" + event.getY());
                break;
            default:
                break;
        }
        return super.onTouchEvent(event);
    }

    /**
     * Single entry point for reloading, used by pull-to-refresh, the first load, edit results and
     * swipe navigation.
     */
    @Override
    public void onRefresh() {
        loadDiaryDetail();
    }
}

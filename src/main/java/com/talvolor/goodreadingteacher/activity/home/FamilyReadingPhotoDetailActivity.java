/*
 * Shows one family reading photo: the student's avatar, name and check-in time, the photo and its
 * description, a grid of the avatars of those who liked it, and a list of comments. initView posts
 * a task that turns the spinner on and calls onRefresh, which sends PhotoDetailRequest; on success
 * bindPhotoDetail fills the header and like grid, and the comment list is filled next. A small
 * panel whose scaleX of 1 or 0 marks it open or shut offers a like toggle and a comment box. Both
 * send a request whose success calls onRefresh, so the screen is always redrawn from a fresh load.
 * The back button returns the last loaded like state and the list position.
 */
package com.talvolor.goodreadingteacher.activity.home;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.animation.ObjectAnimator;
import android.content.Context;
import android.content.Intent;
import android.graphics.drawable.PaintDrawable;
import android.os.Bundle;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.talvolor.goodreadingteacher.R;
import com.talvolor.goodreadingteacher.TeacherApplication;
import com.talvolor.goodreadingteacher.adapter.FamilyAvatarAdapter;
import com.talvolor.goodreadingteacher.adapter.PhotoDetailCommentAdapter;
import com.talvolor.goodreadingteacher.base.BaseActivity;
import com.talvolor.goodreadingteacher.entity.FamilyReadingPhotoLoadEntity;
import com.talvolor.goodreadingteacher.entity.MemberMobileLoginEntity;
import com.talvolor.goodreadingteacher.request.FamilyPhotoCommentRequest;
import com.talvolor.goodreadingteacher.request.PhotoDetailRequest;
import com.talvolor.goodreadingteacher.request.PhotoLikeRequest;
import com.talvolor.goodreadingteacher.ui.ShadowLayout;
import com.talvolor.goodreadingteacher.utils.DensityUtils;
import com.talvolor.goodreadingteacher.utils.GridSpacingBottomItemDecoration;
import com.talvolor.goodreadingteacher.utils.ImageLoader;
import com.talvolor.goodreadingteacher.utils.StringUtils;
import com.talvolor.goodreadingteacher.utils.ToastUtils;
import com.wzgiceman.rxretrofitlibrary.retrofit_rx.Api.BaseResultEntity;
import com.wzgiceman.rxretrofitlibrary.retrofit_rx.http.HttpManager;
import com.wzgiceman.rxretrofitlibrary.retrofit_rx.listener.HttpOnNextListener;

import java.util.ArrayList;
import java.util.List;

import me.iwf.photopicker.PhotoPreview;

/**
 * 点赞、评论后重新加载图片详情
 */
public class FamilyReadingPhotoDetailActivity extends BaseActivity implements SwipeRefreshLayout.OnRefreshListener {
    @BindView(R.id.ivBack)
    ImageView                 ivBack;
    @BindView(R.id.tvTitle)
    TextView                  tvTitle;
    @BindView(R.id.srlPhotoDetail)
    SwipeRefreshLayout        srlPhotoDetail;
    @BindView(R.id.ivStudentAvatar)
    ImageView                 ivStudentAvatar;
    @BindView(R.id.tvStudentName)
    TextView                  tvStudentName;
    @BindView(R.id.tvCheckinTime)
    TextView                  tvCheckinTime;
    @BindView(R.id.ivPhoto)
    ImageView                 ivPhoto;
    @BindView(R.id.tvPhotoDesc)
    TextView                  tvPhotoDesc;
    @BindView(R.id.llLikeAvatar)
    LinearLayout              llLikeAvatar;
    @BindView(R.id.ivLike)
    ImageView                 ivLike;
    @BindView(R.id.rvAvatar)
    RecyclerView              rvAvatar;
    @BindView(R.id.llComment)
    LinearLayout              llComment;
    @BindView(R.id.rvComment)
    RecyclerView              rvComment;
    @BindView(R.id.ivLikeComment)
    ImageView                 ivLikeComment;
    @BindView(R.id.slLikeAndComment)
    ShadowLayout              slLikeAndComment;
    @BindView(R.id.tvLike)
    TextView                  tvLike;
    @BindView(R.id.tvComment)
    TextView                  tvComment;

    /**
     * Read from the "familyReadingPhotoId" intent extra in initData; null if the extra is absent.
     */
    private String              photoId;
    private FamilyAvatarAdapter avatarAdapter;
    private PhotoDetailCommentAdapter commentAdapter;
    /**
     * Set only by bindPhotoDetail, so it stays false, and likeNum stays 0, until the first load
     * succeeds; the back button sends both to the caller.
     */
    private boolean isLike; //当前的点赞状态
    private int     likeNum; //当前的点赞人数
    private int     position; //当前图片在列表中的位置

    @Override
    protected void initData() {
        if (getIntent() != null) {
            photoId = getIntent().getStringExtra("familyReadingPhotoId");
            // Falls back to 0 when the caller gives no position.
            position = getIntent().getIntExtra("position", 0);
        }
    }

    @Override
    protected void initView(Bundle savedInstanceState) {
        setContentView(R.layout.act_family_reading_photo_detail_new);
        ButterKnife.bind(this);
        initTitleBar();
        //针对点赞列表和评论列表添加不同的adapter
        initAdapters();
        srlPhotoDetail.setOnRefreshListener(this);
        srlPhotoDetail.post(new Runnable() {
            @Override
            public void run() {
                srlPhotoDetail.setRefreshing(true);
                onRefresh();
            }
        });
    }

    private void initAdapters() {
        // The span count 6 is passed to both the layout manager and the item decoration, so the
        // two must change together.
        rvAvatar.setLayoutManager(new GridLayoutManager(context, 6));
        // Both adapters start with no data; setNewData fills them after each load.
        avatarAdapter = new FamilyAvatarAdapter(R.layout.item_family_avatar, null);
        rvAvatar.setAdapter(avatarAdapter);
        rvAvatar.addItemDecoration(new GridSpacingBottomItemDecoration(6, 0, DensityUtils.dpToPx(5.0f), 0, 0, 0));
        // Both sections stay hidden until a load brings at least one liker or one comment.
        llLikeAvatar.setVisibility(View.GONE);

        rvComment.setLayoutManager(new LinearLayoutManager(context, LinearLayoutManager.VERTICAL, false));
        commentAdapter = new PhotoDetailCommentAdapter(R.layout.item_photo_detail_comment, null);
        rvComment.setAdapter(commentAdapter);
        //禁止嵌套滑动
        rvComment.setNestedScrollingEnabled(false);
        llComment.setVisibility(View.GONE);

        // A scaleX of 0 is the shut state. The toggle below treats exactly 1 as open, so a tap
        // while the panel is part way through an animation counts as shut and calls
        // showLikeAndComment, which runs again from 0.
        slLikeAndComment.setScaleX(0);
        ivLikeComment.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (slLikeAndComment.getScaleX() == 1) {
                    hideLikeAndComment();
                } else {
                    showLikeAndComment();
                }
            }
        });

        tvLike.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The panel is shut first; the like request then reloads the screen when it
                // succeeds.
                hideLikeAndComment();
                toggleLike();
            }
        });

        tvComment.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                hideLikeAndComment();
                //弹出评论输入框
                View v2 = LayoutInflater.from(context).inflate(R.layout.comm_photo_detail_comment_input, null);
                final EditText   etComment     = (EditText) v2.findViewById(R.id.etComment);
                final TextView   tvSendComment = (TextView) v2.findViewById(R.id.tvSendComment);
                // The popup is full width and 40dp high. Focusable lets the EditText take keyboard
                // input, and ADJUST_RESIZE keeps the box above the keyboard.
                final PopupWindow window       = new PopupWindow(v2, ViewGroup.LayoutParams.MATCH_PARENT, DensityUtils.dpToPx(40.0f));
                window.setFocusable(true);
                window.setBackgroundDrawable(new PaintDrawable());
                window.setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_RESIZE);
                //显示输入框和键盘
                window.showAtLocation(tvComment, Gravity.BOTTOM, 0, 0);
                InputMethodManager imm = (InputMethodManager) context
                        .getSystemService(Context.INPUT_METHOD_SERVICE);
                // With flags 0 this shows the keyboard when it is hidden, for the box just put on
                // screen.
                imm.toggleSoftInput(0, InputMethodManager.HIDE_NOT_ALWAYS);
                tvSendComment.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // Text that StringUtils reports as empty is refused with a toast and the
                        // popup stays open; other text closes the popup and is sent.
                        if (!StringUtils.isEmpty(etComment.getText().toString())) {
                            window.dismiss();
                            addComment(etComment.getText().toString());
                        } else {
                            ToastUtils.show("评论内容不能为空");
                        }
                    }
                });
            }
        });


    }

    /**
     * 显示点赞和评论
     */
    private void showLikeAndComment() {
        // The pivot at the right and bottom edges makes the panel grow from its right edge toward
        // the left.
        slLikeAndComment.setPivotX(slLikeAndComment.getWidth());
        slLikeAndComment.setPivotY(slLikeAndComment.getHeight());
        slLikeAndComment.invalidate();
        // Scales from shut to open over 500ms; hideLikeAndComment runs the same path in reverse.
        ObjectAnimator animator = ObjectAnimator.ofFloat(slLikeAndComment, "scaleX", 0f, 1f);
        animator.setDuration(500);
        animator.start();
        animator.addListener(new AnimatorListenerAdapter() {

            @Override
            public void onAnimationEnd(Animator animation) {
                super.onAnimationEnd(animation);
                // Pins scaleX to exactly 1, the value the toggle in initAdapters checks for open.
                slLikeAndComment.setScaleX(1);
            }

            @Override
            public void onAnimationRepeat(Animator animation) {
                super.onAnimationRepeat(animation);
            }

            @Override
            public void onAnimationStart(Animator animation) {
                super.onAnimationStart(animation);
            }
        });
    }

    /**
     * 隐藏点赞和评论
     */
    private void hideLikeAndComment() {
        slLikeAndComment.setPivotX(slLikeAndComment.getWidth());
        slLikeAndComment.setPivotY(slLikeAndComment.getHeight());
        slLikeAndComment.invalidate();
        ObjectAnimator animator = ObjectAnimator.ofFloat(slLikeAndComment, "scaleX", 1f, 0f);
        animator.setDuration(500);
        animator.start();
        animator.addListener(new AnimatorListenerAdapter() {

            @Override
            public void onAnimationEnd(Animator animation) {
                super.onAnimationEnd(animation);
                // Pins scaleX to exactly 0, the shut value set in initAdapters.
                slLikeAndComment.setScaleX(0);
            }

            @Override
            public void onAnimationRepeat(Animator animation) {
                super.onAnimationRepeat(animation);
            }

            @Override
            public void onAnimationStart(Animator animation) {
                super.onAnimationStart(animation);
            }
        });
    }

    private void initTitleBar() {
        tvTitle.setText(R.string.detail);
        ivBack.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The caller gets type 0, the like state and like count from the last successful
                // load, and the position it passed in.
                Intent intent = new Intent();
                intent.putExtra("type", 0);
                intent.putExtra("isLike", isLike);
                intent.putExtra("likeNum", likeNum);
                intent.putExtra("position", position);
                setResult(RESULT_OK, intent);
                finish();
            }
        });
    }

    @Override
    protected void loadData() {}

    private void loadPhotoDetail() {
        HttpOnNextListener<FamilyReadingPhotoLoadEntity> subscriber = new HttpOnNextListener<FamilyReadingPhotoLoadEntity>() {
            @Override
            public void onNext(FamilyReadingPhotoLoadEntity resultEntity) {
                // The spinner is turned off on success and on error alike, so a failed load does
                // not leave it spinning.
                if (srlPhotoDetail.isRefreshing()) srlPhotoDetail.setRefreshing(false);
                if (resultEntity != null) {
                    //头部绑定
                    bindPhotoDetail(resultEntity);
                    //评论列表
                    List<FamilyReadingPhotoLoadEntity.CommentMembersBean> commentMembers = resultEntity.getCommentMembers();
                    // A null or empty comment list hides the section; the list is still handed to
                    // the adapter either way.
                    if (commentMembers != null && commentMembers.size() > 0) llComment.setVisibility(View.VISIBLE);
                    else llComment.setVisibility(View.GONE);
                    commentAdapter.setNewData(commentMembers);

                }
            }

            @Override
            public void onError(Throwable e) {
                super.onError(e);
                if (srlPhotoDetail.isRefreshing()) srlPhotoDetail.setRefreshing(false);
            }
        };
        PhotoDetailRequest request = new PhotoDetailRequest(subscriber, this);
        // Needs a logged-in user: the token and class id come from the login entity, which is used
        // without a null check.
        MemberMobileLoginEntity loginInfo = TeacherApplication.getInstance().getLoginEntity();
        request.setValues(photoId, loginInfo.getToken(), loginInfo.getClassId());
        HttpManager.getInstance().doHttpDeal(request);
    }

    private void bindPhotoDetail(final FamilyReadingPhotoLoadEntity resultEntity) {
        //顶部信息
        ImageLoader.loadPersonImage(context, resultEntity.getStudentAvatar(), ivStudentAvatar);
        tvStudentName.setText(resultEntity.getStudentName());
        tvCheckinTime.setText(resultEntity.getCheckinTime());
        //图片
        ImageLoader.loadPlainImage(context, resultEntity.getPhotoUrl(), ivPhoto);
        //点击图片预览
        ivPhoto.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The preview gets a single photo at index 0, with its delete button hidden.
                ArrayList<String> photos = new ArrayList<>();
                photos.add(resultEntity.getPhotoUrl());
                PhotoPreview.builder()
                        .setPhotos(photos)
                        .setCurrentItem(0)
                        .setShowDeleteButton(false)
                        .start(FamilyReadingPhotoDetailActivity.this);
            }
        });
        //图片描述
        String photoDesc = resultEntity.getContent();
        tvPhotoDesc.setText(photoDesc);
        // The description row is hidden when the content is empty, so no blank gap shows.
        if (StringUtils.isEmpty(photoDesc)) tvPhotoDesc.setVisibility(View.GONE);
        else tvPhotoDesc.setVisibility(View.VISIBLE);
        //根据本人是否点过赞确定心的图标和文字
        isLike = resultEntity.isIsLike();
        likeNum = resultEntity.getLikeNum();
        if (isLike) {
            ivLike.setImageResource(R.drawable.detail_touch_like_active);
            tvLike.setText("取消");
        } else {
            ivLike.setImageResource(R.drawable.photo_detail_like);
            tvLike.setText("赞");
        }
        //点赞列表
        List<FamilyReadingPhotoLoadEntity.LikeMembersBean> likeMembers = resultEntity.getLikeMembers();
        if (likeMembers != null && likeMembers.size() > 0) llLikeAvatar.setVisibility(View.VISIBLE);
        else llLikeAvatar.setVisibility(View.GONE);
        // Likers fill the avatar grid in the same way comments fill their list.
        avatarAdapter.setNewData(likeMembers);
    }

    //点赞与取消赞
    private void toggleLike() {
        HttpOnNextListener<Object> subscriber = new HttpOnNextListener<Object>() {
            @Override
            public void onNext(Object object) {
                // Success reloads the whole detail instead of flipping isLike locally, so the
                // icon, label, count and avatar grid all come from the server.
                onRefresh();
            }
        };
        MemberMobileLoginEntity loginInfo = TeacherApplication.getInstance().getLoginEntity();
        PhotoLikeRequest request = new PhotoLikeRequest(subscriber, this);
        // Sends the opposite of the current state: with isLike true the request carries false, an
        // unlike. The photo id is read from the same intent extra that photoId holds.
        request.setValues(loginInfo.getToken(), loginInfo.getClassId(), getIntent().getStringExtra("familyReadingPhotoId"), !isLike);
        HttpManager.getInstance().doHttpDeal(request);
    }

    //添加评论
    private void addComment(String comment) {
        HttpOnNextListener<BaseResultEntity> subscriber = new HttpOnNextListener<BaseResultEntity>() {
            @Override
            public void onNext(BaseResultEntity resultEntity) {
                // A new comment shows only after this reload brings back the updated comment list.
                onRefresh();
            }
        };
        FamilyPhotoCommentRequest request = new FamilyPhotoCommentRequest(subscriber, this);
        MemberMobileLoginEntity loginInfo = TeacherApplication.getInstance().getLoginEntity();
        // The order is photoId, comment, token, class id, which differs from PhotoDetailRequest,
        // where the token comes before the class id and there is no comment.
        request.setValues(photoId, comment, loginInfo.getToken(), loginInfo.getClassId());
        HttpManager.getInstance().doHttpDeal(request);
    }

    @Override
    public void onRefresh() {
        // Reached from the posted first load, from a pull, and after each like or comment
        // succeeds.
        loadPhotoDetail();
    }
}

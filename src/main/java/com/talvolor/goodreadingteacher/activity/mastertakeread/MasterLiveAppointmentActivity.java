/*
 * Shows one live lesson before it starts: its cover, booking count, times, teacher and
 * introduction, a WeChat share button, a book/cancel toggle and a day-hour-minute-second
 * countdown. The lesson id comes from the launching intent, and requestLiveDetail fetches the
 * detail using the logged-in user's class id and token. The response is kept in liveDetail; the
 * share and reservation handlers read it and refuse to act while it is null. showLiveDetail fills
 * the views and starts a timer whose finish opens MasterLiveActivity and closes this screen, and
 * onDestroy cancels that timer.
 */
package com.talvolor.goodreadingteacher.activity.mastertakeread;

import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.support.v7.app.AlertDialog;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.target.SimpleTarget;
import com.talvolor.goodreadingteacher.R;
import com.talvolor.goodreadingteacher.TeacherApplication;
import com.talvolor.goodreadingteacher.request.LessonReservationRequest;
import com.talvolor.goodreadingteacher.request.LessonTokenRequest;
import com.talvolor.goodreadingteacher.base.BaseActivity;
import com.talvolor.goodreadingteacher.entity.LiveDetailEntity;
import com.talvolor.goodreadingteacher.entity.MemberMobileLoginEntity;
import com.talvolor.goodreadingteacher.ui.ShareDialog;
import com.talvolor.goodreadingteacher.utils.DateUtils;
import com.talvolor.goodreadingteacher.utils.ToastUtils;
import com.talvolor.goodreadingteacher.utils.WeChatShare;
import com.wzgiceman.rxretrofitlibrary.retrofit_rx.listener.HttpOnNextListener;
import com.wzgiceman.rxretrofitlibrary.retrofit_rx.http.HttpManager;

import java.text.SimpleDateFormat;
import java.util.Locale;

public class MasterLiveAppointmentActivity extends BaseActivity {

    @BindView(R.id.ivBack)
    ImageView ivBack;
    @BindView(R.id.tvTitle)
    TextView tvTitle;
    @BindView(R.id.tvRight)
    TextView tvRight;
    @BindView(R.id.ivCover)
    ImageView ivCover;
    @BindView(R.id.tvReservationNum)
    TextView tvReservationNum;
    @BindView(R.id.tvStartTime)
    TextView tvStartTime;
    @BindView(R.id.tvDay)
    TextView tvDay;
    @BindView(R.id.tvHour)
    TextView tvHour;
    @BindView(R.id.tvMinutes)
    TextView tvMinutes;
    @BindView(R.id.tvSecond)
    TextView tvSecond;
    @BindView(R.id.ivReservationAndCancel)
    ImageView ivReservationAndCancel;
    @BindView(R.id.tvSubjectTitle)
    TextView tvSubjectTitle;
    @BindView(R.id.tvTeacherName)
    TextView tvTeacherName;
    @BindView(R.id.tvLiveTime)
    TextView tvLiveTime;
    @BindView(R.id.tvContent)
    TextView tvContent;

    /**
     * Null until a detail response arrives with a non-null entity; its reservation flag is the
     * only state that decides the button icon, the dialog wording and the state toggleReservation
     * requests.
     */
    private LiveDetailEntity liveDetail;
    /**
     * Read from the "lessonId" extra and stays null if there is none; the same value goes to the
     * detail request, the reservation request and the live screen.
     */
    private String lessonId;
    /**
     * Kept in a field so onDestroy can cancel it; it is created only once a detail response has
     * been shown.
     */
    private CountDownTimer countDownTimer;


    @Override
    protected void initData() {
        // With no intent, lessonId stays null and the detail request is sent with a null lesson
        // id.
        Intent intent = getIntent();
        if (intent != null) {
            lessonId = intent.getStringExtra("lessonId");
        }
    }

    @Override
    protected void initView(Bundle savedInstanceState) {
        setContentView(R.layout.act_live_appointment);
        ButterKnife.bind(this);
        setupTopBar();
        setupReservationButton();
    }

    private void setupTopBar() {

        ivBack.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });

        tvTitle.setText("直播介绍");

        tvRight.setVisibility(View.VISIBLE);
        // Placing the share icon as the left drawable of the right-hand title text turns that text
        // view into the share button.
        Drawable drawable = getResources().getDrawable(R.drawable.curriculum_detail_share_icon);
        tvRight.setCompoundDrawablesWithIntrinsicBounds(drawable, null, null, null);

        tvRight.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Sharing needs the name, introduction, share URL and photo URL from the detail,
                // so a tap before the response only shows a toast.
                if (liveDetail == null) {
                    ToastUtils.show("直播数据加载有误，请重新加载！");
                    return;
                }
                ShareDialog shareDialog = new ShareDialog(context);
                shareDialog.setListener(new ShareDialog.ShareListener() {
                    @Override
                    public void onShareToFriend() {
                        // The friend and moments handlers pass the same four detail values and
                        // differ only in the last argument, 0 here and 1 below.
                        WeChatShare.getInstance().shareWebpageWithThumbUrl(liveDetail.getLessonName(),
                                liveDetail.getIntroduction(), liveDetail.getShareUrl(), liveDetail.getPhotoUrl(), 0);
                    }

                    @Override
                    public void onShareToMoments() {
                        WeChatShare.getInstance().shareWebpageWithThumbUrl(liveDetail.getLessonName(),
                                liveDetail.getIntroduction(), liveDetail.getShareUrl(), liveDetail.getPhotoUrl(), 1);
                    }
                });
                shareDialog.show();
            }
        });
    }

    private void setupReservationButton() {
        ivReservationAndCancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (liveDetail == null) {
                    ToastUtils.show("直播数据加载有误，请重新加载！");
                    return;
                }
                // The flag read at tap time picks the button label, title and message. The
                // positive button does not pass it on: toggleReservation reads the flag again when
                // it runs.
                boolean isReservation = liveDetail.isIsReservation();
                AlertDialog.Builder builder = new AlertDialog.Builder(context);
                builder.setNegativeButton("取消", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        dialog.cancel();
                    }
                });
                builder.setPositiveButton(isReservation ? "取消预约" : "立即预约", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        toggleReservation();
                    }
                });
                if (isReservation) {
                    builder.setTitle("取消预约");
                    builder.setMessage("您已预约该直播，是否取消该预约？");
                } else {
                    builder.setTitle("直播还未开始");
                    builder.setMessage("该直播尚未开始，是否预约该直播？");
                }
                builder.show();
            }
        });
    }

    @Override
    protected void loadData() {
        requestLiveDetail();
    }

    @Override
    protected void onDestroy() {
        // Cancelling stops further ticks from writing to views, and stops onFinish from starting
        // the live screen after this activity has been destroyed.
        if (countDownTimer != null) {
            countDownTimer.cancel();
        }
        super.onDestroy();
    }

    private void requestLiveDetail() {
        HttpOnNextListener subscriber = new HttpOnNextListener<LiveDetailEntity>() {
            @Override
            public void onNext(LiveDetailEntity entity) {
                // A null entity is still stored, so the share and reservation handlers keep
                // showing their toast instead of using stale data.
                liveDetail = entity;
                if (liveDetail != null) {
                    showLiveDetail(liveDetail);
                }
            }
        };

        // The login entity is used without a null check, so a logged-in user is a precondition
        // here and in toggleReservation.
        MemberMobileLoginEntity user = TeacherApplication.getInstance().getLoginEntity();
        LessonTokenRequest request = new LessonTokenRequest(subscriber, this);
        request.setValues(user.getClassId(), lessonId, user.getToken());
        HttpManager.getInstance().doHttpDeal(request);
    }

    private void showLiveDetail(LiveDetailEntity liveDetail) {
        // The cover is loaded through a SimpleTarget and set as the ImageView background, not its
        // image source.
        Glide.with(context).load(liveDetail.getPhotoUrl()).into(new SimpleTarget<Drawable>() {
            @Override
            public void onResourceReady(Drawable resource, com.bumptech.glide.request.transition.Transition<? super Drawable> glideAnimation) {
                ivCover.setBackgroundDrawable(resource);
            }
        });
        tvReservationNum.setText(new StringBuffer().append(liveDetail.getReservationNum()).append("人 ").append("预约"));
        tvStartTime.setText(new StringBuffer().append(liveDetail.getStartTime()).append(" 开始"));

        // Count down to the check-in time, then open the live page
        SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.getDefault());
        // The timer ticks once per 1000 ms for this many milliseconds, and onFinish fires when the
        // count runs out.
        long millisInFuture = DateUtils.getMillisUntil(liveDetail.getCheckintime(), sdf, 1);
        countDownTimer = new CountDownTimer(millisInFuture, 1000) {
            @Override
            public void onTick(long l) {
                // Each unit is whole seconds divided down, with the remainder taken against the
                // next unit up. For example, l = 90061000 gives 90061 s, so day 1, hour 25 % 24 =
                // 1, minute 1501 % 60 = 1 and second 1.
                long day = l / 1000 / 60 / 60 / 24;
                long hou = (l / 1000 / 60 / 60) % 24;
                long min = (l / 1000 / 60) % 60;
                long sec = (l / 1000) % 60;

                // Values under 10 get a leading zero, so 1 shows as "01". Days are not capped, so
                // 100 or more shows three digits.
                tvDay.setText(day < 10 ? "0" + day : String.valueOf(day));
                tvHour.setText(hou < 10 ? "0" + hou : String.valueOf(hou));
                tvMinutes.setText(min < 10 ? "0" + min : String.valueOf(min));
                tvSecond.setText(sec < 10 ? "0" + sec : String.valueOf(sec));
            }

            @Override
            public void onFinish() {
                Intent intent = new Intent(MasterLiveAppointmentActivity.this, MasterLiveActivity.class);
                intent.putExtra("lessonId", lessonId);
                // This reads the field rather than the method parameter. Both hold the same
                // object, because onNext assigns the field before calling showLiveDetail.
                intent.putExtra("lessonName", MasterLiveAppointmentActivity.this.liveDetail.getLessonName());
                intent.putExtra("isPush", false);
                startActivity(intent);
                //结束当前页面
                finish();
            }
        };
        countDownTimer.start();
        // The icon must be set after each detail load, because only the flag in the response says
        // whether the user has already booked.
        refreshReservationIcon();
        tvSubjectTitle.setText(liveDetail.getLessonName());
        tvTeacherName.setText(new StringBuilder().append("直播嘉宾：").append(liveDetail.getTeacherName()).append("老师"));
        tvLiveTime.setText(new StringBuilder().append("直播时间：").append(liveDetail.getStartTime()).append("开始"));
        tvContent.setText(liveDetail.getIntroduction());
    }

    private void refreshReservationIcon() {
        // Callers reach this only with a non-null detail: showLiveDetail receives a checked
        // entity, and toggleReservation runs only after the click handler's null check.
        if (liveDetail.isIsReservation()) {
            ivReservationAndCancel.setImageResource(R.drawable.live_already_reserved);
        } else {
            ivReservationAndCancel.setImageResource(R.drawable.home_promptly_subscribe);
        }
    }

    private void toggleReservation() {
        // The requested state is computed here, before any answer, from the flag as it is now;
        // the answer sets that state rather than flipping the flag.
        final boolean reservation = !liveDetail.isIsReservation();
        HttpOnNextListener subscriber = new HttpOnNextListener<MemberMobileLoginEntity>() {

            @Override
            public void onNext(MemberMobileLoginEntity memberMobileLoginEntity) {
                // The flag and icon change only on a successful answer; if the request fails, both
                // keep their previous state. The booking count text is not touched here.
                liveDetail.setIsReservation(reservation);
                refreshReservationIcon();
            }
        };

        MemberMobileLoginEntity user = TeacherApplication.getInstance().getLoginEntity();
        LessonReservationRequest request = new LessonReservationRequest(subscriber, this);
        // The first parameter is the requested state: true asks to book and false asks to cancel.
        request.setParams(reservation, user.getClassId(), lessonId, user.getToken());
        HttpManager.getInstance().doHttpDeal(request);
    }
}

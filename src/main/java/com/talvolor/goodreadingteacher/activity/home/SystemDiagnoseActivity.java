/*
 * Shows a diagnosis screen that checks camera, storage, notification and microphone access and
 * whether the class invitation has been shared, and counts the unresolved items in issueCount.
 * loadData resets the count, restyles each permission row and adds one for each row that is off,
 * then asks the server for the class requirements. The reply shows the invite row, adds one more
 * if the invite is unshared, and writes the summary. Tapping a permission row requests it through
 * AndPermission, and permissionCallback resolves the row and subtracts one once the grant is
 * confirmed. Every row goes through updateItemState, which both restyles a row and adjusts the
 * count.
 */
package com.talvolor.goodreadingteacher.activity.home;

import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.provider.Settings;
import android.support.v4.app.NotificationManagerCompat;
import android.text.SpannableStringBuilder;
import android.text.Spanned;
import android.text.style.AbsoluteSizeSpan;
import android.text.style.ForegroundColorSpan;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.talvolor.goodreadingteacher.R;
import com.talvolor.goodreadingteacher.TeacherApplication;
import com.talvolor.goodreadingteacher.request.ClassSwitchRequest;
import com.talvolor.goodreadingteacher.base.BaseActivity;
import com.talvolor.goodreadingteacher.entity.MemberMobileLoginEntity;
import com.talvolor.goodreadingteacher.entity.TeacherMyClassEntity;
import com.talvolor.goodreadingteacher.entity.TeacherSystemRequirementsEntity;
import com.talvolor.goodreadingteacher.ui.ClassCodeDialog;
import com.talvolor.goodreadingteacher.utils.ToastUtils;
import com.wzgiceman.rxretrofitlibrary.retrofit_rx.listener.HttpOnNextListener;
import com.wzgiceman.rxretrofitlibrary.retrofit_rx.http.HttpManager;
import com.yanzhenjie.permission.AndPermission;
import com.yanzhenjie.permission.Permission;
import com.yanzhenjie.permission.PermissionListener;
import com.yanzhenjie.permission.Rationale;
import com.yanzhenjie.permission.RationaleListener;

import java.util.List;

/**
 * Diagnoses class status including permissions and invitation progress.
 */
public class SystemDiagnoseActivity extends BaseActivity {
    @BindView(R.id.ivBack)
    ImageView ivBack;
    @BindView(R.id.tvTitle)
    TextView tvTitle;
    @BindView(R.id.tvNum)
    TextView tvNum;
    @BindView(R.id.tvHint)
    TextView tvHint;
    @BindView(R.id.tvCamera)
    TextView tvCamera;
    @BindView(R.id.tvPhoto)
    TextView tvPhoto;
    @BindView(R.id.tvNotification)
    TextView tvNotification;
    @BindView(R.id.tvMic)
    TextView tvMic;
    @BindView(R.id.llInvite)
    LinearLayout llInvite;
    @BindView(R.id.tvInvite)
    TextView tvInvite;
    // Issue counter
    private int issueCount;

    /**
     * Class details from the requirements reply; null until a non-null reply arrives, and the
     * invite click shows an error toast while it is null.
     */
    private TeacherMyClassEntity.ClassesBean classInfo;

    @Override
    protected void initData() {

    }

    @Override
    protected void initView(Bundle savedInstanceState) {
        // The layout must be set before ButterKnife.bind, because the binding looks up each
        // required view id in the content view.
        setContentView(R.layout.act_system_diagnose);
        ButterKnife.bind(this);
        initTitleBar();
        initClickListeners();
    }

    private void initTitleBar() {
        ivBack.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        tvTitle.setText(R.string.system_diagnose);
    }

    private void initClickListeners() {
        tvCamera.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Request code 101 marks the camera request in permissionCallback, next to 100 for
                // storage and 102 for microphone, so the codes must stay distinct and match the
                // switch cases there.
                AndPermission.with(SystemDiagnoseActivity.this)
                        .requestCode(101)
                        .permission(Permission.CAMERA)
                        .rationale(new RationaleListener() {
                            @Override
                            public void showRequestPermissionRationale(int requestCode, Rationale rationale) {
                                AndPermission.rationaleDialog(context, rationale).show();
                            }
                        })
                        .callback(permissionCallback)
                        .start();
            }
        });

        tvPhoto.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                AndPermission.with(SystemDiagnoseActivity.this)
                        .requestCode(100)
                        .permission(Permission.STORAGE)
                        .rationale(new RationaleListener() {
                            @Override
                            public void showRequestPermissionRationale(int requestCode, Rationale rationale) {
                                AndPermission.rationaleDialog(context, rationale).show();
                            }
                        })
                        .callback(permissionCallback)
                        .start();
            }
        });

        tvNotification.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Unlike the other rows, notifications are not requested through AndPermission;
                // the row opens the general system settings screen, and its state is read only in
                // refreshPermissionStates.
                Intent intent = new Intent(Settings.ACTION_SETTINGS);
                startActivity(intent);
            }
        });

        tvMic.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                AndPermission.with(SystemDiagnoseActivity.this)
                        .requestCode(102)
                        .permission(Permission.MICROPHONE)
                        .rationale(new RationaleListener() {
                            @Override
                            public void showRequestPermissionRationale(int requestCode, Rationale rationale) {
                                AndPermission.rationaleDialog(context, rationale).show();
                            }
                        })
                        .callback(permissionCallback)
                        .start();
            }
        });

        tvInvite.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The invite row becomes visible only after a non-null reply, but that reply's
                // class info can itself be null, which leads to the error toast.
                if (classInfo != null) {
                    ClassCodeDialog classCodeDialog = new ClassCodeDialog(context);
                    // The dialog title puts the school name and the class name on two lines with a
                    // fixed suffix; the active code and QR image URL come from the same class
                    // record.
                    classCodeDialog.setData(1, classInfo.getClassId(),
                            classInfo.getSchoolName()+"\n"+classInfo.getClassName()+"阅赞班级码", classInfo.getActiveCode(), classInfo.getQrcodeImageUrl());
                    classCodeDialog.show();
                }else {
                    ToastUtils.show("班级信息有误！");
                }
            }
        });
    }

    @Override
    protected void loadData() {
        // Reset before the rows are restyled, because each call below adds one for every item that
        // is still off; for example, denied camera and microphone give 2 before the invite result
        // is known.
        issueCount = 0;
        refreshPermissionStates();
        // The invite row stays hidden until the requirements reply arrives, so it appears only
        // once its state is known.
        llInvite.setVisibility(View.GONE);
        // The summary is written only from this reply or from a later grant, so the permission
        // counts above are already in place when it arrives.
        loadRequirements();
    }

    private void refreshPermissionStates() {
        // adjustCounter is false here, so each denied item adds one to issueCount and granted ones
        // leave it unchanged.
        updateItemState(tvCamera, AndPermission.hasPermission(context, Permission.CAMERA), false, 0);
        updateItemState(tvPhoto, AndPermission.hasPermission(context, Permission.STORAGE), false, 0);
        boolean notificationEnabled = NotificationManagerCompat.from(context).areNotificationsEnabled();
        updateItemState(tvNotification, notificationEnabled, false, 0);
        updateItemState(tvMic, AndPermission.hasPermission(context, Permission.MICROPHONE), false, 0);
    }

    private void loadRequirements() {
        HttpOnNextListener callback = new HttpOnNextListener<TeacherSystemRequirementsEntity>() {

            @Override
            public void onNext(TeacherSystemRequirementsEntity data) {
                // A null reply leaves the invite row hidden, and this class does not write the
                // summary texts.
                if (data != null) {
                    classInfo = data.getClassInfo();
                    llInvite.setVisibility(View.VISIBLE);
                    // Action type 1 selects the share wording, and an unshared invite counts as
                    // one more issue; for example, 2 denied permissions plus an unshared invite
                    // give 3.
                    updateItemState(tvInvite, data.isInviteStudent(), false, 1);
                    // Called here rather than in loadData so that the count already includes the
                    // invite item.
                    updateSummary();
                }
            }

        };
        MemberMobileLoginEntity entity = TeacherApplication.getInstance().getLoginEntity();
        ClassSwitchRequest request = new ClassSwitchRequest(callback, this);
        // Uses the logged-in user's token and class id. getLoginEntity() is expected to be non-null here.
        request.setParams(entity.getToken(), entity.getClassId());
        HttpManager.getInstance().doHttpDeal(request);
    }

    /**
     * Shared by the camera, storage and microphone requests, which it tells apart by request code;
     * each case re-checks the permission with hasPermission instead of relying on the reported
     * list.
     */
    private PermissionListener permissionCallback = new PermissionListener() {
        @Override
        public void onSucceed(int requestCode, List<String> grantPermissions) {
            switch (requestCode) {
                case 100:
                    // The row is resolved only when the check confirms the grant; adjustCounter
                    // true subtracts the one added at load, so 3 becomes 2. Otherwise the settings
                    // dialog is shown.
                    if (AndPermission.hasPermission(context, Permission.STORAGE)) {
                        updateItemState(tvPhoto, true, true, 0);
                        updateSummary();
                    } else {
                        AndPermission.defaultSettingDialog(SystemDiagnoseActivity.this, 300).show();
                    }
                    break;
                case 101:
                    if (AndPermission.hasPermission(context, Permission.CAMERA)) {
                        updateItemState(tvCamera, true, true, 0);
                        updateSummary();
                    } else {
                        AndPermission.defaultSettingDialog(SystemDiagnoseActivity.this, 300).show();
                    }
                    break;
                case 102:
                    if (AndPermission.hasPermission(context, Permission.MICROPHONE)) {
                        updateItemState(tvMic, true, true, 0);
                        updateSummary();
                    } else {
                        AndPermission.defaultSettingDialog(SystemDiagnoseActivity.this, 300).show();
                    }
                    break;
                default:
            }
        }

        @Override
        public void onFailed(int requestCode, List<String> deniedPermissions) {
            switch (requestCode) {
                case 100:
                    // The permission is re-checked even on failure, and if it is held the row is
                    // resolved exactly as on success.
                    if (AndPermission.hasPermission(context, Permission.STORAGE)) {
                        updateItemState(tvPhoto, true, true, 0);
                        updateSummary();
                    }
                    // The settings dialog appears only when the library reports the denial as
                    // permanent; a plain denial leaves the row clickable for another try.
                    if (AndPermission.hasAlwaysDeniedPermission(SystemDiagnoseActivity.this, deniedPermissions)) {
                        AndPermission.defaultSettingDialog(SystemDiagnoseActivity.this, 300).show();
                    }
                    break;
                case 101:
                    if (AndPermission.hasPermission(context, Permission.CAMERA)) {
                        updateItemState(tvCamera, true, true, 0);
                        updateSummary();
                    }
                    if (AndPermission.hasAlwaysDeniedPermission(SystemDiagnoseActivity.this, deniedPermissions)) {
                        AndPermission.defaultSettingDialog(SystemDiagnoseActivity.this, 300).show();
                    }
                    break;
                case 102:
                    if (AndPermission.hasPermission(context, Permission.MICROPHONE)) {
                        updateItemState(tvMic, true, true, 0);
                        updateSummary();
                    }
                    if (AndPermission.hasAlwaysDeniedPermission(SystemDiagnoseActivity.this, deniedPermissions)) {
                        AndPermission.defaultSettingDialog(SystemDiagnoseActivity.this, 300).show();
                    }
                    break;
                default:
            }
        }
    };

    /**
     * Restyles one row and adjusts issueCount. With adjustCounter true, an authorized item
     * subtracts one because it was counted at load; with adjustCounter false, an unauthorized item
     * adds one. The other two combinations leave the count unchanged. Authorized rows turn grey
     * and unclickable and show the done label, while unauthorized rows stay clickable and show the
     * action label.
     */
    private void updateItemState(TextView target, boolean authorized, boolean adjustCounter, int actionType) {
        target.setBackgroundResource(authorized ? R.drawable.diagnose_close : R.drawable.diagnose_open);
        // Type 1 is the invite row's shared/share wording; any other value uses the enabled/enable
        // wording of the permission rows.
        switch (actionType) {
            case 1:
                target.setText(authorized ? "已分享" : "去分享");
                break;
            default:
                target.setText(authorized ? "已开启" : "立即开启");
                break;
        }
        target.setTextColor(authorized ? Color.parseColor("#9b9b9b") : Color.parseColor("#ffffff"));
        // Making an authorized row unclickable also stops a second request from subtracting the
        // same item twice.
        target.setClickable(!authorized);
        if (adjustCounter) {
            if (authorized) {
                issueCount--;
            }
        } else if (!authorized) {
            issueCount++;
        }
    }

    private void updateSummary() {
        // Zero shows the all-clear texts; any other value shows the count with highlighting.
        if (issueCount == 0) {
            tvNum.setText("太棒了 暂时没有需要优化的项目");
            tvHint.setText("现在就开启你的阅赞之旅吧");
        } else {
            String summary = "发现 " + issueCount + " 可优化项目";
            SpannableStringBuilder builder = new SpannableStringBuilder(summary);
            // The span starts at index 3, just after the two-character prefix and its space, and
            // ends at the last space, so it covers only the digits. For a count of 2 the text is
            // "发现 2 可优化项目" and the span is [3,4); for 12 it is [3,5).
            builder.setSpan(new ForegroundColorSpan(Color.parseColor("#9498fc")), 3, summary.lastIndexOf(" "), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
            // Covers the same range as the colour span; passing true makes 24 a size in
            // density-independent pixels.
            builder.setSpan(new AbsoluteSizeSpan(24, true), 3, summary.lastIndexOf(" "), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
            tvNum.setText(builder);
            tvHint.setText("影响使用 建议立即解决");
        }
    }
}

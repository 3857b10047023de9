/*
 * Registers or binds a mobile number using a one-time code and an optional activation code. The
 * "type" extra read in initData picks the title: 0 gives the activation title and anything else
 * gives the binding title. The send views post a code request through sendVerifyCode, and the next
 * view posts an activation request through bindMobile. The reply goes to bindCallback, which opens
 * ChoosePhaseActivity when no classId comes back and RegisterActivity otherwise, leaving this
 * screen open behind either one.
 */
package com.talvolor.goodreadingteacher.activity.login;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.talvolor.goodreadingteacher.R;
import com.talvolor.goodreadingteacher.request.ActivateRequest;
import com.talvolor.goodreadingteacher.request.SmsCodeRequest;
import com.talvolor.goodreadingteacher.base.BaseActivity;
import com.talvolor.goodreadingteacher.entity.MemberMobileLoginEntity;
import com.talvolor.goodreadingteacher.entity.RegisterVerifySmsCodeEntity;
import com.talvolor.goodreadingteacher.utils.DeviceInfo;
import com.talvolor.goodreadingteacher.utils.PhoneUtils;
import com.talvolor.goodreadingteacher.utils.ResendCountdownTimer;
import com.talvolor.goodreadingteacher.utils.StringUtils;
import com.talvolor.goodreadingteacher.utils.ToastUtils;
import com.wzgiceman.rxretrofitlibrary.retrofit_rx.listener.HttpOnNextListener;
import com.wzgiceman.rxretrofitlibrary.retrofit_rx.http.HttpManager;

/**
 * 手机绑定界面
 */

public class MobileBindingActivity extends BaseActivity {
    @BindView(R.id.ivBack)
    ImageView ivBack;
    @BindView(R.id.tvTitle)
    TextView tvTitle;
    @BindView(R.id.etMobile)
    EditText etMobile;
    @BindView(R.id.etCode)
    EditText etCode;
    @BindView(R.id.tvSend)
    TextView tvSend;
    @BindView(R.id.tvSendVoiceCode)
    TextView tvSendVoiceCode;
    @BindView(R.id.etActivationCode)
    EditText etActivationCode;
    @BindView(R.id.ivNext)
    ImageView ivNext;
    private int activityType;

    @Override
    protected void initData() {
        Intent intent = getIntent();
        // A missing extra reads as 0, so a caller that sets no type gets the activation title.
        activityType = intent.getIntExtra("type", 0);
    }


    @Override
    protected void initView(Bundle savedInstanceState) {
        setContentView(R.layout.act_mobile_binding);
        ButterKnife.bind(this);
        // Unlike on the login screen, the back arrow is shown here and simply closes the screen.
        ivBack.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        // initView relies on initData having already filled activityType; otherwise the field's
        // default of 0 picks the activation title.
        if (activityType == 0) {
            tvTitle.setText("注册激活");
        } else {
            tvTitle.setText("手机绑定");

        }
        tvSend.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                sendVerifyCode(0);
            }
        });
        ivNext.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                bindMobile();
            }
        });
        tvSendVoiceCode.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                sendVerifyCode(1);
            }
        });

    }


    @Override
    protected void loadData() {

    }

    /**
     * 绑定手机号
     */
    private void bindMobile() {
        String strMobile = etMobile.getText().toString().trim();
        String code = etCode.getText().toString().trim();
        String activationCode = etActivationCode.getText().toString().trim();
        // The number is checked first, then a non-empty code. The activation code is sent as
        // typed, even when empty.
        if(!PhoneUtils.isValidMobile(strMobile)){
            ToastUtils.show("手机格式不正确！");
        }else if (StringUtils.isEmpty(code)) {
            ToastUtils.show("请输入验证码！");
        } else {

                ActivateRequest activateRequest = new ActivateRequest(bindCallback,this);
                activateRequest.setParams(DeviceInfo.getInstallationId(context), strMobile, code, activationCode);
                HttpManager.getInstance().doHttpDeal(activateRequest);
        }
    }

    /**
     * 发送验证码
     */

    private void sendVerifyCode(int voice) {
        String stringMobile = etMobile.getText().toString().trim();

        if (!PhoneUtils.isValidMobile(stringMobile)) {
            ToastUtils.show("手机格式不正确！");
        } else {
            SmsCodeRequest smsCodeRequest = new SmsCodeRequest(sendCodeCallback,this);
            // The last argument is 2 here, where LoginActivity passes 1. The third is 0 from
            // tvSend or 1 from tvSendVoiceCode.
            smsCodeRequest.setParams(DeviceInfo.getInstallationId(context), stringMobile, voice, 2);
            HttpManager.getInstance().doHttpDeal(smsCodeRequest);
        }
    }

    private HttpOnNextListener sendCodeCallback = new HttpOnNextListener<MemberMobileLoginEntity>() {

        @Override
        public void onNext(MemberMobileLoginEntity entity) {
            // This is the same 60000 ms countdown in 1000 ms ticks as on the login screen,
            // attached to tvSend.
            new ResendCountdownTimer(tvSend, 1000 * 60, 1000).start();
            etCode.requestFocus();
        }

        @Override
        public void onError(Throwable throwable) {
            // Base error handling always runs. Only the one server code below also closes the
            // screen; other codes leave it open.
            super.onError(throwable);
            Throwable cause = throwable.getCause();
            if (cause != null && cause.getMessage() != null) {
                switch (cause.getMessage()) {
                    // error code 1006: close this screen
                    case "1006":
                        finish();
                        break;
                }
            }
        }
    };

    private HttpOnNextListener bindCallback = new HttpOnNextListener<RegisterVerifySmsCodeEntity>() {

        @Override
        public void onNext(RegisterVerifySmsCodeEntity entity) {

            if (entity!=null){
                // The number is read again from the field when the reply arrives, not taken from
                // the request that was sent.
                String strMobile = etMobile.getText().toString().trim();
                // An empty classId sends the user on to choose a phase with only the number. A
                // non-empty one skips that step and passes the number, classId and phase to
                // registration.
                if(StringUtils.isEmpty(entity.getClassId())){
                    Intent intent = new Intent(context, ChoosePhaseActivity.class);
                    intent.putExtra("mobile", strMobile);
                    MobileBindingActivity.this.startActivity(intent);
                }else{
                    Intent intent = new Intent(context, RegisterActivity.class);
                    intent.putExtra("mobile", strMobile);
                    intent.putExtra("classId",entity.getClassId());
                    intent.putExtra("phase",entity.getPhase());
                    MobileBindingActivity.this.startActivity(intent);
                }
            }

        }
    };
}

/*
 * Signs a teacher in with a mobile number and a one-time code. The send and voice-code views call
 * sendVerifyCode, whose reply reaches sendCodeCallback. The login view calls login, whose reply
 * reaches loginCallback. A successful login keeps the user in TeacherApplication and in the
 * "config" preferences, opens the home page and closes this screen. The register view and one
 * error code from the code request both open TeacherHelloActivity.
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
import com.talvolor.goodreadingteacher.TeacherApplication;
import com.talvolor.goodreadingteacher.request.SmsCodeRequest;
import com.talvolor.goodreadingteacher.request.VerifyCodeRequest;
import com.talvolor.goodreadingteacher.activity.HomePageActivity;
import com.talvolor.goodreadingteacher.base.BaseActivity;
import com.talvolor.goodreadingteacher.entity.MemberMobileLoginEntity;
import com.talvolor.goodreadingteacher.utils.DeviceInfo;
import com.talvolor.goodreadingteacher.utils.PhoneUtils;
import com.talvolor.goodreadingteacher.utils.ResendCountdownTimer;
import com.talvolor.goodreadingteacher.utils.SharedPrefsUtils;
import com.talvolor.goodreadingteacher.utils.StringUtils;
import com.talvolor.goodreadingteacher.utils.ToastUtils;
import com.google.gson.Gson;
import com.wzgiceman.rxretrofitlibrary.retrofit_rx.listener.HttpOnNextListener;
import com.wzgiceman.rxretrofitlibrary.retrofit_rx.http.HttpManager;

import java.util.List;

/**
 * 登陆界面
 */

public class LoginActivity extends BaseActivity {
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
    @BindView(R.id.tvRegister)
    TextView tvRegister;
    @BindView(R.id.tvSendVoiceCode)
    TextView tvSendVoiceCode;
    @BindView(R.id.ivLogin)
    ImageView ivLogin;


    @Override
    protected void initData() {

    }

    @Override
    protected void initView(Bundle savedInstanceState) {
        // The layout must be set before ButterKnife.bind, because binding looks up each required
        // view in it and fails if one is missing.
        setContentView(R.layout.act_login);
        ButterKnife.bind(this);
        // The back arrow is hidden, so this screen has no back button of its own.
        ivBack.setVisibility(View.GONE);
        tvTitle.setText(getResources().getString(R.string.login_app));

        tvSend.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Both send views share one method and differ only in the int passed: 0 here, 1
                // from tvSendVoiceCode.
                sendVerifyCode(0);
            }
        });
        tvRegister.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(context,TeacherHelloActivity.class);
                startActivity(intent);
            }
        });
        tvSendVoiceCode.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                sendVerifyCode(1);
            }
        });
        ivLogin.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                login();
            }
        });

    }


    @Override
    protected void loadData() {

    }




    /**
     * 发送验证码
     */
    private void sendVerifyCode(int voice) {
        String stringMobile = etMobile.getText().toString().trim();

        if (PhoneUtils.isValidMobile(stringMobile)){
            SmsCodeRequest smsCodeRequest = new SmsCodeRequest(sendCodeCallback,this);
            // The arguments are the installation id, the trimmed number, the 0 or 1 from the
            // tapped view and a fixed 1. MobileBindingActivity passes 2 in that last place.
            smsCodeRequest.setParams(DeviceInfo.getInstallationId(context),stringMobile,voice, 1);
            HttpManager.getInstance().doHttpDeal(smsCodeRequest);
        }else{
            ToastUtils.show("手机格式不正确！");
        }


    }

    /**
     * 登录
     */
    private void login() {
        // Checks run in order, number first and then a non-empty code. A request is sent only when
        // both pass, and the code's content is not otherwise checked.
        final String stringMobile = etMobile.getText().toString().trim();
        final String stringCode = etCode.getText().toString().trim();
        if (PhoneUtils.isValidMobile(stringMobile)){
            if(StringUtils.isEmpty(stringCode) ){
                ToastUtils.show("请输入验证码！");
            }else{
                VerifyCodeRequest verifyCodeRequest = new VerifyCodeRequest(loginCallback,this);
                verifyCodeRequest.setParams(DeviceInfo.getInstallationId(context),stringMobile,stringCode);
                HttpManager.getInstance().doHttpDeal(verifyCodeRequest);
            }
        }else{
            ToastUtils.show("手机格式不正确！");
        }
    }

    private HttpOnNextListener sendCodeCallback =new HttpOnNextListener<MemberMobileLoginEntity>() {

        @Override
        public void onNext(MemberMobileLoginEntity entity) {
            // Counts down on tvSend for 1000 * 60 = 60000 ms in 1000 ms ticks, so 60 ticks, then
            // moves the cursor to the code box.
            new ResendCountdownTimer(tvSend, 1000 * 60, 1000).start();
            etCode.requestFocus();
        }
        @Override
        public void onError(Throwable throwable) {
            // Base handling runs first for every error. The switch only adds a step for the one
            // server code carried as the cause's message, and anything else stops here.
            super.onError(throwable);
            Throwable cause = throwable.getCause();
            if (cause!=null && cause.getMessage()!=null){
                switch (cause.getMessage()){
                    // error code 2000: open the registration flow
                    case "2000":
                        startActivity(new Intent(context,TeacherHelloActivity.class));

                        break;
                }
            }
        }
    };

    private  HttpOnNextListener loginCallback = new HttpOnNextListener<MemberMobileLoginEntity>() {
        @Override
        public void onNext(MemberMobileLoginEntity memberMobileLoginEntity) {

            // A null entity does nothing: no user is saved and the screen stays open.
            if (memberMobileLoginEntity!=null){
                //保存用户数据
                List<String> classIds = memberMobileLoginEntity.getClassIds();
                // When classes are listed, the first becomes the current classId; a null or empty
                // list leaves classId as returned.
                if (classIds!=null&&classIds.size()>0){
                    memberMobileLoginEntity.setClassId(classIds.get(0));
                }
                TeacherApplication.getInstance().setUser(memberMobileLoginEntity);
                // The same entity is kept in memory on the application and as JSON under the key
                // "user" in the "config" preferences.
                SharedPrefsUtils.getInstance("config").putString2("user", new Gson().toJson(memberMobileLoginEntity));
                //进入主界面
                Intent intent = new Intent(context, HomePageActivity.class);
                startActivity(intent);
                // Finishing after starting the home page drops this screen from the back stack, so
                // pressing back on the home page does not return here.
                finish();
            }
        }
    };
}

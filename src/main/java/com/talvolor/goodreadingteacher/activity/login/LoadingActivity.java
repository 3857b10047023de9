/*
 * Runs at app start. It first sends the device's details to the server. It then checks for a
 * stored login token and, if one exists, validates it together with the stored class id. A valid
 * session opens HomePageActivity, while a missing token or an error with code 1001 leads to
 * LoginActivity. A failed device request offers a retry dialog. Each step starts from the previous
 * request's success callback, so the steps run in strict order.
 */
package com.talvolor.goodreadingteacher.activity.login;

import android.content.DialogInterface;
import android.content.Intent;
import android.os.Build;
import android.os.Bundle;
import android.support.v7.app.AlertDialog;
import android.text.TextUtils;

import com.talvolor.goodreadingteacher.R;
import com.talvolor.goodreadingteacher.TeacherApplication;
import com.talvolor.goodreadingteacher.request.DeviceClassRequest;
import com.talvolor.goodreadingteacher.request.DeviceInfoRequest;
import com.talvolor.goodreadingteacher.activity.HomePageActivity;
import com.talvolor.goodreadingteacher.base.BaseActivity;
import com.talvolor.goodreadingteacher.entity.MemberMobileLoginEntity;
import com.talvolor.goodreadingteacher.utils.DeviceInfo;
import com.talvolor.goodreadingteacher.utils.SharedPrefsUtils;
import com.google.gson.Gson;
import com.wzgiceman.rxretrofitlibrary.retrofit_rx.listener.HttpOnNextListener;
import com.wzgiceman.rxretrofitlibrary.retrofit_rx.http.HttpManager;

/**
 * 应用启动界面
 */
public class LoadingActivity extends BaseActivity{

    /**
     * Preferences file "config"; it is set in initData and used by loginCallback to save the login
     * entity after its token is cleared.
     */
    private SharedPrefsUtils prefs;

    @Override
    protected void loadData() {
        checkVersion();
    }

    @Override
    protected void initData() {
        prefs = SharedPrefsUtils.getInstance("config");
    }

    @Override
    protected void initView(Bundle savedInstanceState) {
        setContentView(R.layout.act_loading);
    }

    /**
     * 提交设备信息，成功后校验登录，失败时提示重新连接
     */
    private void checkVersion() {
        HttpOnNextListener<MemberMobileLoginEntity> subscriber = new HttpOnNextListener<MemberMobileLoginEntity>() {

            @Override
            public void onNext(MemberMobileLoginEntity data) {
                // The response body is not used; any success moves on to the login check.
                checkLogin();
            }

            @Override
            public void onError(Throwable e) {
                super.onError(e);
                AlertDialog.Builder builder = new AlertDialog.Builder(context);
                builder.setTitle("温馨提示");
                builder.setMessage("网络有点小问题，请稍后尝试！");
                builder.setPositiveButton("重新连接", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        // Retry re-runs the whole device request. Cancel only dismisses the
                        // dialog, which leaves the loading screen up.
                        checkVersion();
                    }
                });
                builder.setNegativeButton("取消", null);
                // Touches outside the dialog cannot dismiss it, so the user must choose retry or
                // cancel.
                builder.show().setCanceledOnTouchOutside(false);
            }
        };
        DeviceInfoRequest request = new DeviceInfoRequest(subscriber, this);
        // Parameters in order: installation id, the constant 2, an OS string, the model, the app
        // version name and the brand. For the OS string, a release of "9" gives "Android9".
        request.setParams(DeviceInfo.getInstallationId(context), 2, "Android" + Build.VERSION.RELEASE,
                DeviceInfo.getDeviceModel(), DeviceInfo.getAppVersionName(), DeviceInfo.getBrand(context));
        HttpManager.getInstance().doHttpDeal(request);
    }

    /**
     * 校验是否登录
     */
    private void checkLogin() {
        MemberMobileLoginEntity user = TeacherApplication.getInstance().getLoginEntity();
        String token = user.getToken();
        // TextUtils.isEmpty treats both a null and an empty token as logged out.
        if (TextUtils.isEmpty(token)) {
            startActivity(new Intent(this, LoginActivity.class));
            finish();
        } else {
            DeviceClassRequest request = new DeviceClassRequest(loginCallback, this);
            // Sends the installation id, the token and the stored class id, and routes the result
            // to loginCallback.
            request.setParams(DeviceInfo.getInstallationId(context), token, user.getClassId());
            HttpManager.getInstance().doHttpDeal(request);
        }
    }

    /**
     * Declared as a field so checkLogin can pass it to the request. Its error path reads prefs,
     * which initData must have set by then.
     */
    private HttpOnNextListener loginCallback = new HttpOnNextListener<MemberMobileLoginEntity>() {

        @Override
        public void onNext(MemberMobileLoginEntity data) {
            startActivity(new Intent(context, HomePageActivity.class));
            finish();
        }

        @Override
        public void onError(Throwable e) {
            super.onError(e);
            Throwable cause = e.getCause();
            // The server code is read from the cause's message. An error without a cause, or with
            // any code other than 1001, gets only the base handling and leaves this screen open.
            if (cause != null && cause.getMessage() != null) {
                switch (cause.getMessage()) {
                    // 错误码 1001：清除本地令牌并返回登录页
                    case "1001":
                        MemberMobileLoginEntity data = TeacherApplication.getInstance().getLoginEntity();
                        // The token is cleared in memory, and the entity is saved back as JSON
                        // under "user", so the stored copy no longer holds the token either.
                        data.setToken(null);
                        prefs.putString2("user", new Gson().toJson(data));
                        startActivity(new Intent(context, LoginActivity.class));
                        finish();
                        break;
                }
            }
        }
    };
}

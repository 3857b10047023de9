/*
 * Lets the teacher change two class settings, bind or unbind WeChat, and log out. initData takes
 * the starting values from intent extras, initView shows them and registers for EventBus, and
 * loadData attaches the click handlers. Each switch click sends the new state to the server; the
 * boolean fields hold the last confirmed state, updated on success and used to put the switch back
 * on failure. WeChat binding finishes outside this screen and comes back as a WxBindEntity event,
 * while unbinding is a request whose success flips the label here.
 */
package com.talvolor.goodreadingteacher.activity.home;

import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.support.v7.app.AlertDialog;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.Switch;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.talvolor.goodreadingteacher.ActivityStack;
import com.talvolor.goodreadingteacher.R;
import com.talvolor.goodreadingteacher.TeacherApplication;
import com.talvolor.goodreadingteacher.activity.login.LoginActivity;
import com.talvolor.goodreadingteacher.base.BaseActivity;
import com.talvolor.goodreadingteacher.entity.MemberMobileLoginEntity;
import com.talvolor.goodreadingteacher.entity.WxBindEntity;
import com.talvolor.goodreadingteacher.request.ClassDetailRequest4;
import com.talvolor.goodreadingteacher.request.HomeworkPublishRequest;
import com.talvolor.goodreadingteacher.request.NightMessageRequest;
import com.talvolor.goodreadingteacher.utils.EventBusUtils;
import com.talvolor.goodreadingteacher.utils.SharedPrefsUtils;
import com.talvolor.goodreadingteacher.utils.ToastUtils;
import com.tencent.mm.opensdk.modelmsg.SendAuth;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;
import com.wzgiceman.rxretrofitlibrary.retrofit_rx.listener.HttpOnNextListener;
import com.wzgiceman.rxretrofitlibrary.retrofit_rx.http.HttpManager;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * 设置：允许家长发布作业、夜间接收消息、绑定/解绑微信、退出登录
 */
public class SettingActivity extends BaseActivity {
    @BindView(R.id.ivBack)
    ImageView ivBack;
    @BindView(R.id.tvTitle)
    TextView tvTitle;
    @BindView(R.id.swAllowPublishHomework)
    Switch swAllowPublishHomework;
    @BindView(R.id.swMessageAtNight)
    Switch swMessageAtNight;
    @BindView(R.id.llBindWeChat)
    LinearLayout llBindWeChat;
    @BindView(R.id.tvBindWeChat)
    TextView tvBindWeChat;
    @BindView(R.id.tvLogout)
    TextView tvLogout;

    /**
     * Last state the server accepted, not the switch's current position; the two differ while a
     * request is in flight.
     */
    private boolean allowPublishHomework;
    private boolean isMessageAtNight;
    /**
     * Drives both the label and what a tap on the WeChat row does: the unbind dialog when true, an
     * auth request when false.
     */
    private boolean isBindWeChat;
    /**
     * Created on the first bind attempt and reused after that.
     */
    private IWXAPI wxApi;

    @Override
    protected void initData() {
        Intent intent = getIntent();
        allowPublishHomework = intent.getBooleanExtra("allowPublishHomework", false);
        isMessageAtNight = intent.getBooleanExtra("isMessageAtNight", false);
        isBindWeChat = intent.getBooleanExtra("isBindWeChat", false);
    }

    @Override
    protected void initView(Bundle savedInstanceState) {
        setContentView(R.layout.act_setting);
        ButterKnife.bind(this);
        // Registered here and unregistered in onDestroy, so onWxBindEvent only reaches a live
        // screen.
        EventBusUtils.register(this);
        ivBack.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        tvTitle.setText("设置");
        swAllowPublishHomework.setChecked(allowPublishHomework);
        swMessageAtNight.setChecked(isMessageAtNight);
        showWeChatBinding();
    }

    @Override
    protected void loadData() {
        // Click rather than check-change listeners, so setting a switch back after a failure
        // sends nothing. isChecked() already holds the new state when the click arrives.
        swAllowPublishHomework.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                setAllowPublishHomework(swAllowPublishHomework.isChecked());
            }
        });
        swMessageAtNight.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                setMessageAtNight(swMessageAtNight.isChecked());
            }
        });
        llBindWeChat.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Reads the field at click time, so a bind or unbind that has finished since
                // changes what the next tap does.
                if (isBindWeChat) {
                    showUnbindDialog();
                } else {
                    bindWeChat();
                }
            }
        });
        tvLogout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                showLogoutDialog();
            }
        });
    }

    private void showWeChatBinding() {
        tvBindWeChat.setText(isBindWeChat ? "已绑定" : "未绑定");
    }

    private void setAllowPublishHomework(final boolean allow) {
        HttpOnNextListener subscriber = new HttpOnNextListener<MemberMobileLoginEntity>() {
            @Override
            public void onNext(MemberMobileLoginEntity entity) {
                // Stored only now, so the field tracks the server rather than the switch.
                allowPublishHomework = allow;
                ToastUtils.show("设置成功！");
            }

            @Override
            public void onError(Throwable e) {
                super.onError(e);
                // For example: field false, user turns the switch on, true is sent; on failure the
                // field is still false, so the switch goes back to off.
                swAllowPublishHomework.setChecked(allowPublishHomework);
            }
        };
        HomeworkPublishRequest request = new HomeworkPublishRequest(subscriber, this);
        // Token and class id of the logged-in teacher; the setting is sent for the current class.
        MemberMobileLoginEntity user = TeacherApplication.getInstance().getLoginEntity();
        request.setParams(allow, user.getToken(), user.getClassId());
        HttpManager.getInstance().doHttpDeal(request);
    }

    private void setMessageAtNight(final boolean atNight) {
        HttpOnNextListener subscriber = new HttpOnNextListener<MemberMobileLoginEntity>() {
            @Override
            public void onNext(MemberMobileLoginEntity entity) {
                isMessageAtNight = atNight;
                ToastUtils.show("设置成功！");
            }

            @Override
            public void onError(Throwable e) {
                super.onError(e);
                // Same restore as for the homework switch, from the last confirmed value.
                swMessageAtNight.setChecked(isMessageAtNight);
            }
        };
        NightMessageRequest request = new NightMessageRequest(subscriber, this);
        MemberMobileLoginEntity user = TeacherApplication.getInstance().getLoginEntity();
        request.setParams(atNight, user.getToken(), user.getClassId());
        HttpManager.getInstance().doHttpDeal(request);
    }

    /**
     * Asks WeChat for an auth code. WXEntryActivity receives the answer, binds the account with
     * it and posts WxBindEntity, handled in onWxBindEvent.
     */
    private void bindWeChat() {
        if (wxApi == null) {
            wxApi = WXAPIFactory.createWXAPI(context, "YOUR_WECHAT_APP_ID", true);
            // WeChat needs the app id registered before sendReq can reach it.
            wxApi.registerApp("YOUR_WECHAT_APP_ID");
        }
        // Without the WeChat app no request can be sent, so the user gets a toast and nothing else
        // changes.
        if (!wxApi.isWXAppInstalled()) {
            ToastUtils.show("您还没有安装微信！");
            return;
        }
        SendAuth.Req req = new SendAuth.Req();
        // snsapi_userinfo asks for a code that can fetch the user's profile; state is returned
        // unchanged with WeChat's answer.
        req.scope = "snsapi_userinfo";
        req.state = "bind_wechat";
        wxApi.sendReq(req);
    }

    private void showUnbindDialog() {
        AlertDialog.Builder builder = new AlertDialog.Builder(context);
        builder.setTitle("温馨提示");
        builder.setMessage("确定要解除微信绑定吗?");
        builder.setPositiveButton("确定", new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                unbindWeChat();
            }
        });
        // A null listener just closes the dialog.
        builder.setNegativeButton("取消", null);
        builder.show();
    }

    private void unbindWeChat() {
        // Only success is handled; on failure isBindWeChat stays true and the label still reads
        // bound.
        HttpOnNextListener subscriber = new HttpOnNextListener<MemberMobileLoginEntity>() {
            @Override
            public void onNext(MemberMobileLoginEntity entity) {
                ToastUtils.show("微信解绑成功！");
                isBindWeChat = false;
                showWeChatBinding();
            }
        };
        ClassDetailRequest4 request = new ClassDetailRequest4(subscriber, this);
        MemberMobileLoginEntity user = TeacherApplication.getInstance().getLoginEntity();
        // The unbind call carries only the token and class id.
        request.setParams(user.getToken(), user.getClassId());
        HttpManager.getInstance().doHttpDeal(request);
    }

    /**
     * ThreadMode.MAIN delivers on the UI thread, so the label can be updated directly.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onWxBindEvent(WxBindEntity event) {
        // WXEntryActivity posts this only after the binding succeeded.
        isBindWeChat = true;
        showWeChatBinding();
    }

    private void showLogoutDialog() {
        AlertDialog.Builder builder = new AlertDialog.Builder(context);
        builder.setTitle("温馨提示");
        builder.setMessage("确定要退出登录吗?");
        builder.setPositiveButton("确定", new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                logout();
            }
        });
        builder.setNegativeButton("取消", null);
        builder.show();
    }

    /**
     * Forgets the saved user in memory and in the "config" prefs, closes every screen and opens
     * the login page.
     */
    private void logout() {
        SharedPrefsUtils.getInstance("config").remove2("user");
        TeacherApplication.getInstance().setUser(new MemberMobileLoginEntity());
        ActivityStack.getInstance().finishAll();
        startActivity(new Intent(context, LoginActivity.class));
    }

    @Override
    public void onDestroy() {
        // Unregistered before super, so no event arrives while the base class tears the screen
        // down.
        EventBusUtils.unregister(this);
        super.onDestroy();
    }
}

/*
 * Receives results that the WeChat app sends back after a share or an authorization request.
 * initView shows a loading layout, registers the app ID and hands the launching intent to the SDK,
 * which calls onResp on this activity. Share results end the activity at once; a successful
 * authorization instead sends the returned code to the server with the logged-in user's token and
 * class id, and the activity stays on the loading screen until the server replies. On that reply a
 * WxBindEntity is posted through EventBusUtils so other screens learn of the binding.
 */
package com.talvolor.goodreadingteacher.wxapi;

import android.os.Bundle;

import com.talvolor.goodreadingteacher.R;
import com.talvolor.goodreadingteacher.TeacherApplication;
import com.talvolor.goodreadingteacher.request.ClassCodeJoinRequest;
import com.talvolor.goodreadingteacher.base.BaseActivity;
import com.talvolor.goodreadingteacher.entity.MemberMobileLoginEntity;
import com.talvolor.goodreadingteacher.entity.WxBindEntity;
import com.talvolor.goodreadingteacher.utils.EventBusUtils;
import com.talvolor.goodreadingteacher.utils.ToastUtils;
import com.tencent.mm.opensdk.constants.ConstantsAPI;
import com.tencent.mm.opensdk.modelbase.BaseReq;
import com.tencent.mm.opensdk.modelbase.BaseResp;
import com.tencent.mm.opensdk.modelmsg.SendAuth;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.IWXAPIEventHandler;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;
import com.wzgiceman.rxretrofitlibrary.retrofit_rx.listener.HttpOnNextListener;
import com.wzgiceman.rxretrofitlibrary.retrofit_rx.http.HttpManager;

/**
 * @description: 微信授权登录、分享回调activity
 */
public class WXEntryActivity extends BaseActivity implements IWXAPIEventHandler {

    private IWXAPI api;

    @Override
    protected void initView(Bundle savedInstanceState) {
        setContentView(R.layout.act_loading);
        //初始化api
        api = WXAPIFactory.createWXAPI(this, "YOUR_WECHAT_APP_ID", true);
        api.registerApp("YOUR_WECHAT_APP_ID");
        // Must follow the api setup above: this call is what triggers onResp with the result
        // carried in the intent.
        api.handleIntent(getIntent(),this);
    }

    @Override
    protected void initData() {

    }

    @Override
    protected void loadData() {

    }

    @Override
    public void onReq(BaseReq baseReq) {

    }

    @Override
    public void onResp(BaseResp resp) {
        switch (resp.getType()){
            //分享
            case ConstantsAPI.COMMAND_SENDMESSAGE_TO_WX:{
                // These three codes show a message; every share result finishes the activity.
                switch (resp.errCode){
                    case BaseResp.ErrCode.ERR_OK:
                        ToastUtils.show("分享成功！");
                        finish();
                        break;
                    case BaseResp.ErrCode.ERR_AUTH_DENIED:
                        ToastUtils.show("分享被拒绝！");
                        finish();
                        break;
                    case BaseResp.ErrCode.ERR_USER_CANCEL:
                        ToastUtils.show("分享已取消！");
                        finish();
                        break;
                    default:
                        finish();
                        break;
                }
                break;
            }
            //授权登录
            case ConstantsAPI.COMMAND_SENDAUTH:{
                switch (resp.errCode){
                    case BaseResp.ErrCode.ERR_OK:
                        // The cast holds because only authorization responses reach this branch.
                        String code = ((SendAuth.Resp) resp).code;
                        // 绑定微信账号
                        bindWeChatAccount(code);
                        break;
                    default:
                        ToastUtils.show("微信授权登录失败！");
                        finish();
                        break;
                }
                break;
            }
            // Other response types are ignored and leave the activity open.
            default:
                break;
        }
    }

    /**
     * Needs a login entity from TeacherApplication; its token and class id go with the code in
     * ClassCodeJoinRequest, and within this method only the success callback finishes the
     * activity.
     */
    private void bindWeChatAccount(String code) {
        HttpOnNextListener subscriber = new HttpOnNextListener() {
            @Override
            public void onNext(Object user) {
                ToastUtils.show("微信绑定成功！");
                EventBusUtils.post(new WxBindEntity(true));
                WXEntryActivity.this.finish();
            }
        };
        MemberMobileLoginEntity user = TeacherApplication.getInstance().getLoginEntity();
        ClassCodeJoinRequest request = new ClassCodeJoinRequest(subscriber, this);
        request.setParams(user.getToken(), user.getClassId(), code);
        HttpManager.getInstance().doHttpDeal(request);
    }
}

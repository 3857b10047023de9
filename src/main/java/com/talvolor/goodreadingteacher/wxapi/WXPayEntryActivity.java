/*
 * Receives WeChat payment results and forwards them as an event. initView and onNewIntent both
 * hand an intent to the SDK, which calls onResp; a payment response becomes an
 * AndroidToJavaScriptBean, is posted through EventBusUtils, and the activity finishes.
 */
package com.talvolor.goodreadingteacher.wxapi;

import android.content.Intent;
import android.os.Bundle;

import com.talvolor.goodreadingteacher.base.BaseActivity;
import com.talvolor.goodreadingteacher.entity.WebViewEntity;
import com.talvolor.goodreadingteacher.utils.EventBusUtils;
import com.tencent.mm.opensdk.constants.ConstantsAPI;
import com.tencent.mm.opensdk.modelbase.BaseReq;
import com.tencent.mm.opensdk.modelbase.BaseResp;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.IWXAPIEventHandler;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;

/**
 * @description: 微信支付回调activity
 */
public class WXPayEntryActivity extends BaseActivity implements IWXAPIEventHandler {

    private IWXAPI api;

    @Override
    protected void initView(Bundle savedInstanceState) {
        api = WXAPIFactory.createWXAPI(this, "YOUR_WECHAT_APP_ID");
        api.handleIntent(getIntent(), this);
    }

    @Override
    protected void initData() {

    }

    @Override
    protected void loadData() {

    }

    @Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        // Replacing the stored intent keeps getIntent in step with the result now being handled
        // when an existing instance is reused.
        setIntent(intent);
        api.handleIntent(intent, this);
    }

    @Override
    public void onReq(BaseReq baseReq) {

    }

    @Override
    public void onResp(BaseResp resp) {
        switch (resp.getType()) {
            case ConstantsAPI.COMMAND_PAY_BY_WX: {
                WebViewEntity.AndroidToJavaScriptBean bean;
                // Success and cancellation both carry true, with codes 10001 and 10002; any other
                // error code carries false with 20000.
                switch (resp.errCode) {
                    case BaseResp.ErrCode.ERR_OK:
                        bean = new WebViewEntity.AndroidToJavaScriptBean<>(true, "微信支付成功", new WebViewEntity.PayBean(10001));
                        break;
                    case BaseResp.ErrCode.ERR_USER_CANCEL:
                        // 取消
                        bean = new WebViewEntity.AndroidToJavaScriptBean<>(true, "用户取消支付", new WebViewEntity.PayBean(10002));
                        break;
                    default:
                        // 失败
                        bean = new WebViewEntity.AndroidToJavaScriptBean<>(false, "支付未知原因", new WebViewEntity.PayBean(20000));
                        break;
                }
                // Posting comes before finish for every payment response, so listeners get one
                // bean per result.
                EventBusUtils.post(bean);
                finish();
                break;
            }
            default:
                break;
        }
    }
}

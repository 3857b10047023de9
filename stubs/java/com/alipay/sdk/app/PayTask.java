// Plain stand-in for the Alipay SDK's com.alipay.sdk.app.PayTask (not served; the service can't be had here): logs
// the order and answers unpaid (resultStatus 4000, payment failed); nothing is paid.
package com.alipay.sdk.app;

import android.app.Activity;
import android.util.Log;

public class PayTask {

    public PayTask(Activity activity) {
    }

    public String pay(String orderInfo, boolean isShowPayLoading) {
        Log.i("AlipayStandIn", "pay " + orderInfo + ": Alipay is not available on this machine, not paid");
        return "resultStatus={4000};memo={Alipay is not available on this machine};result={}";
    }
}

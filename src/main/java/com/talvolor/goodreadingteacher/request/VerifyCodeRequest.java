/*
 * Posts a device id, mobile number and code as JSON to ReadingApi.mobileLogin. The keys are the
 * same as ActivateRequest's first three, without ActiveCode, and the endpoint is different.
 * setParams must run before getObservable. The constructor sets showProgress to true and cancel
 * and cache to false.
 */
package com.talvolor.goodreadingteacher.request;

import com.google.gson.Gson;
import com.trello.rxlifecycle.components.support.RxAppCompatActivity;
import com.talvolor.goodreadingteacher.api.ReadingApi;
import com.wzgiceman.rxretrofitlibrary.retrofit_rx.Api.BaseApi;

import java.util.HashMap;

import okhttp3.MediaType;
import okhttp3.RequestBody;
import retrofit2.Retrofit;

import rx.Observable;

public class VerifyCodeRequest extends BaseApi {

    private String deviceId;
    private String mobile;
    private String code;

    public VerifyCodeRequest(com.wzgiceman.rxretrofitlibrary.retrofit_rx.listener.HttpOnNextListener httpResultSubscriber, RxAppCompatActivity activity) {
        super(httpResultSubscriber, activity);
        setShowProgress(true);
        setCancel(false);
        setCache(false);
    }

    /**
     * Null values are omitted. Because the code is held as a String, leading zeros are kept:
     * "0123" is sent as "0123", not as 123.
     */
    public RequestBody toRequestBody() {
        HashMap<String, Object> jsonParams = new HashMap<>();
        jsonParams.put("DeviceId", deviceId);
        jsonParams.put("Mobile", mobile);
        jsonParams.put("Code", code);
        final MediaType jsonMedia = MediaType.parse("application/json; charset=utf-8");
        return RequestBody.create(jsonMedia, new Gson().toJson(jsonParams));
    }

    public void setParams(String deviceId, String mobile, String code) {
        this.deviceId = deviceId;
        this.mobile = mobile;
        this.code = code;
    }

    /**
     * The body is built from the fields as they stand when this is called.
     */
    @Override
    public Observable getObservable(Retrofit retrofit) {
        ReadingApi apiService =retrofit.create(ReadingApi.class);
        return apiService.mobileLogin(toRequestBody());
    }

}

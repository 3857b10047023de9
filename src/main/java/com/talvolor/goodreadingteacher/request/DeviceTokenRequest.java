/*
 * Request that posts a device token, login token and class id as JSON to the updateDeviceToken
 * endpoint. setParams stores them, and getObservable builds the body at call time, so setParams
 * must come first.
 */
package com.talvolor.goodreadingteacher.request;

import com.talvolor.goodreadingteacher.api.ReadingApi;
import com.google.gson.Gson;
import com.trello.rxlifecycle.components.support.RxAppCompatActivity;

import java.util.HashMap;
import java.util.Map;

import okhttp3.MediaType;
import okhttp3.RequestBody;
import retrofit2.Retrofit;

import rx.Observable;

public class DeviceTokenRequest extends com.wzgiceman.rxretrofitlibrary.retrofit_rx.Api.BaseApi {
    private String deviceToken;
    private String token;
    private String classId;

    public DeviceTokenRequest(com.wzgiceman.rxretrofitlibrary.retrofit_rx.listener.HttpOnNextListener onSuccessAndFaultSub, RxAppCompatActivity lifecycle) {
        super(onSuccessAndFaultSub, lifecycle);
        setShowProgress(false);
        setCancel(false);
        setCache(false);
    }

    public void setParams(String deviceToken, String token, String classId) {
        this.deviceToken = deviceToken;
        this.token = token;
        this.classId = classId;
    }

    public RequestBody buildBody() {
        Map<String, Object> data = new HashMap<>();
        // "DeviceToken" and "Token" are separate keys. Mixing up the first two setParams arguments
        // would swap them without any error.
        data.put("DeviceToken", deviceToken);
        data.put("Token", token);
        data.put("ClassId", classId);
        // With Gson's default settings, a null value leaves its key out of the body rather than
        // sending null.
        return RequestBody.create(MediaType.parse("application/json; charset=utf-8"), new Gson().toJson(data));
    }

    @Override
    public Observable getObservable(Retrofit retrofit) {
        return retrofit.create(ReadingApi.class).updateDeviceToken(buildBody());
    }
}

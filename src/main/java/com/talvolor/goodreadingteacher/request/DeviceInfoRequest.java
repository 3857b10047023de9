/*
 * Request that reports device details (id, OS code, OS version, model, app version and brand) as
 * JSON to the reportDevice endpoint. setParams stores the six values, and getObservable serializes
 * them when it is called.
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

public class DeviceInfoRequest extends com.wzgiceman.rxretrofitlibrary.retrofit_rx.Api.BaseApi {
    private String deviceId;
    /**
     * os is an int, so it defaults to 0 if setParams is never called, and it is always present in
     * the body.
     */
    private int os;
    private String osVersion;
    private String model;
    private String appVersion;
    private String brand;

    public DeviceInfoRequest(com.wzgiceman.rxretrofitlibrary.retrofit_rx.listener.HttpOnNextListener onSuccessAndFaultSub, RxAppCompatActivity lifecycle) {
        super(onSuccessAndFaultSub, lifecycle);
        setShowProgress(false);
        setCancel(false);
        setCache(false);
    }

    public void setParams(String deviceId, int os, String osVersion, String model, String appVersion, String brand) {
        this.deviceId = deviceId;
        this.os = os;
        this.osVersion = osVersion;
        this.model = model;
        this.appVersion = appVersion;
        this.brand = brand;
    }

    public RequestBody buildBody() {
        Map<String, Object> data = new HashMap<>();
        data.put("DeviceId", deviceId);
        // The int is boxed, so Gson writes a JSON number. For example, os 1 becomes "Os":1, not
        // "Os":"1".
        data.put("Os", os);
        data.put("OsVersion", osVersion);
        data.put("Model", model);
        data.put("AppVersion", appVersion);
        data.put("Brand", brand);
        // Null String fields such as a missing brand are left out of the JSON under Gson's
        // defaults.
        return RequestBody.create(MediaType.parse("application/json; charset=utf-8"), new Gson().toJson(data));
    }

    @Override
    public Observable getObservable(Retrofit retrofit) {
        return retrofit.create(ReadingApi.class).reportDevice(buildBody());
    }
}

/*
 * Posts a device id, mobile number, mode and type as JSON to ReadingApi.sendSmsCode. The
 * constructor sets showProgress to true and cancel and cache to false. setParams stores the
 * values, and getObservable serialises them when the request is built.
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

public class SmsCodeRequest extends BaseApi {

    private String deviceId;
    private String mobile;
    /**
     * mode and type are ints that default to 0 and are always sent. No range is checked here.
     */
    private int mode;
    private int type;

    public SmsCodeRequest(com.wzgiceman.rxretrofitlibrary.retrofit_rx.listener.HttpOnNextListener httpResultSubscriber, RxAppCompatActivity activity) {
        super(httpResultSubscriber, activity);
        setShowProgress(true);
        setCancel(false);
        setCache(false);
    }

    /**
     * The mobile string is sent exactly as given, with no format check or trimming. A null mobile
     * or device id is dropped from the JSON by Gson.
     */
    public RequestBody toRequestBody() {
        HashMap<String, Object> jsonParams = new HashMap<>();
        jsonParams.put("DeviceId", deviceId);
        jsonParams.put("Mobile", mobile);
        jsonParams.put("Mode", mode);
        jsonParams.put("Type", type);
        final MediaType jsonMedia = MediaType.parse("application/json; charset=utf-8");
        return RequestBody.create(jsonMedia, new Gson().toJson(jsonParams));
    }

    public void setParams(String deviceId, String mobile, int mode, int type) {
        this.deviceId = deviceId;
        this.mobile = mobile;
        this.mode = mode;
        this.type = type;
    }

    /**
     * Each call creates the ReadingApi proxy and the body from the current fields.
     */
    @Override
    public Observable getObservable(Retrofit retrofit) {
        ReadingApi apiService =retrofit.create(ReadingApi.class);
        return apiService.sendSmsCode(toRequestBody());
    }

}

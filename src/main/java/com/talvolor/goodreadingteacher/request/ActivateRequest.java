/*
 * Sends a device id, mobile number, code and active code as a JSON POST body through
 * ReadingApi.verifySmsCode. The four values are filled by setParams and read only when
 * getObservable builds the body, so setParams must be called before the request runs. The
 * constructor hands the listener and activity to BaseApi, sets showProgress to true, and sets
 * cancel and cache to false.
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

public class ActivateRequest extends BaseApi {

    private String deviceId;
    private String mobile;
    private String code;
    private String activeCode;

    public ActivateRequest(com.wzgiceman.rxretrofitlibrary.retrofit_rx.listener.HttpOnNextListener httpResultSubscriber, RxAppCompatActivity activity) {
        super(httpResultSubscriber, activity);
        setShowProgress(true);
        setCancel(false);
        setCache(false);
    }

    /**
     * Builds the JSON from the current field values. HashMap has no fixed order, so the keys may
     * not appear in put order. Gson's default settings skip map entries whose value is null, so an
     * unset field is left out of the JSON rather than sent as null.
     */
    public RequestBody toRequestBody() {
        HashMap<String, Object> jsonParams = new HashMap<>();
        jsonParams.put("DeviceId", deviceId);
        jsonParams.put("Mobile", mobile);
        jsonParams.put("Code", code);
        jsonParams.put("ActiveCode", activeCode);
        final MediaType jsonMedia = MediaType.parse("application/json; charset=utf-8");
        return RequestBody.create(jsonMedia, new Gson().toJson(jsonParams));
    }

    public void setParams(String deviceId, String mobile, String code, String activeCode) {
        this.deviceId = deviceId;
        this.mobile = mobile;
        this.code = code;
        this.activeCode = activeCode;
    }

    /**
     * Creates a new ReadingApi proxy from the given Retrofit on every call and builds the body at
     * that moment, so any setParams call made later is not part of this request.
     */
    @Override
    public Observable getObservable(Retrofit retrofit) {
        ReadingApi apiService =retrofit.create(ReadingApi.class);
        return apiService.verifySmsCode(toRequestBody());
    }

}

/*
 * Sends the token and class id as JSON to ReadingApi.shiftClass, with the progress flag on and the
 * cancel and cache flags off. setParams is declared after buildBody but has to run before
 * getObservable, which builds the body from the fields at that moment.
 */
package com.talvolor.goodreadingteacher.request;

import com.talvolor.goodreadingteacher.api.ReadingApi;
import com.google.gson.Gson;
import com.trello.rxlifecycle.components.support.RxAppCompatActivity;
import com.wzgiceman.rxretrofitlibrary.retrofit_rx.Api.BaseApi;
import com.wzgiceman.rxretrofitlibrary.retrofit_rx.listener.HttpOnNextListener;

import java.util.HashMap;
import java.util.Map;

import okhttp3.MediaType;
import okhttp3.RequestBody;
import retrofit2.Retrofit;

import rx.Observable;

public class ClassSettingRequest extends BaseApi {

    private String token;
    private String classId;

    public ClassSettingRequest(HttpOnNextListener subscriber, RxAppCompatActivity rxAppCompatActivity) {
        super(subscriber, rxAppCompatActivity);
        setShowProgress(true);
        setCancel(false);
        setCache(false);
    }

    /**
     * A new Gson and a new map are created on every call. OkHttp encodes the string with the
     * charset named in the media type, here UTF-8, so non-ASCII ids survive.
     */
    public RequestBody buildBody() {
        Map<String, Object> requestMap = new HashMap<>();
        requestMap.put("Token", token);
        requestMap.put("ClassId", classId);
        String requestStr = new Gson().toJson(requestMap);
        RequestBody requestBody = RequestBody.create(MediaType.parse("application/json; charset=utf-8"), requestStr);
        return requestBody;
    }

    public void setParams(String token,String classId){
        this.token = token;
        this.classId = classId;
    }

    @Override
    public Observable getObservable(Retrofit retrofit) {
        ReadingApi service = retrofit.create(ReadingApi.class);
        // The body is built here, not in setParams, so the latest setParams values are the ones
        // sent.
        return service.shiftClass(buildBody());
    }
}

/*
 * Posts just the token and class id as JSON to ReadingApi.schoolBookHome, with progress shown.
 * setParams fills both fields and getObservable reads them when it builds the body, so both must
 * be set first.
 */
package com.talvolor.goodreadingteacher.request;

import com.talvolor.goodreadingteacher.api.ReadingApi;
import com.google.gson.Gson;
import com.trello.rxlifecycle.components.support.RxAppCompatActivity;
import com.wzgiceman.rxretrofitlibrary.retrofit_rx.Api.BaseApi;
import com.wzgiceman.rxretrofitlibrary.retrofit_rx.listener.HttpOnNextListener;

import java.util.HashMap;

import okhttp3.MediaType;
import okhttp3.RequestBody;
import retrofit2.Retrofit;

import rx.Observable;

public class ClassInfoRequest3 extends BaseApi {

    private String token;
    private String classId;


    public ClassInfoRequest3(HttpOnNextListener subscriber, RxAppCompatActivity appCompatActivity) {
        super(subscriber, appCompatActivity);
        setShowProgress(true);
        setCache(false);
        setCancel(false);
    }

    public void setParams(String token,String classId) {
        this.token = token;
        this.classId = classId;
    }

    /**
     * If either value is null, Gson's default settings leave that key out, so a request with
     * nothing set posts {} rather than nulls.
     */
    public RequestBody buildBody() {
        HashMap<String,Object> params = new HashMap<>();
        params.put("Token",token);
        params.put("ClassId",classId);
        String reqParams = new Gson().toJson(params);
        return RequestBody.create(MediaType.parse("application/json; charset=utf-8")  , reqParams);
    }

    @Override
    public Observable getObservable(Retrofit retrofit) {
        // A new ReadingApi proxy is created from the given Retrofit on every call; nothing is kept
        // between calls.
        ReadingApi readingApi = retrofit.create(ReadingApi.class);
        return readingApi.schoolBookHome(buildBody());
    }
}

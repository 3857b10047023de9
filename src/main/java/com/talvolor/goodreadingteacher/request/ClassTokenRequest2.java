/*
 * Sends only the token and class id, as a two-key JSON object, to ReadingApi.followReadingIndex.
 * setValues fills both fields, and getObservable builds the body and creates the service from the
 * Retrofit instance it is given each time.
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

/**
 * 更新阅读中心
 */

public class ClassTokenRequest2 extends BaseApi {

    private String classId;
    private String token;

    /**
     * The progress, cache and cancel flags are all set false at construction, so every instance
     * starts with the same base configuration before setValues runs.
     */
    public ClassTokenRequest2(HttpOnNextListener httpResultSubscriber, RxAppCompatActivity rxAppCompatActivity) {
        super(httpResultSubscriber, rxAppCompatActivity);

        setShowProgress(false);
        setCache(false);
        setCancel(false);

    }

    public void setValues(String classId, String token) {
        this.classId = classId;
        this.token = token;
    }

    public RequestBody buildRequestBody() {
        HashMap<String, Object> json = new HashMap<>();
        json.put("Token", token);
        json.put("ClassId", classId);
        // For classId "c1" and token "t1" the body holds {"Token":"t1","ClassId":"c1"}, with key
        // order left to the HashMap.
        return RequestBody.create(MediaType.parse("application/json; charset=utf-8"),
                new Gson().toJson(json));
    }

    @Override
    public Observable getObservable(Retrofit retrofit) {
        ReadingApi service = retrofit.create(ReadingApi.class);
        return service.followReadingIndex(buildRequestBody());
    }
}

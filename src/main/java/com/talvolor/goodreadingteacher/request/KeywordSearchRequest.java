/*
 * Sends a search keyword with the token and class id to ReadingApi.createSearchHistory. setValues
 * stores the three strings, and getObservable serialises them into a fresh JSON body on each call.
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
 * 新语搜索接口
 */

public class KeywordSearchRequest extends BaseApi {

    private String keywords;
    private String token;
    private String classId;

    public KeywordSearchRequest(HttpOnNextListener httpResultSubscriber, RxAppCompatActivity rxAppCompatActivity) {
        super(httpResultSubscriber, rxAppCompatActivity);
        setShowProgress(false);
        setCache(false);
        setCancel(false);

    }

    /**
     * Parameter order is keywords, class id, token, while the body lists token before class id;
     * passing them in body order would swap the two values.
     */
    public void setValues(String keywords, String classId, String token) {
        this.keywords = keywords;
        this.classId = classId;
        this.token = token;

    }

    public RequestBody buildRequestBody() {
        HashMap<String, Object> json = new HashMap<>();
        json.put("Keywords", keywords);
        json.put("Token", token);
        json.put("ClassId", classId);
        // Unlike KeywordPageRequest, no paging keys are included, so the body is just "Keywords",
        // "Token" and "ClassId" in HashMap order.
        return RequestBody.create(MediaType.parse("application/json; charset=utf-8"),
                new Gson().toJson(json));
    }

    @Override
    public Observable getObservable(Retrofit retrofit) {
        ReadingApi courseService = retrofit.create(ReadingApi.class);
        return courseService.createSearchHistory(buildRequestBody());
    }
}

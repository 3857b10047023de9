/*
 * Posts a token and class id to ReadingApi.chatToken through the BaseApi flow: construct with a
 * listener and activity, call setParams, and the base class then calls getObservable. There are no
 * checks on the strings, so an empty string is sent as "" and a null one is left out of the JSON.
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

/**
 * Sends only the token and class id to chatToken. The body matches the other token/class
 * requests, and only the endpoint differs.
 */
public class ClassRequest2 extends BaseApi {

    private String token;
    private String classId;

    public ClassRequest2(HttpOnNextListener subscriber, RxAppCompatActivity mActivity) {
        super(subscriber, mActivity);
        setShowProgress(false);
        setCache(false);
        setCancel(false);
    }

    public void setParams(String token, String classId) {
        this.token = token;
        this.classId = classId;
    }

    @Override
    public Observable getObservable(Retrofit retrofit) {
        ReadingApi movieService = retrofit.create(ReadingApi.class);
        // A new service proxy is made from the passed Retrofit on each call.
        return movieService.chatToken(buildBody());
    }

    /**
     * For setParams("t", "c") the serialized body is an object with "Token":"t" and "ClassId":"c",
     * in HashMap order.
     */
    public RequestBody buildBody() {
        Map<String, Object> map = new HashMap<>();
        map.put("Token", token);
        map.put("ClassId", classId);
        return RequestBody.create(MediaType.parse("application/json; charset=utf-8"), new Gson().toJson(map));
    }
}

/*
 * Passes a token and a class id as a JSON body to ReadingApi teacherInformation and returns the
 * Observable it gives back. The caller stores both values with setParams first. getObservable then
 * serializes them at that moment, so values set after the observable exists are not sent.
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
 * 班级详情
 */

public class ClassDetailRequest2 extends BaseApi {

    private String token;
    private String classId;

    /**
     * All three BaseApi setters get false, so no progress display, cancel or cache is asked for.
     */
    public ClassDetailRequest2(HttpOnNextListener subscriber, RxAppCompatActivity context) {
        super(subscriber, context);
        setShowProgress(false);
        setCancel(false);
        setCache(false);
    }

    /**
     * Each call makes a new map and a new Gson. A null field is dropped from the JSON, so with
     * classId unset the body is just {"Token":"..."}.
     */
    public RequestBody buildBody() {
        HashMap maps = new HashMap();
        maps.put("Token", token);
        maps.put("ClassId", classId);
        return RequestBody.create(MediaType.parse("application/json; charset=utf-8"), new Gson().toJson(maps));
    }

    public void setParams(String token, String classId) {
        this.token = token;
        this.classId = classId;
    }

    @Override
    public Observable getObservable(Retrofit retrofit) {
        return retrofit.create(ReadingApi.class).teacherInformation(this.buildBody());
    }
}

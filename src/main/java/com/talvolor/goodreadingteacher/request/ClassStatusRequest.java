/*
 * Builds a JSON body from a token and class id and passes it to ReadingApi teacherHome. Both
 * values come in through setParams before the request runs. getObservable calls buildBody each
 * time, so a fresh body reflects the current fields.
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
 * 是否激活班级
 */

public class ClassStatusRequest extends BaseApi {

    private String token;
    private String classId;

    /**
     * Passing false to all three BaseApi setters keeps this call silent, with cancel and cache
     * left off.
     */
    public ClassStatusRequest(HttpOnNextListener subscriber, RxAppCompatActivity context) {
        super(subscriber, context);
        setShowProgress(false);
        setCancel(false);
        setCache(false);
    }

    /**
     * Example: setParams("abc", "42") yields the pairs Token abc and ClassId 42, in whatever order
     * the HashMap iterates them.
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
        return retrofit.create(ReadingApi.class).teacherHome(this.buildBody());
    }
}

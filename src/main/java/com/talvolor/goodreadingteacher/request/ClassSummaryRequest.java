/*
 * Sends the token and class id as JSON through ReadingApi recommandClassList and returns the
 * resulting Observable. The values live in fields between setParams and getObservable, so they
 * need to be set first. An instance that never had setParams called sends an empty object {},
 * since both fields start null and Gson skips nulls.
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
 * 班级推荐列表
 */

public class ClassSummaryRequest extends BaseApi {

    private String token;
    private String classId;

    /**
     * Same flag setup as the other quiet requests: progress, cache and cancel all false.
     */
    public ClassSummaryRequest(HttpOnNextListener subscriber, RxAppCompatActivity context) {
        super(subscriber, context);
        setShowProgress(false);
        setCache(false);
        setCancel(false);
    }

    public void setParams(String token, String classId) {
        this.token = token;
        this.classId = classId;
    }

    public RequestBody buildBody() {
        HashMap maps = new HashMap();
        maps.put("Token", token);
        maps.put("ClassId", classId);
        return RequestBody.create(MediaType.parse("application/json; charset=utf-8"), new Gson().toJson(maps));
    }

    @Override
    public Observable getObservable(Retrofit retrofit) {
        return retrofit.create(ReadingApi.class).recommandClassList(this.buildBody());
    }
}

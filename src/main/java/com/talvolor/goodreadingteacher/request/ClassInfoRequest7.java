/*
 * Builds a two-key JSON body from the stored token and class id and hands it to
 * ReadingApi.dashboardClassStudentsWeekReading. The constructor passes false to setShowProgress,
 * unlike the book requests, which pass true.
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
 * Token-and-class request whose a(Retrofit) override calls dashboardClassStudentsWeekReading. Both fields must be set
 * before that runs.
 */
public class ClassInfoRequest7 extends BaseApi {

    private String token;
    private String classId;

    public ClassInfoRequest7(HttpOnNextListener subscriber, RxAppCompatActivity mActivity) {
        super(subscriber, mActivity);
        setShowProgress(false);
        setCache(false);
        setCancel(false);
    }

    /**
     * Replaces both values, so calling it again before the request runs means only the latest pair
     * is sent.
     */
    public void setParams(String token, String classId) {
        this.token = token;
        this.classId = classId;
    }

    @Override
    public Observable getObservable(Retrofit retrofit) {
        ReadingApi movieService = retrofit.create(ReadingApi.class);
        return movieService.dashboardClassStudentsWeekReading(buildBody());
    }

    /**
     * Gson's default settings drop a null token or class id from the JSON, so the server sees a
     * missing key rather than null. For example, setParams("t", null) yields only "Token":"t".
     */
    public RequestBody buildBody() {
        Map<String, Object> map = new HashMap<>();
        map.put("Token", token);
        map.put("ClassId", classId);
        return RequestBody.create(MediaType.parse("application/json; charset=utf-8"), new Gson().toJson(map));
    }
}

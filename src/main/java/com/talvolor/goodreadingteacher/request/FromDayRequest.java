/*
 * Sends a token, class id and a day string as JSON to ReadingApi listTeacherReading. The day is
 * passed through unchanged, so its format is whatever the caller supplies. setParams stores the
 * three values, and getObservable reads them when it builds the body.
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
 * 获取阅读任务日期
 */

public class FromDayRequest extends BaseApi {
    private String token;
    private String classId;
    /**
     * Filled from the day argument of setParams and sent under the key FromDay; a null leaves the
     * key out.
     */
    private String fromDay;

    public FromDayRequest(HttpOnNextListener subscriber, RxAppCompatActivity context) {
        super(subscriber, context);
        setShowProgress(false);
        setCancel(false);
        setCache(false);
    }

    /**
     * Fields are read at call time, so calling setParams again before getObservable replaces the
     * day that is sent.
     */
    public RequestBody buildBody() {
        HashMap maps = new HashMap();
        maps.put("Token", token);
        maps.put("ClassId", classId);
        maps.put("FromDay", fromDay);
        return RequestBody.create(MediaType.parse("application/json; charset=utf-8"), new Gson().toJson(maps));
    }

    /**
     * The third argument lands in fromDay; the parameter name differs from the field, but the
     * mapping is direct.
     */
    public void setParams(String token, String classId, String day) {
        this.token = token;
        this.classId = classId;
        this.fromDay = day;
    }

    @Override
    public Observable getObservable(Retrofit retrofit) {
        return retrofit.create(ReadingApi.class).listTeacherReading(this.buildBody());
    }
}

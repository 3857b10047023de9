/*
 * Request that asks the diaryCalendar endpoint for one month's calendar by posting year, month,
 * token and class id as JSON. setParams stores the values, and getObservable builds the body when
 * it is called.
 */
package com.talvolor.goodreadingteacher.request;

import com.talvolor.goodreadingteacher.api.ReadingApi;
import com.google.gson.Gson;
import com.trello.rxlifecycle.components.support.RxAppCompatActivity;

import java.util.HashMap;
import java.util.Map;

import okhttp3.MediaType;
import okhttp3.RequestBody;
import retrofit2.Retrofit;

import rx.Observable;

public class MonthlyRequest extends com.wzgiceman.rxretrofitlibrary.retrofit_rx.Api.BaseApi {


    /**
     * year and month are Strings, so they reach the server as JSON strings. For example, month "3"
     * is sent as "Month":"3", not as a number.
     */
    private String year;
    private String month;
    private String token;
    private String classId;


    public MonthlyRequest(com.wzgiceman.rxretrofitlibrary.retrofit_rx.listener.HttpOnNextListener onSuccessAndFaultSub, RxAppCompatActivity lifecycle) {
        super(onSuccessAndFaultSub, lifecycle);
        setShowProgress(false);
        setCache(false);
        setCancel(false);
    }

    /**
     * Callers must pass year before month. Both are Strings, so reversed arguments compile without
     * error.
     */
    public void setParams(String year, String month, String token, String classId) {
        this.year = year;
        this.month = month;
        this.token = token;
        this.classId = classId;
    }

    public RequestBody buildBody() {
        Map<String, Object> data = new HashMap<>();
        data.put("Year", year);
        data.put("Month", month);
        data.put("Token", token);
        data.put("ClassId", classId);
        // A null argument drops its key, because Gson's defaults skip null map values.
        return RequestBody.create(MediaType.parse("application/json; charset=utf-8"), new Gson().toJson(data));
    }

    @Override
    public Observable getObservable(Retrofit retrofit) {
        return retrofit.create(ReadingApi.class).diaryCalendar(buildBody());
    }
}

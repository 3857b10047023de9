/*
 * Sends the token, class id, year and month to ReadingApi.readingStatistics, all as strings in one
 * JSON body, with the show-progress flag left off. setParams takes all four at once, and
 * getObservable reads them through buildBody, so setParams must come first.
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

public class ClassReportRequest extends BaseApi {
    private String token;
    private String classId;
    /**
     * Year and month are kept as strings, so they reach the server exactly as passed; for example,
     * month "3" and month "03" produce different JSON values.
     */
    private String year;
    private String month;

    public ClassReportRequest(HttpOnNextListener subscriber, RxAppCompatActivity rxAppCompatActivity) {
        super(subscriber, rxAppCompatActivity);
        setShowProgress(false);
        setCache(false);
        setCancel(false);
    }

    public void setParams(String token, String classId, String year, String month){
        this.token = token;
        this.classId = classId;
        this.year = year;
        this.month = month;
    }

    /**
     * Four keys are written: Token, ClassId, Year and Month. None of them is checked or converted,
     * and any left null is omitted by Gson's default settings rather than sent as null.
     */
    public RequestBody buildBody() {
        Map<String, Object> requestMap = new HashMap<>();
        requestMap.put("Token", token);
        requestMap.put("ClassId", classId);
        requestMap.put("Year", year);
        requestMap.put("Month", month);
        String requestStr = new Gson().toJson(requestMap);
        RequestBody requestBody = RequestBody.create(MediaType.parse("application/json; charset=utf-8"), requestStr);
        return requestBody;
    }

    @Override
    public Observable getObservable(Retrofit retrofit) {
        ReadingApi service = retrofit.create(ReadingApi.class);
        return service.readingStatistics(buildBody());
    }
}

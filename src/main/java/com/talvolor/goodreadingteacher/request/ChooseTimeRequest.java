/*
 * Sends the same three fields as ChooseTimeDetailRequest (token, class id and chosen time) as
 * JSON, but routes them to ReadingApi.todayStatistics. The fields are read only when getObservable
 * calls buildBody, so setParams must come first.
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

public class ChooseTimeRequest extends BaseApi {
    private String token;//：字符串
    private String classId;
    private String chooseTime;

    public ChooseTimeRequest(HttpOnNextListener subscriber, RxAppCompatActivity rxAppCompatActivity) {
        super(subscriber, rxAppCompatActivity);
        setShowProgress(false);
        setCache(false);
        setCancel(false);
    }

    public void setParams(String token,String classId,String chooseTime){
        this.token = token;
        this.classId = classId;
        this.chooseTime = chooseTime;
    }

    /**
     * The body is rebuilt on each call from the current fields, sent as application/json in UTF-8.
     * chooseTime goes out exactly as the caller passed it, with no format check here.
     */
    public RequestBody buildBody() {
        Map<String, Object> requestMap = new HashMap<>();
        requestMap.put("Token", token);
        requestMap.put("ClassId", classId);
        requestMap.put("ChooseTime", chooseTime);
        String requestStr = new Gson().toJson(requestMap);
        RequestBody requestBody = RequestBody.create(MediaType.parse("application/json; charset=utf-8"), requestStr);
        return requestBody;
    }

    @Override
    public Observable getObservable(Retrofit retrofit) {
        // A new ReadingApi proxy is created from the given Retrofit on every call.
        ReadingApi service = retrofit.create(ReadingApi.class);
        return service.todayStatistics(buildBody());
    }
}

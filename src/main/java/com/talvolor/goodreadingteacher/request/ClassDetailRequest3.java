/*
 * Sends the token and class id as JSON to ReadingApi.inClassTasks without the progress flag. Call
 * setParams, then let getObservable build the body from those two fields. Each getObservable call
 * makes a fresh ReadingApi proxy and a fresh body.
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

public class ClassDetailRequest3 extends BaseApi {
    private String token;//：字符串
    private String classId;//：班级Id

    public ClassDetailRequest3(HttpOnNextListener subscriber, RxAppCompatActivity rxAppCompatActivity) {
        super(subscriber, rxAppCompatActivity);
        setShowProgress(false);
        setCache(false);
        setCancel(false);
    }

    public void setParams(String token, String classId){
        this.token = token;
        this.classId = classId;
    }

    /**
     * For example, token "t1" and classId "42" serialize to {"Token":"t1","ClassId":"42"},
     * possibly with the keys swapped because HashMap has no fixed order. ClassId stays a JSON
     * string, not a number.
     */
    public RequestBody buildBody() {
        Map<String, Object> requestMap = new HashMap<>();
        requestMap.put("Token", token);
        requestMap.put("ClassId", classId);
        String requestStr = new Gson().toJson(requestMap);
        RequestBody requestBody = RequestBody.create(MediaType.parse("application/json; charset=utf-8"), requestStr);
        return requestBody;
    }

    @Override
    public Observable getObservable(Retrofit retrofit) {
        ReadingApi service = retrofit.create(ReadingApi.class);
        return service.inClassTasks(buildBody());
    }
}

/*
 * Posts the token and class id as JSON to ReadingApi.sendMessageToTodayUnreadStudents, with the
 * progress flag on and the cancel and cache flags off. The request keeps no state beyond these two
 * fields, which setParams must set before getObservable builds the body.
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

public class ClassTokenRequest5 extends BaseApi {
    private String token;//：字符串
    private String classId;

    public ClassTokenRequest5(HttpOnNextListener subscriber, RxAppCompatActivity rxAppCompatActivity) {
        super(subscriber, rxAppCompatActivity);
        setShowProgress(true);
        setCache(false);
        setCancel(false);
    }

    public void setParams(String token, String classId){
        this.token = token;
        this.classId = classId;
    }

    /**
     * Serializes a fresh HashMap on each call. Because of the HashMap, key order in the JSON can
     * differ from the order of the put calls.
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
        // Each call creates a new ReadingApi proxy from the Retrofit instance it receives.
        return service.sendMessageToTodayUnreadStudents(buildBody());
    }
}

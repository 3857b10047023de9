/*
 * A two-field JSON request, token and class id, sent through ReadingApi.setTeacherInfoToSee with
 * the inherited show-progress flag set. setParams writes the fields and only buildBody reads them;
 * getObservable calls buildBody, so the setter must be called first.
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

public class ClassInfoRequest6 extends BaseApi {
    private String token;
    private String classId;

    public ClassInfoRequest6(HttpOnNextListener subscriber, RxAppCompatActivity rxAppCompatActivity) {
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
     * Gson writes each map value as a JSON string. An empty string is still sent as "", while a
     * null is left out of the object.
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
        // The proxy is created from whatever Retrofit instance is passed in, so the base URL comes
        // from that instance.
        return service.setTeacherInfoToSee(buildBody());
    }
}

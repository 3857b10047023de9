/*
 * Sends the token and class id as JSON to ReadingApi.systemRequirements, with the show-progress
 * flag on. setParams fills both fields. getObservable creates the ReadingApi proxy from the given
 * Retrofit and passes it the body from buildBody.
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

public class ClassSwitchRequest extends BaseApi {
    private String token;//：字符串
    private String classId;

    public ClassSwitchRequest(HttpOnNextListener subscriber, RxAppCompatActivity rxAppCompatActivity) {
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
     * For example, token "a" and classId "b" give {"Token":"a","ClassId":"b"} in HashMap order.
     * Null fields are left out rather than written as null.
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
        // Nothing here checks that setParams ran; unset fields only shrink the JSON.
        return service.systemRequirements(buildBody());
    }
}

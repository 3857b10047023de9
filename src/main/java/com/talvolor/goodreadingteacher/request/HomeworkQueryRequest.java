/*
 * Sends a homework id, token and class id as a JSON body to ReadingApi's homeworkMessageList call.
 * setParams fills the fields. getObservable builds the body from them and returns the API's
 * Observable, with no progress, cache or cancel flags set.
 */
package com.talvolor.goodreadingteacher.request;

import com.talvolor.goodreadingteacher.api.ReadingApi;
import com.google.gson.Gson;
import com.trello.rxlifecycle.components.support.RxAppCompatActivity;
import com.wzgiceman.rxretrofitlibrary.retrofit_rx.Api.BaseApi;

import java.util.HashMap;

import okhttp3.MediaType;
import okhttp3.RequestBody;
import retrofit2.Retrofit;

import rx.Observable;

public class HomeworkQueryRequest extends BaseApi  {
    private String homeworkId;
    private String token;
    private String classId;

    /**
     * Passes the listener and activity to BaseApi and sets progress, cache and cancel to false.
     */
    public HomeworkQueryRequest(com.wzgiceman.rxretrofitlibrary.retrofit_rx.listener.HttpOnNextListener subscriber, RxAppCompatActivity context) {
        super(subscriber, context);
        setShowProgress(false);
        setCache(false);
        setCancel(false);
    }

    /**
     * Call this before getObservable(), which reads these fields to build the body.
     */
    public void setParams(String homeworkId, String token, String classId) {
        // Argument order is homeworkId, token, classId.
        this.homeworkId = homeworkId;
        this.token = token;
        this.classId = classId;
    }

    public RequestBody buildBody() {
        // Each call makes a new map and a new Gson instance, so nothing carries over between calls
        // except the three fields.
        HashMap<String, Object> map = new HashMap<>();
        map.put("HomeworkId", homeworkId);
        map.put("Token", token);
        map.put("ClassId", classId);
        return RequestBody.create(MediaType.parse("application/json; charset=utf-8"),
                new Gson().toJson(map));

    }

    @Override
    public Observable getObservable(Retrofit retrofit) {
        return retrofit.create(ReadingApi.class).homeworkMessageList(buildBody());

    }
}

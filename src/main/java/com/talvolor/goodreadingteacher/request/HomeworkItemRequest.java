/*
 * Sends a homework item id, token and class id as JSON to ReadingApi's homeworkStatistics call.
 * setParams records the values. getObservable builds the body through buildBody and returns the
 * Observable from the API method, with the progress flag on.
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

public class HomeworkItemRequest extends BaseApi  {

    private String homeworkItemId;
    private String token;
    private String classId;

    /**
     * Turns progress on and cancel and cache off, then leaves the three id fields null until
     * setParams runs.
     */
    public HomeworkItemRequest(com.wzgiceman.rxretrofitlibrary.retrofit_rx.listener.HttpOnNextListener subscriber, RxAppCompatActivity context) {
        super(subscriber, context);
        setShowProgress(true);
        setCancel(false);
        setCache(false);
    }

    /**
     * Each call builds a fresh body from the current fields, so getObservable() after a new setParams sends
     * the new values.
     */
    public RequestBody buildBody() {
        // Values are written exactly as stored, and no check is made here for empty or null ids. A
        // null id is simply absent from the JSON.
        HashMap<String, Object> map = new HashMap<>();
        map.put("HomeworkItemId", homeworkItemId);
        map.put("Token", token);
        map.put("ClassId",classId);
        return RequestBody.create(MediaType.parse("application/json; charset=utf-8"),
                new Gson().toJson(map));
    }


    /**
     * Argument order is homeworkItemId, token, classId. All three are strings, so a swapped
     * argument is not caught by the compiler.
     */
    public void setParams(String homeworkItemId, String token, String classId) {
        this.homeworkItemId = homeworkItemId;
        this.token = token;
        this.classId = classId;
    }


    @Override
    public Observable getObservable(Retrofit retrofit) {
        return retrofit.create(ReadingApi.class).homeworkStatistics(buildBody());
    }


}

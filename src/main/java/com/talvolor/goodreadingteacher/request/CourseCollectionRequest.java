/*
 * Sends a course id, a collect flag, a token and a class id to ReadingApi.courseCollect. The
 * caller sets all four through setValues, then getObservable serialises them through
 * buildRequestBody. Unlike the list and lookup requests in this package, it turns the base
 * progress flag on.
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
 * 收藏课程
 */

public class CourseCollectionRequest extends BaseApi {

    private String courseId;
    /**
     * Serialised as a JSON boolean, so false is sent explicitly as "IsCollection":false rather
     * than omitted, even when setValues was never called.
     */
    private boolean isCollection;
    private String token;
    private String classId;

    public CourseCollectionRequest(HttpOnNextListener httpResultSubscriber, RxAppCompatActivity rxAppCompatActivity) {
        super(httpResultSubscriber, rxAppCompatActivity);

        // The progress flag is true here, unlike the list and lookup requests, which pass false.
        setShowProgress(true);
        setCache(false);
        setCancel(false);

    }

    public void setValues(String courseId, boolean isCollection, String token, String classId) {
        this.courseId = courseId;
        this.isCollection = isCollection;
        this.token = token;
        this.classId = classId;
    }

    public RequestBody buildRequestBody() {
        HashMap<String, Object> json = new HashMap<>();
        json.put("CourseId", courseId);
        json.put("IsCollection", isCollection);
        json.put("Token", token);
        json.put("ClassId", classId);
        // Example: courseId "7", true, "t", "c" yields
        // {"CourseId":"7","IsCollection":true,"Token":"t","ClassId":"c"} in some key order.
        return RequestBody.create(MediaType.parse("application/json; charset=utf-8"),
                new Gson().toJson(json));
    }

    @Override
    public Observable getObservable(Retrofit retrofit) {
        ReadingApi service = retrofit.create(ReadingApi.class);
        return service.courseCollect(buildRequestBody());
    }
}

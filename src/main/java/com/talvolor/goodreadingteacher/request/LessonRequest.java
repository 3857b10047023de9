/*
 * Sends lesson id, token and class id to ReadingApi.courseUnShelve with the progress flag on.
 * setValues stores the three strings, and getObservable turns them into a JSON body through
 * buildRequestBody each time it is called.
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
 * 取消课程
 */

public class LessonRequest extends BaseApi {

    private String lessonId;
    private String token;
    private String classId;

    public LessonRequest(HttpOnNextListener httpResultSubscriber, RxAppCompatActivity rxAppCompatActivity) {
        super(httpResultSubscriber, rxAppCompatActivity);

        setShowProgress(true);
        setCache(false);
        setCancel(false);

    }

    /**
     * Arguments go lesson id, token, class id; token sits in the middle here, unlike the lesson
     * requests that end with token, so callers must follow this signature.
     */
    public void setValues(String lessonId, String token, String classId) {
        this.lessonId = lessonId;
        this.token = token;
        this.classId = classId;
    }

    public RequestBody buildRequestBody() {
        HashMap<String, Object> json = new HashMap<>();
        json.put("LessonId", lessonId);
        json.put("Token", token);
        json.put("ClassId", classId);
        return RequestBody.create(MediaType.parse("application/json; charset=utf-8"),
                new Gson().toJson(json));
    }

    @Override
    public Observable getObservable(Retrofit retrofit) {
        ReadingApi service = retrofit.create(ReadingApi.class);
        // The returned Observable is raw, so its element type depends on how
        // ReadingApi.courseUnShelve is declared.
        return service.courseUnShelve(buildRequestBody());
    }
}

/*
 * Queries live status through ReadingApi.liveStatusInfo with token, class id and lesson id. It
 * shares the body format of LessonInfoRequest but turns the progress flag on. The caller sets the
 * values first, and the base class then requests getObservable.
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
 * 检查课程状态
 */

public class LessonProgressRequest extends BaseApi {

    private String token;
    private String classId;
    private String lessonId;

    public LessonProgressRequest(HttpOnNextListener httpResultSubscriber, RxAppCompatActivity rxAppCompatActivity) {
        super(httpResultSubscriber, rxAppCompatActivity);

        // This is the only setup difference from LessonInfoRequest: progress is true here.
        setShowProgress(true);
        setCache(false);
        setCancel(false);

    }

    public void setValues(String lessonId, String classId, String token) {

        this.lessonId = lessonId;
        this.classId = classId;
        this.token = token;
    }

    public RequestBody buildRequestBody() {
        HashMap<String, Object> json = new HashMap<>();
        json.put("Token", token);
        json.put("ClassId", classId);
        json.put("LessonId", lessonId);
        // Example: passing ("L9","C2","T") to setValues produces a body holding
        // "LessonId":"L9","ClassId":"C2","Token":"T".
        return RequestBody.create(MediaType.parse("application/json; charset=utf-8"),
                new Gson().toJson(json));
    }


    @Override
    public Observable getObservable(Retrofit retrofit) {
        ReadingApi service = retrofit.create(ReadingApi.class);
        return service.liveStatusInfo(buildRequestBody());
    }
}

/*
 * Sends token, class id and lesson id to ReadingApi.startLive. The caller fills the fields through
 * setValues. getObservable then serialises them with a new Gson instance and passes the body on,
 * with the base flags for progress, cache and cancel all set false.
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
 * 开始直播校验
 */

public class LessonInfoRequest extends BaseApi {

    private String token;
    private String classId;
    private String lessonId;

    public LessonInfoRequest(HttpOnNextListener httpResultSubscriber, RxAppCompatActivity rxAppCompatActivity) {
        super(httpResultSubscriber, rxAppCompatActivity);

        setShowProgress(false);
        setCache(false);
        setCancel(false);

    }

    /**
     * Same argument order as LessonDetailRequest: lesson id, class id, token; the values are
     * stored without checks.
     */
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
        // Missing ids are not caught here: default Gson omits a null field from the JSON, so the
        // server receives fewer than three keys.
        return RequestBody.create(MediaType.parse("application/json; charset=utf-8"),
                new Gson().toJson(json));
    }


    @Override
    public Observable getObservable(Retrofit retrofit) {
        ReadingApi service = retrofit.create(ReadingApi.class);
        return service.startLive(buildRequestBody());
    }
}

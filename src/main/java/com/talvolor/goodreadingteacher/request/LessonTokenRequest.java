/*
 * Fetches live detail through ReadingApi.liveDetail, sending token, class id and lesson id as
 * JSON. The caller supplies the ids with setValues. buildRequestBody reads them when getObservable
 * runs, and the progress flag is on from construction.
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
 * 直播回放
 */

public class LessonTokenRequest extends BaseApi {


    private String classId;
    private String token;
    private String lessonId;

    public LessonTokenRequest(HttpOnNextListener httpResultSubscriber, RxAppCompatActivity rxAppCompatActivity) {
        super(httpResultSubscriber, rxAppCompatActivity);

        setShowProgress(true);
        setCache(false);
        setCancel(false);

    }

    /**
     * Class id comes first, then lesson id, then token, the reverse of LessonDetailRequest's id
     * order even though the same three keys are sent.
     */
    public void setValues(String classId, String lessonId, String token) {
        this.classId = classId;
        this.lessonId = lessonId;
        this.token = token;
    }

    public RequestBody buildRequestBody() {
        HashMap<String, Object> json = new HashMap<>();
        json.put("Token", token);
        json.put("ClassId", classId);
        json.put("LessonId", lessonId);
        // A fresh Gson and body are created per call, so no body is reused across requests.
        return RequestBody.create(MediaType.parse("application/json; charset=utf-8"),
                new Gson().toJson(json));
    }

    @Override
    public Observable getObservable(Retrofit retrofit) {
        ReadingApi service = retrofit.create(ReadingApi.class);
        return service.liveDetail(buildRequestBody());
    }
}

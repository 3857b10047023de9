/*
 * Builds the three-key body and returns the Observable from ReadingApi.likeLive. setValues must
 * run before the base class calls getObservable, since buildRequestBody reads whatever the fields
 * hold then and sets no defaults. The progress, cache and cancel flags are all set false at
 * construction.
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
 * Posts Token, ClassId and LessonId to likeLive.
 */
public class LessonDetailRequest  extends BaseApi {


    private String token;
    private String classId;
    private String lessonId;

    public LessonDetailRequest(HttpOnNextListener httpResultSubscriber, RxAppCompatActivity rxAppCompatActivity) {
        super(httpResultSubscriber, rxAppCompatActivity);

        setShowProgress(false);
        setCache(false);
        setCancel(false);

    }

    /**
     * Takes lesson id, class id, token in that order, the same as LessonInfoRequest and
     * LessonProgressRequest, which send the same three keys.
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
        return RequestBody.create(MediaType.parse("application/json; charset=utf-8"),
                new Gson().toJson(json));
    }

    @Override
    public Observable getObservable(Retrofit retrofit) {
        ReadingApi service = retrofit.create(ReadingApi.class);
        // A new service proxy is made from the passed Retrofit each time, so no ReadingApi
        // instance is kept between calls.
        return service.likeLive(buildRequestBody());
    }
}

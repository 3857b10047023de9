/*
 * Posts a reservation flag with the class id, lesson id and token as JSON to
 * ReadingApi.reservationAndCancel. The flag is passed through as given; this class sends to the
 * same endpoint whether it is true or false. setParams must run before getObservable, which builds
 * the body from the fields.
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

public class LessonReservationRequest extends BaseApi {

    private boolean isReservation;
    private String lessonId;
    private String token;
    private String classId;


    public LessonReservationRequest(HttpOnNextListener subscriber, RxAppCompatActivity appCompatActivity) {
        super(subscriber, appCompatActivity);
        setShowProgress(true);
        setCache(false);
        setCancel(false);
    }

    /**
     * The String order here is classId, lessonId, token, which differs from buildBody's key order.
     * The three Strings can be swapped without a compile error.
     */
    public void setParams(boolean isReservation, String classId, String lessonId, String token) {
        this.isReservation = isReservation;
        this.classId = classId;
        this.lessonId = lessonId;
        this.token = token;
    }

    public RequestBody buildBody() {
        HashMap<String,Object> params = new HashMap<>();
        // The flag is a primitive boolean, so IsReservation is always sent, as false when never
        // set. A true value serializes as JSON true, not as a string.
        params.put("IsReservation",isReservation);
        params.put("Token",token);
        params.put("ClassId",classId);
        params.put("LessonId",lessonId);
        String reqParams = new Gson().toJson(params);
        return RequestBody.create(MediaType.parse("application/json; charset=utf-8")  , reqParams);
    }

    @Override
    public Observable getObservable(Retrofit retrofit) {
        ReadingApi readingApi = retrofit.create(ReadingApi.class);
        return readingApi.reservationAndCancel(buildBody());
    }
}

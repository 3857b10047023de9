package com.talvolor.goodreadingteacher.request;

import com.talvolor.goodreadingteacher.api.ReadingApi;
import com.google.gson.Gson;
import com.trello.rxlifecycle.components.support.RxAppCompatActivity;
import com.wzgiceman.rxretrofitlibrary.retrofit_rx.Api.a_2;

import java.util.HashMap;

import okhttp3.MediaType;
import okhttp3.RequestBody;
import retrofit2.Retrofit;

import rx.Observable;

/**
 * Posts CourseId, Token and ClassId as JSON to ReadingApi.loadStatisticsByCourse.
 */
public class CourseRequest extends a_2 {
    private String courseId;
    private String token;
    private String classId;

    public CourseRequest(com.wzgiceman.rxretrofitlibrary.retrofit_rx.b.b subscriber, RxAppCompatActivity context) {
        super(subscriber, context);
        b(true);
        a(false);
        c(false);
    }

    /**
     * Call this before a(), because the body is built from these fields only when a() runs.
     */
    public void setParams(String courseId, String token, String classId) {
        this.courseId = courseId;
        this.token = token;
        this.classId = classId;
    }

    public RequestBody buildBody() {

        // Gson skips null map values, so an unset parameter is left out of the JSON instead of
        // being sent as null.
        HashMap<String, Object> map = new HashMap<>();

        map.put("CourseId", courseId);
        map.put("Token", token);
        map.put("ClassId",classId);
        return RequestBody.create(MediaType.parse("application/json; charset=utf-8"),
                new Gson().toJson(map));
    }

    @Override
    public Observable a(Retrofit retrofit) {
        return retrofit.create(ReadingApi.class)
                .loadStatisticsByCourse(buildBody());

    }

}

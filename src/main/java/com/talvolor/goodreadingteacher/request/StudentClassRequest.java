/*
 * Sends a student id, token and class id to ReadingApi.studentHomePage as a JSON body, with the
 * progress flag off. setParams fills the three fields, and getObservable reads them when it builds
 * the body, so it must follow setParams.
 */
package com.talvolor.goodreadingteacher.request;

import com.google.gson.Gson;
import com.trello.rxlifecycle.components.support.RxAppCompatActivity;
import com.talvolor.goodreadingteacher.api.ReadingApi;
import com.wzgiceman.rxretrofitlibrary.retrofit_rx.Api.BaseApi;
import com.wzgiceman.rxretrofitlibrary.retrofit_rx.listener.HttpOnNextListener;

import java.util.HashMap;

import okhttp3.MediaType;
import okhttp3.RequestBody;
import retrofit2.Retrofit;

import rx.Observable;

public class StudentClassRequest extends BaseApi {


    private String studentId;
    private String token;
    private String classId;

    public StudentClassRequest(HttpOnNextListener subscriber, RxAppCompatActivity context) {
        super(subscriber, context);
        setShowProgress(false);
        setCache(false);
        setCancel(false);
    }

    /**
     * studentId is the first argument, ahead of token. All three are Strings, so a wrong order
     * still compiles and the values go out under the wrong JSON keys.
     */
    public void setParams(String studentId, String token, String classId) {
        this.studentId = studentId;
        this.token = token;
        this.classId = classId;
    }

    public RequestBody buildBody() {

        HashMap<String, Object> jsonMap = new HashMap<>();
        jsonMap.put("StudentId", studentId);
        jsonMap.put("Token", token);
        jsonMap.put("ClassId", classId);
        return RequestBody.create(MediaType.parse("application/json; charset=utf-8"),
                new Gson().toJson(jsonMap));
    }

    @Override
    public Observable getObservable(Retrofit retrofit) {
        return retrofit.create(ReadingApi.class).studentHomePage(this.buildBody());
    }
}

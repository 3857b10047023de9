package com.talvolor.goodreadingteacher.request;

import com.google.gson.Gson;
import com.trello.rxlifecycle.components.support.RxAppCompatActivity;
import com.talvolor.goodreadingteacher.api.ReadingApi;
import com.wzgiceman.rxretrofitlibrary.retrofit_rx.Api.a_2;
import com.wzgiceman.rxretrofitlibrary.retrofit_rx.b.b;

import java.util.HashMap;

import okhttp3.MediaType;
import okhttp3.RequestBody;
import retrofit2.Retrofit;

import rx.Observable;

/**
 * Asks for one student within a class, keyed by StudentId, sent to studentHomePage.
 */
public class StudentClassRequest extends a_2 {


    private String studentId;
    private String token;
    private String classId;

    public StudentClassRequest(b subscriber, RxAppCompatActivity context) {
        super(subscriber, context);
        b(false);
        a(false);
        c(false);
    }

    public void setParams(String studentId, String token, String classId) {
        this.studentId = studentId;
        this.token = token;
        this.classId = classId;
    }

    public RequestBody buildBody() {

        HashMap<String, Object> jsonMap = new HashMap<>();
        // If studentId is null, the key is dropped from the JSON rather than sent as null, since
        // Gson skips null map values by default.
        jsonMap.put("StudentId", studentId);
        jsonMap.put("Token", token);
        jsonMap.put("ClassId", classId);
        return RequestBody.create(MediaType.parse("application/json; charset=utf-8"),
                new Gson().toJson(jsonMap));
    }

    @Override
    public Observable a(Retrofit retrofit) {
        return retrofit.create(ReadingApi.class).studentHomePage(this.buildBody());
    }
}

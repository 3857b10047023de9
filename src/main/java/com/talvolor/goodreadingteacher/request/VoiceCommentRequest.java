package com.talvolor.goodreadingteacher.request;

import com.talvolor.goodreadingteacher.api.ReadingApi;
import com.google.gson.Gson;
import com.trello.rxlifecycle.components.support.RxAppCompatActivity;
import com.wzgiceman.rxretrofitlibrary.retrofit_rx.Api.a_2;
import com.wzgiceman.rxretrofitlibrary.retrofit_rx.b.b;

import java.util.HashMap;

import okhttp3.MediaType;
import okhttp3.RequestBody;
import retrofit2.Retrofit;

import rx.Observable;

/**
 * Always posts to cancelRecommendStudentVoice. isTeacherCommend travels only as a body field and
 * never changes the endpoint.
 */
public class VoiceCommentRequest extends a_2 {

    private String token;
    private String classId;
    private String content;
    private boolean isTeacherCommend;
    private String studentVoiceId;

    public VoiceCommentRequest(b subscriber, RxAppCompatActivity appCompatActivity) {
        super(subscriber, appCompatActivity);
        b(true);
        a(false);
        c(false);
    }

    public void setParams(String token, String classId, String content, boolean isTeacherCommend, String studentVoiceId) {
        this.token = token;
        this.classId = classId;
        this.content = content;
        this.isTeacherCommend = isTeacherCommend;
        this.studentVoiceId = studentVoiceId;
    }

    public RequestBody buildBody() {
        HashMap<String,Object> params = new HashMap<>();
        params.put("Token",token);
        params.put("ClassId",classId);
        params.put("Content",content);
        // Sent as a JSON boolean, false by default.
        params.put("IsTeacherCommend",isTeacherCommend);
        params.put("StudentVoiceId",studentVoiceId);
        String reqParams = new Gson().toJson(params);
        return RequestBody.create(MediaType.parse("application/json; charset=utf-8")  , reqParams);
    }

    @Override
    public Observable a(Retrofit retrofit) {
        ReadingApi readingApi = retrofit.create(ReadingApi.class);
        return readingApi.cancelRecommendStudentVoice(buildBody());
    }
}

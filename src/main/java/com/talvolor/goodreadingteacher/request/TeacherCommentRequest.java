/*
 * Posts to ReadingApi.recommendStudentVoice a JSON body of the token, class id, content text, a
 * boolean flag and the student voice id. setParams stores the five values, and getObservable
 * serialises them when it runs.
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

public class TeacherCommentRequest extends BaseApi {


    /**
     * 教师推荐
     */
    private String token;
    private String classId;
    private String content;
    /**
     * Unlike the strings, this boolean is never dropped from the JSON; if setParams is not called,
     * it is sent as false.
     */
    private boolean isTeacherCommend;
    private String studentVoiceId;

    public TeacherCommentRequest(HttpOnNextListener subscriber, RxAppCompatActivity context) {
        super(subscriber, context);
        setShowProgress(true);
        setCache(false);
        setCancel(false);
    }

    /**
     * The boolean is the fourth argument, after content. studentVoiceId comes last here, although
     * it is first in StudentVoiceCommentRequest.
     */
    public void setParams(String token, String classId, String content, boolean isTeacherCommend, String studentVoiceId) {
        this.token = token;
        this.classId = classId;
        this.content = content;
        this.isTeacherCommend = isTeacherCommend;
        this.studentVoiceId = studentVoiceId;

    }

    public RequestBody buildBody() {

        HashMap<String, Object> jsonMap = new HashMap<>();
        jsonMap.put("Token", token);
        jsonMap.put("ClassId", classId);
        jsonMap.put("Content", content);
        jsonMap.put("IsTeacherCommend", isTeacherCommend);
        jsonMap.put("StudentVoiceId", studentVoiceId);
        return RequestBody.create(MediaType.parse("application/json; charset=utf-8"),
                new Gson().toJson(jsonMap));
    }

    @Override
    public Observable getObservable(Retrofit retrofit) {
        return retrofit.create(ReadingApi.class).recommendStudentVoice(this.buildBody());
    }
}

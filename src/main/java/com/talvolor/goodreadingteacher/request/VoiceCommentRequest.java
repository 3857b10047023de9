/*
 * Posts a comment text and the IsTeacherCommend flag for one student voice id, with the token and
 * class id, to ReadingApi.cancelRecommendStudentVoice. The flag is sent as given; this class calls
 * the same endpoint whether it is true or false. setParams must come before getObservable, which
 * builds the body from the fields.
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

public class VoiceCommentRequest extends BaseApi {

    private String token;
    private String classId;
    private String content;
    /**
     * This is a primitive boolean, so IsTeacherCommend is always in the body, false unless set to
     * true.
     */
    private boolean isTeacherCommend;
    private String studentVoiceId;

    public VoiceCommentRequest(HttpOnNextListener subscriber, RxAppCompatActivity appCompatActivity) {
        super(subscriber, appCompatActivity);
        setShowProgress(true);
        setCache(false);
        setCancel(false);
    }

    public void setParams(String token, String classId, String content, boolean isTeacherCommend, String studentVoiceId) {
        this.token = token;
        this.classId = classId;
        this.content = content;
        this.isTeacherCommend = isTeacherCommend;
        this.studentVoiceId = studentVoiceId;
    }

    /**
     * Content is written as a JSON string, with Gson escaping characters as needed. A null content
     * is omitted rather than sent as null.
     */
    public RequestBody buildBody() {
        HashMap<String,Object> params = new HashMap<>();
        params.put("Token",token);
        params.put("ClassId",classId);
        params.put("Content",content);
        params.put("IsTeacherCommend",isTeacherCommend);
        params.put("StudentVoiceId",studentVoiceId);
        String reqParams = new Gson().toJson(params);
        return RequestBody.create(MediaType.parse("application/json; charset=utf-8")  , reqParams);
    }

    @Override
    public Observable getObservable(Retrofit retrofit) {
        ReadingApi readingApi = retrofit.create(ReadingApi.class);
        return readingApi.cancelRecommendStudentVoice(buildBody());
    }
}

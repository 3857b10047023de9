/*
 * Posts a comment on one student voice id to ReadingApi.modifyLikeVoice: the voice id, an int
 * moonNum, the content text, the token and the class id go into one JSON body. The progress flag
 * is on, and setParams must run before getObservable builds the body.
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

public class StudentVoiceCommentRequest extends BaseApi {


    private String studentVoiceId;
    private int moonNum;
    private String content;
    private String token;
    private String classId;

    public StudentVoiceCommentRequest(HttpOnNextListener subscriber, RxAppCompatActivity context) {
        super(subscriber, context);
        setShowProgress(true);
        setCache(false);
        setCancel(false);
    }

    /**
     * moonNum is the only int: setParams("v", 3, "ok", t, c) sends MoonNum 3 and Content "ok".
     */
    public void setParams(String studentVoiceId, int moonNum, String content, String token, String classId) {
        this.studentVoiceId = studentVoiceId;
        this.moonNum = moonNum;
        this.content = content;
        this.token = token;
        this.classId = classId;

    }

    public RequestBody buildBody() {

        HashMap<String, Object> jsonMap = new HashMap<>();
        jsonMap.put("StudentVoiceId", studentVoiceId);
        jsonMap.put("MoonNum", moonNum);
        // Gson escapes quotes and control characters in content, and the UTF-8 media type lets
        // non-ASCII text pass through as it is.
        jsonMap.put("Content", content);
        jsonMap.put("Token", token);
        jsonMap.put("ClassId", classId);
        return RequestBody.create(MediaType.parse("application/json; charset=utf-8"),
                new Gson().toJson(jsonMap));
    }

    @Override
    public Observable getObservable(Retrofit retrofit) {
        return retrofit.create(ReadingApi.class).modifyLikeVoice(this.buildBody());
    }
}

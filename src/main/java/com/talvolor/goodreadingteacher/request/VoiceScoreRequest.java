/*
 * Posts the int moonNum and a comment text for one student voice id, with the token and class id,
 * to ReadingApi.likeSchoolBookVoice while showing progress. setParams stores the values and
 * getObservable turns them into the body, so the call order matters.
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

public class VoiceScoreRequest extends BaseApi {

    private String studentVoiceId;
    /**
     * There is no range check here. The value defaults to 0 and is always sent; for example,
     * moonNum 3 appears as "MoonNum":3.
     */
    private int moonNum;
    private String content;
    private String token;
    private String classId;

    public VoiceScoreRequest(HttpOnNextListener subscriber, RxAppCompatActivity appCompatActivity) {
        super(subscriber, appCompatActivity);
        setShowProgress(true);
        setCancel(false);
        setCache(false);
    }

    /**
     * Null strings such as content are left out by Gson's defaults, so a request without text
     * sends only StudentVoiceId, MoonNum, Token and ClassId.
     */
    public RequestBody buildBody() {
        HashMap<String,Object> params = new HashMap<>();
        params.put("StudentVoiceId",studentVoiceId);
        params.put("MoonNum",moonNum);
        params.put("Content",content);
        params.put("Token",token);
        params.put("ClassId",classId);
        String reqParams = new Gson().toJson(params);
        return RequestBody.create(MediaType.parse("application/json; charset=utf-8")  , reqParams);
    }

    public void setParams(String studentVoiceId, int moonNum, String content, String token, String classId) {
        this.studentVoiceId = studentVoiceId;
        this.moonNum = moonNum;
        this.content = content;
        this.token = token;
        this.classId = classId;
    }

    @Override
    public Observable getObservable(Retrofit retrofit) {
        ReadingApi readingApi = retrofit.create(ReadingApi.class);
        return readingApi.likeSchoolBookVoice(buildBody());
    }
}

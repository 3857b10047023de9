/*
 * Posts a content string for one student writing id, with token and class id, to
 * ReadingApi.commentWriting. setParams stores the four strings, and getObservable builds the JSON
 * body from them when BaseApi starts the request. Progress is on, and cache and cancel are off.
 */
package com.talvolor.goodreadingteacher.request;

import com.google.gson.Gson;
import com.trello.rxlifecycle.components.support.RxAppCompatActivity;

import java.util.HashMap;

import com.talvolor.goodreadingteacher.api.ReadingApi;
import com.wzgiceman.rxretrofitlibrary.retrofit_rx.Api.BaseApi;
import com.wzgiceman.rxretrofitlibrary.retrofit_rx.listener.HttpOnNextListener;

import okhttp3.MediaType;
import okhttp3.RequestBody;

import retrofit2.Retrofit;

import rx.Observable;

public class WritingContentRequest extends BaseApi {

    private String studentWritingId;
    private String content;
    private String token;
    private String classId;

    public WritingContentRequest(HttpOnNextListener subscriber, RxAppCompatActivity activity) {
        super(subscriber, activity);
        setShowProgress(true);
        setCancel(false);
        setCache(false);
    }

    public RequestBody buildBody() {
        HashMap<String, Object> map = new HashMap<>();
        map.put("StudentWritingId", studentWritingId);
        map.put("Content", content);
        map.put("Token", token);
        map.put("ClassId", classId);
        return RequestBody.create(MediaType.parse("application/json; charset=utf-8"), new Gson().toJson(map));
    }

    /**
     * All four arguments are Strings, with the writing id first and the token and class id last; a
     * wrong order compiles without error.
     */
    public void setParams(String studentWritingId, String content, String token, String classId) {
        this.studentWritingId = studentWritingId;
        this.content = content;
        this.token = token;
        this.classId = classId;
    }

    @Override
    public Observable getObservable(Retrofit retrofit) {
        ReadingApi apiClientService = retrofit.create(ReadingApi.class);
        return apiClientService.commentWriting(buildBody());
    }
}

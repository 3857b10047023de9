/*
 * Posts a moon count and a content string for one student writing id, with token and class id, to
 * ReadingApi.likeWriting. setParams stores the five values, and getObservable turns them into a
 * JSON body when BaseApi runs the call. Progress is on, and cache and cancel are off.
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

public class WritingMoonRequest extends BaseApi {

    private String studentWritingId;
    /**
     * moonNum is an int, so it is always sent as a JSON number, 0 by default; the range is not
     * checked here.
     */
    private int moonNum;
    private String content;
    private String token;
    private String classId;

    public WritingMoonRequest(HttpOnNextListener subscriber, RxAppCompatActivity activity) {
        super(subscriber, activity);
        setShowProgress(true);
        setCancel(false);
        setCache(false);
    }

    /**
     * Example: moonNum 3 with content null gives MoonNum 3 and no Content key at all, because Gson
     * drops null map values.
     */
    public RequestBody buildBody() {
        HashMap<String, Object> map = new HashMap<>();
        map.put("StudentWritingId", studentWritingId);
        map.put("MoonNum", moonNum);
        map.put("Content", content);
        map.put("Token", token);
        map.put("ClassId", classId);
        return RequestBody.create(MediaType.parse("application/json; charset=utf-8"), new Gson().toJson(map));
    }

    public void setParams(String studentWritingId, int moonNum, String content, String token, String classId) {
        this.studentWritingId = studentWritingId;
        this.moonNum = moonNum;
        this.content = content;
        this.token = token;
        this.classId = classId;
    }

    @Override
    public Observable getObservable(Retrofit retrofit) {
        ReadingApi apiClientService = retrofit.create(ReadingApi.class);
        return apiClientService.likeWriting(buildBody());
    }
}

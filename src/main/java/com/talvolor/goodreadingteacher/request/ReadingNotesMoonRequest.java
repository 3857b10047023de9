/*
 * Sends a list of reading note ids with one moon count, plus the token and class id, as JSON to
 * ReadingApi likeBatchList, so one request covers several notes. setParams stores the list
 * reference, and getObservable serializes the list when it runs.
 */
package com.talvolor.goodreadingteacher.request;

import com.talvolor.goodreadingteacher.api.ReadingApi;
import com.google.gson.Gson;
import com.trello.rxlifecycle.components.support.RxAppCompatActivity;
import com.wzgiceman.rxretrofitlibrary.retrofit_rx.Api.BaseApi;
import com.wzgiceman.rxretrofitlibrary.retrofit_rx.listener.HttpOnNextListener;

import java.util.HashMap;
import java.util.List;

import okhttp3.MediaType;
import okhttp3.RequestBody;
import retrofit2.Retrofit;

import rx.Observable;

/**
 * 更新悦读笔记接口
 */

public class ReadingNotesMoonRequest extends BaseApi {

    private List<String> readingNoteIds;//悦读笔记id们
    private int moonNum;//当前月亮数
    private String token;
    private String classId;

    public ReadingNotesMoonRequest(HttpOnNextListener subscriber, RxAppCompatActivity context) {
        super(subscriber, context);
        setShowProgress(true);
        setCache(false);
        setCancel(false);
    }

    /**
     * The list is stored by reference, not copied. Changing it after setParams but before the
     * request changes what is sent.
     */
    public void setParams(List<String> data, int moonNum, String token, String classId) {
        this.readingNoteIds = data;
        this.moonNum = moonNum;
        this.token = token;
        this.classId = classId;
    }

    /**
     * Gson writes the list as a JSON array, for example ["a","b"] under ReadingNoteIds. An empty
     * list gives [], and a null list drops the key.
     */
    public RequestBody buildBody() {
        HashMap maps = new HashMap();
        maps.put("ReadingNoteIds", readingNoteIds);
        maps.put("MoonNum", moonNum);
        maps.put("Token", token);
        maps.put("ClassId", classId);
        return RequestBody.create(MediaType.parse("application/json; charset=utf-8"), new Gson().toJson(maps));
    }

    @Override
    public Observable getObservable(Retrofit retrofit) {
        return retrofit.create(ReadingApi.class).likeBatchList(this.buildBody());
    }
}

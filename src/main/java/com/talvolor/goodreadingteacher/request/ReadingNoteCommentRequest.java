/*
 * Sends a reading note id, an integer moon count, text content, the token and class id as JSON to
 * ReadingApi modifyNoteLike, with the progress flag on. Values pass from setParams to buildBody
 * through the fields. getObservable builds the body when it runs.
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

/**
 * 更新悦读笔记
 */

public class ReadingNoteCommentRequest extends BaseApi {

    private String readingNoteId;
    /**
     * Always sent, defaulting to 0. No range is enforced, so a negative count is passed through as
     * is.
     */
    private int moonNum;
    private String content;
    private String token;
    private String classId;

    public ReadingNoteCommentRequest(HttpOnNextListener subscriber, RxAppCompatActivity context) {
        super(subscriber, context);
        setShowProgress(true);
        setCache(false);
        setCancel(false);
    }

    /**
     * The five arguments map one to one onto the fields, in the same order as the keys in
     * buildBody.
     */
    public void setParams(String readingNoteId, int moonNum, String content, String token, String classId) {
        this.readingNoteId = readingNoteId;
        this.moonNum = moonNum;
        this.content = content;
        this.token = token;
        this.classId = classId;
    }

    /**
     * Example: setParams("n1", 2, "good", "t", "c") gives ReadingNoteId n1, MoonNum 2, Content
     * good, Token t and ClassId c, in HashMap order.
     */
    public RequestBody buildBody() {
        HashMap maps = new HashMap();
        maps.put("ReadingNoteId", readingNoteId);
        maps.put("MoonNum", moonNum);
        maps.put("Content", content);
        maps.put("Token", token);
        maps.put("ClassId", classId);
        return RequestBody.create(MediaType.parse("application/json; charset=utf-8"), new Gson().toJson(maps));
    }

    @Override
    public Observable getObservable(Retrofit retrofit) {
        return retrofit.create(ReadingApi.class).modifyNoteLike(this.buildBody());
    }
}

/*
 * Packs a reading note id, moon count, content, token and class id into a JSON body and passes it
 * to ReadingApi noteLike. The progress flag is on; cache and cancel are off. setParams comes
 * first, and getObservable serializes the fields as they stand at that moment.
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
 * 更新悦读笔记接口
 */

public class ReadingNoteUpdateRequest extends BaseApi {

    private String readingNoteId;
    /**
     * A primitive int, so MoonNum appears in every body, 0 when unset.
     */
    private int moonNum;
    private String content;//更新的内容
    private String token;
    private String classId;

    public ReadingNoteUpdateRequest(HttpOnNextListener subscriber, RxAppCompatActivity context) {
        super(subscriber, context);
        setShowProgress(true);
        setCache(false);
        setCancel(false);
    }

    /**
     * Takes the five values in the same order the body lists them, with no validation or trimming
     * of the content.
     */
    public void setParams(String readingNoteId, int moonNum, String content, String token, String classId) {
        this.readingNoteId = readingNoteId;
        this.moonNum = moonNum;
        this.content = content;
        this.token = token;
        this.classId = classId;
    }

    /**
     * A null content or note id is omitted from the JSON, so setParams("n1", 1, null, "t", "c")
     * sends four keys.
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
        return retrofit.create(ReadingApi.class).noteLike(this.buildBody());
    }
}

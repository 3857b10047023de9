/*
 * Sends a reading record id with the token and class id as JSON to ReadingApi readingForDetail,
 * with the progress, cache and cancel flags all off. setParams fills the fields, and getObservable
 * reads them through buildBody.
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
 * 班级悦读动图
 * reading.forDetail
 */

public class ReadingRecordRequest extends BaseApi {

    private String readingRecordId;
    private String token;
    private String classId;

    public ReadingRecordRequest(HttpOnNextListener subscriber, RxAppCompatActivity context) {
        super(subscriber, context);
        setShowProgress(false);
        setCache(false);
        setCancel(false);
    }

    /**
     * The first argument is the record id; it is stored as readingRecordId and sent under
     * ReadingRecordId.
     */
    public void setParams(String id, String token, String classId) {
        this.readingRecordId = id;
        this.token = token;
        this.classId = classId;
    }

    /**
     * Example: setParams("r9", "t", "c") gives ReadingRecordId r9, Token t and ClassId c. Any null
     * among them is omitted from the JSON.
     */
    public RequestBody buildBody() {
        HashMap maps = new HashMap();
        maps.put("ReadingRecordId", readingRecordId);
        maps.put("Token", token);
        maps.put("ClassId", classId);
        return RequestBody.create(MediaType.parse("application/json; charset=utf-8"), new Gson().toJson(maps));
    }

    @Override
    public Observable getObservable(Retrofit retrofit) {
        return retrofit.create(ReadingApi.class).readingForDetail(this.buildBody());
    }
}

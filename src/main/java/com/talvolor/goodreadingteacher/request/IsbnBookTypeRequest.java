/*
 * Sends the same token, class id and ISBN that IsbnBookRequest sends, plus an int "Type", to
 * ReadingApi.scanBook instead. setParams must fill the four fields before the base class calls
 * getObservable. buildBody reads them at that point.
 */
package com.talvolor.goodreadingteacher.request;

import com.talvolor.goodreadingteacher.api.ReadingApi;
import com.google.gson.Gson;
import com.trello.rxlifecycle.components.support.RxAppCompatActivity;
import com.wzgiceman.rxretrofitlibrary.retrofit_rx.Api.BaseApi;
import com.wzgiceman.rxretrofitlibrary.retrofit_rx.listener.HttpOnNextListener;

import java.util.HashMap;
import java.util.Map;

import okhttp3.MediaType;
import okhttp3.RequestBody;
import retrofit2.Retrofit;

import rx.Observable;

public class IsbnBookTypeRequest extends BaseApi {

    private String token;
    private String classId;
    private String isbn;
    private int type;

    public IsbnBookTypeRequest(HttpOnNextListener subscriber, RxAppCompatActivity mActivity) {
        super(subscriber, mActivity);
        setShowProgress(true);
        setCache(false);
        setCancel(false);
    }

    /**
     * type has no default other than 0, so a caller that never sets it sends "Type":0.
     */
    public void setParams(String token, String classId, String isbn, int type) {
        this.token = token;
        this.classId = classId;
        this.isbn = isbn;
        this.type = type;
    }

    @Override
    public Observable getObservable(Retrofit retrofit) {
        ReadingApi movieService = retrofit.create(ReadingApi.class);
        return movieService.scanBook(buildBody());
    }

    /**
     * For setParams("t", "c", "x", 1) the body holds Token "t", ClassId "c", Isbn "x" and
     * "Type":1. Only a null string removes a key.
     */
    public RequestBody buildBody() {
        Map<String, Object> map = new HashMap<>();
        map.put("Token", token);
        map.put("ClassId", classId);
        map.put("Isbn", isbn);
        map.put("Type", type);
        return RequestBody.create(MediaType.parse("application/json; charset=utf-8"), new Gson().toJson(map));
    }
}

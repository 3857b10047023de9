/*
 * Sends the book id, token and class id as a UTF-8 JSON body. The base-class flags are set to
 * progress on, caching off and cancel off. The fields are read only inside getObservable, so
 * setParams has to be called before getObservable runs.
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
 * Loads one book's details through dashboardBook.
 */
public class BookRequest extends BaseApi {

    private String bookId;
    private String token;
    private String classId;


    public BookRequest(HttpOnNextListener subscriber, RxAppCompatActivity appCompatActivity) {
        super(subscriber, appCompatActivity);
        setShowProgress(true);
        setCancel(false);
        setCache(false);
    }

    /**
     * Keys are written in HashMap order rather than put order, and null values are skipped. With
     * only bookId set, the body holds the BookId entry alone.
     */
    public RequestBody buildBody() {
        HashMap<String,Object> params = new HashMap<>();
        params.put("BookId",bookId);
        params.put("Token",token);
        params.put("ClassId",classId);
        String reqParams = new Gson().toJson(params);
        return RequestBody.create(MediaType.parse("application/json; charset=utf-8")  , reqParams);
    }

    public void setParams(String bookId, String token, String classId) {
        this.bookId = bookId;
        this.token = token;
        this.classId = classId;
    }

    @Override
    public Observable getObservable(Retrofit retrofit) {
        ReadingApi readingApi = retrofit.create(ReadingApi.class);
        return readingApi.dashboardBook(buildBody());
    }
}

/*
 * Posts the token, class id and book id as JSON to ReadingApi.goOffBook and returns its
 * Observable. setParams only stores the values. They are serialized when getObservable calls
 * buildBody, so a request built before setParams carries none of them.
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

public class BookInfoRequest extends BaseApi {

    private String token;
    private String classId;
    private String bookId;

    public BookInfoRequest(HttpOnNextListener subscriber, RxAppCompatActivity appCompatActivity) {
        super(subscriber, appCompatActivity);
        setShowProgress(true);
        setCache(false);
        setCancel(false);
    }

    public void setParams(String token, String classId, String bookId) {
        this.token = token;
        this.classId = classId;
        this.bookId = bookId;
    }

    /**
     * With all three fields unset, Gson drops the null entries and the body is just {}. Each call
     * makes a fresh map and Gson instance, so repeated calls always reflect the current field
     * values.
     */
    public RequestBody buildBody() {
        HashMap<String,Object> params = new HashMap<>();
        params.put("Token",token);
        params.put("ClassId",classId);
        params.put("BookId",bookId);
        String reqParams = new Gson().toJson(params);
        return RequestBody.create(MediaType.parse("application/json; charset=utf-8")  , reqParams);
    }

    @Override
    public Observable getObservable(Retrofit retrofit) {
        ReadingApi readingApi = retrofit.create(ReadingApi.class);
        return readingApi.goOffBook(buildBody());
    }
}

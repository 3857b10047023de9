/*
 * Queries ReadingApi.questionBook with an ISBN string plus the token and class id, posted as JSON.
 * The fields are set through setParams and read only when getObservable builds the body.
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

public class IsbnRequest extends BaseApi {

    private String isbn;
    private String token;
    private String classId;


    public IsbnRequest(HttpOnNextListener subscriber, RxAppCompatActivity appCompatActivity) {
        super(subscriber, appCompatActivity);
        setShowProgress(true);
        setCache(false);
        setCancel(false);
    }

    /**
     * All three arguments are Strings, so the compiler does not enforce the order isbn, token,
     * classId.
     */
    public void setParams(String isbn, String token, String classId) {
        this.isbn = isbn;
        this.token = token;
        this.classId = classId;
    }

    /**
     * The ISBN goes out as a JSON string exactly as given, with no trimming or checking here. A
     * null isbn is left out of the body by Gson's default null handling.
     */
    public RequestBody buildBody() {
        HashMap<String,Object> params = new HashMap<>();
        params.put("Isbn",isbn);
        params.put("Token",token);
        params.put("ClassId",classId);
        String reqParams = new Gson().toJson(params);
        return RequestBody.create(MediaType.parse("application/json; charset=utf-8")  , reqParams);
    }

    @Override
    public Observable getObservable(Retrofit retrofit) {
        ReadingApi readingApi = retrofit.create(ReadingApi.class);
        return readingApi.questionBook(buildBody());
    }
}

/*
 * Sends a token, class id and ISBN string to ReadingApi.scanRecommendBook, with progress shown.
 * setParams fills the three fields, and buildBody reads them when the base class calls
 * getObservable.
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

public class IsbnBookRequest extends BaseApi {

    private String token;
    private String classId;
    private String isbn;

    public IsbnBookRequest(HttpOnNextListener subscriber, RxAppCompatActivity mActivity) {
        super(subscriber, mActivity);
        setShowProgress(true);
        setCache(false);
        setCancel(false);
    }

    /**
     * The ISBN is kept as a String, so Gson writes it as a JSON string with leading zeros or
     * hyphens unchanged, never as a number.
     */
    public void setParams(String token,String classId,String isbn){
        this.token = token;
        this.classId = classId;
        this.isbn = isbn;
    }

    @Override
    public Observable getObservable(Retrofit retrofit) {
        ReadingApi movieService = retrofit.create(ReadingApi.class);
        return movieService.scanRecommendBook(buildBody());
    }

    /**
     * Three keys at most; a null ISBN leaves only Token and ClassId in the object.
     */
    public RequestBody buildBody() {
        Map<String, Object> map = new HashMap<>();
        map.put("Token", token);
        map.put("ClassId", classId);
        map.put("Isbn", isbn);
        return RequestBody.create(MediaType.parse("application/json; charset=utf-8"), new Gson().toJson(map));
    }
}

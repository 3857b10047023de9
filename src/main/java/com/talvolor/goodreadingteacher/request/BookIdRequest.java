/*
 * Sends a token, class id and book id as one JSON object to ReadingApi.unShelveBook. setParams
 * must run before the base class asks getObservable for the call, because buildBody reads the
 * three fields only then.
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

public class BookIdRequest extends BaseApi {

    private String token;
    private String classId;
    private String bookId;

    public BookIdRequest(HttpOnNextListener subscriber, RxAppCompatActivity mActivity) {
        super(subscriber, mActivity);
        setShowProgress(true);
        setCache(false);
        setCancel(false);
    }

    public void setParams(String token, String classId, String bookId) {
        this.token = token;
        this.classId = classId;
        this.bookId = bookId;
    }

    @Override
    public Observable getObservable(Retrofit retrofit) {
        ReadingApi movieService = retrofit.create(ReadingApi.class);
        // Each call creates a new ReadingApi proxy from the given Retrofit and builds the body at
        // the same moment. A later setParams therefore does not change a body already handed over.
        return movieService.unShelveBook(buildBody());
    }

    /**
     * With setParams("t", "c", "b") the JSON holds Token "t", ClassId "c" and BookId "b", in
     * HashMap order; a null value drops its key.
     */
    public RequestBody buildBody() {
        Map<String, Object> map = new HashMap<>();
        map.put("Token", token);
        map.put("ClassId", classId);
        map.put("BookId", bookId);
        return RequestBody.create(MediaType.parse("application/json; charset=utf-8"), new Gson().toJson(map));
    }
}

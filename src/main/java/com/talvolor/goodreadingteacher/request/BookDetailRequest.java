/*
 * Sends a book id, token and class id as a JSON body to ReadingApi.libraryBook. getObservable
 * reads the fields when it builds the body, so setParams has to run first. The constructor passes
 * the listener and activity to BaseApi and sets showProgress, cancel and cache to false.
 */
package com.talvolor.goodreadingteacher.request;

import com.google.gson.Gson;
import com.trello.rxlifecycle.components.support.RxAppCompatActivity;
import com.talvolor.goodreadingteacher.api.ReadingApi;
import com.wzgiceman.rxretrofitlibrary.retrofit_rx.Api.BaseApi;

import java.util.HashMap;

import okhttp3.MediaType;
import okhttp3.RequestBody;
import retrofit2.Retrofit;

import rx.Observable;

public class BookDetailRequest extends BaseApi {

    private String bookId;
    private String token;
    private String classId;

    public BookDetailRequest(com.wzgiceman.rxretrofitlibrary.retrofit_rx.listener.HttpOnNextListener httpResultSubscriber, RxAppCompatActivity activity) {
        super(httpResultSubscriber, activity);
        setShowProgress(false);
        setCancel(false);
        setCache(false);
    }

    /**
     * Gson's default settings drop null map values, so an unset field is missing from the body.
     * For example, bookId "7" with token and classId left null gives {"BookId":"7"}.
     */
    public RequestBody toRequestBody() {
        HashMap<String, Object> jsonParams = new HashMap<>();
        jsonParams.put("BookId", bookId);
        jsonParams.put("Token", token);
        jsonParams.put("ClassId", classId);
        final MediaType jsonMedia = MediaType.parse("application/json; charset=utf-8");
        return RequestBody.create(jsonMedia, new Gson().toJson(jsonParams));
    }

    public void setParams(String bookId, String token, String classId) {
        this.bookId = bookId;
        this.token = token;
        this.classId = classId;
    }

    /**
     * Each call creates the interface proxy again and serialises whatever the fields hold at that
     * point.
     */
    @Override
    public Observable getObservable(Retrofit retrofit) {
        ReadingApi apiService =retrofit.create(ReadingApi.class);
        return apiService.libraryBook(toRequestBody());
    }

}

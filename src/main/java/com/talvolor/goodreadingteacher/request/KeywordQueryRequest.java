/*
 * Sends a keyword string, token and class id as JSON to ReadingApi's searchResult call. setParams
 * stores them. getObservable builds the body from the stored values and returns the API's
 * Observable, with no progress, cache or cancel flags set.
 */
package com.talvolor.goodreadingteacher.request;

import com.talvolor.goodreadingteacher.api.ReadingApi;
import com.google.gson.Gson;
import com.trello.rxlifecycle.components.support.RxAppCompatActivity;
import com.wzgiceman.rxretrofitlibrary.retrofit_rx.Api.BaseApi;

import java.util.HashMap;

import okhttp3.MediaType;
import okhttp3.RequestBody;
import retrofit2.Retrofit;

import rx.Observable;

public class KeywordQueryRequest extends BaseApi {
    private String keywords;
    private String token;
    private String classId;

    /**
     * Passes the listener and activity to BaseApi and turns all three flags off.
     */
    public KeywordQueryRequest(com.wzgiceman.rxretrofitlibrary.retrofit_rx.listener.HttpOnNextListener subscriber, RxAppCompatActivity context) {
        super(subscriber, context);
        setShowProgress(false);
        setCache(false);
        setCancel(false);
    }

    /**
     * Argument order is keywords, classId, token. Here classId comes before token, which is the
     * reverse of the order in the JSON map below.
     */
    public void setParams(String keywords, String classId, String token) {
        this.keywords = keywords;
        this.classId = classId;
        this.token = token;
    }

    @Override
    public Observable getObservable(Retrofit retrofit) {
        return retrofit.create(ReadingApi.class).searchResult(buildBody());
    }


    public RequestBody buildBody() {
        HashMap<String, Object> map = new HashMap<>();
        // Keywords are sent as typed, with no trimming, so an empty string goes out as "" while
        // null drops the key.
        map.put("Keywords", keywords);
        map.put("Token", token);
        map.put("ClassId", classId);
        return RequestBody.create(MediaType.parse("application/json; charset=utf-8"),
                new Gson().toJson(map));
    }
}

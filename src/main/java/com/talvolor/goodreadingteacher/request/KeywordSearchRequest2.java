/*
 * Sends a keyword string, token and class id as JSON to ReadingApi's quickSearch call. It builds
 * the same body as the searchResult request but targets a different API method. setParams must be
 * called before getObservable, which builds the body.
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

public class KeywordSearchRequest2 extends BaseApi  {
    private String keywords;
    private String classId;
    private String token;

    /**
     * Passes the listener and activity to BaseApi and sets progress, cache and cancel to false.
     */
    public KeywordSearchRequest2(com.wzgiceman.rxretrofitlibrary.retrofit_rx.listener.HttpOnNextListener subscriber, RxAppCompatActivity context) {
        super(subscriber, context);
        setShowProgress(false);
        setCache(false);
        setCancel(false);
    }

    /**
     * Argument order is keywords, classId, token.
     */
    public void setParams(String keywords, String classId, String token) {
        this.keywords = keywords;
        this.classId = classId;
        this.token = token;
    }

    @Override
    public Observable getObservable(Retrofit retrofit) {
        // A new body is built on every call, so each search sends the keywords stored at that
        // moment.
        return retrofit.create(ReadingApi.class).quickSearch(buildBody());

    }


    public RequestBody buildBody() {
        HashMap<String, Object> map = new HashMap<>();
        map.put("Keywords", keywords);
        map.put("Token", token);
        map.put("ClassId", classId);
        return RequestBody.create(MediaType.parse("application/json; charset=utf-8"),
                new Gson().toJson(map));
    }
}

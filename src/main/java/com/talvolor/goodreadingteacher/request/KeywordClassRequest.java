/*
 * Sends a keyword string with the token and class id to ReadingApi.contactsIndex, with progress
 * shown. The fields are stored by setParams and read when the base class calls getObservable.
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

public class KeywordClassRequest extends BaseApi {

    private String keywords;
    private String token;
    private String classId;

    /**
     * The progress, cache and cancel flags are fixed here; setParams does not change them.
     */
    public KeywordClassRequest(HttpOnNextListener subscriber, RxAppCompatActivity mActivity) {
        super(subscriber, mActivity);
        setShowProgress(true);
        setCache(false);
        setCancel(false);
    }

    /**
     * Keywords come first here, while the two other keyword requests take token first. Mixing up
     * the orders silently sends the keyword as the token.
     */
    public void setParams(String keywords, String token, String classId) {
        this.keywords = keywords;
        this.token = token;
        this.classId = classId;
    }

    @Override
    public Observable getObservable(Retrofit retrofit) {
        ReadingApi movieService = retrofit.create(ReadingApi.class);
        return movieService.contactsIndex(buildBody());
    }

    /**
     * Routed through contactsIndex rather than the other keyword endpoints. Null fields are
     * dropped from the JSON and ints are absent here.
     */
    public RequestBody buildBody() {
        Map<String, Object> map = new HashMap<>();
        // An empty keyword string is still sent as "Keywords":"", unlike null.
        map.put("Keywords", keywords);
        map.put("Token", token);
        map.put("ClassId", classId);
        return RequestBody.create(MediaType.parse("application/json; charset=utf-8"), new Gson().toJson(map));
    }
}

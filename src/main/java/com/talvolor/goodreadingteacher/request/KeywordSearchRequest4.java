/*
 * Holds three strings until getObservable runs, then serializes them with Gson into a UTF-8 JSON
 * body for the ReadingApi call. The constructor passes false for progress, cache and cancel, and
 * setParams can be called again to send a new search from the same object.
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

/**
 * Keyword search within a class, sent to allTeacherAndStudentContacts. Its body keys match KeywordQueryRequest2
 * exactly, so only the endpoint tells them apart.
 */
public class KeywordSearchRequest4 extends BaseApi {

    private String token;
    private String classId;
    private String keywords;

    public KeywordSearchRequest4(HttpOnNextListener subscriber, RxAppCompatActivity mActivity) {
        super(subscriber, mActivity);
        setShowProgress(false);
        setCache(false);
        setCancel(false);
    }

    /**
     * The parameter order is token, classId, keywords, the same as in KeywordQueryRequest2.
     */
    public void setParams(String token, String classId, String keywords) {
        this.token = token;
        this.classId = classId;
        this.keywords = keywords;
    }

    @Override
    public Observable getObservable(Retrofit retrofit) {
        ReadingApi movieService = retrofit.create(ReadingApi.class);
        return movieService.allTeacherAndStudentContacts(buildBody());
    }

    /**
     * The map is rebuilt on every call, so a second getObservable after a new setParams sends the
     * new keywords.
     */
    public RequestBody buildBody() {
        Map<String, Object> map = new HashMap<>();
        map.put("Token", token);
        map.put("ClassId", classId);
        map.put("Keywords", keywords);
        return RequestBody.create(MediaType.parse("application/json; charset=utf-8"), new Gson().toJson(map));
    }
}

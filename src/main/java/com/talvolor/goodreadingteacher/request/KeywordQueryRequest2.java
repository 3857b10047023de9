/*
 * Posts a token, class id and keyword string to ReadingApi.allTeacherAndParentContacts, with
 * progress off. The order of use is: construct, call setParams, then the base class calls
 * getObservable, which builds the JSON from the current fields.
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
 * Keyword query sent to allTeacherAndParentContacts. Its body keys are the same as those of
 * KeywordSearchRequest4.
 */
public class KeywordQueryRequest2 extends BaseApi {

    private String token;
    private String classId;
    private String keywords;

    public KeywordQueryRequest2(HttpOnNextListener subscriber, RxAppCompatActivity mActivity) {
        super(subscriber, mActivity);
        setShowProgress(false);
        setCache(false);
        setCancel(false);
    }

    /**
     * Takes token first and keywords last, the reverse of KeywordClassRequest.setParams. Code
     * moving between the two classes must reorder the arguments.
     */
    public void setParams(String token, String classId, String keywords) {
        this.token = token;
        this.classId = classId;
        this.keywords = keywords;
    }

    @Override
    public Observable getObservable(Retrofit retrofit) {
        ReadingApi movieService = retrofit.create(ReadingApi.class);
        return movieService.allTeacherAndParentContacts(buildBody());
    }

    /**
     * For setParams("t", "c", "ann") the body is a JSON object with Token "t", ClassId "c" and
     * Keywords "ann". A null keywords value omits that key.
     */
    public RequestBody buildBody() {
        Map<String, Object> map = new HashMap<>();
        map.put("Token", token);
        map.put("ClassId", classId);
        map.put("Keywords", keywords);
        return RequestBody.create(MediaType.parse("application/json; charset=utf-8"), new Gson().toJson(map));
    }
}

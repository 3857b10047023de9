/*
 * Requests a page of results from ReadingApi.listStarTeachers, sending page index, page size,
 * keywords, token and class id as JSON. The caller picks the page with setValues before the base
 * class calls getObservable. Each later page needs another setValues call with a new index.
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

public class KeywordPageRequest extends BaseApi {

    /**
     * Index and size are sent as given; no range check happens here, so 0 or negative values reach
     * the server unchanged.
     */
    private int pageIndex;
    private int pageSize;
    private String keywords;
    private String token;
    private String classId;

    public KeywordPageRequest(HttpOnNextListener httpResultSubscriber, RxAppCompatActivity rxAppCompatActivity) {
        super(httpResultSubscriber, rxAppCompatActivity);
        setShowProgress(false);
        setCache(false);
        setCancel(false);

    }

    public void setValues(int pageIndex, int pageSize, String keywords, String token, String classId) {
        this.pageIndex = pageIndex;
        this.pageSize = pageSize;
        this.keywords = keywords;
        this.token = token;
        this.classId = classId;

    }

    public RequestBody buildRequestBody() {
        HashMap<String, Object> json = new HashMap<>();
        json.put("PageIndex", pageIndex);
        json.put("PageSize", pageSize);
        json.put("Keywords", keywords);
        json.put("Token", token);
        json.put("ClassId", classId);
        // With pageIndex 2, pageSize 10 and keywords "cat", the body contains
        // "PageIndex":2,"PageSize":10,"Keywords":"cat" plus token and class id; Gson writes the
        // boxed ints as whole numbers.
        return RequestBody.create(MediaType.parse("application/json; charset=utf-8"),
                new Gson().toJson(json));
    }

    @Override
    public Observable getObservable(Retrofit retrofit) {
        ReadingApi courseService = retrofit.create(ReadingApi.class);
        return courseService.listStarTeachers(buildRequestBody());
    }
}

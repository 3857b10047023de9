/*
 * Sends a paged keyword search to ReadingApi.bookWithQuestions without a progress display. Unlike
 * BookKeywordPageRequest, it carries no book id, and setParams takes keywords before type. The
 * body is built from the fields when getObservable runs, so setParams has to come first.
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

public class KeywordPageRequest2 extends BaseApi {

    private String keywords;
    /**
     * The type, pageSize and pageIndex fields are ints that default to 0, so they always appear in
     * the body even when never set.
     */
    private int type;
    private int pageSize;
    private int pageIndex;
    private String token;
    private String classId;

    public KeywordPageRequest2(HttpOnNextListener subscriber, RxAppCompatActivity appCompatActivity) {
        super(subscriber, appCompatActivity);
        setShowProgress(false);
        setCancel(false);
        setCache(false);
    }

    /**
     * For example, keywords "cat", type 0, pageSize 10 and pageIndex 1 produce those four keys
     * with number values, plus Token and ClassId. A null keywords value is omitted by Gson rather
     * than sent as null.
     */
    public RequestBody buildBody() {
        HashMap<String,Object> params = new HashMap<>();
        params.put("Keywords",keywords);
        params.put("Type",type);
        params.put("PageSize",pageSize);
        params.put("PageIndex",pageIndex);
        params.put("Token",token);
        params.put("ClassId",classId);
        String reqParams = new Gson().toJson(params);
        return RequestBody.create(MediaType.parse("application/json; charset=utf-8")  , reqParams);
    }

    public void setParams(String keywords, int type, int pageSize, int pageIndex, String token, String classId) {
        this.keywords = keywords;
        this.type = type;
        this.pageSize = pageSize;
        this.pageIndex = pageIndex;
        this.token = token;
        this.classId = classId;
    }

    @Override
    public Observable getObservable(Retrofit retrofit) {
        ReadingApi readingApi = retrofit.create(ReadingApi.class);
        return readingApi.bookWithQuestions(buildBody());
    }
}

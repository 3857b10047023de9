/*
 * Asks ReadingApi.writingTasks for one page of results filtered by keywords, scoped by token and
 * class id. The fields are set through setParams and read by buildBody only when getObservable
 * runs. Progress, cache and cancel are all off.
 */
package com.talvolor.goodreadingteacher.request;

import com.google.gson.Gson;
import com.trello.rxlifecycle.components.support.RxAppCompatActivity;

import java.util.HashMap;

import com.talvolor.goodreadingteacher.api.ReadingApi;
import com.wzgiceman.rxretrofitlibrary.retrofit_rx.Api.BaseApi;
import com.wzgiceman.rxretrofitlibrary.retrofit_rx.listener.HttpOnNextListener;

import okhttp3.MediaType;
import okhttp3.RequestBody;

import retrofit2.Retrofit;

import rx.Observable;

public class KeywordSearchRequest3 extends BaseApi {

    private String keywords;
    private int pageSize;
    private int pageIndex;
    private String token;
    private String classId;

    public KeywordSearchRequest3(HttpOnNextListener subscriber, RxAppCompatActivity activity) {
        super(subscriber, activity);
        setShowProgress(false);
        setCancel(false);
        setCache(false);
    }

    /**
     * A null keywords value is left out of the JSON rather than sent as an empty string; the two
     * paging ints are always sent.
     */
    public RequestBody buildBody() {
        HashMap<String, Object> map = new HashMap<>();
        map.put("Keywords", keywords);
        map.put("PageSize", pageSize);
        map.put("PageIndex", pageIndex);
        map.put("Token", token);
        map.put("ClassId", classId);
        return RequestBody.create(MediaType.parse("application/json; charset=utf-8"), new Gson().toJson(map));
    }

    /**
     * The argument order is keywords, pageSize, pageIndex, token, classId. Since the two ints are
     * adjacent, passing them in the wrong order compiles without error.
     */
    public void setParams(String keywords, int pageSize, int pageIndex, String token, String classId) {
        this.keywords = keywords;
        this.pageSize = pageSize;
        this.pageIndex = pageIndex;
        this.token = token;
        this.classId = classId;
    }

    @Override
    public Observable getObservable(Retrofit retrofit) {
        ReadingApi apiClientService = retrofit.create(ReadingApi.class);
        return apiClientService.writingTasks(buildBody());
    }
}

/*
 * Sends a paged, filtered and sorted query to ReadingApi.dashboardNotes. The body holds the token
 * and class id, the page size and index, an int type, an int sort field and a keyword string.
 * setParams sets all seven fields at once, and getObservable builds the JSON from them when the
 * base class starts the call. To move to another page, call setParams again with a new pageIndex
 * and the other values repeated.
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

public class PagedSearchRequest2 extends BaseApi {

    private String token;
    private String classId;
    private int pageSize;
    private int pageIndex;
    private int type;
    private int sortField;
    private String keywords;

    public PagedSearchRequest2(HttpOnNextListener subscriber, RxAppCompatActivity mActivity) {
        super(subscriber, mActivity);
        setShowProgress(false);
        setCache(false);
        setCancel(false);
    }

    /**
     * Four int arguments sit next to each other (pageSize, pageIndex, type, sortField), so the
     * compiler cannot catch a swap; each one lands under its own key in buildBody.
     */
    public void setParams(String token, String classId, int pageSize, int pageIndex, int type, int sortField, String keywords) {
        this.token = token;
        this.classId = classId;
        this.pageSize = pageSize;
        this.pageIndex = pageIndex;
        this.type = type;
        this.sortField = sortField;
        this.keywords = keywords;
    }

    @Override
    public Observable getObservable(Retrofit retrofit) {
        ReadingApi movieService = retrofit.create(ReadingApi.class);
        return movieService.dashboardNotes(buildBody());
    }

    /**
     * Example: setParams("t", "c", 10, 2, 0, 1, null) gives PageSize 10, PageIndex 2, Type 0 and
     * SortField 1. Keywords is left out because it is null.
     */
    public RequestBody buildBody() {
        Map<String, Object> map = new HashMap<>();
        map.put("Token", token);
        map.put("ClassId", classId);
        map.put("PageSize", pageSize);
        map.put("PageIndex", pageIndex);
        map.put("Type", type);
        map.put("SortField", sortField);
        map.put("Keywords", keywords);
        return RequestBody.create(MediaType.parse("application/json; charset=utf-8"), new Gson().toJson(map));
    }
}

/*
 * Request that lists diaries a page at a time from the diaryIndex endpoint. It posts type, page
 * index, page size, keywords, token and class id as JSON. setParams stores them, and getObservable
 * builds the body when it is called.
 */
package com.talvolor.goodreadingteacher.request;

import com.talvolor.goodreadingteacher.api.ReadingApi;
import com.google.gson.Gson;
import com.trello.rxlifecycle.components.support.RxAppCompatActivity;

import java.util.HashMap;
import java.util.Map;

import okhttp3.MediaType;
import okhttp3.RequestBody;
import retrofit2.Retrofit;

import rx.Observable;

public class PagedSearchRequest extends com.wzgiceman.rxretrofitlibrary.retrofit_rx.Api.BaseApi {

    /**
     * The three ints default to 0 if setParams is never called, so Type, PageIndex and PageSize
     * are always present in the body.
     */
    private int type;
    private int pageIndex;
    private int pageSize;
    private String keywords;
    private String token;
    private String classId;

    public PagedSearchRequest(com.wzgiceman.rxretrofitlibrary.retrofit_rx.listener.HttpOnNextListener onSuccessAndFaultSub, RxAppCompatActivity lifecycle) {
        super(onSuccessAndFaultSub, lifecycle);
        setShowProgress(false);
        setCancel(false);
        setCache(false);
    }

    /**
     * The order is type, pageIndex, pageSize. SpecDateSearchRequest takes pageSize before
     * pageIndex, so copying a call between the two swaps the values.
     */
    public void setParams(int type, int pageIndex, int pageSize, String keywords, String token, String classId) {
        this.type = type;
        this.pageIndex = pageIndex;
        this.pageSize = pageSize;
        this.keywords = keywords;
        this.token = token;
        this.classId = classId;
    }

    public RequestBody buildBody() {
        Map<String, Object> data = new HashMap<>();
        data.put("Type", type);
        data.put("PageIndex", pageIndex);
        data.put("PageSize", pageSize);
        // A null keywords is dropped from the JSON under Gson's defaults, instead of being sent as
        // an empty string.
        data.put("Keywords", keywords);
        data.put("Token", token);
        data.put("ClassId", classId);
        return RequestBody.create(MediaType.parse("application/json; charset=utf-8"), new Gson().toJson(data));
    }

    @Override
    public Observable getObservable(Retrofit retrofit) {
        return retrofit.create(ReadingApi.class).diaryIndex(buildBody());
    }
}

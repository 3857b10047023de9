/*
 * Posts a token, class id, page size and page index as JSON to ReadingApi.newsIndex. setParams
 * takes the strings first and the paging ints last. PagedTokenRequest and ClassPagedRequest take
 * the same values in the opposite order, though the JSON keys are the same. The constructor turns
 * showProgress, cache and cancel off.
 */
package com.talvolor.goodreadingteacher.request;

import com.google.gson.Gson;
import com.trello.rxlifecycle.components.support.RxAppCompatActivity;
import com.talvolor.goodreadingteacher.api.ReadingApi;
import com.wzgiceman.rxretrofitlibrary.retrofit_rx.Api.BaseApi;

import java.util.HashMap;

import okhttp3.MediaType;
import okhttp3.RequestBody;
import retrofit2.Retrofit;

import rx.Observable;

public class PagedClassListRequest extends BaseApi {

    private String token;
    private String classId;
    private int pageSize;
    private int pageIndex;

    public PagedClassListRequest(com.wzgiceman.rxretrofitlibrary.retrofit_rx.listener.HttpOnNextListener httpResultSubscriber, RxAppCompatActivity activity) {
        super(httpResultSubscriber, activity);
        setShowProgress(false);
        setCache(false);
        setCancel(false);
    }

    /**
     * For example, a call with (token, classId, 20, 1) sends "PageSize":20 and "PageIndex":1. No
     * bounds are checked, so a zero or negative size is sent as given.
     */
    public void setParams(String token, String classId, int pageSize, int pageIndex) {
        this.token = token;
        this.classId = classId;
        this.pageSize = pageSize;
        this.pageIndex = pageIndex;
    }

    /**
     * Null strings are skipped by Gson, while the two ints are always written.
     */
    public RequestBody toRequestBody() {
        HashMap<String, Object> jsonParams = new HashMap<>();
        jsonParams.put("Token", token);
        jsonParams.put("ClassId", classId);
        jsonParams.put("PageSize", pageSize);
        jsonParams.put("PageIndex", pageIndex);
        final MediaType jsonMedia = MediaType.parse("application/json; charset=utf-8");
        return RequestBody.create(jsonMedia, new Gson().toJson(jsonParams));
    }

    /**
     * The body is built from the fields at the moment of this call.
     */
    @Override
    public Observable getObservable(Retrofit retrofit) {
        ReadingApi apiService =retrofit.create(ReadingApi.class);
        return apiService.newsIndex(toRequestBody());
    }

}

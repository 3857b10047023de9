/*
 * Posts page size, page index, token and class id as JSON to ReadingApi.libraryRank. setParams
 * fills all four fields and must be called first; getObservable then builds the body from them.
 * The constructor turns showProgress, cancel and cache off.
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

public class ClassPagedRequest extends BaseApi {

    /**
     * The paging ints default to 0 if setParams is never called. Unlike null strings, they are
     * always written, so such a request sends "PageSize":0 and "PageIndex":0.
     */
    private int pageSize;
    private int pageIndex;
    private String token;
    private String classId;

    public ClassPagedRequest(com.wzgiceman.rxretrofitlibrary.retrofit_rx.listener.HttpOnNextListener httpResultSubscriber, RxAppCompatActivity activity) {
        super(httpResultSubscriber, activity);
        setShowProgress(false);
        setCancel(false);
        setCache(false);
    }

    /**
     * The ints are autoboxed into the map, and Gson writes them as JSON numbers. For example,
     * pageSize 20 and pageIndex 1 give "PageSize":20 and "PageIndex":1.
     */
    public RequestBody toRequestBody() {
        HashMap<String, Object> jsonParams = new HashMap<>();
        jsonParams.put("PageSize", pageSize);
        jsonParams.put("PageIndex", pageIndex);
        jsonParams.put("Token", token);
        jsonParams.put("ClassId", classId);
        final MediaType jsonMedia = MediaType.parse("application/json; charset=utf-8");
        return RequestBody.create(jsonMedia, new Gson().toJson(jsonParams));
    }

    public void setParams(int pageSize, int pageIndex, String token, String classId) {
        this.pageSize = pageSize;
        this.pageIndex = pageIndex;
        this.token = token;
        this.classId = classId;
    }

    /**
     * A fresh ReadingApi proxy is created on each call, and the body reflects the fields at that
     * moment.
     */
    @Override
    public Observable getObservable(Retrofit retrofit) {
        ReadingApi apiService =retrofit.create(ReadingApi.class);
        return apiService.libraryRank(toRequestBody());
    }

}

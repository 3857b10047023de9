/*
 * Asks ReadingApi.listUnifiedBook for one page of results filtered by a grade name, scoped by
 * token and class id. setParams stores the filter and the paging values; getObservable builds the
 * JSON body from them when BaseApi starts the call. Progress, cache and cancel are all off.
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

public class GradeNameSearchRequest extends BaseApi {

    private String gradeName;
    /**
     * pageSize and pageIndex are ints, so they default to 0 and are always present in the body,
     * even when the string fields are dropped.
     */
    private int pageSize;
    private int pageIndex;
    private String token;
    private String classId;

    public GradeNameSearchRequest(HttpOnNextListener subscriber, RxAppCompatActivity activity) {
        super(subscriber, activity);
        setShowProgress(false);
        setCancel(false);
        setCache(false);
    }

    public RequestBody buildBody() {
        HashMap<String, Object> map = new HashMap<>();
        map.put("GradeName", gradeName);
        map.put("PageSize", pageSize);
        map.put("PageIndex", pageIndex);
        map.put("Token", token);
        map.put("ClassId", classId);
        return RequestBody.create(MediaType.parse("application/json; charset=utf-8"), new Gson().toJson(map));
    }

    /**
     * Both paging arguments are ints, and pageSize comes before pageIndex here, the reverse of
     * StudentBookPageListRequest; swapping them still compiles but sends the wrong page.
     */
    public void setParams(String gradeName, int pageSize, int pageIndex, String token, String classId) {
        this.gradeName = gradeName;
        this.pageSize = pageSize;
        this.pageIndex = pageIndex;
        this.token = token;
        this.classId = classId;
    }

    @Override
    public Observable getObservable(Retrofit retrofit) {
        ReadingApi apiClientService = retrofit.create(ReadingApi.class);
        return apiClientService.listUnifiedBook(buildBody());
    }
}

/*
 * Asks ReadingApi.writingDetail for one page of data on a student writing id, scoped by token and
 * class id. setParams stores the id and paging values, and getObservable builds the JSON body from
 * them when BaseApi starts the call. Progress, cache and cancel are all off.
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

public class WritingPageRequest extends BaseApi {

    private String studentWritingId;
    private int pageSize;
    private int pageIndex;
    private String token;
    private String classId;

    public WritingPageRequest(HttpOnNextListener subscriber, RxAppCompatActivity activity) {
        super(subscriber, activity);
        setShowProgress(false);
        setCancel(false);
        setCache(false);
    }

    /**
     * The two paging ints are always present, as 0 if never set, while a null StudentWritingId,
     * Token or ClassId is omitted.
     */
    public RequestBody buildBody() {
        HashMap<String, Object> map = new HashMap<>();
        map.put("StudentWritingId", studentWritingId);
        map.put("PageSize", pageSize);
        map.put("PageIndex", pageIndex);
        map.put("Token", token);
        map.put("ClassId", classId);
        return RequestBody.create(MediaType.parse("application/json; charset=utf-8"), new Gson().toJson(map));
    }

    /**
     * pageSize comes before pageIndex, as in the search requests but the reverse of
     * StudentBookPageListRequest; swapping them still compiles.
     */
    public void setParams(String studentWritingId, int pageSize, int pageIndex, String token, String classId) {
        this.studentWritingId = studentWritingId;
        this.pageSize = pageSize;
        this.pageIndex = pageIndex;
        this.token = token;
        this.classId = classId;
    }

    @Override
    public Observable getObservable(Retrofit retrofit) {
        ReadingApi apiClientService = retrofit.create(ReadingApi.class);
        return apiClientService.writingDetail(buildBody());
    }
}

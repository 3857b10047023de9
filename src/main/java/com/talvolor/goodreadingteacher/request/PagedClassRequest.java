/*
 * Sends a page index, page size, token and class id as JSON to ReadingApi's myCourseList call.
 * setParams stores the paging numbers and ids. getObservable builds the body from them and returns
 * the API's Observable, with no progress, cache or cancel flags set.
 */
package com.talvolor.goodreadingteacher.request;

import com.talvolor.goodreadingteacher.api.ReadingApi;
import com.google.gson.Gson;
import com.trello.rxlifecycle.components.support.RxAppCompatActivity;
import com.wzgiceman.rxretrofitlibrary.retrofit_rx.Api.BaseApi;

import java.util.HashMap;

import okhttp3.MediaType;
import okhttp3.RequestBody;
import retrofit2.Retrofit;

import rx.Observable;

public class PagedClassRequest extends BaseApi  {
    /**
     * The int fields start at 0, so if setParams is never called, both paging values are sent as
     * 0.
     */
    private int pageIndex;
    private int pageSize;
    private String token;
    private String classId;

    public PagedClassRequest(com.wzgiceman.rxretrofitlibrary.retrofit_rx.listener.HttpOnNextListener subscriber, RxAppCompatActivity context) {
        super(subscriber, context);
        setShowProgress(false);
        setCache(false);
        setCancel(false);
    }

    /**
     * Argument order is pageIndex then pageSize. The list request takes these two the other way
     * round.
     */
    public void setParams(int pageIndex, int pageSize,String token,String classId) {
        this.pageIndex = pageIndex;
        this.pageSize = pageSize;
        this.token = token;
        this.classId =classId;
    }


    @Override
    public Observable getObservable(Retrofit retrofit) {
        return retrofit.create(ReadingApi.class).myCourseList(buildBody());
    }

    public RequestBody buildBody() {
        HashMap<String, Object> map = new HashMap<>();
        // Gson writes the boxed ints as JSON numbers, so setParams(2, 20, ...) gives "PageIndex":2
        // and "PageSize":20.
        map.put("PageIndex", pageIndex);
        map.put("PageSize", pageSize);
        map.put("Token",token);
        map.put("ClassId",classId);
        return RequestBody.create(MediaType.parse("application/json; charset=utf-8"),
                new Gson().toJson(map));
    }
}

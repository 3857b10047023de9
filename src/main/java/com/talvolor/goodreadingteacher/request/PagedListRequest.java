/*
 * Sends a page size, page index, token and class id as JSON to ReadingApi's listHomework call.
 * setParams stores the values. getObservable builds the body from them and returns the API's
 * Observable, with the progress, cache and cancel flags off.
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

public class PagedListRequest extends BaseApi  {

    /**
     * Both int fields default to 0 and are always written to the JSON, even though null strings
     * are dropped.
     */
    private int pageSize;
    private int pageIndex;
    private String token;
    private String classId;


    public PagedListRequest(com.wzgiceman.rxretrofitlibrary.retrofit_rx.listener.HttpOnNextListener subscriber, RxAppCompatActivity context) {
        super(subscriber, context);
        setShowProgress(false);
        setCancel(false);
        setCache(false);
    }

    public RequestBody buildBody() {
        // With setParams(20, 1, "t1", "c2"), the body carries PageSize 20, PageIndex 1, Token "t1"
        // and ClassId "c2", in HashMap order.
        HashMap<String, Object> map = new HashMap<>();
        map.put("PageSize", pageSize);
        map.put("PageIndex", pageIndex);
        map.put("Token",token);
        map.put("ClassId",classId);
        return RequestBody.create(MediaType.parse("application/json; charset=utf-8"),
                new Gson().toJson(map));
    }

    /**
     * Argument order is pageSize then pageIndex, the reverse of the class-paging request. A swap
     * here silently changes which page is fetched.
     */
    public void setParams(int pageSize, int pageIndex, String token, String classId) {
        this.pageSize = pageSize;
        this.pageIndex = pageIndex;
        this.token = token;
        this.classId = classId;
    }

    @Override
    public Observable getObservable(Retrofit retrofit) {
        return retrofit.create(ReadingApi.class).listHomework(buildBody());
    }
}

/*
 * Passes a token, class id and a paging pair, page size and page index, as JSON to ReadingApi
 * readingNotesByYouLike. To fetch another page, the caller calls setParams again with a new index
 * before the next request. No paging state is kept beyond the stored fields.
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

/**
 * 我的精彩瞬间
 */

public class PagedClassRequest2 extends BaseApi {

    private String classId;
    private String token;
    /**
     * Both ints default to 0 and are always sent, so a request made before setParams carries
     * PageSize 0 and PageIndex 0.
     */
    private int pageSize;
    private int pageIndex;

    public PagedClassRequest2(HttpOnNextListener subscriber, RxAppCompatActivity context) {
        super(subscriber, context);
        setShowProgress(false);
        setCache(false);
        setCancel(false);
    }

    /**
     * The class id comes before the token here, the reverse of the other requests in this package.
     * A swapped call still compiles and sends each string under the other key.
     */
    public void setParams(String classId, String token, int pageSize, int pageIndex) {
        this.classId = classId;
        this.token = token;
        this.pageSize = pageSize;
        this.pageIndex = pageIndex;
    }

    /**
     * There is no range check on the page values: zero or negative numbers go out as given. For
     * example, (c, t, 20, 1) gives PageSize 20 and PageIndex 1.
     */
    public RequestBody buildBody() {
        HashMap maps = new HashMap();
        maps.put("Token", token);
        maps.put("ClassId", classId);
        maps.put("PageSize", pageSize);
        maps.put("PageIndex", pageIndex);
        return RequestBody.create(MediaType.parse("application/json; charset=utf-8"), new Gson().toJson(maps));
    }

    @Override
    public Observable getObservable(Retrofit retrofit) {
        return retrofit.create(ReadingApi.class).readingNotesByYouLike(this.buildBody());
    }
}

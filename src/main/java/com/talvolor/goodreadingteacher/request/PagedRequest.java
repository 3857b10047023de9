/*
 * Requests one page from ReadingApi.dashboardRecommendBooks by sending the token, class id, page
 * size and page index as JSON. The two ints are sent as given, with no range checks, and are 0 if
 * setParams is skipped.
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

public class PagedRequest extends BaseApi {

    private String token;
    private String classId;
    private int pageSize;
    private int pageIndex;

    public PagedRequest(HttpOnNextListener subscriber, RxAppCompatActivity mActivity) {
        super(subscriber, mActivity);
        setShowProgress(false);
        setCache(false);
        setCancel(false);
    }

    /**
     * pageSize comes before pageIndex. Passing (20, 1) sends "PageSize":20 and "PageIndex":1;
     * swapping the two compiles without error but sends different values.
     */
    public void setParams(String token, String classId, int pageSize, int pageIndex) {
        this.token = token;
        this.classId = classId;
        this.pageSize = pageSize;
        this.pageIndex = pageIndex;
    }

    @Override
    public Observable getObservable(Retrofit retrofit) {
        ReadingApi movieService = retrofit.create(ReadingApi.class);
        return movieService.dashboardRecommendBooks(buildBody());
    }

    /**
     * The int keys are always present, because Gson writes 0 rather than dropping it. The string
     * keys vanish when null.
     */
    public RequestBody buildBody() {
        Map<String, Object> map = new HashMap<>();
        map.put("Token", token);
        map.put("ClassId", classId);
        map.put("PageSize", pageSize);
        map.put("PageIndex", pageIndex);
        return RequestBody.create(MediaType.parse("application/json; charset=utf-8"), new Gson().toJson(map));
    }
}

/*
 * Requests a page of family reading photos from ReadingApi.familyReadingPhotoList. It has the same
 * body and setValues signature as PageListByClassRequest and differs only in the endpoint. Fields
 * are set by setValues and read by buildRequestBody when getObservable runs.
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
 * 家园共育列表
 */
public class PageListRequest extends BaseApi {


    private int pageSize;
    private int pageIndex;
    private String token;
    private String classId;

    public PageListRequest(HttpOnNextListener httpResultSubscriber, RxAppCompatActivity rxAppCompatActivity) {
        super(httpResultSubscriber, rxAppCompatActivity);
        setShowProgress(false);
        setCache(false);
        setCancel(false);

    }

    /**
     * Size comes first, then index: a call with (10, 3, ...) sends "PageSize":10 and
     * "PageIndex":3.
     */
    public void setValues(int pageSize, int pageIndex, String token, String classId) {
        this.pageSize = pageSize;
        this.pageIndex = pageIndex;
        this.token = token;
        this.classId = classId;
    }

    public RequestBody buildRequestBody() {
        HashMap<String, Object> json = new HashMap<>();
        json.put("PageSize", pageSize);
        json.put("PageIndex", pageIndex);
        json.put("Token", token);
        json.put("ClassId", classId);
        // Both paging ints are always present in the body, even without setValues, because
        // primitives default to 0 and Gson writes 0; only the strings can drop out as null.
        return RequestBody.create(MediaType.parse("application/json; charset=utf-8"),
                new Gson().toJson(json));
    }

    @Override
    public Observable getObservable(Retrofit retrofit) {
        ReadingApi service = retrofit.create(ReadingApi.class);
        return service.familyReadingPhotoList(buildRequestBody());
    }
}

/*
 * Pages through lesson view history via ReadingApi.lessonViewHistory. The caller sets page size,
 * page index, token and class id through setValues, then getObservable serialises them. Each page
 * needs a new setValues call before the next request.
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
 * 课程播放记录接口
 */


public class PageListByClassRequest extends BaseApi {

    private int pageSize;
    private int pageIndex;
    private String token;
    private String classId;

    public PageListByClassRequest(HttpOnNextListener httpResultSubscriber, RxAppCompatActivity rxAppCompatActivity) {
        super(httpResultSubscriber, rxAppCompatActivity);

        setShowProgress(false);
        setCache(false);
        setCancel(false);

    }

    /**
     * Page size comes before page index, the reverse of KeywordPageRequest; swapping them for 20
     * and 1 would ask for page 20 with size 1.
     */
    public void setValues(int pageSize, int pageIndex, String token, String classId) {
        this.pageSize = pageSize;
        this.pageIndex = pageIndex;
        this.classId = classId;
        this.token = token;
    }

    public RequestBody buildRequestBody() {
        HashMap<String, Object> json = new HashMap<>();
        json.put("PageSize", pageSize);
        json.put("PageIndex", pageIndex);
        json.put("Token", token);
        json.put("ClassId", classId);
        // With pageSize 20 and pageIndex 1, the body contains "PageSize":20,"PageIndex":1 plus
        // "Token" and "ClassId"; ints left unset go out as 0.
        return RequestBody.create(MediaType.parse("application/json; charset=utf-8"),
                new Gson().toJson(json));
    }

    @Override
    public Observable getObservable(Retrofit retrofit) {
        ReadingApi service = retrofit.create(ReadingApi.class);
        return service.lessonViewHistory(buildRequestBody());
    }
}

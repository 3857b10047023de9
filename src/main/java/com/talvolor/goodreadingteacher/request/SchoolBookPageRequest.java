/*
 * Loads one page of articles for a school book from ReadingApi.listSchoolBookArticles, with no
 * progress display. It posts the school book id, page size, page index, token and class id as
 * JSON. The values set by setParams are read only when getObservable builds the body.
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

public class SchoolBookPageRequest extends BaseApi {

    private String schoolBookId;
    private int pageSize;
    private int pageIndex;
    private String token;
    private String classId;


    public SchoolBookPageRequest(HttpOnNextListener subscriber, RxAppCompatActivity appCompatActivity) {
        super(subscriber, appCompatActivity);
        setShowProgress(false);
        setCache(false);
        setCancel(false);
    }

    /**
     * pageSize comes before pageIndex here, the reverse of BookPageRequest. Both are ints, so a
     * swap compiles without any warning.
     */
    public void setParams(String schoolBookId, int pageSize, int pageIndex, String token, String classId) {
        this.schoolBookId = schoolBookId;
        this.pageSize = pageSize;
        this.pageIndex = pageIndex;
        this.token = token;
        this.classId = classId;
    }

    /**
     * Unset ints still go out as 0, while a null schoolBookId is left out. So pageSize 20 and
     * pageIndex 1 with no book id post only PageSize, PageIndex, Token and ClassId.
     */
    public RequestBody buildBody() {
        HashMap<String,Object> params = new HashMap<>();
        params.put("SchoolBookId",schoolBookId);
        params.put("PageSize",pageSize);
        params.put("PageIndex",pageIndex);
        params.put("Token",token);
        params.put("ClassId",classId);
        String reqParams = new Gson().toJson(params);
        return RequestBody.create(MediaType.parse("application/json; charset=utf-8")  , reqParams);
    }

    @Override
    public Observable getObservable(Retrofit retrofit) {
        ReadingApi readingApi = retrofit.create(ReadingApi.class);
        return readingApi.listSchoolBookArticles(buildBody());
    }
}

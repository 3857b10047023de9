/*
 * Posts a paged keyword query for one book to ReadingApi.questionDetail, with the progress display
 * turned off in the constructor. The seven values come in through setParams. They are turned into
 * JSON only when getObservable calls buildBody, so they must be set before the request runs.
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

public class BookKeywordPageRequest extends BaseApi {
    /**
     * The int fields start at 0, so Type, PageSize and PageIndex are always in the body, even if
     * setParams was never called.
     */
    private int type;
    private String bookId,keywords;
    private int pageSize;
    private int pageIndex;
    private String token;
    private String classId;


    public BookKeywordPageRequest(HttpOnNextListener subscriber, RxAppCompatActivity appCompatActivity) {
        super(subscriber, appCompatActivity);
        setShowProgress(false);
        setCancel(false);
        setCache(false);
    }

    /**
     * The ints are boxed and written as JSON numbers. For example, type 1, pageSize 20 and
     * pageIndex 1 give "Type":1, "PageSize":20 and "PageIndex":1. A null string such as keywords
     * is left out by Gson's defaults.
     */
    public RequestBody buildBody() {
        HashMap<String,Object> params = new HashMap<>();
        params.put("Type",type);
        params.put("BookId",bookId);
        params.put("Keywords",keywords);
        params.put("PageSize",pageSize);
        params.put("PageIndex",pageIndex);
        params.put("Token",token);
        params.put("ClassId",classId);
        String reqParams = new Gson().toJson(params);
        return RequestBody.create(MediaType.parse("application/json; charset=utf-8")  , reqParams);
    }

    public void setParams(int type, String bookId, String keywords, int pageSize, int pageIndex, String token, String classId) {
        this.type = type;
        this.bookId = bookId;
        this.keywords = keywords;
        this.pageSize = pageSize;
        this.pageIndex = pageIndex;
        this.token = token;
        this.classId = classId;
    }

    @Override
    public Observable getObservable(Retrofit retrofit) {
        ReadingApi readingApi = retrofit.create(ReadingApi.class);
        return readingApi.questionDetail(buildBody());
    }
}

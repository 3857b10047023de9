/*
 * Requests one page for a book from ReadingApi.questionList, sending the token, class id, book id,
 * page index and page size as a JSON body. setParams must run before getObservable, because the
 * body is assembled from the fields at that moment.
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

public class BookPageRequest extends BaseApi {

    private String token,classId,bookId;
    private int pageIndex;
    private int pageSize;

    public BookPageRequest(HttpOnNextListener subscriber, RxAppCompatActivity appCompatActivity) {
        super(subscriber, appCompatActivity);
        setShowProgress(true);
        setCancel(false);
        setCache(false);
    }

    /**
     * Page values go out as JSON numbers, so pageIndex 2 and pageSize 10 appear as "PageIndex":2
     * and "PageSize":10. Unset strings are null and Gson omits them, while unset ints still go out
     * as 0.
     */
    public RequestBody buildBody() {
        HashMap<String,Object> params = new HashMap<>();
        params.put("Token",token);
        params.put("ClassId",classId);
        params.put("BookId",bookId);
        params.put("PageIndex",pageIndex);
        params.put("PageSize",pageSize);
        String reqParams = new Gson().toJson(params);
        return RequestBody.create(MediaType.parse("application/json; charset=utf-8")  , reqParams);
    }

    public void setParams(String token, String classId, String bookId, int pageIndex, int pageSize) {
        this.token = token;
        this.classId = classId;
        this.bookId = bookId;
        this.pageIndex = pageIndex;
        this.pageSize = pageSize;
    }

    @Override
    public Observable getObservable(Retrofit retrofit) {
        ReadingApi readingApi = retrofit.create(ReadingApi.class);
        return readingApi.questionList(buildBody());
    }
}

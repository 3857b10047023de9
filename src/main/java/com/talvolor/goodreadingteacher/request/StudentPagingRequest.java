/*
 * Builds a paged student query for ReadingApi.studentWritingPage from five fields stored by
 * setParams: student id, page size, page index, token and class id. The JSON is produced inside
 * getObservable, so the values the fields hold at that point are what is sent.
 */
package com.talvolor.goodreadingteacher.request;

import com.google.gson.Gson;
import com.trello.rxlifecycle.components.support.RxAppCompatActivity;
import com.talvolor.goodreadingteacher.api.ReadingApi;
import com.wzgiceman.rxretrofitlibrary.retrofit_rx.Api.BaseApi;
import com.wzgiceman.rxretrofitlibrary.retrofit_rx.listener.HttpOnNextListener;

import java.util.HashMap;

import okhttp3.MediaType;
import okhttp3.RequestBody;
import retrofit2.Retrofit;

import rx.Observable;

public class StudentPagingRequest extends BaseApi {


    private String studentId;
    private int pageSize;
    private int pageIndex;
    private String token;
    private String classId;

    /**
     * The progress flag is false, as in the other paging requests here, and cache and cancel are
     * both false.
     */
    public StudentPagingRequest(HttpOnNextListener subscriber, RxAppCompatActivity context) {
        super(subscriber, context);
        setShowProgress(false);
        setCache(false);
        setCancel(false);
    }

    public void setParams(String studentId, int pageSize, int pageIndex, String token, String classId) {
        this.studentId = studentId;
        this.pageSize = pageSize;
        this.pageIndex = pageIndex;
        this.token = token;
        this.classId = classId;
    }

    public RequestBody buildBody() {

        // With pageSize 10 and pageIndex 4, the body holds "PageSize":10 and "PageIndex":4
        // alongside the three string keys.
        HashMap<String, Object> jsonMap = new HashMap<>();
        jsonMap.put("StudentId", studentId);
        jsonMap.put("PageSize", pageSize);
        jsonMap.put("PageIndex", pageIndex);
        jsonMap.put("Token", token);
        jsonMap.put("ClassId", classId);
        return RequestBody.create(MediaType.parse("application/json; charset=utf-8"),
                new Gson().toJson(jsonMap));
    }

    @Override
    public Observable getObservable(Retrofit retrofit) {
        return retrofit.create(ReadingApi.class).studentWritingPage(this.buildBody());
    }
}

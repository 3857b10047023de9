/*
 * Request that lists diaries for one date from the listDiaryByDate endpoint. It posts the date,
 * keywords, paging values, token and class id as JSON. The fields come from setParams and are
 * serialized when getObservable builds the body.
 */
package com.talvolor.goodreadingteacher.request;

import com.talvolor.goodreadingteacher.api.ReadingApi;
import com.google.gson.Gson;
import com.trello.rxlifecycle.components.support.RxAppCompatActivity;

import java.util.HashMap;
import java.util.Map;

import okhttp3.MediaType;
import okhttp3.RequestBody;
import retrofit2.Retrofit;

import rx.Observable;

public class SpecDateSearchRequest extends com.wzgiceman.rxretrofitlibrary.retrofit_rx.Api.BaseApi {

    private String specDate;
    private String keywords;
    private int pageSize;
    private int pageIndex;
    private String token;
    private String classId;

    public SpecDateSearchRequest(com.wzgiceman.rxretrofitlibrary.retrofit_rx.listener.HttpOnNextListener onSuccessAndFaultSub, RxAppCompatActivity lifecycle) {
        super(onSuccessAndFaultSub, lifecycle);
        setShowProgress(false);
        setCancel(false);
        setCache(false);
    }

    /**
     * pageSize comes before pageIndex here, the reverse of PagedSearchRequest. Both are ints, so a
     * swap compiles and asks for the wrong page.
     */
    public void setParams(String specDate, String keywords, int pageSize, int pageIndex, String token, String classId) {
        this.specDate = specDate;
        this.keywords = keywords;
        this.pageSize = pageSize;
        this.pageIndex = pageIndex;
        this.token = token;
        this.classId = classId;
    }

    public RequestBody buildBody() {
        Map<String, Object> data = new HashMap<>();
        // specDate is passed through as the caller's string, and nothing here checks its format.
        data.put("SpecDate", specDate);
        data.put("Keywords", keywords);
        // The paging ints are always written as JSON numbers, and they are 0 if setParams was
        // skipped.
        data.put("PageSize", pageSize);
        data.put("PageIndex", pageIndex);
        data.put("Token", token);
        data.put("ClassId", classId);
        return RequestBody.create(MediaType.parse("application/json; charset=utf-8"), new Gson().toJson(data));
    }

    @Override
    public Observable getObservable(Retrofit retrofit) {
        return retrofit.create(ReadingApi.class).listDiaryByDate(buildBody());
    }
}

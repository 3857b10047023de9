/*
 * Asks ReadingApi.writingTaskDetail for one page of data on a writing task id, scoped by token and
 * class id. It has the same shape as WritingPageRequest, with WritingTaskId in place of
 * StudentWritingId. The fields are read only when getObservable calls buildBody.
 */
package com.talvolor.goodreadingteacher.request;

import com.google.gson.Gson;
import com.trello.rxlifecycle.components.support.RxAppCompatActivity;

import java.util.HashMap;

import com.talvolor.goodreadingteacher.api.ReadingApi;
import com.wzgiceman.rxretrofitlibrary.retrofit_rx.Api.BaseApi;
import com.wzgiceman.rxretrofitlibrary.retrofit_rx.listener.HttpOnNextListener;

import okhttp3.MediaType;
import okhttp3.RequestBody;

import retrofit2.Retrofit;

import rx.Observable;

public class WritingTaskPageRequest extends BaseApi {

    private String writingTaskId;
    private int pageSize;
    private int pageIndex;
    private String token;
    private String classId;

    public WritingTaskPageRequest(HttpOnNextListener subscriber, RxAppCompatActivity activity) {
        super(subscriber, activity);
        setShowProgress(false);
        setCancel(false);
        setCache(false);
    }

    /**
     * Example: pageSize 10 and pageIndex 2 go out as the numbers 10 and 2; the string ids that are
     * null drop out of the JSON.
     */
    public RequestBody buildBody() {
        HashMap<String, Object> map = new HashMap<>();
        map.put("WritingTaskId", writingTaskId);
        map.put("PageSize", pageSize);
        map.put("PageIndex", pageIndex);
        map.put("Token", token);
        map.put("ClassId", classId);
        return RequestBody.create(MediaType.parse("application/json; charset=utf-8"), new Gson().toJson(map));
    }

    /**
     * The argument order is writingTaskId, pageSize, pageIndex, token, classId. Adjacent ints and
     * adjacent Strings can be swapped without a compile error.
     */
    public void setParams(String writingTaskId, int pageSize, int pageIndex, String token, String classId) {
        this.writingTaskId = writingTaskId;
        this.pageSize = pageSize;
        this.pageIndex = pageIndex;
        this.token = token;
        this.classId = classId;
    }

    @Override
    public Observable getObservable(Retrofit retrofit) {
        ReadingApi apiClientService = retrofit.create(ReadingApi.class);
        return apiClientService.writingTaskDetail(buildBody());
    }

}

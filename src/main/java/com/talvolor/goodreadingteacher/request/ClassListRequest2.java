/*
 * Turns a token and class id into a JSON body and posts it through
 * ReadingApi.dashboardClassStudents. The caller must call setParams first. getObservable then
 * creates the ReadingApi proxy, and buildBody reads the fields.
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

/**
 * Token-and-class request sent to dashboardClassStudents. setParams overwrites both fields on every call.
 */
public class ClassListRequest2 extends BaseApi {

    private String token;
    private String classId;

    public ClassListRequest2(HttpOnNextListener subscriber, RxAppCompatActivity mActivity) {
        super(subscriber, mActivity);
        // The progress, cache and cancel flags are fixed at construction and are not touched by
        // setParams.
        setShowProgress(false);
        setCache(false);
        setCancel(false);
    }

    public void setParams(String token, String classId) {
        this.token = token;
        this.classId = classId;
    }

    @Override
    public Observable getObservable(Retrofit retrofit) {
        ReadingApi movieService = retrofit.create(ReadingApi.class);
        // The body is built inside this call, so it reflects the fields at request time rather
        // than at construction.
        return movieService.dashboardClassStudents(buildBody());
    }

    /**
     * The "application/json; charset=utf-8" media type makes OkHttp encode the Gson string as
     * UTF-8. Key order follows HashMap iteration.
     */
    public RequestBody buildBody() {
        Map<String, Object> map = new HashMap<>();
        map.put("Token", token);
        map.put("ClassId", classId);
        return RequestBody.create(MediaType.parse("application/json; charset=utf-8"), new Gson().toJson(map));
    }
}

/*
 * Posts a token and class id as JSON to ReadingApi.libraryStudentList. Both values stay null until
 * setParams is called. getObservable serialises whatever the fields hold at the time it is called.
 */
package com.talvolor.goodreadingteacher.request;

import com.google.gson.Gson;
import com.trello.rxlifecycle.components.support.RxAppCompatActivity;
import com.talvolor.goodreadingteacher.api.ReadingApi;
import com.wzgiceman.rxretrofitlibrary.retrofit_rx.Api.BaseApi;

import java.util.HashMap;

import okhttp3.MediaType;
import okhttp3.RequestBody;
import retrofit2.Retrofit;

import rx.Observable;

public class ClassInfoRequest2 extends BaseApi {

    private String token;
    private String classId;

    /**
     * Before the request is used, the progress, cancel and cache flags are all set to false.
     */
    public ClassInfoRequest2(com.wzgiceman.rxretrofitlibrary.retrofit_rx.listener.HttpOnNextListener httpResultSubscriber, RxAppCompatActivity activity) {
        super(httpResultSubscriber, activity);
        setShowProgress(false);
        setCancel(false);
        setCache(false);
    }

    /**
     * Key order in the output follows HashMap iteration, not the order of the put calls. Null
     * values are left out by Gson's default settings.
     */
    public RequestBody toRequestBody() {
        HashMap<String, Object> jsonParams = new HashMap<>();
        jsonParams.put("Token", token);
        jsonParams.put("ClassId", classId);
        final MediaType jsonMedia = MediaType.parse("application/json; charset=utf-8");
        return RequestBody.create(jsonMedia, new Gson().toJson(jsonParams));
    }

    public void setParams(String token, String classId) {
        this.token = token;
        this.classId = classId;
    }

    /**
     * The body is built here rather than in setParams, so calling setParams again on the same
     * instance changes what the next call sends.
     */
    @Override
    public Observable getObservable(Retrofit retrofit) {
        ReadingApi apiService =retrofit.create(ReadingApi.class);
        return apiService.libraryStudentList(toRequestBody());
    }

}

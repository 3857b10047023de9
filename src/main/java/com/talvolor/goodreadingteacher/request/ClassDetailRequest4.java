/*
 * Sends a token and a class id as a JSON body to ReadingApi.unbindWeixin. The caller sets both
 * fields with setParams; getObservable builds the body from them and returns the Observable for
 * BaseApi to run.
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

public class ClassDetailRequest4 extends BaseApi {

    private String token;
    private String classId;

    /**
     * Progress is on, and cache and cancel are off, for every instance.
     */
    public ClassDetailRequest4(HttpOnNextListener subscriber, RxAppCompatActivity activity) {
        super(subscriber, activity);
        setShowProgress(true);
        setCache(false);
        setCancel(false);
    }

    public void setParams(String token, String classId) {
        this.token = token;
        this.classId = classId;
    }

    /**
     * Only two keys are built. If setParams is never called, both values are null and Gson drops
     * them, so the body serializes to {}.
     */
    public RequestBody buildBody() {
        HashMap<String, Object> map = new HashMap<>();
        map.put("Token", token);
        map.put("ClassId", classId);
        return RequestBody.create(MediaType.parse("application/json; charset=utf-8"), new Gson().toJson(map));
    }

    @Override
    public Observable getObservable(Retrofit retrofit) {
        ReadingApi apiClientService = retrofit.create(ReadingApi.class);
        return apiClientService.unbindWeixin(buildBody());
    }
}

/*
 * Passes the token and class id as JSON to ReadingApi classBaseCamp. setParams should run before
 * getObservable, because buildBody reads the fields only when the observable is built.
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
 * class.baseCamp.info接口
 */

public class ClassInfoRequest5 extends BaseApi {

    private String token;
    private String classId;

    /**
     * Progress, cache and cancel are all set to false for this call, the same quiet setup as the
     * token and class id requests.
     */
    public ClassInfoRequest5(HttpOnNextListener subscriber, RxAppCompatActivity context) {
        super(subscriber, context);
        setShowProgress(false);
        setCache(false);
        setCancel(false);
    }

    public void setParams(String token, String classId) {
        this.token = token;
        this.classId = classId;
    }

    /**
     * Key order in the JSON follows HashMap iteration, not the put order. The default Gson leaves
     * out a null value, so an unset token gives {"ClassId":"..."}.
     */
    public RequestBody buildBody() {
        HashMap maps = new HashMap();
        maps.put("Token", token);
        maps.put("ClassId", classId);
        return RequestBody.create(MediaType.parse("application/json; charset=utf-8"), new Gson().toJson(maps));
    }

    @Override
    public Observable getObservable(Retrofit retrofit) {
        return retrofit.create(ReadingApi.class).classBaseCamp(this.buildBody());
    }
}

/*
 * Passes two integers, a county id and a type, as JSON to ReadingApi loadSchoolByCountyId, with
 * the progress flag on. No token is sent. setParams should come before getObservable, which builds
 * the body from the stored ints.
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
 * 一级联动下级联动
 */

public class CountyTypeRequest extends BaseApi {

    /**
     * Both ints default to 0, so a request with nothing set still sends {"CountyId":0,"Type":0}
     * rather than leaving the keys out.
     */
    private int countyId;
    private int type;

    public CountyTypeRequest(HttpOnNextListener subscriber, RxAppCompatActivity context) {
        super(subscriber, context);
        setShowProgress(true);
        setCache(false);
        setCancel(false);
    }

    public void setParams(int countyId, int type) {
        this.countyId = countyId;
        this.type = type;
    }

    /**
     * The ints are boxed to Integer and written as plain JSON numbers. For example, setParams(12,
     * 3) gives CountyId 12 and Type 3.
     */
    public RequestBody buildBody() {
        HashMap maps = new HashMap();
        maps.put("CountyId", countyId);
        maps.put("Type", type);
        return RequestBody.create(MediaType.parse("application/json; charset=utf-8"), new Gson().toJson(maps));
    }

    @Override
    public Observable getObservable(Retrofit retrofit) {
        return retrofit.create(ReadingApi.class).loadSchoolByCountyId(this.buildBody());
    }
}

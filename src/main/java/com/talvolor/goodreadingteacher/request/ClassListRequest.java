/*
 * Wraps the token and class id in a JSON body and hands it to ReadingApi myClass, returning that
 * Observable. Fields keep their last setParams values, so one instance can be reused with new ids.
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
 * myClass接口
 */

public class ClassListRequest extends BaseApi {

    private String token;
    private String classId;

    public ClassListRequest(HttpOnNextListener subscriber, RxAppCompatActivity context) {
        super(subscriber, context);
        setShowProgress(false);
        setCancel(false);
        setCache(false);
    }

    /**
     * The body is labelled with the JSON media type and a UTF-8 charset. Fields still null at this
     * point are omitted rather than sent as null.
     */
    public RequestBody buildBody() {
        HashMap maps = new HashMap();
        maps.put("Token", token);
        maps.put("ClassId", classId);
        return RequestBody.create(MediaType.parse("application/json; charset=utf-8"), new Gson().toJson(maps));
    }

    /**
     * Plain assignment with no checks: empty strings are sent as "", while nulls vanish from the
     * body.
     */
    public void setParams(String token, String classId) {
        this.token = token;
        this.classId = classId;
    }

    @Override
    public Observable getObservable(Retrofit retrofit) {
        return retrofit.create(ReadingApi.class).myClass(this.buildBody());
    }
}

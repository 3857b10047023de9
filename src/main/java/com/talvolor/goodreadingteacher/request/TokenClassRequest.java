/*
 * Posts the token and class id as JSON to ReadingApi.readingMoreHealth without a progress display.
 * ClassInfoRequest3 builds the same body for a different endpoint. The fields set by setParams are
 * read only when getObservable runs.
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

public class TokenClassRequest extends BaseApi {

    private String token;
    private String classId;


    public TokenClassRequest(HttpOnNextListener subscriber, RxAppCompatActivity appCompatActivity) {
        super(subscriber, appCompatActivity);
        setShowProgress(false);
        setCache(false);
        setCancel(false);
    }

    public void setParams(String token,String classId) {
        this.token = token;
        this.classId = classId;
    }

    /**
     * Nulls are dropped by Gson's default settings, so with nothing set the posted body is {}.
     * Each call makes a fresh map and Gson instance, so a later setParams call takes effect on the
     * next build.
     */
    public RequestBody buildBody() {
        HashMap<String,Object> params = new HashMap<>();
        params.put("Token",token);
        params.put("ClassId",classId);
        String reqParams = new Gson().toJson(params);
        return RequestBody.create(MediaType.parse("application/json; charset=utf-8")  , reqParams);
    }

    @Override
    public Observable getObservable(Retrofit retrofit) {
        ReadingApi readingApi = retrofit.create(ReadingApi.class);
        return readingApi.readingMoreHealth(buildBody());
    }
}

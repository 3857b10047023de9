/*
 * Sends a token, a class id and an integer type to ReadingApi.loadBookReadingIndexByType.
 * setParams stores the three values, and getObservable turns them into a JSON body when BaseApi
 * asks for the Observable.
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

public class ClassTypeRequest extends BaseApi {

    private String token;
    private String classId;
    /**
     * Being a primitive, type is sent as 0 when setParams is never called, unlike the string
     * fields, which drop out.
     */
    private int type;

    public ClassTypeRequest(HttpOnNextListener subscriber, RxAppCompatActivity activity) {
        super(subscriber, activity);
        setShowProgress(true);
        setCache(false);
        setCancel(false);
    }

    public void setParams(String token, String classId, int type) {
        this.token = token;
        this.classId = classId;
        this.type = type;
    }


    /**
     * Example: setParams("t", "c", 2) gives the keys Token "t", ClassId "c" and Type 2, where 2 is
     * a JSON number and not a string; the key order is HashMap iteration order.
     */
    public RequestBody buildBody() {
        HashMap<String, Object> map = new HashMap<>();
        map.put("Token", token);
        map.put("ClassId", classId);
        map.put("Type", type);
        return RequestBody.create(MediaType.parse("application/json; charset=utf-8"), new Gson().toJson(map));
    }

    @Override
    public Observable getObservable(Retrofit retrofit) {
        ReadingApi apiClientService = retrofit.create(ReadingApi.class);
        return apiClientService.loadBookReadingIndexByType(buildBody());
    }

}

/*
 * Builds a JSON body from a class id and a login token and sends it through ReadingApi's
 * searchHistory call. The caller constructs the request, then calls setParams. Later,
 * getObservable is called, and it builds the body from whatever the fields hold at that moment.
 */
package com.talvolor.goodreadingteacher.request;

import com.talvolor.goodreadingteacher.api.ReadingApi;
import com.google.gson.Gson;
import com.trello.rxlifecycle.components.support.RxAppCompatActivity;
import com.wzgiceman.rxretrofitlibrary.retrofit_rx.Api.BaseApi;

import java.util.HashMap;

import okhttp3.MediaType;
import okhttp3.RequestBody;
import retrofit2.Retrofit;

import rx.Observable;

public class ClassInfoRequest extends BaseApi  {
    private String classId;
    private String token;


    /**
     * Hands the listener and activity to BaseApi and sets the progress, cache and cancel flags to
     * false.
     */
    public ClassInfoRequest(com.wzgiceman.rxretrofitlibrary.retrofit_rx.listener.HttpOnNextListener subscriber, RxAppCompatActivity context){
        super(subscriber,context);
        setShowProgress(false);
        setCache(false);
        setCancel(false);
    }



    /**
     * Argument order is classId, then token. Both are read when getObservable() builds the body, so set them
     * first.
     */
    public void setParams(String classId,String token) {
        this.classId=classId;
        this.token=token;

    }


    @Override
    public Observable getObservable(Retrofit retrofit) {
        // Each call creates a new ReadingApi proxy and a new body, so calling setParams again
        // before the next call changes what is sent.
        return retrofit.create(ReadingApi.class).searchHistory(buildBody());
    }


    public RequestBody buildBody() {

        // HashMap does not keep insertion order, so the JSON keys can come out in any order, not
        // necessarily Token then ClassId.
        HashMap<String, Object> map = new HashMap<>();

        map.put("Token",token);
        map.put("ClassId",classId);
        return RequestBody.create(MediaType.parse("application/json; charset=utf-8"),
                new Gson().toJson(map));
    }

}

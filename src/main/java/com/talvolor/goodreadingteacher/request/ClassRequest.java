/*
 * Packs a class id and login token into a JSON body for ReadingApi's removeSearchHistory call.
 * setParams fills the two fields. getObservable then builds the body from those fields and returns
 * the Observable that the API method gives back.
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

public class ClassRequest extends BaseApi  {
    private String classId;
    private String token;


    /**
     * Passes the listener and activity to BaseApi, then sets the progress, cache and cancel flags
     * to false.
     */
    public ClassRequest(com.wzgiceman.rxretrofitlibrary.retrofit_rx.listener.HttpOnNextListener subscriber, RxAppCompatActivity context){
        super(subscriber,context);
        setShowProgress(false);
        setCache(false);
        setCancel(false);
    }



    /**
     * Call this before getObservable(). A null token or classId is omitted from the JSON rather than sent as
     * null.
     */
    public void setParams(String classId,String token) {
        this.classId=classId;
        this.token=token;

    }


    @Override
    public Observable getObservable(Retrofit retrofit) {
        // The body is built here rather than in setParams, so it always reflects the latest stored
        // values.
        return retrofit.create(ReadingApi.class).removeSearchHistory(buildBody());
    }


    public RequestBody buildBody() {

        // Key order in the JSON follows HashMap iteration, not the order of the put calls.
        HashMap<String, Object> map = new HashMap<>();

        map.put("Token",token);
        map.put("ClassId",classId);
        return RequestBody.create(MediaType.parse("application/json; charset=utf-8"),
                new Gson().toJson(map));
    }

}

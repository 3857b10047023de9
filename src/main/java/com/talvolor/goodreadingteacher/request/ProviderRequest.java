/*
 * Sends a provider id, token and class id as JSON to ReadingApi's followReadingTeacherDetail call.
 * setParams stores the three values. getObservable builds the body from them when called and
 * returns the API's Observable, with no progress, cache or cancel flags set.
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

public class ProviderRequest extends BaseApi  {
    private String providerId;
    private String token;
    private String classId;

    /**
     * Passes the listener and activity to BaseApi and turns progress, cache and cancel off.
     */
    public ProviderRequest(com.wzgiceman.rxretrofitlibrary.retrofit_rx.listener.HttpOnNextListener subscriber, RxAppCompatActivity context) {
        super(subscriber, context);
        setShowProgress(false);
        setCache(false);
        setCancel(false);
    }

    /**
     * Order is providerId, token, classId. The fields are stored as given and only read when getObservable()
     * runs.
     */
    public void setParams(String providerId, String token, String classId) {
        this.providerId = providerId;
        this.token = token;
        this.classId = classId;
    }

    public RequestBody buildBody() {
        // For example, setParams("p5", "t1", "c2") gives ProviderId "p5", Token "t1" and ClassId
        // "c2". Any null among them is omitted from the JSON.
        HashMap<String, Object> map = new HashMap<>();
        map.put("ProviderId", providerId);
        map.put("Token", token);
        map.put("ClassId", classId);


        return RequestBody.create(MediaType.parse("application/json; charset=utf-8"),
                new Gson().toJson(map));
    }


    @Override
    public Observable getObservable(Retrofit retrofit) {
        // The body is rebuilt on each call, so the request can be reused after a new setParams.
        return retrofit.create(ReadingApi.class).followReadingTeacherDetail(buildBody());
    }
}

/*
 * Posts a token, class id and code as one JSON body through ReadingApi.bindWeixin. A caller passes
 * its listener and activity to the constructor, fills the three fields with setParams, and then
 * lets BaseApi run the request. When getObservable runs, it calls buildBody, so the fields are
 * read at that moment; setParams must come first.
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

public class ClassCodeJoinRequest extends BaseApi {

    private String token;
    private String classId;
    private String code;

    /**
     * The three BaseApi flags are fixed here for every instance: progress is on, and cache and
     * cancel are off.
     */
    public ClassCodeJoinRequest(HttpOnNextListener subscriber, RxAppCompatActivity activity) {
        super(subscriber, activity);
        setShowProgress(true);
        setCache(false);
        setCancel(false);
    }

    public void setParams(String token, String classId, String code) {
        this.token = token;
        this.classId = classId;
        this.code = code;
    }

    /**
     * Gson leaves out map entries whose value is null, so a field that was never set is dropped
     * from the JSON rather than sent as null; the key order follows HashMap iteration, not the
     * order of the put calls.
     */
    public RequestBody buildBody() {
        HashMap<String, Object> map = new HashMap<>();
        map.put("Token", token);
        map.put("ClassId", classId);
        map.put("Code", code);
        return RequestBody.create(MediaType.parse("application/json; charset=utf-8"), new Gson().toJson(map));
    }

    @Override
    public Observable getObservable(Retrofit retrofit) {
        ReadingApi apiClientService = retrofit.create(ReadingApi.class);
        return apiClientService.bindWeixin(buildBody());
    }
}

/*
 * Posts a token and class id as JSON to ReadingApi.listCapabilityIndices. The progress, cache and
 * cancel flags are all set to false. getObservable reads the fields, so setParams must run before
 * it.
 */
package com.talvolor.goodreadingteacher.request;

import com.google.gson.Gson;
import com.trello.rxlifecycle.components.support.RxAppCompatActivity;
import com.talvolor.goodreadingteacher.api.ReadingApi;
import com.wzgiceman.rxretrofitlibrary.retrofit_rx.Api.BaseApi;

import java.util.HashMap;

import okhttp3.MediaType;
import okhttp3.RequestBody;
import retrofit2.Retrofit;

import rx.Observable;

public class ClassTokenRequest3 extends BaseApi {
    private String token;
    private String classId;

    public ClassTokenRequest3(com.wzgiceman.rxretrofitlibrary.retrofit_rx.listener.HttpOnNextListener httpResultSubscriber, RxAppCompatActivity activity) {
        super(httpResultSubscriber, activity);
        setShowProgress(false);
        setCache(false);
        setCancel(false);
    }

    /**
     * The arguments take classId first and token second, the reverse of the JSON key order and of
     * ClassInfoRequest2.setParams. Swapping them would send each value under the other key without
     * any error.
     */
    public void setParams(String classId,String token) {
        this.classId = classId;
        this.token = token;
    }

    /**
     * Null fields are left out by Gson's default settings. Nothing here rejects an empty token or
     * class id.
     */
    public RequestBody toRequestBody() {
        HashMap<String, Object> jsonParams = new HashMap<>();
        jsonParams.put("Token", token);
        jsonParams.put("ClassId", classId);
        final MediaType jsonMedia = MediaType.parse("application/json; charset=utf-8");
        return RequestBody.create(jsonMedia, new Gson().toJson(jsonParams));
    }

    /**
     * The body is built from the fields at the moment of this call.
     */
    @Override
    public Observable getObservable(Retrofit retrofit) {
        ReadingApi apiService =retrofit.create(ReadingApi.class);
        return apiService.listCapabilityIndices(toRequestBody());
    }

}

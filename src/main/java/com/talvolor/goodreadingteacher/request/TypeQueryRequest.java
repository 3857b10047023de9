/*
 * Posts a type, token and class id as JSON to ReadingApi.loadLessonCatalog. The constructor sets
 * showProgress to true and cache and cancel to false. setParams must be called before
 * getObservable, which reads the fields.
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

public class TypeQueryRequest extends BaseApi {

    /**
     * Defaults to 0 and is sent in every body as a number.
     */
    private int type;
    private String token;
    private String classId;

    public TypeQueryRequest(com.wzgiceman.rxretrofitlibrary.retrofit_rx.listener.HttpOnNextListener httpResultSubscriber, RxAppCompatActivity activity) {
        super(httpResultSubscriber, activity);
        setShowProgress(true);
        setCache(false);
        setCancel(false);
    }

    public void setParams(int type, String token, String classId) {
        this.type = type;
        this.token = token;
        this.classId = classId;
    }

    /**
     * For example, type 3 with token "x" and classId null gives "Type":3 and "Token":"x", in
     * HashMap's key order and with no ClassId key.
     */
    public RequestBody toRequestBody() {
        HashMap<String, Object> jsonParams = new HashMap<>();
        jsonParams.put("Type", type);
        jsonParams.put("Token", token);
        jsonParams.put("ClassId", classId);
        final MediaType jsonMedia = MediaType.parse("application/json; charset=utf-8");
        return RequestBody.create(jsonMedia, new Gson().toJson(jsonParams));
    }

    /**
     * A new proxy and body are created each time this is called.
     */
    @Override
    public Observable getObservable(Retrofit retrofit) {
        ReadingApi apiService =retrofit.create(ReadingApi.class);
        return apiService.loadLessonCatalog(toRequestBody());
    }

}

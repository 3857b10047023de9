/*
 * Posts a tag name, token, class id and type as JSON to ReadingApi.addBookTag. The constructor
 * sets showProgress to true and cache and cancel to false. getObservable reads the fields, so
 * setParams must be called before the request runs.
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

public class TagAddRequest extends BaseApi{

    private String tagName;
    private String token;
    private String classId;
    private int type;

    public TagAddRequest(com.wzgiceman.rxretrofitlibrary.retrofit_rx.listener.HttpOnNextListener httpResultSubscriber, RxAppCompatActivity activity) {
        super(httpResultSubscriber, activity);
        setShowProgress(true);
        setCache(false);
        setCancel(false);
    }

    /**
     * The argument order matches the order of the JSON keys. type is an int, so it is 0 unless set
     * here.
     */
    public void setParams(String tagName, String token, String classId, int type) {
        this.tagName = tagName;
        this.token = token;
        this.classId = classId;
        this.type = type;
    }

    /**
     * Gson escapes special characters in tagName when writing it. A null tagName leaves the
     * "TagName" key out entirely, so nothing in this class rejects a missing name.
     */
    public RequestBody toRequestBody() {
        HashMap<String, Object> jsonParams = new HashMap<>();
        jsonParams.put("TagName", tagName);
        jsonParams.put("Token", token);
        jsonParams.put("ClassId", classId);
        jsonParams.put("Type", type);
        final MediaType jsonMedia = MediaType.parse("application/json; charset=utf-8");
        return RequestBody.create(jsonMedia, new Gson().toJson(jsonParams));
    }

    /**
     * The body is serialised at this call from the fields current at that moment.
     */
    @Override
    public Observable getObservable(Retrofit retrofit) {
        ReadingApi apiService =retrofit.create(ReadingApi.class);
        return apiService.addBookTag(toRequestBody());
    }

}

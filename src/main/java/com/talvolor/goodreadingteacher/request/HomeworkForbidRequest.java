/*
 * Posts a homework item id, a forbid flag, token and class id as JSON to
 * ReadingApi.removeHomeworkItem. setParams fills the fields and getObservable reads them when it
 * builds the body, so the calls must come in that order.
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

public class HomeworkForbidRequest extends BaseApi {

    private String homeworkItemId;
    /**
     * This is a primitive boolean, so it defaults to false and is present in every body, unlike
     * the strings, which may be null.
     */
    private boolean isForbid;
    private String token;
    private String classId;

    /**
     * Sets showProgress to true and cache and cancel to false.
     */
    public HomeworkForbidRequest(com.wzgiceman.rxretrofitlibrary.retrofit_rx.listener.HttpOnNextListener httpResultSubscriber, RxAppCompatActivity activity) {
        super(httpResultSubscriber, activity);
        setShowProgress(true);
        setCache(false);
        setCancel(false);
    }

    public void setParams(String homeworkItemId, boolean isForbid, String token, String classId) {
        this.homeworkItemId = homeworkItemId;
        this.isForbid = isForbid;
        this.token = token;
        this.classId = classId;
    }

    /**
     * Gson writes the flag as a JSON boolean: isForbid true gives "IsForbid":true, not a string or
     * a number. Null strings are skipped.
     */
    public RequestBody toRequestBody() {
        HashMap<String, Object> jsonParams = new HashMap<>();
        jsonParams.put("HomeworkItemId", homeworkItemId);
        jsonParams.put("IsForbid", isForbid);
        jsonParams.put("Token", token);
        jsonParams.put("ClassId", classId);
        final MediaType jsonMedia = MediaType.parse("application/json; charset=utf-8");
        return RequestBody.create(jsonMedia, new Gson().toJson(jsonParams));
    }

    /**
     * The body is built from the fields current at this call.
     */
    @Override
    public Observable getObservable(Retrofit retrofit) {
        ReadingApi apiService =retrofit.create(ReadingApi.class);
        return apiService.removeHomeworkItem(toRequestBody());
    }
}

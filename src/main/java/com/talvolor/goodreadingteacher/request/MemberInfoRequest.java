/*
 * Posts a type, member id, token and class id as JSON to ReadingApi.libraryTags. setParams sets
 * the fields, and getObservable reads them each time it builds the body. The constructor sets
 * showProgress to true and cancel and cache to false.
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

public class MemberInfoRequest extends BaseApi {

    /**
     * This field is 0 if setParams is never called, and it is written as a number in every body.
     */
    private int type;
    private String memberId;
    private String token;
    private String classId;

    public MemberInfoRequest(com.wzgiceman.rxretrofitlibrary.retrofit_rx.listener.HttpOnNextListener httpResultSubscriber, RxAppCompatActivity activity) {
        super(httpResultSubscriber, activity);
        setShowProgress(true);
        setCancel(false);
        setCache(false);
    }

    /**
     * memberId, token and classId are dropped from the JSON when null, because Gson's default
     * settings skip null map values.
     */
    public RequestBody toRequestBody() {
        HashMap<String, Object> jsonParams = new HashMap<>();
        jsonParams.put("Type", type);
        jsonParams.put("MemberId", memberId);
        jsonParams.put("Token", token);
        jsonParams.put("ClassId", classId);
        final MediaType jsonMedia = MediaType.parse("application/json; charset=utf-8");
        return RequestBody.create(jsonMedia, new Gson().toJson(jsonParams));
    }

    public void setParams(int type, String memberId, String token, String classId) {
        this.type = type;
        this.memberId = memberId;
        this.token = token;
        this.classId = classId;
    }

    /**
     * Each call creates the ReadingApi proxy from the passed Retrofit and a new body.
     */
    @Override
    public Observable getObservable(Retrofit retrofit) {
        ReadingApi apiService =retrofit.create(ReadingApi.class);
        return apiService.libraryTags(toRequestBody());
    }

}

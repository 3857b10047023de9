/*
 * Asks ReadingApi.chatMemberInfo about one member by sending the token, the target member id and
 * the class id as JSON. setParams sets the fields together, and they are read only when the base
 * class calls getObservable.
 */
package com.talvolor.goodreadingteacher.request;

import com.talvolor.goodreadingteacher.api.ReadingApi;
import com.google.gson.Gson;
import com.trello.rxlifecycle.components.support.RxAppCompatActivity;
import com.wzgiceman.rxretrofitlibrary.retrofit_rx.Api.BaseApi;
import com.wzgiceman.rxretrofitlibrary.retrofit_rx.listener.HttpOnNextListener;

import java.util.HashMap;
import java.util.Map;

import okhttp3.MediaType;
import okhttp3.RequestBody;
import retrofit2.Retrofit;

import rx.Observable;

public class TargetMemberRequest extends BaseApi {

    private String token;
    private String targetMemberId;
    private String classId;

    public TargetMemberRequest(HttpOnNextListener subscriber, RxAppCompatActivity mActivity) {
        super(subscriber, mActivity);
        setShowProgress(false);
        setCache(false);
        setCancel(false);
    }

    /**
     * The middle argument is the target member id and classId comes last, unlike most requests
     * here, which take token and then classId.
     */
    public void setParams(String token, String targetMemberId, String classId) {
        this.token = token;
        this.targetMemberId = targetMemberId;
        this.classId = classId;
    }

    @Override
    public Observable getObservable(Retrofit retrofit) {
        ReadingApi movieService = retrofit.create(ReadingApi.class);
        return movieService.chatMemberInfo(buildBody());
    }

    /**
     * setParams("t", "m1", "c") yields Token "t", TargetMemberId "m1" and ClassId "c". A null
     * member id omits that key.
     */
    public RequestBody buildBody() {
        Map<String, Object> map = new HashMap<>();
        map.put("Token", token);
        map.put("TargetMemberId", targetMemberId);
        map.put("ClassId", classId);
        return RequestBody.create(MediaType.parse("application/json; charset=utf-8"), new Gson().toJson(map));
    }
}

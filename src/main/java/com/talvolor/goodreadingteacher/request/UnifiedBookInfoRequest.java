/*
 * Sends a token, class id and unified book id as a JSON body to ReadingApi.unifiedBookOutline. It
 * matches UnifiedBookClassRequest except that progress is off. The fields are read by buildBody
 * only when getObservable runs.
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

public class UnifiedBookInfoRequest extends BaseApi {

    private String token;
    private String classId;
    private String unifiedBookId;

    public UnifiedBookInfoRequest(HttpOnNextListener subscriber, RxAppCompatActivity activity) {
        super(subscriber, activity);
        setShowProgress(false);
        setCancel(false);
        setCache(false);
    }

    /**
     * With all three fields null, Gson drops every entry and the body serializes to {}.
     */
    public RequestBody buildBody() {
        HashMap<String, Object> map = new HashMap<>();
        map.put("Token", token);
        map.put("ClassId", classId);
        map.put("UnifiedBookId", unifiedBookId);
        return RequestBody.create(MediaType.parse("application/json; charset=utf-8"), new Gson().toJson(map));
    }

    /**
     * Calling this again before the request runs replaces all three values; the last call wins.
     */
    public void setParams(String token, String classId, String unifiedBookId) {
        this.token = token;
        this.classId = classId;
        this.unifiedBookId = unifiedBookId;
    }

    @Override
    public Observable getObservable(Retrofit retrofit) {
        ReadingApi apiClientService = retrofit.create(ReadingApi.class);
        return apiClientService.unifiedBookOutline(buildBody());
    }
}

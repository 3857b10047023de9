/*
 * Sends a list of notify ids with the token and class id as JSON to ReadingApi.setNotifyRead,
 * without the progress flag. setParams, declared after buildBody, stores the caller's list by
 * reference, so the ids sent are whatever that list holds when getObservable runs.
 */
package com.talvolor.goodreadingteacher.request;

import com.talvolor.goodreadingteacher.api.ReadingApi;
import com.google.gson.Gson;
import com.trello.rxlifecycle.components.support.RxAppCompatActivity;
import com.wzgiceman.rxretrofitlibrary.retrofit_rx.Api.BaseApi;
import com.wzgiceman.rxretrofitlibrary.retrofit_rx.listener.HttpOnNextListener;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

import okhttp3.MediaType;
import okhttp3.RequestBody;
import retrofit2.Retrofit;

import rx.Observable;

public class NotifyRequest extends BaseApi {
    private List<String> notifyIds;
    private String token;//：字符串
    private String classId;

    public NotifyRequest(HttpOnNextListener subscriber, RxAppCompatActivity rxAppCompatActivity) {
        super(subscriber, rxAppCompatActivity);
        setShowProgress(false);
        setCancel(false);
        setCache(false);
    }

    /**
     * For ids ["a","b"] the body contains "NotifyIds":["a","b"]. An empty list sends [], and a
     * null list leaves the key out entirely.
     */
    public RequestBody buildBody() {
        Map<String, Object> requestMap = new HashMap<>();
        requestMap.put("NotifyIds", notifyIds);
        requestMap.put("Token", token);
        requestMap.put("ClassId", classId);
        String requestStr = new Gson().toJson(requestMap);
        RequestBody requestBody = RequestBody.create(MediaType.parse("application/json; charset=utf-8"), requestStr);
        return requestBody;
    }

    public void setParams(List<String> notifyIds, String token, String classId){
        this.notifyIds = notifyIds;
        this.token = token;
        this.classId = classId;
    }

    @Override
    public Observable getObservable(Retrofit retrofit) {
        ReadingApi service = retrofit.create(ReadingApi.class);
        // The body is built at this call, so setParams must already have run.
        return service.setNotifyRead(buildBody());
    }
}

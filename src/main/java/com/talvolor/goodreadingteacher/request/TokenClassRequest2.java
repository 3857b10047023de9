/*
 * Sends the token and class id as JSON to ReadingApi.teacherStudents, without the progress flag.
 * The setter appears after buildBody in the source but must be called before getObservable, which
 * is where buildBody runs.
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

public class TokenClassRequest2 extends BaseApi {
    private String token;//：字符串
    private String classId;

    public TokenClassRequest2(HttpOnNextListener subscriber, RxAppCompatActivity rxAppCompatActivity) {
        super(subscriber, rxAppCompatActivity);
        setShowProgress(false);
        setCancel(false);
        setCache(false);
    }

    /**
     * For example, token "t" and classId "2" give {"Token":"t","ClassId":"2"}, keys in HashMap
     * order. Fields left null are omitted by Gson's default settings.
     */
    public RequestBody buildBody() {
        Map<String, Object> requestMap = new HashMap<>();
        requestMap.put("Token", token);
        requestMap.put("ClassId", classId);
        String requestStr = new Gson().toJson(requestMap);
        RequestBody requestBody = RequestBody.create(MediaType.parse("application/json; charset=utf-8"), requestStr);
        return requestBody;
    }

    public void setParams(String token,String classId){
        this.token = token;
        this.classId = classId;
    }

    @Override
    public Observable getObservable(Retrofit retrofit) {
        ReadingApi service = retrofit.create(ReadingApi.class);
        // A new proxy is created from the supplied Retrofit each time.
        return service.teacherStudents(buildBody());
    }
}

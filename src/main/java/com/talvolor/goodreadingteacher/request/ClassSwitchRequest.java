package com.talvolor.goodreadingteacher.request;

import com.talvolor.goodreadingteacher.api.ReadingApi;
import com.google.gson.Gson;
import com.trello.rxlifecycle.components.support.RxAppCompatActivity;
import com.wzgiceman.rxretrofitlibrary.retrofit_rx.Api.a_2;
import com.wzgiceman.rxretrofitlibrary.retrofit_rx.b.b;

import java.util.HashMap;
import java.util.Map;

import okhttp3.MediaType;
import okhttp3.RequestBody;
import retrofit2.Retrofit;

import rx.Observable;

/**
 * Sends Token and ClassId to systemRequirements.
 */
public class ClassSwitchRequest extends a_2 {
    private String token;//：字符串
    private String classId;

    public ClassSwitchRequest(b subscriber, RxAppCompatActivity rxAppCompatActivity) {
        super(subscriber, rxAppCompatActivity);
        b(true);
        a(false);
        c(false);
    }

    /**
     * Both values go out unchanged, with no trimming or emptiness check here.
     */
    public void setParams(String token, String classId){
        this.token = token;
        this.classId = classId;
    }

    public RequestBody buildBody() {
        Map<String, Object> requestMap = new HashMap<>();
        requestMap.put("Token", token);
        requestMap.put("ClassId", classId);
        // HashMap leaves key order unspecified, and Gson skips null values, so the body is {} when
        // nothing was set.
        String requestStr = new Gson().toJson(requestMap);
        RequestBody requestBody = RequestBody.create(MediaType.parse("application/json; charset=utf-8"), requestStr);
        return requestBody;
    }

    @Override
    public Observable a(Retrofit retrofit) {
        ReadingApi service = retrofit.create(ReadingApi.class);
        return service.systemRequirements(buildBody());
    }
}

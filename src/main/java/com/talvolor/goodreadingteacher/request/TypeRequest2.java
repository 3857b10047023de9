/*
 * Sends the token, class id and an int type as JSON to ReadingApi.bookReadingIndex, without the
 * progress flag. setParams sets all three fields, and getObservable builds the body and passes it
 * to the proxy, so setParams must come first.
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

public class TypeRequest2 extends BaseApi {
    private String token;
    private String classId;
    /**
     * Passed through unchecked; if unset it is 0 and is still sent.
     */
    private int type;

    public TypeRequest2(HttpOnNextListener subscriber, RxAppCompatActivity rxAppCompatActivity) {
        super(subscriber, rxAppCompatActivity);
        setShowProgress(false);
        setCache(false);
        setCancel(false);
    }

    public void setParams(String token, String classId, int type){
        this.token = token;
        this.classId = classId;
        this.type = type;
    }

    /**
     * For example, ("t","6",3) gives {"Token":"t","ClassId":"6","Type":3}; Type is a JSON number,
     * while the ids stay strings.
     */
    public RequestBody buildBody() {
        Map<String, Object> requestMap = new HashMap<>();
        requestMap.put("Token", token);
        requestMap.put("ClassId", classId);
        requestMap.put("Type", type);
        String requestStr = new Gson().toJson(requestMap);
        RequestBody requestBody = RequestBody.create(MediaType.parse("application/json; charset=utf-8"), requestStr);
        return requestBody;
    }

    @Override
    public Observable getObservable(Retrofit retrofit) {
        ReadingApi service = retrofit.create(ReadingApi.class);
        return service.bookReadingIndex(buildBody());
    }
}

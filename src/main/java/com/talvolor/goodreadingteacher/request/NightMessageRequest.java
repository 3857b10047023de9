/*
 * Posts a night-message flag with the token and class id as JSON to ReadingApi.setMessageAtNight,
 * with the progress flag on. The calls follow the same order as in the other requests: setParams
 * first, then getObservable, which builds the body.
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

public class NightMessageRequest extends BaseApi {
    //IsMessageAtNight: 布尔值
    private boolean isMessageAtNight;
    private String token;//：字符串
    private String classId;

    public NightMessageRequest(HttpOnNextListener subscriber, RxAppCompatActivity rxAppCompatActivity) {
        super(subscriber, rxAppCompatActivity);
        setShowProgress(true);
        setCache(false);
        setCancel(false);
    }

    public void setParams(boolean isMessageAtNight, String token, String classId){
        this.isMessageAtNight = isMessageAtNight;
        this.token = token;
        this.classId = classId;
    }

    /**
     * The key comes from the literal string, not from the field name, so renaming the field leaves
     * the JSON unchanged. For example, setParams(true, "t", "4") gives
     * {"IsMessageAtNight":true,"Token":"t","ClassId":"4"}.
     */
    public RequestBody buildBody() {
        Map<String, Object> requestMap = new HashMap<>();
        requestMap.put("IsMessageAtNight", isMessageAtNight);
        requestMap.put("Token", token);
        requestMap.put("ClassId", classId);
        String requestStr = new Gson().toJson(requestMap);
        RequestBody requestBody = RequestBody.create(MediaType.parse("application/json; charset=utf-8"), requestStr);
        return requestBody;
    }

    @Override
    public Observable getObservable(Retrofit retrofit) {
        ReadingApi service = retrofit.create(ReadingApi.class);
        return service.setMessageAtNight(buildBody());
    }
}

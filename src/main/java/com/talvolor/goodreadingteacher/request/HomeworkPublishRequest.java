/*
 * Sends a boolean flag plus the token and class id as JSON to ReadingApi.setAllowPublishHomework,
 * with the progress flag on. setParams takes the flag first, then the two strings. buildBody boxes
 * the boolean into the map, so Gson writes a JSON true or false.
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

public class HomeworkPublishRequest extends BaseApi {
    //是否允许发布作业，true＝可以，false＝不可以
    private boolean allowPublishHomework;
    private String token;
    private String classId;

    public HomeworkPublishRequest(HttpOnNextListener subscriber, RxAppCompatActivity rxAppCompatActivity) {
        super(subscriber, rxAppCompatActivity);
        setShowProgress(true);
        setCache(false);
        setCancel(false);
    }

    public void setParams(boolean allowPublishHomework, String token, String classId){
        this.allowPublishHomework = allowPublishHomework;
        this.token = token;
        this.classId = classId;
    }

    /**
     * For example, setParams(true, "t", "9") gives
     * {"AllowPublishHomework":true,"Token":"t","ClassId":"9"}, with keys in HashMap order.
     */
    public RequestBody buildBody() {
        Map<String, Object> requestMap = new HashMap<>();
        requestMap.put("AllowPublishHomework", allowPublishHomework);
        requestMap.put("Token", token);
        requestMap.put("ClassId", classId);
        String requestStr = new Gson().toJson(requestMap);
        RequestBody requestBody = RequestBody.create(MediaType.parse("application/json; charset=utf-8"), requestStr);
        return requestBody;
    }

    @Override
    public Observable getObservable(Retrofit retrofit) {
        ReadingApi service = retrofit.create(ReadingApi.class);
        return service.setAllowPublishHomework(buildBody());
    }
}

/*
 * Sends the token, class id, name and gender as JSON to ReadingApi.updateTeacherInfo, with the
 * progress flag on. setParams fills all four fields, and getObservable builds the body from them,
 * so the setter must be called first.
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

public class StudentProfileRequest extends BaseApi {

    private String token;//：字符串
    private String classId;//：班级Id
    private String name;//：姓名
    /**
     * Gender is sent as a JSON number. Nothing here maps the numbers to meanings, and an unset
     * value goes out as 0.
     */
    private int gender;//：性别

    public StudentProfileRequest(HttpOnNextListener subscriber, RxAppCompatActivity rxAppCompatActivity) {
        super(subscriber, rxAppCompatActivity);
        setShowProgress(true);
        setCache(false);
        setCancel(false);
    }

    public void setParams(String token, String classId, String name, int gender){
        this.token = token;
        this.classId = classId;
        this.name = name;
        this.gender = gender;
    }

    /**
     * For example, ("t","8","A",1) gives {"Token":"t","ClassId":"8","Name":"A","Gender":1}. Gson
     * escapes the name, so quotes or non-ASCII text stay valid JSON, and the UTF-8 media type
     * governs the bytes.
     */
    public RequestBody buildBody() {
        Map<String, Object> requestMap = new HashMap<>();
        requestMap.put("Token", token);
        requestMap.put("ClassId", classId);
        requestMap.put("Name", name);
        requestMap.put("Gender", gender);
        String requestStr = new Gson().toJson(requestMap);
        RequestBody requestBody = RequestBody.create(MediaType.parse("application/json; charset=utf-8"), requestStr);
        return requestBody;
    }

    @Override
    public Observable getObservable(Retrofit retrofit) {
        ReadingApi service = retrofit.create(ReadingApi.class);
        return service.updateTeacherInfo(buildBody());
    }
}

package com.talvolor.goodreadingteacher.request;

import com.google.gson.Gson;
import com.trello.rxlifecycle.components.support.RxAppCompatActivity;

import java.util.HashMap;

import com.talvolor.goodreadingteacher.api.ReadingApi;
import com.wzgiceman.rxretrofitlibrary.retrofit_rx.Api.a_2;
import com.wzgiceman.rxretrofitlibrary.retrofit_rx.b.b;

import okhttp3.MediaType;
import okhttp3.RequestBody;

import retrofit2.Retrofit;

import rx.Observable;

/**
 * Posts Token, ClassId and Code as JSON to ReadingApi.bindWeixin.
 */
public class ClassCodeJoinRequest extends a_2 {

    private String token;
    private String classId;
    private String code;

    public ClassCodeJoinRequest(b subscriber, RxAppCompatActivity activity) {
        super(subscriber, activity);
        b(true);
        a(false);
        c(false);
    }

    public void setParams(String token, String classId, String code) {
        this.token = token;
        this.classId = classId;
        this.code = code;
    }

    /**
     * setParams must run first, and Gson's defaults leave any null field out of the JSON. Keys are
     * written in HashMap iteration order, not in put order.
     */
    public RequestBody buildBody() {
        HashMap<String, Object> map = new HashMap<>();
        map.put("Token", token);
        map.put("ClassId", classId);
        map.put("Code", code);
        return RequestBody.create(MediaType.parse("application/json; charset=utf-8"), new Gson().toJson(map));
    }

    @Override
    public Observable a(Retrofit retrofit) {
        ReadingApi apiClientService = retrofit.create(ReadingApi.class);
        return apiClientService.bindWeixin(buildBody());
    }
}

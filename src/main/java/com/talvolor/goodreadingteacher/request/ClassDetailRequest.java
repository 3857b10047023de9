/*
 * Posts a token and class id as a JSON body to ReadingApi.allFunctions, with the base-class
 * progress flag set to true. The two strings are kept from setParams and read again each time
 * getObservable builds the body.
 */
package com.talvolor.goodreadingteacher.request;

import com.google.gson.Gson;
import com.trello.rxlifecycle.components.support.RxAppCompatActivity;
import com.talvolor.goodreadingteacher.api.ReadingApi;
import com.wzgiceman.rxretrofitlibrary.retrofit_rx.Api.BaseApi;
import com.wzgiceman.rxretrofitlibrary.retrofit_rx.listener.HttpOnNextListener;

import java.util.HashMap;

import okhttp3.MediaType;
import okhttp3.RequestBody;
import retrofit2.Retrofit;

import rx.Observable;

public class ClassDetailRequest extends BaseApi {


    private String token;
    private String classId;

    public ClassDetailRequest(HttpOnNextListener subscriber, RxAppCompatActivity context) {
        super(subscriber, context);
        setShowProgress(true);
        setCache(false);
        setCancel(false);
    }

    public void setParams(String token, String classId) {
        this.token = token;
        this.classId = classId;
    }

    public RequestBody buildBody() {

        // With token "t" and classId "7", the body is a two-key object such as
        // {"Token":"t","ClassId":"7"}; the key order follows the HashMap.
        HashMap<String, Object> jsonMap = new HashMap<>();
        jsonMap.put("Token", token);
        jsonMap.put("ClassId", classId);
        return RequestBody.create(MediaType.parse("application/json; charset=utf-8"),
                new Gson().toJson(jsonMap));
    }

    @Override
    public Observable getObservable(Retrofit retrofit) {
        return retrofit.create(ReadingApi.class).allFunctions(this.buildBody());
    }
}

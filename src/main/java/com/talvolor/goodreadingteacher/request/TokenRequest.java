/*
 * Request that posts only the login token as JSON to the listDiaryTags endpoint. setParams stores
 * it, and getObservable builds the body when called.
 */
package com.talvolor.goodreadingteacher.request;

import com.talvolor.goodreadingteacher.api.ReadingApi;
import com.google.gson.Gson;
import com.trello.rxlifecycle.components.support.RxAppCompatActivity;

import java.util.HashMap;
import java.util.Map;

import okhttp3.MediaType;
import okhttp3.RequestBody;
import retrofit2.Retrofit;

import rx.Observable;

public class TokenRequest extends com.wzgiceman.rxretrofitlibrary.retrofit_rx.Api.BaseApi {
    private String token;

    public TokenRequest(com.wzgiceman.rxretrofitlibrary.retrofit_rx.listener.HttpOnNextListener onSuccessAndFaultSub, RxAppCompatActivity lifecycle) {
        super(onSuccessAndFaultSub, lifecycle);
        setShowProgress(true);
        setCancel(false);
        setCache(false);
    }

    public void setParams(String token) {
        // Only one value is kept, and a later setParams call replaces it before the next build.
        this.token = token;
    }

    public RequestBody buildBody() {
        Map<String, Object> data = new HashMap<>();
        data.put("Token", token);
        // With a null token the body is an empty object, because Gson's defaults skip null map
        // values.
        return RequestBody.create(MediaType.parse("application/json; charset=utf-8"), new Gson().toJson(data));
    }

    @Override
    public Observable getObservable(Retrofit retrofit) {
        return retrofit.create(ReadingApi.class).listDiaryTags(buildBody());
    }
}

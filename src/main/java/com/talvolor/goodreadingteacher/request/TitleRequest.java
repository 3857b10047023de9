/*
 * Request that creates a diary tag by posting a title and token as JSON to the addDiaryTag
 * endpoint. setParams fills the two fields, and getObservable builds the body from them at call
 * time.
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

public class TitleRequest extends com.wzgiceman.rxretrofitlibrary.retrofit_rx.Api.BaseApi {
    private String title;
    private String token;

    public TitleRequest(com.wzgiceman.rxretrofitlibrary.retrofit_rx.listener.HttpOnNextListener onSuccessAndFaultSub, RxAppCompatActivity lifecycle) {
        super(onSuccessAndFaultSub, lifecycle);
        setShowProgress(true);
        setCancel(false);
        setCache(false);
    }

    /**
     * title comes before token. Both are Strings, so swapping them compiles but sends the token as
     * the tag title.
     */
    public void setParams(String title, String token) {
        this.title = title;
        this.token = token;
    }

    public RequestBody buildBody() {
        Map<String, Object> data = new HashMap<>();
        // A null title is left out of the JSON under Gson's defaults, so the server then gets only
        // Token.
        data.put("Title", title);
        data.put("Token", token);
        return RequestBody.create(MediaType.parse("application/json; charset=utf-8"), new Gson().toJson(data));
    }

    @Override
    public Observable getObservable(Retrofit retrofit) {
        return retrofit.create(ReadingApi.class).addDiaryTag(buildBody());
    }
}

/*
 * Sends text content, with a token and class id, as a JSON body to ReadingApi's addHomework call.
 * It carries the same three fields as the preview request but hits a different API method.
 * setParams must run before getObservable, because the body is only assembled there.
 */
package com.talvolor.goodreadingteacher.request;

import com.talvolor.goodreadingteacher.api.ReadingApi;
import com.google.gson.Gson;
import com.trello.rxlifecycle.components.support.RxAppCompatActivity;
import com.wzgiceman.rxretrofitlibrary.retrofit_rx.Api.BaseApi;

import java.util.HashMap;

import okhttp3.MediaType;
import okhttp3.RequestBody;
import retrofit2.Retrofit;

import rx.Observable;

public class ContentSubmitRequest extends BaseApi  {

    private String token;
    private String classId;
    private String content;


    /**
     * Turns the progress flag on and the cancel and cache flags off before any call is made.
     */
    public ContentSubmitRequest(com.wzgiceman.rxretrofitlibrary.retrofit_rx.listener.HttpOnNextListener subscriber, RxAppCompatActivity context) {
        super(subscriber, context);
        setShowProgress(true);
        setCancel(false);
        setCache(false);
    }


    public RequestBody buildBody() {
        // Content is sent as given, with no trimming or length check. A null value drops the key
        // from the JSON.
        HashMap<String, Object> map = new HashMap<>();
        map.put("Token", token);
        map.put("ClassId", classId);
        map.put("Content", content);

        return RequestBody.create(MediaType.parse("application/json; charset=utf-8"),
                new Gson().toJson(map));
    }

    /**
     * Argument order is token, classId, content.
     */
    public void setParams(String token, String classId, String content) {
        this.token = token;
        this.classId = classId;
        this.content = content;
    }


    @Override
    public Observable getObservable(Retrofit retrofit) {
        return retrofit.create(ReadingApi.class).addHomework(buildBody());
    }
}

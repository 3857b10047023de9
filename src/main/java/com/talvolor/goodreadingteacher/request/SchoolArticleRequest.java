/*
 * Wraps a token, class id and school article id into JSON and passes it to
 * ReadingApi.sendMessageToUnVoiceStudents, with the progress flag on. All three values are strings
 * held from setParams until getObservable builds the body.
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

public class SchoolArticleRequest extends BaseApi {


    private String token;
    private String classId;
    private String schoolArticleId;

    /**
     * These base-class settings are fixed once, before any parameters exist: progress true, cache
     * false, cancel false.
     */
    public SchoolArticleRequest(HttpOnNextListener subscriber, RxAppCompatActivity context) {
        super(subscriber, context);
        setShowProgress(true);
        setCache(false);
        setCancel(false);
    }

    public void setParams(String token, String classId, String schoolArticleId) {
        this.token = token;
        this.classId = classId;
        this.schoolArticleId = schoolArticleId;
    }

    public RequestBody buildBody() {

        // Each call builds a new map and a new Gson, so repeated getObservable calls send equal
        // bodies until setParams changes the fields.
        HashMap<String, Object> jsonMap = new HashMap<>();
        jsonMap.put("Token", token);
        jsonMap.put("ClassId", classId);
        jsonMap.put("SchoolArticleId", schoolArticleId);
        return RequestBody.create(MediaType.parse("application/json; charset=utf-8"),
                new Gson().toJson(jsonMap));
    }

    @Override
    public Observable getObservable(Retrofit retrofit) {
        return retrofit.create(ReadingApi.class).sendMessageToUnVoiceStudents(this.buildBody());
    }
}

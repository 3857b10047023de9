/*
 * Sends a token, class id and homework id as JSON to ReadingApi's loadHomeworkByDate call.
 * setParams stores the three strings. getObservable assembles the body from them when it is called
 * and returns the API's Observable, with the progress flag on.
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

public class HomeworkDetailRequest extends BaseApi {
    private String token;
    private String classId;
    private String homeworkId;

    /**
     * Passes the listener and activity to BaseApi, turns progress on, and turns cancel and cache
     * off.
     */
    public HomeworkDetailRequest(com.wzgiceman.rxretrofitlibrary.retrofit_rx.listener.HttpOnNextListener subscriber, RxAppCompatActivity context) {
        super(subscriber, context);
        setShowProgress(true);
        setCancel(false);
        setCache(false);
    }


    public RequestBody buildBody() {
        // For example, setParams("t1", "c2", "h7") yields a JSON object holding Token "t1",
        // ClassId "c2" and HomeworkId "h7". Null values are omitted.
        HashMap<String, Object> map = new HashMap<>();
        map.put("Token", token);
        map.put("ClassId", classId);
        map.put("HomeworkId", homeworkId);
        return RequestBody.create(MediaType.parse("application/json; charset=utf-8"),
                new Gson().toJson(map));
    }

    /**
     * Argument order is token, classId, homeworkId.
     */
    public void setParams(String token, String classId, String homeworkId) {
        this.token = token;
        this.classId = classId;
        this.homeworkId = homeworkId;
    }

    @Override
    public Observable getObservable(Retrofit retrofit) {
        return retrofit.create(ReadingApi.class).loadHomeworkByDate(buildBody());
    }
}

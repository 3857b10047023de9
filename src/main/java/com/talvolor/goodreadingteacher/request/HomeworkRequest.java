/*
 * Sends a homework id, token and class id as JSON to ReadingApi's listHomeworkSubjectsForEdit
 * call. setParams stores the ids. getObservable builds the body from them and returns the API's
 * Observable, with the progress flag on.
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

public class HomeworkRequest extends BaseApi  {

    private String homeworkId;
    private String token;
    private String classId;


    /**
     * Progress is turned on; caching and cancel are turned off.
     */
    public HomeworkRequest(com.wzgiceman.rxretrofitlibrary.retrofit_rx.listener.HttpOnNextListener subscriber, RxAppCompatActivity context) {
        super(subscriber, context);
        setShowProgress(true);
        setCache(false);
        setCancel(false);
    }

    /**
     * Argument order is homeworkId, token, classId. This matches the query request that takes the
     * same three values.
     */
    public void setParams(String homeworkId, String token, String classId) {
        this.homeworkId = homeworkId;
        this.token = token;
        this.classId = classId;
    }

    public RequestBody buildBody() {
        // Gson omits any key whose value is null, and HashMap decides the key order in the output.
        HashMap<String, Object> map = new HashMap<>();
        map.put("HomeworkId", homeworkId);
        map.put("Token", token);
        map.put("ClassId",classId);
        return RequestBody.create(MediaType.parse("application/json; charset=utf-8"),
                new Gson().toJson(map));
    }

    @Override
    public Observable getObservable(Retrofit retrofit) {
        return retrofit.create(ReadingApi.class).listHomeworkSubjectsForEdit(buildBody());
    }
}

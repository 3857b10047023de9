/*
 * Sends a course id, class id and token as JSON to ReadingApi's myClassStatistics call. setParams
 * records the three ids. getObservable builds the body from them on demand and returns the API's
 * Observable, with no progress, caching or cancel flags set.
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

public class CourseClassRequest extends BaseApi  {
    private String courseId;
    private String classId;
    private String token;

    /**
     * Passes the listener and activity up to BaseApi and sets all three flags to false.
     */
    public CourseClassRequest(com.wzgiceman.rxretrofitlibrary.retrofit_rx.listener.HttpOnNextListener subscriber, RxAppCompatActivity context){
        super(subscriber,context);
        setShowProgress(false);
        setCache(false);
        setCancel(false);
    }



    /**
     * Argument order is courseId, classId, token. Callers must match it, because all three are
     * plain strings.
     */
    public void setParams(String courseId,String classId,String token) {
        this.courseId=courseId;
        this.classId=classId;
        this.token=token;
    }


    @Override
    public Observable getObservable(Retrofit retrofit) {
        return retrofit.create(ReadingApi.class).myClassStatistics(buildBody());

    }

    public RequestBody buildBody() {
        // A field left unset stays null, and Gson leaves that key out of the JSON.
        HashMap<String, Object> map = new HashMap<>();
        map.put("CourseId", courseId);
        map.put("Token", token);
        map.put("ClassId", classId);
        return RequestBody.create(MediaType.parse("application/json; charset=utf-8"),
                new Gson().toJson(map));
    }
}

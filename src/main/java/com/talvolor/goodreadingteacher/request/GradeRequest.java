/*
 * Sends one integer grade as JSON to ReadingApi loadAdmissionYearByGrade, with the progress flag
 * on. The body holds only the Grade key.
 */
package com.talvolor.goodreadingteacher.request;

import com.talvolor.goodreadingteacher.api.ReadingApi;
import com.google.gson.Gson;
import com.trello.rxlifecycle.components.support.RxAppCompatActivity;
import com.wzgiceman.rxretrofitlibrary.retrofit_rx.Api.BaseApi;
import com.wzgiceman.rxretrofitlibrary.retrofit_rx.listener.HttpOnNextListener;

import java.util.HashMap;

import okhttp3.MediaType;
import okhttp3.RequestBody;
import retrofit2.Retrofit;

import rx.Observable;

/**
 * grade
 */

public class GradeRequest extends BaseApi {

    /**
     * Starts at 0, so without setParams the body is {"Grade":0}.
     */
    private int grade;

    public GradeRequest(HttpOnNextListener subscriber, RxAppCompatActivity context) {
        super(subscriber, context);
        setShowProgress(true);
        setCancel(false);
        setCache(false);
    }

    /**
     * A new map is made on each call. The int is boxed and written as a number, so setParams(3)
     * gives {"Grade":3}.
     */
    public RequestBody buildBody() {
        HashMap map = new HashMap();
        map.put("Grade", grade);
        return RequestBody.create(MediaType.parse("application/json; charset=utf-8"), new Gson().toJson(map));
    }

    /**
     * Only stores the value; the body is built later, inside getObservable.
     */
    public void setParams(int grade) {
        this.grade = grade;
    }

    @Override
    public Observable getObservable(Retrofit retrofit) {
        return retrofit.create(ReadingApi.class).loadAdmissionYearByGrade(this.buildBody());
    }
}

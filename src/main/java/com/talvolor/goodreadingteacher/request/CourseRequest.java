/*
 * Sends a course id, token and class id as a JSON body to ReadingApi's loadStatisticsByCourse
 * call. A caller sets the three values with setParams. getObservable then builds the body and
 * returns the resulting Observable, with the progress flag on.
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

public class CourseRequest extends BaseApi {
    private String courseId;
    private String token;
    private String classId;

    /**
     * Progress is shown for this request; caching and cancel are turned off.
     */
    public CourseRequest(com.wzgiceman.rxretrofitlibrary.retrofit_rx.listener.HttpOnNextListener subscriber, RxAppCompatActivity context) {
        super(subscriber, context);
        setShowProgress(true);
        setCache(false);
        setCancel(false);
    }

    /**
     * Call this before getObservable(), because the body is built from these fields only when getObservable() runs.
     */
    public void setParams(String courseId, String token, String classId) {
        // Argument order here is courseId, token, classId. The other course request takes classId
        // second, so this is a different order.
        this.courseId = courseId;
        this.token = token;
        this.classId = classId;
    }

    public RequestBody buildBody() {

        // Gson writes each string as a JSON string and drops any key whose value is null. Key
        // order follows HashMap iteration.
        HashMap<String, Object> map = new HashMap<>();

        map.put("CourseId", courseId);
        map.put("Token", token);
        map.put("ClassId",classId);
        return RequestBody.create(MediaType.parse("application/json; charset=utf-8"),
                new Gson().toJson(map));
    }

    @Override
    public Observable getObservable(Retrofit retrofit) {
        return retrofit.create(ReadingApi.class)
                .loadStatisticsByCourse(buildBody());

    }

}

/*
 * Fetches course detail through ReadingApi.courseDetail, sending course id, lesson id, token and
 * class id as JSON. Data flows from setValues into four fields. buildRequestBody then turns them
 * into a UTF-8 JSON body when getObservable is invoked, so setValues must come before the request.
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

public class CourseLessonRequest extends BaseApi {

    private String courseId;
    private String lessonId;
    private String token;
    private String classId;

    public CourseLessonRequest(HttpOnNextListener httpResultSubscriber, RxAppCompatActivity rxAppCompatActivity) {
        super(httpResultSubscriber, rxAppCompatActivity);

        setShowProgress(true);
        setCache(false);
        setCancel(false);
    }

    /**
     * All four are String ids stored as given and nothing is checked, so empty strings go out as
     * "" while nulls are left out of the body under default Gson.
     */
    public void setValues(String courseId, String lessonId, String token, String classId) {
        this.courseId = courseId;
        this.lessonId = lessonId;
        this.token = token;
        this.classId = classId;
    }

    public RequestBody buildRequestBody() {
        HashMap<String, Object> json = new HashMap<>();
        json.put("CourseId", courseId);
        json.put("LessonId", lessonId);
        json.put("Token", token);
        json.put("ClassId", classId);
        return RequestBody.create(MediaType.parse("application/json; charset=utf-8"),
                new Gson().toJson(json));
    }

    @Override
    public Observable getObservable(Retrofit retrofit) {
        ReadingApi service = retrofit.create(ReadingApi.class);
        // A new ReadingApi proxy is created from the supplied Retrofit on each call.
        return service.courseDetail(buildRequestBody());
    }
}

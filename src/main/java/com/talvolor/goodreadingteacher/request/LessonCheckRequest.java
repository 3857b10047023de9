/*
 * Sends lesson id, class id and token to ReadingApi.loadLiveUrlConfig. The values come in through
 * setValues and become a UTF-8 JSON body only when getObservable runs, with the progress, cache
 * and cancel flags all off.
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
 * 课程下载校验
 */

public class LessonCheckRequest extends BaseApi {


    private String classId;
    private String lessonId;
    private String token;

    public LessonCheckRequest(HttpOnNextListener httpResultSubscriber, RxAppCompatActivity rxAppCompatActivity) {
        super(httpResultSubscriber, rxAppCompatActivity);

        setShowProgress(false);
        setCache(false);
        setCancel(false);

    }

    /**
     * Lesson id comes first here, unlike ClassLessonRequest, which takes class id first; the
     * assignments follow parameter names, so the order in which the fields are declared does not
     * matter.
     */
    public void setValues(String lessonId, String classId, String token) {

        this.classId = classId;
        this.lessonId = lessonId;
        this.token = token;
    }

    public RequestBody buildRequestBody() {
        HashMap<String, Object> json = new HashMap<>();
        json.put("LessonId", lessonId);
        json.put("ClassId", classId);
        json.put("Token", token);
        // For lessonId "L1", classId "C1" and token "T1", the body holds
        // {"LessonId":"L1","ClassId":"C1","Token":"T1"}, with key order decided by the HashMap.
        return RequestBody.create(MediaType.parse("application/json; charset=utf-8"),
                new Gson().toJson(json));
    }

    @Override
    public Observable getObservable(Retrofit retrofit) {
        ReadingApi service = retrofit.create(ReadingApi.class);
        return service.loadLiveUrlConfig(buildRequestBody());
    }
}

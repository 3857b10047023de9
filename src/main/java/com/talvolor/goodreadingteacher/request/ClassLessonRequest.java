/*
 * Sends a class id, lesson id and token to ReadingApi.groupUserSign as a JSON body. The caller
 * stores the three values with setValues, and the base class then calls getObservable. That call
 * builds a fresh body from whatever the fields hold at that moment, so a later setValues call
 * changes the next request.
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

public class ClassLessonRequest extends BaseApi {


    private String classId;
    private String lessonId;
    private String token;

    public ClassLessonRequest(HttpOnNextListener httpResultSubscriber, RxAppCompatActivity rxAppCompatActivity) {
        super(httpResultSubscriber, rxAppCompatActivity);

        setShowProgress(false);
        setCache(false);
        setCancel(false);

    }

    /**
     * Arguments go class id, lesson id, token; several sibling requests take lesson id first, so
     * swapping them here sends the ids under the wrong keys.
     */
    public void setValues(String classId, String lessonId, String token) {
        this.classId = classId;
        this.lessonId = lessonId;
        this.token = token;
    }

    public RequestBody buildRequestBody() {
        HashMap<String, Object> json = new HashMap<>();
        json.put("ClassId", classId);
        json.put("LessonId", lessonId);
        json.put("Token", token);
        return RequestBody.create(MediaType.parse("application/json; charset=utf-8"),
                new Gson().toJson(json));
    }

    @Override
    public Observable getObservable(Retrofit retrofit) {
        ReadingApi service = retrofit.create(ReadingApi.class);
        // The body is rebuilt on every call, so the Observable reflects the current field values,
        // not those present when the object was created.
        return service.groupUserSign(buildRequestBody());
    }
}

/*
 * Sends a token, class id and teacher voice id as JSON to ReadingApi.removeSchoolBookVoice, with
 * the progress flag on and cache and cancel off. setParams sets the three strings, and
 * getObservable reads them when it builds the body.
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

public class TeacherVoiceRequest extends BaseApi {


    private String token;
    private String classId;
    private String teacherVoiceId;

    public TeacherVoiceRequest(HttpOnNextListener subscriber, RxAppCompatActivity context) {
        super(subscriber, context);
        setShowProgress(true);
        setCache(false);
        setCancel(false);
    }

    public void setParams(String token, String classId, String teacherVoiceId) {
        this.token = token;
        this.classId = classId;
        this.teacherVoiceId = teacherVoiceId;

    }

    public RequestBody buildBody() {

        HashMap<String, Object> jsonMap = new HashMap<>();
        jsonMap.put("Token", token);
        jsonMap.put("ClassId", classId);
        // Without a setParams call, all three strings are null and a default Gson sends an empty
        // object {}.
        jsonMap.put("TeacherVoiceId", teacherVoiceId);
        return RequestBody.create(MediaType.parse("application/json; charset=utf-8"),
                new Gson().toJson(jsonMap));
    }

    @Override
    public Observable getObservable(Retrofit retrofit) {
        // Retrofit creates a ReadingApi proxy on each call, and the body is built at that moment
        // from the current fields.
        return retrofit.create(ReadingApi.class).removeSchoolBookVoice(this.buildBody());
    }
}

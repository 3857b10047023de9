/*
 * Sends a student voice id with a token and class id as JSON to ReadingApi.removeVoiceLike, with
 * the progress flag on. The three strings come from setParams and are read when getObservable
 * builds the body.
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

public class StudentVoiceRequest extends BaseApi {


    private String studentVoiceId;
    private String token;
    private String classId;

    public StudentVoiceRequest(HttpOnNextListener subscriber, RxAppCompatActivity context) {
        super(subscriber, context);
        setShowProgress(true);
        setCache(false);
        setCancel(false);
    }

    /**
     * All three parameters are Strings and studentVoiceId comes first, so swapped arguments still
     * compile and reach the server under the wrong keys.
     */
    public void setParams(String studentVoiceId, String token, String classId) {
        this.studentVoiceId = studentVoiceId;
        this.token = token;
        this.classId = classId;
    }

    public RequestBody buildBody() {

        HashMap<String, Object> jsonMap = new HashMap<>();
        jsonMap.put("StudentVoiceId", studentVoiceId);
        jsonMap.put("Token", token);
        jsonMap.put("ClassId", classId);
        return RequestBody.create(MediaType.parse("application/json; charset=utf-8"),
                new Gson().toJson(jsonMap));
    }

    @Override
    public Observable getObservable(Retrofit retrofit) {
        // buildBody runs inside this call, so each start of the request sends the fields as they
        // stand at that moment.
        return retrofit.create(ReadingApi.class).removeVoiceLike(this.buildBody());
    }
}

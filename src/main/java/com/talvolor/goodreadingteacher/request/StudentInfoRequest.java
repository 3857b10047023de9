/*
 * Posts a student id, token and class id as JSON to ReadingApi.removeStudent, with the progress
 * flag on. buildBody comes before setParams in the source, but at run time setParams must still
 * run before getObservable.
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

public class StudentInfoRequest extends BaseApi {


    private String studentId;
    private String token;
    private String classId;

    public StudentInfoRequest(HttpOnNextListener subscriber, RxAppCompatActivity context) {
        super(subscriber, context);
        setShowProgress(true);
        setCancel(false);
        setCache(false);
    }

    public RequestBody buildBody() {

        // A default Gson drops null entries, so an unset studentId leaves the StudentId key out of
        // the body rather than sending null.
        HashMap<String, Object> jsonMap = new HashMap<>();
        jsonMap.put("StudentId", studentId);
        jsonMap.put("Token", token);
        jsonMap.put("ClassId", classId);
        return RequestBody.create(MediaType.parse("application/json; charset=utf-8"),
                new Gson().toJson(jsonMap));
    }

    public void setParams(String studentId, String token, String classId) {
        this.studentId = studentId;
        this.token = token;
        this.classId = classId;
    }

    @Override
    public Observable getObservable(Retrofit retrofit) {
        // The body is rebuilt from the current fields on every call, so changes made through
        // setParams between calls take effect.
        return retrofit.create(ReadingApi.class).removeStudent(this.buildBody());
    }
}

/*
 * Posts a reply to a homework message to ReadingApi.replayHomeworkMessage. The homework id,
 * student id, text content, token and class id are sent as JSON. setParams stores the five values,
 * and getObservable serialises them when the request is built. The constructor sets showProgress
 * to true and cache and cancel to false.
 */
package com.talvolor.goodreadingteacher.request;

import com.google.gson.Gson;
import com.trello.rxlifecycle.components.support.RxAppCompatActivity;
import com.talvolor.goodreadingteacher.api.ReadingApi;
import com.wzgiceman.rxretrofitlibrary.retrofit_rx.Api.BaseApi;

import java.util.HashMap;

import okhttp3.MediaType;
import okhttp3.RequestBody;
import retrofit2.Retrofit;

import rx.Observable;

public class HomeworkCommentRequest extends BaseApi {

    private String homeworkId;
    private String studentId;
    private String content;
    private String token;
    private String classId;

    public HomeworkCommentRequest(com.wzgiceman.rxretrofitlibrary.retrofit_rx.listener.HttpOnNextListener httpResultSubscriber, RxAppCompatActivity activity) {
        super(httpResultSubscriber, activity);
        setShowProgress(true);
        setCache(false);
        setCancel(false);
    }

    public void setParams(String homeworkId, String studentId, String content, String token, String classId) {
        this.homeworkId = homeworkId;
        this.studentId = studentId;
        this.content = content;
        this.token = token;
        this.classId = classId;
    }

    public RequestBody toRequestBody() {
        HashMap<String, Object> jsonParams = new HashMap<>();
        jsonParams.put("HomeworkId", homeworkId);
        jsonParams.put("StudentId", studentId);
        jsonParams.put("Content", content);
        jsonParams.put("Token", token);
        jsonParams.put("ClassId", classId);
        final MediaType jsonMedia = MediaType.parse("application/json; charset=utf-8");
        return RequestBody.create(jsonMedia, new Gson().toJson(jsonParams));
    }

    /**
     * Each call builds a fresh body from the current fields and passes it to a newly created
     * ReadingApi proxy.
     */
    @Override
    public Observable getObservable(Retrofit retrofit) {
        ReadingApi apiService =retrofit.create(ReadingApi.class);
        return apiService.replayHomeworkMessage(toRequestBody());
    }

}

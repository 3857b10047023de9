/*
 * Sends a message content for one student's homework as JSON to ReadingApi's editHomeworkMessage
 * call. The message is tied to a homework id and student id, and sent with a token and class id.
 * setParams stores the five values. getObservable builds the body from them and returns the API's
 * Observable, with the progress flag on.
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

public class HomeworkSubmitRequest extends BaseApi  {
    private String homeworkId;
    private String studentId;
    private String content;
    private String token;
    private String classId;


    /**
     * Progress is shown; caching and cancel are turned off.
     */
    public HomeworkSubmitRequest(com.wzgiceman.rxretrofitlibrary.retrofit_rx.listener.HttpOnNextListener subscriber, RxAppCompatActivity context) {
        super(subscriber, context);
        setShowProgress(true);
        setCache(false);
        setCancel(false);
    }

    /**
     * Argument order is homeworkId, studentId, content, token, classId. All five are strings, so a
     * swapped id type-checks.
     */
    public void setParams(String homeworkId, String studentId, String content,String token,String classId) {
        this.homeworkId = homeworkId;
        this.studentId = studentId;
        this.content = content;
        this.token = token;
        this.classId = classId;
    }


    public RequestBody buildBody() {
        // For example, setParams("h1", "s4", "Good", "t1", "c2") gives HomeworkId "h1", StudentId
        // "s4", Content "Good", Token "t1" and ClassId "c2" in one object. Gson escapes quotes and
        // control characters in the content.
        HashMap<String, Object> map = new HashMap<>();
        map.put("HomeworkId", homeworkId);
        map.put("StudentId", studentId);
        map.put("Content", content);
        map.put("Token",token);
        map.put("ClassId",classId);
        return RequestBody.create(MediaType.parse("application/json; charset=utf-8"),
                new Gson().toJson(map));
    }

    @Override
    public Observable getObservable(Retrofit retrofit) {
        return retrofit.create(ReadingApi.class).editHomeworkMessage(buildBody());
    }
}

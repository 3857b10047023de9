/*
 * Posts a student's name, nickname, number and id, together with token and class id, as one JSON
 * body to ReadingApi.updateStudentInfo. A caller fills every value through setParams;
 * getObservable then builds the body and returns the Observable for BaseApi to run, with progress
 * on and cache and cancel off.
 */
package com.talvolor.goodreadingteacher.request;

import com.google.gson.Gson;
import com.trello.rxlifecycle.components.support.RxAppCompatActivity;

import java.util.HashMap;

import com.talvolor.goodreadingteacher.api.ReadingApi;
import com.wzgiceman.rxretrofitlibrary.retrofit_rx.Api.BaseApi;
import com.wzgiceman.rxretrofitlibrary.retrofit_rx.listener.HttpOnNextListener;

import okhttp3.MediaType;
import okhttp3.RequestBody;

import retrofit2.Retrofit;

import rx.Observable;

/**
 * @describe：重置学生信息
 */

public class StudentInfoUpdateRequest extends BaseApi {

    private String name;
    private String nickName;
    /**
     * studentNo is an int, so it goes out as a JSON number; a number with leading zeros, such as
     * 007, cannot be kept and is sent as 7.
     */
    private int studentNo;
    private String studentId;
    private String token;
    private String classId;

    public StudentInfoUpdateRequest(HttpOnNextListener subscriber, RxAppCompatActivity activity) {
        super(subscriber, activity);
        setShowProgress(true);
        setCancel(false);
        setCache(false);
    }

    /**
     * Token and classId come last here, after the four student values, which differs from the
     * order in most other requests in this package.
     */
    public void setParams(String name, String nickName, int studentNo, String studentId, String token,String classId) {
        this.name = name;
        this.nickName = nickName;
        this.studentNo = studentNo;
        this.studentId = studentId;
        this.token = token;
        this.classId = classId;
    }

    /**
     * A null name or nickName is dropped from the JSON, not sent as null. studentNo is always
     * present and is 0 if setParams was never called.
     */
    public RequestBody buildBody() {
        HashMap<String, Object> map = new HashMap<>();
        map.put("Name", name);
        map.put("NickName", nickName);
        map.put("StudentNo", studentNo);
        map.put("StudentId", studentId);
        map.put("Token", token);
        map.put("ClassId", classId);
        return RequestBody.create(MediaType.parse("application/json; charset=utf-8"), new Gson().toJson(map));
    }

    @Override
    public Observable getObservable(Retrofit retrofit) {
        ReadingApi apiClientService = retrofit.create(ReadingApi.class);
        return apiClientService.updateStudentInfo(buildBody());
    }
}

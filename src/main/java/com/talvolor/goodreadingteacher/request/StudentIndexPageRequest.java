/*
 * Asks ReadingApi.listStudentReadBooks for one page of data for a student. setParams stores the
 * student id, page index, page size, token and class id, and getObservable serialises them to JSON
 * at call time. These five fields are the only state.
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

public class StudentIndexPageRequest extends BaseApi {


    private String studentId;
    private int pageIndex;
    private int pageSize;
    private String token;
    private String classId;

    public StudentIndexPageRequest(HttpOnNextListener subscriber, RxAppCompatActivity context) {
        super(subscriber, context);
        setShowProgress(false);
        setCache(false);
        setCancel(false);
    }

    /**
     * pageIndex comes before pageSize here, unlike StudentPageListRequest: setParams("s", 3, 10,
     * t, c) sends PageIndex 3 and PageSize 10.
     */
    public void setParams(String studentId, int pageIndex, int pageSize, String token, String classId) {
        this.studentId = studentId;
        this.pageIndex = pageIndex;
        this.pageSize = pageSize;
        this.token = token;
        this.classId = classId;
    }

    public RequestBody buildBody() {

        HashMap<String, Object> jsonMap = new HashMap<>();
        jsonMap.put("StudentId", studentId);
        // The int fields are boxed into the Object map and written as JSON numbers, so 3 goes out
        // as 3, not "3".
        jsonMap.put("PageIndex", pageIndex);
        jsonMap.put("PageSize", pageSize);
        jsonMap.put("Token", token);
        jsonMap.put("ClassId", classId);
        return RequestBody.create(MediaType.parse("application/json; charset=utf-8"),
                new Gson().toJson(jsonMap));
    }

    @Override
    public Observable getObservable(Retrofit retrofit) {
        return retrofit.create(ReadingApi.class).listStudentReadBooks(this.buildBody());
    }
}

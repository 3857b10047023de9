/*
 * Has the same fields and setParams order as StudentPageListRequest, but sends the body to
 * ReadingApi.studentHomeworkPage. The progress flag is off. setParams must run before
 * getObservable, which reads the five fields as they are at that moment.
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

public class StudentPageRequest extends BaseApi {


    private String studentId;
    private int pageSize;
    private int pageIndex;
    private String token;
    private String classId;

    public StudentPageRequest(HttpOnNextListener subscriber, RxAppCompatActivity context) {
        super(subscriber, context);
        setShowProgress(false);
        setCache(false);
        setCancel(false);
    }

    /**
     * The arguments are student id, page size, page index, token and class id; a call with (s, 15,
     * 1, t, c) yields PageSize 15 and PageIndex 1.
     */
    public void setParams(String studentId, int pageSize, int pageIndex, String token, String classId) {
        this.studentId = studentId;
        this.pageSize = pageSize;
        this.pageIndex = pageIndex;
        this.token = token;
        this.classId = classId;
    }

    public RequestBody buildBody() {

        // A default Gson leaves out null strings, while the two ints always appear, as 0 if never
        // set.
        HashMap<String, Object> jsonMap = new HashMap<>();
        jsonMap.put("StudentId", studentId);
        jsonMap.put("PageSize", pageSize);
        jsonMap.put("PageIndex", pageIndex);
        jsonMap.put("Token", token);
        jsonMap.put("ClassId", classId);
        return RequestBody.create(MediaType.parse("application/json; charset=utf-8"),
                new Gson().toJson(jsonMap));
    }

    @Override
    public Observable getObservable(Retrofit retrofit) {
        return retrofit.create(ReadingApi.class).studentHomeworkPage(this.buildBody());
    }
}

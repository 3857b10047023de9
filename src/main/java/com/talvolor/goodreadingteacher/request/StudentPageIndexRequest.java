/*
 * Requests one page from ReadingApi.listStudentReadingBooks. It uses the same five fields and
 * setParams order as StudentIndexPageRequest: student id, page index, page size, token, class id.
 * getObservable reads the fields when it runs, so they must be set first.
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

public class StudentPageIndexRequest extends BaseApi {


    private String studentId;
    private int pageIndex;
    private int pageSize;
    private String token;
    private String classId;

    public StudentPageIndexRequest(HttpOnNextListener subscriber, RxAppCompatActivity context) {
        super(subscriber, context);
        setShowProgress(false);
        setCache(false);
        setCancel(false);
    }

    /**
     * setParams("s", 0, 20, t, c) gives a body with PageIndex 0 and PageSize 20. Ints that are
     * never set also go out as 0.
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
        jsonMap.put("PageIndex", pageIndex);
        jsonMap.put("PageSize", pageSize);
        jsonMap.put("Token", token);
        jsonMap.put("ClassId", classId);
        // The media type names UTF-8, which OkHttp uses to encode the JSON text into bytes.
        return RequestBody.create(MediaType.parse("application/json; charset=utf-8"),
                new Gson().toJson(jsonMap));
    }

    @Override
    public Observable getObservable(Retrofit retrofit) {
        return retrofit.create(ReadingApi.class).listStudentReadingBooks(this.buildBody());
    }
}

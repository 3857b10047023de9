/*
 * Sends a student id, an int type, page size, page index, token and class id as JSON to
 * ReadingApi.studentVoiceListDetail. It is the only request here that carries both a student id
 * and a type. setParams stores all six values, and getObservable serialises them when called.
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

public class StudentTypedPageRequest extends BaseApi {


    private String studentId;
    private int type;
    private int pageSize;
    private int pageIndex;
    private String token;
    private String classId;

    public StudentTypedPageRequest(HttpOnNextListener subscriber, RxAppCompatActivity context) {
        super(subscriber, context);
        setShowProgress(false);
        setCache(false);
        setCancel(false);
    }

    /**
     * type comes second, right after studentId and before the two paging ints. All three are ints,
     * so setParams("s", 1, 20, 0, t, c) sends Type 1, PageSize 20 and PageIndex 0.
     */
    public void setParams(String studentId, int type, int pageSize, int pageIndex, String token, String classId) {
        this.studentId = studentId;
        this.type = type;
        this.pageSize = pageSize;
        this.pageIndex = pageIndex;
        this.token = token;
        this.classId = classId;
    }

    public RequestBody buildBody() {

        HashMap<String, Object> jsonMap = new HashMap<>();
        jsonMap.put("StudentId", studentId);
        // type goes out as a plain JSON number and is always present, as 0 if never set.
        jsonMap.put("Type", type);
        jsonMap.put("PageSize", pageSize);
        jsonMap.put("PageIndex", pageIndex);
        jsonMap.put("Token", token);
        jsonMap.put("ClassId", classId);
        return RequestBody.create(MediaType.parse("application/json; charset=utf-8"),
                new Gson().toJson(jsonMap));
    }

    @Override
    public Observable getObservable(Retrofit retrofit) {
        return retrofit.create(ReadingApi.class).studentVoiceListDetail(this.buildBody());
    }
}

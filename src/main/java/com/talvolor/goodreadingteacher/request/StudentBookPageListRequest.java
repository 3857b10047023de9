/*
 * Asks ReadingApi.loadUnifiedBookNotes for one page of records for a student and a unified book
 * inside a class. setParams stores the ids and paging values, and getObservable packs them into a
 * JSON body when BaseApi runs the request. The body is built the same way as
 * StudentBookPageRequest's; only the endpoint differs.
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

public class StudentBookPageListRequest extends BaseApi {

    private String token;
    private String classId;
    private String unifiedBookId;
    private String studentId;
    private int pageIndex;
    private int pageSize;

    public StudentBookPageListRequest(HttpOnNextListener subscriber, RxAppCompatActivity activity) {
        super(subscriber, activity);
        setShowProgress(false);
        setCache(false);
        setCancel(false);
    }

    /**
     * pageIndex comes before pageSize here, the reverse of the search and writing requests in this
     * package; the compiler will not catch a swap.
     */
    public void setParams(String token, String classId, String unifiedBookId, String studentId, int pageIndex, int pageSize) {
        this.token = token;
        this.classId = classId;
        this.unifiedBookId = unifiedBookId;
        this.studentId = studentId;
        this.pageIndex = pageIndex;
        this.pageSize = pageSize;
    }

    /**
     * All six keys are built. The four strings drop out of the JSON when they are null, while the
     * two ints are always sent, as 0 if they were never set.
     */
    public RequestBody buildBody() {
        HashMap<String, Object> map = new HashMap<>();
        map.put("Token", token);
        map.put("ClassId", classId);
        map.put("UnifiedBookId", unifiedBookId);
        map.put("StudentId", studentId);
        map.put("PageIndex", pageIndex);
        map.put("PageSize", pageSize);
        return RequestBody.create(MediaType.parse("application/json; charset=utf-8"), new Gson().toJson(map));
    }

    @Override
    public Observable getObservable(Retrofit retrofit) {
        ReadingApi apiClientService = retrofit.create(ReadingApi.class);
        return apiClientService.loadUnifiedBookNotes(buildBody());
    }
}

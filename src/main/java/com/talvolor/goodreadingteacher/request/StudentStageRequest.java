/*
 * Asks ReadingApi.loadUnifiedBookReading for one student's data on a unified book at a given stage
 * type. setParams stores four string ids and the int stage type, and getObservable builds them
 * into a JSON body when BaseApi starts the call. Progress, cache and cancel are all off.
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

public class StudentStageRequest extends BaseApi {

    private String token;
    private String classId;
    private String unifiedBookId;
    private String studentId;
    /**
     * Being a primitive, stageType is always sent, as 0 when it was never set; the meaning of each
     * value is up to the server.
     */
    private int stageType;

    public StudentStageRequest(HttpOnNextListener subscriber, RxAppCompatActivity activity) {
        super(subscriber, activity);
        setShowProgress(false);
        setCache(false);
        setCancel(false);
    }

    public void setParams(String token, String classId, String unifiedBookId, String studentId, int stageType) {
        this.token = token;
        this.classId = classId;
        this.unifiedBookId = unifiedBookId;
        this.studentId = studentId;
        this.stageType = stageType;
    }

    /**
     * Example: stageType 1 becomes the JSON number 1 beside Token, ClassId, UnifiedBookId and
     * StudentId; any of those ids that is null is left out.
     */
    public RequestBody buildBody() {
        HashMap<String, Object> map = new HashMap<>();
        map.put("Token", token);
        map.put("ClassId", classId);
        map.put("UnifiedBookId", unifiedBookId);
        map.put("StudentId", studentId);
        map.put("StageType", stageType);
        return RequestBody.create(MediaType.parse("application/json; charset=utf-8"), new Gson().toJson(map));
    }

    @Override
    public Observable getObservable(Retrofit retrofit) {
        ReadingApi apiClientService = retrofit.create(ReadingApi.class);
        return apiClientService.loadUnifiedBookReading(buildBody());
    }
}

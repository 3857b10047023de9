/*
 * Request that posts a diary id, token and class id as JSON to the likeDiary endpoint. The fields
 * come from setParams and are read when getObservable builds the body.
 */
package com.talvolor.goodreadingteacher.request;

import com.talvolor.goodreadingteacher.api.ReadingApi;
import com.google.gson.Gson;
import com.trello.rxlifecycle.components.support.RxAppCompatActivity;

import java.util.HashMap;
import java.util.Map;

import okhttp3.MediaType;
import okhttp3.RequestBody;
import retrofit2.Retrofit;

import rx.Observable;

public class DiaryRequest extends com.wzgiceman.rxretrofitlibrary.retrofit_rx.Api.BaseApi {


    private String diaryId;
    private String token;
    private String classId;

    public DiaryRequest(com.wzgiceman.rxretrofitlibrary.retrofit_rx.listener.HttpOnNextListener onSuccessAndFaultSub, RxAppCompatActivity lifecycle) {
        super(onSuccessAndFaultSub, lifecycle);
        // Unlike DiaryClassRequest, which sends the same three keys, this request turns the
        // progress flag on.
        setShowProgress(true);
        setCancel(false);
        setCache(false);
    }

    public void setParams(String diaryId, String token, String classId) {
        this.diaryId = diaryId;
        this.token = token;
        this.classId = classId;
    }

    public RequestBody buildBody() {
        Map<String, Object> data = new HashMap<>();
        // Null values are left out of the JSON under Gson's defaults. If setParams was never
        // called, the body is an empty object.
        data.put("DiaryId", diaryId);
        data.put("Token", token);
        data.put("ClassId", classId);
        return RequestBody.create(MediaType.parse("application/json; charset=utf-8"), new Gson().toJson(data));
    }

    @Override
    public Observable getObservable(Retrofit retrofit) {
        return retrofit.create(ReadingApi.class).likeDiary(buildBody());
    }
}

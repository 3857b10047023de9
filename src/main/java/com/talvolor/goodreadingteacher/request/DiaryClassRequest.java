/*
 * Request that fetches a diary's details by posting a diary id, token and class id as JSON to the
 * diaryDetail endpoint. setParams fills the fields, and the body is built from them each time
 * getObservable runs.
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

/**
 * 文章详情
 */
public class DiaryClassRequest extends com.wzgiceman.rxretrofitlibrary.retrofit_rx.Api.BaseApi {
    private String diaryId;
    private String token;
    private String classId;

    public DiaryClassRequest(com.wzgiceman.rxretrofitlibrary.retrofit_rx.listener.HttpOnNextListener onSuccessAndFaultSub, RxAppCompatActivity lifecycle) {
        super(onSuccessAndFaultSub, lifecycle);
        // The progress flag is off here, while DiaryRequest turns it on for the same three
        // parameters.
        setShowProgress(false);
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
        // A null diaryId is left out of the JSON under Gson's defaults, so the endpoint gets no
        // DiaryId key at all.
        data.put("DiaryId", diaryId);
        data.put("Token", token);
        data.put("ClassId", classId);
        return RequestBody.create(MediaType.parse("application/json; charset=utf-8"), new Gson().toJson(data));
    }

    @Override
    public Observable getObservable(Retrofit retrofit) {
        return retrofit.create(ReadingApi.class).diaryDetail(buildBody());
    }
}

/*
 * Removes a diary tag by sending its id and the token to ReadingApi.removeDiaryTag.
 * buildRequestBody is declared before setValues but still depends on it: the body only carries
 * values stored by an earlier setValues call.
 */
package com.talvolor.goodreadingteacher.request;

import com.talvolor.goodreadingteacher.api.ReadingApi;
import com.google.gson.Gson;
import com.trello.rxlifecycle.components.support.RxAppCompatActivity;
import com.wzgiceman.rxretrofitlibrary.retrofit_rx.Api.BaseApi;
import com.wzgiceman.rxretrofitlibrary.retrofit_rx.listener.HttpOnNextListener;

import java.util.HashMap;

import okhttp3.MediaType;
import okhttp3.RequestBody;
import retrofit2.Retrofit;

import rx.Observable;

/**
 * 日记标签接口
 */


public class DiaryTagRequest extends BaseApi {

    private String diaryTagId;
    private String token;

    public DiaryTagRequest(HttpOnNextListener httpResultSubscriber, RxAppCompatActivity rxAppCompatActivity) {
        super(httpResultSubscriber, rxAppCompatActivity);

        // Progress is turned on with cache and cancel off, the same combination as
        // CourseCollectionRequest.
        setShowProgress(true);
        setCancel(false);
        setCache(false);

    }

    public RequestBody buildRequestBody() {
        HashMap<String, Object> json = new HashMap<>();
        json.put("DiaryTagId", diaryTagId);
        json.put("Token", token);
        // Only two keys are sent, for example {"DiaryTagId":"d1","Token":"t1"}; no class id is
        // included, unlike most requests in this package.
        return RequestBody.create(MediaType.parse("application/json; charset=utf-8"),
                new Gson().toJson(json));
    }

    public void setValues(String diaryTagId, String token) {
        this.diaryTagId = diaryTagId;
        this.token = token;
    }

    @Override
    public Observable getObservable(Retrofit retrofit) {
        ReadingApi courseService = retrofit.create(ReadingApi.class);
        return courseService.removeDiaryTag(buildRequestBody());
    }
}

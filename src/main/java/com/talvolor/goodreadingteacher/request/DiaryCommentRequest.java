/*
 * Request that posts a comment on a diary to the commentDiary endpoint as JSON. The body carries
 * the diary id, comment text, optional parent comment id, token and class id. setParams stores
 * them, and getObservable serializes them when called.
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

public class DiaryCommentRequest extends com.wzgiceman.rxretrofitlibrary.retrofit_rx.Api.BaseApi {
    private String diaryId;
    private String content;
    private String parentCommentId;
    private String token;
    private String classId;

    public DiaryCommentRequest(com.wzgiceman.rxretrofitlibrary.retrofit_rx.listener.HttpOnNextListener onSuccessAndFaultSub, RxAppCompatActivity lifecycle) {
        super(onSuccessAndFaultSub, lifecycle);
        setShowProgress(true);
        setCancel(false);
        setCache(false);
    }

    /**
     * The first three arguments and the last two are all Strings, so the order diaryId, content,
     * parentCommentId, token, classId must be kept by callers.
     */
    public void setParams(String diaryId, String content, String parentCommentId, String token, String classId) {
        this.diaryId = diaryId;
        this.content = content;
        this.parentCommentId = parentCommentId;
        this.token = token;
        this.classId = classId;
    }

    public RequestBody buildBody() {
        Map<String, Object> data = new HashMap<>();
        data.put("DiaryId", diaryId);
        data.put("Content", content);
        // When parentCommentId is null, Gson's defaults drop the key, so the request carries no
        // ParentCommentId.
        data.put("ParentCommentId", parentCommentId);
        data.put("Token", token);
        data.put("ClassId", classId);
        return RequestBody.create(MediaType.parse("application/json; charset=utf-8"), new Gson().toJson(data));
    }

    @Override
    public Observable getObservable(Retrofit retrofit) {
        return retrofit.create(ReadingApi.class).commentDiary(buildBody());
    }
}

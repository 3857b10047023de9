/*
 * Sends a token, class id, comment text and a boolean flag as one JSON body to ReadingApi
 * updatePromotionClassInfo. setParams fills all four fields before getObservable serializes them.
 * Unlike the quiet requests, this one turns the progress flag on.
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
 * 推荐或取消推荐班级同时设置评论
 */

public class CommentRecommendRequest extends BaseApi {


    private String token;
    private String classId;
    private String comment;
    /**
     * Written as a JSON boolean under IsNeedRecommendMessage. A primitive is never null, so the
     * key is always present, false when setParams was never called.
     */
    private boolean isNeedRecommendMessage;

    /**
     * Progress is true here, while cache and cancel stay false.
     */
    public CommentRecommendRequest(HttpOnNextListener subscriber, RxAppCompatActivity context) {
        super(subscriber, context);
        setShowProgress(true);
        setCache(false);
        setCancel(false);

    }

    public void setParams(String token, String classId, String comment, boolean isNeedRecommendMessage) {
        this.token = token;
        this.classId = classId;
        this.comment = comment;
        this.isNeedRecommendMessage = isNeedRecommendMessage;
    }


    /**
     * The boolean is autoboxed into the raw map and written as true or false. A null comment is
     * dropped, leaving only three keys in the body.
     */
    public RequestBody buildBody() {
        HashMap maps = new HashMap();
        maps.put("Token", token);
        maps.put("ClassId", classId);
        maps.put("Comment", comment);
        maps.put("IsNeedRecommendMessage", isNeedRecommendMessage);
        return RequestBody.create(MediaType.parse("application/json; charset=utf-8"), new Gson().toJson(maps));
    }


    @Override
    public Observable getObservable(Retrofit retrofit) {
        return retrofit.create(ReadingApi.class).updatePromotionClassInfo(this.buildBody());
    }
}

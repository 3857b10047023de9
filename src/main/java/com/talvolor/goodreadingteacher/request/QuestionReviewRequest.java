/*
 * Sends a pass or fail decision on one question to ReadingApi.auditQuestion, with a reason string,
 * token and class id, as one JSON body. The values stored by setParams are read when getObservable
 * builds the body, so setParams must be called first.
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

public class QuestionReviewRequest extends BaseApi {

    private String questionId;
    private boolean isPass;
    private String reason;
    private String token;
    private String classId;


    public QuestionReviewRequest(HttpOnNextListener subscriber, RxAppCompatActivity appCompatActivity) {
        super(subscriber, appCompatActivity);
        setShowProgress(true);
        setCache(false);
        setCancel(false);
    }

    public void setParams(String questionId, boolean isPass, String reason, String token, String classId) {
        this.questionId = questionId;
        this.isPass = isPass;
        this.reason = reason;
        this.token = token;
        this.classId = classId;
    }

    /**
     * IsPass is a primitive boolean, so it is always present and false by default. Reason is
     * dropped by Gson's default null handling when null, so a passing review with no reason sends
     * only the other four keys.
     */
    public RequestBody buildBody() {
        HashMap<String,Object> params = new HashMap<>();
        params.put("QuestionId",questionId);
        params.put("IsPass",isPass);
        params.put("Reason",reason);
        params.put("Token",token);
        params.put("ClassId",classId);
        String reqParams = new Gson().toJson(params);
        return RequestBody.create(MediaType.parse("application/json; charset=utf-8")  , reqParams);
    }


    @Override
    public Observable getObservable(Retrofit retrofit) {
        ReadingApi readingApi = retrofit.create(ReadingApi.class);
        return readingApi.auditQuestion(buildBody());
    }
}

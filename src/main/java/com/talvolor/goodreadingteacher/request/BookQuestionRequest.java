/*
 * Posts the book id, question id, token and class id as JSON to ReadingApi.editQuestionDetail,
 * with progress shown. setParams stores the values and getObservable reads them only when it
 * builds the body, so that call order matters.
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

public class BookQuestionRequest extends BaseApi {

    private String bookId;
    private String questionId;
    private String token;
    private String classId;

    public BookQuestionRequest(HttpOnNextListener subscriber, RxAppCompatActivity appCompatActivity) {
        super(subscriber, appCompatActivity);
        setShowProgress(true);
        setCache(false);
        setCancel(false);
    }

    /**
     * The argument order is bookId, questionId, token, classId. All four are Strings, so a swapped
     * pair still compiles and is sent under the wrong JSON key.
     */
    public void setParams(String bookId, String questionId, String token, String classId) {
        this.bookId = bookId;
        this.questionId = questionId;
        this.token = token;
        this.classId = classId;
    }

    /**
     * A null field is dropped from the JSON by Gson's default settings instead of being sent as
     * null.
     */
    public RequestBody buildBody() {
        HashMap<String,Object> params = new HashMap<>();
        params.put("BookId",bookId);
        params.put("QuestionId",questionId);
        params.put("Token",token);
        params.put("ClassId",classId);
        String reqParams = new Gson().toJson(params);
        return RequestBody.create(MediaType.parse("application/json; charset=utf-8")  , reqParams);
    }

    @Override
    public Observable getObservable(Retrofit retrofit) {
        ReadingApi readingApi = retrofit.create(ReadingApi.class);
        return readingApi.editQuestionDetail(buildBody());
    }
}

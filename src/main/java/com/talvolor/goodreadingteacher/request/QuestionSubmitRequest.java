/*
 * Submits a question to ReadingApi.submitQuestion as one JSON body. The body holds the book id,
 * question id, title, a list of capability index strings, a list of option entities, the class id
 * and the token. setParams stores the values and getObservable serializes them, so setParams must
 * run first.
 */
package com.talvolor.goodreadingteacher.request;

import com.talvolor.goodreadingteacher.api.ReadingApi;
import com.talvolor.goodreadingteacher.entity.InputQuestionOptionEntity;
import com.google.gson.Gson;
import com.trello.rxlifecycle.components.support.RxAppCompatActivity;
import com.wzgiceman.rxretrofitlibrary.retrofit_rx.Api.BaseApi;
import com.wzgiceman.rxretrofitlibrary.retrofit_rx.listener.HttpOnNextListener;

import java.util.HashMap;
import java.util.List;

import okhttp3.MediaType;
import okhttp3.RequestBody;
import retrofit2.Retrofit;

import rx.Observable;

public class QuestionSubmitRequest extends BaseApi {
    private String bookId;
    private String questionId;
    private String title;
    /**
     * Both lists are kept by reference, not copied, so changes the caller makes to them before
     * getObservable runs appear in the sent body.
     */
    private List<String> capabilityIndices;
    private List<InputQuestionOptionEntity> options;
    private String token;
    private String classId;

    public QuestionSubmitRequest(HttpOnNextListener subscriber, RxAppCompatActivity appCompatActivity) {
        super(subscriber, appCompatActivity);
        setShowProgress(true);
        setCache(false);
        setCancel(false);
    }

    /**
     * The last two parameters are classId then token, the reverse of most other requests here.
     * Both are Strings, so a swap compiles and sends each value under the other key.
     */
    public void setParams(String bookId, String questionId, String title, List<String> capabilityIndices, List<InputQuestionOptionEntity> options, String classId, String token) {
        this.bookId = bookId;
        this.questionId = questionId;
        this.title = title;
        this.capabilityIndices = capabilityIndices;
        this.options = options;
        this.classId = classId;
        this.token = token;
    }

    public RequestBody buildBody() {
        HashMap<String,Object> params = new HashMap<>();
        params.put("BookId",bookId);
        params.put("QuestionId",questionId);
        params.put("Title",title);
        // Gson writes capabilityIndices as a JSON array of strings, for example ["1","3"]. An
        // empty list becomes [], while a null list is omitted.
        params.put("CapabilityIndices",capabilityIndices);
        params.put("Options",options);
        params.put("ClassId",classId);
        params.put("Token",token);
        String reqParams = new Gson().toJson(params);
        return RequestBody.create(MediaType.parse("application/json; charset=utf-8")  , reqParams);
    }

    @Override
    public Observable getObservable(Retrofit retrofit) {
        ReadingApi readingApi = retrofit.create(ReadingApi.class);
        return readingApi.submitQuestion(buildBody());
    }
}

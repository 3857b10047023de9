/*
 * Sends the token, class id and article id as a JSON body to ReadingApi.loadSchoolBookArticle and
 * returns its Observable. The caller builds it with a listener and an activity, then fills the
 * fields through setParams. The fields are read only when getObservable calls buildBody, so
 * setParams must come first.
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

public class ArticleRequest extends BaseApi {
    private String token;
    private String classId;
    private String articleId;


    public ArticleRequest(HttpOnNextListener subscriber, RxAppCompatActivity appCompatActivity) {
        super(subscriber, appCompatActivity);
        setShowProgress(true);
        setCache(false);
        setCancel(false);
    }

    /**
     * Gson's default settings leave out map entries whose value is null, so a field that setParams
     * never set is missing from the JSON rather than sent as null. The keys come out in HashMap
     * iteration order, not in the order of the put calls.
     */
    public RequestBody buildBody() {
        HashMap<String,Object> params = new HashMap<>();
        params.put("Token",token);
        params.put("ClassId",classId);
        params.put("ArticleId", articleId);
        String reqParams = new Gson().toJson(params);
        return RequestBody.create(MediaType.parse("application/json; charset=utf-8")  , reqParams);
    }

    public void setParams(String token, String classId, String articleId) {
        this.token = token;
        this.classId = classId;
        this.articleId = articleId;
    }

    @Override
    public Observable getObservable(Retrofit retrofit) {
        ReadingApi readingApi = retrofit.create(ReadingApi.class);
        return readingApi.loadSchoolBookArticle(buildBody());
    }
}

/*
 * Requests a page of lessons from ReadingApi.otherLessonList, filtered by type, lesson catalog id,
 * MoreChooseType and keywords, with the progress display off. The eight values arrive through
 * setParams and are serialized only when getObservable calls buildBody.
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

public class LessonCatalogRequest extends BaseApi {
    private int type;
    private String lessonCatalogId;
    private int moreChooseType;
    private int pageSize;
    private int pageIndex;
    private String keywords;
    private String token;
    private String classId;


    public LessonCatalogRequest(HttpOnNextListener subscriber, RxAppCompatActivity appCompatActivity) {
        super(subscriber, appCompatActivity);
        setShowProgress(false);
        setCache(false);
        setCancel(false);
    }

    /**
     * Int and String parameters are interleaved here. The compiler will not catch swapped Strings
     * such as lessonCatalogId and keywords, which would then be sent under each other's keys.
     */
    public void setParams(int type, String lessonCatalogId, int moreChooseType, int pageSize, int pageIndex, String keywords, String token, String classId) {
        this.type = type;
        this.lessonCatalogId = lessonCatalogId;
        this.moreChooseType = moreChooseType;
        this.pageSize = pageSize;
        this.pageIndex = pageIndex;
        this.keywords = keywords;
        this.token = token;
        this.classId = classId;
    }

    /**
     * Every int key (Type, MoreChooseType, PageSize, PageIndex) is always written, as 0 if never
     * set, while null strings are dropped by Gson's defaults. For example, pageSize 15 and
     * pageIndex 3 become "PageSize":15 and "PageIndex":3.
     */
    public RequestBody buildBody() {
        HashMap<String,Object> params = new HashMap<>();
        params.put("Type",type);
        params.put("LessonCatalogId",lessonCatalogId);
        params.put("MoreChooseType",moreChooseType);
        params.put("PageSize",pageSize);
        params.put("PageIndex",pageIndex);
        params.put("Keywords",keywords);
        params.put("Token",token);
        params.put("ClassId",classId);
        String reqParams = new Gson().toJson(params);
        return RequestBody.create(MediaType.parse("application/json; charset=utf-8")  , reqParams);
    }

    @Override
    public Observable getObservable(Retrofit retrofit) {
        ReadingApi readingApi = retrofit.create(ReadingApi.class);
        return readingApi.otherLessonList(buildBody());
    }
}

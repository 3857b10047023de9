/*
 * Queries lessons with paging and filters by posting eight values as JSON to
 * ReadingApi.liveLessonList: type, catalog id, choose type, page size, page index, keywords, token
 * and class id. setParams sets all eight at once and must be called before getObservable, which
 * serialises them. The constructor turns progress, cache and cancel off.
 */
package com.talvolor.goodreadingteacher.request;

import com.google.gson.Gson;
import com.trello.rxlifecycle.components.support.RxAppCompatActivity;
import com.talvolor.goodreadingteacher.api.ReadingApi;
import com.wzgiceman.rxretrofitlibrary.retrofit_rx.Api.BaseApi;

import java.util.HashMap;

import okhttp3.MediaType;
import okhttp3.RequestBody;
import retrofit2.Retrofit;

import rx.Observable;

public class LessonQueryRequest extends BaseApi {

    /**
     * The int fields type, moreChooseType, pageSize and pageIndex default to 0 and are always
     * sent. No range is checked here.
     */
    private int type;
    private String lessonCatalogId;
    private int moreChooseType;
    private int pageSize;
    private int pageIndex;
    private String keywords;
    private String token;
    private String classId;

    public LessonQueryRequest(com.wzgiceman.rxretrofitlibrary.retrofit_rx.listener.HttpOnNextListener httpResultSubscriber, RxAppCompatActivity activity) {
        super(httpResultSubscriber, activity);
        setShowProgress(false);
        setCache(false);
        setCancel(false);
    }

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
     * A null lessonCatalogId or keywords is left out of the JSON. For example, type 1, pageSize
     * 10, pageIndex 1 and null keywords give a body with "Type":1, "PageSize":10 and "PageIndex":1
     * but no "Keywords" key.
     */
    public RequestBody toRequestBody() {
        HashMap<String, Object> jsonParams = new HashMap<>();
        jsonParams.put("Type", type);
        jsonParams.put("LessonCatalogId", lessonCatalogId);
        jsonParams.put("MoreChooseType", moreChooseType);
        jsonParams.put("PageSize", pageSize);
        jsonParams.put("PageIndex", pageIndex);
        jsonParams.put("Keywords", keywords);
        jsonParams.put("Token", token);
        jsonParams.put("ClassId", classId);
        final MediaType jsonMedia = MediaType.parse("application/json; charset=utf-8");
        return RequestBody.create(jsonMedia, new Gson().toJson(jsonParams));
    }

    /**
     * The fields are read at this call, so the values from the most recent setParams are the ones
     * sent.
     */
    @Override
    public Observable getObservable(Retrofit retrofit) {
        ReadingApi apiService =retrofit.create(ReadingApi.class);
        return apiService.liveLessonList(toRequestBody());
    }

}

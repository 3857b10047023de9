/*
 * Posts a paged, filtered query as JSON to ReadingApi.libraryBooks. The query holds type, member
 * id, tag id, page size, page index, keywords, token and class id. setParams fills all eight
 * fields together, and getObservable must come after it because the body is serialised from the
 * fields at that call. The progress, cancel and cache flags are all false.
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

public class MemberQueryRequest extends BaseApi {

    /**
     * type, pageSize and pageIndex are ints, so they are 0 by default and never omitted. The five
     * strings disappear from the JSON when null.
     */
    private int type;
    private String memberId;
    private String tagId;
    private int pageSize;
    private int pageIndex;
    private String keywords;
    private String token;
    private String classId;

    public MemberQueryRequest(com.wzgiceman.rxretrofitlibrary.retrofit_rx.listener.HttpOnNextListener httpResultSubscriber, RxAppCompatActivity activity) {
        super(httpResultSubscriber, activity);
        setShowProgress(false);
        setCancel(false);
        setCache(false);
    }

    /**
     * For example, type 2, tagId "t1", pageSize 15, pageIndex 3 and every other string null
     * produce "Type":2, "TagId":"t1", "PageSize":15 and "PageIndex":3, in whatever key order
     * HashMap gives.
     */
    public RequestBody toRequestBody() {
        HashMap<String, Object> jsonParams = new HashMap<>();
        jsonParams.put("Type", type);
        jsonParams.put("MemberId", memberId);
        jsonParams.put("TagId", tagId);
        jsonParams.put("PageSize", pageSize);
        jsonParams.put("PageIndex", pageIndex);
        jsonParams.put("Keywords", keywords);
        jsonParams.put("Token", token);
        jsonParams.put("ClassId", classId);
        final MediaType jsonMedia = MediaType.parse("application/json; charset=utf-8");
        return RequestBody.create(jsonMedia, new Gson().toJson(jsonParams));
    }

    /**
     * All eight arguments overwrite the previous values and none can be set alone. Callers asking
     * for the next page must therefore pass every filter again.
     */
    public void setParams(int type, String memberId, String tagId, int pageSize, int pageIndex, String keywords, String token, String classId) {
        this.type = type;
        this.memberId = memberId;
        this.tagId = tagId;
        this.pageSize = pageSize;
        this.pageIndex = pageIndex;
        this.keywords = keywords;
        this.token = token;
        this.classId = classId;
    }

    @Override
    public Observable getObservable(Retrofit retrofit) {
        ReadingApi apiService =retrofit.create(ReadingApi.class);
        return apiService.libraryBooks(toRequestBody());
    }

}

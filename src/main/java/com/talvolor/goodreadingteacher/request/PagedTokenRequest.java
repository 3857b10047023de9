/*
 * Posts page size, page index, token and class id as JSON to ReadingApi.messageCenter. Its fields,
 * setter order and body match ClassPagedRequest; only the endpoint differs. The constructor turns
 * progress, cancel and cache off. setParams must run before getObservable builds the body.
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

public class PagedTokenRequest extends BaseApi {

    /**
     * Both paging ints are 0 until setParams assigns them, and they are always present in the
     * JSON.
     */
    private int pageSize;
    private int pageIndex;
    private String token;
    private String classId;

    public PagedTokenRequest(com.wzgiceman.rxretrofitlibrary.retrofit_rx.listener.HttpOnNextListener httpResultSubscriber, RxAppCompatActivity activity) {
        super(httpResultSubscriber, activity);
        setShowProgress(false);
        setCancel(false);
        setCache(false);
    }

    /**
     * For example, pageSize 10 and pageIndex 2 with both strings null give only "PageSize":10 and
     * "PageIndex":2, because Gson skips the null token and classId.
     */
    public RequestBody toRequestBody() {
        HashMap<String, Object> jsonParams = new HashMap<>();
        jsonParams.put("PageSize", pageSize);
        jsonParams.put("PageIndex", pageIndex);
        jsonParams.put("Token", token);
        jsonParams.put("ClassId", classId);
        final MediaType jsonMedia = MediaType.parse("application/json; charset=utf-8");
        return RequestBody.create(jsonMedia, new Gson().toJson(jsonParams));
    }

    public void setParams(int pageSize, int pageIndex, String token, String classId) {
        this.pageSize = pageSize;
        this.pageIndex = pageIndex;
        this.token = token;
        this.classId = classId;
    }

    /**
     * A new proxy and body are created on each call.
     */
    @Override
    public Observable getObservable(Retrofit retrofit) {
        ReadingApi apiService =retrofit.create(ReadingApi.class);
        return apiService.messageCenter(toRequestBody());
    }

}

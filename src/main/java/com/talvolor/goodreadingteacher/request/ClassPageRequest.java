/*
 * Requests one page from ReadingApi.storyIndex. setParams stores the token, class id, page size
 * and page index, and getObservable packs them into a JSON body at call time. Page size comes
 * before page index here, the reverse of CatalogPageRequest.
 */
package com.talvolor.goodreadingteacher.request;

import com.google.gson.Gson;
import com.trello.rxlifecycle.components.support.RxAppCompatActivity;
import com.talvolor.goodreadingteacher.api.ReadingApi;
import com.wzgiceman.rxretrofitlibrary.retrofit_rx.Api.BaseApi;
import com.wzgiceman.rxretrofitlibrary.retrofit_rx.listener.HttpOnNextListener;

import java.util.HashMap;

import okhttp3.MediaType;
import okhttp3.RequestBody;
import retrofit2.Retrofit;

import rx.Observable;

public class ClassPageRequest extends BaseApi {


    private String token;
    private String classId;
    private int pageSize;
    private int pageIndex;

    public ClassPageRequest(HttpOnNextListener subscriber, RxAppCompatActivity context) {
        super(subscriber, context);
        setShowProgress(false);
        setCache(false);
        setCancel(false);
    }

    /**
     * Swapping the two int arguments still compiles without warning, so the order matters:
     * setParams(t, c, 20, 1) sends PageSize 20 and PageIndex 1.
     */
    public void setParams(String token, String classId, int pageSize, int pageIndex) {
        this.token = token;
        this.classId = classId;
        this.pageSize = pageSize;
        this.pageIndex = pageIndex;
    }

    public RequestBody buildBody() {

        HashMap<String, Object> jsonMap = new HashMap<>();
        jsonMap.put("Token", token);
        jsonMap.put("ClassId", classId);
        jsonMap.put("PageSize", pageSize);
        jsonMap.put("PageIndex", pageIndex);
        return RequestBody.create(MediaType.parse("application/json; charset=utf-8"),
                new Gson().toJson(jsonMap));
    }


    @Override
    public Observable getObservable(Retrofit retrofit) {
        return retrofit.create(ReadingApi.class).storyIndex(this.buildBody());
    }
}

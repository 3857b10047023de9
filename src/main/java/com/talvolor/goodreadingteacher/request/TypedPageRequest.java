/*
 * Asks ReadingApi.listRecentSchoolBookVoice for one page, keyed by class id and an int type, with
 * the page size, page index and token stored by setParams. Unlike the student paging requests, it
 * carries no student id.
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

public class TypedPageRequest extends BaseApi {


    private int pageSize;
    private int pageIndex;
    private String token;
    private String classId;
    private int type;

    public TypedPageRequest(HttpOnNextListener subscriber, RxAppCompatActivity context) {
        super(subscriber, context);
        setShowProgress(false);
        setCancel(false);
        setCache(false);
    }

    public RequestBody buildBody() {

        // The three ints always appear in the JSON, as 0 when unset, while a default Gson leaves
        // out null strings.
        HashMap<String, Object> jsonMap = new HashMap<>();
        jsonMap.put("PageSize", pageSize);
        jsonMap.put("PageIndex", pageIndex);
        jsonMap.put("Token", token);
        jsonMap.put("ClassId", classId);
        jsonMap.put("Type", type);
        return RequestBody.create(MediaType.parse("application/json; charset=utf-8"),
                new Gson().toJson(jsonMap));
    }

    /**
     * Page size comes first and type last: setParams(20, 1, t, c, 2) sends PageSize 20, PageIndex
     * 1 and Type 2.
     */
    public void setParams(int pageSize, int pageIndex, String token, String classId, int type) {
        this.pageSize = pageSize;
        this.pageIndex = pageIndex;
        this.token = token;
        this.classId = classId;
        this.type = type;

    }


    @Override
    public Observable getObservable(Retrofit retrofit) {
        return retrofit.create(ReadingApi.class).listRecentSchoolBookVoice(this.buildBody());
    }
}

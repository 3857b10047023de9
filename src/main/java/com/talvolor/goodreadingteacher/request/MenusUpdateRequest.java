/*
 * Saves a list of menu ids for a class by posting the token, class id and list as JSON to
 * ReadingApi.setHomeMenu, with the progress flag on. setParams keeps a reference to the caller's
 * list rather than a copy, so any change to that list before getObservable runs shows up in the
 * body.
 */
package com.talvolor.goodreadingteacher.request;

import com.talvolor.goodreadingteacher.api.ReadingApi;
import com.google.gson.Gson;
import com.trello.rxlifecycle.components.support.RxAppCompatActivity;
import com.wzgiceman.rxretrofitlibrary.retrofit_rx.Api.BaseApi;
import com.wzgiceman.rxretrofitlibrary.retrofit_rx.listener.HttpOnNextListener;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

import okhttp3.MediaType;
import okhttp3.RequestBody;
import retrofit2.Retrofit;

import rx.Observable;

public class MenusUpdateRequest extends BaseApi {
    private String token;
    private String classId;
    //需要保存的菜单类型的ID
    private List<Integer> menus;

    public MenusUpdateRequest(HttpOnNextListener subscriber, RxAppCompatActivity rxAppCompatActivity) {
        super(subscriber, rxAppCompatActivity);
        setShowProgress(true);
        setCache(false);
        setCancel(false);
    }

    public void setParams(String token, String classId, List<Integer> menus){
        this.token = token;
        this.classId = classId;
        this.menus = menus;
    }

    /**
     * Gson writes the list as a JSON array: [2, 5] becomes "Menus":[2,5], an empty list becomes
     * "Menus":[], and a null list drops the key. Duplicate ids are sent as they are, and null
     * elements inside the list are written as null.
     */
    public RequestBody buildBody() {
        Map<String, Object> requestMap = new HashMap<>();
        requestMap.put("Token", token);
        requestMap.put("ClassId", classId);
        requestMap.put("Menus", menus);
        String requestStr = new Gson().toJson(requestMap);
        RequestBody requestBody = RequestBody.create(MediaType.parse("application/json; charset=utf-8"), requestStr);
        return requestBody;
    }

    @Override
    public Observable getObservable(Retrofit retrofit) {
        ReadingApi service = retrofit.create(ReadingApi.class);
        return service.setHomeMenu(buildBody());
    }
}

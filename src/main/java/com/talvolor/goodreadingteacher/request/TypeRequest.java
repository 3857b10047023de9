/*
 * Sends a token, class id and integer type as JSON to ReadingApi's listHomeworkSubjects call.
 * setParams stores the three values. getObservable builds the body from them and returns the API's
 * Observable, with the progress flag on.
 */
package com.talvolor.goodreadingteacher.request;

import com.talvolor.goodreadingteacher.api.ReadingApi;
import com.google.gson.Gson;
import com.trello.rxlifecycle.components.support.RxAppCompatActivity;
import com.wzgiceman.rxretrofitlibrary.retrofit_rx.Api.BaseApi;

import java.util.HashMap;

import okhttp3.MediaType;
import okhttp3.RequestBody;
import retrofit2.Retrofit;

import rx.Observable;

public class TypeRequest extends BaseApi {

    private String token;
    private String classId;
    /**
     * An int, so it defaults to 0 and is always written to the body, even if setParams was never
     * called.
     */
    private int type;


    /**
     * Turns progress on and cache and cancel off before passing control to the caller.
     */
    public TypeRequest(com.wzgiceman.rxretrofitlibrary.retrofit_rx.listener.HttpOnNextListener subscriber, RxAppCompatActivity context) {
        super(subscriber, context);
        setShowProgress(true);
        setCache(false);
        setCancel(false);
    }

    /**
     * Argument order is token, classId, type.
     */
    public void setParams(String token, String classId, int type) {
        this.token = token;
        this.classId = classId;
        this.type = type;
    }

    public RequestBody buildBody() {
        HashMap<String, Object> map = new HashMap<>();
        map.put("Token", token);
        map.put("ClassId", classId);
        // The int is boxed and written as a JSON number, so type 3 becomes "Type":3.
        map.put("Type", type);
        return RequestBody.create(MediaType.parse("application/json; charset=utf-8"),
                new Gson().toJson(map));
    }


    @Override
    public Observable getObservable(Retrofit retrofit) {

        return retrofit.create(ReadingApi.class).listHomeworkSubjects(buildBody());

    }


}

/*
 * Posts a book id, a list of chosen tag strings, an int type, the token and the class id to
 * ReadingApi.upShelveBook. The fields stay unset until setParams runs. buildBody copies them into
 * a map and serializes it with Gson only when getObservable is called.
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

public class BookTagsRequest extends BaseApi {

    private String bookId;
    /**
     * Holds the caller's own list. Gson turns it into a JSON array of strings, so an empty list is
     * sent as [] while a null list is left out.
     */
    private List<String> chooseTags;
    private String token;
    private String classId;
    private int type;

    public BookTagsRequest(HttpOnNextListener subscriber, RxAppCompatActivity mActivity) {
        super(subscriber, mActivity);
        setShowProgress(true);
        setCache(false);
        setCancel(false);
    }

    /**
     * Parameters come in the order bookId, token, chooseTags, classId, type, which is not the key
     * order of the body.
     */
    public void setParams(String bookId, String token, List<String> chooseTags, String classId, int type) {
        this.bookId = bookId;
        this.chooseTags = chooseTags;
        this.token = token;
        this.classId = classId;
        this.type = type;
    }

    @Override
    public Observable getObservable(Retrofit retrofit) {
        ReadingApi movieService = retrofit.create(ReadingApi.class);
        return movieService.upShelveBook(buildBody());
    }

    public RequestBody buildBody() {
        Map<String, Object> map = new HashMap<>();
        map.put("BookId", bookId);
        map.put("ChooseTags", chooseTags);
        map.put("Token", token);
        map.put("ClassId", classId);
        // An unset type goes out as "Type":0, since an int field cannot be null.
        map.put("Type", type);
        return RequestBody.create(MediaType.parse("application/json; charset=utf-8"), new Gson().toJson(map));
    }
}

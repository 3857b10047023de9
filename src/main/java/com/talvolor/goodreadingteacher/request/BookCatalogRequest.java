/*
 * Packs a book id, a list of grade numbers, two boolean flags, an int catalog type, the token and
 * the class id into one JSON object. It posts that object through
 * ReadingApi.upShelveRecommendBook. Callers fill the fields with setParams, and the base class
 * then calls getObservable, which builds the body from the fields as they are at that moment. If
 * setParams is skipped, the strings stay null, the flags stay false and the type stays 0.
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

public class BookCatalogRequest extends BaseApi {

    private String bookId;
    /**
     * Stored by reference, not copied, so changes the caller makes to this list before the body is
     * built are what Gson sends as a JSON array.
     */
    private List<Integer> chooseTGrades;
    private boolean isMust;
    private boolean isFairy;
    private int catalogType;

    private String token;
    private String classId;

    /**
     * The three flags are set once here, and setParams never changes them.
     */
    public BookCatalogRequest(HttpOnNextListener subscriber, RxAppCompatActivity mActivity) {
        super(subscriber, mActivity);
        setShowProgress(true);
        setCache(false);
        setCancel(false);
    }

    /**
     * The argument order differs from the key order in the body: token is second here but is put
     * sixth in buildBody.
     */
    public void setParams(String bookId, String token, List<Integer> chooseTGrades, String classId, boolean isMust, boolean isFairy, int catalogType) {
        this.bookId = bookId;
        this.chooseTGrades = chooseTGrades;
        this.token = token;
        this.classId = classId;
        this.isMust = isMust;
        this.isFairy = isFairy;
        this.catalogType = catalogType;
    }

    @Override
    public Observable getObservable(Retrofit retrofit) {
        ReadingApi movieService = retrofit.create(ReadingApi.class);
        return movieService.upShelveRecommendBook(buildBody());
    }

    /**
     * Gson writes the entries in HashMap iteration order, not put order. By default a null string
     * or list is left out, while booleans and ints always appear. For example, catalogType 2 with
     * isMust true gives "CatalogType":2 and "IsMust":true.
     */
    public RequestBody buildBody() {
        Map<String, Object> map = new HashMap<>();
        map.put("BookId", bookId);
        map.put("ChooseTGrades", chooseTGrades);
        map.put("IsMust", isMust);
        map.put("IsFairy", isFairy);
        map.put("CatalogType", catalogType);
        map.put("Token", token);
        map.put("ClassId", classId);
        return RequestBody.create(MediaType.parse("application/json; charset=utf-8"), new Gson().toJson(map));
    }
}

package com.talvolor.goodreadingteacher.request;

import com.google.gson.Gson;
import com.trello.rxlifecycle.components.support.RxAppCompatActivity;
import com.talvolor.goodreadingteacher.api.ReadingApi;
import com.wzgiceman.rxretrofitlibrary.retrofit_rx.Api.a_2;

import java.util.HashMap;

import okhttp3.MediaType;
import okhttp3.RequestBody;
import retrofit2.Retrofit;

import rx.Observable;

/**
 * Fetches one book's detail. Any field left unset is null and so does not appear in the JSON.
 */
public class BookDetailRequest extends a_2 {

    private String bookId;
    private String token;
    private String classId;

    public BookDetailRequest(com.wzgiceman.rxretrofitlibrary.retrofit_rx.b.b httpResultSubscriber, RxAppCompatActivity activity) {
        super(httpResultSubscriber, activity);
        b(false);
        c(false);
        a(false);
    }

    /**
     * The body reflects the fields as they are when this runs, so setParams must come first.
     */
    public RequestBody toRequestBody() {
        HashMap<String, Object> jsonParams = new HashMap<>();
        jsonParams.put("BookId", bookId);
        jsonParams.put("Token", token);
        jsonParams.put("ClassId", classId);
        final MediaType jsonMedia = MediaType.parse("application/json; charset=utf-8");
        return RequestBody.create(jsonMedia, new Gson().toJson(jsonParams));
    }

    public void setParams(String bookId, String token, String classId) {
        this.bookId = bookId;
        this.token = token;
        this.classId = classId;
    }

    @Override
    public Observable a(Retrofit retrofit) {
        ReadingApi apiService =retrofit.create(ReadingApi.class);
        return apiService.libraryBook(toRequestBody());
    }

}

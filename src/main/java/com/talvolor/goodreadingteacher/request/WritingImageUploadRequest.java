/*
 * Uploads a piece of content and a list of image files to ReadingApi.publishWritingTask as
 * multipart form parts. setParams stores the token, class id, content and image paths.
 * getObservable calls buildBody, which packs the text values into one Base64-encoded JSON part
 * named Data and adds one part named Images for each path.
 */
package com.talvolor.goodreadingteacher.request;

import com.google.gson.Gson;
import com.trello.rxlifecycle.components.support.RxAppCompatActivity;

import java.io.File;
import java.util.HashMap;
import java.util.List;

import com.talvolor.goodreadingteacher.api.ReadingApi;
import com.talvolor.goodreadingteacher.utils.Base64Utils;
import com.wzgiceman.rxretrofitlibrary.retrofit_rx.Api.BaseApi;
import com.wzgiceman.rxretrofitlibrary.retrofit_rx.listener.HttpOnNextListener;

import okhttp3.MediaType;
import okhttp3.MultipartBody;
import okhttp3.RequestBody;

import retrofit2.Retrofit;

import rx.Observable;

public class WritingImageUploadRequest extends BaseApi {

    private String token;
    private String classId;
    private String content;
    /**
     * This must not be null, because buildBody calls images.size(); an empty list is allowed and
     * sends only the Data part.
     */
    private List<String> images;

    public WritingImageUploadRequest(HttpOnNextListener subscriber, RxAppCompatActivity activity) {
        super(subscriber, activity);
        setShowProgress(true);
        setCancel(false);
        setCache(false);
    }

    /**
     * The Data part is always added, so the builder always has at least one part and build()
     * succeeds even with no images.
     */
    public List<MultipartBody.Part> buildBody() {
        HashMap<String, Object> map = new HashMap<>();
        map.put("Token", token);
        map.put("ClassId", classId);
        map.put("Content", content);
        MultipartBody.Builder builder = new MultipartBody.Builder().setType(MultipartBody.FORM);
        // The JSON is turned into bytes with the platform default charset, and those bytes are
        // passed to Base64Utils.encode instead of being sent as plain JSON.
        builder.addFormDataPart("Data", Base64Utils.encode(new Gson().toJson(map).getBytes()));

        for (int i = 0; i < images.size(); i++) {
            String path = images.get(i);
            // Each path is also sent as the part's filename. OkHttp reads the file only when the
            // body is written, so a missing file makes the send fail, not this loop.
            builder.addFormDataPart("Images", path, RequestBody.create(MediaType.parse("multipart/form-data"), new File(path)));
        }
        return builder.build().parts();
    }

    public void setParams(String token, String classId, String content, List<String> images) {
        this.token = token;
        this.classId = classId;
        this.content = content;
        this.images = images;
    }

    @Override
    public Observable getObservable(Retrofit retrofit) {
        ReadingApi apiClientService = retrofit.create(ReadingApi.class);
        return apiClientService.publishWritingTask(buildBody());
    }
}

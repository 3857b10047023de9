/*
 * Uploads a teacher avatar file together with the token and class id, passing the parts to
 * ReadingApi.updateAvatar. setParams stores the three values. getObservable, given a Retrofit
 * instance, creates the ReadingApi proxy and calls buildParts, so setParams must come first. The
 * token and class id travel inside a single encoded "Data" form part, and the file goes as a
 * separate "Avatar" part under its own file name.
 */
package com.talvolor.goodreadingteacher.request;

import com.talvolor.goodreadingteacher.api.ReadingApi;
import com.talvolor.goodreadingteacher.utils.Base64Utils;
import com.google.gson.Gson;
import com.trello.rxlifecycle.components.support.RxAppCompatActivity;
import com.wzgiceman.rxretrofitlibrary.retrofit_rx.Api.BaseApi;
import com.wzgiceman.rxretrofitlibrary.retrofit_rx.listener.HttpOnNextListener;

import java.io.File;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import okhttp3.MediaType;
import okhttp3.MultipartBody;
import okhttp3.RequestBody;
import retrofit2.Retrofit;

import rx.Observable;

public class AvatarUploadRequest extends BaseApi {
    //参数原文
    private String token;
    private String classId;
    //老师头像
    private File avatarFile;

    /**
     * Sets the inherited show-progress flag on and the cancel and cache flags off; these are
     * BaseApi settings and are not part of the upload.
     */
    public AvatarUploadRequest(HttpOnNextListener subscriber, RxAppCompatActivity rxAppCompatActivity) {
        super(subscriber, rxAppCompatActivity);
        setShowProgress(true);
        setCancel(false);
        setCache(false);
    }

    public void setParams(String token, String classId, File avatarFile){
        this.token = token;
        this.classId = classId;
        this.avatarFile = avatarFile;
    }

    /**
     * A null avatarFile throws a NullPointerException here. A null token or class id is simply
     * left out of the JSON, because Gson drops null map values by default. The returned list keeps
     * insertion order: Data first, then Avatar.
     */
    public List<MultipartBody.Part> buildParts() {
        Map<String, Object> requestMap = new HashMap<>();
        requestMap.put("Token", token);
        requestMap.put("ClassId", classId);

        MultipartBody.Builder multipartBuilder = new MultipartBody.Builder().setType(MultipartBody.FORM);
        // Token and ClassId go as Base64-encoded JSON in the "Data" part
        multipartBuilder.addFormDataPart("Data", Base64Utils.encode(new Gson().toJson(requestMap).getBytes()));

        // OkHttp reads the file only when the body is written, so the file must still exist when
        // the upload runs.
        RequestBody fileBody = RequestBody.create(MediaType.parse("multipart/form-data"), avatarFile);
        multipartBuilder.addFormDataPart("Avatar", avatarFile.getName(), fileBody);

        return multipartBuilder.build().parts();
    }

    @Override
    public Observable getObservable(Retrofit retrofit) {
        ReadingApi service = retrofit.create(ReadingApi.class);
        return service.updateAvatar(buildParts());
    }
}

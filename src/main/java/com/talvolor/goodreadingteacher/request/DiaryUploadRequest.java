/*
 * Request that publishes or updates a diary through the publishDiary endpoint as a multipart form.
 * setParams stores the diary fields and a list of local photo paths. buildParts packs the fields
 * into one encoded "Data" part and adds one "Photo" part for each path. getObservable sends those
 * parts.
 */
package com.talvolor.goodreadingteacher.request;

import com.talvolor.goodreadingteacher.api.ReadingApi;
import com.talvolor.goodreadingteacher.utils.Base64Utils;
import com.google.gson.Gson;
import com.trello.rxlifecycle.components.support.RxAppCompatActivity;

import java.io.File;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import okhttp3.MediaType;
import okhttp3.MultipartBody;
import okhttp3.RequestBody;
import retrofit2.Retrofit;

import rx.Observable;

public class DiaryUploadRequest extends com.wzgiceman.rxretrofitlibrary.retrofit_rx.Api.BaseApi {
    private String diaryId;
    private String specDate;
    private String weather;
    private int rights;
    private List<String> tagIds;
    private String token;
    private String content;
    private List<String> photos;

    public DiaryUploadRequest(com.wzgiceman.rxretrofitlibrary.retrofit_rx.listener.HttpOnNextListener onSuccessAndFaultSub, RxAppCompatActivity lifecycle) {
        super(onSuccessAndFaultSub, lifecycle);
        setShowProgress(true);
        setCancel(false);
        setCache(false);
    }

    /**
     * rights is an int and defaults to 0. tagIds and photos are stored as the given list
     * references, not copied.
     */
    public void setParams(String diaryId, String specDate, String content, String weather, int rights, List<String> tagIds, String token, List<String> photos) {
        this.diaryId = diaryId;
        this.specDate = specDate;
        this.weather = weather;
        this.rights = rights;
        this.tagIds = tagIds;
        this.token = token;
        this.content = content;
        this.photos = photos;
    }

    public List<MultipartBody.Part> buildParts() {
        Map<String, Object> data = new HashMap<>();
        data.put("DiaryId", diaryId);
        data.put("SpecDate", specDate);
        data.put("Weather", weather);
        data.put("Rights", rights);
        // Gson writes tagIds as a JSON array of strings, and drops the key if the list is null.
        data.put("TagIds", tagIds);
        data.put("Token", token);
        data.put("Content", content);
        MultipartBody.Builder builder= new MultipartBody.Builder().setType(MultipartBody.FORM)
                .addFormDataPart("Data", Base64Utils.encode(new Gson().toJson(data).getBytes()));
        // photos must not be null, because size() is called on it. An empty list sends only the
        // Data part. Two paths give three parts: Data, then Photo and Photo.
        for (int i = 0; i < photos.size(); i++) {
            String file = photos.get(i);
            // The file is read only when the body is written out, so a missing path fails at send
            // time, not here.
            RequestBody fileBody = RequestBody.create(MediaType.parse("multipart/form-data"), new File(file));
            //添加图片
            builder.addFormDataPart("Photo", file, fileBody);
        }
        return builder.build().parts();
    }

    @Override
    public Observable getObservable(Retrofit retrofit) {
        return retrofit.create(ReadingApi.class).publishDiary(buildParts());
    }
}

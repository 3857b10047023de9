/*
 * Posts six values as JSON to ReadingApi.addSchoolBookVoice, with no progress display: token,
 * class id, school book article id, teacher voice id, bucket name and object key. Only these six
 * strings go in the body; no file bytes are attached here. setParams must run before
 * getObservable, which builds the body from the fields.
 */
package com.talvolor.goodreadingteacher.request;

import com.talvolor.goodreadingteacher.api.ReadingApi;
import com.google.gson.Gson;
import com.trello.rxlifecycle.components.support.RxAppCompatActivity;
import com.wzgiceman.rxretrofitlibrary.retrofit_rx.Api.BaseApi;
import com.wzgiceman.rxretrofitlibrary.retrofit_rx.listener.HttpOnNextListener;

import java.util.HashMap;

import okhttp3.MediaType;
import okhttp3.RequestBody;
import retrofit2.Retrofit;

import rx.Observable;

public class VoiceUploadRequest extends BaseApi {

    private String token;
    private String classId;
    private String schoolBookArticleId;
    private String teacherVoiceId;
    private String bucketName;
    private String objectKey;

    public VoiceUploadRequest(HttpOnNextListener subscriber, RxAppCompatActivity context) {
        super(subscriber, context);
        setShowProgress(false);
        setCache(false);
        setCancel(false);
    }

    /**
     * All six parameters are Strings, so the compiler cannot catch two that are swapped, for
     * example bucketName and objectKey.
     */
    public void setParams(String token, String classId, String schoolBookArticleId, String teacherVoiceId, String bucketName, String objectKey) {
        this.token = token;
        this.classId = classId;
        this.schoolBookArticleId = schoolBookArticleId;
        this.teacherVoiceId = teacherVoiceId;
        this.bucketName = bucketName;
        this.objectKey = objectKey;
    }

    /**
     * Any of the six values left null is dropped from the JSON by Gson's default settings instead
     * of being sent as null.
     */
    public RequestBody buildBody() {
        HashMap<String,Object> params = new HashMap<>();
        params.put("Token",token);
        params.put("ClassId",classId);
        params.put("SchoolBookArticleId",schoolBookArticleId);
        params.put("TeacherVoiceId",teacherVoiceId);
        params.put("BucketName",bucketName);
        params.put("ObjectKey",objectKey);
        String reqParams = new Gson().toJson(params);
        return RequestBody.create(MediaType.parse("application/json; charset=utf-8")  , reqParams);
    }

    @Override
    public Observable getObservable(Retrofit retrofit) {
        ReadingApi readingApi = retrofit.create(ReadingApi.class);
        return readingApi.addSchoolBookVoice(buildBody());
    }
}

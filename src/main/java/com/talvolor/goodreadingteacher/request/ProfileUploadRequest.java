/*
 * Uploads profile text together with an optional image to ReadingApi's saveFollowReadingInfo call
 * as multipart parts. setParams stores the token, class id, profile, provider id and image file.
 * buildBody serializes the four strings to JSON, encodes that with Base64Utils, and adds the
 * result as a form field named "Data". It then adds the image as a second part only if the file
 * exists. getObservable passes the resulting one- or two-part list to the API.
 */
package com.talvolor.goodreadingteacher.request;

import com.talvolor.goodreadingteacher.api.ReadingApi;
import com.talvolor.goodreadingteacher.utils.Base64Utils;
import com.google.gson.Gson;
import com.trello.rxlifecycle.components.support.RxAppCompatActivity;
import com.wzgiceman.rxretrofitlibrary.retrofit_rx.Api.BaseApi;

import java.io.File;
import java.util.HashMap;
import java.util.List;

import okhttp3.MediaType;
import okhttp3.MultipartBody;
import okhttp3.RequestBody;
import retrofit2.Retrofit;

import rx.Observable;

/**
 * Unlike the other requests, getObservable() here is given a list of multipart parts instead of a JSON
 * RequestBody.
 */
public class ProfileUploadRequest extends BaseApi  {
    private String token;
    private String classId;
    private String profile;
    private String providerId;
    /**
     * Must not be null when buildBody runs, because exists() is called on it directly.
     */
    private File imageFile;

    /**
     * Progress is shown during the upload; cancel and cache are turned off.
     */
    public ProfileUploadRequest(com.wzgiceman.rxretrofitlibrary.retrofit_rx.listener.HttpOnNextListener subscriber, RxAppCompatActivity context) {
        super(subscriber, context);
        setShowProgress(true);
        setCancel(false);
        setCache(false);
    }

    /**
     * Argument order is token, classId, profile, providerId, imageFile.
     */
    public void setParams(String token, String classId, String profile,String providerId,File imageFile) {
        this.token = token;
        this.classId= classId;
        this.profile = profile;
        this.providerId = providerId;
        this.imageFile = imageFile;
    }


    @Override
    public Observable getObservable(Retrofit retrofit) {
        return retrofit.create(ReadingApi.class).saveFollowReadingInfo(buildBody());
    }

    public List<MultipartBody.Part> buildBody() {
        // Null strings are left out of the JSON before encoding, just as in the plain JSON
        // requests.
        HashMap<String, Object> map = new HashMap<>();
        map.put("Token", token);
        map.put("ClassId", classId);
        map.put("Profile", profile);
        map.put("ProviderId", providerId);

        // the JSON parameters go as one encoded "Data" form field, the image as a file part
        MultipartBody.Builder builder = new MultipartBody.Builder().setType(MultipartBody.FORM)
                .addFormDataPart("Data", Base64Utils.encode(new Gson().toJson(map).getBytes()));
        // A path with no file behind it sends only the "Data" part, so the list then holds one
        // part instead of two.
        if (imageFile.exists()) {
            // The file contents are read when the request is written, not here. The file must
            // therefore still exist when the upload runs.
            RequestBody body = RequestBody.create(MediaType.parse("multipart/form-data"), imageFile);
            // The part takes the file's own name, so a file at some directory path named photo.jpg
            // is sent with filename "photo.jpg" under the field "backgroundImage".
            builder.addFormDataPart("backgroundImage", imageFile.getName(), body);
        }
        // Only the parts are returned; the multipart boundary built here is discarded, and the API
        // call is left to form its own multipart body from the list.
        return builder.build().parts();
    }

}

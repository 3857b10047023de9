/*
 * Static helpers that load an image URL into an ImageView through GlideHelper.with; they differ in
 * their placeholder and error drawable and in whether RoundedCorners or a circle crop is applied.
 * All but loadHeadImage first pass the url through resolveUrl, which prefixes
 * Constants.API_BASE_URL unless PhoneUtils.isUrl accepts it. Each chain ends in into(imageView),
 * which starts the load.
 */
package com.talvolor.goodreadingteacher.utils;

import android.content.Context;
import android.widget.ImageView;

import com.talvolor.goodreadingteacher.R;

public class ImageLoader {

    public static void loadCroppedImage(Context context,String url,ImageView imageView,int roundDpValue){
        // load(String) returns GlideRequest<Drawable>, so transform, placeholder and error here
        // are GlideRequest's typed setters; the corner radius comes from
        // DensityUtils.dpToPx(roundDpValue).
        GlideHelper.with(context)
                .load(resolveUrl(url))
                .transform(new com.bumptech.glide.load.resource.bitmap.RoundedCorners(DensityUtils.dpToPx(roundDpValue)))
                .placeholder(R.drawable.default_live_img)
                .error(R.drawable.default_live_img)
                .into(imageView);
    }

    public static void loadPersonImage(Context context,String url,ImageView imageView){
        // circleCropTransform builds a separate set of options, which applyRequestOptions merges
        // in after placeholder and error have been set.
        com.bumptech.glide.request.RequestOptions requestOptions = com.bumptech.glide.request.RequestOptions.circleCropTransform();
        GlideHelper.with(context)
                .load(resolveUrl(url))
                .placeholder(R.drawable.teacher_person_default_img)
                .error(R.drawable.teacher_person_default_img)
                .applyRequestOptions(requestOptions)
                .into(imageView);
    }

    public static void loadBookCover(Context context,String url,ImageView imageView){
        GlideHelper.with(context)
                .load(resolveUrl(url))
                .placeholder(R.drawable.teacher_book_default_cover)
                .error(R.drawable.teacher_book_default_cover)
                .into(imageView);
    }

    public static void loadBookCoverCropped(Context context,String url,ImageView imageView,int roundDpValue){
        GlideHelper.with(context)
                .load(resolveUrl(url))
                .placeholder(R.drawable.teacher_book_default_cover)
                .error(R.drawable.teacher_book_default_cover)
                .transform(new com.bumptech.glide.load.resource.bitmap.RoundedCorners(DensityUtils.dpToPx(roundDpValue)))
                .into(imageView);
    }

    public static void loadCroppedPlain(Context context,String url,ImageView imageView,int roundDpValue){
        // No placeholder or error drawable is set, unlike the other rounded-corner loaders.
        GlideHelper.with(context)
                .load(resolveUrl(url))
                .transform(new com.bumptech.glide.load.resource.bitmap.RoundedCorners(DensityUtils.dpToPx(roundDpValue)))
                .into(imageView);
    }

    public static void loadPlainImage(Context context,String url,ImageView imageView){
        GlideHelper.with(context)
                .load(resolveUrl(url))
                .into(imageView);
    }

    public static void loadTeacherImage(Context context,String url,ImageView imageView){
        GlideHelper.with(context)
                .load(resolveUrl(url))
                .placeholder(R.drawable.default_teacher_img)
                .error(R.drawable.default_teacher_img)
                .into(imageView);
    }

    public static void loadRecommendImage(Context context,String url,ImageView imageView){
        GlideHelper.with(context)
                .load(resolveUrl(url))
                .placeholder(R.drawable.default_recommend_img)
                .error(R.drawable.default_recommend_img)
                .into(imageView);
    }

    public static void loadHeadImage(Context context,String url,ImageView imageView){
        // The url goes to Glide unchanged, without resolveUrl, so a relative path gets no
        // API_BASE_URL prefix here.
        GlideHelper.with(context)
                .load(url)
                .placeholder(R.drawable.teacher_detail_head_img)
                .error(R.drawable.teacher_detail_head_img)
                .into(imageView);
    }

    public static void loadDetailImageCropped(Context context,String url,ImageView imageView,int roundDpValue){
        GlideHelper.with(context)
                .load(resolveUrl(url))
                .placeholder(R.drawable.teacher_detail_default_img)
                .error(R.drawable.teacher_detail_default_img)
                .transform(new com.bumptech.glide.load.resource.bitmap.RoundedCorners(DensityUtils.dpToPx(roundDpValue)))
                .into(imageView);
    }

    public static String resolveUrl(String url){
        // A relative path such as "img/a.png" becomes API_BASE_URL + "img/a.png" with no slash
        // added between them; a null url that isUrl rejects turns into the base URL followed by
        // "null".
        if(!PhoneUtils.isUrl(url)){
            url = Constants.API_BASE_URL + url;
        }
        return url;
    }
}

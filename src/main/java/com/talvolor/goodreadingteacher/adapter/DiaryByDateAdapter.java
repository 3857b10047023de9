/*
 * Lists the diaries of one date in a flat list, binding the same fields as the sectioned diary
 * list. These are the author's avatar and name, date, content, view, like and comment counts, a
 * type badge, tags, a preview of the first photo, a privacy icon and an upper connector line.
 * Every view is set on each bind, so a recycled row keeps nothing from its previous diary.
 */
package com.talvolor.goodreadingteacher.adapter;

import android.support.annotation.Nullable;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.talvolor.goodreadingteacher.R;
import com.talvolor.goodreadingteacher.entity.DiaryIndexNewEntity;
import com.talvolor.goodreadingteacher.entity.DiaryListByDateEntity;
import com.talvolor.goodreadingteacher.utils.GlideHelper;
import com.talvolor.goodreadingteacher.utils.ImageLoader;
import com.zhy.view.flowlayout.TagFlowLayout;

import java.util.List;

/**
 * 日记本  按日期列出日志 adapter
 */
public class DiaryByDateAdapter extends BaseQuickAdapter<DiaryListByDateEntity.DiariesBean,BaseViewHolder> {


    public DiaryByDateAdapter(int layoutResId, @Nullable List<DiaryListByDateEntity.DiariesBean> data) {
        super(layoutResId, data);
    }


    @Override
    protected void convert(BaseViewHolder helper, DiaryListByDateEntity.DiariesBean item) {
        bindDiary(helper,item);
    }
    protected  void bindDiary(BaseViewHolder helper, DiaryListByDateEntity.DiariesBean item){

        ImageView ivAvatar = helper.getView(R.id.ivAvatar);
        ImageLoader.loadPersonImage(mContext,item.getAvatar(),ivAvatar);
        helper.setText(R.id.tvName,item.getName())
                .setText(R.id.tvTime,item.getSpecDate())
                .setText(R.id.tvContent,item.getContent())
                .setText(R.id.tvWatchNum,String.valueOf(item.getHits()))
                .setText(R.id.tvLikeNum,String.valueOf(item.getLikeNum()))
                .setText(R.id.tvCommentNum,String.valueOf(item.getCommentNum()));
        TextView tvDiaryType = helper.getView(R.id.tvDiaryType);
        // Type 2, 3 or 4 selects the student, family or class diary label; any other type hides
        // the label.
        switch (item.getType()){
            case 2:
                tvDiaryType.setVisibility(View.VISIBLE);
                tvDiaryType.setText(R.string.student_diary);
                break;
            case 3:
                tvDiaryType.setVisibility(View.VISIBLE);
                tvDiaryType.setText(R.string.family_diary);
                break;
            case 4:
                tvDiaryType.setVisibility(View.VISIBLE);
                tvDiaryType.setText(R.string.class_diary);
                break;
            default:
                tvDiaryType.setVisibility(View.GONE);
                break;
        }

        TagFlowLayout tflTags = helper.getView(R.id.tflTags);
        List<DiaryIndexNewEntity.TimeDatasBean.DiariesBean.TagsBean> tags = item.getTags();
        // The tag and photo lists use the DiaryIndexNewEntity bean types returned by this entity's
        // getters, and a new tag adapter per bind replaces the previous diary's tags.
        final DiaryListTagAdapter tagAdapter = new DiaryListTagAdapter(mContext,tags);
        tflTags.setAdapter(tagAdapter);

        List<DiaryIndexNewEntity.TimeDatasBean.DiariesBean.PhotosBean> photos = item.getPhotos();
        // Only photos.get(0) is loaded, so for a diary with two photos the first URL is shown; a
        // null or empty list makes the image GONE.
        if(photos!=null && photos.size()>0){
            ImageView ivPhoto = helper.getView(R.id.ivPhoto);
            ivPhoto.setVisibility(View.VISIBLE);
            String url = photos.get(0).getUrl();
            GlideHelper.with(mContext)
                    .load(url)
                    .error(R.drawable.rc_image_error)
                    .into(ivPhoto);
        }else{

            helper.getView(R.id.ivPhoto).setVisibility(View.GONE);
        }
        ImageView ivLock = helper.getView(R.id.ivLock);
        // The icon depends on rights: 0 shows the lock, 15 shows nothing, and any other value, for
        // example 5, shows the partial-privacy icon.
        if(item.getRights() ==0){
            ivLock.setVisibility(View.VISIBLE);
             ivLock.setImageResource(R.drawable.diary_privacy_lock);
        }else if(item.getRights()==15){
            ivLock.setVisibility(View.GONE);

        }else{
            ivLock.setVisibility(View.VISIBLE);
            ivLock.setImageResource(R.drawable.diary_privacy_part);
        }

        View vUpLine = helper.getView(R.id.vUpLine);
        // Here the row at layout position 1 hides the line, while the row at position 0 keeps it
        // visible, as does every later row.
        if(helper.getLayoutPosition()==1){
            vUpLine.setVisibility(View.GONE);
        }else{
            vUpLine.setVisibility(View.VISIBLE);
        }

    }
}

/*
 * Renders a sectioned diary timeline. Header rows show a section label with its entry count. Item
 * rows unwrap the diary held by each GrowthSection and show author, date, content, counters, a
 * type badge, tags, a first-photo preview, a privacy icon and a connector line.
 * BaseSectionQuickAdapter picks convertHead or convert for each row, and both only forward to the
 * bind methods. Every view in an item row is set on each bind, so recycled rows are fully reset.
 */
package com.talvolor.goodreadingteacher.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseSectionQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.talvolor.goodreadingteacher.R;
import com.talvolor.goodreadingteacher.entity.DiaryIndexNewEntity;
import com.talvolor.goodreadingteacher.utils.GlideHelper;
import com.talvolor.goodreadingteacher.utils.ImageLoader;
import com.zhy.view.flowlayout.TagFlowLayout;

import java.util.List;

public class DiaryAdapter extends BaseSectionQuickAdapter<DiaryIndexNewEntity.GrowthSection,BaseViewHolder> {

    public DiaryAdapter(int layoutResId, int sectionHeadResId, List<DiaryIndexNewEntity.GrowthSection> data) {
        super(layoutResId, sectionHeadResId, data);
    }

    @Override
    protected void convertHead(BaseViewHolder helper, DiaryIndexNewEntity.GrowthSection item) {
        bindHeader(helper,item);
    }

    @Override
    protected void convert(BaseViewHolder helper, DiaryIndexNewEntity.GrowthSection item) {
        bindDiary(helper,item);
    }

    protected void bindHeader(BaseViewHolder helper, DiaryIndexNewEntity.GrowthSection item) {
        // With header H and a count of 3, the title reads "H(共3篇)".
        helper.setText(R.id.tvMonthTitle,
                new StringBuffer(item.header).append("(共").append(item.getNum()).append("篇)"));
    }
    protected  void bindDiary(BaseViewHolder helper, DiaryIndexNewEntity.GrowthSection growthSection){
        // Item rows carry their diary in the section's t field.
        DiaryIndexNewEntity.TimeDatasBean.DiariesBean item = growthSection.t;

        ImageView ivAvatar = helper.getView(R.id.ivAvatar);
        ImageLoader.loadPersonImage(mContext,item.getAvatar(),ivAvatar);
        helper.setText(R.id.tvName,item.getName())
                .setText(R.id.tvTime,item.getSpecDate())
                .setText(R.id.tvContent,item.getContent())
                .setText(R.id.tvWatchNum,String.valueOf(item.getHits()))
                .setText(R.id.tvLikeNum,String.valueOf(item.getLikeNum()))
                .setText(R.id.tvCommentNum,String.valueOf(item.getCommentNum()));
        TextView tvDiaryType = helper.getView(R.id.tvDiaryType);
        // Types 2, 3 and 4 show a badge with the student, family or class diary string; any other
        // value hides the badge.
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
        // A new tag adapter is created on each bind, so the flow layout shows only this diary's
        // tags.
        final DiaryListTagAdapter tagAdapter = new DiaryListTagAdapter(mContext,tags);
        tflTags.setAdapter(tagAdapter);

        List<DiaryIndexNewEntity.TimeDatasBean.DiariesBean.PhotosBean> photos = item.getPhotos();
        // Only the first photo is previewed. A null or empty list hides the image view, and a
        // failed load shows the error drawable.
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
        // Rights 0 shows the lock icon, 15 hides the icon, and any other value shows the
        // partial-privacy icon.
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
        // Only the row at layout position 1 hides the upper connector line; all other rows show
        // it, including rows under later headers.
        if(helper.getLayoutPosition()==1){
            vUpLine.setVisibility(View.GONE);
        }else{
            vUpLine.setVisibility(View.VISIBLE);
        }

    }
}

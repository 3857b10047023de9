/*
 * Binds one diary entry per row: avatar, name, date, content, view, like and comment counts, tags,
 * a preview of the first photo and an upper connector line. Unlike the other diary lists, it sets
 * no type badge or privacy icon. The constructor is protected, so instances can only be created
 * from this package or a subclass.
 */
package com.talvolor.goodreadingteacher.adapter;

import android.view.View;
import android.widget.ImageView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.talvolor.goodreadingteacher.R;
import com.talvolor.goodreadingteacher.entity.DiaryIndexNewEntity;
import com.talvolor.goodreadingteacher.utils.GlideHelper;
import com.talvolor.goodreadingteacher.utils.ImageLoader;
import com.zhy.view.flowlayout.TagFlowLayout;

import java.util.List;

/**
 * 日志列表item adapter
 */
public class DiaryItemAdapter extends BaseQuickAdapter<DiaryIndexNewEntity.TimeDatasBean.DiariesBean,BaseViewHolder> {
    /**
     * When true, the first row's upper line stays visible like every other row; when false, the
     * row at position 0 makes it invisible.
     */
    private boolean hideTopLine;

    protected DiaryItemAdapter() {
        super(0);
    }


    @Override
    protected void convert(BaseViewHolder helper, DiaryIndexNewEntity.TimeDatasBean.DiariesBean item) {
        bindDiary(helper,item);
    }

    protected  void bindDiary(BaseViewHolder helper, DiaryIndexNewEntity.TimeDatasBean.DiariesBean item){

        ImageView ivAvatar = helper.getView(R.id.ivAvatar);
        ImageLoader.loadPersonImage(mContext,item.getAvatar(),ivAvatar);

        helper.setText(R.id.tvName,item.getName())
                .setText(R.id.tvTime,item.getSpecDate())
                .setText(R.id.tvContent,item.getContent())
                .setText(R.id.tvWatchNum,String.valueOf(item.getHits()))
                .setText(R.id.tvLikeNum,String.valueOf(item.getLikeNum()))
                .setText(R.id.tvCommentNum,String.valueOf(item.getCommentNum()));



        TagFlowLayout tflTags = helper.getView(R.id.tflTags);
        List<DiaryIndexNewEntity.TimeDatasBean.DiariesBean.TagsBean> tags = item.getTags();
        final DiaryListTagAdapter tagAdapter = new DiaryListTagAdapter(mContext,tags);
        tflTags.setAdapter(tagAdapter);

        List<DiaryIndexNewEntity.TimeDatasBean.DiariesBean.PhotosBean> photos = item.getPhotos();
        // Only the first photo is shown. A null or empty list sets the image to GONE, and a load
        // failure shows the error drawable.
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

        View vUpLine = helper.getView(R.id.vUpLine);
        if(!hideTopLine && helper.getLayoutPosition()==0){
            // INVISIBLE rather than GONE keeps the line's space, so the first row keeps the same
            // layout as the rows below it.
            vUpLine.setVisibility(View.INVISIBLE);
        }else{
            vUpLine.setVisibility(View.VISIBLE);
        }

    }
}

/*
 * Binds a sectioned reading-hall list: header items show a date, and story items show the reader,
 * the title, the duration, a play-state icon, an optional horizontal strip of photos, like and
 * moon counts, and a divider that marks the last story. convert and convertHead only forward to
 * bindStory and bindHeader. Play and like taps go to the adapter's child-click listener, while
 * photo taps open a full-screen preview of all photos in that story.
 */
package com.talvolor.goodreadingteacher.adapter;

import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseSectionQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.chad.library.adapter.base.entity.SectionEntity;
import com.talvolor.goodreadingteacher.R;
import com.talvolor.goodreadingteacher.entity.StoryIndexEntity;
import com.talvolor.goodreadingteacher.utils.ImageLoader;

import java.util.ArrayList;
import java.util.List;

import me.iwf.photopicker.PhotoPreview;

/**
 * 朗读馆
 */
public class StoryAdapter extends BaseSectionQuickAdapter<StoryIndexEntity.StoryListBean.SectionStoriesBean, BaseViewHolder>{

    public StoryAdapter(int layoutResId, int sectionHeadResId, List data) {
        super(layoutResId, sectionHeadResId, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, StoryIndexEntity.StoryListBean.SectionStoriesBean entity) {
        bindStory(helper,(StoryIndexEntity.StoryListBean.SectionStoriesBean) entity);
    }

    @Override
    protected void convertHead(BaseViewHolder helper, StoryIndexEntity.StoryListBean.SectionStoriesBean item) {
        bindHeader(helper,(StoryIndexEntity.StoryListBean.SectionStoriesBean) item);
    }

    protected void bindHeader(BaseViewHolder helper, StoryIndexEntity.StoryListBean.SectionStoriesBean item) {
        // header is the section title that the section entity holds for header items.
        helper.setText(R.id.tvDate,item.header);
    }

    protected void bindStory(BaseViewHolder helper, StoryIndexEntity.StoryListBean.SectionStoriesBean entity){
        // A story item wraps the actual story in the section entity's t field.
        StoryIndexEntity.StoryListBean.StoriesBean item = entity.t;

        //头像
        ImageLoader.loadPersonImage(mContext,item.getAvatar(), (ImageView) helper.getView(R.id.ivAvatar));

        helper.setText(R.id.tvName,item.getName())
                .setText(R.id.tvCheckintime,item.getCheckintime())
                .setText(R.id.tvTitle,item.getTitle())
                .addOnClickListener(R.id.ivPlay)
                .addOnClickListener(R.id.tvLikeNum)
                .setText(R.id.tvMinutes,item.getMinutes());

        // A checked item shows the hear_read_text_play drawable and any other item shows
        // hear_read_text_pause.
        if(item.isChecked()){
            helper.setImageResource(R.id.ivPlay,R.drawable.hear_read_text_play);
        } else {
            helper.setImageResource(R.id.ivPlay,R.drawable.hear_read_text_pause);
        }

        RecyclerView rvPhotos = helper.getView(R.id.rvPhotos);
        final List<StoryIndexEntity.StoryListBean.StoriesBean.PhotosBean> photos = item.getPhotos();
        // A null or empty photo list hides the strip entirely.
        if(photos!=null&&photos.size()>0){
            rvPhotos.setVisibility(View.VISIBLE);
            rvPhotos.setLayoutManager(new LinearLayoutManager(mContext, LinearLayoutManager.HORIZONTAL,false));
            // A new layout manager and photo adapter are made on every bind, so the strip always
            // reflects this item even when the row view is recycled.
            final StoryPhotoAdapter photoAdapter = new StoryPhotoAdapter(R.layout.item_story_photo,photos);
            photoAdapter.setOnItemClickListener(new OnItemClickListener() {
                @Override
                public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                    // Rebuilds the URL list from the photo adapter's items in order, so position
                    // points to the same photo in the preview; e.g. tapping the second of three
                    // photos opens the preview at index 1 of three URLs.
                    ArrayList<String> imgs = new ArrayList<String>();
                    for (int i = 0; i < photoAdapter.getItemCount(); i++) {
                        StoryIndexEntity.StoryListBean.StoriesBean.PhotosBean imgItem= (StoryIndexEntity.StoryListBean.StoriesBean.PhotosBean) photoAdapter.getItem(i);
                        imgs.add(imgItem.getUrl());
                    }
                    PhotoPreview.builder()
                            .setPhotos(imgs)
                            .setCurrentItem(position)
                            .setShowDeleteButton(false)
                            .start((AppCompatActivity) mContext);
                }
            });
            rvPhotos.setAdapter(photoAdapter);
        } else {
            rvPhotos.setVisibility(View.GONE);
        }

        TextView tvMoonNum = helper.getView(R.id.tvMoonNum);
        TextView tvLikeNum = helper.getView(R.id.tvLikeNum);

        int moonNum = item.getMoonNum();//赞月亮次数
        int likeNum = item.getLikeNum();//赞次数

        // The moon count shows only when it is above zero, while the like count is always shown,
        // even when it is 0.
        if (moonNum > 0) {
            tvMoonNum.setVisibility(View.VISIBLE);
            tvMoonNum.setText(String.valueOf(moonNum));
        } else {
            tvMoonNum.setVisibility(View.GONE);
        }

        tvLikeNum.setText(String.valueOf(likeNum));

        // A liked story shows the active hand icon in red; an unliked one shows the default like
        // icon in gray.
        if (item.isIsLike()) {
            Drawable drawable = mContext.getResources().getDrawable(R.drawable.books_detail_hand_active);
            tvLikeNum.setCompoundDrawablesWithIntrinsicBounds(drawable, null, null, null);
            tvLikeNum.setTextColor(Color.parseColor("#fb5053"));
            // This runs after addOnClickListener, so a liked count ends up non-clickable, and it
            // becomes clickable again when a recycled view gets an unliked story.
            tvLikeNum.setClickable(false);
        } else {
            Drawable drawable = mContext.getResources().getDrawable(R.drawable.read_note_like);
            tvLikeNum.setCompoundDrawablesWithIntrinsicBounds(drawable, null, null, null);
            tvLikeNum.setTextColor(Color.parseColor("#4d4d4d"));
            tvLikeNum.setClickable(true);
        }

        TextView tvNextLine = helper.getView(R.id.tvNextLine);
        TextView tvEndLine = helper.getView(R.id.tvEndLine);
        // The last story shows the end line in place of the connector to the next story.
        if(item.isEnd()){
            tvEndLine.setVisibility(View.VISIBLE);
            tvNextLine.setVisibility(View.GONE);
        } else {
            tvEndLine.setVisibility(View.GONE);
            tvNextLine.setVisibility(View.VISIBLE);
        }
    }

}

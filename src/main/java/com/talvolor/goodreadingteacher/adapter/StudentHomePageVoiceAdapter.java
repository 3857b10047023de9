/*
 * Binds voice check-in rows with title, check-in time, like and moon counts, minutes, and an
 * optional horizontal strip of photos. The like count's icon, color and clickability depend on
 * whether the item is already liked. llPlay and tvLikeNum are registered as child clicks, so the
 * hosting screen reacts to them through the adapter's child-click listener. Tapping a photo opens
 * a full-screen preview of every photo in that row, starting at the tapped one. The cast of
 * mContext to AppCompatActivity means the adapter must be created with an activity context.
 */
package com.talvolor.goodreadingteacher.adapter;

import android.graphics.Color;
import android.support.annotation.Nullable;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.talvolor.goodreadingteacher.R;
import com.talvolor.goodreadingteacher.entity.StoryIndexEntity;
import com.talvolor.goodreadingteacher.entity.StudentHomePageVoiceListEntity;

import java.util.ArrayList;
import java.util.List;

import me.iwf.photopicker.PhotoPreview;

public class StudentHomePageVoiceAdapter extends BaseQuickAdapter<StudentHomePageVoiceListEntity.BookVoiceListBean, BaseViewHolder> {


    @Override
    protected void convert(BaseViewHolder helper, StudentHomePageVoiceListEntity.BookVoiceListBean item) {
        bindVoice(helper,(StudentHomePageVoiceListEntity.BookVoiceListBean)item);
    }

    public StudentHomePageVoiceAdapter(int layoutResId, @Nullable List data) {
        super(layoutResId, data);
    }
    protected void bindVoice(BaseViewHolder helper, StudentHomePageVoiceListEntity.BookVoiceListBean voiceEntity){
        // The divider is hidden only on the row whose position equals the data size minus one,
        // e.g. with 4 items the row at position 3.
        if (helper.getPosition()==getData().size()-1)
            helper.setVisible(R.id.viewBottomLine,false);
        else
            helper.setVisible(R.id.viewBottomLine,true);

        helper.setText(R.id.tvTitle,voiceEntity.getTitle())
                .setText(R.id.tvTime,voiceEntity.getCheckintime())
                .setText(R.id.tvLikeNum,String.valueOf(voiceEntity.getLikeNum()))
                .setText(R.id.tvMoonNum,String.valueOf(voiceEntity.getMoonNum()))
                .setText(R.id.tvMinute,voiceEntity.getMinutes())
                .addOnClickListener(R.id.llPlay)
                .addOnClickListener(R.id.tvLikeNum);

        TextView likeNumView= helper.getView(R.id.tvLikeNum);
        // Liked rows get the active icon, their own text color and a non-clickable count, so a tap
        // there no longer reaches the like handler. Unliked rows restore all three because view
        // holders are recycled between items.
        if (voiceEntity.isIsLike()) {
            likeNumView.setCompoundDrawablesWithIntrinsicBounds(mContext.getResources().getDrawable(R.drawable.books_detail_hand_active), null, null, null);
            helper.setTextColor(R.id.tvLikeNum, Color.parseColor("#f15a24"));
            likeNumView.setClickable(false);
        } else{
            likeNumView.setCompoundDrawablesWithIntrinsicBounds(mContext.getResources().getDrawable(R.drawable.read_note_like), null, null, null);
            helper.setTextColor(R.id.tvLikeNum, Color.parseColor("#4d4d4d"));
            likeNumView.setClickable(true);
        }
        // A zero moon count hides its label instead of showing "0".
        if (voiceEntity.getMoonNum()==0)
            helper.setVisible(R.id.tvMoonNum,false);
        else
            helper.setVisible(R.id.tvMoonNum,true);

        RecyclerView rvPhotos=helper.getView(R.id.rvPhotos);
        List<StoryIndexEntity.StoryListBean.StoriesBean.PhotosBean> photos=voiceEntity.getPhotos();
        // Only a non-null, non-empty photo list gets a horizontal list and a new
        // StoryPhotoAdapter. Otherwise the list is hidden.
        if (photos!=null && photos.size()>0){
            rvPhotos.setVisibility(View.VISIBLE);
            rvPhotos.setLayoutManager(new LinearLayoutManager(mContext,LinearLayoutManager.HORIZONTAL,false));
            StoryPhotoAdapter storyPhotoAdapter=new StoryPhotoAdapter(R.layout.item_story_photo,photos);

            storyPhotoAdapter.setOnItemClickListener(new OnItemClickListener() {
                @Override
                public void onItemClick(BaseQuickAdapter adapter, View view, int position) {

                    // The URL list is rebuilt from the photo adapter on each tap, in the strip's
                    // order, so the tapped position indexes the same photo in the preview.
                    ArrayList<String> list_photos=new ArrayList<>();
                    for(int i=0;i<storyPhotoAdapter.getItemCount();i++){
                        StoryIndexEntity.StoryListBean.StoriesBean.PhotosBean photo= (StoryIndexEntity.StoryListBean.StoriesBean.PhotosBean) storyPhotoAdapter.getItem(i);
                        list_photos.add(photo.getUrl());
                    }

                    // setCurrentItem receives the tapped index, e.g. the third of five photos
                    // passes 2. The delete button is hidden, so the preview only views photos.
                    PhotoPreview.builder()
                            .setPhotos(list_photos)
                            .setCurrentItem(position)// 当前position
                            .setShowDeleteButton(false)
                            .start((AppCompatActivity)mContext);
                }
            });
            rvPhotos.setAdapter(storyPhotoAdapter);
        }else
            rvPhotos.setVisibility(View.GONE);
    }

}

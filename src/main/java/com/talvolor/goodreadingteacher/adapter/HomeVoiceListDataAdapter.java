/*
 * Binds weekly read-aloud play records. Each row shows avatar, a rank crown for the first three
 * positions, name, check-in time, title, minutes, play count, a play or pause image, an optional
 * horizontal photo strip, and moon and like counters. Clicks on the play icon and the like count
 * go to the adapter's child-click listener. Tapping a photo opens a preview of all of that
 * record's photos.
 */
package com.talvolor.goodreadingteacher.adapter;

import android.graphics.Color;
import android.support.annotation.LayoutRes;
import android.support.annotation.Nullable;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.talvolor.goodreadingteacher.R;
import com.talvolor.goodreadingteacher.entity.StoryIndexEntity;
import com.talvolor.goodreadingteacher.entity.TeacherVoiceStatisticsIndexEntity;
import com.talvolor.goodreadingteacher.utils.ImageLoader;

import java.util.ArrayList;
import java.util.List;

import me.iwf.photopicker.PhotoPreview;

public class HomeVoiceListDataAdapter extends BaseQuickAdapter {

    public HomeVoiceListDataAdapter(@LayoutRes int layoutResId, @Nullable List data) {
        super(layoutResId, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, Object item) {
        bindPlayItem(helper, (TeacherVoiceStatisticsIndexEntity.WeekVoicePlayInfoListBean) item);
    }

    protected void bindPlayItem(BaseViewHolder helper, TeacherVoiceStatisticsIndexEntity.WeekVoicePlayInfoListBean item) {
        ImageLoader.loadPersonImage(mContext, item.getAvatar(), (ImageView) helper.getView(R.id.ivAvatar));

        // The crown is made visible first so that a recycled row hidden by the default branch
        // shows again at positions 0 to 2.
        helper.setVisible(R.id.ivCrown, true);

        switch (helper.getLayoutPosition()) {
            case 0:
                helper.setImageResource(R.id.ivCrown, R.drawable.read_aloud_crown_one);
                break;
            case 1:
                helper.setImageResource(R.id.ivCrown, R.drawable.read_aloud_crown_two);
                break;
            case 2:
                helper.setImageResource(R.id.ivCrown, R.drawable.read_aloud_crown_three);
                break;
            default:
                helper.setVisible(R.id.ivCrown, false);
                break;
        }

        helper.setText(R.id.tvName, item.getName())
                .setText(R.id.tvCheckintime, item.getCheckintime())
                .setText(R.id.tvTitle, item.getTitle())
                .addOnClickListener(R.id.ivPlay)
                .addOnClickListener(R.id.tvLikeNum)
                .setText(R.id.tvMinutes, item.getMinutes())
                .setText(R.id.tvPlayNum, String.valueOf(item.getPlayNum()));

        // A checked item shows the hear_read_text_play drawable and an unchecked one the pause
        // drawable.
        if (item.isChecked()) {
            helper.setImageResource(R.id.ivPlay, R.drawable.hear_read_text_play);
        } else {
            helper.setImageResource(R.id.ivPlay, R.drawable.hear_read_text_pause);
        }

        RecyclerView rvStoryPhoto = helper.getView(R.id.rvPhotos);
        final List<StoryIndexEntity.StoryListBean.StoriesBean.PhotosBean> photos = item.getPhotos();
        // A null or empty photo list hides the strip. Otherwise a new horizontal layout manager
        // and photo adapter are attached on every bind, replacing what the recycled view held.
        if (photos != null && photos.size() > 0) {
            rvStoryPhoto.setVisibility(View.VISIBLE);

            rvStoryPhoto.setLayoutManager(new LinearLayoutManager(mContext, LinearLayoutManager.HORIZONTAL, false));
            final StoryPhotoAdapter photoAdapter = new StoryPhotoAdapter(R.layout.item_story_photo, photos);


            photoAdapter.setOnItemClickListener(new OnItemClickListener() {
                @Override
                public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                    // Rebuilds the full URL list from the photo adapter so the preview can page
                    // through every photo, starting at the tapped index.
                    ArrayList<String> urls = new ArrayList<String>();
                    for (int i = 0; i < photoAdapter.getItemCount(); i++) {
                        urls.add(((StoryIndexEntity.StoryListBean.StoriesBean.PhotosBean) photoAdapter.getItem(i)).getUrl());
                    }

                    // mContext is cast to AppCompatActivity, so it must be one, or the tap throws
                    // ClassCastException.
                    PhotoPreview.builder()
                            .setPhotos(urls)
                            .setCurrentItem(position)
                            .setShowDeleteButton(false)
                            .start((AppCompatActivity) mContext);
                }
            });

            rvStoryPhoto.setAdapter(photoAdapter);
        } else {
            rvStoryPhoto.setVisibility(View.GONE);
        }

        //点赞和拍拍
        TextView tvMoonNum = helper.getView(R.id.tvMoonNum);
        TextView tvLikeNum = helper.getView(R.id.tvLikeNum);
        int moonNum = item.getMoonNum();
        int likeNum = item.getLikeNum();

        // A moon count of zero or less hides that counter, while the like count is set even at 0.
        if (moonNum > 0) {
            tvMoonNum.setVisibility(View.VISIBLE);
            tvMoonNum.setText(String.valueOf(moonNum));

        } else {
            tvMoonNum.setVisibility(View.GONE);

        }

        tvLikeNum.setText(String.valueOf(likeNum));
        // Once liked, the counter gets the active drawable and colour and is made unclickable, so
        // tapping it no longer triggers the like click. Both branches reset drawable, colour and
        // clickability for recycled rows.
        if (item.isIsLike()) {
            tvLikeNum.setCompoundDrawablesWithIntrinsicBounds(mContext.getResources().getDrawable(R.drawable.books_detail_hand_active), null, null, null);
            tvLikeNum.setTextColor(Color.parseColor("#fb5053"));
            tvLikeNum.setClickable(false);
        } else {
            tvLikeNum.setCompoundDrawablesWithIntrinsicBounds(mContext.getResources().getDrawable(R.drawable.read_note_like), null, null, null);
            tvLikeNum.setTextColor(Color.parseColor("#4d4d4d"));
            tvLikeNum.setClickable(true);
        }
    }
}

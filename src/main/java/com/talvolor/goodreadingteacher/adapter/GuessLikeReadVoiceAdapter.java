/*
 * Renders voice check-in rows: name, check-in time, school, duration, title and avatar. The
 * duration view can be tapped. Each row also has a horizontal photo strip that opens a full-screen
 * preview, and separate lists of teacher comments and recommendations. bindVoice fills the text
 * and avatar, then calls bindPhotos, bindTeacherComments and bindTeacherRecommends in that order.
 * Each helper sets its section to GONE when its list is null or empty, and otherwise attaches a
 * new layout manager and adapter on every bind.
 */
package com.talvolor.goodreadingteacher.adapter;

import android.support.annotation.Nullable;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.talvolor.goodreadingteacher.R;
import com.talvolor.goodreadingteacher.entity.DashboardNotesEntity;
import com.talvolor.goodreadingteacher.entity.StoryIndexEntity;
import com.talvolor.goodreadingteacher.entity.TeacherVoiceByYouLikeEntity;
import com.talvolor.goodreadingteacher.utils.ImageLoader;

import java.util.ArrayList;
import java.util.List;

import me.iwf.photopicker.PhotoPreview;

public class GuessLikeReadVoiceAdapter extends BaseQuickAdapter<TeacherVoiceByYouLikeEntity.VoicesBean, BaseViewHolder> {

    public GuessLikeReadVoiceAdapter(int layoutResId, @Nullable List<TeacherVoiceByYouLikeEntity.VoicesBean> data) {
        super(layoutResId, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, TeacherVoiceByYouLikeEntity.VoicesBean item) {
        bindVoice(helper, item);
    }

    /**
     * 绑定语音结果
     */
    protected void bindVoice(BaseViewHolder helper, TeacherVoiceByYouLikeEntity.VoicesBean voice) {
        // addOnClickListener registers tvDuration so that taps reach the item-child click listener
        // set by the adapter's owner; this class does not act on the tap itself.
        helper.setText(R.id.tvName, voice.getName())
                .setText(R.id.tvCheckinTime, voice.getCheckintime())
                .setText(R.id.tvSchool, new StringBuffer().append("  · ").append(voice.getSchoolName()))
                .setText(R.id.tvDuration, voice.getMinutes())
                .setText(R.id.tvContent, voice.getTitle())
                .addOnClickListener(R.id.tvDuration);

        //加载头像
        ImageView ivHead = helper.getView(R.id.ivAvatar);
        ImageLoader.loadPersonImage(mContext, voice.getAvatar(), ivHead);

        //设置图片
        bindPhotos(helper, voice);

        //设置老师的回复
        bindTeacherComments(helper, voice);

        //设置推荐理由
        bindTeacherRecommends(helper, voice);
    }

    /**
     * Shows the voice's photos in a horizontal strip with a new StoryPhotoAdapter per bind, or
     * sets the strip to GONE when the list is null or empty.
     */
    private void bindPhotos(BaseViewHolder helper, final TeacherVoiceByYouLikeEntity.VoicesBean voice) {
        final RecyclerView rvPhotos = helper.getView(R.id.rvPhotos);
        final List<StoryIndexEntity.StoryListBean.StoriesBean.PhotosBean> photos = voice.getPhotos();
        if (photos != null && photos.size() > 0) {
            rvPhotos.setVisibility(View.VISIBLE);
            rvPhotos.setLayoutManager(new LinearLayoutManager(mContext, LinearLayoutManager.HORIZONTAL, false));

            final StoryPhotoAdapter photoAdapter = new StoryPhotoAdapter(R.layout.item_story_photo, photos);
            photoAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
                @Override
                public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                    // Collects every URL in adapter order so the tapped position matches the
                    // preview index. Tapping the first of three photos opens the preview at index
                    // 0.
                    ArrayList<String> photoList = new ArrayList<>();
                    for (int i = 0; i < photoAdapter.getItemCount(); i++) {
                        StoryIndexEntity.StoryListBean.StoriesBean.PhotosBean apt = photoAdapter.getItem(i);
                        photoList.add(apt.getUrl());
                    }

                    // mContext must be an AppCompatActivity or the cast throws ClassCastException.
                    // Deletion is disabled in the preview.
                    PhotoPreview.builder()
                            .setPhotos(photoList)//支持url List<String>类型
                            .setCurrentItem(position)
                            .setShowDeleteButton(false)
                            .start((AppCompatActivity) mContext);
                }
            });

            rvPhotos.setAdapter(photoAdapter);
        } else {
            rvPhotos.setVisibility(View.GONE);
        }
    }

    /**
     * Fills the teacher-comment list using ReadNotesCommentAdapter with type 0, or hides
     * llTeacherComments when there are no comments.
     */
    private void bindTeacherComments(BaseViewHolder helper, TeacherVoiceByYouLikeEntity.VoicesBean voice) {
        //处理老师的回复
        RecyclerView rvComments = helper.getView(R.id.rvTeacherComments);
        LinearLayout llTeacherComments = helper.getView(R.id.llTeacherComments);
        List<DashboardNotesEntity.BooksBean.NotesBean.TeacherCommentsBean> comments = voice.getTeacherComments();
        if (comments != null && comments.size() > 0) {
            llTeacherComments.setVisibility(View.VISIBLE);
            rvComments.setLayoutManager(new LinearLayoutManager(mContext, LinearLayoutManager.VERTICAL, false));
            ReadNotesCommentAdapter commentAdapter = new ReadNotesCommentAdapter(R.layout.item_read_notes_comment, comments, 0);
            rvComments.setAdapter(commentAdapter);
        } else {
            llTeacherComments.setVisibility(View.GONE);
        }
    }

    /**
     * Fills the recommendation list with type 1. Its visibility is decided independently of the
     * comment section, so either section can show alone.
     */
    private void bindTeacherRecommends(BaseViewHolder helper, TeacherVoiceByYouLikeEntity.VoicesBean voice) {
        //处理推荐
        RecyclerView rvRecommends = helper.getView(R.id.rvTeacherRecommends);
        LinearLayout llTeacherRecommends = helper.getView(R.id.llTeacherRecommends);
        List<DashboardNotesEntity.BooksBean.NotesBean.TeacherCommentsBean> recommends = voice.getTeacherRecommends();
        if (recommends != null && recommends.size() > 0) {
            llTeacherRecommends.setVisibility(View.VISIBLE);
            rvRecommends.setLayoutManager(new LinearLayoutManager(mContext, LinearLayoutManager.VERTICAL, false));
            ReadNotesCommentAdapter recommendsAdapter = new ReadNotesCommentAdapter(R.layout.item_read_notes_comment, recommends, 1);
            rvRecommends.setAdapter(recommendsAdapter);
        } else {
            llTeacherRecommends.setVisibility(View.GONE);
        }
    }
}

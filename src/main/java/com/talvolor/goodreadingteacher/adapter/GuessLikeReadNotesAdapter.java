/*
 * Renders reading-note rows: a bracketed title, name, check-in time, school, text content and
 * avatar. Below these sit a horizontal photo strip that opens a full-screen preview on tap, and up
 * to two nested vertical lists, one for teacher comments and one for teacher recommendations.
 * bindNote is the entry point from convert and calls bindPhotos and then bindCommentLists. Each
 * nested RecyclerView gets a new layout manager and adapter on every bind. Sections whose data is
 * null or empty are set to GONE, so a recycled row does not show another note's content.
 */
package com.talvolor.goodreadingteacher.adapter;

import android.support.annotation.Nullable;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.talvolor.goodreadingteacher.R;
import com.talvolor.goodreadingteacher.entity.DashboardNotesEntity;
import com.talvolor.goodreadingteacher.entity.StoryIndexEntity;
import com.talvolor.goodreadingteacher.entity.TeacherReadingNotesByYouLikeEntity;
import com.talvolor.goodreadingteacher.utils.ImageLoader;
import com.talvolor.goodreadingteacher.utils.StringUtils;

import java.util.ArrayList;
import java.util.List;

import me.iwf.photopicker.PhotoPreview;

public class GuessLikeReadNotesAdapter extends BaseQuickAdapter<TeacherReadingNotesByYouLikeEntity.ReadingNotesBean, BaseViewHolder> {

    public GuessLikeReadNotesAdapter(int layoutResId, @Nullable List<TeacherReadingNotesByYouLikeEntity.ReadingNotesBean> data) {
        super(layoutResId, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, TeacherReadingNotesByYouLikeEntity.ReadingNotesBean item) {
        bindNote(helper, item);
    }

    protected void bindNote(BaseViewHolder helper, TeacherReadingNotesByYouLikeEntity.ReadingNotesBean note) {
        // The title is wrapped in 《 》 and the school is prefixed with " · ". For example, a title
        // of Matilda is shown as 《Matilda》.
        helper.setText(R.id.tvTitle, new StringBuffer().append("《").append(note.getTitle()).append("》"))
                .setText(R.id.tvName, note.getName())
                .setText(R.id.tvCheckinTime, note.getCheckinTime())
                .setText(R.id.tvSchool, new StringBuffer().append(" · ").append(note.getSchoolName()))
                .setText(R.id.tvContent, note.getContent());

        //加载头像
        ImageView ivAvatar = helper.getView(R.id.ivAvatar);
        ImageLoader.loadPersonImage(mContext, note.getAvatar(), ivAvatar);

        //内容展示设置
        TextView tvContent = helper.getView(R.id.tvContent);

        //内容
        if (note.getContent() != null && !StringUtils.isEmpty(note.getContent())) {
            tvContent.setVisibility(View.VISIBLE);
        } else {
            tvContent.setVisibility(View.GONE);
        }

        //加载图片
        bindPhotos(helper, note);

        //评论
        bindCommentLists(helper, note);
    }

    /**
     * Shows the note's photos in a horizontal RecyclerView with a fresh StoryPhotoAdapter on each
     * bind. It hides the strip when the list is null or empty.
     */
    private void bindPhotos(BaseViewHolder helper, final TeacherReadingNotesByYouLikeEntity.ReadingNotesBean note) {
        final RecyclerView rvPhotos = helper.getView(R.id.rvPhotos);
        final List<StoryIndexEntity.StoryListBean.StoriesBean.PhotosBean> photos = note.getPhotos();
        if (photos != null && photos.size() > 0) {
            rvPhotos.setVisibility(View.VISIBLE);
            rvPhotos.setLayoutManager(new LinearLayoutManager(mContext, LinearLayoutManager.HORIZONTAL, false));

            final StoryPhotoAdapter photoAdapter = new StoryPhotoAdapter(R.layout.item_story_photo, photos);
            photoAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
                @Override
                public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                    // The full URL list is rebuilt from photoAdapter in adapter order, so the
                    // clicked position doubles as the preview index. Tapping the third of four
                    // photos opens the preview at index 2 of those four URLs.
                    ArrayList<String> photoList = new ArrayList<>();
                    for (int i = 0; i < photoAdapter.getItemCount(); i++) {
                        StoryIndexEntity.StoryListBean.StoriesBean.PhotosBean apt = photoAdapter.getItem(i);
                        photoList.add(apt.getUrl());
                    }
                    
                    // The cast needs mContext to be an AppCompatActivity; any other Context throws
                    // ClassCastException here. The delete button is turned off, so the preview
                    // only shows the photos.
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
     * Comments and recommendations share the item type TeacherCommentsBean and the adapter
     * ReadNotesCommentAdapter. The last constructor argument tells them apart: 0 for comments, 1
     * for recommendations.
     */
    private void bindCommentLists(BaseViewHolder helper, TeacherReadingNotesByYouLikeEntity.ReadingNotesBean note) {
        ImageView ivIcon = helper.getView(R.id.ivTopIcon);
        LinearLayout llComments = helper.getView(R.id.llTeacherComments);
        LinearLayout llRecommends = helper.getView(R.id.llTeacherRecommends);

        List<DashboardNotesEntity.BooksBean.NotesBean.TeacherCommentsBean> recommends = note.getTeacherRecommends();
        List<DashboardNotesEntity.BooksBean.NotesBean.TeacherCommentsBean> comments = note.getTeacherComments();
        // When both lists are null or empty, the top icon and both sections are hidden. Otherwise
        // the icon is shown and each section appears only if its own list has entries. With 2
        // comments and no recommendations, the icon and the comment section show and the
        // recommendation section stays GONE.
        if ((recommends == null || recommends.size() == 0) && (comments == null || comments.size() == 0)) {
            ivIcon.setVisibility(View.GONE);
            llComments.setVisibility(View.GONE);
            llRecommends.setVisibility(View.GONE);
        } else {
            ivIcon.setVisibility(View.VISIBLE);
            //处理老师的回复
            RecyclerView rvComments = helper.getView(R.id.rvTeacherComments);
            if (comments != null && comments.size() > 0) {
                llComments.setVisibility(View.VISIBLE);
                rvComments.setLayoutManager(new LinearLayoutManager(mContext, LinearLayoutManager.VERTICAL, false));
                ReadNotesCommentAdapter commentAdapter = new ReadNotesCommentAdapter(R.layout.item_read_notes_comment, comments, 0);
                rvComments.setAdapter(commentAdapter);
            } else {
                llComments.setVisibility(View.GONE);
            }

            //处理推荐
            RecyclerView rvRecommends = helper.getView(R.id.rvTeacherRecommends);
            if (recommends != null && recommends.size() > 0) {
                llRecommends.setVisibility(View.VISIBLE);
                rvRecommends.setLayoutManager(new LinearLayoutManager(mContext, LinearLayoutManager.VERTICAL, false));
                ReadNotesCommentAdapter recommendsAdapter = new ReadNotesCommentAdapter(R.layout.item_read_notes_comment, recommends, 1);
                rvRecommends.setAdapter(recommendsAdapter);
            } else {
                llRecommends.setVisibility(View.GONE);
            }
        }
    }
}

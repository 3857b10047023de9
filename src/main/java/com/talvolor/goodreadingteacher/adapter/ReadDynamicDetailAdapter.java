/*
 * Binds one reading note per row of a list, taking each item as a
 * TeacherReadingForDetailEntity.NotesBean. convert hands the item to convertNote, which fills the
 * avatar, name, check-in time, like and moon counts and note text. It then calls
 * showTeacherFeedback to build nested lists of teacher comments and recommendations, and finally
 * attaches a horizontal photo strip whose taps open a full-screen preview. Taps on the like count,
 * the recommend badge and the share icon are only registered here, so whoever owns the adapter
 * must handle them through the library's child-click listener.
 */
package com.talvolor.goodreadingteacher.adapter;

import android.graphics.Color;
import android.graphics.drawable.Drawable;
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
import com.talvolor.goodreadingteacher.entity.TeacherReadingForDetailEntity;
import com.talvolor.goodreadingteacher.utils.ImageLoader;

import java.util.ArrayList;
import java.util.List;

import me.iwf.photopicker.PhotoPreview;

public class ReadDynamicDetailAdapter extends BaseQuickAdapter {

    public ReadDynamicDetailAdapter(int layoutResId, @Nullable List data) {
        super(layoutResId, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, Object item) {
        // Every element of the data list must be a TeacherReadingForDetailEntity.NotesBean,
        // because the item is cast without a check and any other type throws ClassCastException.
        convertNote(helper, (TeacherReadingForDetailEntity.NotesBean) item);
    }

    /**
     * Each condition below sets a value in both branches because RecyclerView reuses rows.
     * Dropping an else would leave the previous note's icon, colour or visibility on the reused
     * row.
     */
    protected void convertNote(final BaseViewHolder helper, TeacherReadingForDetailEntity.NotesBean entity) {
        ImageView imgPerson = helper.getView(R.id.ivAvatar);
        ImageLoader.loadPersonImage(mContext, entity.getAvatar(), imgPerson);

        // The count is read once and drives two things: the label text set below and whether that
        // label is shown at all.
        int moonNum = entity.getMoonNum();
        // The badge swaps between its active and inactive drawables on the teacher-recommend flag.
        // The same flag also decides the icon beside the name just after this.
        helper.setText(R.id.tvName, entity.getName())
                .setText(R.id.tvCheckinTime, entity.getCheckinTime())
                .setText(R.id.tvLikeNum, String.valueOf(entity.getLikeNum()))
                .addOnClickListener(R.id.tvLikeNum)
                .addOnClickListener(R.id.ivIsTeacherRecommend)
                .addOnClickListener(R.id.ivShare)
                .setText(R.id.tvMoonNum, String.valueOf(moonNum))
                .setText(R.id.tvContent, entity.getContent())
                .setImageResource(R.id.ivIsTeacherRecommend, entity.isIsTeacherRecommend() ?
                        R.drawable.award_recommend_active : R.drawable.award_recommend);

        TextView tvName = helper.getView(R.id.tvName);
        if (entity.isIsTeacherRecommend()) {
            // The recommend icon is placed to the right of the name. The else branch clears all
            // four compound drawables so a recycled row does not keep the icon.
            Drawable drawableRecommend = mContext.getResources().getDrawable(R.drawable.book_recommend_note_icon);
            tvName.setCompoundDrawablesWithIntrinsicBounds(null, null, drawableRecommend, null);
        } else {
            tvName.setCompoundDrawablesWithIntrinsicBounds(null, null, null, null);
        }

        // A moon count of zero or below hides the label with GONE, so it takes no space. For
        // example, 3 shows "3" and 0 shows nothing.
        TextView tvMoonNum = helper.getView(R.id.tvMoonNum);
        TextView tvLikeNum = helper.getView(R.id.tvLikeNum);

        /**************************显示获得月亮的个数***************************/
        if (moonNum > 0) {
            tvMoonNum.setVisibility(View.VISIBLE);
        } else {
            tvMoonNum.setVisibility(View.GONE);
        }

        // A liked note gets the active hand icon on the left and red text. Any other note gets the
        // plain icon and grey text, so both icon and colour are reset on every bind.
        if (entity.isIsLike()) {
            Drawable drawableLikeNum = mContext.getResources().getDrawable(R.drawable.books_detail_hand_active);
            tvLikeNum.setCompoundDrawablesWithIntrinsicBounds(drawableLikeNum, null, null, null);
            tvLikeNum.setTextColor(Color.parseColor("#fb5053"));
        } else {
            Drawable drawableLikeNum = mContext.getResources().getDrawable(R.drawable.read_note_like);
            tvLikeNum.setCompoundDrawablesWithIntrinsicBounds(drawableLikeNum, null, null, null);
            tvLikeNum.setTextColor(Color.parseColor("#4d4d4d"));
        }

        /********************************显示老师点评和老师推荐********************************/
        showTeacherFeedback(helper, entity);

        /***********************************图片操作*******************************************/
        RecyclerView rvPhotos = helper.getView(R.id.rvPhotos);
        // A null or empty photo list hides the strip with GONE. Otherwise a fresh horizontal
        // layout and adapter are set.
        List<StoryIndexEntity.StoryListBean.StoriesBean.PhotosBean> photosList = entity.getPhotos();
        if (photosList != null && photosList.size() > 0) {
            rvPhotos.setVisibility(View.VISIBLE);
            rvPhotos.setLayoutManager(new LinearLayoutManager(mContext, LinearLayoutManager.HORIZONTAL, false));
            // A new StoryPhotoAdapter is built on every bind, so the strip always holds the
            // current note's photos rather than those of a recycled row.
            final StoryPhotoAdapter photoAdapter = new StoryPhotoAdapter(R.layout.item_story_photo, photosList);
            photoAdapter.setOnItemClickListener(new OnItemClickListener() {
                @Override
                public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                    // The URL list is rebuilt from the photo adapter's own items at click time, in
                    // display order. Position then indexes the same list: with three photos,
                    // tapping the second gives position 1 and the preview opens on that photo.
                    ArrayList<String> imgList = new ArrayList<>();
                    for (int i = 0; i < photoAdapter.getItemCount(); i++) {
                        imgList.add(((StoryIndexEntity.StoryListBean.StoriesBean.PhotosBean) photoAdapter.getItem(i)).getUrl());
                    }
                    // The cast requires the adapter's context to be an AppCompatActivity,
                    // otherwise it throws ClassCastException. The delete button is turned off, so
                    // the preview only views photos.
                    PhotoPreview.builder().setPhotos(imgList).setCurrentItem(position).setShowDeleteButton(false).start((AppCompatActivity) mContext);
                }
            });
            rvPhotos.setAdapter(photoAdapter);
        } else {
            rvPhotos.setVisibility(View.GONE);
        }

        // On this screen the end marker is always hidden, whatever the note holds.
        TextView tvEnd = helper.getView(R.id.tvEnd);
        tvEnd.setVisibility(View.GONE);
    }

    //显示老师点评和老师推荐
    private void showTeacherFeedback(BaseViewHolder helper, TeacherReadingForDetailEntity.NotesBean entity) {
        // The bottom feedback block is shown only when at least one of the two lists has entries,
        // and each section inside it is shown only for its own non-empty list. For example, no
        // comments and two recommendations show the block, hide the comment section and divider,
        // and list the two recommendations.
        LinearLayout rlBottom = helper.getView(R.id.rlBottom);
        LinearLayout teacherCommentsLayout = helper.getView(R.id.llTeacherComments);
        RecyclerView rvTeacherComments = helper.getView(R.id.rvTeacherComments);
        View line = helper.getView(R.id.viewLine);

        LinearLayout teacherRecommendsLayout = helper.getView(R.id.llTeacherRecommends);
        RecyclerView rvTeacherRecommends = helper.getView(R.id.rvTeacherRecommends);

        List<DashboardNotesEntity.BooksBean.NotesBean.TeacherCommentsBean> commentsList = entity.getTeacherComments();
        List<DashboardNotesEntity.BooksBean.NotesBean.TeacherCommentsBean> recommendsList = entity.getTeacherRecommends();

        if ((commentsList != null && commentsList.size() != 0) ||
                (recommendsList != null && recommendsList.size() != 0)) {
            rlBottom.setVisibility(View.VISIBLE);

            // The divider line belongs to the comment section, so it is hidden and shown together
            // with it.
            if (commentsList == null || commentsList.size() == 0) {
                teacherCommentsLayout.setVisibility(View.GONE);
                line.setVisibility(View.GONE);
            } else {
                teacherCommentsLayout.setVisibility(View.VISIBLE);
                line.setVisibility(View.VISIBLE);
                rvTeacherComments.setLayoutManager(new LinearLayoutManager(mContext, LinearLayoutManager.VERTICAL, false));
                // Each section gets its own ReadNotesCommentAdapter. The type constant chooses the
                // label that the inner adapter prints before every entry.
                ReadNotesCommentAdapter commentAdapter = new ReadNotesCommentAdapter(R.layout.item_read_notes_comment, commentsList, ReadNotesCommentAdapter.COMMENT_TYPE_TEACHERCOMMENT);
                rvTeacherComments.setAdapter(commentAdapter);
            }

            if (recommendsList == null || recommendsList.size() == 0) {
                teacherRecommendsLayout.setVisibility(View.GONE);
            } else {
                teacherRecommendsLayout.setVisibility(View.VISIBLE);
                rvTeacherRecommends.setLayoutManager(new LinearLayoutManager(mContext, LinearLayoutManager.VERTICAL, false));
                ReadNotesCommentAdapter commentAdapter = new ReadNotesCommentAdapter(R.layout.item_read_notes_comment, recommendsList, ReadNotesCommentAdapter.COMMENT_TYPE_TEACHERRECOMMEND);
                rvTeacherRecommends.setAdapter(commentAdapter);
            }

        } else {
            rlBottom.setVisibility(View.GONE);
        }
    }
}

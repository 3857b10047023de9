/*
 * Binds a sectioned list of reading notes grouped by book. Header rows go through convertHead to
 * convertTitle and show the book title in 《》 brackets. Note rows go through convert to
 * convertNoteItem and display the DashboardNotesEntity NotesBean held in the section item's t
 * field. A note row fills in the avatar, texts, like and moon state, teacher feedback via
 * showTeacherFeedback, an end-or-middle marker, and a photo strip that opens a preview when
 * tapped. Child clicks on the like count, recommend badge and share icon are registered here and
 * must be handled by whoever sets the adapter's child-click listener.
 */
package com.talvolor.goodreadingteacher.adapter;

import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseSectionQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.chad.library.adapter.base.entity.SectionEntity;
import com.talvolor.goodreadingteacher.R;
import com.talvolor.goodreadingteacher.entity.DashboardNotesEntity;
import com.talvolor.goodreadingteacher.entity.StoryIndexEntity;
import com.talvolor.goodreadingteacher.utils.ImageLoader;

import java.util.ArrayList;
import java.util.List;

import me.iwf.photopicker.PhotoPreview;

public class ReadNotesAdapter extends BaseSectionQuickAdapter<DashboardNotesEntity.BooksBean.SectionNotesBean, BaseViewHolder> {

    /**
     * layoutResId is inflated for note rows and sectionHeadResId for header rows. The base section
     * adapter chooses between them by whether each item is a header.
     */
    public ReadNotesAdapter(int layoutResId, int sectionHeadResId, List data) {
        super(layoutResId, sectionHeadResId, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, DashboardNotesEntity.BooksBean.SectionNotesBean item) {
        convertNoteItem(helper, (DashboardNotesEntity.BooksBean.SectionNotesBean) item);
    }

    @Override
    protected void convertHead(BaseViewHolder helper, DashboardNotesEntity.BooksBean.SectionNotesBean item) {
        convertTitle(helper, (DashboardNotesEntity.BooksBean.SectionNotesBean) item);
    }

    protected void convertTitle(BaseViewHolder helper, DashboardNotesEntity.BooksBean.SectionNotesBean entity) {
        // The header text is wrapped in full-width book brackets, so a header "Book" becomes
        // 《Book》. The title is then shown only when isMore is true, though its text is set either
        // way.
        helper.setText(R.id.tvTitle, new StringBuffer().append("《").append(entity.header).append("》"));
        helper.setVisible(R.id.tvTitle, entity.isMore());

    }

    protected void convertNoteItem(final BaseViewHolder helper, final DashboardNotesEntity.BooksBean.SectionNotesBean entity) {
        // Note rows carry their NotesBean in the section item's t field. Every read below comes
        // from it, not from the section wrapper.
        final DashboardNotesEntity.BooksBean.NotesBean notesBean = entity.t;

        ImageView imgPerson = helper.getView(R.id.ivAvatar);
        ImageLoader.loadPersonImage(mContext, notesBean.getAvatar(), imgPerson);

        // The moon count is read once because it feeds both the label text and the visibility
        // check further down.
        int moonNum = notesBean.getMoonNum();
        helper.setText(R.id.tvName, notesBean.getName())
                .setText(R.id.tvCheckinTime, notesBean.getCheckinTime())
                .setText(R.id.tvLikeNum, String.valueOf(notesBean.getLikeNum()))
                .addOnClickListener(R.id.tvLikeNum)
                .addOnClickListener(R.id.ivIsTeacherRecommend)
                .addOnClickListener(R.id.ivShare)
                .setText(R.id.tvMoonNum, String.valueOf(moonNum))
                .setText(R.id.tvContent, notesBean.getContent())
                .setImageResource(R.id.ivIsTeacherRecommend,notesBean.isTeacherRecommend() ?
                        R.drawable.award_recommend_active : R.drawable.award_recommend);

        // The recommend icon sits to the right of the name when the note is recommended. Otherwise
        // the compound drawables are cleared so a recycled row does not keep the icon.
        TextView tvName = helper.getView(R.id.tvName);
        if (notesBean.isTeacherRecommend()) {
            Drawable drawableRecommend = mContext.getResources().getDrawable(R.drawable.book_recommend_note_icon);
            tvName.setCompoundDrawablesWithIntrinsicBounds(null, null, drawableRecommend, null);
        } else {
            tvName.setCompoundDrawablesWithIntrinsicBounds(null, null, null, null);
        }

        // A moon count of zero or below hides the moon label with GONE. For example, 2 shows "2"
        // and 0 shows no label.
        TextView tvMoonNum = helper.getView(R.id.tvMoonNum);
        TextView tvLikeNum = helper.getView(R.id.tvLikeNum);

        /**************************显示获得月亮的个数***************************/
        if (moonNum > 0) {
            tvMoonNum.setVisibility(View.VISIBLE);
        } else {
            tvMoonNum.setVisibility(View.GONE);
        }

        // A liked note shows the active hand icon in red. Any other note shows the plain icon in
        // grey, and both branches reset the icon and the colour.
        if(notesBean.isIsLike()){
            Drawable drawableLikeNum = mContext.getResources().getDrawable(R.drawable.books_detail_hand_active);
            tvLikeNum.setCompoundDrawablesWithIntrinsicBounds(drawableLikeNum, null, null, null);
            tvLikeNum.setTextColor(Color.parseColor("#fb5053"));
        } else {
            Drawable drawableLikeNum = mContext.getResources().getDrawable(R.drawable.read_note_like);
            tvLikeNum.setCompoundDrawablesWithIntrinsicBounds(drawableLikeNum, null, null, null);
            tvLikeNum.setTextColor(Color.parseColor("#4d4d4d"));
        }

        /********************************显示老师点评和老师推荐********************************/
        showTeacherFeedback(helper, notesBean);

        /*********************************是否显示END********************************************/
        TextView tvMiddle = helper.getView(R.id.tvMiddle);
        // Exactly one of the two markers is visible on each row: tvEnd when the note's end flag is
        // set, tvMiddle otherwise. Both are set every time because rows are recycled.
        TextView tvEnd = helper.getView(R.id.tvEnd);
        if (notesBean.isEnd()) {
            tvEnd.setVisibility(View.VISIBLE);
            tvMiddle.setVisibility(View.GONE);
        } else {
            tvEnd.setVisibility(View.GONE);
            tvMiddle.setVisibility(View.VISIBLE);
        }

        /***********************************图片操作*******************************************/
        RecyclerView rvPhotos = helper.getView(R.id.rvPhotos);
        // A null or empty photo list hides the strip with GONE. Otherwise a new horizontal
        // StoryPhotoAdapter is attached for this note only.
        List<StoryIndexEntity.StoryListBean.StoriesBean.PhotosBean> photosList = notesBean.getPhotos();
        if (photosList != null && photosList.size() > 0) {
            rvPhotos.setVisibility(View.VISIBLE);
            rvPhotos.setLayoutManager(new LinearLayoutManager(mContext, LinearLayoutManager.HORIZONTAL, false));
            final StoryPhotoAdapter photoAdapter = new StoryPhotoAdapter(R.layout.item_story_photo, photosList);
            photoAdapter.setOnItemClickListener(new OnItemClickListener() {
                @Override
                public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                    // Photo URLs are collected from the photo adapter's items in display order, so
                    // the clicked position points at the tapped photo. With four photos, tapping
                    // the last gives position 3.
                    ArrayList<String> imgList = new ArrayList<>();
                    for (int i = 0; i < photoAdapter.getItemCount(); i++) {
                        imgList.add(((StoryIndexEntity.StoryListBean.StoriesBean.PhotosBean) photoAdapter.getItem(i)).getUrl());
                    }
                    // The adapter's context must be an AppCompatActivity or this cast throws. The
                    // preview opens with deleting turned off.
                    PhotoPreview.builder().setPhotos(imgList).setCurrentItem(position).setShowDeleteButton(false).start((AppCompatActivity) mContext);
                }
            });
            rvPhotos.setAdapter(photoAdapter);
        } else {
            rvPhotos.setVisibility(View.GONE);
        }
    }

    //显示老师点评和老师推荐
    private void showTeacherFeedback(BaseViewHolder helper, DashboardNotesEntity.BooksBean.NotesBean entity) {
        // The bottom block appears when either list is non-empty and is hidden with GONE when both
        // are null or empty. For example, one comment and no recommendations show the comment
        // section and divider but hide the recommendation section.
        LinearLayout rlBottom = helper.getView(R.id.rlBottom);
        LinearLayout teacherCommentsLayout = helper.getView(R.id.llTeacherComments);
        RecyclerView rvTeacherComments = helper.getView(R.id.rvTeacherComments);
        View line = helper.getView(R.id.viewLine);

        LinearLayout teacherRecommendsLayout = helper.getView(R.id.llTeacherRecommends);
        RecyclerView rvTeacherRecommends = helper.getView(R.id.rvTeacherRecommends);

        List<DashboardNotesEntity.BooksBean.NotesBean.TeacherCommentsBean> commentsList = entity.getTeacherComments();
        List<DashboardNotesEntity.BooksBean.NotesBean.TeacherCommentsBean> recommendsList = entity.getTeacherRecommends();

        if((commentsList != null && commentsList.size() != 0) ||
               (recommendsList != null && recommendsList.size() != 0)){
            rlBottom.setVisibility(View.VISIBLE);

            // The divider line is tied to the comment section and disappears with it when there
            // are no comments.
            if(commentsList == null || commentsList.size() == 0){
                teacherCommentsLayout.setVisibility(View.GONE);
                line.setVisibility(View.GONE);
            } else {
                teacherCommentsLayout.setVisibility(View.VISIBLE);
                line.setVisibility(View.VISIBLE);
                rvTeacherComments.setLayoutManager(new LinearLayoutManager(mContext, LinearLayoutManager.VERTICAL, false));
                // A new inner adapter is created on each bind. Its type constant picks the comment
                // label rather than the recommendation label.
                ReadNotesCommentAdapter commentAdapter = new ReadNotesCommentAdapter(R.layout.item_read_notes_comment, commentsList, ReadNotesCommentAdapter.COMMENT_TYPE_TEACHERCOMMENT);
                rvTeacherComments.setAdapter(commentAdapter);
            }

            // The recommendation section is decided on its own, independent of whether comments
            // exist.
            if(recommendsList == null || recommendsList.size() == 0){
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

/*
 * Binds one reading note in a batch-like list: the book title in 《》 brackets, the writer's name,
 * the check-in time, an avatar, the note text and a horizontal strip of photos. A choose icon
 * reflects the note's check flag. The photo strip gets a new CompositionImgAdapter on each bind.
 * Tapping a photo collects every photo URL from that adapter and opens a PhotoPreview at the
 * tapped index, with no delete button. The check flag is flipped by BatchLikeReadNoteTitleAdapter,
 * which then redraws this list so the icon here follows.
 */
package com.talvolor.goodreadingteacher.adapter;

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
import com.talvolor.goodreadingteacher.entity.TeacherBatchLikeListEntity;
import com.talvolor.goodreadingteacher.entity.WritingWritingTasksEntity;
import com.talvolor.goodreadingteacher.utils.ImageLoader;
import com.talvolor.goodreadingteacher.utils.StringUtils;

import java.util.ArrayList;
import java.util.List;

import me.iwf.photopicker.PhotoPreview;

public class BatchLikeReadNoteContentAdapter extends BaseQuickAdapter<TeacherBatchLikeListEntity.BatchLikesBean.NotesBean, BaseViewHolder>{
    public BatchLikeReadNoteContentAdapter(int layoutResId, @Nullable List<TeacherBatchLikeListEntity.BatchLikesBean.NotesBean> data) {
        super(layoutResId, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, TeacherBatchLikeListEntity.BatchLikesBean.NotesBean item) {
        bindNoteContent(helper,item);
    }

    protected void bindNoteContent(BaseViewHolder holder, TeacherBatchLikeListEntity.BatchLikesBean.NotesBean item) {
        View viewBottomLine=holder.getView(R.id.viewBottomLine);
        // The last row hides its bottom divider. INVISIBLE keeps the divider's space, so the last
        // row stays the same height as the others.
        if (holder.getLayoutPosition()==getItemCount()-1){
            viewBottomLine.setVisibility(View.INVISIBLE);
        }else {
            viewBottomLine.setVisibility(View.VISIBLE);
        }
        holder.setText(R.id.tvTitle, new StringBuffer().append("《").append(item.getBookTitle()).append("》"))
                .setText(R.id.tvName, item.getName())
                .setText(R.id.tvMinutes, item.getCheckintime())
                .setText(R.id.tvNoteContent, item.getContent());
        ImageLoader.loadPersonImage(mContext, item.getAvatar(), (ImageView) holder.getView(R.id.ivAvatar));
        TextView tvNoteContent= (TextView) holder.getView(R.id.tvNoteContent);
        // Empty content hides the text view with GONE, so a note with only photos leaves no blank
        // line.
        if (StringUtils.isEmpty(item.getContent())){
            tvNoteContent.setVisibility(View.GONE);
        }else {
            tvNoteContent.setVisibility(View.VISIBLE);
        }
        List<WritingWritingTasksEntity.WritingTasksBean.TaskPhotosBean> mPhotos = item.getPhotos();
        RecyclerView rvNotePhoto = (RecyclerView) holder.getView(R.id.rvNotePhoto);
        rvNotePhoto.setLayoutManager(new LinearLayoutManager(mContext, LinearLayoutManager.HORIZONTAL, false));
        // A new inner adapter on each bind keeps a recycled row from showing another note's
        // photos.
        final CompositionImgAdapter mAdapter = new CompositionImgAdapter(R.layout.item_composition_img, mPhotos);
        rvNotePhoto.setAdapter(mAdapter);
        mAdapter.setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                ArrayList<String> urls = new ArrayList<>();
                // URLs are rebuilt from the inner adapter at tap time in display order, so the
                // tapped position maps directly onto the preview index. Tapping the third of four
                // photos opens item 2 of the four URLs.
                for (int i=0;i<mAdapter.getItemCount();i++){
                    WritingWritingTasksEntity.WritingTasksBean.TaskPhotosBean object= (WritingWritingTasksEntity.WritingTasksBean.TaskPhotosBean) mAdapter.getItem(i);
                    urls.add(object.getUrl());
                }
                // The cast requires the context this adapter was built with to be an
                // AppCompatActivity.
                PhotoPreview.builder().setPhotos(urls).setCurrentItem(position).setShowDeleteButton(false).start((AppCompatActivity)mContext);
            }
        });
        // Both icons are set explicitly so a recycled row never keeps the previous note's choose
        // state.
        if (item.isCheck()){
            holder.setImageResource(R.id.ivChoseBtn,R.drawable.batch_like_choose_active);
        }else {
            holder.setImageResource(R.id.ivChoseBtn,R.drawable.batch_like_choose);
        }
    }
}

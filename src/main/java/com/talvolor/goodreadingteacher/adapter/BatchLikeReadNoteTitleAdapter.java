/*
 * Binds one batch-like group: a time header, a nested vertical list of its notes, and two buttons,
 * choose-all and like, whose taps are forwarded through the adapter's child click listener.
 * Tapping a note flips its check flag and recounts the checked notes in the nested adapter. That
 * count sets the group's all-chosen flag and the buttons' backgrounds. On each bind, the group's
 * all-chosen flag is pushed down to every note. It checks or clears all of them, so this flag is
 * the selection state that carries over when the group is rebound.
 */
package com.talvolor.goodreadingteacher.adapter;

import android.support.annotation.Nullable;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.talvolor.goodreadingteacher.R;
import com.talvolor.goodreadingteacher.entity.TeacherBatchLikeListEntity;

import java.util.ArrayList;
import java.util.List;

public class BatchLikeReadNoteTitleAdapter extends BaseQuickAdapter<TeacherBatchLikeListEntity.BatchLikesBean, BaseViewHolder>{
    public BatchLikeReadNoteTitleAdapter(int layoutResId, @Nullable List<TeacherBatchLikeListEntity.BatchLikesBean> data) {
        super(layoutResId, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, TeacherBatchLikeListEntity.BatchLikesBean item) {
        bindNoteTitle(helper, item);
    }

    protected void bindNoteTitle(final BaseViewHolder holder, final TeacherBatchLikeListEntity.BatchLikesBean item) {
        TextView tvTitleStall= (TextView) holder.getView(R.id.tvTitleStall);
        // The spacer above the header is hidden for the first group only.
        if (holder.getLayoutPosition()==0){
            tvTitleStall.setVisibility(View.GONE);
        }else {
            tvTitleStall.setVisibility(View.VISIBLE);
        }
        holder.setText(R.id.tvTime,item.getTime());
        final TextView tvChooseAll= (TextView) holder.getView(R.id.tvChooseAll);
        final TextView tvClickLike= (TextView) holder.getView(R.id.tvClickLike);
        // These two buttons are only registered as child clicks here. The choose-all and like
        // actions are handled by whatever sets the child click listener on this adapter.
        holder.addOnClickListener(R.id.tvClickLike);
        holder.addOnClickListener(R.id.tvChooseAll);
        List<TeacherBatchLikeListEntity.BatchLikesBean.NotesBean> mNotes = item.getNotes();
        RecyclerView rvReadNoteContent = (RecyclerView) holder.getView(R.id.rvReadNoteContent);
        rvReadNoteContent.setLayoutManager(new LinearLayoutManager(mContext, LinearLayoutManager.VERTICAL, false));
        final BatchLikeReadNoteContentAdapter mAdapter = new BatchLikeReadNoteContentAdapter(R.layout.item_batch_like_read_note_content, mNotes);
        rvReadNoteContent.setAdapter(mAdapter);
        mAdapter.setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                // The item is null-checked before its flag is flipped.
                TeacherBatchLikeListEntity.BatchLikesBean.NotesBean object= (TeacherBatchLikeListEntity.BatchLikesBean.NotesBean) mAdapter.getItem(position);
                if (object!=null){
                    object.setCheck(!object.isCheck());
                }
                List<String> ids=new ArrayList<>();
                // Checked notes are counted by collecting their reading note ids. With 3 notes of
                // which 2 are checked, ids has size 2, so like becomes clickable and choose-all
                // keeps its unchosen background.
                for (int i=0;i<mAdapter.getItemCount();i++){
                    TeacherBatchLikeListEntity.BatchLikesBean.NotesBean notesBean1= (TeacherBatchLikeListEntity.BatchLikesBean.NotesBean) mAdapter.getItem(i);
                    if (notesBean1!=null){
                        if (notesBean1.isCheck()){
                            ids.add(notesBean1.getReadingNoteId());
                        }
                    }
                }
                if (ids.size()>0){
                    tvClickLike.setClickable(true);
                    // A count equal to the item count means every note is checked. Among note
                    // taps, this is the only path that sets the all-chosen flag to true.
                    if (ids.size()==mAdapter.getItemCount()){
                        //全部选中
                        item.setClickAllChosed(true);
                        tvChooseAll.setBackgroundResource(R.drawable.batch_like_chosed_bg);
                        tvClickLike.setBackgroundResource(R.drawable.batch_like_chosed_bg);
                    }else {
                        //部分选中
                        item.setClickAllChosed(false);
                        tvChooseAll.setBackgroundResource(R.drawable.batch_like_not_chosed_bg);
                        tvClickLike.setBackgroundResource(R.drawable.batch_like_chosed_bg);
                    }
                }else {
                    //没有选中
                    tvChooseAll.setBackgroundResource(R.drawable.batch_like_not_chosed_bg);
                    tvClickLike.setBackgroundResource(R.drawable.batch_like_not_chosed_bg);
                    tvClickLike.setClickable(false);
                }
                // Redraws the nested list so each note's choose icon matches its new flag.
                mAdapter.notifyDataSetChanged();
            }
        });
        // This runs on every bind, after the listener is set. The all-chosen flag decides every
        // note's check state: true checks them all and clickable like, and false clears them all,
        // including notes checked one by one before the rebind.
        if (item.isClickAllChosed()){
            tvClickLike.setClickable(true);
            tvChooseAll.setBackgroundResource(R.drawable.batch_like_chosed_bg);
            tvClickLike.setBackgroundResource(R.drawable.batch_like_chosed_bg);
            for (int i=0;i<mAdapter.getItemCount();i++){
                TeacherBatchLikeListEntity.BatchLikesBean.NotesBean object= (TeacherBatchLikeListEntity.BatchLikesBean.NotesBean) mAdapter.getItem(i);
                if (object!=null){
                    object.setCheck(true);
                }
                mAdapter.notifyDataSetChanged();
            }
        }else {
            tvClickLike.setClickable(false);
            tvChooseAll.setBackgroundResource(R.drawable.batch_like_not_chosed_bg);
            tvClickLike.setBackgroundResource(R.drawable.batch_like_not_chosed_bg);
            for (int i=0;i<mAdapter.getItemCount();i++){
                TeacherBatchLikeListEntity.BatchLikesBean.NotesBean object= (TeacherBatchLikeListEntity.BatchLikesBean.NotesBean) mAdapter.getItem(i);
                if (object!=null){
                    object.setCheck(false);
                }
                mAdapter.notifyDataSetChanged();
            }
        }
    }
}

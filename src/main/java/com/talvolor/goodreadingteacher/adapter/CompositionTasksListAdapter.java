/*
 * Binds one row per writing task: requirement text, check-in time, counters, order number, and a
 * horizontal strip of the task's photos in a nested RecyclerView. Tapping any photo gathers the
 * URLs of every photo in that strip and opens PhotoPreview at the tapped index.
 */
package com.talvolor.goodreadingteacher.adapter;

import android.support.annotation.Nullable;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.talvolor.goodreadingteacher.R;
import com.talvolor.goodreadingteacher.entity.WritingWritingTasksEntity;

import java.util.ArrayList;
import java.util.List;

import me.iwf.photopicker.PhotoPreview;

/**
 * 作文任务列表
 */
public class CompositionTasksListAdapter extends BaseQuickAdapter<WritingWritingTasksEntity.WritingTasksBean,BaseViewHolder> {

    public CompositionTasksListAdapter(int layoutResId, @Nullable List<WritingWritingTasksEntity.WritingTasksBean> data) {
        super(layoutResId, data);
    }


    @Override
    protected void convert(BaseViewHolder helper, WritingWritingTasksEntity.WritingTasksBean item) {
        bindTask(helper,item);
    }
    protected  void bindTask(BaseViewHolder helper, WritingWritingTasksEntity.WritingTasksBean item){
        helper.setText(R.id.tvTitle,item.getRequirement())
                .setText(R.id.tvCheckinTime,item.getCheckintime())
                .setText(R.id.tvArticleNum,String.valueOf(item.getArticleNum()))
                .setText(R.id.tvCommentNum,String.valueOf(item.getComment()))
                .setText(R.id.tvLikeNum,String.valueOf(item.getLikeNum()))
                .setText(R.id.tvNumber,String.valueOf(item.getOrderNo()));
        RecyclerView rvImg = helper.getView(R.id.rvImg);
        // A new layout manager and CompositionImgAdapter are created on every bind, so a recycled
        // row shows only the current task's photos.
        rvImg.setLayoutManager(new LinearLayoutManager(mContext,LinearLayoutManager.HORIZONTAL,false));
        List<WritingWritingTasksEntity.WritingTasksBean.TaskPhotosBean> taskPhotos = item.getTaskPhotos();
        final CompositionImgAdapter imgAdapter = new CompositionImgAdapter(R.layout.item_composition_img,taskPhotos);
        rvImg.setAdapter(imgAdapter);

        // URLs are read back through imgAdapter, so they come in the adapter's order; with three
        // photos, tapping the second gives position 1 and the preview opens on the second URL.
        imgAdapter.setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                ArrayList<String> photoPaths = new ArrayList<>();
                for (int i = 0; i < imgAdapter.getItemCount(); i++) {
                    WritingWritingTasksEntity.WritingTasksBean.TaskPhotosBean taskPhotosBean = imgAdapter.getItem(i);
                    photoPaths.add(taskPhotosBean.getUrl());
                }

                // mContext must be an AppCompatActivity or the cast throws ClassCastException; the
                // delete button is turned off, so the preview is view-only.
                PhotoPreview.builder().setPhotos(photoPaths).setCurrentItem(position).setShowDeleteButton(false).start((AppCompatActivity)mContext);



            }
        });


    }
}

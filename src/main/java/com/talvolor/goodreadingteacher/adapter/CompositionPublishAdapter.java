/*
 * Binds each string in the list to one photo cell of a picker grid. The literal "add" gets the
 * add-image drawable with its close button hidden. Any other string is loaded by Glide as an image
 * path or URL, with the close button shown.
 */
package com.talvolor.goodreadingteacher.adapter;

import android.support.annotation.LayoutRes;
import android.support.annotation.Nullable;
import android.view.View;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.talvolor.goodreadingteacher.R;

import java.util.List;

/**
 * 发布作文的图片
 */
public class CompositionPublishAdapter extends BaseQuickAdapter<String,BaseViewHolder> {
    public CompositionPublishAdapter(@LayoutRes int layoutResId, @Nullable List<String> data) {
        super(layoutResId, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, String item) {
        bindPhoto(helper,item);
    }
    protected  void bindPhoto(BaseViewHolder helper, String item){
        ImageView ivPhoto = helper.getView(R.id.ivPhoto);
        ImageView ivClose = helper.getView(R.id.ivClose);
        // item must be non-null because equals is called on it, and only the exact string "add"
        // selects the add cell.
        if(item.equals("add")){
            Glide.with(mContext).load(R.drawable.issue_composition_add).into(ivPhoto);
            ivClose.setVisibility(View.GONE);
        }else{
            Glide.with(mContext).load(item).into(ivPhoto);
            ivClose.setVisibility(View.VISIBLE);
        }
        // Registered for every row, including the add cell where the close icon is gone; taps go
        // to the adapter's item-child click listener.
        helper.addOnClickListener(R.id.ivClose);

    }
}

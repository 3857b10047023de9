/*
 * Shows one parent contact per row with avatar and name. The mode fixed at construction decides
 * whether the phone number and its icon appear.
 */
package com.talvolor.goodreadingteacher.adapter;

import android.support.annotation.Nullable;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.talvolor.goodreadingteacher.R;
import com.talvolor.goodreadingteacher.entity.ContactsIndexEntity;
import com.talvolor.goodreadingteacher.utils.ImageLoader;

import java.util.List;

public class ContactsAdapter extends BaseQuickAdapter<ContactsIndexEntity.ParentsBean,BaseViewHolder> {
    /**
     * Only the value 1 shows the phone number and icon; any other value hides both views.
     */
    private int mode;
    public ContactsAdapter(int layoutResId, @Nullable List<ContactsIndexEntity.ParentsBean> data,int mode) {
        super(layoutResId, data);
        this.mode=mode;
    }

    @Override
    protected void convert(BaseViewHolder helper, ContactsIndexEntity.ParentsBean item) {
        bindContact(helper,item);
    }
    protected  void bindContact(BaseViewHolder helper, ContactsIndexEntity.ParentsBean item){
        ImageView ivAvatar = helper.getView(R.id.ivAvatar);
        ImageLoader.loadPersonImage(mContext,item.getAvatar(),ivAvatar);
        helper.setText(R.id.tvName,item.getName());
        TextView tvPhoneNumber = helper.getView(R.id.tvPhoneNumber);
        ImageView ivPhoneNumber = helper.getView(R.id.ivPhoneNumber);
        // The number text is set only in mode 1. In other modes both views are GONE, so text left
        // in a recycled row is never seen.
        if(mode==1){
            helper.setText(R.id.tvPhoneNumber,item.getMobile());
            tvPhoneNumber.setVisibility(View.VISIBLE);
            ivPhoneNumber.setVisibility(View.VISIBLE);
        }else{
            tvPhoneNumber.setVisibility(View.GONE);
            ivPhoneNumber.setVisibility(View.GONE);

        }

    }
}

package com.talvolor.goodreadingteacher.adapter;

import android.support.annotation.LayoutRes;
import android.support.annotation.Nullable;
import android.support.v4.content.ContextCompat;
import android.view.View;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.talvolor.goodreadingteacher.R;

import java.util.List;

/**
 * 资源详情
 */
public class ResourceDetailListAdapter extends BaseQuickAdapter{

    public ResourceDetailListAdapter(@LayoutRes int layoutResId, @Nullable List data) {
        super(layoutResId, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, Object entity) {
        bindResource(helper,(Integer) entity);
    }

    /**
     * Only value 1 switches to the play style with white text. A null item fails when unboxed for
     * the comparison.
     */
    protected void bindResource(BaseViewHolder helper, Integer item) {
        if(item==1){
            helper.setTextColor(R.id.tvName, ContextCompat.getColor(mContext,R.color.white));
            helper.setBackgroundRes(R.id.lnItem,R.drawable.resources_detail_paly_shape);
            helper.getView(R.id.linPlay).setVisibility(View.VISIBLE);
        }
    }
}

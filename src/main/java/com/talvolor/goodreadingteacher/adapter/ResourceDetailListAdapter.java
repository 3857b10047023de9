/*
 * Binds Integer items to resource rows and highlights the row whose value is 1 with white text, a
 * play-style background and a visible play area. Other rows get back the look their views had when
 * first bound, which defaultStyle captures once per view and stores as a tag.
 */
package com.talvolor.goodreadingteacher.adapter;

import android.support.annotation.LayoutRes;
import android.support.annotation.Nullable;
import android.support.v4.content.ContextCompat;
import android.support.v4.view.ViewCompat;
import android.content.res.ColorStateList;
import android.graphics.drawable.Drawable;
import android.view.View;
import android.widget.TextView;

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

    protected void bindResource(BaseViewHolder helper, Integer item) {
        // The defaults are read before anything else in this bind changes the view, so the first
        // capture records the layout's own styles rather than a highlighted state.
        Object[] defaults = defaultStyle(helper);
        // Any value other than 1 restores the stored defaults, so a recycled highlighted view goes
        // back to normal.
        if(item==1){
            helper.setTextColor(R.id.tvName, ContextCompat.getColor(mContext,R.color.white));
            helper.setBackgroundRes(R.id.lnItem,R.drawable.resources_detail_paly_shape);
            helper.getView(R.id.linPlay).setVisibility(View.VISIBLE);
        } else {
            ((TextView) helper.getView(R.id.tvName)).setTextColor((ColorStateList) defaults[0]);
            ViewCompat.setBackground(helper.getView(R.id.lnItem), (Drawable) defaults[1]);
            helper.getView(R.id.linPlay).setVisibility((Integer) defaults[2]);
        }
    }

    /**
     * Returns an array of text colors, background drawable and play-area visibility, stored on
     * tvName under the tvName id key and created on the first call for that view.
     */
    private Object[] defaultStyle(BaseViewHolder helper) {
        View tvName = helper.getView(R.id.tvName);
        Object[] defaults = (Object[]) tvName.getTag(R.id.tvName);
        if (defaults == null) {
            defaults = new Object[]{((TextView) tvName).getTextColors(),
                    helper.getView(R.id.lnItem).getBackground(),
                    helper.getView(R.id.linPlay).getVisibility()};
            tvName.setTag(R.id.tvName, defaults);
        }
        return defaults;
    }
}

/*
 * Shows each Integer unit as text. Mode 0 shows every label. Any other mode hides the label at
 * layout position 5 (the sixth row) with INVISIBLE, which keeps its space.
 */
package com.talvolor.goodreadingteacher.adapter;

import android.support.annotation.Nullable;
import android.view.View;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.talvolor.goodreadingteacher.R;

import java.util.List;

public class HomeReadUnitAdapter extends BaseQuickAdapter<Integer, BaseViewHolder> {

    private int mode;  //0:全部显示，其它：第6项不显示

    public HomeReadUnitAdapter(int layoutResId, @Nullable List<Integer> data, int mode) {
        super(layoutResId, data);
        this.mode = mode;
    }

    @Override
    protected void convert(BaseViewHolder helper, Integer item) {
        bindUnitText(helper, item);
    }

    protected void bindUnitText(BaseViewHolder helper, Integer unit) {
        // String.valueOf prevents the int from being read as a string resource id. A null unit is
        // shown as "null".
        helper.setText(R.id.tvUnit, String.valueOf(unit));

        // Both branches set VISIBLE first, so a view hidden at position 5 shows again when it is
        // recycled for another position.
        if (mode == 0) {
            helper.getView(R.id.tvUnit).setVisibility(View.VISIBLE);
        } else {
            helper.getView(R.id.tvUnit).setVisibility(View.VISIBLE);
            if (helper.getLayoutPosition() == 5) {
                helper.getView(R.id.tvUnit).setVisibility(View.INVISIBLE);
            }
        }
    }
}

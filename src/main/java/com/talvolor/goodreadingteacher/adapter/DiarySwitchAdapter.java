/*
 * Binds each diary mode entry to a list row by showing its name, choosing the checked or unchecked
 * icon from its flag, and toggling the row divider. The base adapter calls convert for each
 * visible row, and convert passes straight through to bindItem, which a subclass can override to
 * change the binding.
 */
package com.talvolor.goodreadingteacher.adapter;

import android.support.annotation.Nullable;
import android.view.View;
import android.widget.ImageView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.talvolor.goodreadingteacher.R;
import com.talvolor.goodreadingteacher.entity.DiaryLoadDiaryModeEntity;

import java.util.List;

/**
 * @desc 日记模式列表
 */
public class DiarySwitchAdapter extends BaseQuickAdapter<DiaryLoadDiaryModeEntity.DiaryModesBean, BaseViewHolder> {

    public DiarySwitchAdapter(int layoutResId, @Nullable List<DiaryLoadDiaryModeEntity.DiaryModesBean> data) {
        super(layoutResId, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, final DiaryLoadDiaryModeEntity.DiaryModesBean item) {
        bindItem(helper, item);
    }

    protected void bindItem(BaseViewHolder holder, DiaryLoadDiaryModeEntity.DiaryModesBean item) {
        holder.setText(R.id.tvName, item.getMode());

        ImageView ivChecked = holder.getView(R.id.ivChecked);
        // Both branches set an image because rows are recycled; setting only one state would leave
        // a reused row showing the previous entry's icon.
        if (item.isChecked()) {
            ivChecked.setImageResource(R.drawable.batch_like_choose_active);
        } else {
            ivChecked.setImageResource(R.drawable.batch_like_choose);
        }

        // The divider is hidden on the last row
        View viewLine = holder.getView(R.id.viewLine);
        // Compares the row's layout position with the last index: with three entries only position
        // 2 hides its divider. INVISIBLE rather than GONE keeps the divider's space in the row
        // layout.
        if (holder.getLayoutPosition() == getData().size() - 1) {
            viewLine.setVisibility(View.INVISIBLE);
        } else {
            viewLine.setVisibility(View.VISIBLE);
        }
    }
}

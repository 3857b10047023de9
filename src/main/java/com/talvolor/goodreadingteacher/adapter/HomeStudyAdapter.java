/*
 * Binds menu entries into study function rows, each with a title, an optional description, an icon
 * and a trial tag. The icon comes from the first non-empty URL, trying the special icon URL before
 * the custom icon URL. If both are empty it falls back to a bundled drawable chosen by the entry's
 * function number. The mode given at construction decides whether the description view is filled.
 */
package com.talvolor.goodreadingteacher.adapter;

import android.support.annotation.LayoutRes;
import android.support.annotation.Nullable;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.talvolor.goodreadingteacher.R;
import com.talvolor.goodreadingteacher.entity.MenuEntity;
import com.talvolor.goodreadingteacher.utils.ImageLoader;
import com.talvolor.goodreadingteacher.utils.StringUtils;

import java.util.List;

public class HomeStudyAdapter extends BaseQuickAdapter<MenuEntity, BaseViewHolder> {
    /**
     * Set once in the constructor. Only the value 1 fills tvDesc; any other value leaves that view
     * untouched.
     */
    private int mode;

    public HomeStudyAdapter(@LayoutRes int layoutResId, @Nullable List<MenuEntity> data, int mode) {
        super(layoutResId, data);
        this.mode = mode;
    }

    @Override
    protected void convert(BaseViewHolder helper, MenuEntity item) {
        bindMenuItem(helper, (MenuEntity) item);
    }

    protected void bindMenuItem(BaseViewHolder helper, MenuEntity item) {
        helper.setText(R.id.tvTitle, item.getTitle());

        if (mode == 1)
            helper.setText(R.id.tvDesc, item.getDescription());

        ImageView ivIcon = helper.getView(R.id.ivIcon);
        String url = item.getSpecialIconUrl();
        String customUrl = item.getIconUrl();

        // Example of the precedence: an empty special URL with a set custom URL loads the custom
        // URL, and when both are empty the function-number drawable is used.
        if (StringUtils.isEmpty(url)) {
            if (StringUtils.isEmpty(customUrl)) {
                setIconByFunctionNo(ivIcon, item.getFunctionNo());
            } else {
                ImageLoader.loadPlainImage(mContext, customUrl, ivIcon);
            }
        } else {
            ImageLoader.loadPlainImage(mContext, url, ivIcon);
        }

        TextView tvTag = helper.getView(R.id.tvTag);
        // Only the exact tag 试用 shows the tag. Visibility is set in both branches so a recycled
        // row does not keep a tag from an earlier item.
        if (item.getTag() != null && "试用".equals(item.getTag())) {
            tvTag.setVisibility(View.VISIBLE);
        } else {
            tvTag.setVisibility(View.GONE);
        }
    }

    /**
     * 根据模块编号获取图标
     */
    private void setIconByFunctionNo(ImageView ivIcon, int functionNo) {
        // Each function number from 4001 through 4018 maps to one bundled drawable, and the
        // drawable suffixes do not follow the numbers in order, e.g. 4001 gives menu_12 and 4005
        // gives menu_1.
        switch (functionNo) {
            case 4001:
                ivIcon.setImageResource(R.drawable.menu_12);
                break;
            case 4002:
                ivIcon.setImageResource(R.drawable.menu_9);
                break;
            case 4003:
                ivIcon.setImageResource(R.drawable.menu_6);
                break;
            case 4004:
                ivIcon.setImageResource(R.drawable.menu_5);
                break;
            case 4005:
                ivIcon.setImageResource(R.drawable.menu_1);
                break;
            case 4006:
                ivIcon.setImageResource(R.drawable.menu_2);
                break;
            case 4007:
                ivIcon.setImageResource(R.drawable.menu_3);
                break;
            case 4008:
                ivIcon.setImageResource(R.drawable.menu_4);
                break;
            case 4009:
                ivIcon.setImageResource(R.drawable.menu_7);
                break;
            case 4010:
                ivIcon.setImageResource(R.drawable.menu_8);
                break;
            case 4011:
                ivIcon.setImageResource(R.drawable.menu_10);
                break;
            case 4012:
                ivIcon.setImageResource(R.drawable.menu_11);
                break;
            case 4013:
                ivIcon.setImageResource(R.drawable.menu_13);
                break;
            case 4014:
                ivIcon.setImageResource(R.drawable.menu_14);
                break;
            case 4015:
                ivIcon.setImageResource(R.drawable.menu_15);
                break;
            case 4016:
                ivIcon.setImageResource(R.drawable.menu_16);
                break;
            case 4017:
                ivIcon.setImageResource(R.drawable.menu_17);
                break;
            case 4018:
                ivIcon.setImageResource(R.drawable.menu_18);
                break;
            // Any number outside 4001 to 4018, including 0, shows menu_more.
            default:
                ivIcon.setImageResource(R.drawable.menu_more);
                break;
        }
    }
}

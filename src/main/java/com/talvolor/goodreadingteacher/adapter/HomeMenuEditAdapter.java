/*
 * Binds draggable menu tiles from MenuEntity: a title, an icon and an add/delete badge. Two flags,
 * editMode and addMode, are shared by every row and decide whether the badge shows and which image
 * it uses. Their setters call notifyDataSetChanged, so every visible row rebinds with the new
 * mode. The icon comes from iconUrl when that is not empty; otherwise a built-in drawable is
 * chosen by functionNo.
 */
package com.talvolor.goodreadingteacher.adapter;

import android.graphics.Color;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseItemDraggableAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.talvolor.goodreadingteacher.R;
import com.talvolor.goodreadingteacher.entity.MenuEntity;
import com.talvolor.goodreadingteacher.utils.ImageLoader;
import com.talvolor.goodreadingteacher.utils.StringUtils;

import java.util.List;

public class HomeMenuEditAdapter extends BaseItemDraggableAdapter<MenuEntity, BaseViewHolder> {

    /**
     * Both flags start false. addMode only affects rows while editMode is true.
     */
    private boolean editMode;  //是否编辑模式
    private boolean addMode;  //添加模式，true为添加模式

    public HomeMenuEditAdapter(List<MenuEntity> data) {
        super(R.layout.item_home_menu_edit, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, MenuEntity item) {
        bindEditItem(helper, item);
    }

    protected void bindEditItem(BaseViewHolder helper, MenuEntity menu) {

        ImageView ivAddOrDel = helper.getView(R.id.ivAddOrDel);
        RelativeLayout rl = helper.getView(R.id.rl);

        // In edit mode the badge is visible on a "#f6f6f6" background and shows menu_add or
        // menu_del depending on addMode. Outside edit mode the badge is GONE and the background is
        // cleared with resource 0.
        if (editMode) {
            ivAddOrDel.setVisibility(View.VISIBLE);
            rl.setBackgroundColor(Color.parseColor("#f6f6f6"));

            //编辑模式下要设置是添加还是删除
            if (addMode) {
                ivAddOrDel.setImageResource(R.drawable.menu_add);
            } else {
                ivAddOrDel.setImageResource(R.drawable.menu_del);
            }
        } else {
            ivAddOrDel.setVisibility(View.GONE);
            rl.setBackgroundResource(0);

            TextView tvTag = helper.getView(R.id.tvTag);
            // tvTag visibility is only updated outside edit mode. It is shown only when the tag
            // equals the literal "试用".
            if (menu.getTag() != null && "试用".equals(menu.getTag())) {
                tvTag.setVisibility(View.VISIBLE);
            } else {
                tvTag.setVisibility(View.GONE);
            }
        }

        // Registering ivAddOrDel sends badge taps to the owner's item-child click listener, which
        // decides what to add or remove by position.
        helper.setText(R.id.tvTitle, menu.getTitle())
                .addOnClickListener(R.id.ivAddOrDel);

        //设置图标
        String iconUrl = menu.getIconUrl();
        ImageView ivIcon = helper.getView(R.id.ivIcon);
        // When StringUtils.isEmpty reports the URL empty, the icon falls back to a local drawable
        // by function number. For example, an empty iconUrl with functionNo 4003 shows menu_6.
        if (StringUtils.isEmpty(iconUrl)) {
            setIconByFunctionNo(ivIcon, menu.getFunctionNo());
        } else {
            ImageLoader.loadPlainImage(mContext, iconUrl, ivIcon);
        }
    }

    /**
     * Maps function numbers 4001 to 4018 to drawables. The drawable suffixes do not follow the
     * number order: 4001 gives menu_12 and 4005 gives menu_1. Any unlisted number, including 0,
     * gets menu_more.
     */
    private void setIconByFunctionNo(ImageView imageView, int functionNo) {
        switch (functionNo) {
            case 4001:
                imageView.setImageResource(R.drawable.menu_12);
                break;
            case 4002:
                imageView.setImageResource(R.drawable.menu_9);
                break;
            case 4003:
                imageView.setImageResource(R.drawable.menu_6);
                break;
            case 4004:
                imageView.setImageResource(R.drawable.menu_5);
                break;
            case 4005:
                imageView.setImageResource(R.drawable.menu_1);
                break;
            case 4006:
                imageView.setImageResource(R.drawable.menu_2);
                break;
            case 4007:
                imageView.setImageResource(R.drawable.menu_3);
                break;
            case 4008:
                imageView.setImageResource(R.drawable.menu_4);
                break;
            case 4009:
                imageView.setImageResource(R.drawable.menu_7);
                break;
            case 4010:
                imageView.setImageResource(R.drawable.menu_8);
                break;
            case 4011:
                imageView.setImageResource(R.drawable.menu_10);
                break;
            case 4012:
                imageView.setImageResource(R.drawable.menu_11);
                break;
            case 4013:
                imageView.setImageResource(R.drawable.menu_13);
                break;
            case 4014:
                imageView.setImageResource(R.drawable.menu_14);
                break;
            case 4015:
                imageView.setImageResource(R.drawable.menu_15);
                break;
            case 4016:
                imageView.setImageResource(R.drawable.menu_16);
                break;
            case 4017:
                imageView.setImageResource(R.drawable.menu_17);
                break;
            case 4018:
                imageView.setImageResource(R.drawable.menu_18);
                break;
            default:
                imageView.setImageResource(R.drawable.menu_more);
                break;
        }
    }

    /**
     * Stores the flag, then rebinds every row so all badges and backgrounds switch together.
     */
    public void setEditMode(boolean editMode) {
        this.editMode = editMode;
        notifyDataSetChanged();
    }

    /**
     * Rebinds every row. While editMode is false the change has no visible effect, because addMode
     * is only read in edit mode.
     */
    public void setAddMode(boolean addMode) {
        this.addMode = addMode;
        notifyDataSetChanged();
    }
}

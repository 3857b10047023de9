package com.talvolor.goodreadingteacher.adapter;

import android.graphics.drawable.Drawable;
import android.support.annotation.LayoutRes;
import android.support.annotation.Nullable;
import android.widget.ImageView;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.talvolor.goodreadingteacher.R;
import com.talvolor.goodreadingteacher.entity.TeacherHomeEntity;
import com.talvolor.goodreadingteacher.utils.ImageLoader;

import java.util.List;

/**
 * Binds top-teacher ranking rows the same way as the student ranking. Order 1 picks the gold
 * crown, frame and no_1 badge, and 2 picks silver with no_2. Any other order number, 3 or not,
 * falls to copper with no_3. The badge is placed to the right of the name, then avatar, name and
 * school name are filled in. convert delegates to the overridable bindTeacher.
 */
public class RankTeacherAdapter extends BaseQuickAdapter<TeacherHomeEntity.TopTeachersBean, BaseViewHolder> {

    public RankTeacherAdapter(@LayoutRes int layoutResId, @Nullable List<TeacherHomeEntity.TopTeachersBean> data) {
        super(layoutResId, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, TeacherHomeEntity.TopTeachersBean item) {
        bindTeacher(helper,item);
    }

    protected void bindTeacher(BaseViewHolder helper, TeacherHomeEntity.TopTeachersBean item) {
        TextView textView = helper.getView(R.id.tvName);
        // img starts as null, but every switch branch replaces it before it is handed to the name
        // view.
        Drawable img = null;
        switch (item.getOrderNo())
        {
            case 1:
                //金牌
                helper.setImageResource(R.id.ivCrown,R.drawable.gold);
                // The frame sits as the avatar view's background, beneath the person image that
                // ImageLoader later puts into that same view.
                helper.setBackgroundRes(R.id.ivAvatar,R.drawable.avatar_bg_gold);
                img = mContext.getResources().getDrawable(R.drawable.no_1);
                break;
            case 2:
                //银牌
                helper.setImageResource(R.id.ivCrown,R.drawable.silver);
                helper.setBackgroundRes(R.id.ivAvatar,R.drawable.avatar_bg_silver);
                img = mContext.getResources().getDrawable(R.drawable.no_2);
                break;
            default:
                //铜牌
                helper.setImageResource(R.id.ivCrown,R.drawable.copper);
                helper.setBackgroundRes(R.id.ivAvatar,R.drawable.avatar_bg_copper);
                img = mContext.getResources().getDrawable(R.drawable.no_3);
                break;
                //第一个参数左上右下
        }
        // The badge fills only the right-hand compound slot. The null arguments also wipe any
        // left, top or bottom drawable left on a recycled view.
        textView.setCompoundDrawablesWithIntrinsicBounds(null,null,img,null);
        ImageLoader.loadPersonImage(mContext,item.getAvatar(),
                (ImageView) helper.getView(R.id.ivAvatar));
        // The school name is placed in the tvClassName view, the same id the student ranking uses
        // for its class name.
        helper.setText(R.id.tvName,item.getName())
                .setText(R.id.tvClassName,item.getSchoolName());
    }
}

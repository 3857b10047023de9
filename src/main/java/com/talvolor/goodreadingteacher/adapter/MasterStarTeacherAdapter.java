/*
 * Binds recommended teacher courses into cards with a title, school and provider, lesson and view
 * counts, release date, cover image and a free-or-price label; convert delegates to
 * convertStarTeacher. Recycled label views move between free and paid items. The first time a
 * label view shows a price, its original text size, colour and text are stored in its tag, and
 * they are restored whenever that view later shows a free item.
 */
package com.talvolor.goodreadingteacher.adapter;

import android.content.res.ColorStateList;
import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.support.annotation.Nullable;
import android.util.TypedValue;
import android.widget.ImageView;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.talvolor.goodreadingteacher.R;
import com.talvolor.goodreadingteacher.entity.ProviderRecommendsEntity;
import com.talvolor.goodreadingteacher.utils.ImageLoader;

import java.util.List;

public class MasterStarTeacherAdapter extends BaseQuickAdapter<ProviderRecommendsEntity, BaseViewHolder> {

    @Override
    protected void convert(BaseViewHolder helper, ProviderRecommendsEntity item) {
        convertStarTeacher(helper, item);
    }

    public MasterStarTeacherAdapter(int layoutResId, @Nullable List<ProviderRecommendsEntity> data) {
        super(layoutResId, data);
    }

    protected void convertStarTeacher(BaseViewHolder helper, ProviderRecommendsEntity item){
        // Content reads school, then a slash, then provider. Counts get unit suffixes, so 8
        // lessons show as "8节课" and 120 views as "120次观看".
        helper.setText(R.id.tvTitle, item.getCourseName())
                .setText(R.id.tvContent, new StringBuffer().append(item.getSchoolName())
                        .append("/")
                        .append(item.getProviderName()))
                .setText(R.id.tvLessonNum, new StringBuffer().append(item.getLessonNum()).append("节课"))
                .setText(R.id.tvViewingNum, new StringBuffer().append(item.getViewNum()).append("次观看"))
                .setText(R.id.tvReleaseDate, item.getCheckintime());

        TextView tvPayOrFree = helper.getView(R.id.tvPayOrFree);
        if (item.isIsFree()) {
            Drawable drawableLeft = mContext.getResources().getDrawable(R.drawable.home_free_icon);
            tvPayOrFree.setCompoundDrawablesWithIntrinsicBounds(drawableLeft, null, null, null);
            // The tag exists only after this view has been bound to a paid item; a view that has
            // only shown free items keeps the text, size and colour from its layout.
            if (tvPayOrFree.getTag() instanceof Object[]) {
                Object[] defaults = (Object[]) tvPayOrFree.getTag();
                // getTextSize returned pixels when the defaults were saved, so they are restored
                // with COMPLEX_UNIT_PX; the default unit would treat the number as sp.
                tvPayOrFree.setTextSize(TypedValue.COMPLEX_UNIT_PX, (Float) defaults[0]);
                tvPayOrFree.setTextColor((ColorStateList) defaults[1]);
                tvPayOrFree.setText((CharSequence) defaults[2]);
            }
        } else {
            Drawable drawableLeft = mContext.getResources().getDrawable(R.drawable.home_pay_icon);
            tvPayOrFree.setCompoundDrawablesWithIntrinsicBounds(drawableLeft, null, null, null);

            // Defaults are captured only once, before the first overwrite, so later paid bindings
            // cannot replace them with the price styling.
            if (tvPayOrFree.getTag() == null) {
                tvPayOrFree.setTag(new Object[]{tvPayOrFree.getTextSize(),
                        tvPayOrFree.getTextColors(), tvPayOrFree.getText()});
            }
            // Price styling uses 13 in the default sp unit; a price of 99 shows as "99元".
            tvPayOrFree.setTextSize(13);
            tvPayOrFree.setTextColor(Color.parseColor("#ff5169"));
            tvPayOrFree.setText(new StringBuffer()
                    .append(item.getCoursePrice())
                    .append("元"));

        }

        ImageView ivVideoIcon = helper.getView(R.id.ivVideoIcon);
        ImageLoader.loadTeacherImage(mContext, item.getLogo(), ivVideoIcon);
    }

}

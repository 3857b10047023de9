/*
 * Binds teacher sample-voice rows with avatar, name, check-in time and minutes, and registers
 * ivPlay and btnDelete as child clicks for the host screen. The bottom line of the last data row
 * is made invisible, and all other rows show it.
 */
package com.talvolor.goodreadingteacher.adapter;

import android.support.annotation.Nullable;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.talvolor.goodreadingteacher.R;
import com.talvolor.goodreadingteacher.entity.SchoolBookLoadArticleEntity;
import com.talvolor.goodreadingteacher.utils.ImageLoader;

import java.util.List;

public class TextSampleVoiceAdapter extends BaseQuickAdapter<SchoolBookLoadArticleEntity.TeacherVoicesBean, BaseViewHolder> {


    @Override
    protected void convert(BaseViewHolder helper, SchoolBookLoadArticleEntity.TeacherVoicesBean item) {
        bindSampleVoice(helper,(SchoolBookLoadArticleEntity.TeacherVoicesBean)item);
    }

    public TextSampleVoiceAdapter(int layoutResId, @Nullable List data) {
        super(layoutResId, data);
    }
    protected void bindSampleVoice(BaseViewHolder helper, SchoolBookLoadArticleEntity.TeacherVoicesBean voiceEntity){

        ImageLoader.loadPersonImage(mContext,voiceEntity.getAvatar(),(ImageView) helper.getView(R.id.ivAvatar));
        helper.setText(R.id.tvName,voiceEntity.getName())
                .setText(R.id.tvTime,voiceEntity.getCheckintime())
                .setText(R.id.tvMinutes,voiceEntity.getMinutes())
                .addOnClickListener(R.id.ivPlay)
                .addOnClickListener(R.id.btnDelete);

        TextView tvBottomLine=helper.getView(R.id.tvBottomLine);
        // The last data row is found by subtracting the footer and load-more counts from
        // getItemCount. Example: 5 items, one footer and one load-more view give 7, and 7 - 1 - 1
        // - 1 = 4 is the last item's position.
        if (helper.getLayoutPosition()==(getItemCount()-getFooterLayoutCount()-getLoadMoreViewCount()-1))
            tvBottomLine.setVisibility(View.INVISIBLE);
        else
            tvBottomLine.setVisibility(View.VISIBLE);

    }
}

/*
 * Binds article list rows with a zero-padded order number, the title, and a read count shown only
 * when positive. The number badge's background changes with that count. Rows are cast from Object,
 * so the data must hold SchoolBookListArticlesEntity.SchoolBookArticlesBean items.
 */
package com.talvolor.goodreadingteacher.adapter;

import android.support.annotation.Nullable;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.talvolor.goodreadingteacher.R;
import com.talvolor.goodreadingteacher.entity.SchoolBookListArticlesEntity;

import java.util.List;

public class TextListAdapter extends BaseQuickAdapter {


    @Override
    protected void convert(BaseViewHolder helper, Object item) {
        bindTextItem(helper,(SchoolBookListArticlesEntity.SchoolBookArticlesBean)item);
    }

    public TextListAdapter(int layoutResId, @Nullable List data) {
        super(layoutResId, data);
    }
    protected void bindTextItem(BaseViewHolder helper, SchoolBookListArticlesEntity.SchoolBookArticlesBean textItemEntity){
        int readedNum=textItemEntity.getStudentsNum();
        TextView tvTextNumber= helper.getView(R.id.tvTextNumber);
        // A positive count shows 已读： followed by the count and switches the badge to the read
        // background. Zero or less hides the label and restores the default background, so
        // recycled rows do not keep either.
        if (readedNum>0){
            helper.setVisible(R.id.tvReadNum,true);
            tvTextNumber.setBackgroundResource(R.drawable.text_list_number_readed_bg_drawable);
            helper.setText(R.id.tvReadNum,new StringBuffer().append("已读：").append(readedNum));
        }else{
            helper.setVisible(R.id.tvReadNum,false);
            tvTextNumber.setBackgroundResource(R.drawable.text_list_number_bg_drawable);
        }

        int orderNo=textItemEntity.getOrderNo();
        // Numbers below 10 get a leading zero, so 3 shows as "03" while 10 shows as "10".
        if (orderNo<10){
            tvTextNumber.setText(new StringBuffer().append("0").append(orderNo));
        }else{
            tvTextNumber.setText(String.valueOf(orderNo));
        }

        helper.setText(R.id.tvTextTitle,textItemEntity.getTitle());
    }
}

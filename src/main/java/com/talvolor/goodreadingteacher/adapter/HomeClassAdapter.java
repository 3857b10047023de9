/*
 * Fills the class home entries, choosing each row's icon and title from the row's layout position
 * rather than from the Integer item it holds. Positions 0 to 4 map to five fixed entries: today's
 * homework, the student roll, the teacher and student exchange, the home and school exchange, and
 * the parent address book.
 */
package com.talvolor.goodreadingteacher.adapter;

import android.support.annotation.LayoutRes;
import android.support.annotation.Nullable;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.talvolor.goodreadingteacher.R;

import java.util.List;

public class HomeClassAdapter extends BaseQuickAdapter<Integer,BaseViewHolder> {


    public HomeClassAdapter(@LayoutRes int layoutResId, @Nullable List<Integer> data) {
        super(layoutResId, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, Integer item) {
        bindItem(helper,item);
    }

    /**
     * The entity argument is not read. A row at position 5 or beyond gets no icon or title set
     * here. Any header added to this adapter would count toward the layout position and shift
     * every entry by one.
     */
    protected void bindItem(BaseViewHolder helper, Integer entity){
        switch (helper.getLayoutPosition()){
            case 0:
                helper.setImageResource(R.id.ivIcon,R.drawable.home_today_homework);
                helper.setText(R.id.tvTitle,"今日作业");
                break;
            case 1:
                helper.setImageResource(R.id.ivIcon,R.drawable.home_students_roll);
                helper.setText(R.id.tvTitle,"学生名册");
                break;
            case 2:
                helper.setImageResource(R.id.ivIcon,R.drawable.students_chatting);
                helper.setText(R.id.tvTitle,"师生交流区");
                break;
            case 3:
                helper.setImageResource(R.id.ivIcon,R.drawable.paren_area);
                helper.setText(R.id.tvTitle,"家校交流区");
                break;
            case 4:
                helper.setImageResource(R.id.ivIcon,R.drawable.parent_book);
                helper.setText(R.id.tvTitle,"家长通讯录");
                break;
        }
    }
}

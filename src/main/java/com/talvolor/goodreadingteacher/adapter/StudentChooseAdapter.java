/*
 * Binds a selectable list of students; each row shows an avatar, the name with a count in
 * parentheses, and a border and text color that mark whether it is checked. The row at layout
 * position 0 always shows a fixed default image instead of the item's avatar.
 */
package com.talvolor.goodreadingteacher.adapter;

import android.graphics.Color;
import android.support.annotation.Nullable;
import android.widget.ImageView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.talvolor.goodreadingteacher.R;
import com.talvolor.goodreadingteacher.entity.LibraryStudentListEntity;
import com.talvolor.goodreadingteacher.utils.ImageLoader;

import java.util.List;

/**
 * 选择学生列表
 */
public class StudentChooseAdapter extends BaseQuickAdapter<LibraryStudentListEntity.StudentsBean, BaseViewHolder>{

    public StudentChooseAdapter(int layoutResId, @Nullable List data) {
        super(layoutResId, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, LibraryStudentListEntity.StudentsBean entity) {
        bindChoice(helper,(LibraryStudentListEntity.StudentsBean) entity);
    }

    protected void bindChoice(BaseViewHolder helper, LibraryStudentListEntity.StudentsBean item){
        // Layout position counts any header views, so with a header this slot is the header and
        // not the first data item.
        if(helper.getLayoutPosition()==0){
            helper.setImageResource(R.id.ivStudentIcon,R.drawable.teacher_person_default_img);
        } else {
            //显示图片
            ImageLoader.loadPersonImage(mContext,item.getAvatar(),(ImageView) helper.getView(R.id.ivStudentIcon));
        }

        // For a name A and 12 books, the label reads "A(12)".
        StringBuffer sbName = new StringBuffer();
        sbName.append(item.getName())
                .append("(")
                .append(item.getBooksNum())
                .append(")");
        helper.setText(R.id.tvStudentName,sbName.toString());//名字(藏书数)

        ImageView ivIcon = helper.getView(R.id.ivStudentIcon);
        ivIcon.setBackgroundResource(R.drawable.head_bg_white);

        //判断当前是否选中
        if(item.isCheck()){
            ivIcon.setBackgroundResource(R.drawable.head_bg_blue);
            helper.setTextColor(R.id.tvStudentName, Color.parseColor("#6171f3"));
        } else {
            ivIcon.setBackgroundResource(R.drawable.head_bg_white);
            helper.setTextColor(R.id.tvStudentName, Color.parseColor("#333333"));
        }
    }

}

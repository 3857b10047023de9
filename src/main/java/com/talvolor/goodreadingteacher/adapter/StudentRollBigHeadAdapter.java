/*
 * Binds the large card of a student roll: avatar, name colored by whether the student read today,
 * a "NO." number, the last-active time, three reading counts, and up to three parent avatars.
 * Visibility is set explicitly in both branches of every check, so a recycled holder does not keep
 * state from the previous student. Rows are cast from Object, so the data must hold
 * TeacherStudentsEntity.StudentsBean items.
 */
package com.talvolor.goodreadingteacher.adapter;

import android.graphics.Color;
import android.support.annotation.Nullable;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.talvolor.goodreadingteacher.R;
import com.talvolor.goodreadingteacher.entity.TeacherStudentsEntity;
import com.talvolor.goodreadingteacher.utils.ImageLoader;
import com.talvolor.goodreadingteacher.utils.StringUtils;

import java.util.List;

public class StudentRollBigHeadAdapter extends BaseQuickAdapter {


    @Override
    protected void convert(BaseViewHolder helper, Object item) {
        bindBigHead(helper,(TeacherStudentsEntity.StudentsBean)item);
    }

    public StudentRollBigHeadAdapter(int layoutResId, @Nullable List data) {
        super(layoutResId, data);
    }
    protected void bindBigHead(BaseViewHolder helper, TeacherStudentsEntity.StudentsBean bigHead){
        ImageLoader.loadPersonImage(mContext,bigHead.getAvatar(),(ImageView) helper.getView(R.id.ivAvatar));
        TextView tvName=helper.getView(R.id.tvName);
        tvName.setText(bigHead.getName());

        // Students who read today get one name color and all others get another. Both are set, so
        // recycled rows are always recolored.
        if (bigHead.isIsTodayRead()==true)
            tvName.setTextColor(Color.parseColor("#2599f3"));
        else
            tvName.setTextColor(Color.parseColor("#1a1a1a"));
        // A student number of 7 shows as "NO.7".
        helper.setText(R.id.tvNo,new StringBuffer().append("NO.").append(bigHead.getStudentNo()).toString());

        helper.getView(R.id.tvLastActiveTime).setVisibility(View.VISIBLE);
        // A last-active time that StringUtils.isEmpty reports as empty hides the label instead of
        // showing blank text.
        if (StringUtils.isEmpty(bigHead.getLastActiveTime())){
            helper.getView(R.id.tvLastActiveTime).setVisibility(View.GONE);
        }else{
            helper.getView(R.id.tvLastActiveTime).setVisibility(View.VISIBLE);
            helper.setText(R.id.tvLastActiveTime,bigHead.getLastActiveTime());
        }

        // Counts go through String.valueOf because the int overload of setText takes a string
        // resource id, not a number to display.
        helper.setText(R.id.tvReadingNum,String.valueOf(bigHead.getReadingNum()));
        helper.setText(R.id.tvReadNum,String.valueOf(bigHead.getReadNum()));
        helper.setText(R.id.tvRecentWeekReadDays,String.valueOf(bigHead.getRecentWeekReadDays()));


        //最多显示三个家长头像，分别对应三个ImageView，根据家长人数设置显示对应的ImageView
        RelativeLayout rlAvatar=helper.getView(R.id.rlAvatar);
        ImageView ivAvatarOne=helper.getView(R.id.ivAvatarOne);
        ImageView ivAvatarTwo=helper.getView(R.id.ivAvatarTwo);
        ImageView ivAvatarThree=helper.getView(R.id.ivAvatarThree);


        List<TeacherStudentsEntity.StudentsBean.ParentsBean> parentsBeans= bigHead.getParents();
        // With no parents, the whole rlAvatar block is hidden and no avatar images are loaded.
        if (parentsBeans==null || parentsBeans.size()==0){
            rlAvatar.setVisibility(View.GONE);
        }else {
            rlAvatar.setVisibility(View.VISIBLE);
            int parentNum=parentsBeans.size();
            // Counts 1 and 2 show that many slots. Case 3 falls through to default, so any count
            // of 3 or more shows exactly three, e.g. 5 parents show only indices 0 to 2. Unused
            // slots are set GONE.
            switch (parentNum){
                case 1:
                    ivAvatarOne.setVisibility(View.VISIBLE);
                    ivAvatarTwo.setVisibility(View.GONE);
                    ivAvatarThree.setVisibility(View.GONE);
                    ImageLoader.loadPersonImage(mContext,parentsBeans.get(0).getAvatar(),(ImageView) helper.getView(R.id.ivAvatarOne));
                    break;
                case 2:
                    ivAvatarOne.setVisibility(View.VISIBLE);
                    ivAvatarTwo.setVisibility(View.VISIBLE);
                    ivAvatarThree.setVisibility(View.GONE);
                    ImageLoader.loadPersonImage(mContext,parentsBeans.get(0).getAvatar(),(ImageView) helper.getView(R.id.ivAvatarOne));
                    ImageLoader.loadPersonImage(mContext,parentsBeans.get(1).getAvatar(),(ImageView) helper.getView(R.id.ivAvatarTwo));
                    break;
                case 3:
                default:
                    ivAvatarOne.setVisibility(View.VISIBLE);
                    ivAvatarTwo.setVisibility(View.VISIBLE);
                    ivAvatarThree.setVisibility(View.VISIBLE);
                    ImageLoader.loadPersonImage(mContext,parentsBeans.get(0).getAvatar(),(ImageView) helper.getView(R.id.ivAvatarOne));
                    ImageLoader.loadPersonImage(mContext,parentsBeans.get(1).getAvatar(),(ImageView) helper.getView(R.id.ivAvatarTwo));
                    ImageLoader.loadPersonImage(mContext,parentsBeans.get(2).getAvatar(),(ImageView) helper.getView(R.id.ivAvatarThree));
                    break;
            }
        }
    }

}

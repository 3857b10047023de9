/*
 * Binds class-dashboard student rows: convert casts each item to a student bean, and bindStudent
 * fills in the avatar, the name, the book counts and a notes badge, then draws a two-layer
 * progress bar. The bar's maximum comes from maxNum, which every row shares and which is set
 * through setMaxNum, so it has to be set before rows are bound.
 */
package com.talvolor.goodreadingteacher.adapter;

import android.support.annotation.LayoutRes;
import android.support.annotation.Nullable;
import android.widget.ImageView;
import android.widget.ProgressBar;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.talvolor.goodreadingteacher.R;
import com.talvolor.goodreadingteacher.entity.DashboardClassStudentsEntity;
import com.talvolor.goodreadingteacher.utils.ImageLoader;

import java.util.List;

/**
 * 班级推荐阅读
 */
public class RecommendReadAdapter extends BaseQuickAdapter{

    /**
     * Upper bound shared by every row's progress bar; it stays 0 until setMaxNum is called.
     */
    private int maxNum;//最大进度

    public RecommendReadAdapter(@LayoutRes int layoutResId, @Nullable List data) {
        super(layoutResId, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, final Object entity) {
        bindStudent(helper,(DashboardClassStudentsEntity.StudentsBean) entity);
    }

    protected void bindStudent(BaseViewHolder helper, DashboardClassStudentsEntity.StudentsBean item){
        //头像
        ImageLoader.loadPersonImage(mContext,item.getAvatar(), (ImageView) helper.getView(R.id.ivAvatar));

        int totalNum = item.getTotalNum();
        int readNum = item.getReadNum();
        int readingNum = item.getReadingNum();
        int notesNum = item.getNotesNum();

        // The notes count is written even when it is zero, but the view is hidden unless the count
        // is above zero.
        helper.setText(R.id.tvName,item.getName())//姓名
                .setText(R.id.tvTotalNum,new StringBuffer().append("共").append(totalNum).append("本"))//共多少本
                .setText(R.id.tvReadNum,new StringBuffer().append("已读").append(readNum).append("本"))//已读
                .setText(R.id.tvReadingNum,new StringBuffer().append("在读").append(readingNum).append("本"))//在读
                .setText(R.id.tvNotesNum, String.valueOf(notesNum))//笔记
                .setVisible(R.id.tvNotesNum,notesNum>0);

        ProgressBar pbProgress = helper.getView(R.id.pbProgress);
        pbProgress.setMax(maxNum);
        // Primary progress covers read plus reading books and secondary covers only read ones;
        // e.g. 3 read and 2 reading give primary 5 and secondary 3 against maxNum.
        pbProgress.setProgress(readingNum+readNum);
        pbProgress.setSecondaryProgress(readNum);

    }

    /**
     * Affects only rows bound after the call; rows already on screen keep the old maximum until
     * they are rebound.
     */
    public void setMaxNum(int maxNum) {
        this.maxNum = maxNum;
    }
}

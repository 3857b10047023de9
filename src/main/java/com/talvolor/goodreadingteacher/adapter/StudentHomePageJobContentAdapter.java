/*
 * Binds homework task rows built by the history adapter: a finished mark shows for completed
 * tasks, and the text is either subject plus content or content alone. The mode is fixed for each
 * adapter by the contentType given to the constructor.
 */
package com.talvolor.goodreadingteacher.adapter;

import android.support.annotation.Nullable;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.talvolor.goodreadingteacher.R;
import com.talvolor.goodreadingteacher.entity.StudentHomeHistoryJobEntity;

import java.util.List;

/**
 * 学生主页
 */
public class StudentHomePageJobContentAdapter extends BaseQuickAdapter {
    /**
     * 1 shows "subject：content" and 2 shows the content only; any other value leaves tvJobContent
     * as it was.
     */
    private int contentType;//1:显示科目和内容;2:只显示内容

    public StudentHomePageJobContentAdapter(int layoutResId, @Nullable List<StudentHomeHistoryJobEntity> data,int contentType) {
        super(layoutResId, data);
        this.contentType = contentType;
    }

    @Override
    protected void convert(BaseViewHolder helper, Object entity) {
        bindJobContent(helper,(StudentHomeHistoryJobEntity) entity);
    }

    protected void bindJobContent(BaseViewHolder helper, StudentHomeHistoryJobEntity entity){

        if (entity.getItemsBean().isIsFinished()) {//已完成
            helper.setVisible(R.id.ivFinish,true);
        } else {
            helper.setVisible(R.id.ivFinish,false);
        }
        switch (contentType){
            case 1:
                // Subject S with content C shows "S：C", with a full-width colon.
                helper.setText(R.id.tvJobContent,new StringBuffer().append(entity.getSubject()).append("：").append(entity.getItemsBean().getContent()));//作业内容
                break;
            case 2:
                helper.setText(R.id.tvJobContent,entity.getItemsBean().getContent());//作业内容
                break;
        }

    }
}

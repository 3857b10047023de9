/*
 * Binds each past homework day: it hides the today title, shows the date, the completion rate and
 * a status text, then fills a nested vertical list of that day's tasks. The nested list is fed by
 * flattening each subject's items into StudentHomeHistoryJobEntity rows, which
 * StudentHomePageJobContentAdapter in mode 1 shows as subject plus content.
 */
package com.talvolor.goodreadingteacher.adapter;

import android.support.annotation.Nullable;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.talvolor.goodreadingteacher.R;
import com.talvolor.goodreadingteacher.entity.StudentHomeHistoryJobEntity;
import com.talvolor.goodreadingteacher.entity.StudentHomeWorkPageEntity;

import java.util.ArrayList;
import java.util.List;

/**
 * 学生主页
 */
public class StudentHomePageHistoryJobAdapter extends BaseQuickAdapter {
    public StudentHomePageHistoryJobAdapter(int layoutResId, @Nullable List data) {
        super(layoutResId, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, Object entity) {
        bindHistoryJob(helper, (StudentHomeWorkPageEntity.HistoryHomeworkBean) entity);
    }

    protected void bindHistoryJob(BaseViewHolder helper, StudentHomeWorkPageEntity.HistoryHomeworkBean item) {

        TextView titleView = helper.getView(R.id.tvTodayJobTitle);
        // History rows always hide the today title view in this row layout.
        titleView.setVisibility(View.GONE);



        int type = item.getType();
        helper.setText(R.id.tvCheckinTime, item.getCheckintime())//日期
                .setText(R.id.tvCompletionRate, new StringBuffer().append(item.getCompletionRate()).append("%"));//作业完成率
        // 0 means unfinished, 1 means waiting for parent confirmation and 2 means finished; any
        // other type leaves tvIsConfirm unchanged, so a recycled view would keep the previous
        // row's text.
        switch (type) {
            case 0:
                helper.setText(R.id.tvIsConfirm, "未完成");
                break;
            case 1:
                helper.setText(R.id.tvIsConfirm, "待家长确认");
                break;
            case 2:
                helper.setText(R.id.tvIsConfirm, "已完成");
                break;
        }

        RecyclerView rvJobContent = helper.getView(R.id.rvJobContent);
        rvJobContent.setLayoutManager(new LinearLayoutManager(mContext, LinearLayoutManager.VERTICAL, false));
        // A new child adapter is made on every bind with null data and filled below with
        // setNewData; mode 1 puts each task's subject in front of it.
        StudentHomePageJobContentAdapter adapter = new StudentHomePageJobContentAdapter(R.layout.item_student_home_job_list, null, 1);
        rvJobContent.setAdapter(adapter);
        // Lets the outer list scroll as one piece instead of the inner list taking the scroll
        // events.
        rvJobContent.setNestedScrollingEnabled(false);//禁用嵌套滑动

        List<StudentHomeWorkPageEntity.HistoryHomeworkBean.HomeworksBeanX> homeworks = item.getHomeworks();
        List<StudentHomeHistoryJobEntity> homeHistoryJobEntities = new ArrayList<>();
        // Null or empty homeworks still reach setNewData as an empty list, which clears tasks left
        // over from a recycled row.
        if (homeworks != null && homeworks.size() != 0) {
            // Two subjects with 2 and 1 items give 3 rows, and the first two carry the first
            // subject's name.
            for (int i = 0; i < homeworks.size(); i++) {
                StudentHomeWorkPageEntity.HistoryHomeworkBean.HomeworksBeanX itemXBeanList = homeworks.get(i);
                String subject = itemXBeanList.getSubject();
                List<StudentHomeWorkPageEntity.HistoryHomeworkBean.HomeworksBeanX.ItemsBeanX> itemsBeanXES = itemXBeanList.getItems();
                for (int j = 0; j < itemsBeanXES.size(); j++) {
                    StudentHomeHistoryJobEntity homeHistoryJobEntity = new StudentHomeHistoryJobEntity();
                    homeHistoryJobEntity.setSubject(subject);
                    homeHistoryJobEntity.setItemsBean(itemsBeanXES.get(j));
                    homeHistoryJobEntities.add(homeHistoryJobEntity);
                }
            }
        }
        adapter.setNewData(homeHistoryJobEntities);
    }

}

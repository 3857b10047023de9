/*
 * Binds one of today's homework entries per row by hiding the history title block, showing the
 * subject, and filling a nested vertical list. That list holds one StudentHomeHistoryJobEntity
 * wrapper per homework item. The nested adapter is built anew on each bind with no data and the
 * constant 2, and gets its rows only after the wrapping loop, through setNewData. Rows are cast
 * from Object, so the data list must hold TodayHomeworkBean.HomeworksBean items.
 */
package com.talvolor.goodreadingteacher.adapter;

import android.support.annotation.Nullable;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.talvolor.goodreadingteacher.R;
import com.talvolor.goodreadingteacher.entity.StudentHomeHistoryJobEntity;
import com.talvolor.goodreadingteacher.entity.StudentHomeWorkPageEntity;

import java.util.ArrayList;
import java.util.List;

public class StudentHomePageTodayJobAdapter extends BaseQuickAdapter {

    @Override
    protected void convert(BaseViewHolder helper, Object item) {
        bindTodayJob(helper,(StudentHomeWorkPageEntity.TodayHomeworkBean.HomeworksBean)item);
    }

    public StudentHomePageTodayJobAdapter(int layoutResId, @Nullable List data) {
        super(layoutResId, data);
    }
    protected void bindTodayJob(BaseViewHolder helper,StudentHomeWorkPageEntity.TodayHomeworkBean.HomeworksBean todayJobEntity){
        // The row layout carries a history title section, which today's rows remove with GONE so
        // it takes no space.
        helper.getView(R.id.llHistoryJobTitle).setVisibility(View.GONE);
        helper.setText(R.id.tvTodayJobTitle,todayJobEntity.getSubject());

        RecyclerView rvJobContent=helper.getView(R.id.rvJobContent);
        rvJobContent.setLayoutManager(new LinearLayoutManager(mContext,LinearLayoutManager.VERTICAL,false));
        StudentHomePageJobContentAdapter homePageJobContentAdapter=new StudentHomePageJobContentAdapter(R.layout.item_student_home_job_list,null, 2);
        rvJobContent.setAdapter(homePageJobContentAdapter);
        // Nested scrolling is turned off for the inner list, so it does not run its own nested
        // scroll inside the outer list.
        rvJobContent.setNestedScrollingEnabled(false);

        List<StudentHomeWorkPageEntity.HistoryHomeworkBean.HomeworksBeanX.ItemsBeanX> itemsBeanXES= todayJobEntity.getItems();

        //作业列表
        List<StudentHomeHistoryJobEntity> studentHomeWorkEntities=new ArrayList<>();
        // A null or empty item list skips the loop, leaving studentHomeWorkEntities empty, so the
        // inner list shows zero rows.
        if (itemsBeanXES==null || itemsBeanXES.size()==0){
        }else {
            for (int i=0;i<itemsBeanXES.size();i++){
                StudentHomeWorkPageEntity.HistoryHomeworkBean.HomeworksBeanX.ItemsBeanX bean=itemsBeanXES.get(i);
                StudentHomeHistoryJobEntity studentHomeWorkEntity=new StudentHomeHistoryJobEntity();
                studentHomeWorkEntity.setItemsBean(bean);
                studentHomeWorkEntities.add(studentHomeWorkEntity);
            }
        }
        // setNewData replaces the inner adapter's data with the wrapped items, in the same order
        // as getItems().
        homePageJobContentAdapter.setNewData(studentHomeWorkEntities);
    }

}

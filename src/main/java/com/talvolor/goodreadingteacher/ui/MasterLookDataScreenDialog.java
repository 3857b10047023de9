/*
 * Builds a bottom menu dialog that lists courses in a RecyclerView through
 * MasterLookDataScreenAdapter. The list starts empty, and setCourses must fill it before show for
 * there to be anything to pick. A tap dismisses the dialog, makes the tapped bean the only checked
 * one, refreshes the list and passes its name and id to the listener. The checked flags live in
 * the beans themselves, so the caller's list shows the same marks.
 */
package com.talvolor.goodreadingteacher.ui;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.talvolor.goodreadingteacher.R;
import com.talvolor.goodreadingteacher.adapter.MasterLookDataScreenAdapter;
import com.talvolor.goodreadingteacher.entity.FollowReadingMyClassStatisticsEntity;

import java.util.List;

import static android.view.ViewGroup.LayoutParams.MATCH_PARENT;
import static android.view.ViewGroup.LayoutParams.WRAP_CONTENT;

/**
 * Bottom menu choosing the course whose data is shown. The checked course is marked; a tapped
 * course becomes the checked one and goes to the listener.
 */
public class MasterLookDataScreenDialog {
    private Dialog dialog;
    private MasterLookDataScreenAdapter adapter;
    private CourseSelectListener listener;

    public MasterLookDataScreenDialog(Context context) {
        View v = LayoutInflater.from(context).inflate(R.layout.dialog_master_look_data_screen, null);
        dialog = new Dialog(context, R.style.transparentFrameWindowStyle);
        dialog.setContentView(v, new ViewGroup.LayoutParams(MATCH_PARENT, WRAP_CONTENT));
        Window window = dialog.getWindow();
        window.setWindowAnimations(R.style.main_menu_animstyle);
        WindowManager.LayoutParams lp = window.getAttributes();
        lp.x = 0;
        // The context must be an Activity; the y offset of the display height puts the menu at
        // the bottom.
        lp.y = ((Activity) context).getWindowManager().getDefaultDisplay().getHeight();
        lp.width = MATCH_PARENT;
        lp.height = WRAP_CONTENT;
        dialog.onWindowAttributesChanged(lp);
        dialog.setCanceledOnTouchOutside(true);

        RecyclerView courseList = (RecyclerView) v.findViewById(R.id.rvCourse);
        courseList.setLayoutManager(new LinearLayoutManager(context, LinearLayoutManager.VERTICAL, false));
        // Null data gives an empty list until setCourses is called.
        adapter = new MasterLookDataScreenAdapter(R.layout.dialog_rank_screen_item, null);
        courseList.setAdapter(adapter);
        adapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter baseQuickAdapter, View view, int position) {
                // The result is checked for null below, so a tap that yields no item only closes
                // the menu.
                FollowReadingMyClassStatisticsEntity.CourseListBean course = adapter.getItem(position);
                dismiss();
                if (course != null) {
                    // Compares by identity, so exactly one bean ends up checked even if two beans
                    // hold equal data.
                    for (FollowReadingMyClassStatisticsEntity.CourseListBean bean : adapter.getData()) {
                        bean.setChecked(bean == course);
                    }
                    // A full refresh, because the marks of both the old and the new checked row
                    // change.
                    adapter.notifyDataSetChanged();
                    // The listener gets the course name and id, not the bean or its position.
                    if (listener != null) listener.onCourseSelected(course.getName(), course.getCourseId());
                }
            }
        });
        v.findViewById(R.id.tvCancel).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
            }
        });
    }

    /**
     * Replaces the whole list; the initial marks come from each bean's checked flag as passed in.
     */
    public void setCourses(List<FollowReadingMyClassStatisticsEntity.CourseListBean> courses) {
        adapter.setNewData(courses);
    }

    public void show() {
        if (dialog != null) dialog.show();
    }

    public void dismiss() {
        if (dialog != null) dialog.dismiss();
    }

    public void setListener(CourseSelectListener listener) {
        this.listener = listener;
    }

    public interface CourseSelectListener {
        void onCourseSelected(String courseName, String courseId);
    }
}

/*
 * Connects HomeworkStatisticsActivity's twelve @BindView fields to the views of an inflated layout
 * through Butter Knife's Unbinder contract, and later releases them. The constructor finds each
 * view by id and checks its type before assigning it. unbind nulls the same twelve fields once and
 * refuses a second call. A field added to the activity needs a matching lookup here and a matching
 * clear in unbind.
 */
package com.talvolor.goodreadingteacher.activity.classhome;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.talvolor.goodreadingteacher.R;

public class HomeworkStatisticsActivity_ViewBinding implements Unbinder {
  /**
   * Non-null from construction until unbind; the null state marks the bindings as already cleared.
   */
  private HomeworkStatisticsActivity target;

  @UiThread
  public HomeworkStatisticsActivity_ViewBinding(HomeworkStatisticsActivity target, View source) {
    this.target = target;

    // A lookup fails fast, with an exception quoting the field description, when source lacks the
    // id or the view is not of the expected class. A layout mismatch therefore surfaces as soon as
    // binding happens.
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tvTitle, "field 'tvTitle'", TextView.class);
    target.ivBack = Utils.findRequiredViewAsType(source, R.id.ivBack, "field 'ivBack'", ImageView.class);
    target.tvCheckinTime = Utils.findRequiredViewAsType(source, R.id.tvCheckinTime, "field 'tvCheckinTime'", TextView.class);
    target.tvSubject = Utils.findRequiredViewAsType(source, R.id.tvSubject, "field 'tvSubject'", TextView.class);
    target.tvHomeworkContent = Utils.findRequiredViewAsType(source, R.id.tvHomeworkContent, "field 'tvHomeworkContent'", TextView.class);
    target.tvFinishedNum = Utils.findRequiredViewAsType(source, R.id.tvFinishedNum, "field 'tvFinishedNum'", TextView.class);
    target.tvUnfinishNum = Utils.findRequiredViewAsType(source, R.id.tvUnfinishNum, "field 'tvUnfinishNum'", TextView.class);
    target.tvFinishedRadio = Utils.findRequiredViewAsType(source, R.id.tvFinishedRadio, "field 'tvFinishedRadio'", TextView.class);
    target.tvUnfinishTitle = Utils.findRequiredViewAsType(source, R.id.tvUnfinishTitle, "field 'tvUnfinishTitle'", TextView.class);
    target.tvFinishedTitle = Utils.findRequiredViewAsType(source, R.id.tvFinishedTitle, "field 'tvFinishedTitle'", TextView.class);
    target.rvUnfinishStudents = Utils.findRequiredViewAsType(source, R.id.rvUnfinishStudents, "field 'rvUnfinishStudents'", RecyclerView.class);
    target.rvFinishedStudents = Utils.findRequiredViewAsType(source, R.id.rvFinishedStudents, "field 'rvFinishedStudents'", RecyclerView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    HomeworkStatisticsActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // After these assignments the activity no longer holds references to views from the bound
    // layout.
    target.tvTitle = null;
    target.ivBack = null;
    target.tvCheckinTime = null;
    target.tvSubject = null;
    target.tvHomeworkContent = null;
    target.tvFinishedNum = null;
    target.tvUnfinishNum = null;
    target.tvFinishedRadio = null;
    target.tvUnfinishTitle = null;
    target.tvFinishedTitle = null;
    target.rvUnfinishStudents = null;
    target.rvFinishedStudents = null;
  }
}

/*
 * Fills a StudentRollActivity's view fields from a root view when it is constructed, and nulls the
 * same fields in unbind. The constructor must run first. unbind may run only once.
 */
package com.talvolor.goodreadingteacher.activity.classhome;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.talvolor.goodreadingteacher.R;

/**
 * Binds the seven views of StudentRollActivity from act_student_roll and clears them again in unbind.
 */
public class StudentRollActivity_ViewBinding implements Unbinder {
  /**
   * Null once unbind has run, so it also marks the binding as spent.
   */
  private StudentRollActivity target;

  @UiThread
  public StudentRollActivity_ViewBinding(StudentRollActivity target, View source) {
    this.target = target;

    // Each lookup throws if source lacks the id or the view has another type. The quoted text
    // names the field in that error.
    target.ivBack = Utils.findRequiredViewAsType(source, R.id.ivBack, "field 'ivBack'", ImageView.class);
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tvTitle, "field 'tvTitle'", TextView.class);
    target.tvRight = Utils.findRequiredViewAsType(source, R.id.tvRight, "field 'tvRight'", TextView.class);
    target.tvTodayReadNum = Utils.findRequiredViewAsType(source, R.id.tvTodayReadNum, "field 'tvTodayReadNum'", TextView.class);
    target.tvTodayUnreadNum = Utils.findRequiredViewAsType(source, R.id.tvTodayUnreadNum, "field 'tvTodayUnreadNum'", TextView.class);
    target.srlStudentRoll = Utils.findRequiredViewAsType(source, R.id.srlStudentRoll, "field 'srlStudentRoll'", SwipeRefreshLayout.class);
    target.rvStudentRoll = Utils.findRequiredViewAsType(source, R.id.rvStudentRoll, "field 'rvStudentRoll'", RecyclerView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    StudentRollActivity target = this.target;
    // A second unbind fails here instead of passing silently.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Cleared first, so the binding no longer holds the activity.
    this.target = null;

    // Nulling each field drops the activity's references to these views.
    target.ivBack = null;
    target.tvTitle = null;
    target.tvRight = null;
    target.tvTodayReadNum = null;
    target.tvTodayUnreadNum = null;
    target.srlStudentRoll = null;
    target.rvStudentRoll = null;
  }
}

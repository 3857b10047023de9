/*
 * Connects MasterStarTeacherActivity's four view fields to the views with matching ids under
 * source, and nulls them again on unbind. findRequiredViewAsType throws if a view is missing or
 * has the wrong type, so the layout must contain all four ids. unbind works only once, because it
 * clears target before clearing the fields.
 */
package com.talvolor.goodreadingteacher.activity.mastertakeread;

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

public class MasterStarTeacherActivity_ViewBinding implements Unbinder {
  /**
   * Held until unbind; null means the bindings have already been cleared.
   */
  private MasterStarTeacherActivity target;

  @UiThread
  public MasterStarTeacherActivity_ViewBinding(MasterStarTeacherActivity target, View source) {
    this.target = target;

    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tvTitle, "field 'tvTitle'", TextView.class);
    target.ivBack = Utils.findRequiredViewAsType(source, R.id.ivBack, "field 'ivBack'", ImageView.class);
    target.srlStarTeacher = Utils.findRequiredViewAsType(source, R.id.srlStarTeacher, "field 'srlStarTeacher'", SwipeRefreshLayout.class);
    target.rvStarTeacher = Utils.findRequiredViewAsType(source, R.id.rvStarTeacher, "field 'rvStarTeacher'", RecyclerView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    MasterStarTeacherActivity target = this.target;
    // A second unbind call fails here instead of touching fields of an activity that is no longer
    // bound.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvTitle = null;
    target.ivBack = null;
    target.srlStarTeacher = null;
    target.rvStarTeacher = null;
  }
}

/*
 * The constructor copies four views found by id under source into the activity's fields; unbind
 * reverses that and may run only once.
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
 * Binds the four @BindView fields of StudentHomePageActivity to their views in act_student_homepage.
 */
public class StudentHomePageActivity_ViewBinding implements Unbinder {
  private StudentHomePageActivity target;

  @UiThread
  public StudentHomePageActivity_ViewBinding(StudentHomePageActivity target, View source) {
    this.target = target;

    // Each lookup throws if the id is absent from the layout or the view is not of the given
    // class, and the message names the field.
    target.ivBack = Utils.findRequiredViewAsType(source, R.id.ivBack, "field 'ivBack'", ImageView.class);
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tvTitle, "field 'tvTitle'", TextView.class);
    target.rvHomePage = Utils.findRequiredViewAsType(source, R.id.rvHomePage, "field 'rvHomePage'", RecyclerView.class);
    target.srlHomePage = Utils.findRequiredViewAsType(source, R.id.srlHomePage, "field 'srlHomePage'", SwipeRefreshLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    StudentHomePageActivity target = this.target;
    // A null target means unbind already ran; calling it again throws rather than doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ivBack = null;
    target.tvTitle = null;
    target.rvHomePage = null;
    target.srlHomePage = null;
  }
}

/*
 * Binds the four views of StudentVoiceListActivity's layout to its fields with ButterKnife, and
 * clears them again on unbind. The constructor looks up each view by id in the given root and
 * casts it, and it throws if an id is missing or the view has another class.
 */
package com.talvolor.goodreadingteacher.activity.classhome;

import android.support.annotation.UiThread;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.talvolor.goodreadingteacher.R;

public class StudentVoiceListActivity_ViewBinding implements Unbinder {
  /**
   * Holds the activity only until unbind; null marks the binding as already released.
   */
  private StudentVoiceListActivity target;

  @UiThread
  public StudentVoiceListActivity_ViewBinding(StudentVoiceListActivity target, View source) {
    this.target = target;

    target.ivBack = Utils.findRequiredViewAsType(source, R.id.ivBack, "field 'ivBack'", ImageView.class);
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tvTitle, "field 'tvTitle'", TextView.class);
    target.srlVoiceList = Utils.findRequiredViewAsType(source, R.id.srlVoiceList, "field 'srlVoiceList'", SwipeRefreshLayout.class);
    target.rvVoiceList = Utils.findRequiredViewAsType(source, R.id.rvVoiceList, "field 'rvVoiceList'", RecyclerView.class);
  }

  @Override
  public void unbind() {
    StudentVoiceListActivity target = this.target;
    // A second unbind finds target already null and throws, so each binding can be released only
    // once.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ivBack = null;
    target.tvTitle = null;
    target.srlVoiceList = null;
    target.rvVoiceList = null;
  }
}

/*
 * Connects the task list activity's seven annotated view fields, including the search box and its
 * cancel button, to views found by ID, and clears them again. The constructor, run when the
 * activity calls ButterKnife.bind, looks up each ID under source and assigns the result to the
 * matching field. unbind nulls the same seven fields and can run only once.
 */
package com.talvolor.goodreadingteacher.activity.studyhome;

import android.support.annotation.UiThread;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.talvolor.goodreadingteacher.R;

public class CompositionTaskListActivity_ViewBinding implements Unbinder {
  private CompositionTaskListActivity target;

  @UiThread
  public CompositionTaskListActivity_ViewBinding(CompositionTaskListActivity target,
      View source) {
    this.target = target;

    // findRequiredViewAsType throws, naming the field, if the ID is absent from the layout or the
    // view is of another type.
    target.ivBack = Utils.findRequiredViewAsType(source, R.id.ivBack, "field 'ivBack'", ImageView.class);
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tvTitle, "field 'tvTitle'", TextView.class);
    target.tvRight = Utils.findRequiredViewAsType(source, R.id.tvRight, "field 'tvRight'", TextView.class);
    target.srlCompositionTasks = Utils.findRequiredViewAsType(source, R.id.srlCompositionTasks, "field 'srlCompositionTasks'", SwipeRefreshLayout.class);
    target.rvComposition = Utils.findRequiredViewAsType(source, R.id.rvComposition, "field 'rvComposition'", RecyclerView.class);
    target.etSearch = Utils.findRequiredViewAsType(source, R.id.etSearch, "field 'etSearch'", EditText.class);
    target.tvCancel = Utils.findRequiredViewAsType(source, R.id.tvCancel, "field 'tvCancel'", TextView.class);
  }

  @Override
  public void unbind() {
    CompositionTaskListActivity target = this.target;
    // The target is cleared on the first call, so a second unbind fails here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ivBack = null;
    target.tvTitle = null;
    target.tvRight = null;
    target.srlCompositionTasks = null;
    target.rvComposition = null;
    target.etSearch = null;
    target.tvCancel = null;
  }
}

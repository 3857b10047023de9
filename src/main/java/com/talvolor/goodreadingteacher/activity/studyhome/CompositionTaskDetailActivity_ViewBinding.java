/*
 * Connects the detail activity's five annotated view fields to views found by ID, and clears them
 * again. The constructor, run when the activity calls ButterKnife.bind, looks up each ID under
 * source and assigns the result to the matching field. unbind nulls those same fields and can run
 * only once.
 */
package com.talvolor.goodreadingteacher.activity.studyhome;

import android.support.annotation.UiThread;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.talvolor.goodreadingteacher.R;

public class CompositionTaskDetailActivity_ViewBinding implements Unbinder {
  private CompositionTaskDetailActivity target;

  @UiThread
  public CompositionTaskDetailActivity_ViewBinding(CompositionTaskDetailActivity target,
      View source) {
    this.target = target;

    // findRequiredViewAsType throws, naming the field, if the ID is missing or the view has
    // another type, so layout mismatches show up at bind time.
    target.ivBack = Utils.findRequiredViewAsType(source, R.id.ivBack, "field 'ivBack'", ImageView.class);
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tvTitle, "field 'tvTitle'", TextView.class);
    target.tvRight = Utils.findRequiredViewAsType(source, R.id.tvRight, "field 'tvRight'", TextView.class);
    target.srlCompositionTaskDetail = Utils.findRequiredViewAsType(source, R.id.srlCompositionTaskDetail, "field 'srlCompositionTaskDetail'", SwipeRefreshLayout.class);
    target.rvCompositionTaskDetail = Utils.findRequiredViewAsType(source, R.id.rvCompositionTaskDetail, "field 'rvCompositionTaskDetail'", RecyclerView.class);
  }

  @Override
  public void unbind() {
    CompositionTaskDetailActivity target = this.target;
    // The target is cleared on the first call, so any second call fails here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ivBack = null;
    target.tvTitle = null;
    target.tvRight = null;
    target.srlCompositionTaskDetail = null;
    target.rvCompositionTaskDetail = null;
  }
}

/*
 * Binds UnifiedReadThroughManagerFragment's recycler view by id when constructed, and throws if
 * the view is missing or is not a RecyclerView. unbind nulls the stored target before clearing the
 * field, so a second call throws IllegalStateException.
 */
package com.talvolor.goodreadingteacher.fragment;

import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.talvolor.goodreadingteacher.R;

public class UnifiedReadThroughManagerFragment_ViewBinding implements Unbinder {
  private UnifiedReadThroughManagerFragment target;

  @UiThread
  public UnifiedReadThroughManagerFragment_ViewBinding(UnifiedReadThroughManagerFragment target,
      View source) {
    this.target = target;

    target.rvReadThrough = Utils.findRequiredViewAsType(source, R.id.rvReadThrough, "field 'rvReadThrough'", RecyclerView.class);
  }

  @Override
  public void unbind() {
    UnifiedReadThroughManagerFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.rvReadThrough = null;
  }
}

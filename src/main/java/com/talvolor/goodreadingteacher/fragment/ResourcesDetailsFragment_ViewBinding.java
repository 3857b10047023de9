/*
 * Assigns the rvResourceDetail RecyclerView to ResourcesDetailsFragment when constructed and nulls
 * it in unbind. A missing id or wrong view type throws IllegalStateException naming the field.
 * Calling unbind twice throws, because the first call clears the target reference.
 */
package com.talvolor.goodreadingteacher.fragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.talvolor.goodreadingteacher.R;

public class ResourcesDetailsFragment_ViewBinding implements Unbinder {
  private ResourcesDetailsFragment target;

  @UiThread
  public ResourcesDetailsFragment_ViewBinding(ResourcesDetailsFragment target, View source) {
    this.target = target;

    target.rvResourceDetail = Utils.findRequiredViewAsType(source, R.id.rvResourceDetail, "field 'rvResourceDetail'", RecyclerView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ResourcesDetailsFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.rvResourceDetail = null;
  }
}

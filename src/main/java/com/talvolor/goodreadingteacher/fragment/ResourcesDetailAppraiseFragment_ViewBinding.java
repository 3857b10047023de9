/*
 * Binds the single appraisal RecyclerView of ResourcesDetailAppraiseFragment when constructed and
 * clears it in unbind. findRequiredViewAsType throws IllegalStateException if the id is missing or
 * is not a RecyclerView. A second unbind throws because target is already null.
 */
package com.talvolor.goodreadingteacher.fragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.talvolor.goodreadingteacher.R;

public class ResourcesDetailAppraiseFragment_ViewBinding implements Unbinder {
  private ResourcesDetailAppraiseFragment target;

  @UiThread
  public ResourcesDetailAppraiseFragment_ViewBinding(ResourcesDetailAppraiseFragment target,
      View source) {
    this.target = target;

    target.rvResourceDetailAppraise = Utils.findRequiredViewAsType(source, R.id.rvResourceDetailAppraise, "field 'rvResourceDetailAppraise'", RecyclerView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ResourcesDetailAppraiseFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.rvResourceDetailAppraise = null;
  }
}

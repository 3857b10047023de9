/*
 * Looks up the three tab frames and three tab labels by id in the inflated root, checks each one's
 * type, and assigns them to the fragment's fields. unbind sets all six fields to null and drops
 * the fragment reference.
 */
package com.talvolor.goodreadingteacher.fragment;

import android.support.annotation.UiThread;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.talvolor.goodreadingteacher.R;

public class UnifiedPhaseManagerFragment_ViewBinding implements Unbinder {

  private UnifiedPhaseManagerFragment target;

  @UiThread
  public UnifiedPhaseManagerFragment_ViewBinding(UnifiedPhaseManagerFragment target,
      View source) {
    this.target = target;

    // A missing view or a wrong type throws, and the message names the field that could not be
    // bound.
    target.flReadThrough = Utils.findRequiredViewAsType(source, R.id.flReadThrough, "field 'flReadThrough'", FrameLayout.class);
    target.tvReadThrough = Utils.findRequiredViewAsType(source, R.id.tvReadThrough, "field 'tvReadThrough'", TextView.class);
    target.flEvaluation = Utils.findRequiredViewAsType(source, R.id.flEvaluation, "field 'flEvaluation'", FrameLayout.class);
    target.tvEvaluation = Utils.findRequiredViewAsType(source, R.id.tvEvaluation, "field 'tvEvaluation'", TextView.class);
    target.flReadResearch = Utils.findRequiredViewAsType(source, R.id.flReadResearch, "field 'flReadResearch'", FrameLayout.class);
    target.tvReadResearch = Utils.findRequiredViewAsType(source, R.id.tvReadResearch, "field 'tvReadResearch'", TextView.class);
  }

  @Override
  public void unbind() {
    UnifiedPhaseManagerFragment target = this.target;
    // Clearing the reference before the fields makes a repeated unbind a no-op, since target is
    // then null.
    this.target = null;
    if (target != null) {
      target.flReadThrough = null;
      target.tvReadThrough = null;
      target.flEvaluation = null;
      target.tvEvaluation = null;
      target.flReadResearch = null;
      target.tvReadResearch = null;
    }
  }

}

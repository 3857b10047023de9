/*
 * Attaches the views of the live-control layout to the matching fields of a
 * MasterLiveControlFragment, and detaches them later. The constructor looks up each view by id in
 * the given root view and assigns it, cast to the field's type, straight into the fragment's
 * fields. unbind reverses this by clearing those same fields. The only state is the stored target,
 * so the constructor must run first and unbind only once, since the first unbind clears that
 * target.
 */
package com.talvolor.goodreadingteacher.fragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.talvolor.goodreadingteacher.R;
import com.talvolor.goodreadingteacher.ui.DivergeView;

public class MasterLiveControlFragment_ViewBinding implements Unbinder {
  /**
   * Held only between construction and unbind; null afterwards marks the bindings as cleared.
   */
  private MasterLiveControlFragment target;

  @UiThread
  public MasterLiveControlFragment_ViewBinding(MasterLiveControlFragment target, View source) {
    this.target = target;

    // Each lookup throws an exception naming the field if the id is absent from source or the view
    // is not of the given class, so the layout must contain every id listed here.
    target.ivCover = Utils.findRequiredViewAsType(source, R.id.ivCover, "field 'ivCover'", ImageView.class);
    target.tvLessonName = Utils.findRequiredViewAsType(source, R.id.tvLessonName, "field 'tvLessonName'", TextView.class);
    target.tvPeopleNum = Utils.findRequiredViewAsType(source, R.id.tvPeopleNum, "field 'tvPeopleNum'", TextView.class);
    target.tvLikePeopleNum = Utils.findRequiredViewAsType(source, R.id.tvLikePeopleNum, "field 'tvLikePeopleNum'", TextView.class);
    target.ivClose = Utils.findRequiredViewAsType(source, R.id.ivClose, "field 'ivClose'", ImageView.class);
    target.tvSpeed = Utils.findRequiredViewAsType(source, R.id.tvSpeed, "field 'tvSpeed'", TextView.class);
    target.dvLike = Utils.findRequiredViewAsType(source, R.id.dvLike, "field 'dvLike'", DivergeView.class);
    target.ivLike = Utils.findRequiredViewAsType(source, R.id.ivLike, "field 'ivLike'", ImageView.class);
    target.tvLikeNum = Utils.findRequiredViewAsType(source, R.id.tvLikeNum, "field 'tvLikeNum'", TextView.class);
    target.tvComment = Utils.findRequiredViewAsType(source, R.id.tvComment, "field 'tvComment'", TextView.class);
    target.tvShare = Utils.findRequiredViewAsType(source, R.id.tvShare, "field 'tvShare'", TextView.class);
    target.tvFair = Utils.findRequiredViewAsType(source, R.id.tvFair, "field 'tvFair'", TextView.class);
    target.tvSwitch = Utils.findRequiredViewAsType(source, R.id.tvSwitch, "field 'tvSwitch'", TextView.class);
    target.cbMute = Utils.findRequiredViewAsType(source, R.id.cbMute, "field 'cbMute'", CheckBox.class);
    target.cbBanned = Utils.findRequiredViewAsType(source, R.id.cbBanned, "field 'cbBanned'", CheckBox.class);
    target.tvMember = Utils.findRequiredViewAsType(source, R.id.tvMember, "field 'tvMember'", TextView.class);
    target.cbPattern = Utils.findRequiredViewAsType(source, R.id.cbPattern, "field 'cbPattern'", CheckBox.class);
    target.rvBarrage = Utils.findRequiredViewAsType(source, R.id.rvBarrage, "field 'rvBarrage'", RecyclerView.class);
    target.ivRetract = Utils.findRequiredViewAsType(source, R.id.ivRetract, "field 'ivRetract'", ImageView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    MasterLiveControlFragment target = this.target;
    // A second unbind throws instead of doing nothing, so each binding must be paired with exactly
    // one unbind.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Dropping these references lets the view tree be released while the fragment object lives on;
    // the fields must not be used after this point.
    target.ivCover = null;
    target.tvLessonName = null;
    target.tvPeopleNum = null;
    target.tvLikePeopleNum = null;
    target.ivClose = null;
    target.tvSpeed = null;
    target.dvLike = null;
    target.ivLike = null;
    target.tvLikeNum = null;
    target.tvComment = null;
    target.tvShare = null;
    target.tvFair = null;
    target.tvSwitch = null;
    target.cbMute = null;
    target.cbBanned = null;
    target.tvMember = null;
    target.cbPattern = null;
    target.rvBarrage = null;
    target.ivRetract = null;
  }
}

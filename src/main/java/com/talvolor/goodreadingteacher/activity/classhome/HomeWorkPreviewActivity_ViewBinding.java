/*
 * Attaches HomeWorkPreviewActivity's six view fields to views found under a layout root, and
 * detaches them again, through Butter Knife's Unbinder contract. The constructor looks up and
 * type-checks each view by id, and unbind clears the same six fields, so both lists must change
 * together when a field is added or removed.
 */
package com.talvolor.goodreadingteacher.activity.classhome;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.talvolor.goodreadingteacher.R;

public class HomeWorkPreviewActivity_ViewBinding implements Unbinder {
  /**
   * Held only between construction and the first unbind; its null state is how a second unbind is
   * detected.
   */
  private HomeWorkPreviewActivity target;

  @UiThread
  public HomeWorkPreviewActivity_ViewBinding(HomeWorkPreviewActivity target, View source) {
    this.target = target;

    // Each lookup throws an exception quoting the field description if source lacks the id or the
    // view has another class.
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tvTitle, "field 'tvTitle'", TextView.class);
    target.ivBack = Utils.findRequiredViewAsType(source, R.id.ivBack, "field 'ivBack'", ImageView.class);
    target.tvCheckintime = Utils.findRequiredViewAsType(source, R.id.tvCheckintime, "field 'tvCheckintime'", TextView.class);
    target.rvHomeWork = Utils.findRequiredViewAsType(source, R.id.rvHomeWork, "field 'rvHomeWork'", RecyclerView.class);
    target.ivHomeWorkBack = Utils.findRequiredViewAsType(source, R.id.ivHomeWorkBack, "field 'ivHomeWorkBack'", ImageView.class);
    target.ivSubmit = Utils.findRequiredViewAsType(source, R.id.ivSubmit, "field 'ivSubmit'", ImageView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    HomeWorkPreviewActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvTitle = null;
    target.ivBack = null;
    target.tvCheckintime = null;
    target.rvHomeWork = null;
    target.ivHomeWorkBack = null;
    target.ivSubmit = null;
  }
}

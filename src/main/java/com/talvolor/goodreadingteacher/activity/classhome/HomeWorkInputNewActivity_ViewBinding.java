/*
 * Connects HomeWorkInputNewActivity's four view fields to views found in a given root view, and
 * can later clear them. The constructor looks up each view by id and class. unbind drops the
 * activity reference and nulls the fields, and it may run only once.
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

public class HomeWorkInputNewActivity_ViewBinding implements Unbinder {
  private HomeWorkInputNewActivity target;

  @UiThread
  public HomeWorkInputNewActivity_ViewBinding(HomeWorkInputNewActivity target, View source) {
    this.target = target;

    // findRequiredViewAsType fails if the id is missing or the view has another class; the quoted
    // name is used in that error.
    target.ivBack = Utils.findRequiredViewAsType(source, R.id.ivBack, "field 'ivBack'", ImageView.class);
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tvTitle, "field 'tvTitle'", TextView.class);
    target.rvCourse = Utils.findRequiredViewAsType(source, R.id.rvCourse, "field 'rvCourse'", RecyclerView.class);
    target.ivPublish = Utils.findRequiredViewAsType(source, R.id.ivPublish, "field 'ivPublish'", ImageView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    HomeWorkInputNewActivity target = this.target;
    // After the first unbind, target is null, so a second call throws instead of clearing again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ivBack = null;
    target.tvTitle = null;
    target.rvCourse = null;
    target.ivPublish = null;
  }
}

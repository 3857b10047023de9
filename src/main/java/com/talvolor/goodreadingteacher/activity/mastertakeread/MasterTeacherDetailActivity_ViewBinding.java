/*
 * Binds the twelve view fields of MasterTeacherDetailActivity to views found by id under a source
 * view, and clears them again on unbind. Each lookup requires the view to exist with the stated
 * type, and otherwise fails with the quoted field name. Unbinding first drops the stored activity,
 * so a second call throws instead of running twice.
 */
package com.talvolor.goodreadingteacher.activity.mastertakeread;

import android.support.annotation.UiThread;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.talvolor.goodreadingteacher.R;

public class MasterTeacherDetailActivity_ViewBinding implements Unbinder {
  /**
   * Non-null from construction until unbind, where null marks the bindings as cleared.
   */
  private MasterTeacherDetailActivity target;

  @UiThread
  public MasterTeacherDetailActivity_ViewBinding(MasterTeacherDetailActivity target,
      View source) {
    this.target = target;

    // The quoted field name appears only in the failure message when the id is missing or the view
    // has a different type.
    target.ivBack = Utils.findRequiredViewAsType(source, R.id.ivBack, "field 'ivBack'", ImageView.class);
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tvTitle, "field 'tvTitle'", TextView.class);
    target.srlTeacherDetail = Utils.findRequiredViewAsType(source, R.id.srlTeacherDetail, "field 'srlTeacherDetail'", SwipeRefreshLayout.class);
    target.ivBgImg = Utils.findRequiredViewAsType(source, R.id.ivBgImg, "field 'ivBgImg'", ImageView.class);
    target.ivAvatar = Utils.findRequiredViewAsType(source, R.id.ivAvatar, "field 'ivAvatar'", ImageView.class);
    target.tvName = Utils.findRequiredViewAsType(source, R.id.tvName, "field 'tvName'", TextView.class);
    target.tvProFile = Utils.findRequiredViewAsType(source, R.id.tvProFile, "field 'tvProFile'", TextView.class);
    target.llClassList = Utils.findRequiredViewAsType(source, R.id.llClassList, "field 'llClassList'", LinearLayout.class);
    target.tvClassesTitle = Utils.findRequiredViewAsType(source, R.id.tvClassesTitle, "field 'tvClassesTitle'", TextView.class);
    target.rvClasses = Utils.findRequiredViewAsType(source, R.id.rvClasses, "field 'rvClasses'", RecyclerView.class);
    target.llRecommendVideo = Utils.findRequiredViewAsType(source, R.id.llRecommendVideo, "field 'llRecommendVideo'", LinearLayout.class);
    target.rvRecommendClass = Utils.findRequiredViewAsType(source, R.id.rvRecommendClass, "field 'rvRecommendClass'", RecyclerView.class);
  }

  @Override
  public void unbind() {
    MasterTeacherDetailActivity target = this.target;
    // A second unbind fails here because the first one already set target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // The activity reference is cleared before its fields, so this binding no longer holds it once
    // unbind ends.
    this.target = null;

    // Setting each field to null releases the views, so the activity holds none of them after
    // unbind.
    target.ivBack = null;
    target.tvTitle = null;
    target.srlTeacherDetail = null;
    target.ivBgImg = null;
    target.ivAvatar = null;
    target.tvName = null;
    target.tvProFile = null;
    target.llClassList = null;
    target.tvClassesTitle = null;
    target.rvClasses = null;
    target.llRecommendVideo = null;
    target.rvRecommendClass = null;
  }
}

/*
 * ButterKnife.bind in SchoolStatisticsActivity.initView runs this constructor, which looks up each
 * view by id in the inflated layout and writes it into the activity's matching field.
 * findRequiredViewAsType throws if an id is missing or the view has another type, naming the field
 * in the message. unbind nulls the same fields and refuses a second call.
 */
package com.talvolor.goodreadingteacher.activity.home;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v4.widget.SwipeRefreshLayout;
import android.view.View;
import android.webkit.WebView;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.talvolor.goodreadingteacher.R;

/**
 * Binds the four views of SchoolStatisticsActivity from act_school_statistics and clears them again in unbind.
 */
public class SchoolStatisticsActivity_ViewBinding implements Unbinder {
  private SchoolStatisticsActivity target;

  @UiThread
  public SchoolStatisticsActivity_ViewBinding(SchoolStatisticsActivity target, View source) {
    this.target = target;

    // source is the activity's decor view, so setContentView must run before ButterKnife.bind.
    target.ivBack = Utils.findRequiredViewAsType(source, R.id.ivBack, "field 'ivBack'", ImageView.class);
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tvTitle, "field 'tvTitle'", TextView.class);
    target.srlRefresh = Utils.findRequiredViewAsType(source, R.id.srlRefresh, "field 'srlRefresh'", SwipeRefreshLayout.class);
    target.wvSchoolStatistics = Utils.findRequiredViewAsType(source, R.id.wvSchoolStatistics, "field 'wvSchoolStatistics'", WebView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    SchoolStatisticsActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ivBack = null;
    target.tvTitle = null;
    target.srlRefresh = null;
    target.wvSchoolStatistics = null;
  }
}

/*
 * Connects AdWebActivity to its layout. The constructor looks up each required view in the given
 * root and stores it in the activity's field, and unbind later sets those fields back to null. A
 * binding instance serves one activity and can be unbound only once.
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
 * Binds the five views of AdWebActivity from act_ad_web and clears them again in unbind.
 */
public class AdWebActivity_ViewBinding implements Unbinder {
  private AdWebActivity target;

  @UiThread
  public AdWebActivity_ViewBinding(AdWebActivity target, View source) {
    this.target = target;

    // Each lookup throws if the id is absent from source or the view is not of the given class,
    // and the quoted text names the field in that error.
    target.ivBack = Utils.findRequiredViewAsType(source, R.id.ivBack, "field 'ivBack'", ImageView.class);
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tvTitle, "field 'tvTitle'", TextView.class);
    target.tvRight = Utils.findRequiredViewAsType(source, R.id.tvRight, "field 'tvRight'", TextView.class);
    target.srlRefresh = Utils.findRequiredViewAsType(source, R.id.srlRefresh, "field 'srlRefresh'", SwipeRefreshLayout.class);
    target.wvAdWeb = Utils.findRequiredViewAsType(source, R.id.wvAdWeb, "field 'wvAdWeb'", WebView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    AdWebActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ivBack = null;
    target.tvTitle = null;
    target.tvRight = null;
    target.srlRefresh = null;
    target.wvAdWeb = null;
  }
}

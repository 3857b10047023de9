/*
 * Links BookShopActivity to its layout. The constructor stores each required view found in source
 * into the activity's matching field, and unbind drops all seven references and refuses a second
 * call.
 */
package com.talvolor.goodreadingteacher.activity.home;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v4.widget.SwipeRefreshLayout;
import android.view.View;
import android.webkit.WebView;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.talvolor.goodreadingteacher.R;

/**
 * Fills the seven view fields of BookShopActivity by id.
 */
public class BookShopActivity_ViewBinding implements Unbinder {
  private BookShopActivity target;

  @UiThread
  public BookShopActivity_ViewBinding(BookShopActivity target, View source) {
    this.target = target;

    // The ids here are lower snake case and differ from the field names, for example R.id.iv_back
    // feeds ivBack, so the layout must carry these exact ids; a missing id or a view of another
    // class throws, with the quoted text naming the field.
    target.rlComm = Utils.findRequiredViewAsType(source, R.id.rl_comm, "field 'rlComm'", RelativeLayout.class);
    target.srlRefresh = Utils.findRequiredViewAsType(source, R.id.srl_refresh, "field 'srlRefresh'", SwipeRefreshLayout.class);
    target.ivBack = Utils.findRequiredViewAsType(source, R.id.iv_back, "field 'ivBack'", ImageView.class);
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    target.tvRight = Utils.findRequiredViewAsType(source, R.id.tv_right, "field 'tvRight'", TextView.class);
    target.pbProgress = Utils.findRequiredViewAsType(source, R.id.pb_progress, "field 'pbProgress'", ProgressBar.class);
    target.mWebView = Utils.findRequiredViewAsType(source, R.id.mWebView, "field 'mWebView'", WebView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    BookShopActivity target = this.target;
    // A second unbind throws, because the first one set target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.rlComm = null;
    target.srlRefresh = null;
    target.ivBack = null;
    target.tvTitle = null;
    target.tvRight = null;
    target.pbProgress = null;
    target.mWebView = null;
  }
}

/*
 * Assigns HomeReadFragment's title-bar and tab views from its inflated layout, and unbind nulls
 * them again. unbind clears the target reference first, so a second call throws.
 */
package com.talvolor.goodreadingteacher.fragment;

import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.talvolor.goodreadingteacher.R;

public class HomeReadFragment_ViewBinding implements Unbinder {
  private HomeReadFragment target;

  /**
   * Each id must exist in source with a matching view type. Otherwise findRequiredViewAsType
   * throws and the fields after it stay unset.
   */
  @UiThread
  public HomeReadFragment_ViewBinding(HomeReadFragment target, View source) {
    this.target = target;

    target.ivBack = Utils.findRequiredViewAsType(source, R.id.ivBack, "field 'ivBack'", ImageView.class);
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tvTitle, "field 'tvTitle'", TextView.class);
    target.tvRight = Utils.findRequiredViewAsType(source, R.id.tvRight, "field 'tvRight'", TextView.class);
    target.llRead = Utils.findRequiredViewAsType(source, R.id.llRead, "field 'llRead'", LinearLayout.class);
    target.tvRead = Utils.findRequiredViewAsType(source, R.id.tvRead, "field 'tvRead'", TextView.class);
    target.llVoice = Utils.findRequiredViewAsType(source, R.id.llVoice, "field 'llVoice'", LinearLayout.class);
    target.tvVoice = Utils.findRequiredViewAsType(source, R.id.tvVoice, "field 'tvVoice'", TextView.class);
  }

  @Override
  public void unbind() {
    HomeReadFragment target = this.target;
    // A second unbind finds target null and throws instead of repeating the clear.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ivBack = null;
    target.tvTitle = null;
    target.tvRight = null;
    target.llRead = null;
    target.tvRead = null;
    target.llVoice = null;
    target.tvVoice = null;
  }
}

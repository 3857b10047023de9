/*
 * Connects HomeWorkInputActivity's eight view fields to views found in a given root view, and can
 * later clear them. The constructor looks up each view by resource id and expected class. unbind
 * drops the activity reference and nulls every field, and it may run only once.
 */
package com.talvolor.goodreadingteacher.activity.classhome;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.talvolor.goodreadingteacher.R;

public class HomeWorkInputActivity_ViewBinding implements Unbinder {
  private HomeWorkInputActivity target;

  @UiThread
  public HomeWorkInputActivity_ViewBinding(HomeWorkInputActivity target, View source) {
    this.target = target;

    // findRequiredViewAsType fails when the id is missing or the view has another class; the
    // quoted field name is used in that error message.
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tvTitle, "field 'tvTitle'", TextView.class);
    target.ivBack = Utils.findRequiredViewAsType(source, R.id.ivBack, "field 'ivBack'", ImageView.class);
    target.tvCheckintime = Utils.findRequiredViewAsType(source, R.id.tvCheckintime, "field 'tvCheckintime'", TextView.class);
    target.etContent = Utils.findRequiredViewAsType(source, R.id.etContent, "field 'etContent'", EditText.class);
    target.tvDemo = Utils.findRequiredViewAsType(source, R.id.tvDemo, "field 'tvDemo'", TextView.class);
    target.tvClear = Utils.findRequiredViewAsType(source, R.id.tvClear, "field 'tvClear'", TextView.class);
    target.tvLastWork = Utils.findRequiredViewAsType(source, R.id.tvLastWork, "field 'tvLastWork'", TextView.class);
    target.ivPreview = Utils.findRequiredViewAsType(source, R.id.ivPreview, "field 'ivPreview'", ImageView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    HomeWorkInputActivity target = this.target;
    // A second unbind finds target already null and throws, so each binding can be cleared only
    // once.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // The reference is dropped before the fields are nulled, which marks the binding as spent even
    // though the fields are cleared afterwards.
    this.target = null;

    target.tvTitle = null;
    target.ivBack = null;
    target.tvCheckintime = null;
    target.etContent = null;
    target.tvDemo = null;
    target.tvClear = null;
    target.tvLastWork = null;
    target.ivPreview = null;
  }
}

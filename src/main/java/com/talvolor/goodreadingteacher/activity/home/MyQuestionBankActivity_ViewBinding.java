/*
 * Binds the eight view fields of MyQuestionBankActivity from a layout root and later clears them.
 * The constructor looks up each id under the given source view and assigns it to the target.
 * unbind nulls the same fields and drops the target, so each binding instance can be unbound only
 * once.
 */
package com.talvolor.goodreadingteacher.activity.home;

import android.support.annotation.UiThread;
import android.support.design.widget.TabLayout;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.talvolor.goodreadingteacher.R;

public class MyQuestionBankActivity_ViewBinding implements Unbinder {
  /**
   * Set in the constructor and nulled by unbind, which treats null as already unbound.
   */
  private MyQuestionBankActivity target;

  @UiThread
  public MyQuestionBankActivity_ViewBinding(MyQuestionBankActivity target, View source) {
    this.target = target;

    // findRequiredViewAsType throws when the id is missing under source or has another view class,
    // and the quoted field name appears in the error.
    target.ivBack = Utils.findRequiredViewAsType(source, R.id.ivBack, "field 'ivBack'", ImageView.class);
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tvTitle, "field 'tvTitle'", TextView.class);
    target.tvRight = Utils.findRequiredViewAsType(source, R.id.tvRight, "field 'tvRight'", TextView.class);
    target.flSearch = Utils.findRequiredViewAsType(source, R.id.flSearch, "field 'flSearch'", FrameLayout.class);
    target.etSearch = Utils.findRequiredViewAsType(source, R.id.etSearch, "field 'etSearch'", EditText.class);
    target.tvCancel = Utils.findRequiredViewAsType(source, R.id.tvCancel, "field 'tvCancel'", TextView.class);
    target.tabLayout = Utils.findRequiredViewAsType(source, R.id.tabLayout, "field 'tabLayout'", TabLayout.class);
    target.vpQuestion = Utils.findRequiredViewAsType(source, R.id.vpQuestion, "field 'vpQuestion'", ViewPager.class);
  }

  @Override
  public void unbind() {
    MyQuestionBankActivity target = this.target;
    // A repeated unbind fails here rather than running twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling the view fields keeps the activity from holding on to the inflated layout.
    target.ivBack = null;
    target.tvTitle = null;
    target.tvRight = null;
    target.flSearch = null;
    target.etSearch = null;
    target.tvCancel = null;
    target.tabLayout = null;
    target.vpQuestion = null;
  }
}

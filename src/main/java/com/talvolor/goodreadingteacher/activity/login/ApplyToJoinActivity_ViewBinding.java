/*
 * Connects each of ApplyToJoinActivity's view fields to the view with the matching id under the
 * source view, checking both that the view exists and that it has the expected type. unbind clears
 * the same ten fields and drops the activity reference.
 */
package com.talvolor.goodreadingteacher.activity.login;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.talvolor.goodreadingteacher.R;

public class ApplyToJoinActivity_ViewBinding implements Unbinder {
  private ApplyToJoinActivity target;

  /**
   * Each lookup fails with an error that names the field if its id is missing or has a different
   * view type.
   */
  @UiThread
  public ApplyToJoinActivity_ViewBinding(ApplyToJoinActivity target, View source) {
    this.target = target;

    target.ivBack = Utils.findRequiredViewAsType(source, R.id.ivBack, "field 'ivBack'", ImageView.class);
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tvTitle, "field 'tvTitle'", TextView.class);
    target.tvCounty = Utils.findRequiredViewAsType(source, R.id.tvCounty, "field 'tvCounty'", TextView.class);
    target.etSchoolName = Utils.findRequiredViewAsType(source, R.id.etSchoolName, "field 'etSchoolName'", EditText.class);
    target.etGrade = Utils.findRequiredViewAsType(source, R.id.etGrade, "field 'etGrade'", EditText.class);
    target.etClass = Utils.findRequiredViewAsType(source, R.id.etClass, "field 'etClass'", EditText.class);
    target.tvYearHint = Utils.findRequiredViewAsType(source, R.id.tvYearHint, "field 'tvYearHint'", TextView.class);
    target.tvYear = Utils.findRequiredViewAsType(source, R.id.tvYear, "field 'tvYear'", TextView.class);
    target.tvGradYear = Utils.findRequiredViewAsType(source, R.id.tvGradYear, "field 'tvGradYear'", TextView.class);
    target.ivApply = Utils.findRequiredViewAsType(source, R.id.ivApply, "field 'ivApply'", ImageView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ApplyToJoinActivity target = this.target;
    // Nulling target first makes a second unbind call fail with an exception instead of silently
    // clearing fields again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ivBack = null;
    target.tvTitle = null;
    target.tvCounty = null;
    target.etSchoolName = null;
    target.etGrade = null;
    target.etClass = null;
    target.tvYearHint = null;
    target.tvYear = null;
    target.tvGradYear = null;
    target.ivApply = null;
  }
}

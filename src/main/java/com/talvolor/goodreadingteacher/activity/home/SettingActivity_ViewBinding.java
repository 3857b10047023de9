/*
 * ButterKnife.bind in SettingActivity.initView runs this constructor: it looks up each of the
 * seven views by id in the activity's layout and stores it in the activity field of the same name,
 * throwing with the field name if one is missing or has another type. unbind clears the same
 * fields to null and throws if the bindings were already cleared.
 */
package com.talvolor.goodreadingteacher.activity.home;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.Switch;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.talvolor.goodreadingteacher.R;

/**
 * Binds the views of SettingActivity from act_setting and clears them again in unbind.
 */
public class SettingActivity_ViewBinding implements Unbinder {
  private SettingActivity target;

  @UiThread
  public SettingActivity_ViewBinding(SettingActivity target, View source) {
    this.target = target;

    // source is the activity's decor view, so act_setting must be set before binding; the fields
    // are package-private so they can be assigned directly here.
    target.ivBack = Utils.findRequiredViewAsType(source, R.id.ivBack, "field 'ivBack'", ImageView.class);
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tvTitle, "field 'tvTitle'", TextView.class);
    target.swAllowPublishHomework = Utils.findRequiredViewAsType(source, R.id.swAllowPublishHomework, "field 'swAllowPublishHomework'", Switch.class);
    target.swMessageAtNight = Utils.findRequiredViewAsType(source, R.id.swMessageAtNight, "field 'swMessageAtNight'", Switch.class);
    target.llBindWeChat = Utils.findRequiredViewAsType(source, R.id.llBindWeChat, "field 'llBindWeChat'", LinearLayout.class);
    target.tvBindWeChat = Utils.findRequiredViewAsType(source, R.id.tvBindWeChat, "field 'tvBindWeChat'", TextView.class);
    target.tvLogout = Utils.findRequiredViewAsType(source, R.id.tvLogout, "field 'tvLogout'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    SettingActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Target is cleared first, so a second unbind fails on the null check above.
    this.target = null;

    target.ivBack = null;
    target.tvTitle = null;
    target.swAllowPublishHomework = null;
    target.swMessageAtNight = null;
    target.llBindWeChat = null;
    target.tvBindWeChat = null;
    target.tvLogout = null;
  }
}

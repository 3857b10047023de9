/*
 * Binds BackgroundMusicActivity's five view fields to views found by id, and nulls them on unbind.
 * A lookup fails if its id is missing or has another type. A second unbind throws.
 */
package com.talvolor.goodreadingteacher.activity.studyhome;

import android.support.annotation.UiThread;
import android.support.design.widget.TabLayout;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.talvolor.goodreadingteacher.R;

public class BackgroundMusicActivity_ViewBinding implements Unbinder {
  /**
   * Non-null until unbind, where null marks the bindings as cleared.
   */
  private BackgroundMusicActivity target;

  @UiThread
  public BackgroundMusicActivity_ViewBinding(BackgroundMusicActivity target, View source) {
    this.target = target;

    target.ivBack = Utils.findRequiredViewAsType(source, R.id.ivBack, "field 'ivBack'", ImageView.class);
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tvTitle, "field 'tvTitle'", TextView.class);
    target.tvRight = Utils.findRequiredViewAsType(source, R.id.tvRight, "field 'tvRight'", TextView.class);
    target.tabBgmCatalog = Utils.findRequiredViewAsType(source, R.id.tabBgmCatalog, "field 'tabBgmCatalog'", TabLayout.class);
    target.vpBgm = Utils.findRequiredViewAsType(source, R.id.vpBgm, "field 'vpBgm'", ViewPager.class);
  }

  @Override
  public void unbind() {
    BackgroundMusicActivity target = this.target;
    // The check stops bindings from being cleared twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling the fields lets the activity drop its view references.
    target.ivBack = null;
    target.tvTitle = null;
    target.tvRight = null;
    target.tabBgmCatalog = null;
    target.vpBgm = null;
  }
}

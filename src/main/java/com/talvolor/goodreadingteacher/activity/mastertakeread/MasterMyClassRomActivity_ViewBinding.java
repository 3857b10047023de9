/*
 * Connects MasterMyClassRomActivity's eight annotated view fields to views under the given root
 * view and clears them again. The constructor looks up each field by its layout id and expected
 * type and assigns it. unbind sets the same eight fields back to null, after which the activity
 * must not touch them.
 */
package com.talvolor.goodreadingteacher.activity.mastertakeread;

import android.support.annotation.UiThread;
import android.support.design.widget.TabLayout;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.talvolor.goodreadingteacher.R;

public class MasterMyClassRomActivity_ViewBinding implements Unbinder {
  private MasterMyClassRomActivity target;

  @UiThread
  public MasterMyClassRomActivity_ViewBinding(MasterMyClassRomActivity target, View source) {
    this.target = target;

    target.ivBack = Utils.findRequiredViewAsType(source, R.id.ivBack, "field 'ivBack'", ImageView.class);
    target.llMsg = Utils.findRequiredViewAsType(source, R.id.llMsg, "field 'llMsg'", LinearLayout.class);
    target.ivAvatar = Utils.findRequiredViewAsType(source, R.id.ivAvatar, "field 'ivAvatar'", ImageView.class);
    target.tvName = Utils.findRequiredViewAsType(source, R.id.tvName, "field 'tvName'", TextView.class);
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tvTitle, "field 'tvTitle'", TextView.class);
    target.ivEditInfo = Utils.findRequiredViewAsType(source, R.id.ivEditInfo, "field 'ivEditInfo'", ImageView.class);
    target.tabMyClassRom = Utils.findRequiredViewAsType(source, R.id.tabMyClassRom, "field 'tabMyClassRom'", TabLayout.class);
    target.vpMyClassRom = Utils.findRequiredViewAsType(source, R.id.vpMyClassRom, "field 'vpMyClassRom'", ViewPager.class);
  }

  @Override
  public void unbind() {
     target.ivBack = null;
     target.llMsg = null;
     target.ivAvatar = null;
     target.tvName = null;
     target.tvTitle = null;
     target.ivEditInfo = null;
     target.tabMyClassRom = null;
     target.vpMyClassRom = null;
  }
}

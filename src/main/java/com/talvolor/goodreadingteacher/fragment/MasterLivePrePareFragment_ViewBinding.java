/*
 * Binds the nine views of the pre-live layout into a MasterLivePrePareFragment's fields and clears
 * them again on unbind. The fragment's click listeners use these fields, which stay null until
 * this constructor has run. unbind must run exactly once, after which the fields are null again.
 */
package com.talvolor.goodreadingteacher.fragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.talvolor.goodreadingteacher.R;

public class MasterLivePrePareFragment_ViewBinding implements Unbinder {
  /**
   * Null after unbind, which is how a repeated unbind is detected.
   */
  private MasterLivePrePareFragment target;

  @UiThread
  public MasterLivePrePareFragment_ViewBinding(MasterLivePrePareFragment target, View source) {
    this.target = target;

    // Each lookup throws, naming the field, when its id is missing from source or the view has a
    // different class, for example if rlUpload were not a RelativeLayout.
    target.ivBack = Utils.findRequiredViewAsType(source, R.id.ivBack, "field 'ivBack'", ImageView.class);
    target.ivFair = Utils.findRequiredViewAsType(source, R.id.ivFair, "field 'ivFair'", ImageView.class);
    target.ivSwitch = Utils.findRequiredViewAsType(source, R.id.ivSwitch, "field 'ivSwitch'", ImageView.class);
    target.ivClose = Utils.findRequiredViewAsType(source, R.id.ivClose, "field 'ivClose'", ImageView.class);
    target.rlUpload = Utils.findRequiredViewAsType(source, R.id.rlUpload, "field 'rlUpload'", RelativeLayout.class);
    target.ivBeforeCover = Utils.findRequiredViewAsType(source, R.id.ivBeforeCover, "field 'ivBeforeCover'", ImageView.class);
    target.ivFriends = Utils.findRequiredViewAsType(source, R.id.ivFriends, "field 'ivFriends'", ImageView.class);
    target.ivWeixin = Utils.findRequiredViewAsType(source, R.id.ivWeixin, "field 'ivWeixin'", ImageView.class);
    target.ivStartLive = Utils.findRequiredViewAsType(source, R.id.ivStartLive, "field 'ivStartLive'", ImageView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    MasterLivePrePareFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Clearing the fields releases the views; code that touches them afterwards gets null.
    target.ivBack = null;
    target.ivFair = null;
    target.ivSwitch = null;
    target.ivClose = null;
    target.rlUpload = null;
    target.ivBeforeCover = null;
    target.ivFriends = null;
    target.ivWeixin = null;
    target.ivStartLive = null;
  }
}

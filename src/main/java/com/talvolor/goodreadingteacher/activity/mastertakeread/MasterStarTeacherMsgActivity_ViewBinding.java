/*
 * Connects MasterStarTeacherMsgActivity's five view fields, including the profile EditText and the
 * cover ImageView, to the views with matching ids under source, and nulls them again on unbind.
 * findRequiredViewAsType throws when an id is absent or has the wrong type. A second unbind throws
 * because target is already cleared.
 */
package com.talvolor.goodreadingteacher.activity.mastertakeread;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.talvolor.goodreadingteacher.R;

public class MasterStarTeacherMsgActivity_ViewBinding implements Unbinder {
  /**
   * Kept until unbind; null marks the bindings as cleared.
   */
  private MasterStarTeacherMsgActivity target;

  @UiThread
  public MasterStarTeacherMsgActivity_ViewBinding(MasterStarTeacherMsgActivity target,
      View source) {
    this.target = target;

    target.ivBack = Utils.findRequiredViewAsType(source, R.id.ivBack, "field 'ivBack'", ImageView.class);
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tvTitle, "field 'tvTitle'", TextView.class);
    target.tvRight = Utils.findRequiredViewAsType(source, R.id.tvRight, "field 'tvRight'", TextView.class);
    target.ivCover = Utils.findRequiredViewAsType(source, R.id.ivCover, "field 'ivCover'", ImageView.class);
    target.etMyProfile = Utils.findRequiredViewAsType(source, R.id.etMyProfile, "field 'etMyProfile'", EditText.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    MasterStarTeacherMsgActivity target = this.target;
    // Repeated unbinding is rejected here before any field is touched.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ivBack = null;
    target.tvTitle = null;
    target.tvRight = null;
    target.ivCover = null;
    target.etMyProfile = null;
  }
}

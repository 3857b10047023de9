/*
 * Connects MusicPlayActivity's annotated view fields to views in an inflated layout and later
 * releases them. The constructor looks up each id under source and casts it, and
 * findRequiredViewAsType fails, naming the field, if a view is missing or has the wrong type.
 * unbind clears target first and then nulls each field, so a second call finds target null and
 * throws.
 */
package com.talvolor.goodreadingteacher.activity.studyhome;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.SeekBar;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.talvolor.goodreadingteacher.R;

public class MusicPlayActivity_ViewBinding implements Unbinder {
  /**
   * Non-null from construction until unbind, and it also marks whether unbind has already run.
   */
  private MusicPlayActivity target;

  @UiThread
  public MusicPlayActivity_ViewBinding(MusicPlayActivity target, View source) {
    this.target = target;

    target.ivBg = Utils.findRequiredViewAsType(source, R.id.ivBg, "field 'ivBg'", ImageView.class);
    target.ivBack = Utils.findRequiredViewAsType(source, R.id.ivBack, "field 'ivBack'", ImageView.class);
    target.ivShare = Utils.findRequiredViewAsType(source, R.id.ivShare, "field 'ivShare'", ImageView.class);
    target.ivIcon = Utils.findRequiredViewAsType(source, R.id.ivIcon, "field 'ivIcon'", ImageView.class);
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tvTitle, "field 'tvTitle'", TextView.class);
    target.tvProgress = Utils.findRequiredViewAsType(source, R.id.tvProgress, "field 'tvProgress'", TextView.class);
    target.sbProgress = Utils.findRequiredViewAsType(source, R.id.sbProgress, "field 'sbProgress'", SeekBar.class);
    target.tvDuration = Utils.findRequiredViewAsType(source, R.id.tvDuration, "field 'tvDuration'", TextView.class);
    target.ivStartOrPause = Utils.findRequiredViewAsType(source, R.id.ivStartOrPause, "field 'ivStartOrPause'", ImageView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    MusicPlayActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ivBg = null;
    target.ivBack = null;
    target.ivShare = null;
    target.ivIcon = null;
    target.tvTitle = null;
    target.tvProgress = null;
    target.sbProgress = null;
    target.tvDuration = null;
    target.ivStartOrPause = null;
  }
}

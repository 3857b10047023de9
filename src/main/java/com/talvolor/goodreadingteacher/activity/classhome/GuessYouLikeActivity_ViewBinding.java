/*
 * Assigns the six view fields of GuessYouLikeActivity, the back button, title and two tab layouts
 * with their labels, from the source view tree by id, and nulls them again on unbind.
 * ButterKnife.bind in the activity resolves to this class by its name.
 */
package com.talvolor.goodreadingteacher.activity.classhome;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.talvolor.goodreadingteacher.R;

public class GuessYouLikeActivity_ViewBinding implements Unbinder {
  /**
   * Set in the constructor and cleared on unbind; null means the bindings are already released.
   */
  private GuessYouLikeActivity target;

  @UiThread
  public GuessYouLikeActivity_ViewBinding(GuessYouLikeActivity target, View source) {
    this.target = target;

    // Each lookup throws if the id is missing or the view is not of the given type, and names the
    // quoted field in the error.
    target.ivBack = Utils.findRequiredViewAsType(source, R.id.ivBack, "field 'ivBack'", ImageView.class);
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tvTitle, "field 'tvTitle'", TextView.class);
    target.llReadNotes = Utils.findRequiredViewAsType(source, R.id.llReadNotes, "field 'llReadNotes'", LinearLayout.class);
    target.tvReadNotes = Utils.findRequiredViewAsType(source, R.id.tvReadNotes, "field 'tvReadNotes'", TextView.class);
    target.llVoice = Utils.findRequiredViewAsType(source, R.id.llVoice, "field 'llVoice'", LinearLayout.class);
    target.tvVoice = Utils.findRequiredViewAsType(source, R.id.tvVoice, "field 'tvVoice'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    GuessYouLikeActivity target = this.target;
    // Unbinding twice throws instead of silently clearing again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ivBack = null;
    target.tvTitle = null;
    target.llReadNotes = null;
    target.tvReadNotes = null;
    target.llVoice = null;
    target.tvVoice = null;
  }
}

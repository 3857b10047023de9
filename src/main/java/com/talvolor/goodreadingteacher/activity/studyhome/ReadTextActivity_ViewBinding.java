/*
 * Connects ReadTextActivity's view fields to their views in a source view, and releases them on
 * unbind. The constructor assigns the top bar, book icon and titles, voice list and send-message
 * icon. unbind nulls the same fields and rejects being called twice.
 */
package com.talvolor.goodreadingteacher.activity.studyhome;

import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.talvolor.goodreadingteacher.R;

public class ReadTextActivity_ViewBinding implements Unbinder {
  private ReadTextActivity target;

  @UiThread
  public ReadTextActivity_ViewBinding(ReadTextActivity target, View source) {
    this.target = target;

    // Each required lookup throws with the field's description when the id is missing or the
    // view's class does not match.
    target.ivBack = Utils.findRequiredViewAsType(source, R.id.ivBack, "field 'ivBack'", ImageView.class);
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tvTitle, "field 'tvTitle'", TextView.class);
    target.tvRight = Utils.findRequiredViewAsType(source, R.id.tvRight, "field 'tvRight'", TextView.class);
    target.ivIcon = Utils.findRequiredViewAsType(source, R.id.ivIcon, "field 'ivIcon'", ImageView.class);
    target.tvBookTitle = Utils.findRequiredViewAsType(source, R.id.tvBookTitle, "field 'tvBookTitle'", TextView.class);
    target.tvBookName = Utils.findRequiredViewAsType(source, R.id.tvBookName, "field 'tvBookName'", TextView.class);
    target.rvVoice = Utils.findRequiredViewAsType(source, R.id.rvVoice, "field 'rvVoice'", RecyclerView.class);
    target.ivSendMessage = Utils.findRequiredViewAsType(source, R.id.ivSendMessage, "field 'ivSendMessage'", ImageView.class);
  }

  @Override
  public void unbind() {
    // The target is read into a local and the field cleared before the views are nulled, so a
    // repeated unbind hits the check and throws.
    ReadTextActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ivBack = null;
    target.tvTitle = null;
    target.tvRight = null;
    target.ivIcon = null;
    target.tvBookTitle = null;
    target.tvBookName = null;
    target.rvVoice = null;
    target.ivSendMessage = null;
  }
}

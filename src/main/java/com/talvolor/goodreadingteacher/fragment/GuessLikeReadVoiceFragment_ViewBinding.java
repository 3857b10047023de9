/*
 * Binds a fragment's swipe-refresh layout and recycler view from an inflated view by resource id,
 * and clears both references again in unbind. The constructor must run on the UI thread with a
 * view that contains both ids. Unbind may be called only once, because it clears the target first
 * and a second call throws IllegalStateException.
 */
package com.talvolor.goodreadingteacher.fragment;

import android.support.annotation.UiThread;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.talvolor.goodreadingteacher.R;

public class GuessLikeReadVoiceFragment_ViewBinding implements Unbinder {
  private GuessLikeReadVoiceFragment target;

  @UiThread
  public GuessLikeReadVoiceFragment_ViewBinding(GuessLikeReadVoiceFragment target, View source) {
    this.target = target;

    target.srlReadVoice = Utils.findRequiredViewAsType(source, R.id.srlReadVoice, "field 'srlReadVoice'", SwipeRefreshLayout.class);
    target.rvReadVoice = Utils.findRequiredViewAsType(source, R.id.rvReadVoice, "field 'rvReadVoice'", RecyclerView.class);
  }

  @Override
  public void unbind() {
    GuessLikeReadVoiceFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.srlReadVoice = null;
    target.rvReadVoice = null;
  }
}

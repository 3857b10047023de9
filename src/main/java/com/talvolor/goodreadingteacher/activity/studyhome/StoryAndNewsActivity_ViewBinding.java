/*
 * Connects StoryAndNewsActivity's four view fields to views found by id under the given root, and
 * clears them on unbind. Each lookup passes the id, the field description used in the failure
 * message, and the expected class. unbind clears target before nulling the fields, so a second
 * call throws IllegalStateException, and the activity's view fields are null afterwards.
 */
package com.talvolor.goodreadingteacher.activity.studyhome;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.talvolor.goodreadingteacher.R;

public class StoryAndNewsActivity_ViewBinding implements Unbinder {
  private StoryAndNewsActivity target;

  @UiThread
  public StoryAndNewsActivity_ViewBinding(StoryAndNewsActivity target, View source) {
    this.target = target;

    target.ivBack = Utils.findRequiredViewAsType(source, R.id.ivBack, "field 'ivBack'", ImageView.class);
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tvTitle, "field 'tvTitle'", TextView.class);
    target.srlRefresh = Utils.findRequiredViewAsType(source, R.id.srlRefresh, "field 'srlRefresh'", SwipeRefreshLayout.class);
    target.rvStory = Utils.findRequiredViewAsType(source, R.id.rvStory, "field 'rvStory'", RecyclerView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    StoryAndNewsActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ivBack = null;
    target.tvTitle = null;
    target.srlRefresh = null;
    target.rvStory = null;
  }
}

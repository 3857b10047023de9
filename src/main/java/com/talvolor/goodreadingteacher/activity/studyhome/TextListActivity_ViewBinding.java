/*
 * Connects TextListActivity's six view fields to views found by id under the root passed in, and
 * releases them on unbind. Each lookup uses findRequiredViewAsType with the id, a field
 * description for the failure message and the expected view class, so a missing or wrongly typed
 * view fails while the binding is built. unbind reads and clears target before nulling the fields.
 * A second call therefore finds target null and throws IllegalStateException, and the activity's
 * view fields must not be used after unbinding.
 */
package com.talvolor.goodreadingteacher.activity.studyhome;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v4.view.ViewPager;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.talvolor.goodreadingteacher.R;

public class TextListActivity_ViewBinding implements Unbinder {
  private TextListActivity target;

  @UiThread
  public TextListActivity_ViewBinding(TextListActivity target, View source) {
    this.target = target;

    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tvTitle, "field 'tvTitle'", TextView.class);
    target.ivBack = Utils.findRequiredViewAsType(source, R.id.ivBack, "field 'ivBack'", ImageView.class);
    target.flBookList = Utils.findRequiredViewAsType(source, R.id.flBookList, "field 'flBookList'", FrameLayout.class);
    target.vpBookList = Utils.findRequiredViewAsType(source, R.id.vpBookList, "field 'vpBookList'", ViewPager.class);
    target.srlTextPull = Utils.findRequiredViewAsType(source, R.id.srlTextPull, "field 'srlTextPull'", SwipeRefreshLayout.class);
    target.rvTextList = Utils.findRequiredViewAsType(source, R.id.rvTextList, "field 'rvTextList'", RecyclerView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    TextListActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvTitle = null;
    target.ivBack = null;
    target.flBookList = null;
    target.vpBookList = null;
    target.srlTextPull = null;
    target.rvTextList = null;
  }
}

/*
 * Fills MyQuestionBankFragment's refresh layout and question list from its inflated view, throwing
 * if either id is missing or has another type. It nulls them again on unbind. The stored target is
 * cleared first, so a second unbind call throws.
 */
package com.talvolor.goodreadingteacher.fragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.talvolor.goodreadingteacher.R;

public class MyQuestionBankFragment_ViewBinding implements Unbinder {
  private MyQuestionBankFragment target;

  @UiThread
  public MyQuestionBankFragment_ViewBinding(MyQuestionBankFragment target, View source) {
    this.target = target;

    target.srlMyQuestion = Utils.findRequiredViewAsType(source, R.id.srlMyQuestion, "field 'srlMyQuestion'", SwipeRefreshLayout.class);
    target.rvMyQuestion = Utils.findRequiredViewAsType(source, R.id.rvMyQuestion, "field 'rvMyQuestion'", RecyclerView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    MyQuestionBankFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // After this, the fragment's view fields are null, so code must not touch them once the view
    // is gone.
    target.srlMyQuestion = null;
    target.rvMyQuestion = null;
  }
}

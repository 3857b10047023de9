/*
 * Binds the four @BindView fields of MyQuestionAddActivity to views found in a source view, and
 * clears them again on unbind.
 */
package com.talvolor.goodreadingteacher.activity.home;

import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.talvolor.goodreadingteacher.R;

public class MyQuestionAddActivity_ViewBinding implements Unbinder {
    private MyQuestionAddActivity target;

    @UiThread
    public MyQuestionAddActivity_ViewBinding(MyQuestionAddActivity target, View source) {
        this.target = target;

        // findRequiredViewAsType fails at once if the id is missing or the view has another type;
        // the quoted name appears in that error.
        target.ivBack = Utils.findRequiredViewAsType(source, R.id.ivBack, "field 'ivBack'", ImageView.class);
        target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tvTitle, "field 'tvTitle'", TextView.class);
        target.tvRight = Utils.findRequiredViewAsType(source, R.id.tvRight, "field 'tvRight'", TextView.class);
        target.rvQuestion = Utils.findRequiredViewAsType(source, R.id.rvQuestion, "field 'rvQuestion'",
                RecyclerView.class);
    }

  @Override
  public void unbind() {
    MyQuestionAddActivity target = this.target;
    // A second unbind throws. The target is detached before its fields are set back to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ivBack = null;
    target.tvTitle = null;
    target.tvRight = null;
    target.rvQuestion = null;
  }
}

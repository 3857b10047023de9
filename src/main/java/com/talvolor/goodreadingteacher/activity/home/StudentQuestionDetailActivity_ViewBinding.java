/*
 * ButterKnife.bind in StudentQuestionDetailActivity.initView runs this constructor, which takes
 * the back button, title and list from the activity's layout by id and writes them into its
 * fields; a missing or wrongly typed view throws, naming the field. unbind nulls those three
 * fields and throws if called twice.
 */
package com.talvolor.goodreadingteacher.activity.home;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.talvolor.goodreadingteacher.R;

/**
 * Binds the three views of StudentQuestionDetailActivity from act_student_question_detail and clears them again in unbind.
 */
public class StudentQuestionDetailActivity_ViewBinding implements Unbinder {
  private StudentQuestionDetailActivity target;

  @UiThread
  public StudentQuestionDetailActivity_ViewBinding(StudentQuestionDetailActivity target, View source) {
    this.target = target;

    // source is the decor view, so the layout must be set before bind.
    target.ivBack = Utils.findRequiredViewAsType(source, R.id.ivBack, "field 'ivBack'", ImageView.class);
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tvTitle, "field 'tvTitle'", TextView.class);
    target.rvQuestion = Utils.findRequiredViewAsType(source, R.id.rvQuestion, "field 'rvQuestion'", RecyclerView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    StudentQuestionDetailActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ivBack = null;
    target.tvTitle = null;
    target.rvQuestion = null;
  }
}

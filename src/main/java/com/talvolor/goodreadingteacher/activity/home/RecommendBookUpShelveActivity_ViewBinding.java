/*
 * Connects the twelve @BindView fields of RecommendBookUpShelveActivity to views inside the given
 * source view and releases them again. The constructor resolves each id with a required,
 * type-checked lookup and assigns the result to the target. unbind drops the target reference
 * first, then nulls every field the constructor assigned.
 */
package com.talvolor.goodreadingteacher.activity.home;

import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.talvolor.goodreadingteacher.R;
import com.zhy.view.flowlayout.TagFlowLayout;

public class RecommendBookUpShelveActivity_ViewBinding implements Unbinder {
  private RecommendBookUpShelveActivity target;

  @UiThread
  public RecommendBookUpShelveActivity_ViewBinding(RecommendBookUpShelveActivity target,
      View source) {
    this.target = target;

    // Every lookup is required, so the layout given to the activity must define all twelve ids.
    target.ivBack = Utils.findRequiredViewAsType(source, R.id.ivBack, "field 'ivBack'", ImageView.class);
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tvTitle, "field 'tvTitle'", TextView.class);
    target.tvRight = Utils.findRequiredViewAsType(source, R.id.tvRight, "field 'tvRight'", TextView.class);
    target.ivIcon = Utils.findRequiredViewAsType(source, R.id.ivIcon, "field 'ivIcon'", ImageView.class);
    target.tvBookTitle = Utils.findRequiredViewAsType(source, R.id.tvBookTitle, "field 'tvBookTitle'", TextView.class);
    target.tvAuthor = Utils.findRequiredViewAsType(source, R.id.tvAuthor, "field 'tvAuthor'", TextView.class);
    target.tvPublisher = Utils.findRequiredViewAsType(source, R.id.tvPublisher, "field 'tvPublisher'", TextView.class);
    target.tvHaveStudentNum = Utils.findRequiredViewAsType(source, R.id.tvHaveStudentNum, "field 'tvHaveStudentNum'", TextView.class);
    // The three tag layouts must be TagFlowLayout instances, or the lookup fails and names the
    // field.
    target.tflGrade = Utils.findRequiredViewAsType(source, R.id.tflGrade, "field 'tflGrade'", TagFlowLayout.class);
    target.tflClass = Utils.findRequiredViewAsType(source, R.id.tflClass, "field 'tflClass'", TagFlowLayout.class);
    target.tflType = Utils.findRequiredViewAsType(source, R.id.tflType, "field 'tflType'", TagFlowLayout.class);
    target.ivPutAway = Utils.findRequiredViewAsType(source, R.id.ivPutAway, "field 'ivPutAway'", ImageView.class);
  }

  @Override
  public void unbind() {
    RecommendBookUpShelveActivity target = this.target;
    // A null target means unbind already ran, so a repeated call fails fast with
    // IllegalStateException.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ivBack = null;
    target.tvTitle = null;
    target.tvRight = null;
    target.ivIcon = null;
    target.tvBookTitle = null;
    target.tvAuthor = null;
    target.tvPublisher = null;
    target.tvHaveStudentNum = null;
    target.tflGrade = null;
    target.tflClass = null;
    target.tflType = null;
    target.ivPutAway = null;
  }
}

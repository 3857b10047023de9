/*
 * Binds the seven @BindView views of RecommendBookDetailActivity by finding each required id in
 * the source view and casting it to the field's type. unbind sets the same seven fields back to
 * null. The header views that the activity looks up itself in initRecyclerView are not touched by
 * this binding.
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

public class RecommendBookDetailActivity_ViewBinding implements Unbinder {
  private RecommendBookDetailActivity target;

  @UiThread
  public RecommendBookDetailActivity_ViewBinding(RecommendBookDetailActivity target,
      View source) {
    this.target = target;

    // A missing id or a mismatched view type makes construction fail with the field name taken
    // from the description string.
    target.ivBack = Utils.findRequiredViewAsType(source, R.id.ivBack, "field 'ivBack'", ImageView.class);
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tvTitle, "field 'tvTitle'", TextView.class);
    target.tvRight = Utils.findRequiredViewAsType(source, R.id.tvRight, "field 'tvRight'", TextView.class);
    target.rvDetail = Utils.findRequiredViewAsType(source, R.id.rvDetail, "field 'rvDetail'", RecyclerView.class);
    target.tvTodayReadNum = Utils.findRequiredViewAsType(source, R.id.tvTodayReadNum, "field 'tvTodayReadNum'", TextView.class);
    target.tvTodayUnreadNum = Utils.findRequiredViewAsType(source, R.id.tvTodayUnreadNum, "field 'tvTodayUnreadNum'", TextView.class);
    target.ivSendMessage = Utils.findRequiredViewAsType(source, R.id.ivSendMessage, "field 'ivSendMessage'", ImageView.class);
  }

  @Override
  public void unbind() {
    RecommendBookDetailActivity target = this.target;
    // Because the target is cleared first, a second unbind throws instead of nulling the fields
    // again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ivBack = null;
    target.tvTitle = null;
    target.tvRight = null;
    target.rvDetail = null;
    target.tvTodayReadNum = null;
    target.tvTodayUnreadNum = null;
    target.ivSendMessage = null;
  }
}

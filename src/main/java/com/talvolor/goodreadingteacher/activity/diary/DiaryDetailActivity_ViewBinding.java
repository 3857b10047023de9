/*
 * Connects a DiaryDetailActivity to the views of its inflated layout and later disconnects it. The
 * constructor looks up each view by its layout id in the given source view, casts it to the
 * declared widget type and stores it straight into the activity's package-visible fields; unbind
 * then clears those fields again. The constructor must run before the activity touches any of
 * these fields, and unbind works only once per binding.
 */
package com.talvolor.goodreadingteacher.activity.diary;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.talvolor.goodreadingteacher.R;
import com.talvolor.goodreadingteacher.ui.AlignTextView;
import com.zhy.view.flowlayout.TagFlowLayout;

public class DiaryDetailActivity_ViewBinding implements Unbinder {
  /**
   * Held only between construction and unbind; unbind sets it to null and uses that null to detect
   * a second call.
   */
  private DiaryDetailActivity target;

  @UiThread
  public DiaryDetailActivity_ViewBinding(DiaryDetailActivity target, View source) {
    this.target = target;

    // Each lookup is required: if the id is absent from source or the view is not of the given
    // class, Butter Knife's Utils throws, naming the field from the quoted description.
    target.ivBack = Utils.findRequiredViewAsType(source, R.id.ivBack, "field 'ivBack'", ImageView.class);
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tvTitle, "field 'tvTitle'", TextView.class);
    target.rvDiaryComments = Utils.findRequiredViewAsType(source, R.id.rvDiaryComments, "field 'rvDiaryComments'", RecyclerView.class);
    // The etComment field is filled from the view whose id is etSearch, so the detail layout must
    // hold an EditText under that id.
    target.etComment = Utils.findRequiredViewAsType(source, R.id.etSearch, "field 'etComment'", EditText.class);
    target.tvCancel = Utils.findRequiredViewAsType(source, R.id.tvCancel, "field 'tvCancel'", TextView.class);
    target.ivMore = Utils.findRequiredViewAsType(source, R.id.ivMore, "field 'ivMore'", ImageView.class);
    target.srlDetail = Utils.findRequiredViewAsType(source, R.id.srlDetail, "field 'srlDetail'", SwipeRefreshLayout.class);
    target.tflTags = Utils.findRequiredViewAsType(source, R.id.tflTags, "field 'tflTags'", TagFlowLayout.class);
    target.ivMainImg = Utils.findRequiredViewAsType(source, R.id.ivMainImg, "field 'ivMainImg'", ImageView.class);
    target.ivAvatar = Utils.findRequiredViewAsType(source, R.id.ivAvatar, "field 'ivAvatar'", ImageView.class);
    target.tvName = Utils.findRequiredViewAsType(source, R.id.tvName, "field 'tvName'", TextView.class);
    target.tvDate = Utils.findRequiredViewAsType(source, R.id.tvDate, "field 'tvDate'", TextView.class);
    target.tvContent = Utils.findRequiredViewAsType(source, R.id.tvContent, "field 'tvContent'", AlignTextView.class);
    target.tvHitNum = Utils.findRequiredViewAsType(source, R.id.tvHitNum, "field 'tvHitNum'", TextView.class);
    target.tvLikeNum = Utils.findRequiredViewAsType(source, R.id.tvLikeNum, "field 'tvLikeNum'", TextView.class);
    target.tvCommentNum = Utils.findRequiredViewAsType(source, R.id.tvCommentNum, "field 'tvCommentNum'", TextView.class);
    target.ivRight = Utils.findRequiredViewAsType(source, R.id.ivRight, "field 'ivRight'", ImageView.class);
    target.tvWeather = Utils.findRequiredViewAsType(source, R.id.tvWeather, "field 'tvWeather'", TextView.class);
    target.ivShare = Utils.findRequiredViewAsType(source, R.id.ivShare, "field 'ivShare'", ImageView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    DiaryDetailActivity target = this.target;
    // The target is read into a local and the member cleared before any field is nulled, so a
    // second unbind sees null and throws instead of repeating.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulls every view field the constructor set, so the activity no longer holds references to
    // this layout's views after unbinding.
    target.ivBack = null;
    target.tvTitle = null;
    target.rvDiaryComments = null;
    target.etComment = null;
    target.tvCancel = null;
    target.ivMore = null;
    target.srlDetail = null;
    target.tflTags = null;
    target.ivMainImg = null;
    target.ivAvatar = null;
    target.tvName = null;
    target.tvDate = null;
    target.tvContent = null;
    target.tvHitNum = null;
    target.tvLikeNum = null;
    target.tvCommentNum = null;
    target.ivRight = null;
    target.tvWeather = null;
    target.ivShare = null;
  }
}

/*
 * ButterKnife.bind in UnifiedBookDetailActivity.initView runs this constructor, which finds each
 * of the ten views by id in the activity's layout and stores it in the activity field with the
 * same name. findRequiredViewAsType throws, naming the field, if an id is missing from
 * act_unified_book_detail or the view has another type, so the layout and the fields must change
 * together. unbind nulls the same ten fields, leaving the activity holding no views.
 */
package com.talvolor.goodreadingteacher.activity.studyhome;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.design.widget.TabLayout;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.talvolor.goodreadingteacher.R;

/**
 * Binds the views of UnifiedBookDetailActivity from act_unified_book_detail and clears them again in unbind.
 */
public class UnifiedBookDetailActivity_ViewBinding implements Unbinder {
  private UnifiedBookDetailActivity target;

  @UiThread
  public UnifiedBookDetailActivity_ViewBinding(UnifiedBookDetailActivity target, View source) {
    this.target = target;

    // source is the decor view, so setContentView has to run before ButterKnife.bind.
    target.ivBack = Utils.findRequiredViewAsType(source, R.id.ivBack, "field 'ivBack'", ImageView.class);
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tvTitle, "field 'tvTitle'", TextView.class);
    target.ivBookIcon = Utils.findRequiredViewAsType(source, R.id.ivBookIcon, "field 'ivBookIcon'", ImageView.class);
    target.tvBookName = Utils.findRequiredViewAsType(source, R.id.tvBookName, "field 'tvBookName'", TextView.class);
    target.tvBookAuthor = Utils.findRequiredViewAsType(source, R.id.tvBookAuthor, "field 'tvBookAuthor'", TextView.class);
    target.tvBookPublisher = Utils.findRequiredViewAsType(source, R.id.tvBookPublisher, "field 'tvBookPublisher'", TextView.class);
    target.tvReadInfo = Utils.findRequiredViewAsType(source, R.id.tvReadInfo, "field 'tvReadInfo'", TextView.class);
    target.rvStudent = Utils.findRequiredViewAsType(source, R.id.rvStudent, "field 'rvStudent'", RecyclerView.class);
    target.tlManager = Utils.findRequiredViewAsType(source, R.id.tlManager, "field 'tlManager'", TabLayout.class);
    // vpManager must be bound before initView sets its adapter; binding happens right after
    // setContentView.
    target.vpManager = Utils.findRequiredViewAsType(source, R.id.vpManager, "field 'vpManager'", ViewPager.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    UnifiedBookDetailActivity target = this.target;
    // A second unbind finds target already null and throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ivBack = null;
    target.tvTitle = null;
    target.ivBookIcon = null;
    target.tvBookName = null;
    target.tvBookAuthor = null;
    target.tvBookPublisher = null;
    target.tvReadInfo = null;
    target.rvStudent = null;
    target.tlManager = null;
    target.vpManager = null;
  }
}

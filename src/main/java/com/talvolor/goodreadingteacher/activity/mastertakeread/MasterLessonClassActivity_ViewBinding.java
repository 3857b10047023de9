/*
 * Connects MasterLessonClassActivity's header, tab and pager fields to the inflated layout, and
 * nulls them on unbind. Each lookup throws if its id is missing or of the wrong type. unbind
 * throws if called a second time.
 */
package com.talvolor.goodreadingteacher.activity.mastertakeread;

import android.support.annotation.UiThread;
import android.support.design.widget.TabLayout;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.talvolor.goodreadingteacher.R;

public class MasterLessonClassActivity_ViewBinding implements Unbinder {
  private MasterLessonClassActivity target;

  @UiThread
  public MasterLessonClassActivity_ViewBinding(MasterLessonClassActivity target, View source) {
    this.target = target;

    // Each @BindView field in the activity has a matching lookup here. A renamed id or a changed
    // view class has to be changed in both places.
    target.ivBack = Utils.findRequiredViewAsType(source, R.id.ivBack, "field 'ivBack'", ImageView.class);
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tvTitle, "field 'tvTitle'", TextView.class);
    target.tvRight = Utils.findRequiredViewAsType(source, R.id.tvRight, "field 'tvRight'", TextView.class);
    target.tabCatalog = Utils.findRequiredViewAsType(source, R.id.tabCatalog, "field 'tabCatalog'", TabLayout.class);
    target.vpLesson = Utils.findRequiredViewAsType(source, R.id.vpLesson, "field 'vpLesson'", ViewPager.class);
  }

  @Override
  public void unbind() {
    MasterLessonClassActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ivBack = null;
    target.tvTitle = null;
    target.tvRight = null;
    target.tabCatalog = null;
    target.vpLesson = null;
  }
}

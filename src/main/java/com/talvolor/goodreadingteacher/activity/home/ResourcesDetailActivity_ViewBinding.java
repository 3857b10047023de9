/*
 * Stores each view of the resources detail layout into the ResourcesDetailActivity field of the
 * same name, and drops those references in unbind, which may run only once.
 */
package com.talvolor.goodreadingteacher.activity.home;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.design.widget.TabLayout;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.talvolor.goodreadingteacher.R;

/**
 * Binds the nine views of ResourcesDetailActivity from act_resources_detail and clears them again in unbind.
 */
public class ResourcesDetailActivity_ViewBinding implements Unbinder {
  private ResourcesDetailActivity target;

  @UiThread
  public ResourcesDetailActivity_ViewBinding(ResourcesDetailActivity target, View source) {
    this.target = target;

    // Each lookup throws if source lacks the id or holds a view of another class, naming the field
    // from the quoted text.
    target.ivBack = Utils.findRequiredViewAsType(source, R.id.ivBack, "field 'ivBack'", ImageView.class);
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tvTitle, "field 'tvTitle'", TextView.class);
    target.tabLayout = Utils.findRequiredViewAsType(source, R.id.tabLayout, "field 'tabLayout'", TabLayout.class);
    target.vpResourcesDetail = Utils.findRequiredViewAsType(source, R.id.vpResourcesDetail, "field 'vpResourcesDetail'", ViewPager.class);
    // tvRight, imgLike, imgCollect and imgShare come from the same root as the tab bar and pager,
    // and all nine views are required.
    target.tvRight = Utils.findRequiredViewAsType(source, R.id.tvRight, "field 'tvRight'", TextView.class);
    target.imgLike = Utils.findRequiredViewAsType(source, R.id.imgLike, "field 'imgLike'", ImageView.class);
    target.imgCollect = Utils.findRequiredViewAsType(source, R.id.imgCollect, "field 'imgCollect'", ImageView.class);
    target.imgShare = Utils.findRequiredViewAsType(source, R.id.imgShare, "field 'imgShare'", ImageView.class);
    // ivWrite is looked up as a TextView, so the layout's ivWrite view must be a TextView or a
    // subclass of it for binding to succeed.
    target.ivWrite = Utils.findRequiredViewAsType(source, R.id.ivWrite, "field 'ivWrite'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ResourcesDetailActivity target = this.target;
    // target doubles as the bound flag: null means unbind already ran, and a second call throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ivBack = null;
    target.tvTitle = null;
    target.tabLayout = null;
    target.vpResourcesDetail = null;
    target.tvRight = null;
    target.imgLike = null;
    target.imgCollect = null;
    target.imgShare = null;
    target.ivWrite = null;
  }
}

/*
 * Binds the five header and pager views of RecommendListActivity by id into its fields, and clears
 * them again on unbind. Each lookup throws with the field name in its message when the view is
 * missing from the layout or has another type.
 */
package com.talvolor.goodreadingteacher.activity.home;

import android.support.annotation.UiThread;
import android.support.design.widget.TabLayout;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.talvolor.goodreadingteacher.R;

public class RecommendListActivity_ViewBinding implements Unbinder {
    private RecommendListActivity target;

    @UiThread
    public RecommendListActivity_ViewBinding(RecommendListActivity target, View source) {
        this.target = target;

        target.ivBack = Utils.findRequiredViewAsType(source, R.id.ivBack, "field 'ivBack'", ImageView.class);
        target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tvTitle, "field 'tvTitle'", TextView.class);
        target.tvRight = Utils.findRequiredViewAsType(source, R.id.tvRight, "field 'tvRight'", TextView.class);
        target.tabLayout = Utils.findRequiredViewAsType(source, R.id.tabLayout, "field 'tabLayout'", TabLayout.class);
        target.vpRecommend = Utils.findRequiredViewAsType(source, R.id.vpRecommend, "field 'vpRecommend'", ViewPager.class);
    }

    @Override
    public void unbind() {
        RecommendListActivity target = this.target;
        // A second unbind throws because the first call clears target. The local copy still lets
        // the fields be nulled after that.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.ivBack = null;
        target.tvTitle = null;
        target.tvRight = null;
        target.tabLayout = null;
        target.vpRecommend = null;
    }
}

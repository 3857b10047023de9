/*
 * Binds the five title-bar and tab views of TodayStatisticsActivity to its fields and clears them
 * again. The constructor looks up each view by id in the source view, and unbind nulls the same
 * fields.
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

public class TodayStatisticsActivity_ViewBinding implements Unbinder {
    private TodayStatisticsActivity target;

    @UiThread
    public TodayStatisticsActivity_ViewBinding(TodayStatisticsActivity target, View source) {
        this.target = target;

        // Each lookup is required and typed, and the string names the field in the error raised
        // when the view is missing or has the wrong type.
        target.ivBack = Utils.findRequiredViewAsType(source, R.id.ivBack, "field 'ivBack'", ImageView.class);
        target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tvTitle, "field 'tvTitle'", TextView.class);
        target.tvRight = Utils.findRequiredViewAsType(source, R.id.tvRight, "field 'tvRight'", TextView.class);
        target.tabLayout = Utils.findRequiredViewAsType(source, R.id.tabLayout, "field 'tabLayout'", TabLayout.class);
        target.vpStatistics = Utils.findRequiredViewAsType(source, R.id.vpStatistics, "field 'vpStatistics'", ViewPager.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        TodayStatisticsActivity target = this.target;
        // The target reference is cleared on the first call, so a second unbind call throws
        // instead of running twice.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.ivBack = null;
        target.tvTitle = null;
        target.tvRight = null;
        target.tabLayout = null;
        target.vpStatistics = null;
    }
}

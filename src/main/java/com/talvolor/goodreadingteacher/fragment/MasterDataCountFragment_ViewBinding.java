/*
 * Fills the thirteen view fields of MasterDataCountFragment from its inflated layout and clears
 * them on unbind. Each lookup resolves an id under the given root and checks the view's type, so a
 * layout without one of these ids fails at bind time rather than on first use. The fragment's
 * methods dereference these fields freely, so they hold views only between construction of this
 * binding and unbind.
 */
package com.talvolor.goodreadingteacher.fragment;

import android.support.annotation.UiThread;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.talvolor.goodreadingteacher.R;

public class MasterDataCountFragment_ViewBinding implements Unbinder {
    /**
     * Held only so unbind can clear its fields; set to null by the first unbind call, which marks
     * the binding as spent.
     */
    private MasterDataCountFragment target;

    @UiThread
    public MasterDataCountFragment_ViewBinding(MasterDataCountFragment target, View source) {
        this.target = target;

        // Each id is looked up independently, and a failure on any of them leaves the fields
        // before it already assigned.
        target.srlDataCount = Utils.findRequiredViewAsType(source, R.id.srlDataCount, "field 'srlDataCount'", SwipeRefreshLayout.class);
        target.tvTodayVisitNum = Utils.findRequiredViewAsType(source, R.id.tvTodayVisitNum, "field 'tvTodayVisitNum'", TextView.class);
        target.tvYesterdayVisitNum = Utils.findRequiredViewAsType(source, R.id.tvYesterdayVisitNum, "field 'tvYesterdayVisitNum'", TextView.class);
        target.tvCollectionNum = Utils.findRequiredViewAsType(source, R.id.tvCollectionNum, "field 'tvCollectionNum'", TextView.class);
        target.tvTodayPlayNum = Utils.findRequiredViewAsType(source, R.id.tvTodayPlayNum, "field 'tvTodayPlayNum'", TextView.class);
        target.tvYesterdayPlayNum = Utils.findRequiredViewAsType(source, R.id.tvYesterdayPlayNum, "field 'tvYesterdayPlayNum'", TextView.class);
        target.tvUploadLessonNum = Utils.findRequiredViewAsType(source, R.id.tvUploadLessonNum, "field 'tvUploadLessonNum'", TextView.class);
        target.llLookStatics = Utils.findRequiredViewAsType(source, R.id.llLookStatics, "field 'llLookStatics'", LinearLayout.class);
        target.rvLookUnit = Utils.findRequiredViewAsType(source, R.id.rvLookUnit, "field 'rvLookUnit'", RecyclerView.class);
        target.rvLookData = Utils.findRequiredViewAsType(source, R.id.rvLookData, "field 'rvLookData'", RecyclerView.class);
        target.tvScreenData = Utils.findRequiredViewAsType(source, R.id.tvScreenData, "field 'tvScreenData'", TextView.class);
        target.llMostPopular = Utils.findRequiredViewAsType(source, R.id.llMostPopular, "field 'llMostPopular'", LinearLayout.class);
        target.rvHotClasses = Utils.findRequiredViewAsType(source, R.id.rvHotClasses, "field 'rvHotClasses'", RecyclerView.class);
    }

  @Override
  public void unbind() {
    MasterDataCountFragment target = this.target;
    // A second unbind on the same binding throws here rather than nulling the fields again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // From here on each listed field reads null until a new binding is created.
    target.srlDataCount = null;
    target.tvTodayVisitNum = null;
    target.tvYesterdayVisitNum = null;
    target.tvCollectionNum = null;
    target.tvTodayPlayNum = null;
    target.tvYesterdayPlayNum = null;
    target.tvUploadLessonNum = null;
    target.llLookStatics = null;
    target.rvLookUnit = null;
    target.rvLookData = null;
    target.tvScreenData = null;
    target.llMostPopular = null;
    target.rvHotClasses = null;
  }
}

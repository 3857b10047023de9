/*
 * Binds and releases the eleven views of RankingActivity for ButterKnife: the constructor resolves
 * each id under the root view into the activity's fields, and unbind nulls them and drops the
 * target.
 */
package com.talvolor.goodreadingteacher.activity.home;

import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.talvolor.goodreadingteacher.R;

public class RankingActivity_ViewBinding implements Unbinder {
    private RankingActivity target;

    @UiThread
    public RankingActivity_ViewBinding(RankingActivity target, View source) {
        this.target = target;

        target.ivBack = Utils.findRequiredViewAsType(source, R.id.ivBack, "field 'ivBack'", ImageView.class);
        target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tvTitle, "field 'tvTitle'", TextView.class);
        target.tvRight = Utils.findRequiredViewAsType(source, R.id.tvRight, "field 'tvRight'", TextView.class);
        target.rvRanking = Utils.findRequiredViewAsType(source, R.id.rvRanking, "field 'rvRanking'", RecyclerView.class);
        target.ImgTrophyWeek = Utils.findRequiredViewAsType(source, R.id.ImgTrophyWeek, "field 'ImgTrophyWeek'", ImageView.class);
        target.rlRankWeek = Utils.findRequiredViewAsType(source, R.id.rlRankWeek, "field 'rlRankWeek'", RelativeLayout.class);
        target.ImgTrophyTerm = Utils.findRequiredViewAsType(source, R.id.ImgTrophyTerm, "field 'ImgTrophyTerm'", ImageView.class);
        target.rlRankTerm = Utils.findRequiredViewAsType(source, R.id.rlRankTerm, "field 'rlRankTerm'", RelativeLayout.class);
        target.ImgTrophyTotal = Utils.findRequiredViewAsType(source, R.id.ImgTrophyTotal, "field 'ImgTrophyTotal'", ImageView.class);
        target.rlRankTotal = Utils.findRequiredViewAsType(source, R.id.rlRankTotal, "field 'rlRankTotal'", RelativeLayout.class);
        target.tvClassName = Utils.findRequiredViewAsType(source, R.id.tvClassName, "field 'tvClassName'", TextView.class);
    }

    @Override
    public void unbind() {
        RankingActivity target = this.target;
        // Target is cleared before the fields, so a repeated unbind throws instead of touching a
        // released activity.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        // From here on the activity's view fields are all null, so any code that uses them must
        // run before unbind.
        target.ivBack = null;
        target.tvTitle = null;
        target.tvRight = null;
        target.rvRanking = null;
        target.ImgTrophyWeek = null;
        target.rlRankWeek = null;
        target.ImgTrophyTerm = null;
        target.rlRankTerm = null;
        target.ImgTrophyTotal = null;
        target.rlRankTotal = null;
        target.tvClassName = null;
    }
}

/*
 * Fills the four annotated view fields of FamilyReadingPhotoListActivity by id from the given root
 * view. Each lookup fails with the field's name in its message if the view is missing or of the
 * wrong type. unbind clears the fields again.
 */
package com.talvolor.goodreadingteacher.activity.home;

import android.support.annotation.UiThread;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.talvolor.goodreadingteacher.R;

public class FamilyReadingPhotoListActivity_ViewBinding implements Unbinder {
    private FamilyReadingPhotoListActivity target;

    @UiThread
    public FamilyReadingPhotoListActivity_ViewBinding(FamilyReadingPhotoListActivity target, View source) {
        // Kept so that unbind can null the same activity's fields later.
        this.target = target;

        target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tvTitle, "field 'tvTitle'", TextView.class);
        target.ivBack = Utils.findRequiredViewAsType(source, R.id.ivBack, "field 'ivBack'", ImageView.class);
        target.srlRefresh = Utils.findRequiredViewAsType(source, R.id.srlRefresh, "field 'srlRefresh'", SwipeRefreshLayout.class);
        target.rvReadPhoto = Utils.findRequiredViewAsType(source, R.id.rvReadPhoto, "field 'rvReadPhoto'", RecyclerView.class);
    }

    @Override
    public void unbind() {
        FamilyReadingPhotoListActivity target = this.target;
        if (target == null) {
            return;
        }
        // Cleared first, so a second unbind call returns early at the null check.
        this.target = null;

        target.tvTitle = null;
        target.ivBack = null;
        target.srlRefresh = null;
        target.rvReadPhoto = null;
    }

}

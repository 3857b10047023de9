/*
 * Links each view field of MasterLiveAppointmentActivity to the view with the matching id in the
 * given source view, and later clears those links. Each lookup goes through
 * findRequiredViewAsType, which fails with the quoted field description if the id is missing or
 * the view has the wrong type. unbind nulls the same fields it set and can run only once.
 */
package com.talvolor.goodreadingteacher.activity.mastertakeread;

import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.talvolor.goodreadingteacher.R;

public class MasterLiveAppointmentActivity_ViewBinding implements Unbinder {
    /**
     * Holds the bound activity until unbind; null afterwards marks the bindings as cleared.
     */
    private MasterLiveAppointmentActivity target;

    /**
     * Every field is assigned in the constructor, so a layout lacking any of these ids fails here
     * instead of at first use.
     */
    @UiThread
    public MasterLiveAppointmentActivity_ViewBinding(MasterLiveAppointmentActivity target, View source) {
        this.target = target;

        target.ivBack = Utils.findRequiredViewAsType(source, R.id.ivBack, "field 'ivBack'", ImageView.class);
        target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tvTitle, "field 'tvTitle'", TextView.class);
        target.tvRight = Utils.findRequiredViewAsType(source, R.id.tvRight, "field 'tvRight'", TextView.class);
        target.ivCover = Utils.findRequiredViewAsType(source, R.id.ivCover, "field 'ivCover'", ImageView.class);
        target.tvReservationNum = Utils.findRequiredViewAsType(source, R.id.tvReservationNum, "field 'tvReservationNum'", TextView.class);
        target.tvStartTime = Utils.findRequiredViewAsType(source, R.id.tvStartTime, "field 'tvStartTime'", TextView.class);
        target.tvDay = Utils.findRequiredViewAsType(source, R.id.tvDay, "field 'tvDay'", TextView.class);
        target.tvHour = Utils.findRequiredViewAsType(source, R.id.tvHour, "field 'tvHour'", TextView.class);
        target.tvMinutes = Utils.findRequiredViewAsType(source, R.id.tvMinutes, "field 'tvMinutes'", TextView.class);
        target.tvSecond = Utils.findRequiredViewAsType(source, R.id.tvSecond, "field 'tvSecond'", TextView.class);
        target.ivReservationAndCancel = Utils.findRequiredViewAsType(source, R.id.ivReservationAndCancel, "field 'ivReservationAndCancel'", ImageView.class);
        target.tvSubjectTitle = Utils.findRequiredViewAsType(source, R.id.tvSubjectTitle, "field 'tvSubjectTitle'", TextView.class);
        target.tvTeacherName = Utils.findRequiredViewAsType(source, R.id.tvTeacherName, "field 'tvTeacherName'", TextView.class);
        target.tvLiveTime = Utils.findRequiredViewAsType(source, R.id.tvLiveTime, "field 'tvLiveTime'", TextView.class);
        target.tvContent = Utils.findRequiredViewAsType(source, R.id.tvContent, "field 'tvContent'", TextView.class);
    }

    @Override
    public void unbind() {
        MasterLiveAppointmentActivity target = this.target;
        // A second unbind call throws instead of silently nulling fields again.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        // The reference is cleared before the fields are nulled, so the binding is marked cleared
        // before any field is reset.
        this.target = null;

        target.ivBack = null;
        target.tvTitle = null;
        target.tvRight = null;
        target.ivCover = null;
        target.tvReservationNum = null;
        target.tvStartTime = null;
        target.tvDay = null;
        target.tvHour = null;
        target.tvMinutes = null;
        target.tvSecond = null;
        target.ivReservationAndCancel = null;
        target.tvSubjectTitle = null;
        target.tvTeacherName = null;
        target.tvLiveTime = null;
        target.tvContent = null;
    }
}

/*
 * Builds a full-width dialog with three sliders and three style labels, and reports all four
 * values to a BeautyChangeListener each time one of them changes. The constructor inflates
 * dlg_fair, sizes and offsets the window, and wires every control. The current style and the three
 * slider levels are kept in fields so that each callback can resend all four together. Callers
 * build it with an Activity, call setListener, then show. The complete label only hides the dialog
 * and sends no further callback.
 */
package com.talvolor.goodreadingteacher.ui;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.graphics.Color;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.SeekBar;
import android.widget.TextView;

import com.talvolor.goodreadingteacher.R;

/**
 * 美化等级选择Dialog
 */
public class BeautyLevelDialog {

    /**
     * Selected style, set to 0, 1 or 2 by the G, Z and M labels. The constructor starts it at 1,
     * the same index the Z label sets.
     */
    private int styleIndex;
    /**
     * Last released slider positions. Each stays 0 until its slider is first released, so an early
     * callback reports 0 for any slider not yet touched.
     */
    private int beautyProgress;
    private int whiteningProgress;
    private int ruddyProgress;

    private Dialog dialog;
    private TextView completeView;
    private SeekBar beautySeekBar;
    private SeekBar whiteningSeekBar;
    private SeekBar ruddySeekBar;
    private TextView styleGView;
    private TextView styleZView;
    private TextView styleMView;
    /**
     * Must be set before the user touches any control, because every handler below calls it
     * directly.
     */
    private BeautyChangeListener listener;

    public BeautyLevelDialog(Context context) {
        View dialogView = LayoutInflater.from(context).inflate(R.layout.dlg_fair, null);
        dialog = new Dialog(context, R.style.Translucent_NoTitle);
        dialog.setContentView(dialogView, new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
        Window dialogWindow = dialog.getWindow();
        dialogWindow.setWindowAnimations(R.style.main_menu_animstyle);
        WindowManager.LayoutParams attributes = dialogWindow.getAttributes();
        attributes.x = 0;
        // The cast means the constructor needs an Activity context. The display height becomes the
        // window's vertical offset.
        attributes.y = ((Activity) context).getWindowManager().getDefaultDisplay().getHeight();
        attributes.width = ViewGroup.LayoutParams.MATCH_PARENT;
        attributes.height = ViewGroup.LayoutParams.WRAP_CONTENT;
        dialog.onWindowAttributesChanged(attributes);
        dialog.setCanceledOnTouchOutside(true);

        styleIndex = 1;
        completeView = (TextView) dialogView.findViewById(R.id.tvComplete);
        beautySeekBar = (SeekBar) dialogView.findViewById(R.id.beautyLevel_seekBar);
        whiteningSeekBar = (SeekBar) dialogView.findViewById(R.id.whiteningLevel_seekBar);
        ruddySeekBar = (SeekBar) dialogView.findViewById(R.id.ruddyLevel_seekBar);
        styleGView = (TextView) dialogView.findViewById(R.id.txStyleG);
        styleZView = (TextView) dialogView.findViewById(R.id.txStyleZ);
        styleMView = (TextView) dialogView.findViewById(R.id.txStyleM);

        beautySeekBar.setOnSeekBarChangeListener(new SeekBar.OnSeekBarChangeListener() {
            @Override
            public void onProgressChanged(SeekBar seekBar, int i, boolean b) {

            }

            @Override
            public void onStartTrackingTouch(SeekBar seekBar) {

            }

            @Override
            public void onStopTrackingTouch(SeekBar seekBar) {
                // Progress is read only when the finger lifts, because onProgressChanged is empty.
                // A drag therefore sends no updates, and one release sends one callback with all
                // four current values.
                beautyProgress = seekBar.getProgress();
                listener.onBeautyChanged(styleIndex, beautyProgress, whiteningProgress, ruddyProgress);
            }
        });

        whiteningSeekBar.setOnSeekBarChangeListener(new SeekBar.OnSeekBarChangeListener() {
            @Override
            public void onProgressChanged(SeekBar seekBar, int i, boolean b) {

            }

            @Override
            public void onStartTrackingTouch(SeekBar seekBar) {

            }

            @Override
            public void onStopTrackingTouch(SeekBar seekBar) {
                // Same pattern as the beauty slider: store the value on release, then resend every
                // value.
                whiteningProgress = seekBar.getProgress();
                listener.onBeautyChanged(styleIndex, beautyProgress, whiteningProgress, ruddyProgress);
            }
        });

        ruddySeekBar.setOnSeekBarChangeListener(new SeekBar.OnSeekBarChangeListener() {
            @Override
            public void onProgressChanged(SeekBar seekBar, int i, boolean b) {

            }

            @Override
            public void onStartTrackingTouch(SeekBar seekBar) {

            }

            @Override
            public void onStopTrackingTouch(SeekBar seekBar) {
                // Same release-only update, for the third slider.
                ruddyProgress = seekBar.getProgress();
                listener.onBeautyChanged(styleIndex, beautyProgress, whiteningProgress, ruddyProgress);
            }
        });

        styleGView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Selecting a style highlights this label, resets the other two to white, and
                // sends the new index with the unchanged slider levels. Clicking the label that is
                // already selected sends the same values again.
                styleIndex = 0;
                styleGView.setTextColor(Color.parseColor("#c0ffff00"));
                styleMView.setTextColor(Color.parseColor("#ffffff"));
                styleZView.setTextColor(Color.parseColor("#ffffff"));
                listener.onBeautyChanged(styleIndex, beautyProgress, whiteningProgress, ruddyProgress);
            }
        });

        styleZView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                styleIndex = 1;
                styleZView.setTextColor(Color.parseColor("#c0ffff00"));
                styleMView.setTextColor(Color.parseColor("#ffffff"));
                styleGView.setTextColor(Color.parseColor("#ffffff"));
                listener.onBeautyChanged(styleIndex, beautyProgress, whiteningProgress, ruddyProgress);
            }
        });

        styleMView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                styleIndex = 2;
                styleMView.setTextColor(Color.parseColor("#c0ffff00"));
                styleZView.setTextColor(Color.parseColor("#ffffff"));
                styleGView.setTextColor(Color.parseColor("#ffffff"));
                listener.onBeautyChanged(styleIndex, beautyProgress, whiteningProgress, ruddyProgress);
            }
        });

        // Finishing only hides the dialog, because the listener already received the latest values
        // in earlier callbacks.
        completeView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
            }
        });
    }

    /**
     * show and dismiss reuse the one Dialog built in the constructor, so slider positions and the
     * selected style persist between showings.
     */
    public void show() {
        if (dialog != null) {
            dialog.show();
        }
    }

    public void dismiss() {
        if (dialog != null) {
            dialog.dismiss();
        }
    }

    public void setListener(BeautyChangeListener listener) {
        this.listener = listener;
    }

    /**
     * Receives the style index (0 to 2) and the three progress values. The progress range comes
     * from the SeekBars in the layout.
     */
    public interface BeautyChangeListener {
        void onBeautyChanged(int styleIndex, int beautyProgress, int whiteningProgress, int ruddyProgress);
    }

}

/*
 * Starts one animator set per call on a WaveView: an endless wave shift and a one-off rise of the
 * water level, both set through the view's setters by property name. The set is stored in the
 * view's runningAnimator field so the next start can cancel it. An attach listener pauses the set
 * when the view leaves the window and resumes it when the view rejoins.
 */
package com.talvolor.goodreadingteacher.ui.wave;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.animation.AnimatorSet;
import android.animation.ObjectAnimator;
import android.animation.ValueAnimator;
import android.view.View;
import android.view.animation.AccelerateDecelerateInterpolator;
import android.view.animation.LinearInterpolator;

/**
 * Raises a WaveView's water from empty to the given level (0 to 1) while its waves keep moving.
 * A new animator on the same view replaces the one running there, and the waves pause while the
 * view is out of the window.
 */
public class WaveAnimator {
    private final WaveView waveView;
    private final float waterLevel;

    public WaveAnimator(WaveView waveView, float waterLevel) {
        this.waveView = waveView;
        this.waterLevel = waterLevel;
    }

    public void start() {
        // Cancelling fires the old set's onAnimationCancel, which removes its attach listener so
        // listeners do not pile up on the view.
        if (waveView.runningAnimator != null) {
            waveView.runningAnimator.cancel();
        }
        // The names must match setWaveShiftRatio and setWaterLevelRatio on WaveView; the shift
        // repeats 0 to 1 forever, so the set only stops when cancelled.
        ObjectAnimator shift = ObjectAnimator.ofFloat(waveView, "waveShiftRatio", 0f, 1f);
        shift.setRepeatCount(ValueAnimator.INFINITE);
        shift.setDuration(1500);
        shift.setInterpolator(new LinearInterpolator());

        // Each start raises the level from 0 again.
        ObjectAnimator level = ObjectAnimator.ofFloat(waveView, "waterLevelRatio", 0f, waterLevel);
        level.setDuration(1500);
        level.setInterpolator(new AccelerateDecelerateInterpolator());

        final AnimatorSet set = new AnimatorSet();
        set.playTogether(shift, level);
        waveView.runningAnimator = set;
        final View.OnAttachStateChangeListener attachListener = new View.OnAttachStateChangeListener() {
            @Override
            public void onViewAttachedToWindow(View v) {
                set.resume();
            }

            @Override
            public void onViewDetachedFromWindow(View v) {
                set.pause();
            }
        };
        waveView.addOnAttachStateChangeListener(attachListener);
        set.addListener(new AnimatorListenerAdapter() {
            @Override
            public void onAnimationCancel(Animator animation) {
                waveView.removeOnAttachStateChangeListener(attachListener);
            }
        });
        set.start();
    }
}

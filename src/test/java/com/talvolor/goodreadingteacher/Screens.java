package com.talvolor.goodreadingteacher;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowLooper;

import java.util.ArrayList;
import java.util.List;

import static org.robolectric.Shadows.shadowOf;

/** Runs the app's screens as the system and a user would: starts them, follows their Intents, reads them. */
public final class Screens {
    private Screens() {
    }

    /** Starts a screen with the Intent given (or none), as the system does, and lets it settle. */
    @SuppressWarnings("unchecked")
    public static <T extends Activity> T start(Class<T> screen, Intent intent) {
        T activity = intent == null ? Robolectric.buildActivity(screen).setup().get()
                : Robolectric.buildActivity(screen, intent).setup().get();
        settle();
        return activity;
    }

    /** Starts the screen that the given one asked for last, as the system would; fails when it asked for none. */
    @SuppressWarnings("unchecked")
    public static <T extends Activity> T next(Activity from) {
        Intent intent = shadowOf(from).getNextStartedActivity();
        if (intent == null) {
            throw new AssertionError(from.getClass().getSimpleName() + " started no screen");
        }
        try {
            return (T) start((Class<Activity>) Class.forName(intent.getComponent().getClassName()), intent);
        } catch (ClassNotFoundException e) {
            throw new AssertionError(e);
        }
    }

    /**
     * Runs the main looper, one task at a time, until nothing is due and no answer has come back for a while; gives
     * up after five seconds, so that a screen that keeps posting work fails its test instead of hanging it.
     */
    public static void settle() {
        ShadowLooper looper = shadowOf(Looper.getMainLooper());
        long end = System.currentTimeMillis() + 5000;
        int quiet = 0;
        while (quiet < 15 && System.currentTimeMillis() < end) {
            if (looper.isIdle()) {
                quiet++;
                try {
                    Thread.sleep(10);
                } catch (InterruptedException e) {
                    throw new RuntimeException(e);
                }
            } else {
                quiet = 0;
                looper.runOneTask();
            }
        }
    }

    /** Taps a view as a user would, then lets the app settle. */
    public static void tap(View view) {
        view.performClick();
        settle();
    }

    /** The texts the screen shows, in view order. */
    public static List<String> texts(Activity activity) {
        return texts(activity.getWindow().getDecorView());
    }

    /** The texts the view and its visible children show, in view order. */
    public static List<String> texts(View view) {
        List<String> out = new ArrayList<>();
        collect(view, out);
        return out;
    }

    private static void collect(View view, List<String> out) {
        if (view.getVisibility() != View.VISIBLE) {
            return;
        }
        if (view instanceof TextView && ((TextView) view).getText().length() > 0) {
            out.add(((TextView) view).getText().toString());
        }
        if (view instanceof ViewGroup) {
            ViewGroup group = (ViewGroup) view;
            for (int i = 0; i < group.getChildCount(); i++) {
                collect(group.getChildAt(i), out);
            }
        }
    }
}

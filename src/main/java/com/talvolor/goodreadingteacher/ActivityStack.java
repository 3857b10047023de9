/*
 * Keeps one process-wide list of activities, in the order they were pushed, so that they can be
 * finished all at once or selected by simple class name. Entries leave the list only through
 * remove, because finish alone does not take them out.
 */
package com.talvolor.goodreadingteacher;

import android.support.v7.app.AppCompatActivity;

import java.util.LinkedList;
import java.util.List;

public class ActivityStack {
    private static ActivityStack instance;
    private List<AppCompatActivity> activities = new LinkedList<>();

    private ActivityStack() {
    }

    public static ActivityStack getInstance() {
        if (instance == null) {
            instance = new ActivityStack();
        }
        return instance;
    }

    public void push(AppCompatActivity activity) {
        activities.add(activity);
    }

    public void remove(AppCompatActivity activity) {
        activities.remove(activity);
    }

    public void finishAll() {
        for (AppCompatActivity activity : activities) {
            activity.finish();
        }
    }

    public void finishByName(String name, boolean reverse) {
        for (AppCompatActivity activity : activities) {
            // With reverse false, only activities whose simple class name equals name are
            // finished. With reverse true, every other activity is finished. For example,
            // ("LoginActivity", true) finishes all activities except the LoginActivity ones.
            if (reverse != activity.getClass().getSimpleName().equals(name)) {
                activity.finish();
            }
        }
    }
}

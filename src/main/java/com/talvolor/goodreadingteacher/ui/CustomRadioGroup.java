/*
 * Collects every RadioButton in its subtree once, after inflation, and gives each the same check
 * listener; when one becomes checked, that listener unchecks the others and reports the new id.
 * The updating flag is shared between that listener and onFinishInflate so that the unchecks they
 * make themselves are not handled again.
 */
package com.talvolor.goodreadingteacher.ui;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CompoundButton;
import android.widget.LinearLayout;
import android.widget.RadioButton;

import java.util.ArrayList;
import java.util.List;

/**
 * A LinearLayout that keeps one RadioButton checked among all the RadioButtons inside it, also
 * those that sit in nested layouts. The listener hears the id of each newly checked button.
 */
public class CustomRadioGroup extends LinearLayout {
    private final List<RadioButton> buttons = new ArrayList<>();
    private CheckedChangeListener listener;
    private boolean updating;

    private final CompoundButton.OnCheckedChangeListener buttonListener = new CompoundButton.OnCheckedChangeListener() {
        @Override
        public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
            // Unchecks are ignored, and so are checks made while updating, so unchecking the
            // others does not re-enter this loop.
            if (!isChecked || updating) {
                return;
            }
            updating = true;
            for (RadioButton button : buttons) {
                if (button != buttonView && button.isChecked()) {
                    button.setChecked(false);
                }
            }
            updating = false;
            // The group listener hears only newly checked buttons, after the others are unchecked.
            if (listener != null) {
                listener.onCheckedChanged(CustomRadioGroup.this, buttonView.getId());
            }
        }
    };

    public CustomRadioGroup(Context context) {
        super(context);
    }

    public CustomRadioGroup(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    protected void onFinishInflate() {
        super.onFinishInflate();
        // Collecting happens here, once the children are inflated; a group built in code without
        // inflation collects no buttons.
        collectButtons(this);
        // Only the first button checked in the layout stays checked.
        boolean found = false;
        for (RadioButton button : buttons) {
            if (button.isChecked()) {
                if (found) {
                    // Extra buttons checked in the layout are unchecked without the group listener
                    // hearing of it.
                    updating = true;
                    button.setChecked(false);
                    updating = false;
                }
                found = true;
            }
        }
    }

    private void collectButtons(ViewGroup group) {
        for (int i = 0; i < group.getChildCount(); i++) {
            View child = group.getChildAt(i);
            if (child instanceof RadioButton) {
                buttons.add((RadioButton) child);
                ((RadioButton) child).setOnCheckedChangeListener(buttonListener);
            } else if (child instanceof ViewGroup) {
                collectButtons((ViewGroup) child);
            }
        }
    }

    public void setOnCheckedChangeListener(CheckedChangeListener listener) {
        this.listener = listener;
    }

    public interface CheckedChangeListener {
        void onCheckedChanged(CustomRadioGroup group, int checkedId);
    }
}

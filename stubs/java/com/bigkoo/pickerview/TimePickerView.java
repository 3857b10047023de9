// Stand-in for the date/time picker of com.bigkoo.pickerview (Android-PickerView, not served; its
// TimePickerView): the picker (show() shows it), its Builder (setLabel(6 labels), setType(boolean[6] which of
// year, month, day, hour, minute, second to show), build()) and OnTimeSelectListener (onTimeSelect(Date, View)
// on confirm). It opens on the current date and time.
package com.bigkoo.pickerview;

import android.content.Context;
import android.view.View;
import android.widget.NumberPicker;

import java.util.Calendar;
import java.util.Date;

public class TimePickerView {

    public interface OnTimeSelectListener {
        void onTimeSelect(Date date, View v);
    }

    public static class Builder {
        private final Context context;
        private final OnTimeSelectListener listener;
        private String[] labels = {"", "", "", "", "", ""};
        private boolean[] type = {true, true, true, true, true, true};

        public Builder(Context context, OnTimeSelectListener listener) {
            this.context = context;
            this.listener = listener;
        }

        /** Labels of year, month, day, hour, minute and second. */
        public Builder setLabel(String year, String month, String day, String hours, String mins, String seconds) {
            this.labels = new String[]{year, month, day, hours, mins, seconds};
            return this;
        }

        /** Which of year, month, day, hour, minute and second are shown. */
        public Builder setType(boolean[] type) {
            this.type = type;
            return this;
        }

        public TimePickerView build() {
            return new TimePickerView(this);
        }
    }

    private static final int START_YEAR = 1900;
    private static final int END_YEAR = 2100;
    private static final int[] FIELDS = {Calendar.YEAR, Calendar.MONTH, Calendar.DAY_OF_MONTH,
            Calendar.HOUR_OF_DAY, Calendar.MINUTE, Calendar.SECOND};

    private final PickerPanel panel;
    private final NumberPicker[] pickers = new NumberPicker[6];
    private final String[] labels;

    private TimePickerView(final Builder builder) {
        labels = builder.labels;
        panel = new PickerPanel(builder.context, new Runnable() {
            @Override
            public void run() {
                builder.listener.onTimeSelect(chosenDate().getTime(), panel.submitView);
            }
        });
        Calendar now = Calendar.getInstance();
        NumberPicker.OnValueChangeListener relink = new NumberPicker.OnValueChangeListener() {
            @Override
            public void onValueChange(NumberPicker picker, int oldVal, int newVal) {
                fillDays();
            }
        };
        for (int i = 0; i < 6; i++) {
            if (!builder.type[i]) {
                continue;
            }
            pickers[i] = panel.addColumn(0);
            pickers[i].setOnValueChangedListener(relink);
        }
        fill(0, START_YEAR, END_YEAR, now.get(Calendar.YEAR));
        fill(1, 1, 12, now.get(Calendar.MONTH) + 1);
        fill(3, 0, 23, now.get(Calendar.HOUR_OF_DAY));
        fill(4, 0, 59, now.get(Calendar.MINUTE));
        fill(5, 0, 59, now.get(Calendar.SECOND));
        fill(2, 1, now.getActualMaximum(Calendar.DAY_OF_MONTH), now.get(Calendar.DAY_OF_MONTH));
    }

    private void fill(int column, int from, int to, int value) {
        NumberPicker picker = pickers[column];
        if (picker == null) {
            return;
        }
        String[] texts = new String[to - from + 1];
        for (int i = 0; i < texts.length; i++) {
            texts[i] = (from + i) + labels[column];
        }
        PickerPanel.setColumn(picker, texts);
        picker.setValue(Math.min(value, to) - from);
    }

    /** The day column follows the chosen year and month. */
    private void fillDays() {
        if (pickers[2] == null) {
            return;
        }
        Calendar calendar = chosenDate();
        calendar.set(Calendar.DAY_OF_MONTH, 1);
        fill(2, 1, calendar.getActualMaximum(Calendar.DAY_OF_MONTH), pickers[2].getValue() + 1);
    }

    /** The shown fields as chosen; hidden fields keep the current date and time. */
    private Calendar chosenDate() {
        Calendar calendar = Calendar.getInstance();
        calendar.set(Calendar.MILLISECOND, 0);
        int[] offsets = {START_YEAR, 0, 1, 0, 0, 0};
        for (int i = 0; i < 6; i++) {
            if (pickers[i] != null) {
                if (i == 2) {
                    calendar.set(Calendar.DAY_OF_MONTH, 1);
                } else {
                    calendar.set(FIELDS[i], pickers[i].getValue() + offsets[i]);
                }
            }
        }
        if (pickers[2] != null) {
            calendar.set(Calendar.DAY_OF_MONTH, Math.min(pickers[2].getValue() + 1,
                    calendar.getActualMaximum(Calendar.DAY_OF_MONTH)));
        }
        return calendar;
    }

    public void show() {
        panel.show();
    }
}

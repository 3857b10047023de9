/*
 * Builds the dialog and its week header once, then keeps the shown year and month as state that
 * showMonth turns into a fresh grid of seven-column rows each time it runs. The arrows go through
 * changeMonth, which updates that state, redraws and tells the listener; setDays swaps the marked
 * days and redraws too. Tapping a day cell closes the dialog before reporting the date, and show
 * and dismiss act only on the dialog built in the constructor.
 */
package com.talvolor.goodreadingteacher.ui.calendar;

import android.app.Dialog;
import android.content.Context;
import android.graphics.Color;
import android.graphics.Typeface;
import android.graphics.drawable.GradientDrawable;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.talvolor.goodreadingteacher.R;
import com.talvolor.goodreadingteacher.utils.DensityUtils;

import java.util.Calendar;
import java.util.Locale;

import static android.view.ViewGroup.LayoutParams.MATCH_PARENT;
import static android.view.ViewGroup.LayoutParams.WRAP_CONTENT;

/**
 * A month calendar. It opens on the current month; the arrows move a month back or forward and
 * report the new month, so the caller can load that month's days and mark them with setDays. A
 * tapped day is reported as "yyyy-MM-dd" and closes the dialog.
 */
public class CalendarDialog {
    /**
     * Header labels run from Sunday, matching the column offset that showMonth takes from
     * Calendar.SUNDAY.
     */
    private static final String[] WEEK_DAYS = {"日", "一", "二", "三", "四", "五", "六"};
    private final Context context;
    private Dialog dialog;
    private TextView monthView;
    private LinearLayout daysLayout;
    private int year;
    private int month; // 1 to 12
    private CalendarDays days;
    private DateSelectListener listener;

    public CalendarDialog(Context context) {
        this.context = context;
        View v = LayoutInflater.from(context).inflate(R.layout.dialog_calendar, null);
        dialog = new Dialog(context, R.style.Translucent_NoTitle);
        dialog.setContentView(v, new ViewGroup.LayoutParams(MATCH_PARENT, WRAP_CONTENT));
        // The window is stretched to full width with its height fitted to the content, and the
        // edited attributes are passed back through onWindowAttributesChanged.
        WindowManager.LayoutParams lp = dialog.getWindow().getAttributes();
        lp.x = 0;
        lp.y = 0;
        lp.width = MATCH_PARENT;
        lp.height = WRAP_CONTENT;
        dialog.onWindowAttributesChanged(lp);
        dialog.setCanceledOnTouchOutside(true);

        monthView = (TextView) v.findViewById(R.id.tvMonth);
        daysLayout = (LinearLayout) v.findViewById(R.id.llDays);
        LinearLayout weekLayout = (LinearLayout) v.findViewById(R.id.llWeek);
        for (String weekDay : WEEK_DAYS) {
            weekLayout.addView(createCell(weekDay));
        }

        // The opening month is never sent to onMonthChanged, since only changeMonth calls it, so
        // the caller loads that month's days itself.
        Calendar today = Calendar.getInstance();
        year = today.get(Calendar.YEAR);
        month = today.get(Calendar.MONTH) + 1;

        v.findViewById(R.id.tvPrevMonth).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                changeMonth(-1);
            }
        });
        v.findViewById(R.id.tvNextMonth).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                changeMonth(1);
            }
        });
        v.findViewById(R.id.tvCancel).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
            }
        });
        showMonth();
    }

    /**
     * Both arrows pass a step of one, which the wrap below handles: January with -1 gives month 0,
     * which becomes December of the previous year.
     */
    private void changeMonth(int delta) {
        month += delta;
        if (month < 1) {
            month = 12;
            year--;
        } else if (month > 12) {
            month = 1;
            year++;
        }
        // The old CalendarDays is kept; its keys include year and month, so it only marks dates
        // that fall in the new month until setDays replaces it.
        showMonth();
        if (listener != null) {
            listener.onMonthChanged(String.valueOf(year), String.valueOf(month));
        }
    }

    /**
     * Used for header labels and blank padding cells; zero width with weight 1 splits each row
     * into seven equal columns.
     */
    private TextView createCell(String text) {
        TextView cell = new TextView(context);
        cell.setLayoutParams(new LinearLayout.LayoutParams(0, DensityUtils.dpToPx(40.0F), 1));
        cell.setGravity(Gravity.CENTER);
        cell.setTextColor(Color.parseColor("#666666"));
        cell.setText(text);
        return cell;
    }

    private void showMonth() {
        monthView.setText(String.format(Locale.getDefault(), "%d年%d月", year, month));
        daysLayout.removeAllViews();
        Calendar calendar = Calendar.getInstance();
        // Clearing first drops the current time of day and other fields, so the calendar holds
        // just the first of the chosen month.
        calendar.clear();
        calendar.set(year, month - 1, 1);
        // Gives 0 for Sunday up to 6 for Saturday, which is the number of blank cells before day
        // 1.
        int firstWeekDay = calendar.get(Calendar.DAY_OF_WEEK) - Calendar.SUNDAY;
        int dayCount = calendar.getActualMaximum(Calendar.DAY_OF_MONTH);
        LinearLayout row = null;
        // Keeps going after the last day until the row is full: a month starting on Wednesday (3)
        // with 31 days uses 34 cells, so the loop runs to 35 and ends with one blank.
        for (int cellIndex = 0; cellIndex < firstWeekDay + dayCount || cellIndex % 7 != 0; cellIndex++) {
            if (cellIndex % 7 == 0) {
                row = new LinearLayout(context);
                row.setOrientation(LinearLayout.HORIZONTAL);
                daysLayout.addView(row, new LinearLayout.LayoutParams(MATCH_PARENT, WRAP_CONTENT));
            }
            // Final because the click listener captures it; values below 1 or above dayCount
            // become blank cells.
            final int day = cellIndex - firstWeekDay + 1;
            if (day < 1 || day > dayCount) {
                row.addView(createCell(""));
                continue;
            }
            FrameLayout cell = new FrameLayout(context);
            cell.setLayoutParams(new LinearLayout.LayoutParams(0, DensityUtils.dpToPx(40.0F), 1));
            TextView dayView = new TextView(context);
            int size = DensityUtils.dpToPx(32.0F);
            cell.addView(dayView, new FrameLayout.LayoutParams(size, size, Gravity.CENTER));
            dayView.setGravity(Gravity.CENTER);
            dayView.setText(String.valueOf(day));
            dayView.setTextColor(Color.parseColor("#666666"));
            // A day in the marked set gets a filled blue circle with white bold text.
            if (days != null && days.contains(year, month, day)) {
                GradientDrawable mark = new GradientDrawable();
                mark.setShape(GradientDrawable.OVAL);
                mark.setColor(Color.parseColor("#627ff3"));
                dayView.setBackground(mark);
                dayView.setTextColor(Color.WHITE);
                dayView.setTypeface(Typeface.DEFAULT_BOLD);
            }
            cell.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Reports the date zero-padded, so month 3 and day 7 come out as 03 and 07.
                    dismiss();
                    if (listener != null) {
                        listener.onDateSelected(String.format(Locale.getDefault(), "%04d-%02d-%02d", year, month, day));
                    }
                }
            });
            row.addView(cell);
        }
    }

    /**
     * Marks the given days; it replaces the days marked before.
     */
    public void setDays(CalendarDays days) {
        // Passing null clears every mark, as showMonth checks for null before looking days up.
        this.days = days;
        showMonth();
    }

    public void setDateSelectListener(DateSelectListener listener) {
        this.listener = listener;
    }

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

    public interface DateSelectListener {
        void onDateSelected(String date);

        /**
         * year and month as numbers without zero padding, month 1 to 12.
         */
        void onMonthChanged(String year, String month);
    }
}

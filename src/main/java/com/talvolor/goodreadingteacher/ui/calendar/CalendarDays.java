package com.talvolor.goodreadingteacher.ui.calendar;

import java.util.Calendar;
import java.util.Date;
import java.util.HashSet;
import java.util.List;
import java.util.Set;

/**
 * The days a CalendarDialog marks (days with data). Only the calendar day of each date counts;
 * null dates are skipped.
 */
public class CalendarDays {
    private final Set<Integer> days = new HashSet<>();

    public CalendarDays(List<Date> dates) {
        if (dates == null) {
            return;
        }
        Calendar calendar = Calendar.getInstance();
        for (Date date : dates) {
            if (date != null) {
                calendar.setTime(date);
                days.add(key(calendar.get(Calendar.YEAR), calendar.get(Calendar.MONTH) + 1, calendar.get(Calendar.DAY_OF_MONTH)));
            }
        }
    }

    /**
     * month is 1 to 12.
     */
    boolean contains(int year, int month, int day) {
        return days.contains(key(year, month, day));
    }

    private static int key(int year, int month, int day) {
        return year * 10000 + month * 100 + day;
    }
}

package com.talvolor.goodreadingteacher.utils;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

public final class DateUtils {

    public static String format(Date date, SimpleDateFormat sdf) {
        return sdf.format(date);
    }

    /**
     * The current time in the given pattern.
     */
    public static String format(SimpleDateFormat sdf) {
        return sdf.format(new Date());
    }

    public static String getNowString(SimpleDateFormat sdf) {
        return format(sdf);
    }

    /**
     * Null when the text does not match the pattern.
     */
    public static Date parse(String text, SimpleDateFormat sdf) {
        try {
            return sdf.parse(text);
        } catch (ParseException e) {
            return null;
        }
    }

    public static Date parseDate(String text, SimpleDateFormat sdf) {
        return parse(text, sdf);
    }

    /**
     * The day as yyyy-MM-dd.
     */
    public static String formatDate(Date date) {
        return formatDate(date, new SimpleDateFormat("yyyy-MM-dd", Locale.getDefault()));
    }

    public static String formatDate(Date date, SimpleDateFormat sdf) {
        return sdf.format(date);
    }

    /**
     * (end - start) in whole units, for example days with a unit of 86400000.
     */
    public static long dayDifference(String start, String end, SimpleDateFormat sdf, int unit) {
        return (parse(end, sdf).getTime() - parse(start, sdf).getTime()) / unit;
    }

    /**
     * Whole units from the given time to now: with days, today's date gives 0 and yesterday's 1.
     */
    public static long daysBetween(String time, SimpleDateFormat sdf, int unit) {
        return (System.currentTimeMillis() - parse(time, sdf).getTime()) / unit;
    }

    /**
     * Units from now until the given time; zero or less once it has passed.
     */
    public static long getMillisUntil(String time, SimpleDateFormat sdf, int unit) {
        return (parse(time, sdf).getTime() - System.currentTimeMillis()) / unit;
    }
}

/*
 * Groups reading activities by day. Each ReadingsBean pairs a date string and a day name with a
 * list of TeacherHomeEntity.ReadingActivitiesBean, and NextDay holds another day value as text.
 */
package com.talvolor.goodreadingteacher.entity;

import java.util.List;

public class TeacherListReadingEntity {

    /**
     * Kept as an opaque string; nothing here parses it or compares it with the SpecDate values.
     */
    private String NextDay;
    private List<ReadingsBean> Readings;

    public String getNextDay() {
        return NextDay;
    }

    public void setNextDay(String nextDay) {
        NextDay = nextDay;
    }

    public List<ReadingsBean> getReadings() {
        return Readings;
    }

    public void setReadings(List<ReadingsBean> Readings) {
        this.Readings = Readings;
    }

    public static class ReadingsBean {
        private String SpecDate;
        private String DayName;
        /**
         * Reuses the home screen's activity type, so rows from both sources share the same fields.
         */
        private List<TeacherHomeEntity.ReadingActivitiesBean> Activities;

        public String getSpecDate() {
            return SpecDate;
        }

        public void setSpecDate(String SpecDate) {
            this.SpecDate = SpecDate;
        }

        public String getDayName() {
            return DayName;
        }

        public void setDayName(String DayName) {
            this.DayName = DayName;
        }

        public List<TeacherHomeEntity.ReadingActivitiesBean> getActivities() {
            return Activities;
        }

        public void setActivities(List<TeacherHomeEntity.ReadingActivitiesBean> Activities) {
            this.Activities = Activities;
        }


    }
}

/*
 * Holds a flag and a list pairing int day numbers with diary id strings, exposed through direct
 * accessors with no checks.
 */
package com.talvolor.goodreadingteacher.entity;

import java.util.List;

public class DiaryCalendarEntity {

    /**
     * Its accessors are isCanAdd and setCanAdd, so bean-style tools see the property canAdd. The
     * flag defaults to false.
     */
    private boolean IsCanAdd;
    private List<DiaryCalendarsBean> DiaryCalendars;

    public boolean isCanAdd() {
        return IsCanAdd;
    }

    public void setCanAdd(boolean CanAdd) {
        this.IsCanAdd = CanAdd;
    }

    public List<DiaryCalendarsBean> getDiaryCalendars() {
        return DiaryCalendars;
    }

    public void setDiaryCalendars(List<DiaryCalendarsBean> DiaryCalendars) {
        this.DiaryCalendars = DiaryCalendars;
    }

    public static class DiaryCalendarsBean {

        /**
         * Day is an int that reads 0 until set.
         */
        private int Day;
        private String DiaryId;

        public int getDay() {
            return Day;
        }

        public void setDay(int Day) {
            this.Day = Day;
        }

        public String getDiaryId() {
            return DiaryId;
        }

        public void setDiaryId(String DiaryId) {
            this.DiaryId = DiaryId;
        }
    }
}

/*
 * Wraps a list of entries that each hold a single int Day. The list is null until set, and an
 * unset Day reads 0.
 */
package com.talvolor.goodreadingteacher.entity;

import java.util.List;

public class TeacherReadingStatisticsEntity {

    private List<ReadingStatisticsListBean> ReadingStatisticsList;

    public List<ReadingStatisticsListBean> getReadingStatisticsList() {
        return ReadingStatisticsList;
    }

    public void setReadingStatisticsList(List<ReadingStatisticsListBean> ReadingStatisticsList) {
        this.ReadingStatisticsList = ReadingStatisticsList;
    }

    public static class ReadingStatisticsListBean {

        private int Day;

        public int getDay() {
            return Day;
        }

        public void setDay(int Day) {
            this.Day = Day;
        }
    }
}

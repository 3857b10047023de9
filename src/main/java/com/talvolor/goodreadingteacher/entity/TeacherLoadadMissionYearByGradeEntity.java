/*
 * Holds a list of enrollment years. Each has a start year, a graduation year, a list of named date
 * ranges and a separate selection flag. The range dates stay strings, and nothing here parses
 * them, orders the list or checks that GradYear comes after Year.
 */
package com.talvolor.goodreadingteacher.entity;

import java.util.List;

public class TeacherLoadadMissionYearByGradeEntity {
    private List<EnrollmentYearListBean> EnrollmentYearList;

    public List<EnrollmentYearListBean> getEnrollmentYearList() {
        return EnrollmentYearList;
    }

    public void setEnrollmentYearList(List<EnrollmentYearListBean> EnrollmentYearList) {
        this.EnrollmentYearList = EnrollmentYearList;
    }

    public static class EnrollmentYearListBean {

        private int Year;
        private int GradYear;
        private List<EnrollmentYearInfosBean> EnrollmentYearInfos;
        /**
         * Defaults to false. setCheck changes only this entry, so keeping just one year checked
         * across the list is up to the caller.
         */
        private boolean isCheck;
        public int getYear() {
            return Year;
        }

        public void setYear(int Year) {
            this.Year = Year;
        }

        public int getGradYear() {
            return GradYear;
        }

        public void setGradYear(int GradYear) {
            this.GradYear = GradYear;
        }

        public List<EnrollmentYearInfosBean> getEnrollmentYearInfos() {
            return EnrollmentYearInfos;
        }

        public void setEnrollmentYearInfos(List<EnrollmentYearInfosBean> EnrollmentYearInfos) {
            this.EnrollmentYearInfos = EnrollmentYearInfos;
        }

        public boolean isCheck() {
            return isCheck;
        }

        public void setCheck(boolean check) {
            isCheck = check;
        }

        /**
         * One named period with StartDate and EndDate as raw strings; an empty or reversed range
         * passes through unchanged.
         */
        public static class EnrollmentYearInfosBean {

            private String Name;
            private String StartDate;
            private String EndDate;

            public String getName() {
                return Name;
            }

            public void setName(String Name) {
                this.Name = Name;
            }

            public String getStartDate() {
                return StartDate;
            }

            public void setStartDate(String StartDate) {
                this.StartDate = StartDate;
            }

            public String getEndDate() {
                return EndDate;
            }

            public void setEndDate(String EndDate) {
                this.EndDate = EndDate;
            }
        }
    }
}

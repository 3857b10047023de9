/*
 * Carries statistics for a teacher's class: visit and view counts for today and yesterday, a
 * favorite count, a total lesson count, and three lists. The lists hold course rows, per-day watch
 * entries and popular lessons. Only the course rows carry client-side state, a checked flag that
 * comes with no value from any list. All numbers are stored as given, with no totals or
 * differences computed here. Unset ints read as 0 and unset lists read as null.
 */
package com.talvolor.goodreadingteacher.entity;

import java.util.List;

public class FollowReadingMyClassStatisticsEntity {

    /**
     * Only raw counts are stored, in pairs. For a change, the caller does the math:
     * TodayVisitPeopleNum 120 and YesterdayVisitPeopleNum 100 give +20.
     */
    private int TodayVisitPeopleNum;
    private int YesterdayVisitPeopleNum;
    private int FavoriteNum;
    private int TodayViewNum;
    private int YesterdayViewNum;
    private int TotalLessonNum;
    private List<CourseListBean> CourseList;
    /**
     * The elements are TeacherHomeEntity.DaysBean, a type defined outside this file, not the
     * WatchCoursesStatisticsBean nested below.
     */
    private List<TeacherHomeEntity.DaysBean> WatchCoursesStatistics;
    private List<PopularLessonListBean> PopularLessonList;

    public int getTodayVisitPeopleNum() {
        return TodayVisitPeopleNum;
    }

    public void setTodayVisitPeopleNum(int todayVisitPeopleNum) {
        TodayVisitPeopleNum = todayVisitPeopleNum;
    }

    public int getYesterdayVisitPeopleNum() {
        return YesterdayVisitPeopleNum;
    }

    public void setYesterdayVisitPeopleNum(int yesterdayVisitPeopleNum) {
        YesterdayVisitPeopleNum = yesterdayVisitPeopleNum;
    }

    public int getFavoriteNum() {
        return FavoriteNum;
    }

    public void setFavoriteNum(int favoriteNum) {
        FavoriteNum = favoriteNum;
    }

    public int getTodayViewNum() {
        return TodayViewNum;
    }

    public void setTodayViewNum(int todayViewNum) {
        TodayViewNum = todayViewNum;
    }

    public int getYesterdayViewNum() {
        return YesterdayViewNum;
    }

    public void setYesterdayViewNum(int yesterdayViewNum) {
        YesterdayViewNum = yesterdayViewNum;
    }

    public int getTotalLessonNum() {
        return TotalLessonNum;
    }

    public void setTotalLessonNum(int totalLessonNum) {
        TotalLessonNum = totalLessonNum;
    }

    public List<CourseListBean> getCourseList() {
        return CourseList;
    }

    public void setCourseList(List<CourseListBean> courseList) {
        CourseList = courseList;
    }

    public List<TeacherHomeEntity.DaysBean> getWatchCoursesStatistics() {
        return WatchCoursesStatistics;
    }

    public void setWatchCoursesStatistics(List<TeacherHomeEntity.DaysBean> watchCoursesStatistics) {
        WatchCoursesStatistics = watchCoursesStatistics;
    }

    public List<PopularLessonListBean> getPopularLessonList() {
        return PopularLessonList;
    }

    public void setPopularLessonList(List<PopularLessonListBean> popularLessonList) {
        PopularLessonList = popularLessonList;
    }

    /**
     * One course row in the statistics screen.
     */
    public static class CourseListBean {

        private String CourseId;
        private String Name;
        private String Checkintime;
        private int LessonNum;//视频数量
        private int ViewNum;//观看人数

        /**
         * The only field with a lower-case name, and the only one meant to hold selection state.
         * It starts false for every row. Because of the bean naming for booleans that begin with
         * "is", its accessors are isChecked() and setChecked().
         */
        private boolean isChecked;

        public boolean isChecked() {
            return isChecked;
        }

        public void setChecked(boolean checked) {
            isChecked = checked;
        }

        public String getCourseId() {
            return CourseId;
        }

        public void setCourseId(String courseId) {
            CourseId = courseId;
        }

        public String getName() {
            return Name;
        }

        public void setName(String name) {
            Name = name;
        }

        public String getCheckintime() {
            return Checkintime;
        }

        public void setCheckintime(String checkintime) {
            Checkintime = checkintime;
        }

        public int getLessonNum() {
            return LessonNum;
        }

        public void setLessonNum(int lessonNum) {
            LessonNum = lessonNum;
        }

        public int getViewNum() {
            return ViewNum;
        }

        public void setViewNum(int viewNum) {
            ViewNum = viewNum;
        }
    }

    /**
     * One per-day entry: a date string, a display label and a people count. No field is parsed or
     * checked here.
     */
    public static class WatchCoursesStatisticsBean {

        private String SpecDate;
        private String DisplayDay;
        private int PeopleNum;

        public String getSpecDate() {
            return SpecDate;
        }

        public void setSpecDate(String specDate) {
            SpecDate = specDate;
        }

        public String getDisplayDay() {
            return DisplayDay;
        }

        public void setDisplayDay(String displayDay) {
            DisplayDay = displayDay;
        }

        public int getPeopleNum() {
            return PeopleNum;
        }

        public void setPeopleNum(int peopleNum) {
            PeopleNum = peopleNum;
        }
    }

    /**
     * One popular lesson, given as its name and a view count.
     */
    public static class PopularLessonListBean {

        private String LessonName;
        private int ViewNum;

        public String getLessonName() {
            return LessonName;
        }

        public void setLessonName(String lessonName) {
            LessonName = lessonName;
        }

        public int getViewNum() {
            return ViewNum;
        }

        public void setViewNum(int viewNum) {
            ViewNum = viewNum;
        }
    }
}

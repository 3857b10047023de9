/*
 * Carries a class's reading statistics: a class name, a set of int counters and ratios, and three
 * ranking lists. Each accessor reads or writes one field directly; nothing here computes,
 * validates or relates the numbers, so a ratio is whatever int was set, and unset fields read as 0
 * or null. All three ranking lists use ReadRankByWeekBean as their element type, and each entry
 * holds an avatar, a name and a minute count.
 */
package com.talvolor.goodreadingteacher.entity;

import java.util.List;

public class BookReadingIndexEntity {
    private String ClassName;
    private int TodayStudentNum;
    private int TodayParentNum;
    private int TodayBookNum;
    private int TodayAvgTime;
    /**
     * The ratio fields are ints, so a fractional share cannot be held as such; no setter checks
     * range, so negative or very large values are kept as given.
     */
    private int BookClassicRatio;
    private int BookRecommendRatio;
    private int ParentJoinRatio;
    private int StudentAvgOfBook;
    private int StudentAvgOfWords;
    private int BookReadRatio;
    private int StudentReadRatio;
    private int BookCatalog;
    /**
     * TotalReadWords is an int, so a total beyond Integer.MAX_VALUE cannot be represented; the
     * setter stores whatever int it receives.
     */
    private int TotalReadWords;
    /**
     * All three lists share the ReadRankByWeekBean element type, so code that reads the monthly or
     * overall ranking handles the same class as the weekly one.
     */
    private List<ReadRankByWeekBean> ReadRankByWeek;
    private List<ReadRankByWeekBean> ReadRankByMonth;
    private List<ReadRankByWeekBean> ReadRank;

    public String getClassName() {
        return ClassName;
    }

    public void setClassName(String className) {
        ClassName = className;
    }

    public int getTodayStudentNum() {
        return TodayStudentNum;
    }

    public void setTodayStudentNum(int todayStudentNum) {
        TodayStudentNum = todayStudentNum;
    }

    public int getTodayParentNum() {
        return TodayParentNum;
    }

    public void setTodayParentNum(int todayParentNum) {
        TodayParentNum = todayParentNum;
    }

    public int getTodayBookNum() {
        return TodayBookNum;
    }

    public void setTodayBookNum(int todayBookNum) {
        TodayBookNum = todayBookNum;
    }

    public int getTodayAvgTime() {
        return TodayAvgTime;
    }

    public void setTodayAvgTime(int todayAvgTime) {
        TodayAvgTime = todayAvgTime;
    }

    public int getBookClassicRatio() {
        return BookClassicRatio;
    }

    public void setBookClassicRatio(int bookClassicRatio) {
        BookClassicRatio = bookClassicRatio;
    }

    public int getBookRecommendRatio() {
        return BookRecommendRatio;
    }

    public void setBookRecommendRatio(int bookRecommendRatio) {
        BookRecommendRatio = bookRecommendRatio;
    }

    public int getParentJoinRatio() {
        return ParentJoinRatio;
    }

    public void setParentJoinRatio(int parentJoinRatio) {
        ParentJoinRatio = parentJoinRatio;
    }

    public int getStudentAvgOfBook() {
        return StudentAvgOfBook;
    }

    public void setStudentAvgOfBook(int studentAvgOfBook) {
        StudentAvgOfBook = studentAvgOfBook;
    }

    public int getStudentAvgOfWords() {
        return StudentAvgOfWords;
    }

    public void setStudentAvgOfWords(int studentAvgOfWords) {
        StudentAvgOfWords = studentAvgOfWords;
    }

    public int getBookReadRatio() {
        return BookReadRatio;
    }

    public void setBookReadRatio(int bookReadRatio) {
        BookReadRatio = bookReadRatio;
    }

    public int getStudentReadRatio() {
        return StudentReadRatio;
    }

    public void setStudentReadRatio(int studentReadRatio) {
        StudentReadRatio = studentReadRatio;
    }

    public int getBookCatalog() {
        return BookCatalog;
    }

    public void setBookCatalog(int bookCatalog) {
        BookCatalog = bookCatalog;
    }

    public int getTotalReadWords() {
        return TotalReadWords;
    }

    public void setTotalReadWords(int totalReadWords) {
        TotalReadWords = totalReadWords;
    }

    /**
     * Returns the stored list itself, so a caller that changes it changes this object's ranking;
     * the value is null until a list is set.
     */
    public List<ReadRankByWeekBean> getReadRankByWeek() {
        return ReadRankByWeek;
    }

    public void setReadRankByWeek(List<ReadRankByWeekBean> readRankByWeek) {
        ReadRankByWeek = readRankByWeek;
    }

    public List<ReadRankByWeekBean> getReadRankByMonth() {
        return ReadRankByMonth;
    }

    public void setReadRankByMonth(List<ReadRankByWeekBean> readRankByMonth) {
        ReadRankByMonth = readRankByMonth;
    }

    public List<ReadRankByWeekBean> getReadRank() {
        return ReadRank;
    }

    public void setReadRank(List<ReadRankByWeekBean> readRank) {
        ReadRank = readRank;
    }

    /**
     * One ranking entry: an avatar string, a display name and an int minute count, each read and
     * written directly.
     */
    public static class ReadRankByWeekBean {
        private String Avatar;
        private String Name;
        private int Minutes;

        public String getAvatar() {
            return Avatar;
        }

        public void setAvatar(String avatar) {
            Avatar = avatar;
        }

        public String getName() {
            return Name;
        }

        public void setName(String name) {
            Name = name;
        }

        public int getMinutes() {
            return Minutes;
        }

        public void setMinutes(int minutes) {
            Minutes = minutes;
        }
    }

    /**
     * Has the same three fields and accessors as ReadRankByWeekBean but is a separate type, so the
     * two cannot be assigned to each other; the ranking lists above are typed with
     * ReadRankByWeekBean.
     */
    public static class ReadRankByMonthBean {
        private String Avatar;
        private String Name;
        private int Minutes;

        public String getAvatar() {
            return Avatar;
        }

        public void setAvatar(String avatar) {
            Avatar = avatar;
        }

        public String getName() {
            return Name;
        }

        public void setName(String name) {
            Name = name;
        }

        public int getMinutes() {
            return Minutes;
        }

        public void setMinutes(int minutes) {
            Minutes = minutes;
        }
    }

    /**
     * Another distinct type with the same three-field layout; values move between it and the other
     * entry classes only field by field.
     */
    public static class ReadRankBean {
        private String Avatar;
        private String Name;
        private int Minutes;

        public String getAvatar() {
            return Avatar;
        }

        public void setAvatar(String avatar) {
            Avatar = avatar;
        }

        public String getName() {
            return Name;
        }

        public void setName(String name) {
            Name = name;
        }

        public int getMinutes() {
            return Minutes;
        }

        public void setMinutes(int minutes) {
            Minutes = minutes;
        }
    }

}

/*
 * Summarizes today's voice activity for a teacher. It holds a count of students with no voice
 * today, a list of those students, and per-book entries that each carry a title, a voice count and
 * a student list. All student entries reuse TeacherTodayStatisticsEntity.TodayStudentsBean.
 * Accessors only read and write fields.
 */
package com.talvolor.goodreadingteacher.entity;

import java.util.List;

public class TeacherVoiceStatisticsEntity {

    /**
     * Stored separately from TodayUnVoiceStudents and not derived from that list's size, so the
     * two can differ; both lists are null until set.
     */
    private int TodayUnVoiceStudentNum;
    private List<VoiceBooksBean> VoiceBooks;
    private List<TeacherTodayStatisticsEntity.TodayStudentsBean> TodayUnVoiceStudents;

    public List<VoiceBooksBean> getVoiceBooks() {
        return VoiceBooks;
    }

    public void setVoiceBooks(List<VoiceBooksBean> VoiceBooks) {
        this.VoiceBooks = VoiceBooks;
    }

    public int getTodayUnVoiceStudentNum() {
        return TodayUnVoiceStudentNum;
    }

    public void setTodayUnVoiceStudentNum(int TodayUnVoiceStudentNum) {
        this.TodayUnVoiceStudentNum = TodayUnVoiceStudentNum;
    }

    public List<TeacherTodayStatisticsEntity.TodayStudentsBean> getTodayUnVoiceStudents() {
        return TodayUnVoiceStudents;
    }

    public void setTodayUnVoiceStudents(List<TeacherTodayStatisticsEntity.TodayStudentsBean> todayUnVoiceStudents) {
        TodayUnVoiceStudents = todayUnVoiceStudents;
    }

    /**
     * Nothing here relates VoiceNum to the size of Students. An entry can read VoiceNum 5 with 3
     * students listed, or have a null Students list with a nonzero count.
     */
    public static class VoiceBooksBean {

        private String BookTitle;
        private int VoiceNum;
        private List<TeacherTodayStatisticsEntity.TodayStudentsBean> Students;

        public String getBookTitle() {
            return BookTitle;
        }

        public void setBookTitle(String BookTitle) {
            this.BookTitle = BookTitle;
        }

        public int getVoiceNum() {
            return VoiceNum;
        }

        public void setVoiceNum(int VoiceNum) {
            this.VoiceNum = VoiceNum;
        }

        public List<TeacherTodayStatisticsEntity.TodayStudentsBean> getStudents() {
            return Students;
        }

        public void setStudents(List<TeacherTodayStatisticsEntity.TodayStudentsBean> Students) {
            this.Students = Students;
        }
    }
}

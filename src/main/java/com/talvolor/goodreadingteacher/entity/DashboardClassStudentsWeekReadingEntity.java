/*
 * Carries one class's weekly reading summary: a student count, an average minute figure and a list
 * of per-student rows with total minutes and note counts. Accessors read and write fields directly
 * without checks.
 */
package com.talvolor.goodreadingteacher.entity;

import java.util.List;

public class DashboardClassStudentsWeekReadingEntity {
    private int StudentsNum;
    /**
     * AverageMinutes is stored as set rather than computed from the rows, and as an int it cannot
     * hold fractional minutes.
     */
    private int AverageMinutes;
    private List<StudentsBean> Students;

    public int getStudentsNum() {
        return StudentsNum;
    }

    public void setStudentsNum(int studentsNum) {
        StudentsNum = studentsNum;
    }

    public int getAverageMinutes() {
        return AverageMinutes;
    }

    public void setAverageMinutes(int averageMinutes) {
        AverageMinutes = averageMinutes;
    }

    public List<StudentsBean> getStudents() {
        return Students;
    }

    public void setStudents(List<StudentsBean> students) {
        Students = students;
    }

    /**
     * Shares its simple name with DashboardClassStudentsEntity.StudentsBean but has different
     * fields, TotalMinutes in place of the four count fields, so code naming StudentsBean must
     * qualify it with the correct outer class.
     */
    public static class StudentsBean {
        private String Avatar;
        private String MemberId;
        private String Name;
        private int TotalMinutes;
        private int NotesNum;

        public String getAvatar() {
            return Avatar;
        }

        public void setAvatar(String avatar) {
            Avatar = avatar;
        }

        public String getMemberId() {
            return MemberId;
        }

        public void setMemberId(String memberId) {
            MemberId = memberId;
        }

        public String getName() {
            return Name;
        }

        public void setName(String name) {
            Name = name;
        }

        public int getTotalMinutes() {
            return TotalMinutes;
        }

        public void setTotalMinutes(int totalMinutes) {
            TotalMinutes = totalMinutes;
        }

        public int getNotesNum() {
            return NotesNum;
        }

        public void setNotesNum(int notesNum) {
            NotesNum = notesNum;
        }
    }
}

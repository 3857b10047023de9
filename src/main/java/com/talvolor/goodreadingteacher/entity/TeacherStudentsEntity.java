/*
 * Holds a teacher's class roster together with today's read and unread totals. The outer object
 * carries the two counters and a list of StudentsBean entries. Each student carries profile
 * fields, reading counters, a last-active time string and a list of ParentsBean entries that hold
 * avatars. No accessor computes or validates anything: each one reads or writes a single field.
 * Until a setter is called, the int fields stay 0, the boolean stays false and the lists stay
 * null.
 */
package com.talvolor.goodreadingteacher.entity;

import java.io.Serializable;
import java.util.List;

public class TeacherStudentsEntity {

    /**
     * These two counters are stored apart from Students, and nothing here keeps them in step with
     * how many entries have IsTodayRead set. A screen that shows both can therefore show figures
     * that disagree.
     */
    private int TodayUnreadNum;
    private int TodayReadNum;
    /**
     * Null until setStudents is called, so callers must check for null before iterating; an empty
     * list and a null list are different states here.
     */
    private List<StudentsBean> Students;


    public List<StudentsBean> getStudents() {
        return Students;
    }

    public void setStudents(List<StudentsBean> Students) {
        this.Students = Students;
    }


    public int getTodayUnreadNum() {
        return TodayUnreadNum;
    }

    public void setTodayUnreadNum(int TodayUnreadNum) {
        this.TodayUnreadNum = TodayUnreadNum;
    }

    public int getTodayReadNum() {
        return TodayReadNum;
    }

    public void setTodayReadNum(int TodayReadNum) {
        this.TodayReadNum = TodayReadNum;
    }

    /**
     * Only the nested beans implement Serializable, not the outer class, so a single student can
     * be serialized on its own. That works only if Parents holds a serializable List
     * implementation, such as ArrayList, whose elements are ParentsBean. No serialVersionUID is
     * declared, so the runtime derives one from the class shape; adding or removing a field makes
     * previously serialized data unreadable.
     */
    public static class StudentsBean implements Serializable{

        private String Avatar;
        private String StudentId;
        private String Name;
        private String NickName;
        private String Gender;
        /**
         * These int counters read 0 when never set, which a caller cannot tell apart from a real
         * zero.
         */
        private int StudentNo;
        private int ReadingNum;
        private int ReadNum;
        private int RecentWeekReadDays;
        private boolean IsTodayRead;
        private List<ParentsBean> Parents;

        /**
         * Kept as the raw string it was set with; any date comparison or formatting has to parse
         * it first.
         */
        private String LastActiveTime;

        public String getAvatar() {
            return Avatar;
        }

        public void setAvatar(String Avatar) {
            this.Avatar = Avatar;
        }

        public String getStudentId() {
            return StudentId;
        }

        public void setStudentId(String StudentId) {
            this.StudentId = StudentId;
        }

        public String getName() {
            return Name;
        }

        public void setName(String Name) {
            this.Name = Name;
        }

        public String getNickName() {
            return NickName;
        }

        public void setNickName(String NickName) {
            this.NickName = NickName;
        }

        public String getGender() {
            return Gender;
        }

        public void setGender(String Gender) {
            this.Gender = Gender;
        }

        public int getStudentNo() {
            return StudentNo;
        }

        public void setStudentNo(int StudentNo) {
            this.StudentNo = StudentNo;
        }

        public String getLastActiveTime() {
            return LastActiveTime;
        }

        public void setLastActiveTime(String lastActiveTime) {
            LastActiveTime = lastActiveTime;
        }

        public int getReadingNum() {
            return ReadingNum;
        }

        public void setReadingNum(int ReadingNum) {
            this.ReadingNum = ReadingNum;
        }

        public int getReadNum() {
            return ReadNum;
        }

        public void setReadNum(int ReadNum) {
            this.ReadNum = ReadNum;
        }

        public int getRecentWeekReadDays() {
            return RecentWeekReadDays;
        }

        public void setRecentWeekReadDays(int RecentWeekReadDays) {
            this.RecentWeekReadDays = RecentWeekReadDays;
        }

        public boolean isIsTodayRead() {
            return IsTodayRead;
        }

        public void setIsTodayRead(boolean IsTodayRead) {
            this.IsTodayRead = IsTodayRead;
        }

        public List<ParentsBean> getParents() {
            return Parents;
        }

        public void setParents(List<ParentsBean> Parents) {
            this.Parents = Parents;
        }

        public static class ParentsBean implements Serializable {

            private String Avatar;

            public String getAvatar() {
                return Avatar;
            }

            public void setAvatar(String Avatar) {
                this.Avatar = Avatar;
            }
        }
    }
}

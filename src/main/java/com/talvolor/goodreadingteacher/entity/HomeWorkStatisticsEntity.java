/*
 * Holds statistics for one homework item: its date text, subject, order number and content, the
 * counts of students who finished and did not, a finish ratio, and two lists of students with name
 * and avatar. All numbers are kept as given by the setters. Nothing here derives FinishRatio from
 * FinishNum and UnFinishNum, so callers must set each of the three themselves.
 */
package com.talvolor.goodreadingteacher.entity;

import java.util.List;

public class HomeWorkStatisticsEntity {
    /**
     * Checkintime : string
     * Subject : string
     * OrderNo : 0
     * Content : string
     * FinishNum : 0
     * UnFinishNum : 0
     * FinishRatio : 0
     * UnfinishStudent : [{"StudentName":"string","Avatar":"string"}]
     * FinishStudent : [{"StudentName":"string","Avatar":"string"}]
     */

    private String Checkintime;
    private String Subject;
    private int OrderNo;
    private String Content;
    private int FinishNum;
    private int UnFinishNum;
    /**
     * Stored as an int with no range check, so its scale is whatever the supplier of the value
     * used. Nothing here computes it.
     */
    private int FinishRatio;
    private List<UnfinishStudentBean> UnfinishStudent;
    /**
     * Both student lists use UnfinishStudentBean as their element type, so entries of
     * FinishStudent are read through that class as well.
     */
    private List<UnfinishStudentBean> FinishStudent;

    public String getCheckintime() {
        return Checkintime;
    }

    public void setCheckintime(String checkintime) {
        Checkintime = checkintime;
    }

    public String getSubject() {
        return Subject;
    }

    public void setSubject(String subject) {
        Subject = subject;
    }

    public int getOrderNo() {
        return OrderNo;
    }

    public void setOrderNo(int orderNo) {
        OrderNo = orderNo;
    }

    public String getContent() {
        return Content;
    }

    public void setContent(String content) {
        Content = content;
    }

    public int getFinishNum() {
        return FinishNum;
    }

    public void setFinishNum(int finishNum) {
        FinishNum = finishNum;
    }

    public int getUnFinishNum() {
        return UnFinishNum;
    }

    public void setUnFinishNum(int unFinishNum) {
        UnFinishNum = unFinishNum;
    }

    public int getFinishRatio() {
        return FinishRatio;
    }

    public void setFinishRatio(int finishRatio) {
        FinishRatio = finishRatio;
    }

    public List<UnfinishStudentBean> getUnfinishStudent() {
        return UnfinishStudent;
    }

    public void setUnfinishStudent(List<UnfinishStudentBean> unfinishStudent) {
        UnfinishStudent = unfinishStudent;
    }

    public List<UnfinishStudentBean> getFinishStudent() {
        return FinishStudent;
    }

    public void setFinishStudent(List<UnfinishStudentBean> finishStudent) {
        FinishStudent = finishStudent;
    }

    /**
     * Name and avatar of one student. This is the element type of both lists above.
     */
    public static class UnfinishStudentBean {
        /**
         * StudentName : string
         * Avatar : string
         */

        private String StudentName;
        private String Avatar;

        public String getStudentName() {
            return StudentName;
        }

        public void setStudentName(String studentName) {
            StudentName = studentName;
        }

        public String getAvatar() {
            return Avatar;
        }

        public void setAvatar(String avatar) {
            Avatar = avatar;
        }
    }

    /**
     * Has the same two fields as UnfinishStudentBean but is a separate type, so instances of one
     * cannot be placed in a list declared for the other.
     */
    public static class FinishStudentBean {
        /**
         * StudentName : string
         * Avatar : string
         */

        private String StudentName;
        private String Avatar;

        public String getStudentName() {
            return StudentName;
        }

        public void setStudentName(String studentName) {
            StudentName = studentName;
        }

        public String getAvatar() {
            return Avatar;
        }

        public void setAvatar(String avatar) {
            Avatar = avatar;
        }
    }
}

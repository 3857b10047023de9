/*
 * Holds a single student identifier, read and written through a plain getter and setter.
 */
package com.talvolor.goodreadingteacher.entity;

public class MessageCenterStudentJoinEntity {
    private String StudentId;

    public String getStudentId() {
        return StudentId;
    }

    public void setStudentId(String studentId) {
        StudentId = studentId;
    }
}

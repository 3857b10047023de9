/*
 * Carries a single class id String, which is null until setClassId stores one.
 */
package com.talvolor.goodreadingteacher.entity;

public class TeacherSetTeacherInfoToSeeEntity {

    private String ClassId;

    public String getClassId() {
        return ClassId;
    }

    public void setClassId(String ClassId) {
        this.ClassId = ClassId;
    }
}

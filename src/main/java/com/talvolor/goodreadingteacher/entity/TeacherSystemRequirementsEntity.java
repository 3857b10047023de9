/*
 * Pairs one class's details, reusing TeacherMyClassEntity.ClassesBean, with an invite-student
 * flag; ClassInfo stays null and the flag false until set.
 */
package com.talvolor.goodreadingteacher.entity;

public class TeacherSystemRequirementsEntity {

    private TeacherMyClassEntity.ClassesBean ClassInfo;
    private boolean IsInviteStudent;



    public TeacherMyClassEntity.ClassesBean getClassInfo() {
        return ClassInfo;
    }

    public void setClassInfo(TeacherMyClassEntity.ClassesBean classInfo) {
        ClassInfo = classInfo;
    }

    public boolean isInviteStudent() {
        return IsInviteStudent;
    }

    public void setInviteStudent(boolean inviteStudent) {
        IsInviteStudent = inviteStudent;
    }
}

/*
 * Same shape as the parent variant but with a Students list; students and teachers both use
 * ContactsIndexEntity.ParentsBean, and both lists are kept by reference and are null until set.
 */
package com.talvolor.goodreadingteacher.entity;

import java.util.List;

public class ContactsAllTeacherAndStudentEntity {
    private List<ContactsIndexEntity.ParentsBean> Students;
    private List<ContactsIndexEntity.ParentsBean> Teachers;

    public List<ContactsIndexEntity.ParentsBean> getStudents() {
        return Students;
    }

    public void setStudents(List<ContactsIndexEntity.ParentsBean> students) {
        Students = students;
    }

    public List<ContactsIndexEntity.ParentsBean> getTeachers() {
        return Teachers;
    }

    public void setTeachers(List<ContactsIndexEntity.ParentsBean> teachers) {
        Teachers = teachers;
    }
}

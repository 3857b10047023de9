/*
 * Groups parents and teachers into two lists that share one element type,
 * ContactsIndexEntity.ParentsBean, so a teacher entry has the same id, name, avatar and mobile
 * fields as a parent entry.
 */
package com.talvolor.goodreadingteacher.entity;

import java.util.List;

public class ContactsAllTeacherAndParentEntity {
    private List<ContactsIndexEntity.ParentsBean> Parents;
    private List<ContactsIndexEntity.ParentsBean> Teachers;

    public List<ContactsIndexEntity.ParentsBean> getParents() {
        return Parents;
    }

    public void setParents(List<ContactsIndexEntity.ParentsBean> parents) {
        Parents = parents;
    }

    public List<ContactsIndexEntity.ParentsBean> getTeachers() {
        return Teachers;
    }

    public void setTeachers(List<ContactsIndexEntity.ParentsBean> teachers) {
        Teachers = teachers;
    }
}

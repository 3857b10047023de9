/*
 * Holds two contact lists, parents and teachers, both built from the nested ParentsBean type,
 * which carries a member id, name, avatar address and mobile number as strings. Accessors store
 * and return references directly, so an unset list reads as null.
 */
package com.talvolor.goodreadingteacher.entity;

import java.util.List;

public class ContactsIndexEntity {
    private List<ParentsBean> Parents;
    private List<ParentsBean> Teachers;

    public List<ParentsBean> getParents() {
        return Parents;
    }

    public void setParents(List<ParentsBean> parents) {
        Parents = parents;
    }

    public List<ParentsBean> getTeachers() {
        return Teachers;
    }

    public void setTeachers(List<ParentsBean> teachers) {
        Teachers = teachers;
    }

    /**
     * Despite its name, this entry type also fills the teacher list here and the student and
     * teacher lists in the two ContactsAll entity classes, so a change to its fields affects all
     * of them.
     */
    public static class ParentsBean {
        private String MemberId;
        private String Name;
        private String Avatar;
        private String Mobile;

        public String getName() {
            return Name;
        }

        public void setName(String name) {
            Name = name;
        }

        public String getAvatar() {
            return Avatar;
        }

        public void setAvatar(String avatar) {
            Avatar = avatar;
        }

        public String getMobile() {
            return Mobile;
        }

        public void setMobile(String mobile) {
            Mobile = mobile;
        }

        public String getMemberId() {
            return MemberId;
        }

        public void setMemberId(String memberId) {
            MemberId = memberId;
        }
    }
}

/*
 * Holds a chat token together with the class and group identifiers, display name, avatar and class
 * name that go with it, all as strings. Each getter returns the field as set and each setter
 * overwrites it without checks; the accessors are declared in a different order from the fields,
 * which does not affect behaviour.
 */
package com.talvolor.goodreadingteacher.entity;

public class ChatTokenEntity {
    private String ChatToken;
    private String ClassId;
    private String GroupId;
    private String Name;
    private String Avatar;
    private String ClassName;
    /**
     * StudentsGroupId is a separate field from GroupId; setting one leaves the other unchanged.
     */
    private String StudentsGroupId;

    public String getChatToken() {
        return ChatToken;
    }

    public void setChatToken(String chatToken) {
        ChatToken = chatToken;
    }

    public String getClassId() {
        return ClassId;
    }

    public void setClassId(String classId) {
        ClassId = classId;
    }

    public String getGroupId() {
        return GroupId;
    }

    public void setGroupId(String groupId) {
        GroupId = groupId;
    }

    public String getStudentsGroupId() {
        return StudentsGroupId;
    }

    public void setStudentsGroupId(String studentsGroupId) {
        StudentsGroupId = studentsGroupId;
    }

    public String getClassName() {
        return ClassName;
    }

    public void setClassName(String className) {
        ClassName = className;
    }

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
}

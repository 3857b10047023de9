/*
 * Holds one class's details as plain fields with get/set pairs and no logic: school and class
 * names, a class id, a student count, an activation code and a position string. Unset strings read
 * back as null and the count as 0.
 */
package com.talvolor.goodreadingteacher.entity;

public class TeacherCreateNewClassEntity {

    private String SchoolName;
    private String ClassName;
    private String ClassId;
    private int StudentNum;
    private String ActiveCode;
    private String Position;

    public String getSchoolName() {
        return SchoolName;
    }

    /**
     * The parameter has exactly the field's name, so only the this. prefix reaches the field.
     * Without it the parameter would be assigned to itself and the field would stay unchanged.
     */
    public void setSchoolName(String SchoolName) {
        this.SchoolName = SchoolName;
    }

    public String getClassName() {
        return ClassName;
    }

    public void setClassName(String ClassName) {
        this.ClassName = ClassName;
    }

    public String getClassId() {
        return ClassId;
    }

    public void setClassId(String ClassId) {
        this.ClassId = ClassId;
    }

    public int getStudentNum() {
        return StudentNum;
    }

    public void setStudentNum(int StudentNum) {
        this.StudentNum = StudentNum;
    }

    public String getActiveCode() {
        return ActiveCode;
    }

    public void setActiveCode(String ActiveCode) {
        this.ActiveCode = ActiveCode;
    }

    public String getPosition() {
        return Position;
    }

    public void setPosition(String Position) {
        this.Position = Position;
    }
}

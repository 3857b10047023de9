/*
 * Holds a class id and an integer Phase, which stay null and 0 until their setters are called.
 */
package com.talvolor.goodreadingteacher.entity;

public class RegisterVerifySmsCodeEntity {

    private String ClassId;
    private int Phase;

    public String getClassId() {
        return ClassId;
    }

    public void setClassId(String ClassId) {
        this.ClassId = ClassId;
    }

    public int getPhase() {
        return Phase;
    }

    public void setPhase(int Phase) {
        this.Phase = Phase;
    }
}

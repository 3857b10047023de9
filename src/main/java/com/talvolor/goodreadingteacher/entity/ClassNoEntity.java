/*
 * Holds a class label with its number; the picker library shows only the label through
 * getPickerViewText, and callers read the number back from the chosen entry with getClassNo.
 */
package com.talvolor.goodreadingteacher.entity;

import com.bigkoo.pickerview.model.IPickerViewData;

/**
 * One entry of the class-number picker, e.g. ("305班", 5).
 */
public class ClassNoEntity implements IPickerViewData {

    private String className;
    private int classNo;

    public ClassNoEntity(String className, int classNo) {
        this.className = className;
        this.classNo = classNo;
    }

    public String getClassName() {
        return className;
    }

    public int getClassNo() {
        return classNo;
    }

    @Override
    public String getPickerViewText() {
        return className;
    }
}

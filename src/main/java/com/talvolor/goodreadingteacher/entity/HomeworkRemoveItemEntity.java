/*
 * Holds an int record count and a boolean deletion flag, each with a plain getter and setter and
 * no checks.
 */
package com.talvolor.goodreadingteacher.entity;

public class HomeworkRemoveItemEntity {
    /**
     * Stays 0 until set.
     */
    private int ExistStudentRecords;

    public int getExistStudentRecords() {
        return ExistStudentRecords;
    }

    public void setExistStudentRecords(int existStudentRecords) {
        ExistStudentRecords = existStudentRecords;
    }

    /**
     * Defaults to false, so an object that was never filled in reads as not deleted.
     */
    private boolean Deleted;

    public boolean isDeleted() {
        return Deleted;
    }

    public void setDeleted(boolean deleted) {
        Deleted = deleted;
    }
}

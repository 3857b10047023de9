/*
 * Carries one boolean, given to the constructor and changeable through the setter, that marks
 * whether question-bank data should be updated.
 */
package com.talvolor.goodreadingteacher.entity;

/**
 * 刷新题库信息实体类
 */
public class MyQuestionBankRefreshEntity {
    private boolean isUpdateData;

    public MyQuestionBankRefreshEntity(boolean updateData) {
        this.isUpdateData = updateData;
    }

    public boolean isUpdateData() {
        return isUpdateData;
    }

    public void setUpdateData(boolean updateData) {
        isUpdateData = updateData;
    }
}

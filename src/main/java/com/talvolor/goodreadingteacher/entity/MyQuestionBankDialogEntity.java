/*
 * Carries one boolean, fixed in the constructor and changeable through the setter, that says
 * whether data should be refreshed.
 */
package com.talvolor.goodreadingteacher.entity;

public class MyQuestionBankDialogEntity {
    private boolean isRefreshData;

    public MyQuestionBankDialogEntity(boolean refreshData) {
        this.isRefreshData = refreshData;
    }

    public boolean isRefreshData() {
        return isRefreshData;
    }

    public void setRefreshData(boolean refreshData) {
        isRefreshData = refreshData;
    }
}

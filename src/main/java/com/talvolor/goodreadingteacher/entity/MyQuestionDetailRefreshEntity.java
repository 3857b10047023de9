/*
 * Carries one boolean, set in the constructor and changeable later, that flags whether the
 * question list should be refreshed.
 */
package com.talvolor.goodreadingteacher.entity;

/**
 * 刷新题库列表信息实体类
 */

public class MyQuestionDetailRefreshEntity {

    private boolean isRefresh;

    public MyQuestionDetailRefreshEntity(boolean refresh) {
        isRefresh = refresh;
    }

    public boolean isRefresh() {
        return isRefresh;
    }

    public void setRefresh(boolean refresh) {
        isRefresh = refresh;
    }
}

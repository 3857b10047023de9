/*
 * Pairs a ranking mode number with its display text and a checked flag, so a list of rank choices
 * can mark which one is selected.
 */
package com.talvolor.goodreadingteacher.entity;

/**
 * 我的班级-排行榜-展示不同排行榜数据实体类
 */

public class MyClassRankEntity {
    /**
     * 排行榜模式
     */
    private int rankMode;
    /**
     * 排行榜字符串显示
     */
    private String rankStr;
    /**
     * 是否选中
     */
    private boolean isChecked;

    /**
     * Only the mode and text are taken here, so the checked flag always starts false until
     * setChecked is called.
     */
    public MyClassRankEntity(int rankMode, String rankStr) {
        this.rankMode = rankMode;
        this.rankStr = rankStr;
    }

    public int getRankMode() {
        return rankMode;
    }

    public void setRankMode(int rankMode) {
        this.rankMode = rankMode;
    }

    public String getRankStr() {
        return rankStr;
    }

    public void setRankStr(String rankStr) {
        this.rankStr = rankStr;
    }

    public boolean isChecked() {
        return isChecked;
    }

    public void setChecked(boolean checked) {
        isChecked = checked;
    }
}

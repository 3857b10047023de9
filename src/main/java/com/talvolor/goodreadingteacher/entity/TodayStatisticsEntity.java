/*
 * Wraps one chooseTime string, which is supplied through the constructor and can be replaced
 * later. The class has no no-argument constructor and does not check the string's format.
 */
package com.talvolor.goodreadingteacher.entity;

public class TodayStatisticsEntity {
    private String chooseTime;

    public TodayStatisticsEntity(String chooseTime) {
        this.chooseTime = chooseTime;
    }

    public String getChooseTime() {
        return chooseTime;
    }

    public void setChooseTime(String chooseTime) {
        this.chooseTime = chooseTime;
    }
}

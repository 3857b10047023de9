/*
 * Pairs a Subject string with one ItemsBeanX record from StudentHomeWorkPageEntity's nested
 * history homework types. Both fields stay null until their setters run, and the getter returns
 * the same item object.
 */
package com.talvolor.goodreadingteacher.entity;

public class StudentHomeHistoryJobEntity {
    private String Subject;
    private StudentHomeWorkPageEntity.HistoryHomeworkBean.HomeworksBeanX.ItemsBeanX itemsBean;

    public String getSubject() {
        return Subject;
    }

    public void setSubject(String subject) {
        Subject = subject;
    }

    public StudentHomeWorkPageEntity.HistoryHomeworkBean.HomeworksBeanX.ItemsBeanX getItemsBean() {
        return itemsBean;
    }

    public void setItemsBean(StudentHomeWorkPageEntity.HistoryHomeworkBean.HomeworksBeanX.ItemsBeanX itemsBean) {
        this.itemsBean = itemsBean;
    }

}

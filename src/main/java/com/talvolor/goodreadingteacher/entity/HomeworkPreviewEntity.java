/*
 * Holds a single list of homework items for a preview, typed with the nested item class from
 * HomeWorkTodayEntity. Java serialization of this object succeeds only if every element in that
 * list is serializable too.
 */
package com.talvolor.goodreadingteacher.entity;

import java.io.Serializable;
import java.util.List;

/**
 * 作业预览实体类
 */

public class HomeworkPreviewEntity implements Serializable {
    private List<HomeWorkTodayEntity.HomeworksBean> Homeworks;

    public List<HomeWorkTodayEntity.HomeworksBean> getHomeworks() {
        return Homeworks;
    }

    public void setHomeworks(List<HomeWorkTodayEntity.HomeworksBean> homeworks) {
        Homeworks = homeworks;
    }
}

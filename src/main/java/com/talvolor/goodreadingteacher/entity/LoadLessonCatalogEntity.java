/*
 * Holds a list of lesson catalog entries, each with an id and a name. There are only plain
 * accessors, and an unset list stays null.
 */
package com.talvolor.goodreadingteacher.entity;

import java.util.List;

public class LoadLessonCatalogEntity {


    private List<LessonCatalogsBean> LessonCatalogs;

    public List<LessonCatalogsBean> getLessonCatalogs() {
        return LessonCatalogs;
    }

    public void setLessonCatalogs(List<LessonCatalogsBean> LessonCatalogs) {
        this.LessonCatalogs = LessonCatalogs;
    }

    /**
     * One catalog entry whose two string fields stay null until set.
     */
    public static class LessonCatalogsBean {
        private String LessonCatalogId;
        private String Name;

        public String getLessonCatalogId() {
            return LessonCatalogId;
        }

        public void setLessonCatalogId(String LessonCatalogId) {
            this.LessonCatalogId = LessonCatalogId;
        }

        public String getName() {
            return Name;
        }

        public void setName(String Name) {
            this.Name = Name;
        }
    }
}

/*
 * Holds a list of diary tags, each with an id, a title and a checked flag, and every accessor
 * passes its field through unchanged.
 */
package com.talvolor.goodreadingteacher.entity;

import java.util.List;

public class DiaryListDiaryTagEntity {

    private List<DiaryTagsBean> DiaryTags;

    public List<DiaryTagsBean> getDiaryTags() {
        return DiaryTags;
    }

    public void setDiaryTags(List<DiaryTagsBean> DiaryTags) {
        this.DiaryTags = DiaryTags;
    }

    public static class DiaryTagsBean {

        private String DiaryTagId;
        private String Title;
        /**
         * Starts false and changes only through setChecked; setting the id or title leaves it
         * alone, so a reused tag object keeps its earlier selection.
         */
        private boolean checked;

        public boolean isChecked() {
            return checked;
        }

        public void setChecked(boolean checked) {
            this.checked = checked;
        }

        public String getDiaryTagId() {
            return DiaryTagId;
        }

        public void setDiaryTagId(String DiaryTagId) {
            this.DiaryTagId = DiaryTagId;
        }

        public String getTitle() {
            return Title;
        }

        public void setTitle(String Title) {
            this.Title = Title;
        }
    }
}

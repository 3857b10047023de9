/*
 * Holds the diary modes as a list of entries, each carrying a number, a display name and a checked
 * flag that the adapter reads to draw each row.
 */
package com.talvolor.goodreadingteacher.entity;

import java.util.List;

public class DiaryLoadDiaryModeEntity {

    /**
     * Stays null until set, and the getter returns this same list reference.
     */
    private List<DiaryModesBean> DiaryModes;

    public List<DiaryModesBean> getDiaryModes() {
        return DiaryModes;
    }

    public void setDiaryModes(List<DiaryModesBean> DiaryModes) {
        this.DiaryModes = DiaryModes;
    }

    public static class DiaryModesBean {
        private int ModeNum;
        private String Mode;
        /**
         * Defaults to false, so every mode starts unchecked until setChecked is called.
         */
        private boolean isChecked;

        public String getMode() {
            return Mode;
        }

        public void setMode(String mode) {
            Mode = mode;
        }

        public int getModeNum() {
            return ModeNum;
        }

        public void setModeNum(int modeNum) {
            ModeNum = modeNum;
        }


        public boolean isChecked() {
            return isChecked;
        }

        public void setChecked(boolean checked) {
            isChecked = checked;
        }
    }
}

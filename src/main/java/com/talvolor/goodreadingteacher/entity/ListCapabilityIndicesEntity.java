/*
 * Holds a list of capability index entries. Each entry has an id, a title and a boolean choose
 * flag, all exposed through plain getters and setters.
 */
package com.talvolor.goodreadingteacher.entity;

import java.util.List;

public class ListCapabilityIndicesEntity {


    private List<CapabilityIndicesBean> CapabilityIndices;

    public List<CapabilityIndicesBean> getCapabilityIndices() {
        return CapabilityIndices;
    }

    public void setCapabilityIndices(List<CapabilityIndicesBean> CapabilityIndices) {
        this.CapabilityIndices = CapabilityIndices;
    }

    public static class CapabilityIndicesBean {


        private String CapabilityIndexId;
        private String Title;
        /**
         * Defaults to false, so an entry reads as not chosen until setChoose(true) is called. The
         * accessors drop the Is prefix, giving isChoose and setChoose.
         */
        private boolean IsChoose;

        public boolean isChoose() {
            return IsChoose;
        }

        public void setChoose(boolean choose) {
            IsChoose = choose;
        }

        public String getCapabilityIndexId() {
            return CapabilityIndexId;
        }

        public void setCapabilityIndexId(String CapabilityIndexId) {
            this.CapabilityIndexId = CapabilityIndexId;
        }

        public String getTitle() {
            return Title;
        }

        public void setTitle(String Title) {
            this.Title = Title;
        }
    }
}

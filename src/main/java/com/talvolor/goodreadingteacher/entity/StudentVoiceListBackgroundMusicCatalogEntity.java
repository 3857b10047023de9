/*
 * Lists background-music catalogs, each an int id and a name, held as plain values with getters
 * and setters.
 */
package com.talvolor.goodreadingteacher.entity;

import java.util.List;

public class StudentVoiceListBackgroundMusicCatalogEntity {
    /**
     * Null until set; the getter returns the same list reference that was stored.
     */
    private List<BackgroundMusicCatalogInfosBean> BackgroundMusicCatalogInfos;

    public List<BackgroundMusicCatalogInfosBean> getBackgroundMusicCatalogInfos() {
        return BackgroundMusicCatalogInfos;
    }

    public void setBackgroundMusicCatalogInfos(List<BackgroundMusicCatalogInfosBean> BackgroundMusicCatalogInfos) {
        this.BackgroundMusicCatalogInfos = BackgroundMusicCatalogInfos;
    }

    public static class BackgroundMusicCatalogInfosBean {
        /**
         * Defaults to 0, so an unset catalog cannot be told from one whose real id is 0 by this
         * value alone.
         */
        private int CatalogId;
        private String Name;

        public int getCatalogId() {
            return CatalogId;
        }

        public void setCatalogId(int CatalogId) {
            this.CatalogId = CatalogId;
        }

        public String getName() {
            return Name;
        }

        public void setName(String Name) {
            this.Name = Name;
        }
    }
}

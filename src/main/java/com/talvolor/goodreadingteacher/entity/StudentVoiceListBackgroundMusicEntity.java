/*
 * Lists background music tracks; each track stores id, name, author, file size, file URL, time
 * text and a checked flag. The track class implements Serializable and holds only String, int and
 * boolean fields, so it can go through Java object serialization. The outer list holder is not
 * Serializable.
 */
package com.talvolor.goodreadingteacher.entity;

import java.io.Serializable;
import java.util.List;

public class StudentVoiceListBackgroundMusicEntity {
    private List<BackgroundMusicsBean> BackgroundMusics;

    public List<BackgroundMusicsBean> getBackgroundMusics() {
        return BackgroundMusics;
    }

    public void setBackgroundMusics(List<BackgroundMusicsBean> BackgroundMusics) {
        this.BackgroundMusics = BackgroundMusics;
    }

    /**
     * No field is transient, so Java serialization writes all seven fields, including isChecked.
     */
    public static class BackgroundMusicsBean implements Serializable{
        private String BackgroundMusicId;
        private String Name;
        private String Author;
        /**
         * An int, so sizes above 2147483647 cannot be held; an unset value reads 0.
         */
        private int FileSize;
        private String FileUrl;
        private String Time;
        /**
         * Selection flag defaulting to false; unlike the other fields, its accessors are isChecked
         * and setChecked.
         */
        private boolean isChecked;

        public String getBackgroundMusicId() {
            return BackgroundMusicId;
        }

        public void setBackgroundMusicId(String BackgroundMusicId) {
            this.BackgroundMusicId = BackgroundMusicId;
        }

        public String getName() {
            return Name;
        }

        public void setName(String Name) {
            this.Name = Name;
        }

        public String getAuthor() {
            return Author;
        }

        public void setAuthor(String Author) {
            this.Author = Author;
        }

        public int getFileSize() {
            return FileSize;
        }

        public void setFileSize(int FileSize) {
            this.FileSize = FileSize;
        }

        public String getFileUrl() {
            return FileUrl;
        }

        public void setFileUrl(String FileUrl) {
            this.FileUrl = FileUrl;
        }

        public String getTime() {
            return Time;
        }

        public void setTime(String Time) {
            this.Time = Time;
        }

        public boolean isChecked() {
            return isChecked;
        }

        public void setChecked(boolean checked) {
            isChecked = checked;
        }
    }
}

/*
 * Holds a student's voice-recording list whose elements are
 * StudentHomePageVoiceListEntity.BookVoiceListBean. The nested DataStudentVoiceListBean describes
 * one recording with id, title, three counters, duration text, audio URL, course time, like flag,
 * share URL and photos. Each bean only stores and returns what it is given.
 */
package com.talvolor.goodreadingteacher.entity;

import java.util.List;

public class StudentStudentVoiceListDetailEntity {

    /**
     * getDataStudentVoiceList returns BookVoiceListBean elements, not the nested
     * DataStudentVoiceListBean, so code reading this list works with that other class.
     */
    private List<StudentHomePageVoiceListEntity.BookVoiceListBean> DataStudentVoiceList;

    public List<StudentHomePageVoiceListEntity.BookVoiceListBean> getDataStudentVoiceList() {
        return DataStudentVoiceList;
    }

    public void setDataStudentVoiceList(List<StudentHomePageVoiceListEntity.BookVoiceListBean> DataStudentVoiceList) {
        this.DataStudentVoiceList = DataStudentVoiceList;
    }

    public static class DataStudentVoiceListBean {
        private String StudentVoiceId; //语音主键
        private String Title; // 名称
        /**
         * The three counters are ints defaulting to 0. Nothing here changes LikeNum when IsLike
         * flips, so a caller toggling a like must update both.
         */
        private int MoonNum; // 月亮数
        private int LikeNum; // 点赞数
        private int StarNum; // 星星数
        /**
         * Duration is a String here, so callers must parse it before doing arithmetic or comparing
         * lengths.
         */
        private String Minutes; // 时长
        private String StudentVoiceUrl;  // 语音路径
        private String Checkintime;    // 课程时间
        /**
         * Defaults to false; its getter is isIsLike.
         */
        private boolean IsLike;        // 当前人是否点赞
        private String AudioShareUrl; // 分享Url

        /**
         * Null until setPhotos runs; each element gives one picture's URL and size.
         */
        private List<PhotosBean> Photos;

        public String getTitle() {
            return Title;
        }

        public void setTitle(String title) {
            Title = title;
        }

        public int getMoonNum() {
            return MoonNum;
        }

        public void setMoonNum(int moonNum) {
            MoonNum = moonNum;
        }

        public int getLikeNum() {
            return LikeNum;
        }

        public void setLikeNum(int likeNum) {
            LikeNum = likeNum;
        }

        public int getStarNum() {
            return StarNum;
        }

        public void setStarNum(int starNum) {
            StarNum = starNum;
        }

        public String getMinutes() {
            return Minutes;
        }

        public void setMinutes(String minutes) {
            Minutes = minutes;
        }

        public String getStudentVoiceUrl() {
            return StudentVoiceUrl;
        }

        public void setStudentVoiceUrl(String studentVoiceUrl) {
            StudentVoiceUrl = studentVoiceUrl;
        }

        public String getCheckintime() {
            return Checkintime;
        }

        public void setCheckintime(String checkintime) {
            Checkintime = checkintime;
        }

        public boolean isIsLike() {
            return IsLike;
        }

        public void setIsLike(boolean isLike) {
            IsLike = isLike;
        }

        public String getStudentVoiceId() {
            return StudentVoiceId;
        }

        public void setStudentVoiceId(String studentVoiceId) {
            StudentVoiceId = studentVoiceId;
        }

        public String getAudioShareUrl() {
            return AudioShareUrl;
        }

        public void setAudioShareUrl(String audioShareUrl) {
            AudioShareUrl = audioShareUrl;
        }

        public List<PhotosBean> getPhotos() {
            return Photos;
        }

        public void setPhotos(List<PhotosBean> Photos) {
            this.Photos = Photos;
        }

        /**
         * Height and Width default to 0 when unset. Code computing an aspect ratio such as Width /
         * Height with ints must check for 0 first, or the division throws ArithmeticException.
         */
        public static class PhotosBean {
            private int Height;
            private int Width;
            private String Url;

            public String getUrl() {
                return Url;
            }

            public void setUrl(String Url) {
                this.Url = Url;
            }

            public int getHeight() {
                return Height;
            }

            public void setHeight(int Height) {
                this.Height = Height;
            }

            public int getWidth() {
                return Width;
            }

            public void setWidth(int Width) {
                this.Width = Width;
            }
        }
    }
}
